/*
 * Builds and runs an account screen. Startup settings from AppCache decide the colors and which
 * rows are shown, and each row is wired to a click listener that calls back into this fragment.
 * Three network calls go through ApiService2: an account load, an account removal request and an
 * account update. Each call first checks connectivity, and when offline it shows a snackbar whose
 * retry listener carries the same arguments. Every request is kept in its own pending field so b0
 * can cancel it. The host activity is set in U and cleared in Z, and navDrawerId with userData
 * survive through the saved-state bundle.
 */
package app.checkout;

import androidx.appcompat.app.AlertDialog;
import messagebar.MessageBar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ui.click.CustomerAdapter;
import app.filtercache.AppCache;
import app.logging.ErrorLogger;
import app.content.DensityUtils;
import app.content.LevelIcons;
import app.content.LoadingDialogFactory;
import app.content.SnackbarFactory;
import app.font.FontLoader;
import app.font.FontWeight;
import ui.listeners.HeaderTouchListener;
import app.customer.CustomerProfile;
import app.network.api.ApiService2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.BottomNavigationBinder;
import nl.ixlevik.ixlevik.app.utils.CheckoutUtils;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields hold the views bound in W, the open dialogs and snackbar, and the three in-flight calls;
 * b0 tears down the dialogs, snackbar and calls when the screen goes away.
 */
public class AccountFragment extends m0.u_2 {
    public static final int DEFAULT_ID = 0;

    /**
     * Drawer entry id stored under the "selectedNavDrawerId" key; V restores it, d0 saves it and W
     * passes it to selectNavDrawerItem so the drawer highlights this entry.
     */
    public long navDrawerId;
    /**
     * Looked up on the activity, not on the inflated view, so every no-connection snackbar anchors
     * to the activity's coordinator.
     */
    public CoordinatorLayout rootLayout;
    public NestedScrollView scrollView;
    public ImageButton backButton;
    public TextView titleText;
    public TextView subtitleText;
    public Toolbar toolbar;
    public RelativeLayout headerLayout;
    public TextView nameText;
    public MaterialCardView loyaltyCard;
    public ImageView loyaltyIcon;
    public ImageView avatarImage;
    public TextView cardTitleText;
    public TextView loyaltyPointsText;
    public TextView loyaltyInfoText;
    public ImageButton profileButton;
    public LinearLayout headerCard;
    public TextView changePasswordText;
    public View passwordDivider;
    public TextView orderHistoryText;
    public View orderHistoryDivider;
    public TextView messagesText;
    public View messagesDivider;
    public TextView contactText;
    public TextView logoutText;
    public LinearLayout logoutLayout;
    public ImageButton shopIconButton;
    public TextView badgeText;
    public TextView tipText;
    public RecyclerView recentProductsList;
    /**
     * Built in W with an empty list and this fragment as listener; the list view holding it is
     * hidden in W.
     */
    public CustomerAdapter recentProductsAdapter;
    public TextView newsletterText;
    public SwitchCompat newsletterSwitch;
    public Button submitButton;
    public TextView deleteAccountText;
    /**
     * Shown in place of scrollView while an account load is started in fetchProfile.
     */
    public M2.i emptyStateView;

    /**
     * Stays null until assigned elsewhere; b0 dismisses it only when it is both set and showing.
     */
    public AlertDialog alertDialog = null;

    /**
     * Single progress dialog shared by login and updateCustomer; each dismisses the previous one
     * before creating a new one, so at most one is on screen.
     */
    public AlertDialog loadingDialog;
    /**
     * Account load started by fetchProfile, kept so b0 can cancel it; null until the first online
     * load.
     */
    public Z6.d_2 pendingLoad;
    /**
     * Update request started by updateCustomer, cancelled in b0 if still set.
     */
    public Z6.d_2 pendingUpdate;
    /**
     * Account removal request started by login, cancelled in b0 if still set.
     */
    public Z6.d_2 pendingLogin;
    /**
     * Holds only the latest no-connection snackbar; each offline call overwrites it, so b0
     * dismisses that one alone.
     */
    public MessageBar errorSnackbar;
    /**
     * Null until assigned elsewhere; d0 saves it and V restores it after recreation.
     */
    public CustomerProfile userData = null;
    public MainActivity host;

