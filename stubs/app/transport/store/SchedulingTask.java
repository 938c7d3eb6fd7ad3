// Stand-in for Google's datatransport scheduling of one event under the name the app uses: the scheduler keeps the event as sent to its backend.
package app.transport.store;

import app.transport.event.EventEncoding;
import app.transport.event.TransportContext;
import app.transport.scheduling.Scheduler;

public final class SchedulingTask implements Runnable {
    private final Scheduler scheduler;
    private final TransportContext context;
    private final EventEncoding event;

    public SchedulingTask(Scheduler scheduler, TransportContext context, EventEncoding event) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
    }

    @Override
    public void run() {
        // Recorded only; datatransport persists it for upload.
        scheduler.sent.add(new Object[] {context.backendName, event});
    }
}
