// Stand-in for the Play services measurement flags: a flag with its value.
package com.google.android.gms.internal.measurement;

import java.util.List;

import measurement.FlagRegistry;

/** One measurement flag: its name and value (no flag service here, so the value it was declared with). */
public final class FlagValue {
    public final String name;
    private final Object value;

    FlagValue(String name, Object value) {
        this.name = name;
        this.value = value;
        List<FlagValue> flags = FlagRegistry.flags;
        flags.add(this);
    }

    /** The value. */
    public Object b() {
        return value;
    }
}
