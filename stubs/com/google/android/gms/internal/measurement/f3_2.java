// Stand-in for a Play services measurement flag holder under its minified name.
package com.google.android.gms.internal.measurement;

public final class f3_2 extends FlagHolder {
    public static final f3_2 m = new f3_2();

    private f3_2() {
        super(new g3_2());
    }
}
