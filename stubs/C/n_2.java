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

    /** A constraint's layout values: w is horizontalBias, x verticalBias. */
    public static final class Layout {
        public float w = Float.NaN;
        public float x = Float.NaN;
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
        }
        applyTo(constraintLayout);
    }

    /** clone */
    public void c(ConstraintLayout constraintLayout) {
        clone(constraintLayout);
    }

    /** get */
    public Constraint g(int id) {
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
