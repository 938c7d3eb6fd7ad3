// material LinearProgressIndicatorSpec (final) under its minified name.
package M2;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public class w_2 {
    public final LinearProgressIndicatorSpec a;
    /** indeterminateAnimationType */
    public final int h;

    public w_2(LinearProgressIndicatorSpec spec) {
        this.a = spec;
        this.h = spec.indeterminateAnimationType;
    }
}
