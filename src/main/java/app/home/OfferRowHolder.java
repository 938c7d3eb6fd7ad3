/*
 * Builds an offer row on the home screen: the text gets a fixed string resource in the regular
 * font, the ImageButton gets LevelIcons' emblem, and the RelativeLayout takes the store background
 * colour. A click anywhere on the row runs ClickHandler kind 4, which asks the HomeAdapter's
 * clickHandler to open search while the holder still has a position.
 */
package app.home;

import app.font.FontLoader;
import app.font.FontWeight;
import A0.p0_2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.content.LevelIcons;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class OfferRowHolder extends p0_2 {
    public final HomeAdapter adapter;

    public OfferRowHolder(HomeAdapter homeAdapter, View view) {
        super(view);
        this.adapter = homeAdapter;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(2131362741);
        ImageView imageView = (ImageButton) view.findViewById(2131362721);
        TextView textView = (TextView) view.findViewById(2131362731);
        view.findViewById(2131362723);
        textView.setText(ResourceStrings.getText(2131886703));
        imageView.setImageResource(LevelIcons.getLevelEmblem());
        relativeLayout.setBackgroundColor(StoreConfig.getBackgroundColor(relativeLayout.getContext()));
        textView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        view.setOnClickListener(new ClickHandler(4, this));
    }
}