    /**
     * Puts the drawer id into a fresh bundle under "selectedNavDrawerId", the same key V and d0
     * use, and hands that bundle to the new fragment.
     */
    public static AccountFragment newInstance(long id) {
        AccountFragment fragment = new AccountFragment();

        Bundle arguments = new Bundle();
        arguments.putLong("selectedNavDrawerId", id);
        fragment.o0(arguments);

        return fragment;
    }

    @Override
    public void U(Context context) {
        super.U(context);

        try {
            // Casts the result of E() to MainActivity; a wrong type is recorded to Crashlytics and
            // rethrown with a message naming the required class, so the screen never runs with a
            // mistyped host.
            host = (MainActivity) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString() + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    @Override
    public void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);
        // Saved state wins over arguments: after recreation both the id and userData come from the
        // bundle written in d0, while on first creation only the id is read and userData stays
        // null.
        if (savedInstanceState != null) {
            navDrawerId = savedInstanceState.getLong("selectedNavDrawerId");
            userData = savedInstanceState.getParcelable("userData");
        } else {
            Bundle arguments = q;
            if (arguments != null) {
                navDrawerId = arguments.getLong("selectedNavDrawerId");
            } else {
                // With neither saved state nor an arguments bundle the drawer id is unknown, so
                // creation fails at once instead of showing the wrong drawer entry.
                throw new IllegalArgumentException("getArguments() == null");
            }
        }
    }

