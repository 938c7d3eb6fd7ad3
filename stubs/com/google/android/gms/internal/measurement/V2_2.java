// Stand-in for a Play services measurement flag group under its minified name.
package com.google.android.gms.internal.measurement;

public final class V2_2 {
    public static final FlagValue c = new FlagValue("V2_2.c", Boolean.FALSE);
}
