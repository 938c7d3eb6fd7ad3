/*
 * Builds an account screen with a colored header, an optional logo and a tab strip bound to a
 * ViewPager2 of NavPagerAdapter pages. Three settings travel from newInstance through a Bundle
 * into V: the drawer item id, the next step and the guest-order flag. W reads them to configure
 * the MainActivity host, and d0 writes them back under the same keys. W creates a new pager
 * adapter and tab mediator each time it builds the view, and Y releases them, so the two must stay
 * paired. The host reference is set in U and cleared in Z.
 */
package app.checkout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.content.ColorUtils;
import app.content.TabLayoutStyler;
import app.font.FontLoader;
import app.font.FontWeight;
import app.home.ClickHandler;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import app.transition.FunctionFactory;

public class AccountTabsFragment extends m0.u_2 {

    /**
     * Passed to the host's setSelectedNavItem in W together with URL_ACCOUNT.
     */
    public long navDrawerId;
    /**
     * When this equals OPEN_HOMEPAGE, W turns off both the back button and the bottom navigation
     * on the host.
     */
    public NavigationAction nextStep;
    public boolean guestOrderPossible;

    public MainActivity listener;


    public AccountTabsFragment() {
    }

    /**
     * The keys written here must match the ones V and d0 use. A missing key would leave the fields
     * at 0, null and false after restore.
     */
    public static AccountTabsFragment newInstance(long navDrawerId, NavigationAction nextStep, boolean isOrderAsAGuestPossible) {
        AccountTabsFragment fragment = new AccountTabsFragment();
        Bundle args = new Bundle();
        args.putLong("selectedNavDrawerId", navDrawerId);
        args.putSerializable("nextStep", nextStep);
        args.putBoolean("isOrderAsAGuestPossible", isOrderAsAGuestPossible);
        // The bundle is handed to o0. When there is no saved state, V later reads the same three
        // keys from q.
        fragment.o0(args);

        return fragment;
    }

    @Override
    public final void U(Context context) {
        super.U(context);

        // A host that is not a MainActivity fails here. The cast error is recorded with
        // Crashlytics and then rethrown with E().toString() in the message.
        try {
            listener = (MainActivity) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString()
                    + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    @Override
    public final void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);

        // Saved state takes precedence over q, so values restored after recreation win over the
        // original arguments. With neither present, the fragment throws rather than running with
        // defaults.
        if (savedInstanceState != null) {
            navDrawerId = savedInstanceState.getLong("selectedNavDrawerId");
            nextStep = (NavigationAction) savedInstanceState.getSerializable("nextStep");
            guestOrderPossible = savedInstanceState.getBoolean("isOrderAsAGuestPossible");
        } else if (q != null) {
            navDrawerId = q.getLong("selectedNavDrawerId");
            nextStep = (NavigationAction) q.getSerializable("nextStep");
            guestOrderPossible = q.getBoolean("isOrderAsAGuestPossible");
        } else {
            throw new IllegalArgumentException("getArguments() == null");
        }
    }

    public RelativeLayout headerLayout;
    public FrameLayout guestFrame;
    public ImageView logoImage;
    public ImageButton menuButton;
    public ConstraintLayout contentLayout;
    public TabLayout tabLayout;
    public V2.k_2 tabMediator;
    public ViewPager2 viewPager;

    /**
     * Configures the host before inflating: navigation level 1, the PROFILE tab and the account
     * drawer item. It then binds views, applies StoreConfig colors and wires the pager, the tabs
     * and the menu button.
     */
    @Override
    public final View W(LayoutInflater inflater, ViewGroup container) {
        // On the home-page flow there is no back button, and the navigation button shows only
        // when the host's tab bar has a MENU tab.
        boolean isHomeScreen = nextStep == NavigationAction.OPEN_HOMEPAGE;
        ((MainActivity) listener).setShowBottomNavigation(!isHomeScreen
                && ((MainActivity) listener).bottomNavigation != null
                && ((MainActivity) listener).bottomNavigation.hasDestination(TabBarItem.TabDestination.MENU));
        ((MainActivity) listener).setShowBackButton(!isHomeScreen);
        ((MainActivity) listener).setNavigationLevel(1);
        ((MainActivity) listener).setSelectedNavItem(navDrawerId, MenuItem2.MenuType.URL_ACCOUNT);
        ((MainActivity) listener).setSelectedTab(TabBarItem.TabDestination.PROFILE);

        // Inflate the layout for this fragment
        View view = inflater.inflate(2131558501, container, false);

        headerLayout = view.findViewById(R.id.headerLayout);
        contentLayout = view.findViewById(R.id.contentLayout);
        guestFrame = view.findViewById(R.id.guestFrame);
        logoImage = view.findViewById(R.id.logoImage);
        menuButton = view.findViewById(R.id.menuButton);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);

