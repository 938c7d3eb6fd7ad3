// Stand-in for the measurement SDK's event logger: keeps the events and user properties it is given.
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventLogger {
    /** Logged events as (origin, name, params, time). */
    public final List<Object[]> events = new CopyOnWriteArrayList<>();
    public final Map<String, Object> userProperties = new ConcurrentHashMap<>();

    public void logEvent(long time, Bundle params, String origin, String name) {
        events.add(new Object[] {origin, name, params, time});
    }

    public void recordEvent(String origin, String name, Bundle params, boolean fromApp, boolean checkConsent, long time) {
        events.add(new Object[] {origin, name, params == null ? new Bundle() : params, time});
    }

    public void setUserProperty(long time, Object value, String origin, String name) {
        userProperties.put(name, value);
    }
}
