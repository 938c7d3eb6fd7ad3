// Stand-in for Google's datatransport executor that runs tasks in order under the name the app uses.
package app.transport.store;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.transport.sync.Executor;

public final class ExecutorTask implements Executor {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void execute(Runnable task) {
        worker.execute(task);
    }
}
