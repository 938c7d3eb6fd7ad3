// Stand-in for Firebase Remote Config: the fetched values (no server here: what was put in fetched) become active on activate.
package com.google.firebase.remoteconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    /** The values of the last fetch, not yet active. */
    public final Map<String, String> fetched = new ConcurrentHashMap<>();
    /** The active values. */
    public final Map<String, String> active = new ConcurrentHashMap<>();

    /** Makes the fetched values active; false when they were active already. */
    public boolean activate() {
        if (active.equals(fetched)) {
            return false;
        }
        active.clear();
        active.putAll(fetched);
        return true;
    }

    /** The active value as a boolean: "1", "true", "t", "yes", "y" or "on" are true; anything else, or no value, false. */
    public boolean getBoolean(String key) {
        // No defaults here, unlike Firebase, which falls back to the set defaults and only then to
        // false.
        String value = active.get(key);
        return value != null && value.trim().toLowerCase(java.util.Locale.ROOT).matches("1|true|t|yes|y|on");
    }
}
