// Stand-in for Firebase Analytics: one measurement client per process that keeps the logged events.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.j0_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The measurement client the events are handed to. */
    public final j0_2 a;

    private FirebaseAnalytics(j0_2 client) {
        this.a = client;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(new j0_2(context.getApplicationContext()));
        }
        return instance;
    }
}
