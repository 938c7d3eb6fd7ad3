/*
 * Holds the label and container of one SortFilterAdapter row, gives the label the regular
 * typeface, and sends taps on the whole row to ItemClickListener with action 2. Category rows use
 * action 1 and overview wishlist buttons use action 0.
 */
package app.ui.click;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.font.FontLoader;
import app.font.FontWeight;

public final class LinkViewHolder extends A0.p0_2 {
    public final SortFilterAdapter adapter;
    public final LinearLayout container;
    public final TextView labelView;

    public LinkViewHolder(SortFilterAdapter sortFilterAdapter, View view) {
        super(view);
        this.adapter = sortFilterAdapter;
        this.container = (LinearLayout) view.findViewById(2131362912);
        this.labelView = (TextView) view.findViewById(2131362910);
        this.labelView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        view.setOnClickListener(new ItemClickListener(this, 2));
    }
}
