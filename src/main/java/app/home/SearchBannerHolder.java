/*
 * Sets the search label's text and regular-weight typeface once at creation. The whole row, not
 * just the label, takes the tap.
 */
package app.home;

import A0.p0_2;

import app.font.FontLoader;
import app.font.FontWeight;
import app.ui.click.ItemClickListener;

import android.view.View;
import android.widget.TextView;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Home search bar row (SEARCH_6). A tap opens the search page through ItemClickListener kind 28.
 */
public final class SearchBannerHolder extends p0_2 {
    public final HomeAdapter adapter;

    public SearchBannerHolder(HomeAdapter homeAdapter, View view) {
        super(view);
        this.adapter = homeAdapter;
        TextView textView = (TextView) view.findViewById(R.id.search_text);
        textView.setText(ResourceStrings.getText(R.string.search));
        textView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        // Kind 28 marks the SEARCH_6 row for ItemClickListener, and SearchHeaderHolder passes 27
        // for its search rows.
        view.setOnClickListener(new ItemClickListener(this, 28));
    }
}
