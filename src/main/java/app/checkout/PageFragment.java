/*
 * Loads a content page by id and shows it in a WebView, with a back button and, on the messages
 * page, an action button. c0 starts loadPageById with the stored pageId. Both the page and URL
 * loaders check connectivity first; when offline they show a snackbar whose action retries.
 * Running calls and open snackbars are kept in fields so b0 can cancel and dismiss them. The page
 * id comes from the arguments built by newInstance or, on recreation, from saved state along with
 * the loaded page.
 */
package app.checkout;

import messagebar.MessageBar;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.font.FontLoader;
import app.font.FontWeight;


import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import app.content.LevelIcons;
import app.content.SnackbarFactory;
import app.content.Toaster;
import app.filtercache.AppCache;
import app.model.ContentBlock;
import app.network.api.ApiService2;
import app.ui.click.ActionClickListener;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import app.logging.ErrorLogger;
import nl.ixlevik.ixlevik.app.widget.DescriptionWebView;
import app.widget.web.LinkWebViewClient;

public class PageFragment extends m0.u_2 {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set in U from E(), which must be a MainActivity, and cleared in Z; W casts it and uses it.
     */
    public MainActivity listener;

    public CoordinatorLayout coordinatorLayout;

    public ImageButton backButton;
    public TextView titleView, subtitleView;
    public NestedScrollView scrollView;
    public Button actionButton;
    public FrameLayout messageContainer;

    public WebView webView;
    public LinkWebViewClient webViewClient;

    public LinearLayout loadingLayout;
    public M2.i loadingIndicator;

    /**
     * pageCall belongs to loadPageById and variantCall to loadPageByUrl; each is overwritten by
     * the next request of its kind.
     */
    public Z6.d_2 pageCall;
    public MessageBar errorSnackbar;
    public MessageBar retrySnackbar;
    public Z6.d_2 variantCall;
    public long pageId;
    public ContentBlock loadedPage;

    public static PageFragment newInstance(long pageId) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();

        args.putLong("pageId", pageId);
        fragment.o0(args);

