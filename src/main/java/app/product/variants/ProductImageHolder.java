/*
 * Holds one slide image whose background takes the store's background color and whose clicks go to
 * a ClickHandler. ProductImageListener goes through its adapter's listener to reach the pager
 * fragment.
 */
package app.product.variants;

import A0.p0_2;

import app.home.ClickHandler;

import android.view.View;
import android.widget.ImageView;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public final class ProductImageHolder extends p0_2 {
    public final ImageView image;
    public final OptionsAnimatorFactory adapter;

    public ProductImageHolder(OptionsAnimatorFactory adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.image = (ImageView) view.findViewById(R.id.slide_image_view);
        this.image.setBackgroundColor(StoreConfig.getBackgroundColor(this.image.getContext()));
        this.image.setOnClickListener(new ClickHandler(8, this));
    }
}
