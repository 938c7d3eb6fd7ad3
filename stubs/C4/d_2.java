// FastAdapter's adapter under its minified name. Only R8-merged FastAdapter internals (ui/listeners, ui/selection) use it and nothing in the app builds one, so it holds their members only: g = item count, k = selection listener, w = item at a position, v = a click at a position, z = a walk over the items, d/e = data-set/item changed.
package C4;

import java.util.ArrayList;
import java.util.List;

public abstract class d_2 {
    public final List<Object> items = new ArrayList<>();
    public int g;
    /** the selection listener the select extension tells of a selection */
    public Object k;

    public Object w(int position) {
        return items.get(position);
    }

    public abstract void v(int position);

    public abstract void z(Object visitor, int start, boolean stopOnMatch);

    public abstract void d();

    public abstract void e(int position);
}
