/*
 * Fragment that shows a web page in a WebView, using a URL and title given as arguments. onCreate
 * restores the URL and title. onCreateView wires the views and the web clients. onResume sets the
 * title and loads the parsed URL each time the fragment resumes. onStop cancels the pending
 * request, stops page loading and dismisses the snackbar. handleUnresolvedLink passes a URL to
 * loadPage, which asks the API for a product by that URL, or shows a retry snackbar when offline.
 */
package app.checkout;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import network.ApiCall;
import app.ui.click.ActionClickListener;
import app.content.LevelIcons;
import app.content.SnackbarFactory;
import app.content.UrlUtils;
import app.font.FontLoader;
import app.font.FontWeight;
import m0.u_2;
import app.logging.ErrorLogger;
import app.home.ClickHandler;
import app.network.api.ApiService2;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;
import messagebar.MessageBar;
import app.widget.web.LinkWebViewClient;
import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.widget.DescriptionWebView;

public class NoticeFragment extends u_2 {

    public static final int defaultFlag = 0;

    /**
     * Host activity, set in onAttach and cleared in onDetach; onCreateView dereferences it, so the
     * view must be created while the fragment is attached.
     */
    public MainActivity listener;

    public CoordinatorLayout coordinatorLayout;
    public ImageButton actionButton;
    public TextView titleView;
    public TextView subtitleView;
    public WebView webView;

    public String url;
    public String urlTitle;
    public ApptonizeCircularProgressIndicator loadingView;
    public LinearLayout contentLayout;
    public MessageBar snackbar;
    public ApiCall request;
    public LinkWebViewClient webViewClient;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that is not a MainActivity is recorded to Crashlytics and rethrown with a clearer
        // message.
        try {
            listener = (MainActivity) getActivity();

        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(getActivity().toString() + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence over arguments; with neither present, creation throws.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
            urlTitle = savedInstanceState.getString("urlTitle");

        } else if (getArguments() != null) {
            url = getArguments().getString("url");
            urlTitle = getArguments().getString("urlTitle");

        } else {
            throw new IllegalArgumentException("getArguments() == null");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Clears the host's selected navigation item and menu item before the view is built.
        ErrorLogger.setupActivity((MainActivity) listener, false, false, 1);
        ((MainActivity) listener).setSelectedNavItem(-1L, null);
        ((MainActivity) listener).setSelectedMenuItem(null);

        View v = inflater.inflate(R.layout.fragment_notice, container, false);
        // The coordinator comes from the activity, not from this layout, so snackbars attach to
        // the activity's coordinator.
        coordinatorLayout = getActivity().findViewById(R.id.coordinator);
        actionButton = v.findViewById(R.id.button_action);
        titleView = v.findViewById(R.id.textview_title);
        subtitleView = v.findViewById(R.id.textview_subtitle);

        webView = v.findViewById(R.id.webview);
        contentLayout = v.findViewById(R.id.linearlayout);
        loadingView = v.findViewById(R.id.progress_webview);

        actionButton.setImageResource(LevelIcons.getLevelFrame());
        final Context context = inflater.getContext();

        titleView.setText("");
        subtitleView.setText(ResourceStrings.getText(R.string.toolbar_close_button));
        subtitleView.setVisibility(View.GONE);
        titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        subtitleView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));

        actionButton.setOnClickListener(new ClickHandler(25, this));

        webView.setWebChromeClient(new ChromeClient(1, this));
        final int defaultWebViewFlag = DescriptionWebView.DEFAULT_INT;
        // The client is kept in a field and is given the loading indicator, which it receives
        // together with the ShopEventListener.
        webViewClient = new LinkWebViewClient(context, new ShopEventListener(this), loadingView);
        webView.setWebViewClient(webViewClient);

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }

    @Override
    public void onStop() {
        super.onStop();

        // Each resource is null-checked because onStop can run before any request, view or
        // snackbar exists.
        if (request != null) {
            request.cancel();
        }

        if (webView != null) {
            webView.stopLoading();
        }

        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        final String link = url;
        final String title = urlTitle;

        // For example, a title of "  Terms " is shown as "Terms"; a null or blank title clears the
        // text.
        if (title != null && !title.trim().isEmpty()) {
            titleView.setText(title.trim());

        } else {
            titleView.setText("");
        }

        // A link that does not parse gives a null Uri, and an empty URL is then loaded instead.
        Uri uri = UrlUtils.parseUri(link);
        webView.loadUrl(uri != null ? uri.toString() : "");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys match the ones onCreate reads back.
        outState.putString("url", url);
        outState.putString("urlTitle", urlTitle);
    }

    /** A link on the shop's site that is no category: loadPage opens its product, else shows the page. */
    public void handleUnresolvedLink(String url) {
        loadPage(url);
    }

    public void loadPage(final String menuId) {

        // When offline, the snackbar's retry action holds the same URL through an
        // ActionClickListener with code 18.
        if (!ApptonizeApplication.connectivity.isConnected()) {
            snackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -2);
            snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new ActionClickListener(this, 18, menuId));
            snackbar.show();

        } else {

            // The content and the spinner are shown before the call; the request is stored so that
            // onStop can cancel it.
            contentLayout.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);

            // The parameter named menuId carries the link URL; it goes to getProductByUrl and also
            // to the ResultHandler with mode 13.
            request = ApiService2.create(0, false).getProductByUrl(menuId);
            request.enqueue(new ResultHandler(this, menuId, 13));
        }
    }
}
