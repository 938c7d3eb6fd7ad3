/*
 * Holds the recently viewed row's views and sets its title, button text, button typeface and click
 * handler once at creation, so a bind only has to fill the list. The owning HomeAdapter is kept on
 * the holder, and PositionScrollListener kind 1 saves this row's scroll state in its
 * savedScrollStates.
 */
package app.home;

import A0.p0_2;

import app.font.FontLoader;
import app.font.FontWeight;
import app.product.variants.ProductAdapter;
import app.ui.click.ItemClickListener;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Recently viewed products row. Its see-more button opens all of them through ItemClickListener
 * kind 26; the adapter is built on each bind.
 */
public final class ProductsSectionHolder extends p0_2 {
    public final HomeAdapter owner;
    public final View container;
    public final TextView titleView;
    public final TextView button;
    public final RecyclerView recyclerView;
    /**
     * Not final because each bind replaces it, so it stays null until the first bind.
     */
    public ProductAdapter adapter;

    public ProductsSectionHolder(HomeAdapter owner, View view) {
        super(view);
        this.owner = owner;
        this.container = view.findViewById(R.id.container);
        this.titleView = (TextView) view.findViewById(R.id.title_view);
        this.button = (TextView) view.findViewById(R.id.button);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The title is looked up through ResourceStrings by a numeric resource id.
        this.titleView.setText(ResourceStrings.getText(2131886685));
        this.button.setText(ResourceStrings.getText(R.string.show_all));
        this.button.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.button.setOnClickListener(new ItemClickListener(this, 26));
    }
}
