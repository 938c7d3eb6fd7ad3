/*
 * Forwards a page link chosen in a header to MainActivity.handleLink by casting the fragment's
 * callback. A callback that is not a MainActivity throws ClassCastException when a link is
 * selected.
 */
package app.product;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.AppStyleSettings;
import nl.ixlevik.ixlevik.app.utils.OnHeaderTypeSelectedListener;

public final class ProductFragmentCallback implements OnHeaderTypeSelectedListener {

    public final ProductFragment5 fragment;

    public ProductFragmentCallback(ProductFragment5 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected(AppStyleSettings.PageLink link) {
        ((MainActivity) fragment.callback).handleLink(link);
    }
}
