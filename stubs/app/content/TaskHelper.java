// Stand-in for Play services Tasks' Tasks.forResult under the name the app uses.
package app.content;

import tasks.TaskHandle;

public final class TaskHelper {
    public static TaskHandle forResult(Object result) {
        TaskHandle task = new TaskHandle();
        task.setResult(result);
        return task;
    }
}
