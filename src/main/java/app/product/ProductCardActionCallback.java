/*
 * Routes links tapped in a ProductFragment description. Internal intent URIs, external URLs and
 * resolved categories go to the hosting MainActivity, and unresolved queries make the fragment
 * load a product by URL; host.callback must be a MainActivity.
 */
package app.product;

import app.model.catalog.CatalogData;
import app.content.AppNavigator;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import app.widget.web.LinkListener;

public final class ProductCardActionCallback implements LinkListener {

    public final ProductFragment host;

    public ProductCardActionCallback(final ProductFragment host) {
        this.host = host;
    }

    @Override
    public void onInternal(final String link) {
        ((MainActivity) this.host.callback).openIntentUri(link);
    }

    @Override
    public void onExternal(final String link) {
        final MainActivity mainActivity = (MainActivity) this.host.callback;
        AppNavigator.openUrl(mainActivity, link);
    }

    @Override
    public void onResolved(final CatalogData.Category category) {
        ((MainActivity) this.host.callback).openCategory(category);
    }

    @Override
    public void onUnresolved(final String query) {
        // Text that resolves to no category is treated as a product URL.
        this.host.loadProductByUrl(query);
    }

}
