// Glide's MemoryCache, as the engine holds it, under its minified name.
package f1;

import com.bumptech.glide.load.engine.cache.MemoryCache;

public interface g_2 extends MemoryCache {
}
