// Stand-in for the camera pipeline's scoped executor: hands work to the given executor until shut down, then drops it.
package camera.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ResultListener implements Executor {
    private final Executor executor;
    public final AtomicBoolean shutdown = new AtomicBoolean(false);

    public ResultListener(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        if (shutdown.get()) {
            return;
        }
        executor.execute(() -> {
            if (!shutdown.get()) {
                command.run();
            }
        });
    }
}
