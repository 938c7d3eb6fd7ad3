// Stand-in for Play services Tasks' OnFailureListener under the name the app uses.
package tasks;

public interface OnFailureListener {
    void onFailure(Exception exc);
}
