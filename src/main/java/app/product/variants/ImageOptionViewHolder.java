/*
 * Holds the views for one image option cell and keeps its OptionAdapter so binding can read that
 * adapter's options. The constructor looks up the container and image and constrains the image to
 * a 1:1 height ratio inside the container, which keeps cells square whatever the image's shape.
 * Clicks anywhere on the cell go to a ClickHandler created with code 7 and this holder.
 */
package app.product.variants;

import A0.p0_2;

import app.home.ClickHandler;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import nl.ixlevik.ixlevik.R;

public final class ImageOptionViewHolder extends p0_2 {

    public final ConstraintLayout container;
    public final OptionAdapter adapter;
    public final ImageView image;

    public ImageOptionViewHolder(OptionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.container = (ConstraintLayout) view.findViewById(R.id.imageOptionContainer);
        this.image = (ImageView) view.findViewById(R.id.imageOption);
        // Keep the option image square
        C.n_2 constraintSet = new C.n_2();
        ConstraintLayout container = this.container;
        constraintSet.c(container);
        constraintSet.l(R.id.imageOption, "H, 1:1");
        container = this.container;
        constraintSet.a(container);
        view.setOnClickListener(new ClickHandler(7, this));
    }
}
