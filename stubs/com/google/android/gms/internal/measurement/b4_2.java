// Stand-in for a Play services measurement flag holder under its minified name.
package com.google.android.gms.internal.measurement;

public final class b4_2 extends FlagHolder {
    public static final b4_2 m = new b4_2();

    private b4_2() {
        super(new c4_2());
    }
}
