// Stand-in for Firebase Remote Config's realtime handler under its minified name: keeps the update listeners (no realtime service here, so none is ever called).
package W3;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import e3.h;
import z3.d_2;

public final class l_2 {
    public final Set listeners;
    public final String namespace;

    public l_2(h app, d_2 installations, i fetchHandler, W3.d_2 cacheClient, Context context, String namespace, Set listeners,
            n_2 metadataClient, ScheduledExecutorService executor) {
        this.listeners = listeners;
        this.namespace = namespace;
    }
}
