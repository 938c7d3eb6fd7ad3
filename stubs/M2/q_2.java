// material IndeterminateDrawable under its minified name: what the indicator's setIndeterminateDrawable builds the real one from.
package M2;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class q_2 {
    public final Context a;
    /** the spec */
    public final Object b;
    public final Object c;
    public final Object d;
    /** staticDummyDrawable: material 1.6.0 has none, so it is kept only */
    public Drawable y;

    public q_2(Context context, Object spec, Object drawingDelegate, Object animatorDelegate) {
        this.a = context;
        this.b = spec;
        this.c = drawingDelegate;
        this.d = animatorDelegate;
    }
}
