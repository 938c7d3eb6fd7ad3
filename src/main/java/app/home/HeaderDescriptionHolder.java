package app.home;

import A0.p0_2;

import app.ui.click.ItemClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.widget.LayoutedTextView;

/**
 * Home header row with an optional icon and up to two lines of text (the left, centre, divider
 * and plain header styles). A tap opens the header's link through ItemClickListener kind 22.
 */
public final class HeaderDescriptionHolder extends p0_2 {
    public final HomeAdapter adapter;
    public final LinearLayout rootLayout;
    public final LinearLayout textContainer;
    public final View dividerView;
    public final ImageView imageView;
    public final View accentView;
    public final LayoutedTextView text1View;
    public final LayoutedTextView text2View;

    public HeaderDescriptionHolder(HomeAdapter homeAdapter, View view) {
        super(view);
        this.adapter = homeAdapter;
        // All views are looked up once here and reused on every bind.
        this.rootLayout = (LinearLayout) view.findViewById(R.id.root_layout);
        this.textContainer = (LinearLayout) view.findViewById(R.id.text_container);
        this.dividerView = view.findViewById(R.id.divider);
        this.imageView = (ImageView) view.findViewById(R.id.image_view);
        this.accentView = view.findViewById(R.id.accent_view);
        this.text1View = (LayoutedTextView) view.findViewById(R.id.text1_view);
        this.text2View = (LayoutedTextView) view.findViewById(R.id.text2_view);
        // The whole row is the tap target. Kind 22 is shared by every header style this holder
        // serves, so ItemClickListener must handle them alike.
        view.setOnClickListener(new ItemClickListener(this, 22));
    }
}
