// Stand-in for the Play services measurement client behind Firebase Analytics: runs its tasks in order and keeps the logged events.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class j0_2 {
    /** Log tag. */
    public final String a = "FA";
    /** Registered event listeners, as (listener, wrapper) pairs. */
    public final ArrayList e = new ArrayList();
    /** The measurement service; none is bound in this stand-in. */
    public final MeasurementService h = null;
    public final Context context;
    /** The event listeners registered with the client. */
    public final List<g0_2> registered = new ArrayList<>();
    /** The events logged so far, oldest first. */
    public final List<LoggedEvent> events = Collections.synchronizedList(new ArrayList<>());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public j0_2(Context context) {
        this.context = context;
    }

    /** Queues a measurement task; tasks run one at a time in the order given. */
    public void b(Runnable task) {
        worker.execute(task);
    }

    /** One logged event: origin, name and parameters. */
    public static final class LoggedEvent {
        public final String origin;
        public final String name;
        public final Bundle params;

        LoggedEvent(String origin, String name, Bundle params) {
            this.origin = origin;
            this.name = name;
            this.params = params;
        }
    }

    /** The bound measurement service's calls that the app makes. */
    public interface MeasurementService {
        void registerOnMeasurementEventListener(Object listener) throws android.os.RemoteException;
    }
}
