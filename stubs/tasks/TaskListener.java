// Stand-in for Play services Tasks' OnFailureListener under the name the Firebase glue uses.
package tasks;

public interface TaskListener {
    void onFailure(Exception exc);
}
