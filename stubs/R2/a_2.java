// material AbsoluteCornerSize (final) under its minified name: hands on to the real one.
package R2;

import android.graphics.RectF;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

public class a_2 implements CornerSize {
    public final AbsoluteCornerSize a;

    public a_2(float size) {
        this.a = new AbsoluteCornerSize(size);
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return a.getCornerSize(bounds);
    }
}
