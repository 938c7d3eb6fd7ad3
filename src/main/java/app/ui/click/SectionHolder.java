/*
 * Holds a labelled row for OrderListAdapter. The label is the custom_select_dropdown_item_checkbox
 * view, set to semi-bold once when the holder is created.
 */
package app.ui.click;

import android.view.View;
import android.widget.TextView;

import app.font.FontLoader;
import app.font.FontWeight;
import nl.ixlevik.ixlevik.R;

public final class SectionHolder extends A0.p0_2 {
    public final OrderListAdapter adapter;
    public final TextView labelText;

    public SectionHolder(OrderListAdapter orderListAdapter, View view) {
        super(view);
        this.adapter = orderListAdapter;
        labelText = view.findViewById(R.id.custom_select_dropdown_item_checkbox);
        labelText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
    }
}
