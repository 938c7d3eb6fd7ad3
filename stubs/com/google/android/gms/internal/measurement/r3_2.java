// Stand-in for a Play services measurement flag holder under its minified name.
package com.google.android.gms.internal.measurement;

public final class r3_2 extends FlagHolder {
    public static final r3_2 m = new r3_2();

    private r3_2() {
        super(new s3_2());
    }
}
