// androidx VectorDrawableCompat's VectorDrawableDelegateState under its minified name.
package F0;

import android.graphics.drawable.Drawable;

public class o_2 {
    public final Drawable.ConstantState a;

    public o_2(Drawable.ConstantState state) {
        this.a = state;
    }
}
