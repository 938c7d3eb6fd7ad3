/*
 * Hosts the wishlist screen: a top bar driven through ToolbarViewHolder, a tab strip, and a
 * ViewPager2 whose pages at positions 0 and 1 are looked up as WishlistFragment2 and
 * RecentlyPurchasedFragment. W builds all of this and then calls updateBadges, which depends on
 * the helper and top-bar controller W creates; Y releases the pager objects. openProductDetail
 * builds a detail fragment from a Product and navigates to it with the tapped image as the shared
 * element. Under one loader configuration it also arms a fast transition and sets productOpened,
 * and g0 later calls j0 only when that flag is set and the current page has products.
 */
package app.checkout;

import android.content.Context;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.filtercache.AppCache;
import app.content.TabLayoutStyler;
import app.content.ColorUtils;
import app.product.ProductFragmentBuilder;
import app.product.BaseProductFragment;
import app.font.FontLoader;
import app.font.FontWeight;
import app.logging.ErrorLogger;
import app.pager.PageChangeCallback;
import app.model.catalog.Product;
import nl.ixlevik.ixlevik.app.listeners.SharedElementMap;
import app.transition.FunctionFactory;

import java.util.concurrent.atomic.AtomicBoolean;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.BottomNavigationBinder;
import nl.ixlevik.ixlevik.app.utils.OrderActions;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;
import nl.ixlevik.ixlevik.app.utils.ProfileViewState;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.utils.ToolbarViewHolder;

public class WishlistFragment extends m0.u_2 implements OrderActions, PageListener, GuestCheckoutView {

    /**
     * Set only in openProductDetail under the fast-transition configuration, kept across
     * recreation through d0 and V, and read by g0.
     */
    public AtomicBoolean productOpened = new AtomicBoolean();
    /**
     * Saved and restored across recreation; g0 proceeds only for 0 or 1.
     */
    public int selectedPosition = 0;

    public MainActivity listener;

    public RelativeLayout container;
    public TabLayout tabs;
    public ViewPager2 viewPager;
    public WishlistPagerAdapter pagerAdapter;
    public ToolbarViewHolder topBarController;
    public TabLayoutMediator tabMediator;

    /**
     * Supplies the wishlist count and cart quantity for the top bar and badges; it is created in
     * W.
     */
    public ProductDatabaseHelper screenMetrics;


    @Override
    public final void U(Context context) {
        super.U(context);

        try {
            listener = (MainActivity) E();
        } catch(ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString() + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    @Override
    public final void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);

        if(savedInstanceState != null) {
            // A fresh AtomicBoolean replaces the initial one. Without saved state, both fields
            // keep their defaults of false and 0.
            productOpened = new AtomicBoolean(savedInstanceState.getBoolean("isProductWasOpened"));
            selectedPosition = savedInstanceState.getInt("selectedViewPagerPosition");
        }
    }

