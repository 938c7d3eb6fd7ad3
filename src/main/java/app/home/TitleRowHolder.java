/*
 * Builds a title row: a fixed string in the regular font beside LevelIcons' emblem, on the store
 * background colour. A click on the row runs ClickHandler kind 1, which calls openSearch on the
 * HomeAdapter's clickHandler unless the holder has lost its position (-1).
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

public final class TitleRowHolder extends p0_2 {
    /**
     * Owning adapter, read by ClickHandler to reach its clickHandler.
     */
    public final HomeAdapter adapter;

    public TitleRowHolder(HomeAdapter homeAdapter, View view) {
        super(view);
        this.adapter = homeAdapter;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(2131362738);
        TextView textView = (TextView) view.findViewById(2131362729);
        ImageView imageView = (ImageButton) view.findViewById(2131362718);
        textView.setText(ResourceStrings.getText(2131886321));
        imageView.setImageResource(LevelIcons.getLevelEmblem());
        relativeLayout.setBackgroundColor(StoreConfig.getBackgroundColor(relativeLayout.getContext()));
        textView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        view.setOnClickListener(new ClickHandler(1, this));
    }
}
