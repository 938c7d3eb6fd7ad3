// Stand-in for a Play services measurement flag group under its minified name.
package com.google.android.gms.internal.measurement;

public final class t3_2 {
    public static final FlagValue a = new FlagValue("t3_2.a", Boolean.FALSE);
}
