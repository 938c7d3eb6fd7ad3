// material LinearIndeterminateDisjointAnimatorDelegate under its minified name: the real drawable picks it from the spec.
package M2;

import android.content.Context;

public class u_2 {
    public final w_2 a;

    public u_2(Context context, w_2 spec) {
        // The context is ignored here, while material loads the animation interpolators from it.
        this.a = spec;
    }
}
