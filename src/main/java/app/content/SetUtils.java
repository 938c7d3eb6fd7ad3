/*
 * Set helpers: a hash code that sums element hashes, and a bulk removal that picks the cheaper
 * side to iterate.
 */
package app.content;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class SetUtils {
    /**
     * The sum matches the Set.hashCode contract, with null elements counting 0 and overflow
     * wrapping.
     */
    public static int setHashCode(Set set) {
        int i = 0;
        for (Object obj : set) {
            i += obj != null ? obj.hashCode() : 0;
        }
        return i;
    }

    public static boolean removeAllFrom(Set entrySetView, Collection collection) {
        collection.getClass();
        boolean z = false;
        // When the argument is a larger Set, the view is scanned instead: removing a 100-element
        // set from a 3-entry view costs 3 contains calls rather than 100 removes.
        if ((collection instanceof Set) && collection.size() > entrySetView.size()) {
            Iterator iterator = entrySetView.iterator();
            while (iterator.hasNext()) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    z = true;
                }
            }
            return z;
        }
        for (Object obj : collection) {
            z |= entrySetView.remove(obj);
        }
        return z;
    }
}
