// Stand-in for a Play services measurement flag group under its minified name.
package com.google.android.gms.internal.measurement;

public final class G2_2 {
    public static final FlagValue a = new FlagValue("G2_2.a", Boolean.FALSE);
}
