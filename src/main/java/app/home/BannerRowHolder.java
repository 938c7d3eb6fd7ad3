/*
 * Sets up a home banner row: the ImageButton gets LevelIcons' emblem, the RelativeLayout takes the
 * store background colour, and the whole row is clickable through ClickHandler kind 2, which asks
 * the owning HomeAdapter's clickHandler to open search.
 */
package app.home;

import A0.p0_2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.content.LevelIcons;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public final class BannerRowHolder extends p0_2 {
    public final HomeAdapter adapter;

    public BannerRowHolder(HomeAdapter homeAdapter, View view) {
        super(view);
        this.adapter = homeAdapter;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(2131362739);
        ImageView imageView = (ImageButton) view.findViewById(2131362719);
        imageView.setImageResource(LevelIcons.getLevelEmblem());
        relativeLayout.setBackgroundColor(StoreConfig.getBackgroundColor(relativeLayout.getContext()));
        view.setOnClickListener(new ClickHandler(2, this));
    }
}
