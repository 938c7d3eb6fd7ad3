// androidx core RequestExecutor.HandlerExecutor of an older build under its minified name.
package h.i.g;

import android.os.Handler;

import java.util.concurrent.Executor;

public class l_2 implements Executor {
    public final Handler a;

    public l_2(Handler handler) {
        this.a = handler;
    }

    @Override
    public void execute(Runnable command) {
        // A failed post is dropped; androidx throws RejectedExecutionException.
        a.post(command);
    }
}
