/*
 * Image-load listener tied to one ProductImageHolder that, on either outcome, goes from the holder
 * through its adapter's listener to the pager fragment.
 */
package app.product.variants;

import android.graphics.drawable.Drawable;

import request.ImageLoadListener;

// Resumes the postponed transition once the image has loaded or failed.
public final class ProductImageListener implements ImageLoadListener {

    public final ProductImageHolder holder;

    public ProductImageListener(ProductImageHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onImageLoaded(Object resource) {
        Drawable drawable = (Drawable) resource;
        this.holder.adapter.listener.getPagerFragment().startPostponedEnterTransition();
    }

    @Override
    public final void onImageFailed() {
        // Failure must resume it too, or the pager fragment would keep waiting on the postponed
        // enter transition.
        this.holder.adapter.listener.getPagerFragment().startPostponedEnterTransition();
    }
}
