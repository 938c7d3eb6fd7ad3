/*
 * Routes link taps inside a WebView. Both shouldOverrideUrlLoading overloads go through handleUrl.
 * For mailto links it opens a mail app. For other links it compares the host with the dynamic-link
 * domain and then with the website URL, and reports internal, resolved-category, unresolved or
 * external links to the listener. Returning true stops the WebView from loading the page itself.
 * onPageStarted shows the optional progress indicator.
 */
package app.widget.web;

import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.content.UrlUtils;
import app.filtercache.AppCache;
import app.model.catalog.CatalogData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashSet;

import nl.ixlevik.ixlevik.app.utils.CategoryUtils;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.widget.DescriptionWebView;

/**
 * Handles URLs from links that can be in- or external.
 */
public final class LinkWebViewClient extends BaseLinkWebViewClient {

    public final Context context;

    public final LinkListener listener;

    public final ApptonizeCircularProgressIndicator progressView;

    @Override
    public final boolean shouldOverrideUrlLoading (WebView view, WebResourceRequest request) {
         // A request without a URL is passed on as null, and handleUrl answers that with false.
         return handleUrl (request.getUrl () == null? null: request.getUrl ().toString ());
    }

    @Override
    public final boolean shouldOverrideUrlLoading (WebView view, String url) {
        return handleUrl (url);
    }

    @Override
    public final void onPageStarted (WebView view, String url, Bitmap favicon) {
        super.onPageStarted (view, url, favicon);

        // The progress view may be null, in which case nothing is shown.
        if (progressView != null) progressView.setVisibility (View.VISIBLE);
    }

    public final boolean handleUrl (String url) {
        // the value is not used
        int useExternalBrowser = DescriptionWebView.USE_EXTERNAL_BROWSER;
        OptionalModuleUtils.warmUpFirst ();
        // Returning false lets the WebView load the URL itself, both for a null URL and for one
        // already in handledUrls.
        if (url == null || handledUrls.contains (url)) return false;
        // The check runs on the lowercased URL and matches anywhere in it, so "MAILTO:" also
        // counts.
        if (url.toLowerCase ().contains ("mailto:")) {
            // strip whitespace, slashes and schemes to get the bare address
            String address = url.toLowerCase ().replaceAll ("\\s+", "").replaceAll ("^/+", "").replaceAll ("https:", "")
                    .replaceAll ("http:", "").replaceAll ("^/+", "").replaceAll ("/+$", "").replaceAll ("mailto:", "");
            try {
                // ACTION_SENDTO with a mailto Uri targets apps that can send mail.
                context.startActivity (new Intent (Intent.ACTION_SENDTO, Uri.parse ("mailto:" + address)));
                return true;
            } catch (ActivityNotFoundException e) {
                // When no mail app exists, the error is recorded and true is still returned, so
                // the WebView does not try to load the mailto link.
                FirebaseCrashlytics.getInstance ().recordException (e);
                e.printStackTrace ();
                return true;
            }
        } else {
            // Each parsed Uri and its host is null-checked below before any host comparison.
            Uri clickedUrl = UrlUtils.parseUri (url);
            Uri dynamicLinksBaseUrl = UrlUtils.parseUri (StoreConfig.getDynamicLinkDomain2 ());
            Uri sourceBaseUrl = UrlUtils.parseUri (AppCache.getStartupSettings ().getGeneral ().getWebsiteUrl ());
            if (dynamicLinksBaseUrl != null && clickedUrl != null && dynamicLinksBaseUrl.getHost () != null
                        && clickedUrl.getHost () != null && dynamicLinksBaseUrl.getHost ().equalsIgnoreCase (clickedUrl.getHost ())) {
                listener.onInternal (url);
                return true;
            } else if (sourceBaseUrl != null && clickedUrl != null && sourceBaseUrl.getHost () != null && clickedUrl.getHost () != null
                        && sourceBaseUrl.getHost ().equalsIgnoreCase (clickedUrl.getHost ())) {
                // The whole clicked URL is looked up among the cached product categories.
                CatalogData.Category clickedCategory = CategoryUtils.findCategoryByUrl (clickedUrl.toString (), AppCache.getProductCategories ());
                if (clickedCategory != null) {
                    listener.onResolved (clickedCategory);
                } else {
                    listener.onUnresolved (url);
                }
                return true;
            } else {
                // Any other host lands here, and so does a URL whose Uri or host is null.
                listener.onExternal (url);
                return true;
            }
        }
    }

    /**
     * handledUrls starts empty, so at first no URL is skipped.
     */
    public LinkWebViewClient (Context context, LinkListener listener, ApptonizeCircularProgressIndicator progressView) {
        super ();
        this.context = context;
        this.listener = listener;
        this.progressView = progressView;
        handledUrls = new HashSet ();
    }

}
