// Stand-in for a Play services measurement flag holder under its minified name.
package com.google.android.gms.internal.measurement;

public final class i3_2 extends FlagHolder {
    public static final i3_2 m = new i3_2();

    private i3_2() {
        super(new j3_2());
    }
}
