package app.util;

import java.util.Comparator;

import nl.ixlevik.ixlevik.app.model.Filter;

/**
 * Compares by kind; kind 6 puts filter groups in the order of their names, ignoring case.
 */
public final class IndexedComparator implements Comparator {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            default:
                // String.valueOf turns a null name into "null", so a filter without a name sorts
                // as that word instead of throwing.
                return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(((Filter) first).getName()),
                        String.valueOf(((Filter) second).getName()));
        }
    }
}
