// Stand-in for the measurement SDK's service (its host and scheduler) under the name the app uses.
package app.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MeasurementService {
    public final MeasurementHost host;
    private final Scheduler scheduler = new Scheduler();

    public MeasurementService(MeasurementHost host) {
        this.host = host;
    }

    public Scheduler scheduler() {
        return scheduler;
    }

    /** Runs posted work one task at a time on the service's worker. */
    public static final class Scheduler {
        private final ExecutorService worker = Executors.newSingleThreadExecutor();

        public void post(Runnable task) {
            worker.execute(task);
        }
    }
}
