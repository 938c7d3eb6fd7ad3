// Stand-in for a Play services measurement flag holder under its minified name.
package com.google.android.gms.internal.measurement;

public final class N2_2 extends FlagHolder {
    public static final N2_2 m = new N2_2();

    private N2_2() {
        super(new P2_2());
    }
}
