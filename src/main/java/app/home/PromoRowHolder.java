/*
 * Builds a promo row whose text takes a fixed string in semi-bold, unlike the regular font of the
 * sibling rows, over the store background colour. A row click runs ClickHandler kind 0, which
 * opens search through the HomeAdapter's clickHandler.
 */
package app.home;

import app.font.FontLoader;
import app.font.FontWeight;
import A0.p0_2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class PromoRowHolder extends p0_2 {
    public final HomeAdapter adapter;

    public PromoRowHolder(HomeAdapter homeAdapter, View view) {
        super(view);
        this.adapter = homeAdapter;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(2131362737);
        view.findViewById(2131362722);
        TextView textView = (TextView) view.findViewById(2131362728);
        textView.setText(ResourceStrings.getText(2131886700));
        relativeLayout.setBackgroundColor(StoreConfig.getBackgroundColor(relativeLayout.getContext()));
        textView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        view.setOnClickListener(new ClickHandler(0, this));
    }
}
