// Stand-in for Play services Tasks' Task under the name the app uses.
package tasks;

public class TaskHandle extends com.google.android.gms.tasks.Task<Object> {
}
