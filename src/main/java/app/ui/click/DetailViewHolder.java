/*
 * Holds the name and value text views of one specification row for DetailAdapter, with the name in
 * the regular weight and the value in semi-bold.
 */
package app.ui.click;

import android.view.View;
import android.widget.TextView;

import A0.p0_2;

import app.font.FontLoader;
import app.font.FontWeight;

public final class DetailViewHolder extends p0_2 {
    public final DetailAdapter adapter;

    public final TextView nameText;

    public final TextView valueText;

    public DetailViewHolder(DetailAdapter detailAdapter, View view) {
        super(view);
        this.adapter = detailAdapter;
        this.nameText = (TextView) view.findViewById(2131362491);
        this.valueText = (TextView) view.findViewById(2131362953);
        this.nameText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.valueText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
    }
}
