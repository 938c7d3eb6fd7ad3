// Stand-in for a Play services measurement flag holder under its minified name.
package com.google.android.gms.internal.measurement;

public final class T2_2 extends FlagHolder {
    public static final T2_2 m = new T2_2();

    private T2_2() {
        super(new U2_2());
    }
}
