// Glide's BaseRequestOptions under an older build's minified name: each member hands on to the real option.
package e.c.a.r;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public abstract class a_2<T extends a_2<T>> extends BaseRequestOptions<T> {
    /** dontAnimate */
    public T h() {
        return dontAnimate();
    }

    /** diskCacheStrategy */
    public T g(DiskCacheStrategy strategy) {
        return diskCacheStrategy(strategy);
    }

    /** centerInside */
    public T k() {
        return centerInside();
    }

    /** centerCrop */
    public T c() {
        return centerCrop();
    }
}
