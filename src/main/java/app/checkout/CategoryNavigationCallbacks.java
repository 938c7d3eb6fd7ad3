/*
 * Handles the four outcomes of resolving a link from the cart bottom sheet. A catalog category
 * opens a product list; an unresolved URL goes back to the sheet to load brand products; an
 * external URL is handed to AppNavigator.openUrl; an internal URL is parsed into an intent for the
 * activity. Each branch reaches the host MainActivity through the sheet's listener field.
 */
package app.checkout;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.URISyntaxException;

import app.content.AppNavigator;
import app.content.Toaster;
import app.filtercache.AppCache;
import app.model.catalog.CatalogData;
import app.widget.web.LinkListener;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class CategoryNavigationCallbacks implements LinkListener {
    public final CartBottomSheet owner;
    
    public CategoryNavigationCallbacks(CartBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onResolved(CatalogData.Category category) {
	    // Preview, sorting and loading type are set on the activity and also copied into the new
	    // fragment's arguments, so the two agree. The first configured overview view is used as
	    // the preview.
	    MainActivity activity = (MainActivity) owner.listener;
	    Bundle args = new Bundle();
	    activity.productsPreviewType = StoreConfig.getAvailableOverviewViews()[0];
	    args.putSerializable("productsPreviewType", activity.productsPreviewType);
	    activity.productsSortingType = category.getSorting();
	    args.putString("productsSortingType", activity.productsSortingType);
	    activity.productsLoadingType = ProductListSource.BY_CATEGORY_ID;
	    args.putSerializable("productsLoadingType", activity.productsLoadingType);
	    args.putSerializable("pageType", SearchMode.OVERVIEW);
	    args.putLong("selectedNavDrawerId", -1L);
	    args.putLong("selectedCategoryId", category.getId());
	    AppCache.clearFilterCache();
	    ProductsListFragment fragment = new ProductsListFragment();
	    fragment.setArguments(args);
	    activity.navigateTo(fragment, null);
    }

    @Override
    public final void onUnresolved(String url) {
        owner.loadBrandProducts(url);
    }

    @Override
    public final void onExternal(String url) {
        MainActivity activity = (MainActivity) owner.listener;
        AppNavigator.openUrl(activity, url);
    }

    @Override
    public final void onInternal(String url) {
        MainActivity activity = (MainActivity) owner.listener;
        try {
           // Flag 1 is Intent.URI_INTENT_SCHEME, so the string is read as an intent URI. A
           // malformed URI is recorded and reported with a toast, and no navigation happens.
           Intent intent = Intent.parseUri(url, 1);
           activity.handleDynamicLink(intent);
        } catch (URISyntaxException e) {
           FirebaseCrashlytics.getInstance().recordException(e);
           e.printStackTrace();
           Toaster.make(activity, ResourceStrings.getText(R.string.error_url_not_found)).show();
        }
    }
}
