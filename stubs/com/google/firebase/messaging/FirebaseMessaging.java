// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: hands out this install's registration token (made once from the installation id and kept).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import e3.h;
import z3.c_2;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final h app;
    /** The executor the token is fetched on. */
    public final Executor f = Executors.newSingleThreadExecutor();

    private FirebaseMessaging(h app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance(h app) {
        if (instance == null) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    /** The registration token: the installation id and a random part, made once and kept. */
    public synchronized String blockingGetToken() {
        Context context = app.app.context;
        SharedPreferences preferences = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            String fid = ((c_2) app.b(c_2.class)).id();
            token = fid + ":" + UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("token", token).apply();
        }
        return token;
    }
}
