// Stand-in for Play services Tasks' TaskExecutors under the name the app uses.
package app.task;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor mainThread = com.google.android.gms.tasks.Task.MAIN_THREAD;
}
