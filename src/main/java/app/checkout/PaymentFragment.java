/*
 * Shows a checkout payment screen that either loads a payment URL in an embedded web view or, when
 * web mode is off or the URL is blank, lists payment methods fetched from the API with a pay
 * button. newInstance packs the inputs into a Bundle. V restores them from saved state or from
 * that Bundle. W inflates and styles the views and picks which panel is visible, and c0 starts the
 * network work for whichever mode is active. API calls, snackbars and the delayed status poller
 * are kept in fields so b0 can cancel, dismiss and remove them together, and d0 writes the same
 * keys V reads so those fields survive recreation.
 */
package app.checkout;

import messagebar.MessageBar;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.callback.PaymentMethodsCallback;
import app.codec.RequestBodyFactory;
import app.content.LevelIcons;
import app.content.PriceFormatter;
import app.content.SnackbarFactory;
import app.content.Toaster;
import app.content.UrlUtils;
import app.filtercache.AppCache;
import app.filtercache.Preferences;
import app.font.FontLoader;
import app.font.FontWeight;
import media.MediaTypeUtil;
import app.model.checkout.PaymentStatusResponse;
import app.model.checkout.PaymentSummary;
import app.network.api.ApiService2;
import app.ui.click.ActionClickListener;
import app.ui.click.OptionGroupAdapter;
import app.logging.ErrorLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.widget.DescriptionWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentFragment extends m0.u_2 {
    public static final int DEFAULT_MODE = 0;

    /**
     * Chooses the web view path, but only together with a paymentUrl that is non-blank after trim,
     * as tested in both W and c0.
     */
    public boolean useWebviewPayment;
    public String paymentUrl;
    public double paymentAmount;
    public String purchaseOrderId;
    public String purchaseOrderIdentifier;
    /**
     * When true, c0 checks the order status instead of loading payment methods; it is never read
     * from the creation arguments, only from saved state.
     */
    public boolean isOrderSubmitted = false;
    /**
     * Passed in at creation and written to PreferenceStore under payment_leaving_time each time
     * the payment web page is loaded.
     */
    public long paymentLeavingTimeMs = 0L;
    public String paymentOrderId;
    public String paymentMethodId;
    /**
     * A PAID or CANCELLED value stops c0 from scheduling another status poll; d0 saves it as a
     * Serializable and V casts it back.
     */
    public PaymentStatusResponse.PaymentStatus.PaymentStatusValue receivedPaymentStatus;
    /**
     * When true, c0 skips reloading the payment web page but still schedules the status poll,
     * passing this flag along to it.
     */
    public boolean isPaymentBankAppWasOpened = false;
    /**
     * Created lazily in c0 for the delayed poller; b0 removes all its pending callbacks and
     * messages.
     */
    public Handler handler;

    public g.g_2 hostActivity;
    public MainActivity paymentListener;
    /**
     * Each pending API call is kept so b0 can cancel it; a new request of the same kind replaces
     * the reference, so only the latest one is cancelled.
     */
    public Z6.d_2 paymentStatusCall;
    public Z6.d_2 orderCall;
    public Z6.d_2 submitCall;
    public Z6.d_2 statusCall;
    /**
     * Set by the offline and failure paths below; b0 dismisses whichever of the three are
     * non-null.
     */
    public MessageBar retrySnackbar;
    public MessageBar errorSnackbar;
    public MessageBar warningSnackbar;

    public CoordinatorLayout coordinatorLayout;
    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public TextView titleView;
    public WebView paymentWebView;
    public M2.v_2 webProgressBar;
    public NestedScrollView scrollView;
    public LinearLayout inAppBanner;
    public TextView idealButton;
    public TextView creditCardButton;
    public TextView otherMethodButton;
    public LinearLayout methodContainer;
    public TextView helpText;
    public ImageView logoImage;
    public TextView amountView;
    public Button payButton;
    public M2.i loadingOverlay;
    public TextView headerView;
    public RecyclerView paymentMethodList;
    public OptionGroupAdapter paymentMethodAdapter;
    public M2.i methodsLoading;

    /**
     * Keys written here must match the ones V reads when there is no saved state; for example
     * payment_leaving_time is stored under paymentLeavingTimeMs and payment_order_id under
     * paymentOrderId.
     */
    public static PaymentFragment newInstance(
            boolean useWebviewPayment,
            String paymentUrl,
            double paymentAmount,
            long payment_leaving_time,
            String payment_order_id,
            String purchaseOrderId,
            String purchaseOrderIdentifier) {

        PaymentFragment instance = new PaymentFragment();
        Bundle args = new Bundle();
        args.putBoolean("useWebviewPayment", useWebviewPayment);
        args.putString("paymentUrl", paymentUrl);
        args.putDouble("paymentAmount", paymentAmount);
        args.putLong("paymentLeavingTimeMs", payment_leaving_time);
        args.putString("paymentOrderId", payment_order_id);
        args.putString("purchaseOrderId", purchaseOrderId);
        args.putString("purchaseOrderIdentifier", purchaseOrderIdentifier);
        instance.o0(args);
        return instance;
    }

    /**
     * Keeps the host twice, once as-is and once cast to MainActivity; a host of any other type is
     * recorded in Crashlytics and rethrown with a message naming the required class, so the
     * fragment cannot continue without it.
     */
    @Override
    public final void U(Context context) {
        super.U(context);
        this.hostActivity = E();
        try {
            this.paymentListener = (MainActivity) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString() + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    /**
     * Saved state wins over creation arguments: after recreation every field written in d0 is
     * restored, otherwise only the seven creation values are read and isOrderSubmitted,
     * paymentMethodId, receivedPaymentStatus and isPaymentBankAppWasOpened keep their defaults.
     */
    @Override
    public final void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);
        if (savedInstanceState != null) {
            this.useWebviewPayment = savedInstanceState.getBoolean("useWebviewPayment");
            this.paymentUrl = savedInstanceState.getString("paymentUrl");
            this.paymentAmount = savedInstanceState.getDouble("paymentAmount");
            this.purchaseOrderId = savedInstanceState.getString("purchaseOrderId");
            this.purchaseOrderIdentifier = savedInstanceState.getString("purchaseOrderIdentifier");
            this.isOrderSubmitted = savedInstanceState.getBoolean("isOrderSubmitted");
            this.paymentLeavingTimeMs = savedInstanceState.getLong("paymentLeavingTimeMs");
            this.paymentOrderId = savedInstanceState.getString("paymentOrderId");
            this.paymentMethodId = savedInstanceState.getString("paymentMethodId");
            this.receivedPaymentStatus = (PaymentStatusResponse.PaymentStatus.PaymentStatusValue)
                    savedInstanceState.getSerializable("receivedPaymentStatus");
            this.isPaymentBankAppWasOpened = savedInstanceState.getBoolean("isPaymentBankAppWasOpened");
        } else {
            // A missing argument Bundle is a hard error because the fragment has no other source
            // for its URL, amount and order ids.
            if (this.q == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }
            this.useWebviewPayment = this.q.getBoolean("useWebviewPayment");
            this.paymentUrl = this.q.getString("paymentUrl");
            this.paymentAmount = this.q.getDouble("paymentAmount");
            this.paymentLeavingTimeMs = this.q.getLong("paymentLeavingTimeMs");
            this.paymentOrderId = this.q.getString("paymentOrderId");
            this.purchaseOrderId = this.q.getString("purchaseOrderId");
            this.purchaseOrderIdentifier = this.q.getString("purchaseOrderIdentifier");
        }
    }

    /**
     * Builds the view tree, applies store colours, fonts and texts, and wires the click listeners;
     * no network request starts here.
     */
    @Override
    public final View W(LayoutInflater inflater, ViewGroup container) {
        // paymentListener is assigned in U, so this cast relies on U having run before this
        // method.
        MainActivity mainActivity = (MainActivity) this.paymentListener;
        ErrorLogger.setupActivity(mainActivity, false, false, 1);
        mainActivity.setSelectedNavItem(-1L, null);
        mainActivity.setSelectedMenuItem(null);

        View rootView = inflater.inflate(R.layout.fragment_payment, container, false);
        // The coordinator is looked up through the same object U cast to MainActivity, not in
        // rootView, so every snackbar this fragment makes is anchored outside its own layout.
        this.coordinatorLayout = (CoordinatorLayout) E().findViewById(R.id.coordinator);
        this.rootLayout = (RelativeLayout) rootView.findViewById(R.id.payment_page_root);
        this.backButton = (ImageButton) rootView.findViewById(R.id.payment_back_button);
        this.titleView = (TextView) rootView.findViewById(R.id.payment_title);
        this.headerView = (TextView) rootView.findViewById(R.id.payment_page_header);
        this.paymentWebView = (WebView) rootView.findViewById(R.id.payment_webview);
        this.webProgressBar = (M2.v_2) rootView.findViewById(R.id.web_progress_bar);
        this.scrollView = (NestedScrollView) rootView.findViewById(R.id.payment_layout_nested_scroll_view);
        this.inAppBanner = (LinearLayout) rootView.findViewById(R.id.in_app_banner);
        this.idealButton = (TextView) rootView.findViewById(R.id.payment_method_ideal);
        this.creditCardButton = (TextView) rootView.findViewById(R.id.payment_method_credit_card);
        this.otherMethodButton = (TextView) rootView.findViewById(R.id.payment_method_other);
        this.methodContainer = (LinearLayout) rootView.findViewById(R.id.payment_method_container);
        this.helpText = (TextView) rootView.findViewById(R.id.payment_page_help_text);
        this.logoImage = (ImageView) rootView.findViewById(R.id.payment_logo_image);
        this.amountView = (TextView) rootView.findViewById(R.id.payment_amount);
        this.paymentMethodList = (RecyclerView) rootView.findViewById(R.id.payment_method_list_recycler_view);
        this.methodsLoading = (M2.i) rootView.findViewById(R.id.payment_methods_progress_bar);
        this.payButton = (Button) rootView.findViewById(R.id.payment_page_button);
        this.loadingOverlay = (M2.i) rootView.findViewById(R.id.payment_page_loading_view);

        Context context = inflater.getContext();

        this.rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context));
        this.backButton.setImageResource(LevelIcons.getLevelFrame());

        // Logo drawable of the configured app variant
        int iconId;
        // Any value outside 2 through 41, including 0, 1 and negatives, falls through to the
        // default drawable.
        switch (StoreConfig.getIconSet2()) {
            case 2: iconId = 2131231463; break;
            case 3: iconId = 2131231474; break;
            case 4: iconId = 2131231485; break;
            case 5: iconId = 2131231488; break;
            case 6: iconId = 2131231489; break;
            case 7: iconId = 2131231490; break;
            case 8: iconId = 2131231491; break;
            case 9: iconId = 2131231492; break;
            case 10: iconId = 2131231453; break;
            case 11: iconId = 2131231454; break;
            case 12: iconId = 2131231455; break;
            case 13: iconId = 2131231456; break;
            case 14: iconId = 2131231457; break;
            case 15: iconId = 2131231458; break;
            case 16: iconId = 2131231459; break;
            case 17: iconId = 2131231460; break;
            case 18: iconId = 2131231461; break;
            case 19: iconId = 2131231462; break;
            case 20: iconId = 2131231464; break;
            case 21: iconId = 2131231465; break;
            case 22: iconId = 2131231466; break;
            case 23: iconId = 2131231467; break;
            case 24: iconId = 2131231468; break;
            case 25: iconId = 2131231469; break;
            case 26: iconId = 2131231470; break;
            case 27: iconId = 2131231471; break;
            case 28: iconId = 2131231472; break;
            case 29: iconId = 2131231473; break;
            case 30: iconId = 2131231475; break;
            case 31: iconId = 2131231476; break;
            case 32: iconId = 2131231477; break;
            case 33: iconId = 2131231478; break;
            case 34: iconId = 2131231479; break;
            case 35: iconId = 2131231480; break;
            case 36: iconId = 2131231481; break;
            case 37: iconId = 2131231482; break;
            case 38: iconId = 2131231483; break;
            case 39: iconId = 2131231484; break;
            case 40: iconId = 2131231486; break;
            case 41: iconId = 2131231487; break;
            default: iconId = 2131231452; break;
        }
        this.logoImage.setImageResource(iconId);

        // The banner shows only when the payment flow is not WEBVIEW and the startup settings
        // enable the in-app page; the method container's top margin is then spacing_l, and it is
        // set back to 0 when the banner is gone.
        if (StoreConfig.getPaymentFlow2() != StartupConfig.AppSettings.PaymentFlow.WEBVIEW
                && AppCache.getStartupSettings().getGeneral().isShowInAppPaymentPage()) {
            this.inAppBanner.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.methodContainer.getLayoutParams();
            params.setMargins(params.leftMargin,
                    (int) K().getDimension(R.dimen.spacing_l),
                    params.rightMargin,
                    params.bottomMargin);
            this.methodContainer.setLayoutParams(params);
        } else {
            this.inAppBanner.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.methodContainer.getLayoutParams();
            params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin);
            this.methodContainer.setLayoutParams(params);
        }

        Context fragmentContext = G();
        // Same test as c0: web mode needs the flag and a URL that is non-blank after trim, so a
        // URL of "  " counts as missing and shows the method list; keep both checks in step.
        if (this.useWebviewPayment && this.paymentUrl != null && !this.paymentUrl.trim().isEmpty()) {
            this.scrollView.setVisibility(View.GONE);
            this.webProgressBar.setVisibility(View.GONE);
            this.paymentWebView.setVisibility(View.VISIBLE);
        } else {
            this.paymentWebView.setVisibility(View.GONE);
            this.webProgressBar.setVisibility(View.GONE);
            this.scrollView.setVisibility(View.VISIBLE);
        }

        this.titleView.setText(ResourceStrings.getText(2131886649));
        this.headerView.setText(ResourceStrings.getText(2131886772));
        this.otherMethodButton.setText(ResourceStrings.getText(2131886220));
        this.creditCardButton.setText(ResourceStrings.getText(2131886649));
        this.idealButton.setText(ResourceStrings.getText(2131886631));
        // The amount line is the label text, then ": ", then PriceFormatter's output for
        // paymentAmount.
        this.amountView.setText(ResourceStrings.getText(2131886771)
                + ": " + PriceFormatter.format(this.paymentAmount));
        this.helpText.setText(ResourceStrings.getText(2131886647));
        this.payButton.setText(ResourceStrings.getText(2131886644));

        this.titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        this.headerView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.idealButton.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.creditCardButton.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.otherMethodButton.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.helpText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.amountView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.payButton.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        // Each background is mutated so the tints below change only this button's copy, not the
        // state shared by other drawables loaded from the same resource.
        this.idealButton.setBackground(fragmentContext.getDrawable(R.drawable.p2_ideal_background_selector).mutate());
        this.creditCardButton.setBackground(fragmentContext.getDrawable(R.drawable.p2_creditcard_background_selector).mutate());
        this.otherMethodButton.setBackground(fragmentContext.getDrawable(R.drawable.p2_other_background_selector).mutate());

        this.idealButton.getBackground().mutate().setTint(fragmentContext.getColor(R.color.payText));
        this.creditCardButton.getBackground().mutate().setTint(StoreConfig.getMainColor(fragmentContext));
        this.otherMethodButton.getBackground().mutate().setTint(fragmentContext.getColor(R.color.payText));

        this.idealButton.setTextColor(fragmentContext.getColor(R.color.payBackground));
        this.creditCardButton.setTextColor(fragmentContext.getColor(2131100765));
        this.otherMethodButton.setTextColor(fragmentContext.getColor(R.color.payBackground));

        // selectedPosition -1 means no item is selected; the loop sets it to the index of the
        // first item whose isSelected() is true and stops there.
        m0.M_2 formHost = this.hostActivity.i();
        ArrayList<PaymentSummary.PaymentMethod> methodList = new ArrayList<>();
        OptionGroupAdapter adapter = new OptionGroupAdapter();
        adapter.host = formHost;
        adapter.items = methodList;
        adapter.presenter = this;
        adapter.selectedPosition = -1;
        for (int i = 0; i < methodList.size(); i++) {
            PaymentSummary.PaymentMethod method = (PaymentSummary.PaymentMethod) adapter.items.get(i);
            if (method.isSelected()) {
                adapter.selectedPosition = i;
                break;
            }
        }
        this.paymentMethodAdapter = adapter;
        this.paymentMethodAdapter.r(true);
        this.paymentMethodList.setAdapter(this.paymentMethodAdapter);
        // With no item animator, adapter updates redraw the rows without the default change
        // animation.
        this.paymentMethodList.setItemAnimator(null);
        ErrorLogger.setupList(1, this.paymentMethodList);

        // The back button and the header share one listener class, told apart only by the int
        // passed in.
        this.backButton.setOnClickListener(new BackClickListener(this, 0));
        this.headerView.setOnClickListener(new BackClickListener(this, 1));
        this.payButton.setOnClickListener(new ActionClickListener(this, 12, fragmentContext));

        return rootView;
    }

    /**
     * Drops the MainActivity reference; U assigns it again when it next runs.
     */
    @Override
    public final void Z() {
        // marks the lifecycle callback as handled
        N = true;
        this.paymentListener = null;
    }

    /**
     * Stops everything this fragment started: the four API calls, the three snackbars, any web
     * page load and every pending poller, so nothing posted by c0 stays queued after this.
     */
    @Override
    public final void b0() {
        N = true;
        if (this.paymentStatusCall != null) this.paymentStatusCall.cancel();
        if (this.orderCall != null) this.orderCall.cancel();
        if (this.submitCall != null) this.submitCall.cancel();
        if (this.statusCall != null) this.statusCall.cancel();
        if (this.retrySnackbar != null) this.retrySnackbar.dismiss();
        if (this.errorSnackbar != null) this.errorSnackbar.dismiss();
        if (this.warningSnackbar != null) this.warningSnackbar.dismiss();
        if (this.paymentWebView != null) this.paymentWebView.stopLoading();
        if (this.handler != null) this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void c0() {
        N = true;

        // Method-list mode: a submitted order has its status checked, otherwise the available
        // payment methods are fetched; web mode is never entered on this path.
        if (!this.useWebviewPayment || this.paymentUrl == null || this.paymentUrl.trim().isEmpty()) {
            if (this.isOrderSubmitted) {
                checkOrderStatus(G(), this.purchaseOrderId, this.purchaseOrderIdentifier);
            } else {
                loadPaymentMethods(G(), this.purchaseOrderId, this.purchaseOrderIdentifier);
            }
            return;
        }

        // Once the bank app was opened the web page is left as it is, and only the polling below
        // continues.
        if (!this.isPaymentBankAppWasOpened) {
            loadPaymentWebPage(G(), this.paymentUrl);
        }

        // PAID or CANCELLED returns with no poll; null or any other status falls through and
        // schedules one.
        if (this.receivedPaymentStatus != null &&
                (this.receivedPaymentStatus == PaymentStatusResponse.PaymentStatus.PaymentStatusValue.PAID ||
                        this.receivedPaymentStatus == PaymentStatusResponse.PaymentStatus.PaymentStatusValue.CANCELLED)) {
            return;
        }

        // Values are copied into locals and handed to the poller when it is scheduled, so later
        // changes to the fields do not reach that poller.
        String orderId = this.purchaseOrderId;
        String orderIdentifier = this.purchaseOrderIdentifier;
        boolean bankAppWasOpened = this.isPaymentBankAppWasOpened;
        // The handler is made once and reused; b0 clears it with removeCallbacksAndMessages(null),
        // and the first poll runs 1000 ms after this call.
        if (this.handler == null) {
            this.handler = new Handler();
        }
        this.handler.postDelayed(new PaymentStatusPoller(this, orderId, orderIdentifier, bankAppWasOpened), 1000);
    }

    /**
     * Writes every key V reads from saved state; a key added to one must be added to the other.
     */
    @Override
    public final void d0(Bundle outState) {
        outState.putBoolean("useWebviewPayment", this.useWebviewPayment);
        outState.putString("paymentUrl", this.paymentUrl);
        outState.putDouble("paymentAmount", this.paymentAmount);
        outState.putString("purchaseOrderId", this.purchaseOrderId);
        outState.putString("purchaseOrderIdentifier", this.purchaseOrderIdentifier);
        outState.putBoolean("isOrderSubmitted", this.isOrderSubmitted);
        outState.putLong("paymentLeavingTimeMs", this.paymentLeavingTimeMs);
        outState.putString("paymentOrderId", this.paymentOrderId);
        outState.putString("paymentMethodId", this.paymentMethodId);
        outState.putSerializable("receivedPaymentStatus", this.receivedPaymentStatus);
        outState.putBoolean("isPaymentBankAppWasOpened", this.isPaymentBankAppWasOpened);
    }

    /**
     * Stores the leaving time, order ids and method id in PreferenceStore and marks the
     * should_check_payment_later flag before configuring the web view and loading the URL.
     */
    public final void loadPaymentWebPage(Context context, String url) {
        long paymentLeavingTimeMs = this.paymentLeavingTimeMs;
        String purchaseOrderId = this.purchaseOrderId;
        String purchaseOrderIdentifier = this.purchaseOrderIdentifier;
        String paymentMethodId = this.paymentMethodId;
        MainActivity paymentListener = (MainActivity) this.paymentListener;

        PreferenceStore.markFlag("should_check_payment_later");
        PreferenceStore.putLong2(paymentLeavingTimeMs, "payment_leaving_time");
        PreferenceStore.putString2("purchase_order_id", purchaseOrderId);
        PreferenceStore.putString2("purchase_order_identifier", purchaseOrderIdentifier);
        // A null or blank method id removes the stored key instead of writing an empty value, so
        // an id left from an earlier order is not kept.
        if (paymentMethodId == null || paymentMethodId.trim().isEmpty()) {
            PreferenceStore.removeKey("purchase_order_payment_method");
        } else {
            PreferenceStore.putString2("purchase_order_payment_method", paymentMethodId);
        }

        DescriptionWebView.configureWebView(this.paymentWebView);
        Uri parsedUri = UrlUtils.parseUri(url);
        // A one-element array serves as a mutable flag the web client can change, since a captured
        // local cannot be reassigned; history is likewise handed over as a shared list.
        boolean[] firstLoad = new boolean[]{true};
        ArrayList<String> history = new ArrayList<>();
        this.paymentWebView.setWebChromeClient(new ChromeClient(0, this));
        this.paymentWebView.setWebViewClient(new ExternalLinkWebClient(this, firstLoad, history, context, parsedUri));
        // If the URL cannot be parsed, an empty string is loaded instead.
        String urlString = parsedUri == null ? "" : parsedUri.toString();
        this.paymentWebView.loadUrl(urlString);
    }

    /**
     * Guarded by visibility, so repeated calls do nothing; while the overlay shows, the pay button
     * has no text and takes no clicks, and hideLoading reverses each step.
     */
    public final void showLoading() {
        if (this.loadingOverlay != null && this.loadingOverlay.getVisibility() != View.VISIBLE) {
            this.payButton.setText("");
            this.payButton.setClickable(false);
            this.loadingOverlay.setVisibility(View.VISIBLE);
        }
    }

    public final void sendPaymentRequest(Context context, String purchaseOrderId, String purchaseOrderIdentifier,
                                    String providerId, String methodId, boolean appendToUrl, HashMap<String, String> params) {
        if (appendToUrl) {
            // When the application reports no connection, no request is made; a snackbar offers a
            // retry whose listener carries all seven arguments, so the retry has the same request
            // data at hand.
            if (!ApptonizeApplication.connectivity.isConnected()) {
                MessageBar snackbar = SnackbarFactory.make(
                        this.coordinatorLayout,
                        ResourceStrings.getText(2131886742),
                        -2);
                snackbar.setAction(
                        ResourceStrings.getText(2131886745),
                        new FilterClickListener3(this, context, purchaseOrderId, purchaseOrderIdentifier,
                                providerId, methodId, appendToUrl, params));
                // Stored in retrySnackbar so b0 can dismiss it.
                this.retrySnackbar = snackbar;
                this.retrySnackbar.show();
                return;
            }

            this.showLoading();
            // For provider "p", method "m" and params {bank=x} the body holds purchaseorderid,
            // purchaseorderidentifier, providerid "p", methodid "m" and options {"bank":"x"}; with
            // null params there is no options key.
            JSONObject json = new JSONObject();
            try {
                json.put("purchaseorderid", purchaseOrderId);
                json.put("purchaseorderidentifier", purchaseOrderIdentifier);
                json.put("providerid", providerId);
                json.put("methodid", methodId);
                if (params != null) {
                    json.put("options", new JSONObject(params));
                }
            } catch (JSONException e) {
                ErrorLogger.log(e);
            }

            String body = json.toString();
            // touches the media type class so it is initialised
            Pattern pattern = t6.w_2.d;
            // The body is sent with the media type application/json and UTF-8 charset.
            t6.C_2 requestBody = RequestBodyFactory.create(body, MediaTypeUtil.parse("application/json; charset=utf-8"));
            this.orderCall = ApiService2.create(0, false).updatePaymentMethod(requestBody);
            this.orderCall.q(new Preferences(context, methodId, this, 15));
        }
    }

    /**
     * Status check without the loading overlay, unlike checkOrderStatus; offline it shows the same
     * retry snackbar with a listener that also carries the bank-app flag.
     */
    public final void pollOrderStatus(String purchaseOrderId, String purchaseOrderIdentifier, boolean bankAppWasOpened) {
        if (!ApptonizeApplication.connectivity.isConnected()) {
            MessageBar snackbar = SnackbarFactory.make(
                    this.coordinatorLayout,
                    ResourceStrings.getText(2131886742),
                    -2);
            snackbar.setAction(
                    ResourceStrings.getText(2131886745),
                    new ArgsClickListener(this, purchaseOrderId, purchaseOrderIdentifier, bankAppWasOpened));
            this.retrySnackbar = snackbar;
            this.retrySnackbar.show();
            return;
        }

        // statusCall is shared with checkOrderStatus, so whichever ran last is the call b0
        // cancels.
        this.statusCall = ApiService2.create(0, false).getPaymentStatus(purchaseOrderId, purchaseOrderIdentifier);
        this.statusCall.q(new PaymentStatusCallback3(this, purchaseOrderId, purchaseOrderIdentifier, bankAppWasOpened));
    }

    /**
     * Same status request as pollOrderStatus, but it shows the loading overlay first and its
     * offline retry uses ActionClickListener6 with code 1.
     */
    public final void checkOrderStatus(Context context, String purchaseOrderId, String purchaseOrderIdentifier) {
        if (!ApptonizeApplication.connectivity.isConnected()) {
            MessageBar snackbar = SnackbarFactory.make(
                    this.coordinatorLayout,
                    ResourceStrings.getText(2131886742),
                    -2);
            snackbar.setAction(
                    ResourceStrings.getText(2131886745),
                    new ActionClickListener6(this, context, purchaseOrderId, purchaseOrderIdentifier, 1));
            this.retrySnackbar = snackbar;
            this.retrySnackbar.show();
            return;
        }

        this.showLoading();
        this.statusCall = ApiService2.create(0, false).getPaymentStatus(purchaseOrderId, purchaseOrderIdentifier);
        this.statusCall.q(new PaymentStatusCallback2(this, context, purchaseOrderId, purchaseOrderIdentifier));
    }

    /**
     * Offline retry uses ActionClickListener6 with code 0, telling it apart from the status
     * check's code 1.
     */
    public final void loadPaymentMethods(Context context, String purchaseOrderId, String purchaseOrderIdentifier) {
        if (!ApptonizeApplication.connectivity.isConnected()) {
            MessageBar snackbar = SnackbarFactory.make(
                    this.coordinatorLayout,
                    ResourceStrings.getText(2131886742),
                    -2);
            snackbar.setAction(
                    ResourceStrings.getText(2131886745),
                    new ActionClickListener6(this, context, purchaseOrderId, purchaseOrderIdentifier, 0));
            this.retrySnackbar = snackbar;
            this.retrySnackbar.show();
            return;
        }

        // INVISIBLE rather than GONE keeps the list's space in the layout while the progress bar
        // shows; the guard skips this when loading is already visible.
        if (this.methodsLoading != null && this.methodsLoading.getVisibility() != View.VISIBLE) {
            this.paymentMethodList.setVisibility(View.INVISIBLE);
            this.methodsLoading.setVisibility(View.VISIBLE);
        }

        this.paymentStatusCall = ApiService2.create(0, false).getPaymentMethods(purchaseOrderId, purchaseOrderIdentifier);
        this.paymentStatusCall.q(new PaymentMethodsCallback(this, context, purchaseOrderId, purchaseOrderIdentifier, 5));
    }

    /**
     * Static, taking the fragment as a parameter; only if the overlay is not already gone does it
     * hide it, restore the same pay-button label W sets and make the button clickable again.
     */
    public static void hideLoading(PaymentFragment paymentFragment) {
        if (paymentFragment.loadingOverlay != null) {
            if (paymentFragment.loadingOverlay.getVisibility() != View.GONE) {
                paymentFragment.loadingOverlay.setVisibility(View.GONE);
                paymentFragment.payButton.setText(ResourceStrings.getText(2131886644));
                paymentFragment.payButton.setClickable(true);
            }
        }
    }

    /**
     * Returns true and starts a chooser only when some non-browser app other than the excluded
     * package can handle finalUrl, otherwise false. Worked case: browsers {A, B} and URL handlers
     * {A, C} leave {C}, so the chooser targets C; handlers {A} alone leave an empty set and false
     * is returned.
     */
    public static boolean openInOtherApp(
            PaymentFragment paymentFragment,
            Context context,
            String finalUrl) {
        PackageManager pm = context.getPackageManager();
        // Browsers are found by asking which apps handle an http VIEW with the BROWSABLE category;
        // only their package names are kept.
        List<ResolveInfo> browsers = pm.queryIntentActivities(
                new Intent()
                        .setAction("android.intent.action.VIEW")
                        .addCategory("android.intent.category.BROWSABLE")
                        .setData(Uri.fromParts("http", "", null)),
                0);

        HashSet<String> browserPackages = new HashSet<>();
        for (ResolveInfo ri : browsers) {
            ActivityInfo ai = ri.activityInfo;
            browserPackages.add(ai.packageName);
        }

        List<ResolveInfo> externalApps = pm.queryIntentActivities(
                new Intent("android.intent.action.VIEW", Uri.parse(finalUrl))
                        .addCategory("android.intent.category.BROWSABLE"),
                0);

        HashSet<String> externalPackages = new HashSet<>();
        for (ResolveInfo ri : externalApps) {
            ActivityInfo ai = ri.activityInfo;
            externalPackages.add(ai.packageName);
        }

        // keep only non-browser apps other than this one
        externalPackages.removeAll(browserPackages);
        externalPackages.remove("com.example.shopapp");

        if (externalPackages.isEmpty()) {
            return false;
        }

        // One intent per package with setPackage, so each chooser entry opens exactly that app.
        ArrayList<Intent> intents = new ArrayList<>();
        for (String packageName : externalPackages) {
            Intent i = new Intent("android.intent.action.VIEW", Uri.parse(finalUrl))
                    .addCategory("android.intent.category.BROWSABLE");
            i.setPackage(packageName);
            intents.add(i);
        }

        // The first intent becomes the chooser's main target and the rest go in as initial
        // intents, so three packages give one target plus two extra entries; HashSet order is
        // unspecified, so which app comes first is not fixed.
        Intent chooser = Intent.createChooser(
                intents.remove(0),
                ResourceStrings.getText(2131886619));
        chooser.putExtra("android.intent.extra.INITIAL_INTENTS", intents.toArray(new Parcelable[0]));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        paymentFragment.r0(chooser);
        return true;
    }

    /**
     * Toasts the server messages, or a fallback text when messages is null, then shows an error
     * snackbar whose retry uses code 2. For {"Card declined", "Expired"} the toast reads "Card
     * declined,\nExpired"; an empty array is not null, so it gives an empty toast, not the
     * fallback.
     */
    public static void showPaymentFailure(
            PaymentFragment paymentFragment,
            Context context,
            String paymentOrderId,
            String purchaseOrderIdentifier,
            String[] messages) {
        String message = messages == null
                ? ResourceStrings.getText(2131886290)
                : TextUtils.join(",\n", messages);
        Toaster.make(context, message).show();

        MessageBar snackbar = SnackbarFactory.make(
                paymentFragment.coordinatorLayout,
                ResourceStrings.getText(2131886744),
                -2);
        snackbar.setAction(
                ResourceStrings.getText(2131886745),
                new ActionClickListener6(paymentFragment, context, paymentOrderId, purchaseOrderIdentifier, 2));
        // Stored in errorSnackbar so b0 can dismiss it.
        paymentFragment.errorSnackbar = snackbar;
        paymentFragment.errorSnackbar.show();
    }

    /**
     * Same shape as showPaymentFailure with its own fallback text, retry code 3 and the
     * warningSnackbar field; a one-element array is shown as that element alone, with no
     * separator.
     */
    public static void showPaymentWarning(
            PaymentFragment paymentFragment,
            Context context,
            String paymentOrderId,
            String purchaseOrderIdentifier,
            String[] result) {
        String message = result == null
                ? ResourceStrings.getText(2131886291)
                : TextUtils.join(",\n", result);
        Toaster.make(context, message).show();

        MessageBar snackbar = SnackbarFactory.make(
                paymentFragment.coordinatorLayout,
                ResourceStrings.getText(2131886744),
                -2);
        snackbar.setAction(
                ResourceStrings.getText(2131886745),
                new ActionClickListener6(paymentFragment, context, paymentOrderId, purchaseOrderIdentifier, 3));
        paymentFragment.warningSnackbar = snackbar;
        paymentFragment.warningSnackbar.show();
    }
}
