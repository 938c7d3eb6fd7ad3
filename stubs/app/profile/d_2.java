// Stand-in for ML Kit's barcode scanner component under its minified name: the engine factory (a) and the executor selector (b).
package app.profile;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import p4.b_2;

public final class d_2 {
    public final Engines a = new Engines();
    public final ExecutorSelector b = new ExecutorSelector();

    public static final class Engines {
        /** The engine for these options. */
        public Object i(b_2 options) {
            return new g_2(options);
        }
    }

    public static final class ExecutorSelector {
        private static final Executor DETECTION = Executors.newSingleThreadExecutor();
        public final Supplier<Object> a = () -> DETECTION;
    }
}
