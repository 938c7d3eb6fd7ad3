// Stand-in for Analytics' OnEventListener (told of each logged event) under the name the app uses.
package app.events;

import android.os.Bundle;

public interface MeasurementEventListener {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
