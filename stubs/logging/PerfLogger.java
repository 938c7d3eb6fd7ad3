// Stand-in for Firebase Performance's AndroidLogger under the name the app uses: debug lines to the Android log.
package logging;

import android.util.Log;

public final class PerfLogger {
    private static final PerfLogger INSTANCE = new PerfLogger();

    public static PerfLogger getInstance() {
        return INSTANCE;
    }

    public void debug(String message) {
        // Always logs; Firebase's logger writes only when logcat is enabled.
        Log.d("FirebasePerformance", message);
    }
}
