// Stand-in for a Play services measurement flag holder under its minified name.
package com.google.android.gms.internal.measurement;

public final class l3_2 extends FlagHolder {
    public static final l3_2 m = new l3_2();

    private l3_2() {
        super(new m3_2());
    }
}
