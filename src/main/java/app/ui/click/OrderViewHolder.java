/*
 * Holds the total and order-number text views of one order row for OrderListAdapter. The
 * constructor sets a fixed image on one button, uses semi-bold for the total and regular for the
 * number, and makes the whole row clickable through a MultiClickListener with code 15 and this
 * holder.
 */
package app.ui.click;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import A0.p0_2;

import app.font.FontLoader;
import app.font.FontWeight;

import app.listeners.MultiClickListener;

public final class OrderViewHolder extends p0_2 {
    public final OrderListAdapter adapter;

    public final TextView totalText;

    public final TextView orderNumberText;

    public OrderViewHolder(OrderListAdapter orderListAdapter, View view) {
        super(view);
        this.adapter = orderListAdapter;
        this.totalText = (TextView) view.findViewById(2131362930);
        this.orderNumberText = (TextView) view.findViewById(2131362562);
        ((ImageButton) view.findViewById(2131362510)).setImageResource(2131232085);
        this.totalText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.orderNumberText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        view.setOnClickListener(new MultiClickListener(15, this));
    }
}
