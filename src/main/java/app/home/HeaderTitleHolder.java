package app.home;

import A0.p0_2;

import app.ui.click.ItemClickListener;

import android.view.View;
import android.widget.ImageView;

import nl.ixlevik.ixlevik.R;

/**
 * Home header row of style HEADER_IMAGE_1: a full-width image. A tap opens the header's link
 * through ItemClickListener kind 21.
 */
public final class HeaderTitleHolder extends p0_2 {
    public final HomeAdapter adapter;
    public final View divider;
    public final ImageView imageView;

    public HeaderTitleHolder(HomeAdapter homeAdapter, View view) {
        super(view);
        this.adapter = homeAdapter;
        this.divider = view.findViewById(R.id.divider);
        this.imageView = (ImageView) view.findViewById(R.id.image_view);
        // Kind 21 must match this holder in ItemClickListener; a tap anywhere on the image opens
        // the link.
        view.setOnClickListener(new ItemClickListener(this, 21));
    }
}
