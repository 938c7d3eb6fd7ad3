/*
 * Receives the loaded image for one ImageViewHolder and gives it to that holder's
 * SubsamplingScaleImageView; e leaves the view as it is.
 */
package app.ui.click;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class SubsamplingImageTarget extends g1.d_2 {
    public final ImageViewHolder imageHolder;

    public SubsamplingImageTarget(ImageViewHolder imageViewHolder, SubsamplingScaleImageView subsamplingScaleImageView) {
        super(subsamplingScaleImageView);
        this.imageHolder = imageViewHolder;
    }

    @Override
    public final void a(Object obj) {
        // The object is cast to Bitmap, so the request that feeds this target must produce
        // bitmaps; the bitmap is wrapped with ImageSource.cachedBitmap.
        this.imageHolder.imageView.setImage(ImageSource.cachedBitmap((Bitmap) obj));
    }

    @Override
    public final void e(Drawable drawable) {
    }
}
