// Stand-in for a Play services measurement flag group under its minified name.
package com.google.android.gms.internal.measurement;

public final class X3_2 {
    public static final FlagValue c = new FlagValue("X3_2.c", Boolean.FALSE);
    public static final FlagValue d = new FlagValue("X3_2.d", Boolean.FALSE);
}
