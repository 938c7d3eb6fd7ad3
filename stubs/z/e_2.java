// constraintlayout-core ConstraintWidgetContainer under its minified name: a widget with children (q0), min sizes (b0, c0) and a pass (t0).
package z;

import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import java.util.ArrayList;

public class e_2 extends d_2 {
    /** the real container the sizes are handed on to */
    public final ConstraintWidgetContainer a = new ConstraintWidgetContainer();
    /** mChildren */
    public final ArrayList q0 = new ArrayList();
    /** mMinWidth, mMinHeight */
    public int b0, c0;
    /** pass */
    public int t0;
    /** the measurer state: b is set when the widgets to measure were collected */
    public final Measured s0 = new Measured();

    public static final class Measured {
        public boolean b;
    }

    @Override
    public void O(int width) {
        super.O(width);
        a.setWidth(width);
    }

    @Override
    public void L(int height) {
        super.L(height);
        a.setHeight(height);
    }

    /** layout */
    public void U() {
        a.setMinWidth(b0);
        a.setMinHeight(c0);
        a.setPass(t0);
        // Lays out the separate container, which holds none of q0's children.
        a.layout();
    }
}
