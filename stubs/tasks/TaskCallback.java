// Stand-in for Play services Tasks' Continuation under the name the app uses.
package tasks;

public interface TaskCallback {
    Object continueWith(TaskHandle task);
}
