package app.content;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;
import app.checkout.AccountTabsFragment;

/**
 * Opens links outside the app's own screens: the browser, a browser tab inside the app, the
 * store page of an app, and the login page.
 */
public abstract class AppNavigator {
    /**
     * Opens the link in the browser; false when there is no link or nothing can open it.
     */
    public static boolean openUrl(Context context, String url) {
        Uri uri = UrlUtils.normalize(url);
        if (uri == null) {
            return false;
        }
        return start(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Opens the link in a browser tab that stays in the app's task (the Custom Tabs protocol: a
     * view intent carrying a session extra); browsers without tabs open it as a page.
     */
    public static boolean openInAppBrowser(Context context, String url) {
        Uri uri = UrlUtils.normalize(url);
        if (uri == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        Bundle extras = new Bundle();
        // A null binder still marks the intent as a tab request, since browsers look for the
        // extra's presence, not its value.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        return start(context, intent);
    }

    /**
     * Opens the store page of the app with the given package, in the store app when there is one.
     */
    public static void openAppPage(Context context, String packageName) {
        // The market scheme resolves only where a store app is installed; when nothing handles it,
        // start gives false and the web page opens instead.
        if (!start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /**
     * Shows the account page, whose first tab is the login form.
     */
    public static void openLogin(Context context) {
        ((MainActivity) context).navigateTo(AccountTabsFragment.newInstance(-1L, NavigationAction.NONE, false), null);
    }

    /**
     * A missing handler becomes false instead of a crash; any other exception from startActivity
     * still propagates.
     */
    private static boolean start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
