/*
 * Builds a product row on the home screen from a fixed string, the regular font and the store
 * background colour. A click on the row runs ClickHandler kind 3, which opens search through the
 * HomeAdapter's clickHandler.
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

public final class ProductRowHolder extends p0_2 {
    public final HomeAdapter adapter;

    public ProductRowHolder(HomeAdapter homeAdapter, View view) {
        super(view);
        this.adapter = homeAdapter;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(2131362740);
        ImageView imageView = (ImageButton) view.findViewById(2131362720);
        TextView textView = (TextView) view.findViewById(2131362730);
        ImageView tagButton = (ImageButton) view.findViewById(2131362724);
        ImageView tintButton = (ImageButton) view.findViewById(2131362714);
        textView.setText(ResourceStrings.getText(2131886703));
        imageView.setImageResource(LevelIcons.getLevelEmblem());
        // Tag and tint icons are loaded from LevelIcons but then hidden (8, gone), so only the
        // emblem shows.
        tagButton.setImageResource(LevelIcons.getLevelTag());
        tintButton.setImageResource(LevelIcons.getLevelTint());
        relativeLayout.setBackgroundColor(StoreConfig.getBackgroundColor(relativeLayout.getContext()));
        textView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        tagButton.setVisibility(8);
        tintButton.setVisibility(8);
        // The listener sits on the whole row, not on the individual buttons.
        view.setOnClickListener(new ClickHandler(3, this));
    }
}
