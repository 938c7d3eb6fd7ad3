// Stand-in for Firebase Installations under its minified name: one installation id per app install, kept in the app's preferences.
package z3;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

import n2.p_2;

public class c_2 implements d_2 {
    private final FirebaseApp app;

    public c_2(FirebaseApp app) {
        this.app = app;
    }

    public static c_2 getInstance() {
        return (c_2) FirebaseApp.getInstance().get(d_2.class);
    }

    /** The installation id: made once and kept, like Firebase's FID (22 url-safe characters). */
    public synchronized String id() {
        SharedPreferences preferences = app.context.getSharedPreferences("com.google.firebase.installations", Context.MODE_PRIVATE);
        String id = preferences.getString("Fid", null);
        if (id == null) {
            UUID uuid = UUID.randomUUID();
            java.nio.ByteBuffer bytes = java.nio.ByteBuffer.allocate(16);
            bytes.putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
            // Made locally from a random UUID, without Firebase's fixed leading bits and without
            // server registration.
            id = android.util.Base64.encodeToString(bytes.array(), android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING).substring(0, 22);
            preferences.edit().putString("Fid", id).apply();
        }
        return id;
    }

    @Override
    public p_2 c() {
        p_2 task = new p_2();
        task.setResult(id());
        return task;
    }
}
