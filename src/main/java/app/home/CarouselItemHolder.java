/*
 * Holds one carousel item: it passes its adapter to BaseRowHolder, keeps it as blockAdapter, and
 * sends clicks on the whole item to ItemClickListener code 11.
 */
package app.home;

import app.ui.click.ItemClickListener;

import android.view.View;

public final class CarouselItemHolder extends BaseRowHolder {
    public final HomeBlockAdapter blockAdapter;

    public CarouselItemHolder(HomeBlockAdapter homeBlockAdapter, View view) {
        super(homeBlockAdapter, view);
        this.blockAdapter = homeBlockAdapter;
        view.setOnClickListener(new ItemClickListener(this, 11));
    }
}
