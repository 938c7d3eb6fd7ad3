// Stand-in for Play services Tasks' TaskExecutors: the main-thread executor.
package n2;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class j_2 {
    public static final Executor a = Task.MAIN_THREAD;
}
