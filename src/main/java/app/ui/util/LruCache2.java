/*
 * Caches values in an access-ordered LinkedHashMap and evicts from the least recently used end
 * whenever the summed entry sizes exceed maxSize. Each value is wrapped in a SizedEntry with its
 * size from sizeOf; that size is 1 by default, so size counts entries. entryRemoved is called for
 * values that are evicted, refused, or replaced by an unequal value. All public operations
 * synchronize on the instance.
 */
package app.ui.util;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cache.SizedEntry;

public class LruCache2 {

    public final Serializable map;

    public final long maxSize;

    public long size;

    public LruCache2(long maxSize, long size, TimeUnit timeUnit) {
        this.maxSize = maxSize;
        this.size = size;
        this.map = new LinkedHashMap(100, 0.75f, true);
    }

    public LruCache2(long maxSize) {
        // Access-ordered map so iteration starts at the least recently used entry
        this.map = new LinkedHashMap(100, 0.75f, true);
        this.maxSize = maxSize;
    }

    public synchronized Object get(Object key) {
        SizedEntry entry = (SizedEntry) ((LinkedHashMap) this.map).get(key);
        return entry != null ? entry.value : null;
    }

    public int sizeOf(Object value) {
        return 1;
    }

    public void entryRemoved(Object key, Object value) {
    }

    public synchronized Object put(Object key, Object value) {
        SizedEntry entry;
        int sizeOf = sizeOf(value);
        // A value whose size reaches maxSize is refused: it is not stored, entryRemoved is called,
        // and null is returned. With the default size of 1, a maxSize of 1 refuses every put.
        if (sizeOf >= this.maxSize) {
            entryRemoved(key, value);
            return null;
        }
        if (value != null) {
            this.size += sizeOf;
        }
        Map map = (Map) this.map;
        if (value == null) {
            entry = null;
        } else {
            entry = new SizedEntry(sizeOf, value);
        }
        // Putting null stores a null entry under the key. Subtracting the replaced entry's size
        // keeps size equal to the sum of the stored entries.
        SizedEntry previous = (SizedEntry) ((LinkedHashMap) map).put(key, entry);
        if (previous != null) {
            this.size -= previous.size;
            if (!previous.value.equals(value)) {
                entryRemoved(key, previous.value);
            }
        }
        trimToSize(this.maxSize);
        return previous != null ? previous.value : null;
    }

    public synchronized void trimToSize(long limit) {
        while (true) {
            if (this.size <= limit) {
                break;
            }
            // The first entry in access order is the least recently used one, so eviction goes
            // oldest first until size is within limit.
            Iterator it = ((LinkedHashMap) this.map).entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            SizedEntry sizedEntry = (SizedEntry) entry.getValue();
            this.size -= sizedEntry.size;
            Object key = entry.getKey();
            it.remove();
            entryRemoved(key, sizedEntry.value);
        }
    }
}
