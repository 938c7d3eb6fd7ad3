// constraintlayout-core ConstraintWidget under its minified name (p0 behaviours as ints, W ratio, E has-baseline).
package z;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class d_2 extends ConstraintWidget {
    /** mListDimensionBehaviors, as their ordinals (3: match constraint) */
    public final int[] p0 = new int[] {0, 0};
    /** mResolvedMatchConstraintDefault */
    public final int[] t = mResolvedMatchConstraintDefault;
    /** mDimensionRatio */
    public float W;
    /** hasBaseline */
    public boolean E;

    /** getWidth */
    public int q() {
        return getWidth();
    }

    /** getHeight */
    public int k() {
        return getHeight();
    }

    /** setWidth */
    public void O(int width) {
        setWidth(width);
    }

    /** setHeight */
    public void L(int height) {
        setHeight(height);
    }

    /** setBaselineDistance */
    public void I(int baseline) {
        setHasBaseline(E);
        setBaselineDistance(baseline);
    }
}
