// Stand-in for the measurement SDK's persisted session state: last activity, session id, pending flag, referrer.
package app.measurement;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementStore {
    /** A session ends after 30 minutes without activity. */
    public static final long SESSION_TIMEOUT_MILLIS = 1800000L;

    public final AtomicLong lastActiveTime = new AtomicLong(0L);
    public final AtomicLong sessionId = new AtomicLong(0L);
    public final AtomicBoolean newSessionPending = new AtomicBoolean(true);
    public final AtomicReference<String> referrer = new AtomicReference<>(null);

    public boolean isSessionExpired(long now) {
        return now - lastActiveTime.get() > SESSION_TIMEOUT_MILLIS;
    }
}
