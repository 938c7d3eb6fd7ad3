/*
 * Holds one row view for a FilterListAdapter, keeping references to its root layout and its title,
 * which gets the semi-bold typeface at construction.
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

public final class CategoryViewHolder4 extends p0_2 {

    public final FilterListAdapter adapter;
    public final LinearLayout container;
    public final TextView titleText;

    public CategoryViewHolder4(FilterListAdapter filterListAdapter, View view) {
        super(view);
        this.adapter = filterListAdapter;
        this.container = (LinearLayout) view.findViewById(R.id.pager_list_item_root);
        this.titleText = (TextView) view.findViewById(R.id.product_name);
        this.titleText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        // The whole row is clickable and reports through a MultiClickListener created with code 9
        // and this holder.
        view.setOnClickListener(new MultiClickListener(9, this));
    }
}
