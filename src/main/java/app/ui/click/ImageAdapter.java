/*
 * Shows a product's images one per item, loading each image URL through Glide into a
 * SubsamplingScaleImageView by way of SubsamplingImageTarget. Each item view is forced to fill its
 * parent. p passes the holder's image view to the Glide manager for its context.
 */
package app.ui.click;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import app.model.catalog.Product2;

import java.util.ArrayList;

public final class ImageAdapter extends A0.M_2 {
    public ArrayList images;

    @Override
    public final int a() {
        ArrayList arrayList = this.images;
        // A null images list gives zero items.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final void i(A0.p0_2 viewHolder, int i) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        ImageAdapter imageAdapter = imageViewHolder.adapter;
        SubsamplingScaleImageView subsamplingScaleImageView = imageViewHolder.imageView;
        com.bumptech.glide.k_2 request = com.bumptech.glide.c_2.c(subsamplingScaleImageView.getContext()).m().U(((Product2.ProductImage) imageAdapter.images.get(i)).getImgUrl()).M_3(((f1.f_2) ((f1.f_2) new f1.f_2().l()).h()).g(P0.l_2.b));
        // SubsamplingImageTarget casts what it receives to Bitmap, so this request must deliver
        // bitmaps, not drawables.
        request.Q(new SubsamplingImageTarget(imageViewHolder, subsamplingScaleImageView), request);
    }

    @Override
    public final A0.p0_2 k(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(2131558547, viewGroup, false);
        // Both -1 values are MATCH_PARENT; they replace the params from inflation so each image
        // view fills its parent.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new ImageViewHolder(this, itemView);
    }

    @Override
    public final void p(A0.p0_2 viewHolder) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        com.bumptech.glide.c_2.c(imageViewHolder.imageView.getContext()).p(imageViewHolder.imageView);
    }
}
