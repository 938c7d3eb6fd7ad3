// Stand-in for a Play services measurement flag holder under its minified name.
package com.google.android.gms.internal.measurement;

public final class W2_2 extends FlagHolder {
    public static final W2_2 m = new W2_2();

    private W2_2() {
        super(new X2_2());
    }
}