    @Override
    public final View W(LayoutInflater inflater, ViewGroup container) {
        final MainActivity listener = (MainActivity) this.listener;
        final boolean hideBottomNavIfVisible;
        // With a special top-bar type the flag is true regardless of the bottom navigation.
        // Otherwise it is true only when bottomNavigation exists and has a MENU destination, so a
        // null bottomNavigation gives false.
        if(ToolbarViewHolder.isSpecialType(AppCache.getStartupSettings().getNavigation().getTopBar())) {
            hideBottomNavIfVisible = true;
        } else {
            final BottomNavigationBinder bottomNavigation = listener.bottomNavigation;
            hideBottomNavIfVisible = bottomNavigation != null
                    && bottomNavigation.hasDestination(TabBarItem.TabDestination.MENU);
        }
        final boolean closeDrawer = true;
        ErrorLogger.setupActivity(listener, hideBottomNavIfVisible, closeDrawer, 1);
        listener.setSelectedNavItem(-1L, MenuItem2.MenuType.URL_WISHLIST);
        listener.setSelectedMenuItem(TabBarItem.TabDestination.WISHLIST);

        final View view = inflater.inflate(R.layout.page_fragment_hosting, container, false);

        final Context context = inflater.getContext();
        // Must exist before the top-bar state reads counts from it and before updateBadges runs.
        screenMetrics = new ProductDatabaseHelper(context);
        final var profileViewState = new ProfileViewState();
        {
            profileViewState.container = view.findViewById(R.id.top_bar);

            profileViewState.layoutType = AppCache.getStartupSettings().getNavigation().getTopBar();
            profileViewState.columnCount = 1;

            // spacing and padding receive the wishlist count and cart quantity, read once here;
            // updateBadges refreshes the displayed counts.
            profileViewState.spacing = screenMetrics.getWishlistCount();
            profileViewState.padding = screenMetrics.getShoppingCartQuantity();

            profileViewState.clickListener = this;
        }

        topBarController = new ToolbarViewHolder(profileViewState);

        final CoordinatorLayout coordinator = E().findViewById(R.id.coordinator);
        this.container = view.findViewById(R.id.background);
        viewPager = view.findViewById(R.id.view_pager);

        tabs = view.findViewById(R.id.tabs);
        this.container.setBackgroundColor(StoreConfig.getBackgroundColor(context));
        tabs.setBackgroundColor(StoreConfig.getTopBarColor(context));
        tabs.setTabTextColors(
                StoreConfig.getTopBarTextColor(context),
                ColorUtils.withAlpha(.85f, StoreConfig.getTopBarTextColor(context))
        );
        tabs.setSelectedTabIndicatorColor(StoreConfig.getMainColor(context));
        // Tabs show only for the WISHLISTPAGE_7_DEV and WISHLISTPAGE_8 layouts. updateBadges uses
        // the same two layouts to drop the top-bar item count.
        tabs.setVisibility(StoreConfig.getWishlistPageLayout() != StartupConfig.WishlistPageSettings.WishlistPageLayout.WISHLISTPAGE_7_DEV
                && StoreConfig.getWishlistPageLayout() != StartupConfig.WishlistPageSettings.WishlistPageLayout.WISHLISTPAGE_8 ? View.GONE : View.VISIBLE);

        inflater.getContext();
        topBarController.setTitle(ResourceStrings.getText(R.string.wishlist_title));
        updateBadges();

        final m0.M_2 childFragmentManager = F();
        // Inlined view lifecycle owner lookup
        final m0.c0_2 viewLifecycleOwner = Z;
        // This guard must precede any use of the lifecycle owner read from Z, which is null
        // outside the view's lifetime.
        if(viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        viewLifecycleOwner.d();
        pagerAdapter = new WishlistPagerAdapter(childFragmentManager, viewLifecycleOwner.o);

        viewPager.setAdapter(pagerAdapter);
        // The pager starts on page 0 without animation, regardless of selectedPosition.
        viewPager.setCurrentItem(0, false);
        viewPager.setOffscreenPageLimit(1);
        viewPager.registerOnPageChangeCallback(new PageChangeCallback(2, this));

        // The adapter must already be set on viewPager, or attach() throws IllegalStateException.
        tabMediator = new TabLayoutMediator(tabs, viewPager, new FunctionFactory(17));
        tabMediator.attach();
        TabLayoutStyler.applyTypeface(tabs, FontLoader.getTypeface(FontWeight.MEDIUM));

        return view;
    }

    @Override
    public final void Y() {
        super.Y();

        // Detaches before clearing the adapter. Nulling pagerAdapter makes getFirstFragment and
        // getSecondFragment return null until W runs again.
        tabMediator.detach();
        tabMediator = null;
        viewPager.setAdapter(null);
        pagerAdapter = null;
    }

    @Override
    public final void Z() {
        super.Z();
        // The callbacks below cast and use listener, so they must not run after this.
        listener = null;
    }

    @Override
    public final void b0() {
        super.b0();
    }

    @Override
    public final void d0(Bundle outState) {
        outState.putBoolean("isProductWasOpened", productOpened.get());
        outState.putInt("selectedViewPagerPosition", selectedPosition);
    }


    @Override
    public final void onOpenDetails() {
        ((MainActivity) listener).drawerController.openDrawer();
    }

    @Override
    public final void onEdit() {
        ((MainActivity) listener).onBackPressed();
    }

    /**
     * Navigates to a new CartFragment with no shared elements, as openFilters also does.
     */
    @Override
    public final void onSelect() {
        ((MainActivity) listener).navigateTo(new CartFragment(), null);
    }

    @Override
    public final void onConfirm() {
    }

    /**
     * The search screen is created with the store's EAN-search setting.
     */
    @Override
    public final void onRemove() {
        ((MainActivity) listener).navigateTo(SearchFragment.newInstance(StoreConfig.isEanSearchEnabled()), null);
    }

    public final void openFilters() {
        ((MainActivity) listener).navigateTo(new CartFragment(), null);
    }

    /**
     * Navigates to a detail fragment for the product, using the view with id imageView inside
     * imageView as the shared element, keyed by its transition name. When the custom loader,
     * ANIMATION_2 style and fast loading are all enabled, it first sets productOpened, hands a
     * SharedElementMapper to p0, and hands the fast transition with a TransitionEndListener to q0.
     * Navigation happens in every case.
     */
    public final void openProductDetail(Product product, String imageUrl, int position, View imageView) {
        if(StoreConfig.isCustomLoader()
                && StoreConfig.getProductAnimationStyle() == StartupConfig.StyleSettings2.AnimationStyle.ANIMATION_2
                && StoreConfig.isFastLoadingEnabled()) {
            productOpened.set(true);
            p0(new SharedElementMapper(3, this));
            final Transition transition = TransitionInflater.from(G())
                    .inflateTransition(R.transition.dev_product_image_transition_fast);
            transition.addListener(new TransitionEndListener(4, this));

            q0(transition);
        }

        final ImageView view = imageView.findViewById(R.id.imageView);
        final long id = product.getId();
        final String brand = product.getBrand();
        final String name = product.getName();
        final String fullTitle = product.getFullTitle();
        final double priceRespectVat = product.getPriceRespectVat();
        final double originalPriceRespectVat = product.getOriginalPriceRespectVat();
        final boolean manyPrices = product.isManyPrices();
        final String productLabelName = product.getProductLabelName();
        final int productLabelColor = product.getProductLabelColorInt(G());
        // isSale receives 0.0 for the PRODUCT_PAGE_9 product layout and 15.0 for any other layout.
        final boolean sale = product.isSale(
                StoreConfig.getProductPageLayout() == StartupConfig.ProductPageSettings.ProductPageLayout.PRODUCT_PAGE_9 ?
                        0.0 : 15.0
        );
        final double discountPercentage = product.getDiscountPercentage();
        final Product.StockSummary allVariants = product.getAllVariants();
        // Becomes the key of the shared-element map, so navigation can match the list image by
        // this name.
        final String transitionName = view.getTransitionName();

        final MainActivity activity = (MainActivity) listener;
        final ProductFragmentBuilder builder = new ProductFragmentBuilder();
        builder.setId(id);
        builder.setImageUrl(imageUrl);
        builder.setBrand(brand);
        builder.setName(name);
        builder.setFullTitle(fullTitle);
        builder.setPrice(priceRespectVat);
        builder.setOriginalPrice(originalPriceRespectVat);
        builder.setManyPrices(manyPrices);
        builder.setVariants(allVariants);
        builder.setLabelName(productLabelName);
        builder.setLabelColor(productLabelColor);
        builder.setSale(sale);
        builder.setDiscountPercentage(discountPercentage);
        builder.enableSharedTransitionAnim();
        final BaseProductFragment detailFragment = builder.createFragment();

        final SharedElementMap sharedElements = new SharedElementMap();
        sharedElements.put(transitionName, view);
        activity.navigateTo(detailFragment, sharedElements);
    }

    /**
     * Calls j0 only after a fast product transition and only when the current page has loaded
     * products. Example: productOpened true, all three settings on, selectedPosition 1 and a
     * non-empty loadedProducts on the second page reaches j0. The same case with an empty list, a
     * missing page, or a position other than 0 or 1 returns without calling it.
     */
    @Override
    public final void g0(Bundle bundle) {
        if(!productOpened.get()
                || !StoreConfig.isCustomLoader()
                || StoreConfig.getProductAnimationStyle() != StartupConfig.StyleSettings2.AnimationStyle.ANIMATION_2
                || !StoreConfig.isFastLoadingEnabled()) {
            return;
        }

        if(selectedPosition == 0) {
            final WishlistFragment2 firstFragment = getFirstFragment();
            if(firstFragment == null || firstFragment.loadedProducts == null || firstFragment.loadedProducts.isEmpty()) {
                return;
            }
        } else if(selectedPosition == 1) {
            final RecentlyPurchasedFragment secondFragment = getSecondFragment();
            if(secondFragment == null || secondFragment.loadedProducts == null || secondFragment.loadedProducts.isEmpty()) {
                return;
            }
        } else {
            return;
        }

        j0();
    }

    /**
     * Pushes the current counts from screenMetrics to the top bar and the bottom navigation. For
     * WISHLISTPAGE_7_DEV and WISHLISTPAGE_8 the top bar gets a null item count. The WISHLIST and
     * CART badges change only when the activity has a bottomNavigation. Requires W to have run and
     * listener to be set.
     */
    public final void updateBadges() {
        topBarController.setItemCount(
                StoreConfig.getWishlistPageLayout() == StartupConfig.WishlistPageSettings.WishlistPageLayout.WISHLISTPAGE_7_DEV
                        || StoreConfig.getWishlistPageLayout() == StartupConfig.WishlistPageSettings.WishlistPageLayout.WISHLISTPAGE_8 ?
                        null : Integer.valueOf(screenMetrics.getWishlistCount())
        );
        topBarController.setBadgeCounts(screenMetrics.getWishlistCount(), screenMetrics.getShoppingCartQuantity());

        final int wishlistCount = screenMetrics.getWishlistCount();
        final int cartQuantity = screenMetrics.getShoppingCartQuantity();
        final MainActivity activity = (MainActivity) listener;
        if(activity.bottomNavigation != null) {
            activity.bottomNavigation.updateBadge(TabBarItem.TabDestination.WISHLIST, wishlistCount);
            activity.bottomNavigation.updateBadge(TabBarItem.TabDestination.CART, cartQuantity);
        }
    }

    /**
     * Finds the page at position 1 in the child fragment manager by the tag "f" plus the value
     * pagerAdapter.b returns for position 1. Returns null once pagerAdapter is cleared, when no
     * fragment has that tag, or when the fragment is not a RecentlyPurchasedFragment.
     */
    public final RecentlyPurchasedFragment getSecondFragment() {
        if(viewPager == null || pagerAdapter == null) {
            return null;
        }

        return F().C("f" + pagerAdapter.b(1)) instanceof final RecentlyPurchasedFragment fragment ? fragment : null;
    }

    /**
     * The same lookup as getSecondFragment, for position 0 and typed as WishlistFragment2.
     */
    public final WishlistFragment2 getFirstFragment() {
        if(viewPager == null || pagerAdapter == null) {
            return null;
        }

        return F().C("f" + pagerAdapter.b(0)) instanceof final WishlistFragment2 fragment ? fragment : null;
    }

}
