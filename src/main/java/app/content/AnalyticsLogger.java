/*
 * Records a named event with its parameter bundle through the Firebase Analytics instance obtained
 * for a context.
 */
package app.content;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsLogger {
    public static void logEvent(Context context, String event, Bundle data) {
        // Without a context no Analytics instance can be obtained, so the event is dropped
        // silently instead of throwing.
        if (context == null) {
            return;
        }
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        j0_2 client = instance.a;
        client.getClass();
        client.b(new d0_2(client, null, event, data, false));
    }
}
