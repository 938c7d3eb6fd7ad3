// androidx constraintlayout ConstraintSet under its minified name.
package C;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.HashMap;

public class n_2 extends ConstraintSet {
    private final HashMap<Integer, Constraint> held = new HashMap<>();

    /** A view's constraint as the code reads it: d is its layout. */
    public static final class Constraint {
        public final Layout d = new Layout();
    }

    /** A constraint's layout values: w is horizontalBias, x verticalBias, d0 widthPercent. */
    public static final class Layout {
        public float w = Float.NaN;
        public float x = Float.NaN;
        public float d0 = Float.NaN;
    }

    /** applyTo: the values set on g(id) are handed to the real constraints first */
    public void a(ConstraintLayout constraintLayout) {
        for (Integer id : held.keySet()) {
            Layout layout = held.get(id).d;
            if (!Float.isNaN(layout.w)) {
                getConstraint(id).layout.horizontalBias = layout.w;
            }
            if (!Float.isNaN(layout.x)) {
                getConstraint(id).layout.verticalBias = layout.x;
            }
            if (!Float.isNaN(layout.d0)) {
                getConstraint(id).layout.widthPercent = layout.d0;
            }
        }
        applyTo(constraintLayout);
    }

    /** clone */
    public void c(ConstraintLayout constraintLayout) {
        clone(constraintLayout);
    }

    /** connect: the view's top to the given side of the target (0: the parent) */
    public void d(int viewId, int targetId, int targetSide) {
        connect(viewId, TOP, targetId, targetSide);
    }

    /** get */
    public Constraint g(int id) {
        // Unlike ConstraintSet.get, this gives a separate holder whose values reach the
        // constraints only when a() runs.
        Constraint constraint = held.get(id);
        if (constraint == null) {
            constraint = new Constraint();
            held.put(id, constraint);
        }
        return constraint;
    }

    /** setDimensionRatio */
    public void l(int viewId, String ratio) {
        setDimensionRatio(viewId, ratio);
    }
}
