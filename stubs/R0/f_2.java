// Glide's LruResourceCache under its minified name.
package R0;

import com.bumptech.glide.load.engine.cache.LruResourceCache;

public class f_2 extends LruResourceCache {
    public f_2(long size) {
        super(size);
    }
}
