/*
 * Opens the filter and sort-by pages for a ProductsListFragment, passing the fragment's
 * productsPreviewType and pageType on to its host MainActivity. The filter page goes through
 * openFilter. The sort page starts SortByActivity for a result, carrying the activity's current
 * sorting type.
 */
package app.checkout;

import android.content.Intent;


import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.activity.SortByActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

public final class MainNavigator {
    public final ProductsListFragment owner;
    public MainNavigator(ProductsListFragment owner) { this.owner = owner; }
    public final void openFilterPage() {
        ProductsListFragment owner = this.owner;
        MainActivity host = owner.host;
        StartupConfig.ListingConfig.OverviewView productsPreviewType = owner.productsPreviewType;
        SearchMode pageType = owner.pageType;
        ((MainActivity) host).openFilter(productsPreviewType, pageType);
    }

    public final void openSortByPage() {
        ProductsListFragment owner = this.owner;
        MainActivity host = owner.host;
        StartupConfig.ListingConfig.OverviewView productsPreviewType = owner.productsPreviewType;
        SearchMode pageType = owner.pageType;
        MainActivity activity = (MainActivity) host;
        // The preview type is not put in the intent; it is kept on the activity instead, before
        // launching.
        activity.productsPreviewType = productsPreviewType;
        Intent intent = new Intent(activity, SortByActivity.class);
        intent.putExtra("selectedSortingType", activity.productsSortingType);
        intent.putExtra("pageType", pageType);
        // The result comes back to the activity with request code 2.
        activity.startActivityForResult(intent, 2);
    }
}
