/*
 * Glide target that switches an ImageView's scale type for each load phase. The scale type the
 * view had when the target was built is restored for the placeholder and the error drawable, and
 * the requested type is applied just before the loaded image is shown.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target that shows the loaded image with the given scale type; placeholders and error
 * images keep the view's own scale type.
 */
public class ImageScaleTarget extends ImageViewTarget<Drawable> {
    public final ImageView.ScaleType scaleType;
    private final ImageView.ScaleType placeholderScaleType;

    public ImageScaleTarget(ImageView view, ImageView.ScaleType scaleType) {
        super(view);
        this.scaleType = scaleType;
        // This is captured only once, so a scale type set on the view later is overwritten when
        // the next load starts or fails.
        this.placeholderScaleType = view.getScaleType();
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        view.setScaleType(placeholderScaleType);
        super.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        view.setScaleType(placeholderScaleType);
        super.onLoadFailed(errorDrawable);
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        view.setScaleType(scaleType);
        super.onResourceReady(resource, transition);
    }

    @Override
    protected void setResource(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
