// Stand-in for a Play services measurement flag group under its minified name.
package com.google.android.gms.internal.measurement;

public final class F3_2 {
    public static final FlagValue c = new FlagValue("F3_2.c", Boolean.FALSE);
    public static final FlagValue g = new FlagValue("F3_2.g", Boolean.FALSE);
}
