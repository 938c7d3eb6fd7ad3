// Stand-in for Play services Tasks' completion listener entry under the name the app uses: runs the listener on its executor unless cancelled.
package app.task;

import java.util.concurrent.Executor;

public final class CompletionListener {
    public final Executor executor;
    private volatile OnCompleteListener listener;

    public CompletionListener(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void dispatch(Task task) {
        if (listener == null) {
            return;
        }
        executor.execute(() -> {
            OnCompleteListener current = listener;
            if (current != null) {
                current.onComplete(task);
            }
        });
    }

    public void cancel() {
        listener = null;
    }
}
