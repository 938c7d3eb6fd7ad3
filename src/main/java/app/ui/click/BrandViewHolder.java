/*
 * Holds one row of a FilterListAdapter list: it looks up the row's root layout and title text once
 * and sets the title to the semi-bold typeface.
 */
package app.ui.click;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.font.FontLoader;
import app.font.FontWeight;
import app.listeners.MultiClickListener;
import A0.p0_2;

import nl.ixlevik.ixlevik.R;

public final class BrandViewHolder extends p0_2 {

    public final FilterListAdapter adapter;
    public final LinearLayout container;
    public final TextView titleText;

    public BrandViewHolder(FilterListAdapter filterListAdapter, View view) {
        super(view);
        this.adapter = filterListAdapter;
        this.container = (LinearLayout) view.findViewById(R.id.pager_list_item_root);
        this.titleText = (TextView) view.findViewById(R.id.product_name);
        this.titleText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        // Taps anywhere on the row go to a MultiClickListener built with code 10 and this holder.
        view.setOnClickListener(new MultiClickListener(10, this));
    }
}
