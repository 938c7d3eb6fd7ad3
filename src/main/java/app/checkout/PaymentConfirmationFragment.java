/*
 * Confirmation screen shown at the end of checkout. Its contents depend on the store's configured
 * confirmation-page layout, the login state and whether the payment is still processing.
 * newInstance packs the order id and the processing flag into an argument bundle, V restores them
 * with saved state taking precedence, and d0 writes them back out for recreation. W decides which
 * of the continue button, image, text block, footer and in-app step banner are visible, fills the
 * image or texts from cached startup content, and applies strings, fonts and step colours. Six
 * views each get a MainClickListener with its own kind, 0 to 5.
 */
package app.checkout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.content.ColorUtils;
import app.content.LevelIcons;
import app.filtercache.AppCache;
import app.font.FontLoader;
import app.font.FontWeight;
import app.image.ImageScaleTarget;
import app.logging.ErrorLogger;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.AppStyleSettings.PageLink;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ConfirmationPageSettings.ConfirmationPageLayout;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Payment process confirmation fragment.
 * <p/>
 * Activities that contain this fragment must implement the
 * {@link HostActivity} interface
 * to handle interaction events.
 */
public class PaymentConfirmationFragment extends m0.u_2 {

    public ConstraintLayout rootLayout;
    public ImageButton closeButton;
    public TextView titleView;
    public TextView messageView;
    public LinearLayout inAppBanner;
    public TextView optionOne;
    public TextView optionTwo;
    public TextView optionThree;
    public ImageView confirmationImage;
    public LinearLayout textContainer;
    public TextView headlineView;
    public TextView bodyView;
    public Button continueButton;
    public TextView footerText;
    public Button secondaryButton;

    /**
     * The payment order id
     */
    public String paymentOrderId;

    /**
     * Whether the payment flow is still being processed.
     */
    public boolean processing;

    /**
     * Host activity, set in U and cleared in Z.
     */
    public MainActivity listener;


    /**
     * The argument keys here (snake case) differ from the saved-state keys used in d0 and V. Each
     * pair of keys must stay matched with the code that reads it.
     */
    public static PaymentConfirmationFragment newInstance(final String paymentOrderId, final boolean processing) {
        Bundle args = new Bundle();
        args.putString("payment_order_id", paymentOrderId);
        args.putBoolean("is_payment_processing", processing);
        PaymentConfirmationFragment fragment = new PaymentConfirmationFragment();
        fragment.o0(args);
        return fragment;
    }

    @Override
    public final void U(Context context) {
        super.U(context);
        try {
            listener = (MainActivity) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString() + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    @Override
    public final void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);
        if (savedInstanceState != null) {
            paymentOrderId = savedInstanceState.getString("paymentOrderId");
            processing = savedInstanceState.getBoolean("isPaymentProcessing");
        } else {
            if (this.q == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }
            paymentOrderId = this.q.getString("payment_order_id");
            processing = this.q.getBoolean("is_payment_processing");
        }


    }

