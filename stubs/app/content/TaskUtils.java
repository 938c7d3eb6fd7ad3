// Stand-in for Play services Tasks' Tasks.call under the name the app uses: runs the callable on the executor, its value or exception completes the task.
package app.content;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import n2.p_2;

public final class TaskUtils {
    public static p_2 call(Executor executor, Callable<?> callable) {
        p_2 task = new p_2();
        executor.execute(() -> {
            try {
                // A null callable fails the task here, while Tasks.call throws at once.
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
