/*
 * Presents the values of a map as a Collection, backed by either a BackingMap (mode 0) or a
 * MultimapMapView (mode 1), as chosen by the constructor; every operation switches on the mode.
 * size and clear go straight to the map. Mode 1 also answers contains and isEmpty from the map,
 * while mode 0 leaves those to AbstractCollection. In mode 1, removals first try
 * AbstractCollection's iterator-based versions and fall back to removing by key when the iterator
 * refuses.
 */
package app.content;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapViewCollection extends AbstractCollection {
    /**
     * Fixed by the constructor, 0 for a BackingMap and 1 for a MultimapMapView; it decides how
     * backing is cast in each method.
     */
    public final int mode;
    public final AbstractMap backing;

    public MapViewCollection(BackingMap backingMap) {
        this.mode = 0;
        this.backing = backingMap;
    }

    public MapViewCollection(MultimapMapView multimapMapView) {
        this.mode = 1;
        this.backing = multimapMapView;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        switch (this.mode) {
            case 0:
                ((BackingMap) this.backing).clear();
                return;
            default:
                ((MultimapMapView) this.backing).clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                BackingMap backingMap = (BackingMap) this.backing;
                Map delegate = backingMap.delegateMap();
                // A BackingMap with a delegate map hands out that map's values iterator; otherwise
                // a ValueIterator walks the BackingMap itself.
                return delegate != null ? delegate.values().iterator() : new ValueIterator(backingMap, 2);
            default:
                return new EntryIterator(((MultimapMapView) this.backing).entrySet().iterator());
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        switch (this.mode) {
            case 0:
                return ((BackingMap) this.backing).size();
            default:
                return ((MultimapMapView) this.backing).size();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean contains(Object obj) {
        switch (this.mode) {
            case 1:
                return ((MultimapMapView) this.backing).containsValue(obj);
            default:
                return super.contains(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean isEmpty() {
        switch (this.mode) {
            case 1:
                return ((MultimapMapView) this.backing).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean remove(Object obj) {
        switch (this.mode) {
            case 1:
                MultimapMapView multimapMapView = (MultimapMapView) this.backing;
                // AbstractCollection.remove deletes through the iterator. If that iterator throws
                // UnsupportedOperationException, the fallback removes the key of the first entry
                // whose value matches under Equality.areEqual, and returns false when no entry
                // matches.
                try {
                    return super.remove(obj);
                } catch (UnsupportedOperationException unused) {
                    for (Map.Entry entry : (Set<Map.Entry>) multimapMapView.entrySet()) {
                        if (Equality.areEqual(obj, entry.getValue())) {
                            multimapMapView.remove(entry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
            default:
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean removeAll(Collection collection) {
        switch (this.mode) {
            case 1:
                MultimapMapView multimapMapView = (MultimapMapView) this.backing;
                try {
                    // getClass() throws NullPointerException for a null collection before anything
                    // is removed.
                    collection.getClass();
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException unused) {
                    // The fallback collects the keys of entries whose value is in the collection
                    // and removes them through the multimap's keys() view; with a->1, b->2 and
                    // collection {2}, key b is collected.
                    HashSet set = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) multimapMapView.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            set.add(entry.getKey());
                        }
                    }
                    return multimapMapView.multimap.keys().removeAll(set);
                }
            default:
                return super.removeAll(collection);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean retainAll(Collection collection) {
        switch (this.mode) {
            case 1:
                MultimapMapView multimapMapView = (MultimapMapView) this.backing;
                try {
                    collection.getClass();
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException unused) {
                    // The keys are collected the same way, but only those keys are retained: with
                    // a->1, b->2 and collection {2}, b is kept and a is dropped from keys().
                    HashSet set = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) multimapMapView.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            set.add(entry.getKey());
                        }
                    }
                    return multimapMapView.multimap.keys().retainAll(set);
                }
            default:
                return super.retainAll(collection);
        }
    }
}