    @Override
    public final View W(final LayoutInflater inflater, ViewGroup container) {
        MainActivity activity = (MainActivity) this.listener;
        ErrorLogger.setupActivity(activity, false, false, 1);
        activity.setSelectedNavItem(-1, null);
        activity.setSelectedMenuItem(null);

        View view = inflater.inflate(R.layout.fragment_confirmation, container, false);

        rootLayout = view.findViewById(R.id.rootLayout);
        closeButton = view.findViewById(R.id.closeButton);
        titleView = view.findViewById(R.id.titleText);
        messageView = view.findViewById(R.id.errorMessage);
        inAppBanner = view.findViewById(R.id.inAppBanner);
        optionOne = view.findViewById(R.id.optionOne);
        optionTwo = view.findViewById(R.id.optionTwo);
        optionThree = view.findViewById(R.id.optionThree);

        confirmationImage = view.findViewById(R.id.image);
        textContainer = view.findViewById(R.id.textContainer);
        headlineView = view.findViewById(R.id.headline);
        bodyView = view.findViewById(R.id.body);
        continueButton = view.findViewById(R.id.continue_button);
        footerText = view.findViewById(R.id.footer);
        secondaryButton = view.findViewById(R.id.secondary_button);

        final Context context = inflater.getContext();

        rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context));

        closeButton.setImageResource(LevelIcons.getLevelFrame());

        // The continue button is hidden when logged out, for layout 1, or while processing unless
        // the layout is 3. Otherwise it is shown for layout 3, and for layout 2 only when the
        // order id is non-blank. For example, logged in, layout 2, not processing and an id of "
        // " makes no visibility call, so the button keeps its visibility from the layout file.
        if (!PreferenceStore.isLoggedIn() || StoreConfig.getConfirmationPageLayout() == ConfirmationPageLayout.CONFIRMATIONPAGE_1 ||
                (processing && StoreConfig.getConfirmationPageLayout() != ConfirmationPageLayout.CONFIRMATIONPAGE_3)) {
            continueButton.setVisibility(View.GONE);
        } else if (StoreConfig.getConfirmationPageLayout() == ConfirmationPageLayout.CONFIRMATIONPAGE_3) {
            continueButton.setVisibility(View.VISIBLE);
        } else if (StoreConfig.getConfirmationPageLayout() == ConfirmationPageLayout.CONFIRMATIONPAGE_2) {
            if (paymentOrderId != null && !paymentOrderId.trim().isEmpty()) {
                continueButton.setVisibility(View.VISIBLE);
            }
        }

        // While processing, only the footer message is shown; the image and text block stay hidden
        // whatever the layout.
        if (processing) {
            footerText.setVisibility(View.VISIBLE);
            confirmationImage.setVisibility(View.GONE);
            textContainer.setVisibility(View.GONE);
        } else {
            footerText.setVisibility(View.GONE);

            switch (StoreConfig.getConfirmationPageLayout()) {
                case CONFIRMATIONPAGE_2:
                    confirmationImage.setVisibility(View.VISIBLE);
                    textContainer.setVisibility(View.GONE);

                    // Layout 2 tints the continue button with ColorUtils.lighten(0.9f) applied to
                    // the cart button colour, and uses the main colour for its text.
                    continueButton.setBackgroundTintList(
                            ColorStateList.valueOf(ColorUtils.lighten(0.9f, StoreConfig.getCartButtonColor(context))));
                    continueButton.setTextColor(StoreConfig.getMainColor(context));

                    final PageLink confirmationPage = AppCache.getStartupCustomContent().getConfirmationPage();
                    // When no confirmation page is configured, no image is loaded and the view
                    // stays empty.
                    if (confirmationPage != null) {
                        RequestBuilder<Drawable> requestBuilder = Glide.with(confirmationImage.getContext()).load(confirmationPage.getImgUrl()).dontTransform();
                        requestBuilder = requestBuilder.apply(new f1.f_2().l().h().g(P0.l_2.b));
                        // The image is delivered into an ImageScaleTarget with FIT_CENTER scaling.
                        final ImageScaleTarget target = new ImageScaleTarget(confirmationImage, ImageView.ScaleType.FIT_CENTER);
                        requestBuilder.into(target);
                    }
                    break;
                case CONFIRMATIONPAGE_1:
                case CONFIRMATIONPAGE_3:
                    confirmationImage.setVisibility(View.GONE);
                    textContainer.setVisibility(View.VISIBLE);
                    final PageLink confirmationPage2 = AppCache.getStartupCustomContent().getConfirmationPage();
                    // When no confirmation page is configured, the headline and body keep the
                    // texts from the layout file.
                    if (confirmationPage2 != null) {
                        headlineView.setText(confirmationPage2.getText1());
                        bodyView.setText(confirmationPage2.getText2());
                    }
                    break;
            }
        }

        // The in-app step banner is hidden for the webview payment flow or when the startup
        // settings turn off the in-app payment page.
        if (StoreConfig.getPaymentFlow2() == AppSettings.PaymentFlow.WEBVIEW ||
                !AppCache.getStartupSettings().getGeneral().isShowInAppPaymentPage()) {
            inAppBanner.setVisibility(View.GONE);
        } else {
            inAppBanner.setVisibility(View.VISIBLE);
        }


        final Context context2 = inflater.getContext();
        titleView.setText(ResourceStrings.getText(R.string.confirmation_title));
        messageView.setText(ResourceStrings.getText(R.string.continue_shopping));
        optionThree.setText(ResourceStrings.getText(R.string.confirmation_title));
        optionTwo.setText(ResourceStrings.getText(R.string.payment_title));
        optionOne.setText(ResourceStrings.getText(R.string.order_title));

        secondaryButton.setText(ResourceStrings.getText(R.string.continue_shopping));

        // Layout 3 labels the continue button as going to order history; every other layout uses
        // order details.
        continueButton.setText(ResourceStrings.getText(StoreConfig.getConfirmationPageLayout() == ConfirmationPageLayout.CONFIRMATIONPAGE_3 ?
                R.string.go_to_orderhistory : R.string.order_details));

        footerText.setText(ResourceStrings.getText(R.string.processing_your_order));

        this.titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        this.messageView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.optionOne.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.optionTwo.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.optionThree.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.headlineView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.bodyView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.secondaryButton.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.continueButton.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.footerText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        // mutate() gives each step background its own drawable state, so the tints below do not
        // change other views that share the same drawable resource.
        optionOne.setBackground(context2.getDrawable(R.drawable.bg_info_option_one).mutate());

        optionTwo.setBackground(context2.getDrawable(R.drawable.bg_info_option_two).mutate());

        optionThree.setBackground(context2.getDrawable(R.drawable.bg_info_option_three).mutate());

        // The order and payment steps are tinted with white_60; the third step, labelled with the
        // confirmation title, uses the main colour.
        optionOne.getBackground().mutate().setTint(context2.getColor(R.color.white_60));
        optionTwo.getBackground().mutate().setTint(context2.getColor(R.color.white_60));
        optionThree.getBackground().mutate().setTint(StoreConfig.getMainColor(context2));

        optionOne.setTextColor(context2.getColor(R.color.primary_color_alt));
        optionTwo.setTextColor(context2.getColor(R.color.primary_color_alt));
        optionThree.setTextColor(context2.getColor(R.color.secondary_color_alt));


        this.closeButton.setOnClickListener(new MainClickListener(this, 0));
        this.messageView.setOnClickListener(new MainClickListener(this, 1));
        this.confirmationImage.setOnClickListener(new MainClickListener(this, 2));
        this.textContainer.setOnClickListener(new MainClickListener(this, 3));
        this.continueButton.setOnClickListener(new MainClickListener(this, 4));
        this.secondaryButton.setOnClickListener(new MainClickListener(this, 5));

        return view;
    }

    @Override
    public final void Y() {
        super.Y();
    }

    @Override
    public final void Z() {
        super.Z();
        listener = null;
    }

    @Override
    public final void d0(final Bundle outState) {
        outState.putString("paymentOrderId", paymentOrderId);
        outState.putBoolean("isPaymentProcessing", processing);
    }

}
