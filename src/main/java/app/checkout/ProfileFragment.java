/*
 * Shows the profile-editing screen: a toolbar with back and save buttons, a tab strip, and a
 * ViewPager2 fed by CustomerPagerAdapter. U caches the host as MainActivity. V loads userData and
 * focusPhoneFields from saved state when present, and otherwise from the bundle in q. W inflates
 * and styles the layout, sets up the pager and tabs, and wires the buttons. Y releases the pager
 * objects that W made, Z drops the cached activity, b0 stops optional pending work, and d0 writes
 * the two values back under the keys V reads.
 */
package app.checkout;

import messagebar.MessageBar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ui.click.ActionClickListener;
import network.ApiCall;
import app.filtercache.AppCache;
import app.home.ClickHandler;
import app.content.TabLayoutStyler;
import app.content.ColorUtils;
import app.customer.CustomerProfile;
import app.font.FontLoader;
import app.font.FontWeight;
import app.logging.ErrorLogger;
import app.transition.FunctionFactory;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public class ProfileFragment extends m0.u_2 {

    public static final int INITIAL_PAGE = 0;

    public CoordinatorLayout coordinator;
    public RelativeLayout root;
    public ImageButton backButton;
    public TextView titleView;
    public TextView submitButton;
    public M2.i progressView;
    public TabLayout tabs;
    public ViewPager2 viewPager;
    public CustomerPagerAdapter pagerAdapter;
    public TabLayoutMediator tabMediator;
    public MessageBar phoneVerification;
    public CustomerProfile userData;
    /**
     * Saved and restored under the key focusRequiredPhoneFields, which differs from the field
     * name.
     */
    public boolean focusPhoneFields;

    /**
     * Set in U and cleared in Z; W casts and dereferences it, so W must run between the two.
     */
    public MainActivity listener;

    public ApiCall countdown;

    /**
     * Swaps the progress view back for the save button. Only when the progress view exists and is
     * not already GONE does it hide that view and make the submit button visible and clickable. If
     * the progress view is null or already GONE, the button is left untouched, so repeated calls
     * do nothing extra.
     */
    public static void showSubmitButton(ProfileFragment fragment) {
        final View progressView = fragment.progressView;
        if (progressView != null && progressView.getVisibility() != View.GONE) {
            fragment.progressView.setVisibility(View.GONE);
            fragment.submitButton.setVisibility(View.VISIBLE);
            fragment.submitButton.setClickable(true);
        }
    }

    @Override
    public final void U(Context context) {
        super.U(context);

        try {
            listener = (MainActivity) E();
        } catch(ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            // Crashlytics records the original cast failure first; the rethrown exception then
            // names the host in its message.
            throw new ClassCastException(E().toString() + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    @Override
    public final void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);

        // Values saved by d0 take precedence over the ones originally passed in. On first creation
        // the bundle in q is required, and its absence is a hard failure.
        if(savedInstanceState != null) {
            userData = savedInstanceState.getParcelable("userData");
            focusPhoneFields = savedInstanceState.getBoolean("focusRequiredPhoneFields");
        } else {
            final Bundle arguments = q;
            if (arguments == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }

            userData = arguments.getParcelable("userData");
            focusPhoneFields = arguments.getBoolean("focusRequiredPhoneFields");
        }
    }

    @Override
    public final View W(LayoutInflater inflater, ViewGroup container) {
        final MainActivity listener = (MainActivity) this.listener;
        // WishlistFragment makes the same setup call with computed flags; here both booleans are
        // false.
        ErrorLogger.setupActivity(listener, false, false, 1);
        listener.setSelectedNavItem(-1L, null);
        listener.setSelectedMenuItem(null);
        final View view = inflater.inflate(R.layout.page_fragment, container, false);
        coordinator = E().findViewById(R.id.coordinator);
        root = view.findViewById(R.id.background);
        backButton = view.findViewById(R.id.back_button);
        titleView = view.findViewById(R.id.toolbar_title);
        submitButton = view.findViewById(R.id.button_submit);
        progressView = view.findViewById(R.id.progress_view);
        viewPager = view.findViewById(R.id.view_pager);
        tabs = view.findViewById(R.id.tabs);

        final Context context = inflater.getContext();
        root.setBackgroundColor(StoreConfig.getBackgroundColor(context));

        backButton.setImageResource(R.drawable.dev_chevron_left_ios);

        tabs.setBackgroundColor(StoreConfig.getTopBarColor(context));
        // TabLayout takes the normal colour first and the selected colour second. Unselected tabs
        // therefore use the top-bar text colour, and the selected tab uses the 0.85f variant from
        // ColorUtils.withAlpha.
        tabs.setTabTextColors(
                StoreConfig.getTopBarTextColor(context),
                ColorUtils.withAlpha(0.85f, StoreConfig.getTopBarTextColor(context))
        );
        tabs.setSelectedTabIndicatorColor(StoreConfig.getMainColor(context));
        // Tabs appear only for corporate accounts in the startup settings; otherwise they are
        // GONE.
        tabs.setVisibility(AppCache.getStartupSettings().getGeneral().isCorporateAccount()
                ? View.VISIBLE : View.GONE);

        final Context context1 = inflater.getContext();
        titleView.setText(ResourceStrings.getText(R.string.edit_your_profile));
        submitButton.setText(ResourceStrings.getText(R.string.toolbar_save_button));

        titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        submitButton.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));

        final m0.M_2 childFragmentManager = F();
        // Inlined view lifecycle owner lookup
        final m0.c0_2 viewLifecycleOwner = Z;
        // The lifecycle owner is read straight from Z, which is null outside the view's lifetime,
        // so this guard must come before it is used.
        if(viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        viewLifecycleOwner.d();
        pagerAdapter = new CustomerPagerAdapter(this, childFragmentManager, viewLifecycleOwner.o);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(INITIAL_PAGE, false);
        viewPager.setOffscreenPageLimit(1);

        // attach() needs the adapter already set on viewPager, or TabLayoutMediator throws
        // IllegalStateException. FunctionFactory(15) serves as the per-tab configuration strategy.
        tabMediator = new TabLayoutMediator(tabs, viewPager, new FunctionFactory(15));
        tabMediator.attach();
        TabLayoutStyler.applyTypeface(tabs, FontLoader.getTypeface(FontWeight.MEDIUM));

        backButton.setOnClickListener(new ClickHandler(15, this));
        submitButton.setOnClickListener(new ActionClickListener(this, 8, context1));
        return view;
    }

    @Override
    public final void Y() {
        super.Y();

        // The mediator is detached before the adapter is cleared, and both references are nulled,
        // so a later W builds fresh objects instead of reusing ones tied to the old view.
        tabMediator.detach();
        tabMediator = null;
        viewPager.setAdapter(null);
        pagerAdapter = null;
    }

    @Override
    public final void Z() {
        super.Z();
        // Releases the MainActivity reference taken in U.
        listener = null;
    }

    @Override
    public final void b0() {
        super.b0();

        // Both are optional and each is stopped only if set, so b0 also works when neither exists.
        if(countdown != null) {
            countdown.cancel();
        }

        if(phoneVerification != null) {
            phoneVerification.dismiss();
        }
    }

    @Override
    public final void d0(Bundle outState) {
        outState.putParcelable("userData", userData);
        outState.putBoolean("focusRequiredPhoneFields", focusPhoneFields);
    }
}
