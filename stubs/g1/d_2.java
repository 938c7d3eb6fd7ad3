// Glide's CustomViewTarget under its minified name: a = onResourceReady, e = onResourceCleared.
package g1;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class d_2 extends CustomViewTarget<View, Object> {
    public d_2(View view) {
        super(view);
    }

    public abstract void a(Object resource);

    public abstract void e(Drawable placeholder);

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        a(resource);
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
        e(placeholder);
    }

    /**
     * A failed load does nothing here, while CustomViewTarget leaves it for subclasses to
     * implement.
     */
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }
}
