/*
 * Shows an HTML string in a WebView with a header and a close button. V takes the string from
 * saved state, or from the Bundle in this.q on first creation, and d0 writes it back under the
 * same "htmlText" key, so it survives re-creation. W inflates the layout, sets texts, typefaces
 * and the WebView client. c0 loads the string into the WebView, and b0 cancels pendingRequest when
 * one is set.
 */
package app.checkout;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.font.FontLoader;
import app.font.FontWeight;
import app.home.ClickHandler;
import app.product.DescriptionDialogHolder;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.widget.DescriptionWebView;

/**
 * Fragment showing the HTML text passed in its arguments in a WebView.
 */
public class HtmlDescriptionFragment extends v2.e_2 {
    public static final int DEFAULT_CODE = 0;
    public LinearLayout contentLayout;
    public M2.i loadingView;
    public String htmlText;
    public DescriptionDialogHolder dataSource;
    /**
     * b0 cancels this call when it is non-null; nothing here assigns it.
     */
    public Z6.d_2 pendingRequest;
    public TextView headerText;
    public TextView closeButton;
    public WebView webView;

    @Override
    public final void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);
        // Saved state takes priority over the arguments, so text written by d0 wins after
        // re-creation.
        if (savedInstanceState != null) {
            this.htmlText = savedInstanceState.getString("htmlText");
        } else {
            BaseBundle args = this.q;
            // The arguments Bundle is required on first creation; without it an
            // IllegalArgumentException is thrown rather than leaving htmlText unset.
            if (args == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }
            this.htmlText = args.getString("htmlText");
        }
    }

    @Override
    public final View W(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(2131558459, container, false);
        this.headerText = (TextView) rootView.findViewById(2131362910);
        this.closeButton = (TextView) rootView.findViewById(2131361995);
        this.webView = (WebView) rootView.findViewById(2131362079);
        this.contentLayout = (LinearLayout) rootView.findViewById(2131362643);
        this.loadingView = (M2.i) rootView.findViewById(2131362642);
        Context context = inflater.getContext();
        this.closeButton.setText(ResourceStrings.getText(2131886772));
        this.headerText.setText(ResourceStrings.getText(2131886260));
        this.headerText.setTypeface(FontLoader.getTypeface(FontWeight.MEDIUM));
        this.closeButton.setTypeface(FontLoader.getTypeface(FontWeight.MEDIUM));
        // Links in the loaded HTML go through the client from
        // DescriptionWebView.createWebViewClient, with a ProductEventListener for this fragment
        // and the inflater's context.
        this.webView.setWebViewClient(DescriptionWebView.createWebViewClient(context, new ProductEventListener(this, context)));
        // Clicks on the close text go to ClickHandler with code 13 and this fragment.
        this.closeButton.setOnClickListener(new ClickHandler(13, this));
        return rootView;
    }

    @Override
    public final void b0() {
        this.N = true;
        // Cancels the outstanding call, if any, so it does not complete for this fragment.
        Z6.d_2 apiCall = this.pendingRequest;
        if (apiCall != null) {
            apiCall.cancel();
        }
    }

    @Override
    public final void c0() {
        this.N = true;
        // Runs on every c0 call, so the page is reloaded from htmlText each time. The null base
        // URL means relative links in the HTML have no base to resolve against.
        this.webView.loadDataWithBaseURL(null, this.htmlText, "text/html", "UTF-8", null);
    }

    @Override
    public final void d0(Bundle outState) {
        super.d0(outState);
        // Uses the key that V reads back, so the two must stay in step.
        outState.putString("htmlText", this.htmlText);
    }
}
