// material DeterminateDrawable under its minified name: what the indicator's setProgressDrawable builds the real one from.
package M2;

import android.content.Context;

public class l_2 {
    public final Context a;
    /** the spec */
    public final Object b;
    public final Object c;

    public l_2(Context context, Object spec, Object drawingDelegate) {
        this.a = context;
        this.b = spec;
        this.c = drawingDelegate;
    }
}
