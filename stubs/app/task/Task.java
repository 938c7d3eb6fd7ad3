// Stand-in for Play services Tasks' task implementation under the name the app uses: its listener list and their notification.
package app.task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Task {
    /** Added to from any thread; each is handed the task once, when it is complete. */
    public final List<CompletionListener> listeners = Collections.synchronizedList(new ArrayList<>());
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /** Completes the task once, then notifies the listeners. */
    public void complete(Object value, Exception e) {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            exception = e;
        }
        notifyListeners();
    }

    /** Hands a complete task to each listener added so far, once. */
    public void notifyListeners() {
        if (!isComplete()) {
            return;
        }
        List<CompletionListener> ready;
        synchronized (listeners) {
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompletionListener listener : ready) {
            listener.dispatch(this);
        }
    }
}
