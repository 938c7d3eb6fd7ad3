/*
 * Forwards a header page link selected on a ProductFragment6 to MainActivity.handleLink; the
 * fragment's callback must be a MainActivity.
 */
package app.product;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.AppStyleSettings.PageLink;
import nl.ixlevik.ixlevik.app.utils.OnHeaderTypeSelectedListener;

public final class ProductCartCallback implements OnHeaderTypeSelectedListener {

    public final ProductFragment6 host;

    public ProductCartCallback(final ProductFragment6 host) {
        this.host = host;
    }

    @Override
    public void onSelected(final PageLink page) {
        ((MainActivity) this.host.callback).handleLink(page);
    }
}
