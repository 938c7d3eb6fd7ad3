// Stand-in for Play services Tasks' SuccessContinuation under the name the app uses.
package tasks;

public interface TaskStep {
    TaskHandle then(Object result);
}
