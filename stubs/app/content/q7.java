// Stand-in for Play services Tasks' Tasks.forException under the minified name ML Kit uses: a task failed with the exception.
package app.content;

import n2.p_2;

public final class q7 {
    public static p_2 d(Exception e) {
        p_2 task = new p_2();
        task.setException(e);
        return task;
    }
}
