package app.home;

import A0.p0_2;

import app.ui.click.ItemClickListener;

import android.view.View;
import android.widget.TextView;

import nl.ixlevik.ixlevik.R;

/**
 * Home header row of style HEADER_35: one line of light text. A tap opens the header's link
 * through ItemClickListener kind 25.
 */
public final class HeaderCaptionHolder extends p0_2 {
    public final HomeAdapter adapter;
    public final View dividerView;
    public final TextView textView;

    public HeaderCaptionHolder(HomeAdapter homeAdapter, View view) {
        super(view);
        this.adapter = homeAdapter;
        this.dividerView = view.findViewById(R.id.divider);
        // The layout's single line of text uses the text1_view id.
        this.textView = (TextView) view.findViewById(R.id.text1_view);
        // Kind 25 must match this holder in ItemClickListener; the whole row is the tap target.
        view.setOnClickListener(new ItemClickListener(this, 25));
    }
}
