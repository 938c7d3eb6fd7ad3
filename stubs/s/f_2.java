// androidx collection ArraySet (final) under its minified name: a set handing each call on to a real ArraySet.
package s;

import androidx.collection.ArraySet;

import java.util.AbstractSet;
import java.util.Iterator;

public class f_2<E> extends AbstractSet<E> {
    public final ArraySet<E> a;

    public f_2(int capacity) {
        this.a = new ArraySet<>(capacity);
    }

    @Override
    public boolean add(E e) {
        return a.add(e);
    }

    @Override
    public Iterator<E> iterator() {
        return a.iterator();
    }

    @Override
    public int size() {
        return a.size();
    }
}
