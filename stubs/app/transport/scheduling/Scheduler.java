// Stand-in for Google's datatransport DefaultScheduler under the name the app uses: the backends by name, the executor, the events sent.
package app.transport.scheduling;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import app.transport.backend.TransportFactory;
import app.transport.store.ExecutorTask;
import app.transport.sync.Executor;

public final class Scheduler {
    public static final Logger logger = Logger.getLogger("DefaultScheduler");

    public final Map<String, TransportFactory> backends = new ConcurrentHashMap<>();
    public final Executor executor = new ExecutorTask();
    /** The events sent, as (backend name, event). */
    public final List<Object[]> sent = new CopyOnWriteArrayList<>();
}
