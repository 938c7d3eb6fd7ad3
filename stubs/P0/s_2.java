// Glide's EngineResource under its minified name (Glide keeps its own package-private): a resource with its key and release listener, handing each member on to the resource it wraps.
package P0;

public class s_2 implements x_2 {
    public final x_2 resource;
    public final boolean isMemoryCacheable;
    public final boolean isRecyclable;
    public final Object key;
    public final m_2 listener;

    public s_2(x_2 resource, boolean isMemoryCacheable, boolean isRecyclable, Object key, m_2 listener) {
        this.resource = resource;
        this.isMemoryCacheable = isMemoryCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }

    public Class<?> getResourceClass() {
        return resource.getResourceClass();
    }

    public Object get() {
        return resource.get();
    }

    public int getSize() {
        return resource.getSize();
    }

    /**
     * Glide throws here if the resource is still acquired or already recycled; this stub never
     * does.
     */
    public void recycle() {
        if (isRecyclable) {
            resource.recycle();
        }
    }
}
