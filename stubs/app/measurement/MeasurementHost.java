// Stand-in for the measurement SDK's host (its store, log, event logger and session data) under the name the app uses.
package app.measurement;

import android.os.Bundle;

public final class MeasurementHost {
    public final MeasurementStore store = new MeasurementStore();
    public final MeasurementLog log = new MeasurementLog();
    public final EventLogger eventLogger = new EventLogger();
    private final Bundle sessionData = new Bundle();
    private volatile boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public SessionData sessionData() {
        return new SessionData(sessionData);
    }

    public static void checkStore(MeasurementStore store) {
        if (store == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkLog(MeasurementLog log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkEventLogger(EventLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The data kept for the current session. */
    public static final class SessionData {
        private final Bundle data;

        SessionData(Bundle data) {
            this.data = data;
        }

        public void reset() {
            data.clear();
        }
    }
}
