// Stand-in for a Play services measurement flag holder under its minified name.
package com.google.android.gms.internal.measurement;

public final class u3_2 extends FlagHolder {
    public static final u3_2 m = new u3_2();

    private u3_2() {
        super(new v3_2());
    }
}