    @Override
    public View W(LayoutInflater inflater, ViewGroup container) {
        // Marks the drawer entry and the PROFILE tab before inflating; the MENU check passes false
        // when the activity has no bottomNavigation, so a missing bar does not throw here.
        MainActivity activity = (MainActivity) host;
        BottomNavigationBinder navigationItems = activity.bottomNavigation;
        ErrorLogger.setupActivity(activity, navigationItems != null && navigationItems.hasDestination(TabBarItem.TabDestination.MENU), true, 1);
        activity.selectNavDrawerItem(navDrawerId, MenuItem2.MenuType.URL_ACCOUNT);
        activity.setActiveNavItem(TabBarItem.TabDestination.PROFILE);

        View view = inflater.inflate(R.layout.fragmant_order_history, container, false);

        // Taken from E() rather than from view, because the coordinator belongs to the activity
        // layout and the inflated view is not yet attached.
        rootLayout = E().findViewById(R.id.coordinator);
        scrollView = view.findViewById(R.id.contentWrapper);
        backButton = view.findViewById(R.id.buttonBack);
        titleText = view.findViewById(R.id.textInfoTitle);
        subtitleText = view.findViewById(R.id.textInfoSubTitle);
        toolbar = view.findViewById(R.id.orderHistoryToolbar);
        headerLayout = view.findViewById(R.id.headerLayout);
        nameText = view.findViewById(R.id.nameTextViewLoggedIn);
        loyaltyCard = view.findViewById(R.id.loyaltyCard);
        loyaltyIcon = view.findViewById(R.id.loyaltyIcon);
        avatarImage = view.findViewById(R.id.loyaltyAvatarImage);
        cardTitleText = view.findViewById(R.id.cardTitleText);
        loyaltyPointsText = view.findViewById(R.id.loyaltyPointsText);
        loyaltyInfoText = view.findViewById(R.id.loyaltyInfoText);
        profileButton = view.findViewById(R.id.buttonEditProfile);
        headerCard = view.findViewById(R.id.headerCard);
        changePasswordText = view.findViewById(R.id.changePasswordText);
        passwordDivider = view.findViewById(R.id.passwordDividerView);
        orderHistoryText = view.findViewById(R.id.orderHistoryText);
        orderHistoryDivider = view.findViewById(R.id.orderDividerView);
        messagesText = view.findViewById(R.id.messagesText);
        messagesDivider = view.findViewById(R.id.messagesDividerView);
        contactText = view.findViewById(R.id.contactText);
        logoutText = view.findViewById(R.id.logoutText);
        logoutLayout = view.findViewById(R.id.accountContentLogout);
        shopIconButton = view.findViewById(R.id.buttonStripe);
        badgeText = view.findViewById(R.id.txt_cart_badge);
        tipText = view.findViewById(R.id.accountContentTip);
        recentProductsList = view.findViewById(R.id.accountContentList);
        newsletterSwitch = view.findViewById(R.id.switchNewsletter);
        newsletterText = view.findViewById(R.id.newsletterText);
        submitButton = view.findViewById(R.id.buttonSubmit);
        deleteAccountText = view.findViewById(R.id.accountContentDelete);
        emptyStateView = view.findViewById(R.id.response);

        Context context = inflater.getContext();

        // Colors are read again from StoreConfig and AppCache each time W runs, so a recreated
        // view picks up the current settings.
        headerLayout.setBackgroundColor(StoreConfig.getMainColor(context));
        headerCard.setBackgroundColor(StoreConfig.getMainColor(context));
        loyaltyCard.setCardBackgroundColor(AppCache.getStartupSettings().getLayout().getLoyaltyCardColorInt(context));
        loyaltyPointsText.setTextColor(AppCache.getStartupSettings().getLayout().getLoyaltyPointsColorInt(context));
        backButton.setImageResource(R.drawable.ic_arrow_back);
        shopIconButton.setImageResource(LevelIcons.getLevelStripe());
        profileButton.setImageResource(LevelIcons.getLevelRibbon());

        // Outline the badge background with a 1dp stroke
        GradientDrawable shapeDrawable = (GradientDrawable)badgeText.getBackground().mutate();
        // mutate() is called first so the stroke changes only this badge's background, not other
        // views sharing the same drawable; the pixel width is truncated to an int.
        shapeDrawable.setStroke((int)DensityUtils.dpToPx(1.0F), StoreConfig.getMainColor(context));

        // Each optional row follows its own startup flag, and every divider uses the same flag as
        // its row, so no divider is left without its text.
        profileButton.setVisibility(AppCache.getStartupSettings().getGeneral().isProfileEnabled() ? View.VISIBLE : View.GONE);
        logoutText.setVisibility(View.VISIBLE);
        changePasswordText.setVisibility(AppCache.getStartupSettings().getGeneral().isPasswordEnabled() ? View.VISIBLE : View.GONE);
        passwordDivider.setVisibility(AppCache.getStartupSettings().getGeneral().isPasswordEnabled() ? View.VISIBLE : View.GONE);
        newsletterSwitch.setVisibility(AppCache.getStartupSettings().getGeneral().isNewslettersEnabled() ? View.VISIBLE : View.GONE);
        newsletterText.setVisibility(AppCache.getStartupSettings().getGeneral().isNewslettersEnabled() ? View.VISIBLE : View.GONE);
        // The negated ternaries still map an enabled flag to VISIBLE; the loyalty icon alone
        // follows isAllowInstoreOrders instead of the loyalty enabled flag.
        loyaltyCard.setVisibility(!AppCache.getStartupSettings().getLoyalty().isEnabled() ? View.GONE : View.VISIBLE);
        loyaltyPointsText.setVisibility(!AppCache.getStartupSettings().getLoyalty().isEnabled() ? View.GONE : View.VISIBLE);
        loyaltyInfoText.setVisibility(!AppCache.getStartupSettings().getLoyalty().isEnabled() ? View.GONE : View.VISIBLE);
        loyaltyIcon.setVisibility(!AppCache.getStartupSettings().getLoyalty().isAllowInstoreOrders() ? View.GONE : View.VISIBLE);
        orderHistoryText.setVisibility(!AppCache.getStartupSettings().getGeneral().isOrderHistoryEnabled() ? View.GONE : View.VISIBLE);
        orderHistoryDivider.setVisibility(!AppCache.getStartupSettings().getGeneral().isOrderHistoryEnabled() ? View.GONE : View.VISIBLE);
        // The messages row needs both the show flag and a non-null messages page id; with either
        // missing the row and its divider are gone.
        messagesText.setVisibility(AppCache.getStartupSettings().getGeneral().isShowMessagesPage() && StoreConfig.getMessagesPageId() != null ? View.VISIBLE : View.GONE);
        messagesDivider.setVisibility(AppCache.getStartupSettings().getGeneral().isShowMessagesPage() && StoreConfig.getMessagesPageId() != null ? View.VISIBLE : View.GONE);

        Context finalContext = inflater.getContext();
        String imageUrl = StoreConfig.getLogoUrl();
        // The logo is loaded only for a non-blank URL; otherwise avatarImage keeps whatever the
        // layout gives it.
        if (imageUrl != null && !imageUrl.trim().isEmpty()) {  // Check for null or empty string
            com.bumptech.glide.c_2.c(avatarImage.getContext())
                    .t(imageUrl)
                    .M_3(new f1.f_2()
                            .l()
                            .h()
                            .g(P0.l_2.b))
                    .P(avatarImage);
        }

        // All labels come from ResourceStrings rather than the layout, so the text follows the
        // store's string set.
        titleText.setText(ResourceStrings.getText(R.string.my_profile));
        subtitleText.setText(ResourceStrings.getText(R.string.opt_welcome));
        changePasswordText.setText(ResourceStrings.getText(R.string.change_password));
        orderHistoryText.setText(ResourceStrings.getText(R.string.orders));
        messagesText.setText(ResourceStrings.getText(R.string.messages));
        contactText.setText(ResourceStrings.getText(R.string.start_chat));
        logoutText.setText(ResourceStrings.getText(R.string.sign_out));
        tipText.setText(ResourceStrings.getText(R.string.add_address));
        submitButton.setText(ResourceStrings.getText(R.string.addresses));
        newsletterSwitch.setText(ResourceStrings.getText(R.string.newsletters));
        newsletterText.setText(ResourceStrings.getText(R.string.newsletters_description));
        deleteAccountText.setText(ResourceStrings.getText(R.string.account_deletion));

        // These three are fixed regardless of settings: the list and subtitle are hidden and the
        // logout area is shown.
        recentProductsList.setVisibility(View.GONE);
        logoutLayout.setVisibility(View.VISIBLE);
        subtitleText.setVisibility(View.GONE);

        titleText.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        subtitleText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        nameText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        cardTitleText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        loyaltyPointsText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        loyaltyInfoText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        changePasswordText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        orderHistoryText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        messagesText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        contactText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        logoutText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        tipText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        newsletterSwitch.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        newsletterText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        deleteAccountText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        submitButton.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        // The adapter gets its own copy of an empty list, so it starts with no items; setting the
        // listener to this fragment sends item callbacks back here.
        ArrayList products = new ArrayList<>();
        recentProductsAdapter = new CustomerAdapter();
        recentProductsAdapter.items = new ArrayList<>(products);
        recentProductsAdapter.listener = this;
        recentProductsAdapter.r(true);
        recentProductsList.setAdapter(recentProductsAdapter);
        recentProductsList.setItemAnimator(null);
        ErrorLogger.setupList(1, recentProductsList);

        // Each AccountActionClickListener picks its action from the integer code. The codes must
        // stay in line with that class: logout uses code 1 and submit code 7.
        backButton.setOnClickListener(new AccountActionClickListener(AccountFragment.this, 0));
        loyaltyCard.setOnClickListener(new AccountActionClickListener(AccountFragment.this, 2));
        changePasswordText.setOnClickListener(new AccountActionClickListener(AccountFragment.this, 3));
        orderHistoryText.setOnClickListener(new AccountActionClickListener(AccountFragment.this, 4));
        messagesText.setOnClickListener(new AccountActionClickListener(AccountFragment.this, 5));
        // The header and the edit button share code 6, so tapping either one runs the same action.
        headerLayout.setOnClickListener(new AccountActionClickListener(AccountFragment.this, 6));
        profileButton.setOnClickListener(new AccountActionClickListener(AccountFragment.this, 6));
        logoutText.setOnClickListener(new AccountActionClickListener(AccountFragment.this, 1));
        // The logout area uses code 8, a different action from the code 1 on logoutText.
        logoutLayout.setOnClickListener(new AccountActionClickListener(AccountFragment.this, 8));
        // The newsletter switch and the delete text use DialogClickListener2 with codes 1 and 0,
        // which are separate from the action listener codes.
        newsletterSwitch.setOnClickListener(new DialogClickListener2(AccountFragment.this, finalContext, 1));
        submitButton.setOnClickListener(new AccountActionClickListener(AccountFragment.this, 7));
        // Both dialog listeners get finalContext, the inflater's context, instead of a context
        // looked up later when the tap happens.
        deleteAccountText.setOnClickListener(new DialogClickListener2(AccountFragment.this, finalContext, 0));

        // Haptic feedback is turned off on the toolbar, which gets a touch listener instead of a
        // click listener.
        toolbar.setHapticFeedbackEnabled(false);
        toolbar.setOnTouchListener(new HeaderTouchListener(AccountFragment.this, finalContext));

        return view;
    }

