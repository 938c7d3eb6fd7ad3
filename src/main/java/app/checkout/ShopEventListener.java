/*
 * Routes link events from a web content view to the NoticeFragment host and its MainActivity
 * listener. Resolved categories open the category, internal links open as deep links, and external
 * links go to the in-app browser. Links that cannot be resolved go back to the fragment itself.
 */
package app.checkout;

import app.model.catalog.CatalogData;

import app.content.AppNavigator;

import app.widget.web.LinkListener;

import nl.ixlevik.ixlevik.app.activity.MainActivity;

public final class ShopEventListener implements LinkListener {
    public final NoticeFragment host;

    public ShopEventListener(NoticeFragment noticeFragment) {
        this.host = noticeFragment;
    }

    /**
     * The listener is cast to MainActivity on every event, so the host's listener must be a
     * MainActivity whenever links fire.
     */
    @Override
    public final void onResolved(CatalogData.Category category) {
        ((MainActivity) this.host.listener).openCategory(category);
    }

    /**
     * Unresolved links are not handled by the activity; the fragment's own handler decides what to
     * do with them.
     */
    @Override
    public final void onUnresolved(String str) {
        this.host.handleUnresolvedLink(str);
    }

    @Override
    public final void onExternal(String str) {
        MainActivity mainActivity = (MainActivity) this.host.listener;
        mainActivity.getClass();
        AppNavigator.openInAppBrowser(mainActivity, str);
    }

    @Override
    public final void onInternal(String str) {
        ((MainActivity) this.host.listener).openDeepLink(str);
    }
}
