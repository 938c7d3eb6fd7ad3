// Stand-in for a Play services measurement flag holder under its minified name.
package com.google.android.gms.internal.measurement;

public final class D3_2 extends FlagHolder {
    public static final D3_2 m = new D3_2();

    private D3_2() {
        super(new F3_2());
    }
}
