// Stand-in for Play services Tasks' OnCompleteListener under the app's task names.
package app.task;

public interface OnCompleteListener {
    void onComplete(Task task);
}
