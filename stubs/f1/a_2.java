// Glide's BaseRequestOptions under its minified name: each member hands on to the real option.
package f1;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import android.graphics.Bitmap;

public abstract class a_2<T extends a_2<T>> extends BaseRequestOptions<T> {
    /** diskCacheStrategy */
    public T g(DiskCacheStrategy strategy) {
        return diskCacheStrategy(strategy);
    }

    /** fitCenter */
    public T l() {
        return fitCenter();
    }

    /** centerCrop */
    public T d() {
        return centerCrop();
    }

    /** dontAnimate */
    public T h() {
        return dontAnimate();
    }

    /** dontTransform */
    public T j() {
        return dontTransform();
    }

    /** transform(Transformation) */
    public T E(Transformation<Bitmap> transformation) {
        return transform(transformation);
    }

    /** transform(Transformation...) */
    @SafeVarargs
    public final T I(Transformation<Bitmap>... transformations) {
        return transform(transformations);
    }

    /** transform(Transformation...) */
    @SafeVarargs
    public final T J(Transformation<Bitmap>... transformations) {
        return transform(transformations);
    }

    /** set(Option, value) */
    public <Y> T A(Option<Y> option, Y value) {
        return set(option, value);
    }
}
