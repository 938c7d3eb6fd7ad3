// Stand-in for Play services Tasks' continuation listener: when the source task completes, runs the continuation on the executor and completes the result task with its value.
package n2;

import java.util.concurrent.Executor;

public final class m_2 implements p_2.Entry {
    private final Executor executor;
    private final Continuation continuation;
    private final p_2 result;

    public m_2(Executor executor, Continuation continuation, p_2 result) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = result;
    }

    @Override
    public void onComplete(p_2 task) {
        executor.execute(() -> {
            if (task.isCanceled()) {
                result.cancel();
                return;
            }
            try {
                result.setResult(continuation.then(task));
            } catch (Exception e) {
                // Unlike Play services, a RuntimeExecutionException is set as it is here; Play
                // services sets its cause.
                result.setException(e);
            }
        });
    }

    /** Play services Tasks' Continuation. */
    public interface Continuation {
        Object then(p_2 task) throws Exception;
    }
}
