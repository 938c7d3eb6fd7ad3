// Glide's Engine as EngineResource.ResourceListener under its minified name: e = onResourceReleased.
package P0;

public interface m_2 {
    void e(Object key, s_2 resource);
}
