// Stand-in for the measurement client's wrapper of an event listener under its minified name.
package com.google.android.gms.internal.measurement;

import app.events.MeasurementEventListener;

public final class g0_2 {
    public final MeasurementEventListener listener;

    public g0_2(MeasurementEventListener listener) {
        this.listener = listener;
    }
}
