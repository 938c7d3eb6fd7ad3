// Stands in for a task-completion holder: the result once set.
package app.tasks;

public class CompletionHolder {
    public Object result;
    public boolean complete;
}
