/*
 * A WebView for showing description HTML, together with a static helper that applies one shared
 * set of WebView settings and a factory for the link-handling client. The constructor disables
 * long clicks, runs configureWebView on itself and then sets the font size and a transparent
 * background. configureWebView is static and takes any WebView, so other views can get the same
 * settings without subclassing.
 */
package nl.ixlevik.ixlevik.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.widget.web.LinkListener;
import app.widget.web.LinkWebViewClient;
import app.widget.web.LongClickConsumer;

public class DescriptionWebView extends WebView {
    /** The page-link modes a description's web view client is built with. */
    public static final int DEFAULT_INT = 0;
    public static final int USE_EXTERNAL_BROWSER = 1;

    /**
     * The lint suppression is needed because configureWebView turns JavaScript on.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public DescriptionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The listener is set before long clicks are disabled, and haptic feedback is turned off
        // as well, so a long press neither shows a menu nor vibrates.
        setOnLongClickListener(new LongClickConsumer());
        setLongClickable(false);
        setHapticFeedbackEnabled(false);

        configureWebView(this);

        // Default font size from an integer resource
        getSettings().setDefaultFontSize(getResources().getInteger(2131427402));
        // A transparent background lets the parent layout's colour show behind the HTML.
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Clears the cache and history before any settings change, so a reused view starts empty.
     * Together with LOAD_NO_CACHE, content is fetched again on every load rather than served from
     * a stored copy.
     */
    public static void configureWebView(WebView webView) {
        webView.clearCache(true);
        webView.clearHistory();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The hardware layer and high render priority shift drawing work to the GPU.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);

        webView.getSettings().setGeolocationEnabled(false);
        webView.getSettings().setNeedInitialFocus(false);
        webView.getSettings().setSaveFormData(false);

        // DOM storage stays on because the pages run JavaScript.
        webView.getSettings().setDomStorageEnabled(true);
    }

    /**
     * Passes the context and listener to the client and null as its third argument; the mode
     * constants above are not used here.
     */
    public static LinkWebViewClient createWebViewClient(Context context, LinkListener linkListener) {
        return new LinkWebViewClient(context, linkListener, null);
    }
}
