/*
 * Serves BaseProductFragment's header selections; fragment.callback must be a MainActivity, or the
 * cast throws ClassCastException at the first selection.
 */
package app.product;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.AppStyleSettings;
import nl.ixlevik.ixlevik.app.utils.OnHeaderTypeSelectedListener;

// Forwards a selected page link to the hosting MainActivity.
public final class ActivityPayloadListener implements OnHeaderTypeSelectedListener {
    public final BaseProductFragment fragment;

    public ActivityPayloadListener(BaseProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected(AppStyleSettings.PageLink pageLink) {
        ((MainActivity) fragment.callback).handleLink(pageLink);
    }
}
