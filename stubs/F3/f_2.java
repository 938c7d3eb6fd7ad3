// Stand-in for Firebase Cloud Messaging's notification builder helpers: the request-code counter and the icon check.
package F3;

import android.content.res.Resources;

import java.util.concurrent.atomic.AtomicInteger;

public final class f_2 {
    /** Request codes of the notifications' pending intents. */
    public static final AtomicInteger a = new AtomicInteger((int) android.os.SystemClock.elapsedRealtime());

    /** Whether the resource id names a drawable that can serve as the small icon. */
    public static boolean a(Resources resources, int id) {
        // Firebase also rejects adaptive icons on API 26; this stub does not.
        try {
            return resources.getDrawable(id, null) != null;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }
}
