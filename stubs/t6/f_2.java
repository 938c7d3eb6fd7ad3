// OkHttp's Cache under its minified name: a() = delete, which clears the cache directory.
package t6;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;

public final class f_2 {
    public final Cache cache;

    public f_2(File directory) {
        // There is no size cap here, so entries are never evicted for size.
        this.cache = new Cache(directory, Long.MAX_VALUE);
    }

    public final void a() throws IOException {
        cache.delete();
    }
}
