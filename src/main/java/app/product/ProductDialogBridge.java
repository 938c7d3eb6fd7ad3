/*
 * Routes link results from a LinkListener. A resolved category opens in MainActivity, and an
 * unresolved URL goes back to the fragment's requestLoad. An external URL opens through
 * AppNavigator, and an internal one opens as an intent URI. Every path except the unresolved one
 * casts fragment.callback to MainActivity.
 */
package app.product;

import app.content.AppNavigator;
import app.model.catalog.CatalogData;
import app.widget.web.LinkListener;

import nl.ixlevik.ixlevik.app.activity.MainActivity;

public final class ProductDialogBridge implements LinkListener {

    public final ProductFragment5 fragment;

    public ProductDialogBridge(ProductFragment5 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResolved(CatalogData.Category category) {
        ((MainActivity) fragment.callback).openCategory(category);
    }

    @Override
    public final void onUnresolved(String url) {
        fragment.requestLoad(url);
    }

    @Override
    public final void onExternal(String url) {
        MainActivity activity = (MainActivity) fragment.callback;
        AppNavigator.openUrl(activity, url);
    }

    @Override
    public final void onInternal(String url) {
        ((MainActivity) fragment.callback).openIntentUri(url);
    }
}
