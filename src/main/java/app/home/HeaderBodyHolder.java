package app.home;

import A0.p0_2;

import app.ui.click.ItemClickListener;

import android.view.View;
import android.widget.TextView;

import nl.ixlevik.ixlevik.R;

/**
 * Home header row of style HEADER_33: two lines of text. A tap opens the header's link through
 * ItemClickListener kind 24.
 */
public final class HeaderBodyHolder extends p0_2 {
    public final HomeAdapter adapter;
    public final View dividerView;
    public final TextView text1View;
    public final TextView text2View;

    public HeaderBodyHolder(HomeAdapter homeAdapter, View view) {
        super(view);
        this.adapter = homeAdapter;
        this.dividerView = view.findViewById(R.id.divider);
        this.text1View = (TextView) view.findViewById(R.id.text1_view);
        this.text2View = (TextView) view.findViewById(R.id.text2_view);
        // The kind number selects the handler in ItemClickListener, so it must stay 24 for this
        // holder.
        view.setOnClickListener(new ItemClickListener(this, 24));
    }
}
