// Stand-in for Firebase Crashlytics: keeps the recorded exceptions and log lines in memory instead of sending them.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /** The non-fatal reports recorded so far, oldest first. */
    public final List<Throwable> recorded = Collections.synchronizedList(new ArrayList<>());
    /** The breadcrumb lines logged so far, oldest first. */
    public final List<String> logs = Collections.synchronizedList(new ArrayList<>());

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.");
            return;
        }
        recorded.add(throwable);
        Log.w("FirebaseCrashlytics", "Recorded non-fatal exception", throwable);
    }

    public void log(String message) {
        logs.add(message);
    }
}
