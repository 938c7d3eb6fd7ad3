/*
 * Routes link outcomes from a page fragment's web content into app navigation. A resolved catalog
 * category opens a new product list, an unresolved link reloads in the host page, and an external
 * link goes to AppNavigator.openUrl. An internal link is parsed as an intent URI and handed to the
 * activity's dynamic-link handling. Every callback casts host.listener to MainActivity, so the
 * host must be attached to that activity.
 */
package app.checkout;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.content.AppNavigator;
import app.content.Toaster;
import app.filtercache.AppCache;
import app.model.catalog.CatalogData;
import app.widget.web.LinkListener;

import java.net.URISyntaxException;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class CategoryActionHandler implements LinkListener {

  public final PageFragment host;

  public CategoryActionHandler(PageFragment host) {
    this.host = host;
  }

  @Override
  public final void onResolved(CatalogData.Category category) {
    final MainActivity activity = (MainActivity) host.listener;
    final Bundle findDataRequest = new Bundle();
    // Each assignment expression also stores the value on the activity, so the activity's fields
    // and the list fragment's arguments start from the same preview, sorting and loading types.
    findDataRequest.putSerializable(
        "productsPreviewType",
        activity.productsPreviewType = StoreConfig.getAvailableOverviewViews()[0]);
    findDataRequest.putString(
        "productsSortingType", activity.productsSortingType = category.getSorting());
    findDataRequest.putSerializable(
        "productsLoadingType", activity.productsLoadingType = ProductListSource.BY_CATEGORY_ID);
    findDataRequest.putSerializable("pageType", SearchMode.OVERVIEW);
    findDataRequest.putLong("selectedNavDrawerId", -1L);
    findDataRequest.putLong("selectedCategoryId", category.getId());
    // The filter cache is cleared before the new list is built, so filters chosen for an earlier
    // listing are not carried into this category.
    AppCache.clearFilterCache();
    final ProductsListFragment listFragment = new ProductsListFragment();
    listFragment.setArguments(findDataRequest);
    activity.navigateTo(listFragment, null);
  }

  @Override
  public final void onUnresolved(String url) {
    host.loadPageByUrl(url);
  }

  @Override
  public final void onExternal(String url) {
    AppNavigator.openUrl(((MainActivity) host.listener), url);
  }

  @Override
  public final void onInternal(String url) {
    final MainActivity activity = (MainActivity) host.listener;
    try {
      // Flag 1 is Intent.URI_INTENT_SCHEME, so the string is read as an intent: URI.
      activity.handleDynamicLink(Intent.parseUri(url, 1));
      return;
    } catch (URISyntaxException ex) {
      // A malformed URI does not navigate; it is recorded, printed and reported to the user with a
      // toast.
      FirebaseCrashlytics.getInstance().recordException(ex);
      ex.printStackTrace();
      Toaster.make(activity, ResourceStrings.getText(2131886296)).show();
    }
  }
}
