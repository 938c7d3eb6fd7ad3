// Glide's LruCache entry under the name the merged cache code uses: a cached value with its weight.
package cache;

public final class SizedEntry {
    public final int size;
    public final Object value;

    public SizedEntry(int size, Object value) {
        this.size = size;
        this.value = value;
    }
}