        Context context = inflater.getContext();

        headerLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context));
        menuButton.setImageResource(2131232084);

        // In custom-opening-page mode, guestFrame takes the place of the menu button. The logo
        // below is loaded only in this same mode.
        if (StoreConfig.isCustomOpeningPage()) {
            guestFrame.setVisibility(View.VISIBLE);
            menuButton.setVisibility(View.GONE);
        } else {
            guestFrame.setVisibility(View.GONE);
            menuButton.setVisibility(View.VISIBLE);
        }

        contentLayout.setBackgroundColor(StoreConfig.getTopBarColor(context));
        tabLayout.setBackgroundColor(StoreConfig.getTopBarColor(context));
        // Unselected tabs use the top bar text color. The selected tab uses the value
        // ColorUtils.withAlpha derives from that color with 0.85f.
        tabLayout.setTabTextColors(
                StoreConfig.getTopBarTextColor(context),
                ColorUtils.withAlpha(0.85f, StoreConfig.getTopBarTextColor(context)));
        tabLayout.setSelectedTabIndicatorColor(StoreConfig.getMainColor(context));

        if (StoreConfig.isCustomOpeningPage()) {
            String logoUrl = StoreConfig.getLogoUrl();
            // A null, empty or whitespace-only URL skips loading, and logoImage stays as inflated.
            if (logoUrl != null && !logoUrl.trim().isEmpty()) {
                com.bumptech.glide.c_2.c(logoImage.getContext()).t(logoUrl)
                        .M_3(new f1.f_2()
                                .l()
                                .h()
                                .g(P0.l_2.b))
                        .P(logoImage);
            }
        }

        m0.M_2 childFragmentManager = F();
        // view lifecycle owner is only available while the view exists
        m0.c0_2 viewLifecycleOwner = Z;
        // When Z is null there is no view, so the method throws instead of building the adapter
        // without a lifecycle.
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        viewLifecycleOwner.d();
        androidx.lifecycle.t_2 lifecycle = viewLifecycleOwner.o;
        // A new adapter is created on every W call, and Y detaches it again.
        NavPagerAdapter pagerAdapter = new NavPagerAdapter(this, childFragmentManager, lifecycle);
        viewPager.setAdapter(pagerAdapter);
        // The pager starts on the first page without animation and keeps one page on each side of
        // the current one alive off-screen.
        viewPager.setCurrentItem(0, false);
        viewPager.setOffscreenPageLimit(1);

        // A fresh mediator is built for each view. Y calls b() on it and drops the reference, so
        // every W needs a matching Y.
        tabMediator = new V2.k_2(tabLayout, viewPager, new FunctionFactory(16));
        tabMediator.a();
        TabLayoutStyler.applyTypeface(tabLayout, FontLoader.getTypeface(FontWeight.MEDIUM));

        menuButton.setOnClickListener(new ClickHandler(21, this));

        return view;
    }

    /**
     * Undoes the wiring from W. It releases and nulls the mediator and clears the pager adapter,
     * so the next W call starts from new objects.
     */
    @Override
    public final void Y() {
        super.Y();

        tabMediator.b();
        tabMediator = null;
        viewPager.setAdapter(null);
    }

    @Override
    public final void Z() {
        super.Z();

        listener = null;
    }


    /**
     * Writes the same three keys that V reads first, so the settings survive recreation.
     */
    @Override
    public final void d0(Bundle outState) {
        outState.putLong("selectedNavDrawerId", navDrawerId);
        outState.putSerializable("nextStep", nextStep);
        outState.putBoolean("isOrderAsAGuestPossible", guestOrderPossible);
    }

}
