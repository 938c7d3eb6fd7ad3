// Glide's ActiveResources.ResourceWeakReference under its minified name: a = key, b = isCacheable, c = the resource kept for reuse.
package P0;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class b_2 extends WeakReference<s_2> {
    public final Object a;
    public final boolean b;
    public x_2 c;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public b_2(r_2 key, s_2 referent, ReferenceQueue queue) {
        super(referent, queue);
        this.a = key;
        this.b = referent.isMemoryCacheable;
        // Glide keeps the resource only if retention is also allowed, and throws on a null one;
        // this stub does neither.
        this.c = referent.isMemoryCacheable ? referent.resource : null;
    }
}
