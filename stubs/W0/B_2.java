// Glide's resource of an AnimatedImageDrawable under its minified name (Glide keeps its own private): holds the drawable, sized as two frames of its pixels.
package W0;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

public class B_2 implements P0.x_2, Resource<Drawable> {
    public final int kind;
    public final AnimatedImageDrawable drawable;

    public B_2(int kind, AnimatedImageDrawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }

    public Class<Drawable> getResourceClass() {
        return Drawable.class;
    }

    public Drawable get() {
        return drawable;
    }

    public int getSize() {
        return drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4 * 2;
    }

    public void recycle() {
        drawable.stop();
        drawable.clearAnimationCallbacks();
    }
}