    @Override
    public void Z() {
        super.Z();

        // Clears the host reference; W and logout cast host and call into it, so they rely on it
        // being set and must not run after this.
        host = null;
    }

    @Override
    public void b0() {
        // Tears down everything that can outlive the view, in this order: the loading dialog, all
        // three pending calls, the snackbar and the alert dialog.
        super.b0();

        dismissLoadingDialog();

        // Each pending call is cancelled only if it was started, since the fields stay null until
        // fetchProfile, updateCustomer or login runs.
        if (pendingLoad != null) {
            pendingLoad.cancel();
        }
        if (pendingUpdate != null) {
            pendingUpdate.cancel();
        }
        if (pendingLogin != null) {
            pendingLogin.cancel();
        }
        if (errorSnackbar != null) {
            errorSnackbar.dismiss();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void c0() {
        super.c0();

        // Reloads the account each time c0 runs, using the customer id and identifier stored in
        // PreferenceStore, so the screen refreshes on every return.
        fetchProfile(G(), PreferenceStore.getCustomerId(), PreferenceStore.getCustomerIdentifier());
    }

    @Override
    public void d0(Bundle outState) {
        // Writes the same two keys that V reads back, so navDrawerId and userData survive
        // recreation.
        outState.putLong("selectedNavDrawerId", navDrawerId);
        outState.putParcelable("userData", userData);
    }

    /**
     * Shows the loading dialog and sends requestAccountRemoval for the customer; the reply goes to
     * CustomerLoadCallback with 1 where fetchProfile passes 0, and when offline a retry snackbar
     * is shown instead.
     */
    public void login(Context context, String customerId, String customerIdentifier) {
        // With a connection, call the API for this customer
        if(ApptonizeApplication.connectivity.isConnected()) {
            String loginText = ResourceStrings.getText(R.string.userprofile_loading);

            // The previous dialog is closed before a new one replaces the field, otherwise the old
            // one would stay on screen with no reference left to dismiss it.
            dismissLoadingDialog();

            loadingDialog = LoadingDialogFactory.create(G(), loginText);
            loadingDialog.show();

            pendingLogin = ApiService2.create(0, false).requestAccountRemoval(customerId, customerIdentifier);

            // The callback receives this fragment and the caller's context; b0 cancels
            // pendingLogin if the screen goes away before the reply.
            pendingLogin.q(new CustomerLoadCallback(AccountFragment.this, context, 1));

            return;
        }

        // No internet, show an error message
        errorSnackbar = SnackbarFactory.make(
                rootLayout,
                ResourceStrings.getText(R.string.snackbar_no_connection),
                -2
        );

        // Retry re-enters with the same context and ids; its trailing 1 is the only difference
        // from the retry listener built in fetchProfile, which passes 0.
        errorSnackbar.setAction(
                ResourceStrings.getText(R.string.snackbar_retry),
                new CardActionClickListener(AccountFragment.this, context, customerId, customerIdentifier, 1)
        );
        errorSnackbar.show();
    }

    /**
     * Loads the customer's account when online, hiding the content behind emptyStateView and
     * blocking submit meanwhile; offline it shows a retry snackbar carrying the same arguments.
     */
    public void fetchProfile(Context context, String customerId, String customerIdentifier) {
        // With a connection, call the API for this customer
        if(ApptonizeApplication.connectivity.isConnected()) {
            // The swap happens only when emptyStateView exists and is not yet visible, so a
            // repeated load leaves the views as they are; with a null emptyStateView the scroll
            // view keeps showing.
            if (emptyStateView != null && emptyStateView.getVisibility() != View.VISIBLE) {
                scrollView.setVisibility(View.GONE);
                emptyStateView.setVisibility(View.VISIBLE);
            }

            // Block the submit button while loading
            submitButton.setClickable(false);

            // Replaces any earlier reference, so b0 can cancel only the latest load.
            pendingLoad = ApiService2.create(0, false).getAccount(customerId, customerIdentifier);

            // CustomerLoadCallback gets 0 here and 1 in login; b0 cancels pendingLoad if the
            // screen goes away first.
            pendingLoad.q(new CustomerLoadCallback(AccountFragment.this, context, 0));

            return;
        }

        // No internet, show an error message
        errorSnackbar = SnackbarFactory.make(
                rootLayout,
                ResourceStrings.getText(R.string.snackbar_no_connection),
                -2
        );

        // Retry carries the same context and ids with 0, matching the value this method passes to
        // its callback.
        errorSnackbar.setAction(
                ResourceStrings.getText(R.string.snackbar_retry),
                new CardActionClickListener(AccountFragment.this, context, customerId, customerIdentifier, 0)
        );
        errorSnackbar.show();
    }

    /**
     * Does nothing when no dialog was created yet or it is already closed; login, updateCustomer
     * and b0 all call it before acting.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Clears the stored customer, empties the cache step built on the cache directory and then
     * swaps the screen. A custom opening page always leads to AccountTabsFragment on the homepage,
     * whatever ignoreMyProfile is; otherwise true leads to HomeFragment and false to
     * AccountTabsFragment on my profile.
     */
    public void logout(boolean ignoreMyProfile) {
        // Locking on PreferenceStore.class makes the three removals one step for any other code
        // that locks the same class.
        synchronized (PreferenceStore.class) {
            PreferenceStore.removeKey("customer_id");
            PreferenceStore.removeKey("customer_identifier");
            PreferenceStore.removeKey("deleted_recently_purchased_products");
        }
        try {
            t6.f_2 cacheCleaner = new t6.f_2(ApptonizeApplication.instance.getApplicationContext().getCacheDir());
            cacheCleaner.a();
        } catch (IOException e) {
            // A failing cache step is recorded and printed, but logout still goes on to navigate,
            // so the user is signed out either way.
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        // This key is removed outside the lock and after the cache step.
        PreferenceStore.removeKey("featured_products_loaded_time");

        MainActivity activity = (MainActivity)host;
        if (StoreConfig.isCustomOpeningPage()) {
            activity.replaceFragment(AccountTabsFragment.newInstance(-1L, NavigationAction.OPEN_HOMEPAGE, false));
            return;
        }

        if (ignoreMyProfile) {
            activity.replaceFragment(HomeFragment.newInstance(-1L));
            return;
        }

        activity.replaceFragment(AccountTabsFragment.newInstance(-1L, NavigationAction.OPEN_MY_PROFILE, false));
    }

    /**
     * Sends the edited customer and newsletter choice as a JSON body when online, behind the
     * loading dialog; offline it shows a retry snackbar that carries the full update.
     */
    public void updateCustomer(Context context, String customerId, String customerIdentifier, CustomerProfile.CustomerDetails customer, boolean newsletter) {
        // With a connection, send the update to the API
        if(ApptonizeApplication.connectivity.isConnected()) {
            String updatingText = ResourceStrings.getText(R.string.userprofile_loading);

            dismissLoadingDialog();

            loadingDialog = LoadingDialogFactory.create(G(), updatingText);
            loadingDialog.show();

            JSONObject params = new JSONObject();
            // The body has four keys, for example
            // {"customerid":"42","customeridentifier":"abc","customer":{...},"newsletter":true};
            // if a put fails the error is logged and the request still goes out with the keys
            // added before the failure.
            try {
                params.put("customerid", customerId);
                params.put("customeridentifier", customerIdentifier);
                params.put("customer", customer.toJson());
                params.put("newsletter", newsletter);
            } catch (JSONException e) {
                ErrorLogger.log(e);
            }
            String json = params.toString();
            // Touches the media type class; the value itself is unused
            Pattern mediaTypePattern = t6.w_2.d;
            // The JSON text is paired with the media type string "application/json; charset=utf-8"
            // to form the request body.
            t6.C_2 body = e2.h.a(json, d3.a_2.b("application/json; charset=utf-8"));

            pendingUpdate = ApiService2.create(0, false).updateAccount(body);

            // NewsletterCallback gets the newsletter value that was sent, so it can act on the
            // reply with that same choice.
            pendingUpdate.q(new NewsletterCallback(AccountFragment.this, context, newsletter));

            return;
        }

        // No internet, show an error message
        errorSnackbar = SnackbarFactory.make(
                rootLayout,
                ResourceStrings.getText(R.string.snackbar_no_connection),
                -2
        );

        // Retry carries customer and newsletter as well as the ids, so a retry resends exactly the
        // same update.
        errorSnackbar.setAction(
                ResourceStrings.getText(R.string.snackbar_retry),
                new OrderItemClickListener(AccountFragment.this, context, customerId, customerIdentifier, customer, newsletter)
        );
        errorSnackbar.show();
    }
}
