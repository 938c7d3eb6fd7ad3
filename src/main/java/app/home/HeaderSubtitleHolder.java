package app.home;

import A0.p0_2;

import app.ui.click.ItemClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nl.ixlevik.ixlevik.R;

/**
 * Home header row of style HEADER_32: an icon beside one line of text. A tap opens the header's
 * link through ItemClickListener kind 23.
 */
public final class HeaderSubtitleHolder extends p0_2 {
    public final HomeAdapter adapter;
    public final View dividerView;
    public final ImageView imageView;
    public final View accentView;
    public final TextView textView;

    public HeaderSubtitleHolder(HomeAdapter homeAdapter, View view) {
        super(view);
        this.adapter = homeAdapter;
        this.dividerView = view.findViewById(R.id.divider);
        this.imageView = (ImageView) view.findViewById(R.id.image_view);
        // The accent view is found once here and reused on every bind.
        this.accentView = view.findViewById(R.id.accent_view);
        this.textView = (TextView) view.findViewById(R.id.text1_view);
        // Kind 23 must match this holder in ItemClickListener; a tap anywhere on the row opens the
        // link.
        view.setOnClickListener(new ItemClickListener(this, 23));
    }
}
