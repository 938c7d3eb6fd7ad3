// material ShapeAppearanceModel under its minified name: its corners, corner sizes and edges, built into the real model.
package R2;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

public class k_2 {
    /** top left, top right, bottom right, bottom left corner */
    public CornerTreatment a, b, c, d;
    /** their sizes */
    public CornerSize e, f, g, h;
    /** top, right, bottom, left edge */
    public EdgeTreatment i, j, k, l;

    public k_2(int kind) {
    }

    /** the real model */
    public ShapeAppearanceModel m() {
        ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
        if (a != null) builder.setTopLeftCorner(a);
        if (b != null) builder.setTopRightCorner(b);
        if (c != null) builder.setBottomRightCorner(c);
        if (d != null) builder.setBottomLeftCorner(d);
        if (e != null) builder.setTopLeftCornerSize(e);
        if (f != null) builder.setTopRightCornerSize(f);
        if (g != null) builder.setBottomRightCornerSize(g);
        if (h != null) builder.setBottomLeftCornerSize(h);
        if (i != null) builder.setTopEdge(i);
        if (j != null) builder.setRightEdge(j);
        if (k != null) builder.setBottomEdge(k);
        if (l != null) builder.setLeftEdge(l);
        return builder.build();
    }
}
