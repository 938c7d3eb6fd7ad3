// Stand-in for Play services Tasks' task implementation, with its minified members.
package n2;

import java.util.concurrent.Executor;

import functions.ValueListener;
import tasks.OnFailureListener;

public class p_2 extends h {
    /** The queue of internal listeners (continuations) run when the task completes. */
    public final Queue b = new Queue();

    /** addOnSuccessListener: the listener gets the result when the task succeeds. */
    public p_2 c(Executor executor, ValueListener listener) {
        whenComplete(() -> {
            if (isSuccessful()) {
                executor.execute(() -> listener.onValue(getResult()));
            }
        });
        return this;
    }

    /** addOnFailureListener: the listener gets the exception when the task fails. */
    public p_2 b(Executor executor, OnFailureListener listener) {
        whenComplete(() -> {
            Exception e = getException();
            if (e != null) {
                executor.execute(() -> listener.onFailure(e));
            }
        });
        return this;
    }

    /** Runs the queued listeners if the task is complete (they also run when it completes). */
    public void r() {
    }

    /** An internal listener of the queue. */
    public interface Entry {
        void onComplete(p_2 task);
    }

    public final class Queue {
        public void c(Entry entry) {
            whenComplete(() -> entry.onComplete(p_2.this));
        }
    }
}
