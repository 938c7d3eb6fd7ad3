// Stand-in for Crashlytics' UserMetadata: the session's user id, custom keys and rollouts, kept with the reports.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UserMetadata {
    public String userId;
    public final Map<String, String> customKeys = new HashMap<>();
    public final List<Object> rollouts = new ArrayList<>();

    /** Stores the session's user id, custom keys and rollouts at once. */
    public static void c(UserMetadata metadata, String userId, Map keys, List rollouts) {
        synchronized (metadata) {
            metadata.userId = userId;
            if (keys != null) {
                for (Object key : keys.keySet()) {
                    Object value = keys.get(key);
                    metadata.customKeys.put(String.valueOf(key), value == null ? "" : String.valueOf(value));
                }
            }
            if (rollouts != null) {
                metadata.rollouts.clear();
                metadata.rollouts.addAll(rollouts);
            }
        }
    }
}
