/*
 * Holds a footer row for HomeAdapter with a title and a "show all" button. The button gets its
 * label and regular typeface once at construction.
 */
package app.home;

import A0.p0_2;

import app.ui.click.ItemClickListener;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.font.FontLoader;
import app.font.FontWeight;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class FooterHolder extends p0_2 {

    public final HomeAdapter owner;
    public final TextView title;
    public final TextView button;

    public FooterHolder(HomeAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;

        var root = (RelativeLayout) itemView.findViewById(R.id.linearContainer);
        this.title = (TextView) itemView.findViewById(R.id.title);
        this.button = (TextView) itemView.findViewById(R.id.button);

        // The button label comes from ResourceStrings, not straight from string resources.
        this.button.setText(ResourceStrings.getText(R.string.show_all));
        this.button.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        // Code 20 marks footer clicks; the block holders use 18 and 19.
        this.button.setOnClickListener(new ItemClickListener(this, 20));
    }
}
