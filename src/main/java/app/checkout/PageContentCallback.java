/*
 * Shows a backend content page in PageFragment. Whenever call.r() is false, both loading views are
 * hidden first. A usable response sets the title and loads the formatted HTML into the web view.
 * Otherwise showErrorAndRetry gets the page id and either the parsed messages or, after a thrown
 * failure, null.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

import app.content.ErrorParser;
import app.model.ContentBlock;

import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Shows a content page the backend sent: its title and its formatted HTML; on an error, the
 * messages and a retry.
 */
public final class PageContentCallback implements Z6.g_2 {
    public final PageFragment fragment;
    public final Context context;
    public final long pageId;

    public PageContentCallback(PageFragment fragment, Context context, long pageId) {
        this.fragment = fragment;
        this.context = context;
        this.pageId = pageId;
    }

    @Override
    public void g(Z6.d_2 call, Z6.Q_2 response) {
        if (call.r()) {
            return;
        }
        this.fragment.loadingLayout.setVisibility(View.GONE);
        this.fragment.loadingIndicator.setVisibility(View.GONE);
        if (response.a.e() && response.b != null) {
            ContentBlock page = (ContentBlock) response.b;
            this.fragment.titleView.setText(page.getTitle());
            // The HTML is loaded as a string with no base URL. The web view is made visible only
            // here, so on errors it stays as it was.
            this.fragment.webView.loadDataWithBaseURL(null, page.getContentFormatted(this.context), "text/html", "UTF-8", null);
            this.fragment.webView.setVisibility(View.VISIBLE);
        } else {
            PageFragment.showErrorAndRetry(this.fragment, this.context, this.pageId, ErrorParser.parse(response, ResourceStrings.getText(2131886288)).getErrorMessage());
        }
    }

    @Override
    public void p(Z6.d_2 call, Throwable t) {
        if (!call.r()) {
            this.fragment.loadingLayout.setVisibility(View.GONE);
            this.fragment.loadingIndicator.setVisibility(View.GONE);
            // A thrown failure has no response to parse, so null is passed and the fragment picks
            // its own message.
            PageFragment.showErrorAndRetry(this.fragment, this.context, this.pageId, null);
        }
    }
}
