/*
 * Base for a read-only Serializable collection whose mutators are all final and throw
 * UnsupportedOperationException. Both toArray forms end in copyTo, which subclasses implement to
 * fill an array already sized for size(). A subclass may also expose a backing array through
 * getArray, getOffset and getEnd, so an undersized toArray request becomes one range copy.
 */
package app.codec;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class AbstractSnapshotList extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY = new Object[0];

    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Exclusive end index into the array from getArray; toArray calls it whenever getArray returns
     * non-null, so it must be overridden then.
     */
    public int getEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public int getOffset() {
        throw new UnsupportedOperationException();
    }

    /**
     * The null default sends toArray down the allocate-and-copyTo path instead of the range copy.
     */
    public Object[] getArray() {
        return null;
    }

    public abstract int copyTo(Object[] target);

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        // With size 0 the shared EMPTY array itself comes back, not a fresh one.
        return toArray(EMPTY);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        // A null argument throws NullPointerException here, before size() is read.
        array.getClass();
        int size = size();
        if (array.length < size) {
            Object[] arr = getArray();
            if (arr != null) {
                return Arrays.copyOfRange(arr, getOffset(), getEnd(), array.getClass());
            }
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        } else if (array.length > size) {
            // Marks where the elements end in a longer caller array: size 3 into length 5 nulls
            // array[3] and leaves array[4] as it was.
            array[size] = null;
        }
        copyTo(array);
        return array;
    }
}
