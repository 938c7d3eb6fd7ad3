// Stand-in for a Play services measurement flag group under its minified name.
package com.google.android.gms.internal.measurement;

public final class Y2_2 {
    public static final FlagValue b = new FlagValue("Y2_2.b", Boolean.FALSE);
}
