// material CircularProgressIndicatorSpec (final) under its minified name.
package M2;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

public class j_2 {
    public final CircularProgressIndicatorSpec a;

    public j_2(CircularProgressIndicatorSpec spec) {
        this.a = spec;
    }
}
