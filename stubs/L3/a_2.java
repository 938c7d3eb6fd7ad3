// Stand-in for Firebase Performance's AndroidLogger under its minified name (d = getInstance).
package L3;

import android.util.Log;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 d() {
        return INSTANCE;
    }

    public void debug(String message) {
        // Firebase logs this only when its logcat output is enabled, while this stub always logs.
        Log.d("FirebasePerformance", message);
    }
}
