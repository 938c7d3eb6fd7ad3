package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import app.content.AppNavigator;
import app.logging.ErrorLogger;

import java.util.ArrayList;

/**
 * Install button of the payment page's "app missing" dialog: stops recording the visited links,
 * opens the store page of the newest recorded link that names an app, or else reloads the payment
 * page.
 */
public final class CartPageSettings implements DialogInterface.OnClickListener {
    public final WebView view;
    public final boolean[] recordingFlag;
    public final ArrayList recordedUrls;
    public final Uri fallbackUri;

    public CartPageSettings(WebView view, boolean[] recordingFlag, ArrayList recordedUrls, Uri fallbackUri) {
        this.view = view;
        this.recordingFlag = recordingFlag;
        this.recordedUrls = recordedUrls;
        this.fallbackUri = fallbackUri;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The flag is a one-element array shared with the code that records links. Turning it off
        // first keeps the store page and the reload out of the list.
        this.recordingFlag[0] = false;
        // The walk goes from the newest link back, and the first link that parses as an intent URI
        // with a package wins.
        for (int i = this.recordedUrls.size() - 1; i >= 0; i--) {
            try {
                String pkg = Intent.parseUri(String.valueOf(this.recordedUrls.get(i)), Intent.URI_INTENT_SCHEME).getPackage();
                if (pkg != null && !pkg.trim().isEmpty()) {
                    AppNavigator.openAppPage(this.view.getContext(), pkg);
                    return;
                }
            } catch (Exception e) {
                // A link that fails to parse is logged and skipped, and the search continues.
                ErrorLogger.log(e);
            }
        }
        // With no app link and no fallback, nothing more happens.
        if (this.fallbackUri != null) {
            this.view.loadUrl(this.fallbackUri.toString());
        }
    }
}
