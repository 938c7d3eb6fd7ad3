// Stand-in for a Play services measurement flag holder under its minified name.
package com.google.android.gms.internal.measurement;

public final class A3_2 extends FlagHolder {
    public static final A3_2 m = new A3_2();

    private A3_2() {
        super(new C3());
    }
}
