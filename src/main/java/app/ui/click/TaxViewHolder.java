/*
 * Holds one tax row's views: the rate goes in tax_subtitle_text in the regular font, and the
 * amount in tax_status_text in semi-bold.
 */
package app.ui.click;

import android.view.View;
import android.widget.TextView;

import app.font.FontLoader;
import app.font.FontWeight;

import nl.ixlevik.ixlevik.R;

public final class TaxViewHolder extends A0.p0_2 {
    public final TaxAdapter adapter;
    public final TextView amountText;
    public final TextView rateText;

    public TaxViewHolder(TaxAdapter taxAdapter, View view) {
        super(view);
        this.adapter = taxAdapter;
        this.rateText = (TextView) view.findViewById(R.id.tax_subtitle_text);
        this.amountText = (TextView) view.findViewById(R.id.tax_status_text);
        this.rateText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.amountText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
    }
}
