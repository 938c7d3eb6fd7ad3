package app.widget.web;

import android.webkit.WebViewClient;

import java.util.HashSet;

/**
 * Handles URLs from links that can be in- or external.
 */
public abstract class BaseLinkWebViewClient extends WebViewClient {

    /**
     * URLs in this set are left to the WebView to load rather than being routed to a listener.
     */
    public HashSet handledUrls;

}
