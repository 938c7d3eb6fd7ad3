/*
 * Holds the footer row of OptionAdapter. It looks up the footer container and text, sets the text
 * semi-bold, and sends clicks on the whole row to ItemClickListener with code 5.
 */
package app.ui.click;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.font.FontLoader;
import app.font.FontWeight;
import nl.ixlevik.ixlevik.R;

public final class FooterHolder extends A0.p0_2 {
    public final OptionAdapter adapter;
    public final LinearLayout container;
    public final TextView actionText;

    public FooterHolder(OptionAdapter optionAdapter, View view) {
        super(view);
        this.adapter = optionAdapter;
        this.container = view.findViewById(R.id.product_option_footer_container);
        this.actionText = view.findViewById(R.id.product_option_footer_txt);
        this.actionText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        view.setOnClickListener(new ItemClickListener(this, 5));
    }
}
