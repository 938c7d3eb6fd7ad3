/*
 * Holds the views of one address row, keeping the address text and select button that
 * AddressAdapter.i fills in. The constructor finds the views by id, sets the ribbon icon on one
 * button and the regular weight on the address text, and wires two AddressClickListeners: action 0
 * on the edit area and action 1 on the select area.
 */
package app.ui.click;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import A0.p0_2;

import app.content.LevelIcons;

import app.font.FontLoader;
import app.font.FontWeight;

public final class AddressViewHolder extends p0_2 {
    public final AddressAdapter adapter;

    public final TextView addressText;

    public final ImageButton selectButton;

    public AddressViewHolder(AddressAdapter addressAdapter, View view) {
        super(view);
        this.adapter = addressAdapter;
        this.addressText = (TextView) view.findViewById(2131361889);
        LinearLayout selectLayout = (LinearLayout) view.findViewById(2131361977);
        this.selectButton = (ImageButton) view.findViewById(2131361979);
        LinearLayout editLayout = (LinearLayout) view.findViewById(2131362134);
        ((ImageButton) view.findViewById(2131362136)).setImageResource(LevelIcons.getLevelRibbon());
        this.addressText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        // Each listener gets this holder so that, when clicked, it can reach adapter and the row's
        // item.
        editLayout.setOnClickListener(new AddressClickListener(this, 0));
        selectLayout.setOnClickListener(new AddressClickListener(this, 1));
    }
}
