// Stand-in for Firebase Cloud Messaging's NotificationParams: reads the gcm.n.* / gcm.notification.* keys of a push bundle.
package U3;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

public final class c_2 {
    /** The push bundle. */
    public final Bundle m;

    public c_2(Bundle bundle) {
        this.m = new Bundle(bundle);
    }

    /** Whether a bundle carries a notification part ("gcm.n.e" = "1" or any notification key). */
    public static boolean q(Bundle bundle) {
        if ("1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.notification.e"))) {
            return true;
        }
        // Unlike Firebase, which counts only the enable flag, any notification key counts here.
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                return true;
            }
        }
        return false;
    }

    private String key(String key) {
        if (!m.containsKey(key) && key.startsWith("gcm.n.")) {
            String alt = "gcm.notification." + key.substring(6);
            if (m.containsKey(alt)) {
                return alt;
            }
        }
        return key;
    }

    /** getString */
    public String I(String key) {
        Object value = m.get(key(key));
        return value == null ? null : String.valueOf(value);
    }

    /** getBoolean: "1" or "true". */
    public boolean A(String key) {
        String value = I(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    /** getInteger, or null when absent or not a number. */
    public Integer B(String key) {
        String value = I(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The localization key of a text ("<key>_loc_key"). */
    public String F(String key) {
        return I(key + "_loc_key");
    }

    /** The localization arguments of a text ("<key>_loc_args", a JSON array), or null. */
    public Object[] E(String key) {
        String args = I(key + "_loc_args");
        if (TextUtils.isEmpty(args)) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(args);
            Object[] result = new Object[array.length()];
            for (int i = 0; i < result.length; i++) {
                // Elements keep their JSON type here; Firebase turns each into a string.
                result[i] = array.opt(i);
            }
            return result;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The text itself, or its localized form when only a localization key is given. */
    public String H(Resources resources, String packageName, String key) {
        String value = I(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String locKey = F(key);
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        int id = resources.getIdentifier(locKey, "string", packageName);
        if (id == 0) {
            return null;
        }
        Object[] args = E(key);
        // Firebase returns null when format arguments are missing; here getString throws.
        return args == null ? resources.getString(id) : resources.getString(id, args);
    }

    /** The light settings: color and on/off times, or null. */
    public int[] G() {
        String value = I("gcm.n.light_settings");
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(value);
            return new int[] {android.graphics.Color.parseColor(array.optString(0)), array.optInt(1), array.optInt(2)};
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The event time in milliseconds, or null. */
    public Long D() {
        String value = I("gcm.n.event_time");
        try {
            return TextUtils.isEmpty(value) ? null : Long.valueOf(Long.parseLong(value));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The vibrate timings, or null. */
    public long[] J() {
        String value = I("gcm.n.vibrate_timings");
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(value);
            // Firebase rejects arrays of fewer than two entries; this stub accepts them.
            long[] result = new long[array.length()];
            for (int i = 0; i < result.length; i++) {
                result[i] = array.optLong(i);
            }
            return result;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The analytics keys ("google.c.a.*") of the push, for the notification's open intent. */
    public Bundle N() {
        Bundle analytics = new Bundle();
        for (String key : m.keySet()) {
            if (key.startsWith("google.c.a.") || key.equals("from")) {
                analytics.putString(key, I(key));
            }
        }
        return analytics;
    }
}
