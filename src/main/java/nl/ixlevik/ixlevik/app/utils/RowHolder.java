/*
 * Plain field holder that groups a row's containers, its navigator item, its SortFilter type and a
 * selection flag, with no behavior of its own.
 */
package nl.ixlevik.ixlevik.app.utils;

import app.checkout.MainNavigator;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ListingConfig.SortFilter;

import android.view.ViewGroup;

public final class RowHolder {

    public ViewGroup container;

    public MainNavigator item;

    public ViewGroup secondaryContainer;

    public SortFilter type;

    public boolean selected;
}
