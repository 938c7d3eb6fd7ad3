/*
 * Holds the label and address text views of one account address row and sets up a third text view
 * as an action link. The label and action text use the semi-bold weight and the address uses the
 * regular weight. The action view gets a MultiClickListener with code 1 and this holder.
 */
package app.ui.click;

import android.view.View;
import android.widget.TextView;

import A0.p0_2;

import app.font.FontLoader;
import app.font.FontWeight;

import app.listeners.MultiClickListener;

import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class CustomerViewHolder extends p0_2 {
    public final CustomerAdapter adapter;
    public final TextView addressText;
    public final TextView labelText;

    public CustomerViewHolder(CustomerAdapter customerAdapter, View view) {
        super(view);
        this.adapter = customerAdapter;
        this.labelText = (TextView) view.findViewById(2131361890);
        TextView actionText = (TextView) view.findViewById(2131362141);
        this.addressText = (TextView) view.findViewById(2131361889);
        // The action text is set once here, not in CustomerAdapter.i, so it is the same on every
        // row.
        actionText.setText(ResourceStrings.getText(2131886265));
        FontWeight fontWeight = FontWeight.SEMI_BOLD;
        this.labelText.setTypeface(FontLoader.getTypeface(fontWeight));
        actionText.setTypeface(FontLoader.getTypeface(fontWeight));
        this.addressText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        actionText.setOnClickListener(new MultiClickListener(1, this));
    }
}
