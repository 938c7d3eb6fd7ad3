// Stand-in for Firebase Cloud Messaging's RemoteMessage: a push message read from the bundle it arrived in.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import U3.c_2;

public final class RemoteMessage {
    public final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    /** The data pairs: every string extra that is not one of the reserved google./gcm./from keys. */
    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    /** The notification part, or null when the message carries none. */
    public Notification getNotification() {
        if (notification == null && c_2.q(bundle)) {
            notification = new Notification(new c_2(bundle));
        }
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String sound;

        Notification(c_2 params) {
            title = params.I("gcm.n.title");
            body = params.I("gcm.n.body");
            String sound2 = params.I("gcm.n.sound2");
            sound = sound2 != null ? sound2 : params.I("gcm.n.sound");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getSound() {
            return sound;
        }
    }
}
