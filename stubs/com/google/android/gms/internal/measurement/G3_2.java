// Stand-in for a Play services measurement flag holder under its minified name.
package com.google.android.gms.internal.measurement;

public final class G3_2 extends FlagHolder {
    public static final G3_2 m = new G3_2();

    private G3_2() {
        super(new H3_2());
    }
}