        return fragment;
    }

    @Override
    public final void U(Context context) {
        super.U(context);

        try {
            listener = (MainActivity) E();
        } catch (ClassCastException cce) {
            FirebaseCrashlytics.getInstance().recordException(cce);
            throw new ClassCastException(E().toString() + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    @Override
    public final void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);

        if (savedInstanceState != null) {
            this.pageId = savedInstanceState.getLong("pageId");
            // Even with a restored loadedPage, c0 still requests the page by id.
            this.loadedPage = savedInstanceState.getParcelable("loadedPage");
        } else {
            if (q == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }

            this.pageId = q.getLong("pageId");
        }
    }

    @Override
    public final void Z() {
        super.Z();

        listener = null;
    }

    @Override
    public final void b0() {
        super.b0();

        // Each of these is null until first used, hence the checks. Cancelling both calls and
        // dismissing both snackbars here stops late results or messages after b0.
        if (pageCall != null) {
            pageCall.cancel();
        }

        if (variantCall != null) {
            variantCall.cancel();
        }

        if (errorSnackbar != null) {
            errorSnackbar.dismiss();
        }

        if (retrySnackbar != null) {
            retrySnackbar.dismiss();
        }
    }

    @Override
    public final void c0() {
        super.c0();

        loadPageById(G(), pageId);
    }

    @Override
    public final void d0(Bundle outState) {
        outState.putLong("pageId", pageId);
        outState.putParcelable("loadedPage", loadedPage);
    }

    @Override
    public final View W(LayoutInflater inflater, ViewGroup container) {
        MainActivity activity = (MainActivity) listener;
        ErrorLogger.setupActivity(activity, false, false, 1);
        activity.setSelectedNavItem(-1L, null);
        activity.setSelectedMenuItem(null);

        View view = inflater.inflate(2131558477, container, false);
        // Found through E() rather than in the inflated view, so the snackbars attach to that
        // outer layout.
        coordinatorLayout = E().findViewById(2131362234);
        backButton = view.findViewById(2131362301);
        titleView = view.findViewById(2131362924);
        subtitleView = view.findViewById(2131361863);
        scrollView = view.findViewById(2131362709);
        webView = view.findViewById(2131362577);
        this.messageContainer = view.findViewById(2131362852);
        this.actionButton = view.findViewById(2131362851);
        this.loadingLayout = view.findViewById(2131362643);
        this.loadingIndicator = view.findViewById(2131362642);

        backButton.setImageResource(LevelIcons.getLevelFrame());

        Context context = inflater.getContext();

        titleView.setText("");
        subtitleView.setText(ResourceStrings.getText(2131886772));
        actionButton.setText(ResourceStrings.getText(2131886529));
        subtitleView.setVisibility(View.GONE);

        titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        subtitleView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        actionButton.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        // The null check must come first, because comparing a null Long with the long pageId
        // unboxes it and throws NullPointerException.
        if (AppCache.getStartupSettings().getGeneral().isShowMessagesPage() &&
                StoreConfig.getMessagesPageId() != null &&
                StoreConfig.getMessagesPageId() == pageId) {

            // On the messages page the bottom padding leaves room for the action button and its
            // container. A 144 px button in a container padded 24 px top and bottom gives 192 px.
            // Otherwise a fixed dimension is used and the container is hidden.
            scrollView.setPaddingRelative(
                    scrollView.getPaddingLeft(),
                    scrollView.getPaddingTop(),
                    scrollView.getPaddingRight(),
                    actionButton.getLayoutParams().height +
                            messageContainer.getPaddingTop() +
                            messageContainer.getPaddingBottom());
            messageContainer.setVisibility(View.VISIBLE);
        } else {
            scrollView.setPaddingRelative(
                    scrollView.getPaddingLeft(),
                    scrollView.getPaddingTop(),
                    scrollView.getPaddingRight(),
                    (int) K().getDimension(2131165266)
            );
            messageContainer.setVisibility(View.GONE);
        }

        webViewClient = DescriptionWebView.createWebViewClient(context, new CategoryActionHandler(this));
        webView.setWebViewClient(webViewClient);

        backButton.setOnClickListener(new ActionClickListener3(this, 0));
        actionButton.setOnClickListener(new ActionClickListener3(this, 1));

        return view;
    }

    public final void loadPageByUrl(String url) {
        // When offline, no request is made; the snackbar's action passes code 11 and the URL to
        // ActionClickListener for a retry.
        if (ApptonizeApplication.connectivity.isConnected() == false) {
            errorSnackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(2131886742), -2);
            errorSnackbar.setAction(ResourceStrings.getText(2131886745), new ActionClickListener(this, 11, url));
            errorSnackbar.show();
            return;
        }

        // The indicator stays null until W assigns it, so the loading views are shown only once
        // they exist. An indicator that is already visible is left as it is.
        if (loadingIndicator != null && loadingIndicator.getVisibility() != View.VISIBLE) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingIndicator.setVisibility(View.VISIBLE);
        }
        // Kept in variantCall so b0 can cancel it; its result is handled by a ResultHandler given
        // this URL and code 7.
        this.variantCall = ApiService2.create(0, false).getProductByUrl(url);
        this.variantCall.q(new ResultHandler(this, url, 7));
    }

    public final void loadPageById(Context context, long pageId) {
        if (ApptonizeApplication.connectivity.isConnected() == false) {
            errorSnackbar = SnackbarFactory.make(coordinatorLayout,
                    ResourceStrings.getText(2131886742),
                    -2);
            errorSnackbar.setAction(ResourceStrings.getText(2131886745),
                    new ContextClickListener(this, context, pageId, 0));
            errorSnackbar.show();
            return;
        }
        if (loadingIndicator != null && loadingIndicator.getVisibility() != View.VISIBLE) {
            // Unlike the URL path, this one hides the web view while the page loads.
            webView.setVisibility(View.GONE);
            loadingIndicator.setVisibility(View.VISIBLE);
        }
        this.pageCall = ApiService2.create(0, false).getPage(pageId);
        this.pageCall.q(new PageContentCallback(this, context, pageId));
    }

    /**
     * Static and given the fragment explicitly. It toasts the errors joined by a comma and
     * newline, so ["a", "b"] shows "a,\nb", and shows a fallback text when errors is null. It then
     * hides the web view and stores a retry snackbar in retrySnackbar for b0 to dismiss.
     */
    public static void showErrorAndRetry(PageFragment host, Context context, long pageId, String[] errors) {
        Toaster.make(context, errors == null ? ResourceStrings.getText(2131886288) : TextUtils.join(",\n", errors)).show();

        host.webView.setVisibility(View.GONE);
        host.retrySnackbar = SnackbarFactory.make(host.coordinatorLayout, ResourceStrings.getText(2131886744), -2);
        host.retrySnackbar.setAction(ResourceStrings.getText(2131886745), new ContextClickListener(host, context, pageId, 1));
        host.retrySnackbar.show();
    }
}
