// Stand-in for a Play services measurement flag holder under its minified name.
package com.google.android.gms.internal.measurement;

public final class V3_2 extends FlagHolder {
    public static final V3_2 m = new V3_2();

    private V3_2() {
        super(new X3_2());
    }
}
