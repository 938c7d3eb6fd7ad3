// androidx VectorDrawableCompat under its minified name: a drawable handing on to its delegate drawable l.
package F0;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public class p_2 extends DrawableWrapper {
    /** mDelegateDrawable */
    public Drawable l;

    public p_2() {
        super(null);
    }

    /**
     * Unlike VectorDrawableCompat, this stub draws only the delegate l and never its own paths.
     */
    @Override
    public void draw(Canvas canvas) {
        if (getDrawable() != l) {
            setDrawable(l);
        }
        super.draw(canvas);
    }
}
