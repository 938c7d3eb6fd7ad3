// material MaterialShapeDrawable under its minified name: l mirrors its drawable state.
package R2;

import android.content.res.ColorStateList;

import com.google.android.material.shape.MaterialShapeDrawable;

public class g_2 extends MaterialShapeDrawable {
    /** drawableState: c is the fill colour, o the shadow compat rotation */
    public final State l = new State();

    public static final class State {
        public ColorStateList c;
        public int o;
    }

    public g_2(k_2 shapeAppearanceModel) {
        super(shapeAppearanceModel.m());
    }

    /** setFillColor */
    public void l(ColorStateList fillColor) {
        l.c = fillColor;
        setFillColor(fillColor);
    }

    /** invalidateSelf */
    public void p() {
        invalidateSelf();
    }

    /** hands the state's values on to the drawable */
    public void o() {
        setShadowCompatRotation(l.o);
        invalidateSelf();
    }
}
