// Stand-in for a Play services measurement flag holder under its minified name.
package com.google.android.gms.internal.measurement;

public final class e4 extends FlagHolder {
    public static final e4 m = new e4();

    private e4() {
        super(new f4_2());
    }
}
