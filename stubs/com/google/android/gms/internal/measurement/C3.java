// Stand-in for a Play services measurement flag group under its minified name.
package com.google.android.gms.internal.measurement;

public final class C3 {
    public static final FlagValue c = new FlagValue("C3.c", Double.valueOf(0.0d));
    public static final FlagValue d = new FlagValue("C3.d", Long.valueOf(0L));
}
