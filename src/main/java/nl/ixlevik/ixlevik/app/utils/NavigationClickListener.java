/*
 * Handles taps on the navigation actions of a StartupSectionView, with the type given at
 * construction choosing what happens. Each action reaches a fragment through a different listener
 * on the view, then calls the MainActivity that hosts it: to show search, to start the sorting
 * screen for a result, or to open the filter.
 */
package nl.ixlevik.ixlevik.app.utils;

import app.checkout.ProductsListFragment;
import app.checkout.SearchFragment;

import android.content.Intent;
import android.view.View;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.activity.SortByActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final StartupSectionView host;
    public final int type;

    public NavigationClickListener(StartupSectionView view, int type) {
        this.type = type;
        this.host = view;
    }

    @Override
    public final void onClick(View view) {
        // 0 opens search, 1 opens sorting, anything else opens the filter
        switch (this.type) {
            case 0:
                // The fragment's host is cast to MainActivity, and the search fragment gets the
                // store's EAN search setting.
                MainActivity mainActivity = (MainActivity) this.host.mainListener.fragment.host;
                mainActivity.navigateTo(SearchFragment.newInstance(StoreConfig.isEanSearchEnabled()), null);
                return;
            case 1:
                ProductsListFragment fragment = this.host.firstActionListener.fragment;
                MainActivity activity = (MainActivity) fragment.host;
                // The preview type is copied onto the activity before launch, and the intent
                // carries the current sorting type and page type.
                activity.sortProductsPreviewType = fragment.productsPreviewType;
                Intent intent = new Intent(activity, SortByActivity.class);
                intent.putExtra("selectedSortingType", activity.selectedSortingType);
                intent.putExtra("pageType", fragment.pageType);
                // The sorting result comes back to the activity's onActivityResult with request
                // code 2.
                activity.startActivityForResult(intent, 2);
                return;
            default:
                ProductsListFragment fragment2 = this.host.secondActionListener.fragment;
                ((MainActivity) fragment2.host).openFilter(fragment2.productsPreviewType, fragment2.pageType);
                return;
        }
    }
}
