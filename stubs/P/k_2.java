// Glide's background thread factory under its minified name: threads at background priority.
package P;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public class k_2 implements ThreadFactory {
    public final int a;

    public k_2(int kind) {
        this.a = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "glide-active-resources");
    }
}
