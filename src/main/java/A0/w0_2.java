// R8-merged FastAdapter selection walk under its minified name (kind 10): items of the target set are deselected, the others left as they are.
package A0;

import java.util.Collection;

import ui.selection.SelectionTracker;

public final class w0_2 {
    public final SelectionTracker a;
    public final Collection b;
    public final int c;
    public final boolean d;

    public w0_2(SelectionTracker tracker, Collection selection, int kind, boolean stopOnMatch) {
        this.a = tracker;
        this.b = selection;
        this.c = kind;
        this.d = stopOnMatch;
    }

    /**
     * A step of C4.d_2.z: an item of the set is deselected at its position. Returns d, so the walk
     * stops at the first such item only when that was asked for.
     */
    public final boolean a(int position, Object item) {
        if (b.contains(item)) {
            a.deselect((L4.b_2) item, position);
            return d;
        }
        return false;
    }
}
