/*
 * Holds a title row for MenuAdapter2. It finds the title view, sets an extra-bold font once, and
 * sends row clicks to MultiClickListener with code 14, where category rows use 13.
 */
package app.ui.click;

import nl.ixlevik.ixlevik.R;
import app.listeners.MultiClickListener;
import A0.p0_2;

import android.view.View;
import android.widget.TextView;

import app.font.FontLoader;
import app.font.FontWeight;

public final class TitleViewHolder extends p0_2 {

    public final MenuAdapter2 adapter;
    public final TextView titleView;

    public TitleViewHolder(MenuAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = itemView.findViewById(R.id.menuTitle);

        titleView.setTypeface(FontLoader.getTypeface(FontWeight.EXTRA_BOLD));
        itemView.setOnClickListener(new MultiClickListener(14, this));
    }
}
