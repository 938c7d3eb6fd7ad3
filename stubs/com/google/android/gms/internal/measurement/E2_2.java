// Stand-in for a Play services measurement flag holder under its minified name.
package com.google.android.gms.internal.measurement;

public final class E2_2 extends FlagHolder {
    public static final E2_2 m = new E2_2();

    private E2_2() {
        super(new F2_2());
    }
}
