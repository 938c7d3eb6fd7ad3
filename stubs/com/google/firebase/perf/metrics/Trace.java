// Stand-in for Firebase Performance's Trace: a named trace with its metrics, kept in memory.
package com.google.firebase.perf.metrics;

import android.os.Parcel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Trace {
    /** The trace name. */
    public final String o;
    public final Map<String, Long> metrics = new ConcurrentHashMap<>();

    public Trace(String name) {
        this.o = name;
    }

    /** Reads a trace written to a parcel: its name, then its metrics. */
    public Trace(Parcel in, boolean fromCache) {
        this.o = in.readString();
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            metrics.put(in.readString(), in.readLong());
        }
    }

    public void putMetric(String name, long value) {
        metrics.put(name, value);
    }

    public long getLongMetric(String name) {
        Long value = metrics.get(name);
        return value == null ? 0L : value;
    }
}
