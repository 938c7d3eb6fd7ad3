/*
 * Handles link outcomes for a ProductsListFragment through the LinkListener methods. A resolved
 * category opens a new ProductsListFragment in the hosting MainActivity. Unresolved text asks the
 * fragment for suggestions. External URLs are opened with AppNavigator. Internal URIs are parsed
 * into an Intent for the activity's dynamic-link handling. Each path except onUnresolved casts
 * fragment.host to MainActivity, so the fragment must be hosted by one.
 */
package app.checkout;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.filtercache.AppCache;
import app.content.AppNavigator;
import app.content.Toaster;
import app.model.catalog.CatalogData;
import app.widget.web.LinkListener;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.net.URISyntaxException;

public final class ProductNavigationListener implements LinkListener {
    public final ProductsListFragment fragment;

    public ProductNavigationListener(ProductsListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the product overview of the given category.
     */
    @Override
    public void onResolved(CatalogData.Category category) {
        MainActivity activity = (MainActivity) this.fragment.host;
        Bundle bundle = new Bundle();
        // The first entry of StoreConfig.getAvailableOverviewViews() is written both to the
        // activity and to the bundle, so the array must not be empty.
        bundle.putSerializable("productsPreviewType", activity.productsPreviewType = StoreConfig.getAvailableOverviewViews()[0]);
        String str = category.getSorting();
        // The activity fields and the bundle get the same sorting and loading type, so the
        // activity's state matches what the new fragment reads.
        activity.productsSortingType = str;
        bundle.putString("productsSortingType", str);
        activity.productsLoadingType = ProductListSource.BY_CATEGORY_ID;
        bundle.putSerializable("productsLoadingType", ProductListSource.BY_CATEGORY_ID);
        bundle.putSerializable("pageType", SearchMode.OVERVIEW);
        // A drawer id of -1 goes with the category id set on the next line.
        bundle.putLong("selectedNavDrawerId", -1L);
        bundle.putLong("selectedCategoryId", category.getId());
        // The filter cache is cleared before the new list fragment is built, so no filters carry
        // over from the previous list.
        AppCache.clearFilterCache();
        ProductsListFragment plf = new ProductsListFragment();
        plf.o0(bundle);
        activity.navigateTo(plf, null);
    }

    @Override
    public void onUnresolved(String text) {
        ProductsListFragment fragment = this.fragment;
        fragment.loadSuggestions(text);
    }

    @Override
    public void onExternal(String url) {
        MainActivity activity = (MainActivity) this.fragment.host;
        AppNavigator.openUrl(activity, url);
    }

    @Override
    public void onInternal(String uri) {
        MainActivity activity = (MainActivity) this.fragment.host;
        try {
            // Flag 1 is Intent.URI_INTENT_SCHEME, so the string is parsed as an intent: URI.
            Intent intent = Intent.parseUri(uri, 1);
            activity.handleDynamicLink(intent);
        } catch (URISyntaxException exception) {
            // A malformed URI is reported to Crashlytics, printed, and shown to the user as a
            // toast; the activity's link handler is not called.
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.printStackTrace();
            Toaster.make(activity, ResourceStrings.getText(2131886296)).show();
        }
    }
}
