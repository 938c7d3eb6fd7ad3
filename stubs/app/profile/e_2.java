// Stand-in for ML Kit's BarcodeScanner implementation under its minified name: runs detections one after another on its executor until closed.
package app.profile;

import java.io.Closeable;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.content.a8;
import n2.p_2;
import p4.b_2;

public final class e_2 implements Closeable {
    /** The default options: all formats. */
    public static final b_2 r = new b_2(b_2.FORMAT_ALL_FORMATS);

    public final g_2 engine;
    public final a8 library;
    /** closed */
    public final AtomicBoolean l = new AtomicBoolean(false);
    /** the detection queue */
    public final Queue m = new Queue();
    /** the cancellation of pending detections */
    public final Cancellation n = new Cancellation();
    /** the detection executor */
    public final Executor o;

    public e_2(g_2 engine, Executor executor, a8 library) {
        this.engine = engine;
        this.o = executor;
        this.library = library;
    }

    @Override
    public synchronized void close() {
        if (l.getAndSet(true)) {
            return;
        }
        n.a.set(true);
    }

    public static final class Queue {
        /** Runs the detection on the executor unless cancelled first; the task gets its result. */
        public p_2 a(Executor executor, Callable<?> detection, AtomicBoolean cancelled) {
            p_2 task = new p_2();
            executor.execute(() -> {
                if (cancelled.get()) {
                    task.cancel();
                    return;
                }
                try {
                    task.setResult(detection.call());
                } catch (Exception e) {
                    task.setException(e);
                }
            });
            return task;
        }
    }

    public static final class Cancellation {
        /** The token: set when cancelled. */
        public final AtomicBoolean a = new AtomicBoolean(false);
    }
}
