// Stand-in for the measurement client's event record (name, timestamp, parameters) under its minified name.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class b_2 implements Cloneable {
    public final String name;
    public final long timestamp;
    public final Bundle params;

    public b_2(String name, long timestamp, Bundle params) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = params == null ? new Bundle() : params;
    }

    @Override
    public b_2 clone() {
        return new b_2(name, timestamp, new Bundle(params));
    }
}
