// Stand-in for the measurement SDK's log (debug and warning channels to the Android log).
package app.measurement;

import android.util.Log;

public final class MeasurementLog {
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel warning = new Channel(Log.WARN);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWith(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }
    }
}
