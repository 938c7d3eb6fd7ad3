// Stand-in for a Play services measurement flag holder under its minified name.
package com.google.android.gms.internal.measurement;

public final class K2_2 extends FlagHolder {
    public static final K2_2 m = new K2_2();

    private K2_2() {
        super(new L2_2());
    }
}
