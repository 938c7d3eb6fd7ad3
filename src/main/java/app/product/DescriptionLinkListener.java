/*
 * LinkListener's four outcomes are handed on: category, external and internal links go to the
 * fragment's callback, which must be a MainActivity or the cast throws, and an unresolved link
 * stays in the fragment.
 */
package app.product;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import app.content.AppNavigator;
import app.model.catalog.CatalogData;
import app.widget.web.LinkListener;

/**
 * Routes the links of ProductFragment2's description to the hosting MainActivity or back into the
 * fragment.
 */
public final class DescriptionLinkListener implements LinkListener {
    public final ProductFragment2 fragment;

    public DescriptionLinkListener(ProductFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResolved(CatalogData.Category category) {
        ((MainActivity) fragment.callback).openCategory(category);
    }

    @Override
    public final void onUnresolved(String url) {
        // The unresolved URL goes unchanged to the fragment's EAN lookup.
        fragment.fetchProductByEan(url);
    }

    @Override
    public final void onExternal(String url) {
        MainActivity activity = (MainActivity) fragment.callback;
        // AppNavigator opens it with the activity as the context.
        AppNavigator.openUrl(activity, url);
    }

    @Override
    public final void onInternal(String url) {
        ((MainActivity) fragment.callback).openIntentUri(url);
    }
}
