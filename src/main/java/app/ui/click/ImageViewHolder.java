/*
 * Holds the SubsamplingScaleImageView of one image item and the ImageAdapter that made it; the
 * adapter's binding and SubsamplingImageTarget reach the view through this holder.
 */
package app.ui.click;

import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class ImageViewHolder extends A0.p0_2 {
    public final ImageAdapter adapter;
    public final SubsamplingScaleImageView imageView;

    public ImageViewHolder(ImageAdapter imageAdapter, View view) {
        super(view);
        this.adapter = imageAdapter;
        this.imageView = (SubsamplingScaleImageView) view.findViewById(2131362629);
    }
}
