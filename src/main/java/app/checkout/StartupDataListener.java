/*
 * Forwards a page link chosen in a ProductsListFragment header to its host MainActivity's
 * handleStartupLink.
 */
package app.checkout;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.AppStyleSettings;
import nl.ixlevik.ixlevik.app.utils.OnHeaderTypeSelectedListener;

public final class StartupDataListener implements OnHeaderTypeSelectedListener {
    public final ProductsListFragment fragment;
    public StartupDataListener(ProductsListFragment fragment) { this.fragment = fragment; }
    @Override
    public final void onSelected(AppStyleSettings.PageLink pageLink) {
        ProductsListFragment f = this.fragment;
        MainActivity activity = (MainActivity) f.host;
        // A null link is ignored, so handleStartupLink never receives null.
        if (pageLink != null) {
            activity.handleStartupLink(pageLink);
        }
    }
}
