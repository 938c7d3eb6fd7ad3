package nl.ixlevik.ixlevik.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import app.content.UrlUtils;
import android.content.Context;
import java.util.Locale;
import app.product.variants.ProductListType;
import android.graphics.Color;
import android.widget.ImageView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import app.filtercache.AppCache;
import nl.ixlevik.ixlevik.app.utils.CountryLookup;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import androidx.annotation.Nullable;

public class StartupConfig implements Parcelable, Serializable {
    @SerializedName("homepage") private HomepageSettings homePage;
    /**
     * Parcelable factory used by Android to rebuild instances. It relies on a
     * StartupConfig(Parcel) constructor that must read fields in the same order they are written.
     */
    public static final Creator<StartupConfig> CREATOR = new Creator<StartupConfig>() {
        @Override
        public StartupConfig createFromParcel(Parcel parcel) {
            // Rebuilds an instance from the parcel's contents, consuming it in write order.
            return new StartupConfig(parcel);
        }

        @Override
        public StartupConfig[] newArray(int size) {
            // Returns an array of null slots of the requested size, as Parcelable.Creator
            // requires.
            return new StartupConfig[size];
        }
    };
    /**
     * One-element array holding OVERVIEW_IMAGELEFT_1. The getter returns this same array, so
     * writing into it changes the default for every later caller.
     */
    private static final ListingConfig.OverviewView[] DEFAULT_OVERVIEWPAGE_AVAILABLEVIEWS = new ListingConfig.OverviewView[]{ListingConfig.OverviewView.OVERVIEW_IMAGELEFT_1};
    private static final ListingConfig.OverviewView DEFAULT_OVERVIEWPAGE_SPECIALVIEW = ListingConfig.OverviewView.OVERVIEW_IMAGELEFT_1;
    private static final StyleSettings2.AnimationStyle DEFAULT_OVERVIEWPAGE_ANIMATION_STYLE = StyleSettings2.AnimationStyle.ANIMATION_1;
    private static final ListingConfig.FilterStyle DEFAULT_OVERVIEWPAGE_FILTER_STYLE = ListingConfig.FilterStyle.FILTER_1;
    // Homepage and layout defaults that the getters below read; declared here, before the
    // defaults chained from them, because static fields initialize in textual order.
    private static final StyleSettings2.ImageResizing DEFAULT_HOMEPAGE_FEATUREDPRODUCT_IMAGERESIZING = StyleSettings2.ImageResizing.FIT_CENTER;
    private static final HomepageSettings.FeaturedProductStyle DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME1 = HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1;
    private static final HomepageSettings.FeaturedProductStyle DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME2 = HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1;
    private static final HomepageSettings.FeaturedProductStyle DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME3 = HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1;
    private static final HomepageSettings.FeaturedProductStyle DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME4 = HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1;
    private static final HomepageSettings.FeaturedProductStyle DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME5 = HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1;
    private static final HomepageSettings.FeaturedProductStyle DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME6 = HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1;
    private static final HomepageSettings.FeaturedProductStyle DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME7 = HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_1;
    private static final HomepageSettings.HomeLayout DEFAULT_HOMEPAGE_HOME1 = HomepageSettings.HomeLayout.C_1_ROW_1;
    private static final float[] DEFAULT_HOMEPAGE_HOME1_IMAGERATIO = new float[]{1f,1f};
    private static final StyleSettings2.ImageResizing DEFAULT_HOMEPAGE_HOME1_IMAGERESIZING = DEFAULT_HOMEPAGE_FEATUREDPRODUCT_IMAGERESIZING;
    private static final HomepageSettings.HomeLayout DEFAULT_HOMEPAGE_HOME2 = DEFAULT_HOMEPAGE_HOME1;
    private static final float[] DEFAULT_HOMEPAGE_HOME2_IMAGERATIO = new float[]{1f,1f};
    private static final StyleSettings2.ImageResizing DEFAULT_HOMEPAGE_HOME2_IMAGERESIZING = DEFAULT_HOMEPAGE_HOME1_IMAGERESIZING;
    private static final HomepageSettings.HomeLayout DEFAULT_HOMEPAGE_HOME3 = DEFAULT_HOMEPAGE_HOME2;
    private static final float[] DEFAULT_HOMEPAGE_HOME3_IMAGERATIO = new float[]{1f,1f};
    private static final StyleSettings2.ImageResizing DEFAULT_HOMEPAGE_HOME3_IMAGERESIZING = DEFAULT_HOMEPAGE_HOME2_IMAGERESIZING;
    private static final HomepageSettings.HomeLayout DEFAULT_HOMEPAGE_HOME4 = DEFAULT_HOMEPAGE_HOME3;
    private static final float[] DEFAULT_HOMEPAGE_HOME4_IMAGERATIO = new float[]{1f,1f};
    private static final StyleSettings2.ImageResizing DEFAULT_HOMEPAGE_HOME4_IMAGERESIZING = DEFAULT_HOMEPAGE_HOME3_IMAGERESIZING;
    private static final HomepageSettings.HomeLayout DEFAULT_HOMEPAGE_HOME5 = DEFAULT_HOMEPAGE_HOME4;
    private static final float[] DEFAULT_HOMEPAGE_HOME5_IMAGERATIO = new float[]{1f,1f};
    private static final StyleSettings2.ImageResizing DEFAULT_HOMEPAGE_HOME5_IMAGERESIZING = DEFAULT_HOMEPAGE_HOME4_IMAGERESIZING;
    private static final HomepageSettings.HomeLayout DEFAULT_HOMEPAGE_HOME6 = DEFAULT_HOMEPAGE_HOME5;
    private static final float[] DEFAULT_HOMEPAGE_HOME6_IMAGERATIO = new float[]{1f,1f};
    private static final String DEFAULT_LAYOUT_TOPBAR_COLOR = null;
    private static final String DEFAULT_LAYOUT_TABBAR_COLOR = null;
    private static final String DEFAULT_LAYOUT_TOPBAR_ICONS_COLOR = null;
    private static final String DEFAULT_LAYOUT_TABBAR_ICONS_ACTIVE_COLOR = null;
    private static final String DEFAULT_LAYOUT_TABBAR_ICONS_INACTIVE_COLOR = null;
    private static final String DEFAULT_LAYOUT_TOPBAR_CIRCLE_BACKGROUND_COLOR = null;
    private static final String DEFAULT_LAYOUT_TOPBAR_CIRCLE_COLOR = null;
    private static final String DEFAULT_LAYOUT_TOPBAR_TEXT_COLOR = null;
    private static final String DEFAULT_LAYOUT_TABBAR_CIRCLE_BACKGROUND_COLOR = null;
    private static final String DEFAULT_LAYOUT_TABBAR_CIRCLE_COLOR = null;
    private static final String DEFAULT_LAYOUT_TABBAR_TEXT_COLOR = null;
    private static final String DEFAULT_LAYOUT_CART_BUTTON_COLOR = null;
    private static final String DEFAULT_LAYOUT_SORT_FILTER_COLOR = null;
    private static final String DEFAULT_LAYOUT_VIEW_SELECTION_COLOR = null;
    private static final String DEFAULT_LAYOUT_HOME1_TEXT_COLOR = null;
    private static final String DEFAULT_LAYOUT_HOME1_BUTTON_BACKGROUND_COLOR = null;
    private static final String DEFAULT_LAYOUT_SALE_LABEL_COLOR = null;
    private static final String DEFAULT_LAYOUT_FREE_SHIPPING_TEXT_COLOR = null;
    private static final String DEFAULT_LAYOUT_STOCK_COLOR = null;
    private static final String DEFAULT_LAYOUT_DELIVERY_TIME_FRAME_COLOR = null;
    private static final String DEFAULT_LAYOUT_LOYALTY_CARD_COLOR = null;
    public static final String DEFAULT_LAYOUT_PRODUCT_LABEL_COLOR = null;
    private static final String DEFAULT_LAYOUT_FONT = SystemTraySettings.FontFamily.SOURCE_SANS_PRO.familyName();
    private static final SystemTraySettings.SystemTrayTheme DEFAULT_SYSTEM_TRAY_COLOR = SystemTraySettings.SystemTrayTheme.LIGHT;
    /**
     * Static fields initialize in textual order; the featured-product default is declared above,
     * so this and every ImageResizing default chained from it (headers, product, category,
     * wishlist and cart) take its value.
     */
    private static final StyleSettings2.ImageResizing DEFAULT_OVERVIEWPAGE_IMAGERESIZING = StartupConfig.DEFAULT_HOMEPAGE_FEATUREDPRODUCT_IMAGERESIZING;
    private static final StyleSettings2.LoaderStyle DEFAULT_OVERVIEWPAGE_LOADER_STYLE = StyleSettings2.LoaderStyle.LOADER_2;
    /**
     * A null default means no style is supplied here. Callers of the matching getter receive null
     * and must handle it.
     */
    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_HOME_PAGEHEADER = null;
    private SystemTraySettings layout;
    private ImagesConfig images;
    @SerializedName("overviewpage") private ListingConfig overviewPage;
    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_PRODUCT_PAGEHEADER = null;
    @SerializedName("searchpage") private SortConfig searchPage;
    @SerializedName("headerstyles") private HeaderSettings headerStyles;
    private ImageSettings headers;
    @SerializedName("productpage") private ProductPageSettings productPage;
    @SerializedName("categorypage") private CategoryPageSettings categoryPage;
    @SerializedName("wishlistpage") private WishlistPageSettings wishlistPage;
    @SerializedName("cartpage") private CartPageSettings cartPage;
    @SerializedName("orderpage") private OrderPageSettings orderPage;
    @SerializedName("confirmationpage") private ConfirmationPageSettings confirmationPage;
    private StyleSettings navigation;
    @SerializedName("reviews") private ReviewsConfig reviewsModule;
    @SerializedName("giftmodule") private GiftConfig giftModule;
    private LoyaltySettings loyalty;
    private DynamicLinkSettings firebase;
    private Translations texts;
    /**
     * Null when the JSON has no "customerfields" key. An empty JSON array gives an empty list.
     */
    @SerializedName("customerfields") private ArrayList<FormField> customerFields;
    @SerializedName("customerfieldlayouts") private FormFieldGroups customerFieldLayouts;
    private AppSettings general;
    /**
     * Null, so the loyalty-points color getter returns null unless this value is changed.
     */
    private static final String DEFAULT_LAYOUT_LOYALTY_POINTS_COLOR = null;

    //**********************************************************************************************
    //*  HOMEPAGE
    //**********************************************************************************************

    private static final float[] DEFAULT_HOMEPAGE_FEATUREDPRODUCT_IMAGERATIO = new float[]{1f,1f};

    //**********************************************************************************************
    //*  LAYOUT
    //**********************************************************************************************

    private static final String DEFAULT_LAYOUT_MAIN_COLOR = null;
    private static final String DEFAULT_LAYOUT_REGULAR_ICONS_COLOR = null;
    private static final String DEFAULT_LAYOUT_RATINGBAR_STAR_COLOR = null;
    private static final String DEFAULT_LAYOUT_NOT_IN_STOCK_COLOR = null;
    private static final String DEFAULT_LAYOUT_ORIGINAL_PRICE_TEXT_COLOR = null;

    //**********************************************************************************************
    //*  HEADERS
    //**********************************************************************************************

    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_HOME_PAGEFOOTER = null;
    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_HOME_HOME1 = null;
    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_HOME_HOME2 = null;
    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_HOME_HOME3 = null;
    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_HOME_HOME4 = null;
    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_HOME_HOME5 = null;
    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_HOME_HOME6 = null;
    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_HOME_HOME7 = null;
    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_HOME_RECENTLYVIEWED = null;

    private static final HeaderSettings.HeaderStyle DEFAULT_HEADERSTYLES_OVERVIEW_PAGEHEADER = null;

    /**
     * Square {1, 1} ratio. This is a separate array object from the other {1, 1} ratio defaults,
     * so changing one does not change the others.
     */
    private static final float[] DEFAULT_HEADERS_IMAGERATIO = new float[]{1f,1f};
    /**
     * Chained to the overview default, which is itself chained to the homepage featured-product
     * default. Changing the root changes every page that is linked down this chain.
     */
    private static final StyleSettings2.ImageResizing DEFAULT_HEADERS_IMAGERESIZING = DEFAULT_OVERVIEWPAGE_IMAGERESIZING;

    //**********************************************************************************************
    //*  ProductPage
    //**********************************************************************************************

    private static final ProductPageSettings.ProductPageLayout DEFAULT_PRODUCTPAGE_LAYOUT = ProductPageSettings.ProductPageLayout.PRODUCT_PAGE_1;
    /**
     * Follows the overview-page animation default, ANIMATION_1, so changing the overview default
     * also changes this one.
     */
    private static final StyleSettings2.AnimationStyle DEFAULT_PRODUCTPAGE_ANIMATION_STYLE = DEFAULT_OVERVIEWPAGE_ANIMATION_STYLE;
    /**
     * Follows the overview loader, LOADER_2. The wishlist and cart loaders chain from this one in
     * turn.
     */
    private static final StyleSettings2.LoaderStyle DEFAULT_PRODUCTPAGE_LOADER_STYLE = DEFAULT_OVERVIEWPAGE_LOADER_STYLE;
    private static final ProductPageSettings.ProductStockLayout DEFAULT_PRODUCTPAGE_STOCK_LAYOUT = ProductPageSettings.ProductStockLayout.PRODUCT_STOCK_1;
    private static final ProductPageSettings.RecommendationMode DEFAULT_PRODUCTPAGE_RECOMMENDATION = ProductPageSettings.RecommendationMode.NONE;

    private static final float[] DEFAULT_PRODUCTPAGE_IMAGERATIO = new float[]{1f,1f};
    /**
     * Next link in the ImageResizing chain: overview, then headers, then product, category,
     * wishlist and cart.
     */
    private static final StyleSettings2.ImageResizing DEFAULT_PRODUCTPAGE_IMAGERESIZING = DEFAULT_HEADERS_IMAGERESIZING;

    //**********************************************************************************************
    //*  CategoryPage
    //**********************************************************************************************

    private static final CategoryPageSettings.CategoryPageLayout DEFAULT_CATEGORYPAGE_LAYOUT = CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_1;
    private static final float[] DEFAULT_CATEGORYPAGE_IMAGERATIO = new float[]{1f,1f};
    /**
     * Takes the product-page value, so it ends up the same as the overview resizing.
     */
    private static final StyleSettings2.ImageResizing DEFAULT_CATEGORYPAGE_IMAGERESIZING = DEFAULT_PRODUCTPAGE_IMAGERESIZING;

    //**********************************************************************************************
    //*  WishlistPage
    //**********************************************************************************************

    private static final WishlistPageSettings.WishlistPageLayout DEFAULT_WISHLISTPAGE_LAYOUT = WishlistPageSettings.WishlistPageLayout.WISHLISTPAGE_1;
    private static final float[] DEFAULT_WISHLISTPAGE_IMAGERATIO = new float[]{1f,1f};
    /**
     * Takes the category-page value in the same resizing chain.
     */
    private static final StyleSettings2.ImageResizing DEFAULT_WISHLISTPAGE_IMAGERESIZING = DEFAULT_CATEGORYPAGE_IMAGERESIZING;
    /**
     * Resolves to LOADER_2 through the product and overview loader defaults.
     */
    private static final StyleSettings2.LoaderStyle DEFAULT_WISHLISTPAGE_LOADER_STYLE = DEFAULT_PRODUCTPAGE_LOADER_STYLE;

    //**********************************************************************************************
    //*  CartPage
    //**********************************************************************************************

    private static final CartPageSettings.CartPageLayout DEFAULT_CARTPAGE_LAYOUT = CartPageSettings.CartPageLayout.CARTPAGE_1;
    private static final float[] DEFAULT_CARTPAGE_IMAGERATIO = new float[]{1f,1f};
    /**
     * Last link in the ImageResizing chain. It resolves to the homepage featured-product resizing
     * as read at line 29.
     */
    private static final StyleSettings2.ImageResizing DEFAULT_CARTPAGE_IMAGERESIZING = DEFAULT_WISHLISTPAGE_IMAGERESIZING;
    private static final CartPageSettings.CartStockLayout DEFAULT_CARTPAGE_STOCK_LAYOUT = CartPageSettings.CartStockLayout.CART_STOCK_1;
    /**
     * Resolves to LOADER_2 through the wishlist, product and overview loader defaults.
     */
    private static final StyleSettings2.LoaderStyle DEFAULT_CARTPAGE_LOADER_STYLE = DEFAULT_WISHLISTPAGE_LOADER_STYLE;

    //**********************************************************************************************
    //*  OrderPage
    //**********************************************************************************************

    private static final OrderPageSettings.OrderPageLayout DEFAULT_ORDERPAGE_LAYOUT = OrderPageSettings.OrderPageLayout.ORDERPAGE_1;

    //**********************************************************************************************
    //*  ConfirmationPage
    //**********************************************************************************************

    private static final ConfirmationPageSettings.ConfirmationPageLayout DEFAULT_CONFIRMATIONPAGE_LAYOUT = ConfirmationPageSettings.ConfirmationPageLayout.CONFIRMATIONPAGE_1;

    //**********************************************************************************************
    //*  Navigation
    //**********************************************************************************************

    private static final StyleSettings.MenuStyle DEFAULT_NAVIGATION_MENU = StyleSettings.MenuStyle.MENU_1;
    /**
     * TABBAR_5 is chosen directly and is not derived from another constant.
     */
    private static final StyleSettings.TabBarStyle DEFAULT_NAVIGATION_TABBAR = StyleSettings.TabBarStyle.TABBAR_5;
    private static final StyleSettings.TopBarStyle DEFAULT_NAVIGATION_TOPBAR = StyleSettings.TopBarStyle.TOPBAR_1;
    /**
     * Every page-specific top bar default chains back to TOPBAR_1: home, then category, then
     * overview, then product. Changing DEFAULT_NAVIGATION_TOPBAR changes all four.
     */
    private static final StyleSettings.TopBarStyle DEFAULT_NAVIGATION_TOPBAR_HOME = DEFAULT_NAVIGATION_TOPBAR;
    private static final StyleSettings.TopBarStyle DEFAULT_NAVIGATION_TOPBAR_CATEGORYPAGE = DEFAULT_NAVIGATION_TOPBAR_HOME;
    private static final StyleSettings.TopBarStyle DEFAULT_NAVIGATION_TOPBAR_OVERVIEWPAGE = DEFAULT_NAVIGATION_TOPBAR_CATEGORYPAGE;
    /**
     * Resolves to TOPBAR_1 through the whole chain of top bar defaults.
     */
    private static final StyleSettings.TopBarStyle DEFAULT_NAVIGATION_TOPBAR_PRODUCTPAGE = DEFAULT_NAVIGATION_TOPBAR_OVERVIEWPAGE;

    //**********************************************************************************************
    //*  GiftModule
    //**********************************************************************************************

    private static final GiftConfig.GiftStyle DEFAULT_GIFTMODULE_STYLE = GiftConfig.GiftStyle.GIFT_1;

    //**********************************************************************************************
    //*  Reviews
    //**********************************************************************************************

    private static final ReviewsConfig.ReviewsStyle DEFAULT_REVIEWS_STYLE = ReviewsConfig.ReviewsStyle.REVIEWS_1;

    /**
     * No-argument constructor used when Gson builds the object. Fields not present in the JSON
     * stay null.
     */
    public StartupConfig() {
    }

    /**
     * Returns null as defined, so callers must supply their own fallback.
     */
    public static HeaderSettings.HeaderStyle getDefaultHeaderStyleHomeRecentlyViewed() {
        return DEFAULT_HEADERSTYLES_HOME_RECENTLYVIEWED;
    }

    /**
     * Returns null as defined, so callers must supply their own fallback.
     */
    public static String getDefaultLayoutLoyaltyPointsColor() {
        return DEFAULT_LAYOUT_LOYALTY_POINTS_COLOR;
    }

    public static HeaderSettings.HeaderStyle getDefaultHeaderStyleOverviewPageHeader() {
        return DEFAULT_HEADERSTYLES_OVERVIEW_PAGEHEADER;
    }

    /**
     * Returns null as defined. Any color parsing done by the caller has to guard against null.
     */
    public static String getDefaultLayoutMainColor() {
        return DEFAULT_LAYOUT_MAIN_COLOR;
    }

    public static HeaderSettings.HeaderStyle getDefaultHeaderStyleProductPageHeader() {
        return DEFAULT_HEADERSTYLES_PRODUCT_PAGEHEADER;
    }

    public static String getDefaultLayoutNotInStockColor() {
        return DEFAULT_LAYOUT_NOT_IN_STOCK_COLOR;
    }

    /**
     * Returns the shared array and not a copy. Callers must not modify it.
     */
    public static float[] getDefaultHeadersImageRatio() {
        return DEFAULT_HEADERS_IMAGERATIO;
    }

    public static String getDefaultLayoutOriginalPriceTextColor() {
        return DEFAULT_LAYOUT_ORIGINAL_PRICE_TEXT_COLOR;
    }

    /**
     * Returns the value reached through the resizing chain, which starts at the homepage
     * featured-product default.
     */
    public static StyleSettings2.ImageResizing getDefaultHeadersImageResizing() {
        return DEFAULT_HEADERS_IMAGERESIZING;
    }

    public static String getDefaultLayoutRatingbarStarColor() {
        return DEFAULT_LAYOUT_RATINGBAR_STAR_COLOR;
    }

    /**
     * Returns the shared {1, 1} array and not a copy.
     */
    public static float[] getDefaultHomepageFeaturedProductImageRatio() {
        return DEFAULT_HOMEPAGE_FEATUREDPRODUCT_IMAGERATIO;
    }

    public static String getDefaultLayoutRegularIconsColor() {
        return DEFAULT_LAYOUT_REGULAR_ICONS_COLOR;
    }

    public static StyleSettings2.ImageResizing getDefaultHomepageFeaturedProductImageResizing() {
        return DEFAULT_HOMEPAGE_FEATUREDPRODUCT_IMAGERESIZING;
    }

    public static String getDefaultLayoutSaleLabelColor() {
        return DEFAULT_LAYOUT_SALE_LABEL_COLOR;
    }

    public static HomepageSettings.FeaturedProductStyle getDefaultHomepageFeaturedProductStyleBelowHome1() {
        return DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME1;
    }

    public static String getDefaultLayoutSortFilterColor() {
        return DEFAULT_LAYOUT_SORT_FILTER_COLOR;
    }

    public static HomepageSettings.FeaturedProductStyle getDefaultHomepageFeaturedProductStyleBelowHome2() {
        return DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME2;
    }

    public static String getDefaultLayoutStockColor() {
        return DEFAULT_LAYOUT_STOCK_COLOR;
    }

    public static HomepageSettings.FeaturedProductStyle getDefaultHomepageFeaturedProductStyleBelowHome3() {
        return DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME3;
    }

    public static String getDefaultLayoutTabbarCircleBackgroundColor() {
        return DEFAULT_LAYOUT_TABBAR_CIRCLE_BACKGROUND_COLOR;
    }

    public static HomepageSettings.FeaturedProductStyle getDefaultHomepageFeaturedProductStyleBelowHome4() {
        return DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME4;
    }

    public static String getDefaultLayoutTabbarCircleColor() {
        return DEFAULT_LAYOUT_TABBAR_CIRCLE_COLOR;
    }

    public static HomepageSettings.FeaturedProductStyle getDefaultHomepageFeaturedProductStyleBelowHome5() {
        return DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME5;
    }

    public static String getDefaultLayoutTabbarColor() {
        return DEFAULT_LAYOUT_TABBAR_COLOR;
    }

    public static HomepageSettings.FeaturedProductStyle getDefaultHomepageFeaturedProductStyleBelowHome6() {
        return DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME6;
    }

    public static String getDefaultLayoutTabbarIconsActiveColor() {
        return DEFAULT_LAYOUT_TABBAR_ICONS_ACTIVE_COLOR;
    }

    public static HomepageSettings.FeaturedProductStyle getDefaultHomepageFeaturedProductStyleBelowHome7() {
        return DEFAULT_HOMEPAGE_FEATUREDPRODUCT_STYLE_BELOW_HOME7;
    }

    public static String getDefaultLayoutTabbarIconsInactiveColor() {
        return DEFAULT_LAYOUT_TABBAR_ICONS_INACTIVE_COLOR;
    }

    public static HomepageSettings.HomeLayout getDefaultHomepageHome1() {
        return DEFAULT_HOMEPAGE_HOME1;
    }

    public static String getDefaultLayoutTabbarTextColor() {
        return DEFAULT_LAYOUT_TABBAR_TEXT_COLOR;
    }

    public static float[] getDefaultHomepageHome1ImageRatio() {
        return DEFAULT_HOMEPAGE_HOME1_IMAGERATIO;
    }

    public static String getDefaultLayoutTopbarCircleBackgroundColor() {
        return DEFAULT_LAYOUT_TOPBAR_CIRCLE_BACKGROUND_COLOR;
    }

    public static StyleSettings2.ImageResizing getDefaultHomepageHome1ImageResizing() {
        return DEFAULT_HOMEPAGE_HOME1_IMAGERESIZING;
    }

    public static String getDefaultLayoutTopbarCircleColor() {
        return DEFAULT_LAYOUT_TOPBAR_CIRCLE_COLOR;
    }

    public static HomepageSettings.HomeLayout getDefaultHomepageHome2() {
        return DEFAULT_HOMEPAGE_HOME2;
    }

    public static String getDefaultLayoutTopbarColor() {
        return DEFAULT_LAYOUT_TOPBAR_COLOR;
    }

    public static float[] getDefaultHomepageHome2ImageRatio() {
        return DEFAULT_HOMEPAGE_HOME2_IMAGERATIO;
    }

    public static String getDefaultLayoutTopbarIconsColor() {
        return DEFAULT_LAYOUT_TOPBAR_ICONS_COLOR;
    }

    public static StyleSettings2.ImageResizing getDefaultHomepageHome2ImageResizing() {
        return DEFAULT_HOMEPAGE_HOME2_IMAGERESIZING;
    }

    public static String getDefaultLayoutTopbarTextColor() {
        return DEFAULT_LAYOUT_TOPBAR_TEXT_COLOR;
    }

    public static HomepageSettings.HomeLayout getDefaultHomepageHome3() {
        return DEFAULT_HOMEPAGE_HOME3;
    }

    public static String getDefaultLayoutViewSelectionColor() {
        return DEFAULT_LAYOUT_VIEW_SELECTION_COLOR;
    }

    public static float[] getDefaultHomepageHome3ImageRatio() {
        return DEFAULT_HOMEPAGE_HOME3_IMAGERATIO;
    }

    public static StyleSettings.MenuStyle getDefaultNavigationMenu() {
        return DEFAULT_NAVIGATION_MENU;
    }

    public static StyleSettings2.ImageResizing getDefaultHomepageHome3ImageResizing() {
        return DEFAULT_HOMEPAGE_HOME3_IMAGERESIZING;
    }

    public static StyleSettings.TabBarStyle getDefaultNavigationTabbar() {
        return DEFAULT_NAVIGATION_TABBAR;
    }

    public static HomepageSettings.HomeLayout getDefaultHomepageHome4() {
        return DEFAULT_HOMEPAGE_HOME4;
    }

    public static StyleSettings.TopBarStyle getDefaultNavigationTopbar() {
        return DEFAULT_NAVIGATION_TOPBAR;
    }

    public static float[] getDefaultHomepageHome4ImageRatio() {
        return DEFAULT_HOMEPAGE_HOME4_IMAGERATIO;
    }

    public static StyleSettings.TopBarStyle getDefaultNavigationTopbarCategoryPage() {
        return DEFAULT_NAVIGATION_TOPBAR_CATEGORYPAGE;
    }

    public static StyleSettings2.ImageResizing getDefaultHomepageHome4ImageResizing() {
        return DEFAULT_HOMEPAGE_HOME4_IMAGERESIZING;
    }

    public static StyleSettings.TopBarStyle getDefaultNavigationTopbarHome() {
        return DEFAULT_NAVIGATION_TOPBAR_HOME;
    }

    /**
     * Returns the shared {1, 1} cart ratio array. Changes made to it by a caller persist for every
     * later caller.
     */
    public static float[] getDefaultCartPageImageRatio() {
        return DEFAULT_CARTPAGE_IMAGERATIO;
    }

    public static HomepageSettings.HomeLayout getDefaultHomepageHome5() {
        return DEFAULT_HOMEPAGE_HOME5;
    }

    public static StyleSettings.TopBarStyle getDefaultNavigationTopbarOverviewPage() {
        return DEFAULT_NAVIGATION_TOPBAR_OVERVIEWPAGE;
    }

    /**
     * Equals the value at the end of the resizing chain, which traces back to the homepage
     * featured-product default.
     */
    public static StyleSettings2.ImageResizing getDefaultCartPageImageResizing() {
        return DEFAULT_CARTPAGE_IMAGERESIZING;
    }

    public static float[] getDefaultHomepageHome5ImageRatio() {
        return DEFAULT_HOMEPAGE_HOME5_IMAGERATIO;
    }

    /**
     * Always TOPBAR_1 unless a default earlier in the chain is changed.
     */
    public static StyleSettings.TopBarStyle getDefaultNavigationTopbarProductPage() {
        return DEFAULT_NAVIGATION_TOPBAR_PRODUCTPAGE;
    }

    public static CartPageSettings.CartPageLayout getDefaultCartPageLayout() {
        return DEFAULT_CARTPAGE_LAYOUT;
    }

    public static StyleSettings2.ImageResizing getDefaultHomepageHome5ImageResizing() {
        return DEFAULT_HOMEPAGE_HOME5_IMAGERESIZING;
    }

    public static OrderPageSettings.OrderPageLayout getDefaultOrderPageLayout() {
        return DEFAULT_ORDERPAGE_LAYOUT;
    }

    /**
     * Always LOADER_2 through the chained loader defaults.
     */
    public static StyleSettings2.LoaderStyle getDefaultCartPageLoaderStyle() {
        return DEFAULT_CARTPAGE_LOADER_STYLE;
    }

    public static HomepageSettings.HomeLayout getDefaultHomepageHome6() {
        return DEFAULT_HOMEPAGE_HOME6;
    }

    /**
     * ANIMATION_1. The product-page animation default shares this value.
     */
    public static StyleSettings2.AnimationStyle getDefaultOverviewPageAnimationStyle() {
        return DEFAULT_OVERVIEWPAGE_ANIMATION_STYLE;
    }

    public static CartPageSettings.CartStockLayout getDefaultCartPageStockLayout() {
        return DEFAULT_CARTPAGE_STOCK_LAYOUT;
    }

    public static float[] getDefaultHomepageHome6ImageRatio() {
        return DEFAULT_HOMEPAGE_HOME6_IMAGERATIO;
    }

    /**
     * Returns the shared one-element array. Writing into it alters the views available by default
     * everywhere it is used.
     */
    public static ListingConfig.OverviewView[] getDefaultOverviewPageAvailableViews() {
        return DEFAULT_OVERVIEWPAGE_AVAILABLEVIEWS;
    }

    /**
     * Returns the shared {1, 1} category ratio array and not a copy.
     */
    public static float[] getDefaultCategoryPageImageRatio() {
        return DEFAULT_CATEGORYPAGE_IMAGERATIO;
    }
    /**
     * General defaults: single-variant products are hidden, prices include VAT, both
     * default-address modes are supported, payment runs in the browser, and no update warning is
     * shown.
     */
    private static final AppSettings.SingleVariantMode DEFAULT_GENERAL_SHOW_SINGLE_VARIANT = AppSettings.SingleVariantMode.HIDE;
    private static final AppSettings.PhoneNumberFormat DEFAULT_GENERAL_PHONENUMBER_FORMAT = AppSettings.PhoneNumberFormat.DEFAULT;
    private static final AppSettings.VatMode DEFAULT_GENERAL_VAT = AppSettings.VatMode.INCL_VAT;
    private static final AppSettings.DefaultAddressSupport DEFAULT_GENERAL_SUPPORT_DEFAULT_ADDRESS = AppSettings.DefaultAddressSupport.BOTH;
    private static final AppSettings.PaymentFlow DEFAULT_GENERAL_PAYMENT_FLOW = AppSettings.PaymentFlow.BROWSER;
    private static final AppSettings.OpeningPageLayout DEFAULT_GENERAL_OPENINGPAGE_LAYOUT = AppSettings.OpeningPageLayout.OPENINGPAGE_1;
    private static final AppSettings.UpdateWarning DEFAULT_GENERAL_UPDATEWARNING = AppSettings.UpdateWarning.NONE;


    /**
     * Layout colour defaults are null, not a colour value. Code that reads them has to treat null
     * as "no colour configured" and not parse it.
     */
    private static final String DEFAULT_LAYOUT_BACKGROUND_COLOR = null;
    private static final String DEFAULT_LAYOUT_ADD_TO_WISHLIST_BUTTON_COLOR = null;
    private static final String DEFAULT_LAYOUT_ACTION_TEXT_COLOR = null;
    private static final String DEFAULT_LAYOUT_BACKORDER_COLOR = null;


    /**
     * Float-array defaults are single shared instances: the getters return the array itself, not a
     * copy. Writing into a returned array changes the default for every later caller. Each holds
     * two values; here both are 1.
     */
    private static final float[] DEFAULT_IMAGES_IMAGERATIO = new float[]{1,1};

    private static final StyleSettings2.SearchType DEFAULT_HOMEPAGE_SEARCH_TYPE = StyleSettings2.SearchType.SEARCH_1;
    /**
     * Several defaults are aliases of other defaults, not their own values. This one follows the
     * home5 setting, home7 follows this one, and recently viewed follows home7, so changing the
     * start of the chain moves all of them. Static initializers run in declaration order, so an
     * alias only sees a value once its source is already set.
     */
    private static final StyleSettings2.ImageResizing DEFAULT_HOMEPAGE_HOME6_IMAGERESIZING = StartupConfig.DEFAULT_HOMEPAGE_HOME5_IMAGERESIZING;
    /**
     * The home7 layout default is an alias of the home6 layout default, not a separate value.
     */
    private static final HomepageSettings.HomeLayout DEFAULT_HOMEPAGE_HOME7 = StartupConfig.DEFAULT_HOMEPAGE_HOME6;
    private static final float[] DEFAULT_HOMEPAGE_HOME7_IMAGERATIO = new float[]{1, 1};
    private static final StyleSettings2.ImageResizing DEFAULT_HOMEPAGE_HOME7_IMAGERESIZING = StartupConfig.DEFAULT_HOMEPAGE_HOME6_IMAGERESIZING;
    private static final HomepageSettings.MarginType DEFAULT_HOMEPAGE_MARGIN_TYPE = HomepageSettings.MarginType.MARGIN_1;
    private static final HomepageSettings.RecentlyViewedStyle DEFAULT_HOMEPAGE_RECENTLYVIEWED_STYLE = HomepageSettings.RecentlyViewedStyle.RECENTLY_VIEWED_1;
    /**
     * Recently viewed items use a 1:1 ratio, the same values as the home7 and overview ratios but
     * held in separate arrays.
     */
    private static final float[] DEFAULT_HOMEPAGE_RECENTLYVIEWED_IMAGERATIO = new float[]{1,1};
    private static final StyleSettings2.ImageResizing DEFAULT_HOMEPAGE_RECENTLYVIEWED_IMAGERESIZING = StartupConfig.DEFAULT_HOMEPAGE_HOME7_IMAGERESIZING;

    /**
     * The overview page uses the same search type as the homepage, so changing the homepage
     * default changes this one as well.
     */
    private static final StyleSettings2.SearchType DEFAULT_OVERVIEWPAGE_SEARCH_TYPE = StartupConfig.DEFAULT_HOMEPAGE_SEARCH_TYPE;
    private static final ListingConfig.SortFilter DEFAULT_OVERVIEWPAGE_SORTFILTER = ListingConfig.SortFilter.SORTFILTER_1;
    private static final ListingConfig.ViewSelection DEFAULT_OVERVIEWPAGE_VIEWSELECTION = ListingConfig.ViewSelection.VIEW_1;
    private static final float[] DEFAULT_OVERVIEWPAGE_IMAGERATIO = new float[]{1, 1};

    /**
     * The static getDefault methods return class-wide constants and need no instance. Enum and
     * String results are fixed; the float-array getters share the mutable arrays noted above.
     */
    public static StyleSettings2.ImageResizing getDefaultHomepageHome6ImageResizing() {
        return DEFAULT_HOMEPAGE_HOME6_IMAGERESIZING;
    }

    public static ListingConfig.FilterStyle getDefaultOverviewpageFilterStyle() {
        return DEFAULT_OVERVIEWPAGE_FILTER_STYLE;
    }

    public static StyleSettings2.ImageResizing getDefaultCategorypageImageResizing() {
        return DEFAULT_CATEGORYPAGE_IMAGERESIZING;
    }

    public static HomepageSettings.HomeLayout getDefaultHomepageHome7() {
        return DEFAULT_HOMEPAGE_HOME7;
    }

    /**
     * Returns the shared array itself; copy it before changing it.
     */
    public static float[] getDefaultOverviewpageImageRatio() {
        return DEFAULT_OVERVIEWPAGE_IMAGERATIO;
    }

    public static CategoryPageSettings.CategoryPageLayout getDefaultCategorypageLayout() {
        return DEFAULT_CATEGORYPAGE_LAYOUT;
    }

    public static float[] getDefaultHomepageHome7ImageRatio() {
        return DEFAULT_HOMEPAGE_HOME7_IMAGERATIO;
    }

    public static StyleSettings2.ImageResizing getDefaultOverviewpageImageResizing() {
        return DEFAULT_OVERVIEWPAGE_IMAGERESIZING;
    }

    public static ConfirmationPageSettings.ConfirmationPageLayout getDefaultConfirmationpageLayout() {
        return DEFAULT_CONFIRMATIONPAGE_LAYOUT;
    }

    public static StyleSettings2.ImageResizing getDefaultHomepageHome7ImageResizing() {
        return DEFAULT_HOMEPAGE_HOME7_IMAGERESIZING;
    }

    public static StyleSettings2.LoaderStyle getDefaultOverviewpageLoaderStyle() {
        return DEFAULT_OVERVIEWPAGE_LOADER_STYLE;
    }

    public static AppSettings.OpeningPageLayout getDefaultGeneralOpeningpageLayout() {
        return DEFAULT_GENERAL_OPENINGPAGE_LAYOUT;
    }

    public static HomepageSettings.MarginType getDefaultHomepageMarginType() {
        return DEFAULT_HOMEPAGE_MARGIN_TYPE;
    }

    public static StyleSettings2.SearchType getDefaultOverviewpageSearchType() {
        return DEFAULT_OVERVIEWPAGE_SEARCH_TYPE;
    }

    public static AppSettings.PaymentFlow getDefaultGeneralPaymentFlow() {
        return DEFAULT_GENERAL_PAYMENT_FLOW;
    }

    public static float[] getDefaultHomepageRecentlyviewedImageRatio() {
        return DEFAULT_HOMEPAGE_RECENTLYVIEWED_IMAGERATIO;
    }

    public static ListingConfig.SortFilter getDefaultOverviewpageSortFilter() {
        return DEFAULT_OVERVIEWPAGE_SORTFILTER;
    }

    public static AppSettings.PhoneNumberFormat getDefaultGeneralPhonenumberFormat() {
        return DEFAULT_GENERAL_PHONENUMBER_FORMAT;
    }

    public static StyleSettings2.ImageResizing getDefaultHomepageRecentlyviewedImageResizing() {
        return DEFAULT_HOMEPAGE_RECENTLYVIEWED_IMAGERESIZING;
    }

    public static ListingConfig.OverviewView getDefaultOverviewpageSpecialView() {
        return DEFAULT_OVERVIEWPAGE_SPECIALVIEW;
    }

    public static AppSettings.SingleVariantMode getDefaultGeneralShowSingleVariant() {
        return DEFAULT_GENERAL_SHOW_SINGLE_VARIANT;
    }

    public static HomepageSettings.RecentlyViewedStyle getDefaultHomepageRecentlyviewedStyle() {
        return DEFAULT_HOMEPAGE_RECENTLYVIEWED_STYLE;
    }

    public static ListingConfig.ViewSelection getDefaultOverviewpageViewSelection() {
        return DEFAULT_OVERVIEWPAGE_VIEWSELECTION;
    }

    public static AppSettings.DefaultAddressSupport getDefaultGeneralSupportDefaultAddress() {
        return DEFAULT_GENERAL_SUPPORT_DEFAULT_ADDRESS;
    }

    public static StyleSettings2.SearchType getDefaultHomepageSearchType() {
        return DEFAULT_HOMEPAGE_SEARCH_TYPE;
    }

    public static StyleSettings2.AnimationStyle getDefaultProductpageAnimationStyle() {
        return DEFAULT_PRODUCTPAGE_ANIMATION_STYLE;
    }

    public static AppSettings.UpdateWarning getDefaultGeneralUpdateWarning() {
        return DEFAULT_GENERAL_UPDATEWARNING;
    }

    /**
     * Returns the shared default array itself; copy it before changing it.
     */
    public static float[] getDefaultImagesImageRatio() {
        return DEFAULT_IMAGES_IMAGERATIO;
    }

    public static float[] getDefaultProductpageImageRatio() {
        return DEFAULT_PRODUCTPAGE_IMAGERATIO;
    }

    public static AppSettings.VatMode getDefaultGeneralVat() {
        return DEFAULT_GENERAL_VAT;
    }

    /**
     * Returns null: no action text colour is set by default.
     */
    public static String getDefaultLayoutActionTextColor() {
        return DEFAULT_LAYOUT_ACTION_TEXT_COLOR;
    }

    public static StyleSettings2.ImageResizing getDefaultProductpageImageResizing() {
        return DEFAULT_PRODUCTPAGE_IMAGERESIZING;
    }

    public static GiftConfig.GiftStyle getDefaultGiftmoduleStyle() {
        return DEFAULT_GIFTMODULE_STYLE;
    }

    public static String getDefaultLayoutAddToWishlistButtonColor() {
        return DEFAULT_LAYOUT_ADD_TO_WISHLIST_BUTTON_COLOR;
    }

    public static ProductPageSettings.ProductPageLayout getDefaultProductpageLayout() {
        return DEFAULT_PRODUCTPAGE_LAYOUT;
    }

    public static HeaderSettings.HeaderStyle getDefaultHeaderstylesHomeHome1() {
        return DEFAULT_HEADERSTYLES_HOME_HOME1;
    }

    public static String getDefaultLayoutBackgroundColor() {
        return DEFAULT_LAYOUT_BACKGROUND_COLOR;
    }

    public static StyleSettings2.LoaderStyle getDefaultProductpageLoaderStyle() {
        return DEFAULT_PRODUCTPAGE_LOADER_STYLE;
    }

    public static HeaderSettings.HeaderStyle getDefaultHeaderstylesHomeHome2() {
        return DEFAULT_HEADERSTYLES_HOME_HOME2;
    }

    public static String getDefaultLayoutBackorderColor() {
        return DEFAULT_LAYOUT_BACKORDER_COLOR;
    }

    public static ProductPageSettings.RecommendationMode getDefaultProductpageRecommendation() {
        return DEFAULT_PRODUCTPAGE_RECOMMENDATION;
    }

    public static HeaderSettings.HeaderStyle getDefaultHeaderstylesHomeHome3() {
        return DEFAULT_HEADERSTYLES_HOME_HOME3;
    }

    public static String getDefaultLayoutCartButtonColor() {
        return DEFAULT_LAYOUT_CART_BUTTON_COLOR;
    }

    public static ProductPageSettings.ProductStockLayout getDefaultProductpageStockLayout() {
        return DEFAULT_PRODUCTPAGE_STOCK_LAYOUT;
    }

    public static HeaderSettings.HeaderStyle getDefaultHeaderstylesHomeHome4() {
        return DEFAULT_HEADERSTYLES_HOME_HOME4;
    }

    public static String getDefaultLayoutDeliveryTimeFrameColor() {
        return DEFAULT_LAYOUT_DELIVERY_TIME_FRAME_COLOR;
    }

    public static ReviewsConfig.ReviewsStyle getDefaultReviewsStyle() {
        return DEFAULT_REVIEWS_STYLE;
    }

    public static HeaderSettings.HeaderStyle getDefaultHeaderstylesHomeHome5() {
        return DEFAULT_HEADERSTYLES_HOME_HOME5;
    }

    public static String getDefaultLayoutFont() {
        return DEFAULT_LAYOUT_FONT;
    }

    public static SystemTraySettings.SystemTrayTheme getDefaultSystemTrayColor() {
        return DEFAULT_SYSTEM_TRAY_COLOR;
    }

    public static HeaderSettings.HeaderStyle getDefaultHeaderstylesHomeHome6() {
        return DEFAULT_HEADERSTYLES_HOME_HOME6;
    }

    public static String getDefaultLayoutFreeShippingTextColor() {
        return DEFAULT_LAYOUT_FREE_SHIPPING_TEXT_COLOR;
    }

    public static float[] getDefaultWishlistpageImageRatio() {
        return DEFAULT_WISHLISTPAGE_IMAGERATIO;
    }

    public static HeaderSettings.HeaderStyle getDefaultHeaderstylesHomeHome7() {
        return DEFAULT_HEADERSTYLES_HOME_HOME7;
    }

    public static String getDefaultLayoutHome1ButtonBackgroundColor() {
        return DEFAULT_LAYOUT_HOME1_BUTTON_BACKGROUND_COLOR;
    }

    public static StyleSettings2.ImageResizing getDefaultWishlistpageImageResizing() {
        return DEFAULT_WISHLISTPAGE_IMAGERESIZING;
    }

    public static HeaderSettings.HeaderStyle getDefaultHeaderstylesHomePagefooter() {
        return DEFAULT_HEADERSTYLES_HOME_PAGEFOOTER;
    }

    public static String getDefaultLayoutHome1TextColor() {
        return DEFAULT_LAYOUT_HOME1_TEXT_COLOR;
    }

    public static WishlistPageSettings.WishlistPageLayout getDefaultWishlistpageLayout() {
        return DEFAULT_WISHLISTPAGE_LAYOUT;
    }

    public static HeaderSettings.HeaderStyle getDefaultHeaderstylesHomePageheader() {
        return DEFAULT_HEADERSTYLES_HOME_PAGEHEADER;
    }

    public static String getDefaultLayoutLoyaltyCardColor() {
        return DEFAULT_LAYOUT_LOYALTY_CARD_COLOR;
    }

    public static StyleSettings2.LoaderStyle getDefaultWishlistpageLoaderStyle() {
        return DEFAULT_WISHLISTPAGE_LOADER_STYLE;
    }

    /**
     * Every section getter below follows the same rule: it never returns null. A missing section
     * is created on first access with its no-argument constructor and kept, so later calls return
     * the same instance and changes to it persist in this config.
     */
    public CartPageSettings getCartPage() {
        if (cartPage == null) {
            cartPage = new CartPageSettings();
        }
        return cartPage;
    }

    public CategoryPageSettings getCategoryPage() {
        if (categoryPage == null) {
            categoryPage = new CategoryPageSettings();
        }
        return categoryPage;
    }

    public ConfirmationPageSettings getConfirmationPage() {
        if (confirmationPage == null) {
            confirmationPage = new ConfirmationPageSettings();
        }
        return confirmationPage;
    }

    public FormFieldGroups getCustomerFieldLayouts() {
        if (customerFieldLayouts == null) {
            customerFieldLayouts = new FormFieldGroups();
        }
        return customerFieldLayouts;
    }

    /**
     * Returns the stored list itself, so callers that add or remove entries change this config.
     * When the list is absent, an empty list is created and kept, so an empty result and a missing
     * section look the same to callers.
     */
    public ArrayList<FormField> getCustomerFields() {
        if (customerFields == null) {
            customerFields = new ArrayList<>();
        }
        return customerFields;
    }

    public DynamicLinkSettings getFirebase() {
        if (firebase == null) {
            firebase = new DynamicLinkSettings();
        }
        return firebase;
    }

    public AppSettings getGeneral() {
        if (general == null) {
            general = new AppSettings();
        }
        return general;
    }

    public GiftConfig getGiftModule() {
        if (giftModule == null) {
            giftModule = new GiftConfig();
        }
        return giftModule;
    }

    public HeaderSettings getHeaderStyles() {
        if (headerStyles == null) {
            headerStyles = new HeaderSettings();
        }
        return headerStyles;
    }

    public ImageSettings getHeaders() {
        if (headers == null) {
            headers = new ImageSettings();
        }
        return headers;
    }

    public HomepageSettings getHomePage() {
        if (homePage == null) {
            homePage = new HomepageSettings();
        }
        return homePage;
    }

    public ImagesConfig getImages() {
        if (images == null) {
            images = new ImagesConfig();
        }
        return images;
    }

    public SystemTraySettings getLayout() {
        if (layout == null) {
            layout = new SystemTraySettings();
        }
        return layout;
    }

    public LoyaltySettings getLoyalty() {
        if (loyalty == null) {
            loyalty = new LoyaltySettings();
        }
        return loyalty;
    }

    public StyleSettings getNavigation() {
        if (navigation == null) {
            navigation = new StyleSettings();
        }
        return navigation;
    }

    public OrderPageSettings getOrderPage() {
        if (orderPage == null) {
            orderPage = new OrderPageSettings();
        }
        return orderPage;
    }

    public ListingConfig getOverviewPage() {
        if (overviewPage == null) {
            overviewPage = new ListingConfig();
        }
        return overviewPage;
    }

    public ProductPageSettings getProductPage() {
        if (productPage == null) {
            productPage = new ProductPageSettings();
        }
        return productPage;
    }

    public ReviewsConfig getReviewsModule() {
        if (reviewsModule == null) {
            reviewsModule = new ReviewsConfig();
        }
        return reviewsModule;
    }

    public SortConfig getSearchPage() {
        if (searchPage == null) {
            searchPage = new SortConfig();
        }
        return searchPage;
    }

    public Translations getTexts() {
        if (texts == null) {
            texts = new Translations();
        }
        return texts;
    }

    public WishlistPageSettings getWishlistPage() {
        if (wishlistPage == null) {
            wishlistPage = new WishlistPageSettings();
        }
        return wishlistPage;
    }

    /**
     * Field order here is the wire format: the parcel constructor reads back in this same order.
     * Adding, removing or reordering a line on one side only shifts every later field onto the
     * wrong type, so both sides must change together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.general, i);
        parcel.writeParcelable(this.layout, i);
        parcel.writeParcelable(this.images, i);
        parcel.writeParcelable(this.homePage, i);
        parcel.writeParcelable(this.overviewPage, i);
        parcel.writeParcelable(this.searchPage, i);
        parcel.writeParcelable(this.headerStyles, i);
        parcel.writeParcelable(this.headers, i);
        parcel.writeParcelable(this.productPage, i);
        parcel.writeParcelable(this.categoryPage, i);
        parcel.writeParcelable(this.wishlistPage, i);
        parcel.writeParcelable(this.cartPage, i);
        parcel.writeParcelable(this.orderPage, i);
        parcel.writeParcelable(this.confirmationPage, i);
        parcel.writeParcelable(this.navigation, i);
        parcel.writeParcelable(this.reviewsModule, i);
        parcel.writeParcelable(this.giftModule, i);
        parcel.writeParcelable(this.loyalty, i);
        parcel.writeParcelable(this.firebase, i);
        parcel.writeParcelable(this.texts, i);
        // Written as a typed list rather than a parcelable, so it must be read with
        // createTypedArrayList and FormField.CREATOR. A null list is written as a marker and reads
        // back as null, which getCustomerFields turns into an empty list.
        parcel.writeTypedList(this.customerFields);
        parcel.writeParcelable(this.customerFieldLayouts, i);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds the config from a parcel, reading fields in exactly the order writeToParcel writes
     * them. A field written as null reads back as null, and its lazy getter then replaces it with
     * a fresh default object.
     */
    public StartupConfig(Parcel parcel) {
        this.general = parcel.readParcelable(AppSettings.class.getClassLoader());
        this.layout = parcel.readParcelable(SystemTraySettings.class.getClassLoader());
        this.images = parcel.readParcelable(ImagesConfig.class.getClassLoader());
        this.homePage = parcel.readParcelable(HomepageSettings.class.getClassLoader());
        this.overviewPage = parcel.readParcelable(ListingConfig.class.getClassLoader());
        this.searchPage = parcel.readParcelable(SortConfig.class.getClassLoader());
        this.headerStyles = parcel.readParcelable(HeaderSettings.class.getClassLoader());
        this.headers = parcel.readParcelable(ImageSettings.class.getClassLoader());
        this.productPage = parcel.readParcelable(ProductPageSettings.class.getClassLoader());
        this.categoryPage = parcel.readParcelable(CategoryPageSettings.class.getClassLoader());
        this.wishlistPage = parcel.readParcelable(WishlistPageSettings.class.getClassLoader());
        this.cartPage = parcel.readParcelable(CartPageSettings.class.getClassLoader());
        this.orderPage = parcel.readParcelable(OrderPageSettings.class.getClassLoader());
        this.confirmationPage = parcel.readParcelable(ConfirmationPageSettings.class.getClassLoader());
        this.navigation = parcel.readParcelable(StyleSettings.class.getClassLoader());
        this.reviewsModule = parcel.readParcelable(ReviewsConfig.class.getClassLoader());
        this.giftModule = parcel.readParcelable(GiftConfig.class.getClassLoader());
        this.loyalty = parcel.readParcelable(LoyaltySettings.class.getClassLoader());
        this.firebase = parcel.readParcelable(DynamicLinkSettings.class.getClassLoader());
        this.texts = parcel.readParcelable(Translations.class.getClassLoader());
        // Pairs with writeTypedList in writeToParcel. Reading this slot with readParcelable would
        // misread the stream from here on.
        this.customerFields = parcel.createTypedArrayList(FormField.CREATOR);
        // Last field on both sides. Anything appended must be written after customerFieldLayouts
        // and read after it here.
        this.customerFieldLayouts = parcel.readParcelable(FormFieldGroups.class.getClassLoader());
    }

    // App settings from the startup response; unknown or empty enum values fall back to the defaults of StartupConfig.
    public static class AppSettings implements Parcelable, Serializable {

        /**
         * Code and value are both nullable; writeToParcel and the Parcel constructor must keep the
         * same order.
         */
        public static class Currency implements Parcelable, Serializable {
            private String code;

            private String value;

            public String getCode() {
                return code;
            }

            public String getValue() {
                return value;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.code);
                dest.writeString(this.value);
            }

            public Currency() {
            }

            public Currency(Parcel in) {
                this.code = in.readString();
                this.value = in.readString();
            }

            public static final Creator<Currency> CREATOR = new Creator<Currency>() {
                @Override
                public Currency createFromParcel(Parcel source) {
                    return new Currency(source);
                }

                @Override
                public Currency[] newArray(int size) {
                    return new Currency[size];
                }
            };
        }

        /**
         * Each constant carries the exact string the server sends; the getters match on these
         * strings, not on the constant names, so they must stay in sync with the API.
         */
        public enum VatMode {
            INCL_VAT("incl_vat"),
            EXCL_VAT("excl_vat"),
            TOGGLE_INCL("toggle_incl"),
            TOGGLE_EXCL("toggle_excl"),
            REGISTERED_USERS_EXCL_VAT("registered_users_excl_vat");

            private String value;

            VatMode(String value) {
                this.value = value;
            }

            public String value() {
                return this.value;
            }
        }

        public enum SingleVariantMode {
            SHOW("show"),
            HIDE("hide"),
            PREVIEW("preview");

            private String value;

            SingleVariantMode(String value) {
                this.value = value;
            }

            public String value() {
                return this.value;
            }
        }

        public enum PhoneNumberFormat {

            DEFAULT("default"),
            LIGHTSPEED_LOYALTY("lightspeedloyalty");

            private String value;

            PhoneNumberFormat(String value) {
                this.value = value;
            }

            public String value() {
                return this.value;
            }
        }

        public enum PaymentFlow {
            /**
             * Wire values here do not follow the constant names, for example CUSTOM_TAB is
             * "custom_tab-view_controller".
             */
            BROWSER("browser-both"),
            CUSTOM_TAB("custom_tab-view_controller"),
            WEBVIEW("webview-both"),
            INVOICE_CONFIRM("invoice-confirm"),
            SHOPIFY_CHECKOUT_SHEET_KIT("shopify_checkout_sheet_kit");

            private String value;

            PaymentFlow(String value) {
                this.value = value;
            }

            public String value() {
                return this.value;
            }
        }

        public enum DefaultAddressSupport {

            NONE("none"),
            ONE("one"),
            BOTH("both");

            private String value;

            DefaultAddressSupport(String value) {
                this.value = value;
            }

            public String value() {
                return this.value;
            }
        }

        public enum OpeningPageLayout {
            OPENINGPAGE_1("openingpage_1"),
            OPENINGPAGE_2("openingpage_2"),
            OPENINGPAGE_3("openingpage_3"),
            OPENINGPAGE_4("openingpage_4"),
            OPENINGPAGE_5("openingpage_5"),
            OPENINGPAGE_6("openingpage_6"),
            OPENINGPAGE_7("openingpage_7");

            private String value;

            OpeningPageLayout(String value) {
                this.value = value;
            }

            public String value() {
                return this.value;
            }
        }

        public enum UpdateWarning {
            WARN("warn"),
            BLOCK("block"),
            NONE("none");

            private String value;

            UpdateWarning(String value) {
                this.value = value;
            }

            public String value() {
                return this.value;
            }
        }

        /**
         * Serialized names are the server's lowercase keys; renaming the Java field is fine, but
         * changing the annotation breaks parsing.
         */
        @SerializedName(value = "websiteurl")
        private String websiteUrl;

        @SerializedName(value = "conditionsurl")
        private String conditionsUrl;

        /**
         * Boolean defaults apply when the key is missing from the response, since Gson leaves
         * unmentioned fields at their initialized values only when the instance is built through
         * this no-arg constructor.
         */
        @SerializedName(value = "phonenumberrequired")
        private boolean phoneNumberRequired = false;

        @SerializedName(value = "mobilephonenumberrequired")
        private boolean mobilePhoneNumberRequired = false;

        @SerializedName(value = "genderrequired")
        private boolean genderRequired = false;

        @SerializedName(value = "phonenumberformat")
        private String phoneNumberFormat;

        @SerializedName(value = "showsinglevariant")
        private String showSingleVariant;

        /**
         * No annotation, so the JSON key is the field name "vat" itself; the same applies to
         * currency and whatsapp.
         */
        private String vat;

        @SerializedName(value = "previewapp")
        private boolean previewApp = false;

        @SerializedName(value = "enableeansearch")
        private boolean enableEanSearch = false;

        @SerializedName(value = "setting_showwebpagesviawebview")
        private boolean showWebPagesViaWebview = false;

        @SerializedName(value = "paymentflow")
        private String paymentFlow;

        @SerializedName(value = "guestorderviabrowser")
        private boolean guestOrderViaBrowser = false;

        @SerializedName(value = "backinstocknotifications")
        private boolean backInStockNotifications = false;

        @SerializedName(value = "orderhistoryenabled")
        private boolean orderHistoryEnabled = false;

        @SerializedName(value = "profileenabled")
        private boolean profileEnabled = true;

        @SerializedName(value = "passwordenabled")
        private boolean passwordEnabled = true;

        @SerializedName(value = "newslettersenabled")
        private boolean newslettersEnabled = true;

        @SerializedName(value = "supportdefaultaddress")
        private String supportDefaultAddress;

        @SerializedName(value = "showbillingaddressonorderpage")
        private boolean showBillingAddressOnOrderPage = true;

        @SerializedName(value = "discountcodeenabled")
        private boolean discountCodeEnabled = true;

        @SerializedName(value = "showinapppaymentpage")
        private boolean showInAppPaymentPage = true;

        @SerializedName(value = "usedevicecacheforcategorydata")
        private boolean useDeviceCacheForCategoryData = true;

        @SerializedName(value = "pageid_messages")
        private String pageIdMessages;

        @SerializedName(value = "showmessagespage")
        private boolean showMessagesPage = false;

        private Currency currency;

        @SerializedName(value = "openingpage_pagelayout")
        private String openingPageLayout;

        @SerializedName(value = "corporateaccount")
        private boolean corporateAccount = false;

        @SerializedName(value = "addcompanynametodeliveryaddress")
        private boolean addCompanyNameToDeliveryAddress = false;

        /**
         * Defaults to 0 when the key is absent.
         */
        @SerializedName(value = "ratebannervisits")
        private int rateBannerVisits = 0;

        @SerializedName(value = "updatewarning")
        private String updateWarning;

        private String whatsapp;

        @SerializedName(value = "facebookmessengerkey")
        private String facebookMessengerKey;

        /**
         * Returns an empty string instead of null when the setting is absent.
         */
        public String getWebsiteUrl() {
            return websiteUrl != null ? websiteUrl : "";
        }

        public String getConditionsUrl() {
            return conditionsUrl != null ? conditionsUrl : "";
        }

        public boolean isPhoneNumberRequired() {
            return phoneNumberRequired;
        }

        public boolean isMobilePhoneNumberRequired() {
            return mobilePhoneNumberRequired;
        }

        public boolean isGenderRequired() {
            return genderRequired;
        }

        public boolean isPreviewApp() {
            return previewApp;
        }

        public boolean isEnableEanSearch() {
            return enableEanSearch;
        }

        public boolean isShowWebPagesViaWebview() {
            return showWebPagesViaWebview;
        }

        public boolean isGuestOrderViaBrowser() {
            return guestOrderViaBrowser;
        }

        public boolean isBackInStockNotifications() {
            return backInStockNotifications;
        }

        public boolean isOrderHistoryEnabled() {
            return orderHistoryEnabled;
        }

        public boolean isProfileEnabled() {
            return profileEnabled;
        }

        public boolean isPasswordEnabled() {
            return passwordEnabled;
        }

        public boolean isNewslettersEnabled() {
            return newslettersEnabled;
        }

        public boolean isShowBillingAddressOnOrderPage() {
            return showBillingAddressOnOrderPage;
        }

        public boolean isDiscountCodeEnabled() {
            return discountCodeEnabled;
        }

        public boolean isShowInAppPaymentPage() {
            return showInAppPaymentPage;
        }

        /**
         * Returns null when the id is absent or cannot be parsed as a long, so callers must handle
         * null rather than 0.
         */
        public Long getPageIdMessages() {
            return UrlUtils.parseLong(this.pageIdMessages, null);
        }

        public boolean isShowMessagesPage() {
            return showMessagesPage;
        }

        public boolean isUseDeviceCacheForCategoryData() {
            return useDeviceCacheForCategoryData;
        }

        /**
         * Never returns null: a missing currency is replaced by an empty Currency and kept, so
         * later calls get the same instance. Its code and value may still be null.
         */
        public Currency getCurrency() {
            if (currency == null) {
                currency = new Currency();
            }
            return currency;
        }

        /**
         * Trims and compares case-insensitively against the wire values, so " OpeningPage_3 " maps
         * to OPENINGPAGE_3. Null, blank or unmatched text gives the default.
         */
        public OpeningPageLayout getOpeningPageLayout() {
            if (openingPageLayout != null && !openingPageLayout.trim().isEmpty()) {
                for (OpeningPageLayout layout : OpeningPageLayout.values()) {
                    if (openingPageLayout.trim().equalsIgnoreCase(layout.value())) {
                        return layout;
                    }
                }
                return getDefaultGeneralOpeningpageLayout();
            }
            return getDefaultGeneralOpeningpageLayout();
        }

        public boolean isCorporateAccount() {
            return corporateAccount;
        }

        public boolean isAddCompanyNameToDeliveryAddress() {
            return addCompanyNameToDeliveryAddress;
        }

        public int getRateBannerVisits() {
            return rateBannerVisits;
        }

        /**
         * Same lookup rule: trimmed, case-insensitive, default on null, blank or an unknown value,
         * so an unexpected server string never yields null.
         */
        public UpdateWarning getUpdateWarning() {
            if (updateWarning != null && !updateWarning.trim().isEmpty()) {
                for (UpdateWarning warning : UpdateWarning.values()) {
                    if (updateWarning.trim().equalsIgnoreCase(warning.value())) {
                        return warning;
                    }
                }
                return getDefaultGeneralUpdateWarning();
            }
            return getDefaultGeneralUpdateWarning();
        }

        /**
         * Returns an empty string when absent, so callers check for emptiness, not null.
         */
        public String getWhatsapp() {
            return whatsapp != null ? whatsapp : "";
        }

        public String getFacebookMessengerKey() {
            return facebookMessengerKey != null ? facebookMessengerKey : "";
        }

        /**
         * Matches the raw "vat" string against VatMode wire values such as "incl_vat"; anything
         * else, including null or whitespace, gives getDefaultGeneralVat().
         */
        public VatMode getVat() {
            if (vat != null && !vat.trim().isEmpty()) {
                for (VatMode vatMode : VatMode.values()) {
                    if (vat.trim().equalsIgnoreCase(vatMode.value())) {
                        return vatMode;
                    }
                }
                return getDefaultGeneralVat();
            }
            return getDefaultGeneralVat();
        }

        /**
         * The loop variable shadows the field, so the field is read through
         * this.phoneNumberFormat; dropping "this." would compare the constant against itself.
         */
        public PhoneNumberFormat getPhoneNumberFormat() {
            if (phoneNumberFormat != null && !phoneNumberFormat.trim().isEmpty()) {
                for (PhoneNumberFormat phoneNumberFormat : PhoneNumberFormat.values()) {
                    if (this.phoneNumberFormat.trim().equalsIgnoreCase(phoneNumberFormat.value())) {
                        return phoneNumberFormat;
                    }
                }
                return getDefaultGeneralPhonenumberFormat();
            }
            return getDefaultGeneralPhonenumberFormat();
        }

        /**
         * Trimmed, case-insensitive match on "show", "hide" or "preview"; otherwise the default
         * single-variant mode.
         */
        public SingleVariantMode getShowSingleVariant() {
            if (showSingleVariant != null && !showSingleVariant.trim().isEmpty()) {
                for (SingleVariantMode variantMode : SingleVariantMode.values()) {
                    if (showSingleVariant.trim().equalsIgnoreCase(variantMode.value())) {
                        return variantMode;
                    }
                }
                return getDefaultGeneralShowSingleVariant();
            }
            return getDefaultGeneralShowSingleVariant();
        }

        /**
         * The loop variable shadows the field, so "this." is needed to read the raw string.
         * Matching uses the full wire value, for example "webview-both", not the constant name.
         */
        public PaymentFlow getPaymentFlow() {
            if (paymentFlow != null && !paymentFlow.trim().isEmpty()) {
                for (PaymentFlow paymentFlow : PaymentFlow.values()) {
                    if (this.paymentFlow.trim().equalsIgnoreCase(paymentFlow.value())) {
                        return paymentFlow;
                    }
                }
                return getDefaultGeneralPaymentFlow();
            }
            return getDefaultGeneralPaymentFlow();
        }

        /**
         * The loop variable shadows the field; "this." selects the raw string. Null, blank or
         * unknown values fall back to getDefaultGeneralSupportDefaultAddress().
         */
        public DefaultAddressSupport getSupportDefaultAddress() {
            if (supportDefaultAddress != null && !supportDefaultAddress.trim().isEmpty()) {
                for (DefaultAddressSupport supportDefaultAddress : DefaultAddressSupport.values()) {
                    if (this.supportDefaultAddress.trim().equalsIgnoreCase(supportDefaultAddress.value())) {
                        return supportDefaultAddress;
                    }
                }
                return getDefaultGeneralSupportDefaultAddress();
            }
            return getDefaultGeneralSupportDefaultAddress();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.websiteUrl);
            dest.writeString(this.conditionsUrl);
            // Booleans travel as one byte, 1 for true and 0 for false; the reading side treats any
            // nonzero byte as true.
            dest.writeByte(this.phoneNumberRequired ? (byte) 1 : (byte) 0);
            dest.writeByte(this.mobilePhoneNumberRequired ? (byte) 1 : (byte) 0);
            dest.writeByte(this.genderRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.phoneNumberFormat);
            dest.writeString(this.showSingleVariant);
            dest.writeString(this.vat);
            dest.writeByte(this.previewApp ? (byte) 1 : (byte) 0);
            dest.writeByte(this.enableEanSearch ? (byte) 1 : (byte) 0);
            dest.writeByte(this.showWebPagesViaWebview ? (byte) 1 : (byte) 0);
            dest.writeString(this.paymentFlow);
            dest.writeByte(this.guestOrderViaBrowser ? (byte) 1 : (byte) 0);
            dest.writeByte(this.backInStockNotifications ? (byte) 1 : (byte) 0);
            dest.writeByte(this.orderHistoryEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.profileEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.passwordEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.newslettersEnabled ? (byte) 1 : (byte) 0);
            dest.writeString(this.supportDefaultAddress);
            dest.writeByte(this.showBillingAddressOnOrderPage ? (byte) 1 : (byte) 0);
            dest.writeByte(this.discountCodeEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.showInAppPaymentPage ? (byte) 1 : (byte) 0);
            dest.writeByte(this.useDeviceCacheForCategoryData ? (byte) 1 : (byte) 0);
            dest.writeString(this.pageIdMessages);
            dest.writeByte(this.showMessagesPage ? (byte) 1 : (byte) 0);
            // Currency may be null here because it is only created lazily in getCurrency;
            // writeParcelable records the null and readParcelable gives it back as null.
            dest.writeParcelable(this.currency, flags);
            dest.writeString(this.openingPageLayout);
            dest.writeByte(this.corporateAccount ? (byte) 1 : (byte) 0);
            dest.writeByte(this.addCompanyNameToDeliveryAddress ? (byte) 1 : (byte) 0);
            // Written as a full int, so it must be read back with readInt, not readByte, or every
            // field after it is misaligned.
            dest.writeInt(this.rateBannerVisits);
            dest.writeString(this.updateWarning);
            dest.writeString(this.whatsapp);
            dest.writeString(this.facebookMessengerKey);
        }

        public AppSettings() {
        }

        /**
         * Mirror of writeToParcel; keep the two in the same order. Defaults from the field
         * initializers are overwritten here by whatever was written.
         */
        public AppSettings(Parcel in) {
            this.websiteUrl = in.readString();
            this.conditionsUrl = in.readString();
            this.phoneNumberRequired = in.readByte() != 0;
            this.mobilePhoneNumberRequired = in.readByte() != 0;
            this.genderRequired = in.readByte() != 0;
            this.phoneNumberFormat = in.readString();
            this.showSingleVariant = in.readString();
            this.vat = in.readString();
            this.previewApp = in.readByte() != 0;
            this.enableEanSearch = in.readByte() != 0;
            this.showWebPagesViaWebview = in.readByte() != 0;
            this.paymentFlow = in.readString();
            this.guestOrderViaBrowser = in.readByte() != 0;
            this.backInStockNotifications = in.readByte() != 0;
            this.orderHistoryEnabled = in.readByte() != 0;
            this.profileEnabled = in.readByte() != 0;
            this.passwordEnabled = in.readByte() != 0;
            this.newslettersEnabled = in.readByte() != 0;
            this.supportDefaultAddress = in.readString();
            this.showBillingAddressOnOrderPage = in.readByte() != 0;
            this.discountCodeEnabled = in.readByte() != 0;
            this.showInAppPaymentPage = in.readByte() != 0;
            this.useDeviceCacheForCategoryData = in.readByte() != 0;
            this.pageIdMessages = in.readString();
            this.showMessagesPage = in.readByte() != 0;
            // Uses Currency's class loader so the nested class can be found when the parcel is
            // unmarshalled in another context.
            this.currency = in.readParcelable(Currency.class.getClassLoader());
            this.openingPageLayout = in.readString();
            this.corporateAccount = in.readByte() != 0;
            this.addCompanyNameToDeliveryAddress = in.readByte() != 0;
            this.rateBannerVisits = in.readInt();
            this.updateWarning = in.readString();
            this.whatsapp = in.readString();
            this.facebookMessengerKey = in.readString();
        }

        public static final Creator<AppSettings> CREATOR = new Creator<AppSettings>() {
            @Override
            public AppSettings createFromParcel(Parcel source) {
                return new AppSettings(source);
            }

            @Override
            public AppSettings[] newArray(int size) {
                return new AppSettings[size];
            }
        };
    }

    public static class ImagesConfig implements Parcelable, Serializable {

        public ImagesConfig() {

        }

        public static class ImageSpec implements Parcelable, Serializable {

            public static class ImageSource implements Parcelable, Serializable {

                public ImageSource() {

                }

                public float getHeight() {
                    return height;
                }

                public String getUrl() {
                    return url;
                }

                public float getWidth() {
                    return width;
                }

                private String url;

                private float width;

                private float height;

                // parcelable implementation

                public static final Parcelable.Creator<ImageSource> CREATOR = new Parcelable.Creator<ImageSource>() {
                    public ImageSource createFromParcel(Parcel in) {
                        return new ImageSource(in);
                    }

                    public ImageSource[] newArray(int size) {
                        return new ImageSource[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel out, int flags) {
                    // Field order here is the wire format: the Parcel constructor reads url,
                    // width, height in exactly this order, so any change must be mirrored there or
                    // later fields shift.
                    out.writeString(url);
                    out.writeFloat(this.width);
                    out.writeFloat(this.height);
                }

                /**
                 * Reads fields in the same order writeToParcel wrote them; a null url survives
                 * because writeString/readString round-trip null.
                 */
                public ImageSource(Parcel in) {
                    url = in.readString();
                    width = in.readFloat();
                    height = in.readFloat();
                }
            }

            public ImageSpec(ImageSource mDefault, String iRatio, String iResizing) {
                this.mDefault = mDefault;
                this.imageRatio = iRatio;
                this.imageResizing = iResizing;
            }

            /**
             * Lazily replaces a missing "default" entry with an empty ImageSource, so callers
             * never get null; the replacement is stored on this instance and is what is later
             * parcelled.
             */
            public ImageSource getDefault() {
                if (mDefault == null) {
                    mDefault = new ImageSource();
                }
                return mDefault;
            }

            /**
             * Parsing is delegated to StyleSettings2 on each call; a null or unparseable imageratio
             * falls back to getDefaultImagesImageRatio(), so the stored string is never rewritten.
             */
            public float[] getImageRatio() {
                return StyleSettings2.parseImageRatio(imageRatio, getDefaultImagesImageRatio());
            }

            public String getImageRatioFormatted() {
                return StyleSettings2.getImageRatioFormatted(imageRatio, getDefaultImagesImageRatio());
            }

            /**
             * A null or unknown "imageresizing" value falls back to DEFAULT_IMAGES_IMAGERESIZING,
             * which is FIT_CENTER.
             */
            public StyleSettings2.ImageResizing getImageResizing() {
                return StyleSettings2.getImageResizing(imageResizing, DEFAULT_IMAGES_IMAGERESIZING);
            }

            @SerializedName("default")
            private ImageSource mDefault;

            @SerializedName("imageratio")
            private String imageRatio;

            @SerializedName("imageresizing")
            private String imageResizing;

            // parcelable implementation

            public static final Parcelable.Creator<ImageSpec> CREATOR = new Parcelable.Creator<ImageSpec>() {
                public ImageSpec createFromParcel(Parcel in) {
                    return new ImageSpec(in);
                }

                public ImageSpec[] newArray(int size) {
                    return new ImageSpec[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel out, int flags) {
                // mDefault may be null here when the JSON had no "default" key and getDefault()
                // was never called; writeParcelable records null and readParcelable restores it as
                // null.
                out.writeParcelable(mDefault, flags);
                out.writeString(imageRatio);
                out.writeString(imageResizing);
            }

            /**
             * Read order must match writeToParcel: nested ImageSource first, then imageRatio, then
             * imageResizing. The ImageSource class loader is needed so the nested parcelable can
             * be re-created.
             */
            public ImageSpec(Parcel in) {
                mDefault = in.readParcelable(ImageSource.class.getClassLoader());
                imageRatio = in.readString();
                imageResizing = in.readString();
            }
        }

        /**
         * Builds a fallback spec when the config has no "logo" entry. The ratio is formatted with
         * Locale.ENGLISH so the decimal separator is always a dot, e.g. a default of {16, 9}
         * becomes "16.0:9.0" regardless of device locale.
         */
        public ImageSpec getLogo() {
            if (logo == null) {
                // getDefaultImagesImageRatio() is called twice; each index is read from its own call, so
                // the two values must come from the same default for the ratio to be consistent.
                logo = new ImageSpec(new ImageSpec.ImageSource(), String.format(Locale.ENGLISH, "%.1f:%.1f", getDefaultImagesImageRatio()[0], getDefaultImagesImageRatio()[1]), DEFAULT_IMAGES_IMAGERESIZING.type());
            }
            return logo;
        }

        /**
         * Same fallback as getLogo(), built independently so logo and splash image never share one
         * ImageSpec instance.
         */
        public ImageSpec getSplashImage() {
            if (splashImage == null) {
                splashImage = new ImageSpec(new ImageSpec.ImageSource(), String.format(Locale.ENGLISH, "%.1f:%.1f", getDefaultImagesImageRatio()[0], getDefaultImagesImageRatio()[1]), DEFAULT_IMAGES_IMAGERESIZING.type());
            }
            return splashImage;
        }

        private ImageSpec logo;

        @SerializedName("splashimage")
        private ImageSpec splashImage;

        // parcelable implementation

        public static final Creator<ImagesConfig> CREATOR = new Creator<ImagesConfig>() {
            @Override
            public ImagesConfig createFromParcel(Parcel source) {
                return new ImagesConfig(source);
            }

            @Override
            public ImagesConfig[] newArray(int size) {
                return new ImagesConfig[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Order logo then splashImage must match the Parcel constructor; either may be null if
            // the getters were never called.
            out.writeParcelable(logo, flags);
            out.writeParcelable(splashImage, flags);
        }

        public ImagesConfig(Parcel in) {
            logo = in.readParcelable(ImageSpec.class.getClassLoader());
            splashImage = in.readParcelable(ImageSpec.class.getClassLoader());
        }
    }

    /**
     * Holds the raw theme strings as delivered in JSON; every typed getter resolves them on demand
     * and falls back to a default, so missing or malformed values never throw here.
     */
    public static class SystemTraySettings implements Parcelable, Serializable {

        public SystemTraySettings() {

        }

        public enum SystemTrayTheme {

            LIGHT("light"),
            DARK("dark");

            SystemTrayTheme(String value) {
                this.value = value;
            }

            private String value;

            public String value() {
                return value;
            }
        }

        /**
         * The id is the key expected in the "font", "font2" and "font3" JSON fields; familyName is
         * what the getters return. Ids must stay unique or the first match in declaration order
         * wins.
         */
        public enum FontFamily {

            SOURCE_SANS_PRO ("font_1", "Source Sans Pro"),
            NOTO_SANS ("font_2", "Noto Sans"),
            INTER ("font_3", "Inter"),
            MERRIWEATHER ("font_4", "Merriweather"),
            ALEO ("font_5", "Aleo"),
            QUESTRIAL ("font_6", "Questrial"),
            RED_HAT_DISPLAY ("font_7", "Red Hat Display"),
            LATO ("font_8", "Lato"),
            MONTSERRAT ("font_9", "Montserrat"),
            OPEN_SANS ("font_10", "Open Sans"),
            ORBITRON ("font_11", "Orbitron"),
            OSWALD ("font_12", "Oswald"),
            PLAY ("font_13", "Play"),
            PRATA ("font_14", "Prata"),
            PT_SERIF ("font_15", "PT Serif"),
            RALEWAY ("font_16", "Raleway"),
            ROBOTO ("font_17", "Roboto"),
            ROBOTO_SLAB ("font_18", "Roboto Slab"),
            RUBIK ("font_19", "Rubik"),
            SANSITA ("font_20", "Sansita"),
            KARLA ("font_21", "Karla"),
            YANTRAMANAV ("font_22", "Yantramanav"),
            BREE_SERIF ("font_23", "Bree Serif"),
            NUNITO_SANS ("font_24", "Nunito Sans"),
            POPPINS ("font_25", "Poppins");

            FontFamily(String id, String familyName) {

                this.id = id;
                this.familyName = familyName;
            }

            private String id;

            private String familyName;

            public String id() {
                return id;
            }

            public String familyName() {
                return familyName;
            }
        }

        /**
         * value is the key matched against the "iconset" JSON field, number is what getIconSet()
         * returns. Adding a set needs both a new value and a new number.
         */
        public enum IconSet {

            SET1 (1, "set_1"),
            SET2 (2, "set_2"),
            SET3 (3, "set_3"),
            SET4 (4, "set_4"),
            SET5 (5, "set_5"),
            SET6 (6, "set_6"),
            SET7 (7, "set_7"),
            SET8 (8, "set_8"),
            SET9 (9, "set_9"),
            SET10 (10, "set_10"),
            SET11 (11, "set_11"),
            SET12 (12, "set_12"),
            SET13 (13, "set_13"),
            SET14 (14, "set_14"),
            SET15 (15, "set_15"),
            SET16 (16, "set_16"),
            SET17 (17, "set_17"),
            SET18 (18, "set_18"),
            SET19 (19, "set_19"),
            SET20 (20, "set_20"),
            SET21 (21, "set_21"),
            SET22 (22, "set_22"),
            SET23 (23, "set_23"),
            SET24 (24, "set_24"),
            SET25 (25, "set_25"),
            SET26 (26, "set_26"),
            SET27 (27, "set_27"),
            SET28 (28, "set_28"),
            SET29 (29, "set_29"),
            SET30 (30, "set_30"),
            SET31 (31, "set_31"),
            SET32 (32, "set_32"),
            SET33 (33, "set_33"),
            SET34 (34, "set_34"),
            SET35 (35, "set_35"),
            SET36 (36, "set_36"),
            SET37 (37, "set_37"),
            SET38 (38, "set_38"),
            SET39 (39, "set_39"),
            SET40 (40, "set_40"),
            SET41 (41, "set_41");

            IconSet(int number, String value) {
                this.number = number;
                this.value = value;
            }

            private int number;

            private String value;

            public int number() {
                return number;
            }

            public String value() {
                return value;
            }
        }

        /**
         * Each color getter passes the raw JSON string, a default string and a fallback color
         * resource id to StyleSettings2.getColorInt; the resource is the last resort when neither
         * string yields a color. Several getters share the same resource id on purpose, so
         * changing one resource affects all of them.
         */
        public int getMainColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, mainColor, getDefaultLayoutMainColor(), 2131099716);
        }

        public int getBackgroundColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, backgroundColor, getDefaultLayoutBackgroundColor(), 2131100817);
        }

        public int getTopBarColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, topBarColor, getDefaultLayoutTopbarColor(), 2131099718);
        }

        public int getTabBarColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, tabBarColor, getDefaultLayoutTabbarColor(), 2131099694);
        }

        public int getRegularIconsColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, regularIconsColor, getDefaultLayoutRegularIconsColor(), 2131099791);
        }

        public int getTopBarIconsColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, topBarIconsColor, getDefaultLayoutTopbarIconsColor(), 2131099791);
        }

        public int getTabBarIconsActiveColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, tabBarIconsColorActive, getDefaultLayoutTabbarIconsActiveColor(), 2131099791);
        }

        public int getTabBarIconsInactiveColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, tabBarIconsColorInactive, getDefaultLayoutTabbarIconsInactiveColor(), 2131099792);
        }

        public int getTopBarCircleBackgroundColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, topBarCircleBackgroundColor, getDefaultLayoutTopbarCircleBackgroundColor(), 2131099690);
        }

        public int getTopBarCircleColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, topBarCircleColor, getDefaultLayoutTopbarCircleColor(), 2131099691);
        }

        public int getTopBarTextColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, topBarTextColor, getDefaultLayoutTopbarTextColor(), 2131100807);
        }

        public int getTabBarCircleBackgroundColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, tabBarCircleBackgroundColor, getDefaultLayoutTabbarCircleBackgroundColor(), 2131099690);
        }

        public int getTabBarCircleColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, tabBarCircleColor, getDefaultLayoutTabbarCircleColor(), 2131099691);
        }

        public int getTabBarTextColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, tabBarTextColor, getDefaultLayoutTabbarTextColor(), 2131099695);
        }

        public int getCartButtonColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, cartButtonColor, getDefaultLayoutCartButtonColor(), 2131099716);
        }

        public int getSortFilterColorInt(Context ctx) {

            // Sort/filter and view selection fall back to a transparent color rather than an app
            // color resource.
            return StyleSettings2.getColorInt(ctx, sortFilterColor, getDefaultLayoutSortFilterColor(), android.R.color.transparent);
        }

        public int getViewSelectionColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, viewSelectionColor, getDefaultLayoutViewSelectionColor(), android.R.color.transparent);
        }

        public int getAddToWishlistButtonColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, addToWishlistButtonColor, getDefaultLayoutAddToWishlistButtonColor(), 2131099791);
        }

        public int getActionTextColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, actionTextColor, getDefaultLayoutActionTextColor(), 2131099676);
        }

        public int getHome1TextColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, home1TextColor, getDefaultLayoutHome1TextColor(), 2131099789);
        }

        public int getHome1ButtonBackgroundColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, home1ButtonBackgroundColor, getDefaultLayoutHome1ButtonBackgroundColor(), 2131099788);
        }

        public int getRatingBarStarColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, ratingBarStarColor, getDefaultLayoutRatingbarStarColor(), 2131100782);
        }

        public int getSaleLabelColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, saleLabelColor, getDefaultLayoutSaleLabelColor(), 2131100787);
        }

        public int getFreeShippingTextColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, freeShippingTextColor, getDefaultLayoutFreeShippingTextColor(), 2131099716);
        }

        public int getStockColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, stockColor, getDefaultLayoutStockColor(), 2131099793);
        }

        public int getNotInStockColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, notInStockColor, getDefaultLayoutNotInStockColor(), 2131100767);
        }

        public int getBackorderColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, backorderColor, getDefaultLayoutBackorderColor(), 2131099689);
        }

        public int getDeliveryTimeFrameColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, deliveryTimeFrameColor, getDefaultLayoutDeliveryTimeFrameColor(), 2131099734);
        }

        public int getOriginalPriceTextColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, originalPriceTextColor, getDefaultLayoutOriginalPriceTextColor(), 2131100766);
        }

        public int getLoyaltyPointsColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, loyaltyPointsColor, getDefaultLayoutLoyaltyPointsColor(), 2131099795);
        }

        public int getLoyaltyCardColorInt(Context ctx) {

            return StyleSettings2.getColorInt(ctx, loyaltyCardColor, getDefaultLayoutLoyaltyCardColor(), 2131099794);
        }

        /**
         * The value is trimmed and compared case-insensitively, so " Dark " maps to DARK. Null,
         * blank and unrecognised values all give getDefaultSystemTrayColor().
         */
        public SystemTrayTheme getSystemTrayColor() {

            if (systemTrayColor != null && !systemTrayColor.trim().isEmpty()) {
                for (SystemTrayTheme stt : SystemTrayTheme.values()) {
                    if (systemTrayColor.trim().equalsIgnoreCase(stt.value())) {
                        return stt;
                    }
                }
                return getDefaultSystemTrayColor();
            }
            return getDefaultSystemTrayColor();
        }

        /**
         * Matches the trimmed "font" value case-insensitively against FontFamily ids, e.g.
         * "FONT_3" returns "Inter". Unknown or blank values return getDefaultLayoutFont().
         */
        public String getFont() {
            if (font != null && !font.trim().isEmpty()) {
                for (FontFamily ff : FontFamily.values()) {
                    if (font.trim().equalsIgnoreCase(ff.id())) {
                        return ff.familyName();
                    }
                }
                return getDefaultLayoutFont();
            }
            return getDefaultLayoutFont();
        }

        /**
         * Unknown or blank "font2" values fall back to getDefaultLayoutFont(), the same default as the
         * primary font, not to the resolved primary font.
         */
        public String getSecondFont() {
            if (secondFont != null && !secondFont.trim().isEmpty()) {
                for (FontFamily ff : FontFamily.values()) {
                    if (secondFont.trim().equalsIgnoreCase(ff.id())) {
                        return ff.familyName();
                    }
                }
                return getDefaultLayoutFont();
            }
            return getDefaultLayoutFont();
        }

        /**
         * Same resolution as getSecondFont() for "font3", with the same getDefaultLayoutFont() fallback.
         */
        public String getThirdFont() {
            if (thirdFont != null && !thirdFont.trim().isEmpty()) {
                for (FontFamily ff : FontFamily.values()) {
                    if (thirdFont.trim().equalsIgnoreCase(ff.id())) {
                        return ff.familyName();
                    }
                }
                return getDefaultLayoutFont();
            }
            return getDefaultLayoutFont();
        }

        /**
         * Returns the numeric set, e.g. "set_12" gives 12. Null, blank or unknown values give 1,
         * so the result is always in 1..41.
         */
        public int getIconSet() {
            if (iconSet != null && !iconSet.trim().isEmpty()) {
                for (IconSet is : IconSet.values()) {
                    if (iconSet.trim().equalsIgnoreCase(is.value())) {
                        return is.number();
                    }
                }
                return 1;
            } else {
                return 1;
            }
        }

        /**
         * True for null and whitespace-only values, the same cases in which getFont() falls back
         * to its default; lets callers tell an explicit font from the fallback.
         */
        public boolean isFontNull() {
            return font == null || font.trim().isEmpty();
        }

        private String font;

        @SerializedName("font2")
        private String secondFont;

        @SerializedName("font3")
        private String thirdFont;

        @SerializedName("maincolor")
        private String mainColor;

        @SerializedName("backgroundcolor")
        private String backgroundColor;

        @SerializedName("topbarcolor")
        private String topBarColor;

        @SerializedName("tabbarcolor")
        private String tabBarColor;

        @SerializedName("regulariconscolor")
        private String regularIconsColor;

        @SerializedName("topbariconscolor")
        private String topBarIconsColor;

        @SerializedName("tabbariconscoloractive")
        private String tabBarIconsColorActive;

        @SerializedName("tabbariconscolorinactive")
        private String tabBarIconsColorInactive;

        @SerializedName("topbarcirclebackgroundcolor")
        private String topBarCircleBackgroundColor;

        @SerializedName("topbarcirclecolor")
        private String topBarCircleColor;

        @SerializedName("topbartextcolor")
        private String topBarTextColor;

        @SerializedName("tabbarcirclebackgroundcolor")
        private String tabBarCircleBackgroundColor;

        @SerializedName("tabbarcirclecolor")
        private String tabBarCircleColor;

        @SerializedName("tabbartextcolor")
        private String tabBarTextColor;

        @SerializedName("cartbuttoncolor")
        private String cartButtonColor;

        @SerializedName("sortfiltercolor")
        private String sortFilterColor;

        @SerializedName("viewselectioncolor")
        private String viewSelectionColor;

        @SerializedName("addtowishlistbuttoncolor")
        private String addToWishlistButtonColor;

        @SerializedName("actiontextcolor")
        private String actionTextColor;

        @SerializedName("home1textcolor")
        private String home1TextColor;

        @SerializedName("home1buttonbackgroundcolor")
        private String home1ButtonBackgroundColor;

        @SerializedName("ratingbarstarcolor")
        private String ratingBarStarColor;

        @SerializedName("salelabelcolor")
        private String saleLabelColor;

        @SerializedName("freeshippingtextcolor")
        private String freeShippingTextColor;

        @SerializedName("stockcolor")
        private String stockColor;

        @SerializedName("notinstockcolor")
        private String notInStockColor;

        @SerializedName("backordercolor")
        private String backorderColor;

        @SerializedName("deliverytimeframecolor")
        private String deliveryTimeFrameColor;

        @SerializedName("originalpricetextcolor")
        private String originalPriceTextColor;

        @SerializedName("loyaltypointscolor")
        private String loyaltyPointsColor;

        @SerializedName("loyaltycardcolor")
        private String loyaltyCardColor;

        @SerializedName("systemtraycolor")
        private String systemTrayColor;

        @SerializedName("iconset")
        private String iconSet;

        // parcelable implementation

        public static final Creator<SystemTraySettings> CREATOR = new Creator<SystemTraySettings>() {
            @Override
            public SystemTraySettings createFromParcel(Parcel source) {
                return new SystemTraySettings(source);
            }

            @Override
            public SystemTraySettings[] newArray(int size) {
                return new SystemTraySettings[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Every string is written in a fixed order that the Parcel constructor reads back one by
         * one. Adding a field means inserting it at the same position in both methods; a mismatch
         * silently shifts every later value.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(font);
            out.writeString(secondFont);
            out.writeString(thirdFont);
            out.writeString(mainColor);
            out.writeString(backgroundColor);
            out.writeString(topBarColor);
            out.writeString(tabBarColor);
            out.writeString(regularIconsColor);
            out.writeString(topBarIconsColor);
            out.writeString(tabBarIconsColorActive);
            out.writeString(tabBarIconsColorInactive);
            out.writeString(topBarCircleBackgroundColor);
            out.writeString(topBarCircleColor);
            out.writeString(topBarTextColor);
            out.writeString(tabBarCircleBackgroundColor);
            out.writeString(tabBarCircleColor);
            out.writeString(tabBarTextColor);
            out.writeString(cartButtonColor);
            out.writeString(sortFilterColor);
            out.writeString(viewSelectionColor);
            out.writeString(addToWishlistButtonColor);
            out.writeString(actionTextColor);
            out.writeString(home1TextColor);
            out.writeString(home1ButtonBackgroundColor);
            out.writeString(ratingBarStarColor);
            out.writeString(saleLabelColor);
            out.writeString(freeShippingTextColor);
            out.writeString(stockColor);
            out.writeString(notInStockColor);
            out.writeString(backorderColor);
            out.writeString(deliveryTimeFrameColor);
            out.writeString(originalPriceTextColor);
            out.writeString(loyaltyPointsColor);
            out.writeString(loyaltyCardColor);
            out.writeString(systemTrayColor);
            out.writeString(iconSet);
        }

        /**
         * Reads in exactly the order writeToParcel writes; iconSet must stay last to match.
         */
        public SystemTraySettings(Parcel in) {
            font = in.readString();
            secondFont = in.readString();
            thirdFont = in.readString();
            mainColor = in.readString();
            backgroundColor = in.readString();
            topBarColor = in.readString();
            tabBarColor = in.readString();
            regularIconsColor = in.readString();
            topBarIconsColor = in.readString();
            tabBarIconsColorActive = in.readString();
            tabBarIconsColorInactive = in.readString();
            topBarCircleBackgroundColor = in.readString();
            topBarCircleColor = in.readString();
            topBarTextColor = in.readString();
            tabBarCircleBackgroundColor = in.readString();
            tabBarCircleColor = in.readString();
            tabBarTextColor = in.readString();
            cartButtonColor = in.readString();
            sortFilterColor = in.readString();
            viewSelectionColor = in.readString();
            addToWishlistButtonColor = in.readString();
            actionTextColor = in.readString();
            home1TextColor = in.readString();
            home1ButtonBackgroundColor = in.readString();
            ratingBarStarColor = in.readString();
            saleLabelColor = in.readString();
            freeShippingTextColor = in.readString();
            stockColor = in.readString();
            notInStockColor = in.readString();
            backorderColor = in.readString();
            deliveryTimeFrameColor = in.readString();
            originalPriceTextColor = in.readString();
            loyaltyPointsColor = in.readString();
            loyaltyCardColor = in.readString();
            systemTrayColor = in.readString();
            iconSet = in.readString();
        }
    }

    /**
     * defaults
     */

    public static final StyleSettings2.ImageResizing DEFAULT_IMAGES_IMAGERESIZING = StyleSettings2.ImageResizing.FIT_CENTER;

    /**
     * Homepage layout settings parsed from JSON. Every field stays the raw string from the server,
     * and each getter maps it to a typed value. A missing, blank or unrecognised string falls back
     * to a default, so callers never get null from the enum getters.
     */
    public static class HomepageSettings implements Serializable, Parcelable {

        /**
         * Parsed only through StyleSettings2.parseSearchType in getSearchType, with
         * defaultSearchType as the fallback.
         */
        private String search;
        /**
         * home1 to home7 are the seven homepage content blocks. Each one has its own layout
         * string, image ratio and image resizing value, and each is resolved through
         * getContentBlockStyle.
         */
        private String home1;
        @SerializedName("imageratiohome1")
        private String imageRatioHome1;
        @SerializedName("imageresizinghome1")
        private String imageResizingHome1;
        private String home2;
        @SerializedName("imageratiohome2")
        private String imageRatioHome2;
        @SerializedName("imageresizinghome2")
        private String imageResizingHome2;
        private String home3;
        @SerializedName("imageratiohome3")
        private String imageRatioHome3;
        @SerializedName("imageresizinghome3")
        private String imageResizingHome3;
        private String home4;
        @SerializedName("imageratiohome4")
        private String imageRatioHome4;
        @SerializedName("imageresizinghome4")
        private String imageResizingHome4;
        private String home5;
        @SerializedName("imageratiohome5")
        private String imageRatioHome5;
        @SerializedName("imageresizinghome5")
        private String imageResizingHome5;
        private String home6;
        @SerializedName("imageratiohome6")
        private String imageRatioHome6;
        @SerializedName("imageresizinghome6")
        private String imageResizingHome6;
        private String home7;
        @SerializedName("imageratiohome7")
        private String imageRatioHome7;
        @SerializedName("imageresizinghome7")
        private String imageResizingHome7;
        private String margins;
        // recently viewed
        @SerializedName("recentlyviewed_style")
        private String recentlyViewedStyle;
        @SerializedName("recentlyviewed_imageratio")
        private String recentlyViewedImageRatio;
        @SerializedName("recentlyviewed_imageresizing")
        private String recentlyViewedImageResizing;
        @SerializedName("checkfeaturedproducts")
        private boolean checkFeaturedProducts = false;
        // featured products
        @SerializedName("featuredproduct_style")
        private String featuredProductStyleBelowHome1;
        @SerializedName("featuredproduct_style2")
        private String featuredProductStyleBelowHome2;
        @SerializedName("featuredproduct_style3")
        private String featuredProductStyleBelowHome3;
        @SerializedName("featuredproduct_style4")
        private String featuredProductStyleBelowHome4;
        @SerializedName("featuredproduct_style5")
        private String featuredProductStyleBelowHome5;
        @SerializedName("featuredproduct_style6")
        private String featuredProductStyleBelowHome6;
        @SerializedName("featuredproduct_style7")
        private String featuredProductStyleBelowHome7;
        @SerializedName("featuredproduct_imageratio")
        private String featuredProductImageRatio;
        @SerializedName("featuredproduct_imageresizing")
        private String featuredProductImageResizing;
        @SerializedName("blurimageswhennotinstock")
        private boolean blurImagesWhenNotInStock = false;

        /**
         * Gson calls this no-argument constructor, so the two flags are false whenever their keys
         * are absent from the JSON.
         */
        public HomepageSettings() {
            super();
            this.checkFeaturedProducts = false;
            this.blurImagesWhenNotInStock = false;
        }

        /**
         * The layout strings are matched case-insensitively after trimming. For example, " 2_Row_3
         * " resolves to C_2_ROW_3, and an unknown value gives getDefaultHomepageHome1().
         */
        public HomeLayout getHome1() {
            return getContentBlockStyle(this.home1, getDefaultHomepageHome1());
        }

        public HomeLayout getHome2() {
            return getContentBlockStyle(this.home2, getDefaultHomepageHome2());
        }

        public HomeLayout getHome3() {
            return getContentBlockStyle(this.home3, getDefaultHomepageHome3());
        }

        public HomeLayout getHome4() {
            return getContentBlockStyle(this.home4, getDefaultHomepageHome4());
        }

        public HomeLayout getHome5() {
            return getContentBlockStyle(this.home5, getDefaultHomepageHome5());
        }

        public HomeLayout getHome6() {
            return getContentBlockStyle(this.home6, getDefaultHomepageHome6());
        }

        public HomeLayout getHome7() {
            return getContentBlockStyle(this.home7, getDefaultHomepageHome7());
        }

        /**
         * Parsing and the fallback both happen in StyleSettings2. The raw string is passed through
         * unchanged, with this block's default ratio.
         */
        public float[] getImageRatioHome1() {
            return StyleSettings2.parseImageRatio(imageRatioHome1, getDefaultHomepageHome1ImageRatio());
        }

        /**
         * This uses the same raw value and default as getImageRatioHome1, so both views of the
         * ratio always agree.
         */
        public String getImageRatioHome1Formatted() {
            return StyleSettings2.getImageRatioFormatted(imageRatioHome1, getDefaultHomepageHome1ImageRatio());
        }

        public float[] getImageRatioHome2() {
            return StyleSettings2.parseImageRatio(imageRatioHome2, getDefaultHomepageHome2ImageRatio());
        }

        public String getImageRatioHome2Formatted() {
            return StyleSettings2.getImageRatioFormatted(imageRatioHome2, getDefaultHomepageHome2ImageRatio());
        }

        public float[] getImageRatioHome3() {
            return StyleSettings2.parseImageRatio(imageRatioHome3, getDefaultHomepageHome3ImageRatio());
        }

        public String getImageRatioHome3Formatted() {
            return StyleSettings2.getImageRatioFormatted(imageRatioHome3, getDefaultHomepageHome3ImageRatio());
        }

        public float[] getImageRatioHome4() {
            return StyleSettings2.parseImageRatio(imageRatioHome4, getDefaultHomepageHome4ImageRatio());
        }

        public String getImageRatioHome4Formatted() {
            return StyleSettings2.getImageRatioFormatted(imageRatioHome4, getDefaultHomepageHome4ImageRatio());
        }

        public float[] getImageRatioHome5() {
            return StyleSettings2.parseImageRatio(imageRatioHome5, getDefaultHomepageHome5ImageRatio());
        }

        public String getImageRatioHome5Formatted() {
            return StyleSettings2.getImageRatioFormatted(imageRatioHome5, getDefaultHomepageHome5ImageRatio());
        }

        public float[] getImageRatioHome6() {
            return StyleSettings2.parseImageRatio(imageRatioHome6, getDefaultHomepageHome6ImageRatio());
        }

        public String getImageRatioHome6Formatted() {
            return StyleSettings2.getImageRatioFormatted(imageRatioHome6, getDefaultHomepageHome6ImageRatio());
        }

        public float[] getImageRatioHome7() {
            return StyleSettings2.parseImageRatio(imageRatioHome7, getDefaultHomepageHome7ImageRatio());
        }

        public String getImageRatioHome7Formatted() {
            return StyleSettings2.getImageRatioFormatted(imageRatioHome7, getDefaultHomepageHome7ImageRatio());
        }

        public StyleSettings2.ImageResizing getImageResizingHome1() {
            return StyleSettings2.getImageResizing(imageResizingHome1, getDefaultHomepageHome1ImageResizing());
        }

        public StyleSettings2.ImageResizing getImageResizingHome2() {
            return StyleSettings2.getImageResizing(imageResizingHome2, getDefaultHomepageHome2ImageResizing());
        }

        public StyleSettings2.ImageResizing getImageResizingHome3() {
            return StyleSettings2.getImageResizing(imageResizingHome3, getDefaultHomepageHome3ImageResizing());
        }

        public StyleSettings2.ImageResizing getImageResizingHome4() {
            return StyleSettings2.getImageResizing(imageResizingHome4, getDefaultHomepageHome4ImageResizing());
        }

        public StyleSettings2.ImageResizing getImageResizingHome5() {
            return StyleSettings2.getImageResizing(imageResizingHome5, getDefaultHomepageHome5ImageResizing());
        }

        public StyleSettings2.ImageResizing getImageResizingHome6() {
            return StyleSettings2.getImageResizing(imageResizingHome6, getDefaultHomepageHome6ImageResizing());
        }

        public StyleSettings2.ImageResizing getImageResizingHome7() {
            return StyleSettings2.getImageResizing(imageResizingHome7, getDefaultHomepageHome7ImageResizing());
        }

        /**
         * A null or blank value skips the loop. A value that matches no MarginType also ends at
         * getDefaultHomepageMarginType(), so this never returns null.
         */
        public MarginType getMargins() {
            if (this.margins != null && this.margins.trim().isEmpty() == false) {
                for (MarginType type : MarginType.values()) {
                    if (this.margins.trim().equalsIgnoreCase(type.type())) {
                        return type;
                    }
                }
            }
            return getDefaultHomepageMarginType();
        }

        /**
         * Resolves the same way as getMargins: trim, compare case-insensitively with style(), take
         * the first match, otherwise use getDefaultHomepageRecentlyviewedStyle().
         */
        public RecentlyViewedStyle getRecentlyViewedStyle() {
            if (this.recentlyViewedStyle != null && this.recentlyViewedStyle.trim().isEmpty() == false) {
                for (RecentlyViewedStyle type : RecentlyViewedStyle.values()) {
                    if (this.recentlyViewedStyle.trim().equalsIgnoreCase(type.style())) {
                        return type;
                    }
                }
            }
            return getDefaultHomepageRecentlyviewedStyle();
        }

        public float[] getRecentlyViewedImageRatio() {
            return StyleSettings2.parseImageRatio(recentlyViewedImageRatio, getDefaultHomepageRecentlyviewedImageRatio());
        }

        public String getRecentlyViewedImageRatioFormatted() {
            return StyleSettings2.getImageRatioFormatted(recentlyViewedImageRatio, getDefaultHomepageRecentlyviewedImageRatio());
        }

        public StyleSettings2.ImageResizing getRecentlyViewedImageResizing() {
            return StyleSettings2.getImageResizing(recentlyViewedImageResizing, getDefaultHomepageRecentlyviewedImageResizing());
        }

        /**
         * A blank value and an unrecognised value both end at getDefaultHomepageFeaturedProductStyleBelowHome1(), so
         * the two return branches behave the same.
         */
        public FeaturedProductStyle getFeaturedProductStyleBelowHome1() {
            if (featuredProductStyleBelowHome1 != null && featuredProductStyleBelowHome1.trim().isEmpty() == false) {
                for (FeaturedProductStyle styleType : FeaturedProductStyle.values()) {
                    if (featuredProductStyleBelowHome1.trim().equalsIgnoreCase(styleType.style())) {
                        return styleType;
                    }
                }
                return getDefaultHomepageFeaturedProductStyleBelowHome1();
            } else {
                return getDefaultHomepageFeaturedProductStyleBelowHome1();
            }
        }

        /**
         * Resolves like the other featured-product getters, with the default for position 2.
         */
        public FeaturedProductStyle getFeaturedProductStyleBelowHome2() {
            if (featuredProductStyleBelowHome2 != null && featuredProductStyleBelowHome2.trim().isEmpty() == false) {
                for (FeaturedProductStyle styleType : FeaturedProductStyle.values()) {
                    if (featuredProductStyleBelowHome2.trim().equalsIgnoreCase(styleType.style())) {
                        return styleType;
                    }
                }
                return getDefaultHomepageFeaturedProductStyleBelowHome2();
            } else {
                return getDefaultHomepageFeaturedProductStyleBelowHome2();
            }
        }

        public FeaturedProductStyle getFeaturedProductStyleBelowHome3() {
            if (featuredProductStyleBelowHome3 != null && featuredProductStyleBelowHome3.trim().isEmpty() == false) {
                for (FeaturedProductStyle styleType : FeaturedProductStyle.values()) {
                    if (featuredProductStyleBelowHome3.trim().equalsIgnoreCase(styleType.style())) {
                        return styleType;
                    }
                }
                return getDefaultHomepageFeaturedProductStyleBelowHome3();
            } else {
                return getDefaultHomepageFeaturedProductStyleBelowHome3();
            }
        }

        public FeaturedProductStyle getFeaturedProductStyleBelowHome4() {
            if (featuredProductStyleBelowHome4 != null && featuredProductStyleBelowHome4.trim().isEmpty() == false) {
                for (FeaturedProductStyle styleType : FeaturedProductStyle.values()) {
                    if (featuredProductStyleBelowHome4.trim().equalsIgnoreCase(styleType.style())) {
                        return styleType;
                    }
                }
                return getDefaultHomepageFeaturedProductStyleBelowHome4();
            } else {
                return getDefaultHomepageFeaturedProductStyleBelowHome4();
            }
        }

        public FeaturedProductStyle getFeaturedProductStyleBelowHome5() {
            if (featuredProductStyleBelowHome5 != null && featuredProductStyleBelowHome5.trim().isEmpty() == false) {
                for (FeaturedProductStyle styleType : FeaturedProductStyle.values()) {
                    if (featuredProductStyleBelowHome5.trim().equalsIgnoreCase(styleType.style())) {
                        return styleType;
                    }
                }
                return getDefaultHomepageFeaturedProductStyleBelowHome5();
            } else {
                return getDefaultHomepageFeaturedProductStyleBelowHome5();
            }
        }

        public FeaturedProductStyle getFeaturedProductStyleBelowHome6() {
            if (featuredProductStyleBelowHome6 != null && featuredProductStyleBelowHome6.trim().isEmpty() == false) {
                for (FeaturedProductStyle styleType : FeaturedProductStyle.values()) {
                    if (featuredProductStyleBelowHome6.trim().equalsIgnoreCase(styleType.style())) {
                        return styleType;
                    }
                }
                return getDefaultHomepageFeaturedProductStyleBelowHome6();
            } else {
                return getDefaultHomepageFeaturedProductStyleBelowHome6();
            }
        }

        public FeaturedProductStyle getFeaturedProductStyleBelowHome7() {
            if (featuredProductStyleBelowHome7 != null && featuredProductStyleBelowHome7.trim().isEmpty() == false) {
                for (FeaturedProductStyle styleType : FeaturedProductStyle.values()) {
                    if (featuredProductStyleBelowHome7.trim().equalsIgnoreCase(styleType.style())) {
                        return styleType;
                    }
                }
                return getDefaultHomepageFeaturedProductStyleBelowHome7();
            } else {
                return getDefaultHomepageFeaturedProductStyleBelowHome7();
            }
        }

        public float[] getFeaturedProductImageRatio() {
            return StyleSettings2.parseImageRatio(featuredProductImageRatio, getDefaultHomepageFeaturedProductImageRatio());
        }

        public String getFeaturedProductImageRatioFormatted() {
            return StyleSettings2.getImageRatioFormatted(featuredProductImageRatio, getDefaultHomepageFeaturedProductImageRatio());
        }

        public StyleSettings2.ImageResizing getFeaturedProductImageResizing() {
            return StyleSettings2.getImageResizing(featuredProductImageResizing, getDefaultHomepageFeaturedProductImageResizing());
        }

        /**
         * The raw search string is handed on with its fallback. Interpreting it is left to
         * StyleSettings2.
         */
        public StyleSettings2.SearchType getSearchType() {
            return StyleSettings2.parseSearchType(search, getDefaultHomepageSearchType());
        }

        /**
         * Returns the first HomeLayout whose style() equals the trimmed value, ignoring case. A
         * null, blank or unmatched value returns the given default unchanged. Because of this, the
         * style strings in HomeLayout must stay unique.
         */
        public HomeLayout getContentBlockStyle(String confStyle, HomeLayout defaultHomeLayout) {
            if (confStyle != null && confStyle.trim().isEmpty() == false) {
                for (HomeLayout styleType : HomeLayout.values()) {
                    if (confStyle.trim().equalsIgnoreCase(styleType.style())) {
                        return styleType;
                    }
                }
            }
            return defaultHomeLayout;
        }

        /**
         * When no checkfeaturedproducts key is present, this is false.
         */
        public boolean isCheckFeaturedProducts() {
            return checkFeaturedProducts;
        }

        public boolean isBlurImagesWhenNotInStock() {
            return this.blurImagesWhenNotInStock;
        }

        /**
         * The style() strings are the values accepted in the featuredproduct_style keys. Changing
         * one stops configurations that send the old string from matching it.
         */
        public enum FeaturedProductStyle {
            FEATURED_PRODUCT_1("featured_product_1"),
            FEATURED_PRODUCT_2("featured_product_2"),
            FEATURED_PRODUCT_3("featured_product_3"),
            FEATURED_PRODUCT_4("featured_product_4"),
            FEATURED_PRODUCT_5("featured_product_5"),
            FEATURED_PRODUCT_6("featured_product_6"),
            FEATURED_PRODUCT_7("featured_product_7"),
            FEATURED_PRODUCT_8("featured_product_8"),
            FEATURED_PRODUCT_9("featured_product_9"),
            ;

            private String style;

            FeaturedProductStyle(String style) {
                this.style = style;
            }

            public String style() {
                return this.style;
            }

            // FEATURED_PRODUCT_1 has no product list type and maps to null
            public static ProductListType toProductType(FeaturedProductStyle featuredProductstyle) {
                // Only styles 2 to 9 have a ProductListType. FEATURED_PRODUCT_1 and a null
                // argument both fall through and return null, so callers must handle null.
                if (featuredProductstyle == FeaturedProductStyle.FEATURED_PRODUCT_2)
                    return ProductListType.FEATURED_PRODUCT_2;
                if (featuredProductstyle == FeaturedProductStyle.FEATURED_PRODUCT_3)
                    return ProductListType.FEATURED_PRODUCT_3;
                if (featuredProductstyle == FeaturedProductStyle.FEATURED_PRODUCT_4)
                    return ProductListType.FEATURED_PRODUCT_4;
                if (featuredProductstyle == FeaturedProductStyle.FEATURED_PRODUCT_5)
                    return ProductListType.FEATURED_PRODUCT_5;
                if (featuredProductstyle == FeaturedProductStyle.FEATURED_PRODUCT_6)
                    return ProductListType.FEATURED_PRODUCT_6;
                if (featuredProductstyle == FeaturedProductStyle.FEATURED_PRODUCT_7)
                    return ProductListType.FEATURED_PRODUCT_7;
                if (featuredProductstyle == FeaturedProductStyle.FEATURED_PRODUCT_8)
                    return ProductListType.FEATURED_PRODUCT_8;
                if (featuredProductstyle == FeaturedProductStyle.FEATURED_PRODUCT_9)
                    return ProductListType.FEATURED_PRODUCT_9;
                return null;
            }
        }

        /**
         * The constructor takes (style, viewType, spanSize) in that order, which differs from the
         * order the fields are declared. spanSize is a share of a 12-wide row: 12 is one column, 6
         * is two, 4 is three and 3 is four, because 12 / 3 = 4 blocks per row. viewType joins the
         * column count and the row number. For example, "2_row_10" becomes 210 and "1_row_5"
         * becomes 15. The S_ rows use 1 and 2.
         */
        public enum HomeLayout {
            S_ROW_1("s_row_1", 1, 12), S_ROW_2("s_row_2", 2, 12),
            // 1 column
            C_1_ROW_1("1_row_1", 11, 12), C_1_ROW_2("1_row_2", 12, 12), C_1_ROW_3("1_row_3", 13, 12), C_1_ROW_4("1_row_4", 14, 12), C_1_ROW_5("1_row_5", 15, 12), C_1_ROW_6_DUPLICATE_OF_1_ROW_5("1_row_6", 16, 12),
            C_1_ROW_7("1_row_7", 17, 12), C_1_ROW_8("1_row_8", 18, 12), C_1_ROW_9("1_row_9", 19, 12),
            C_1_ROW_10_DEMO("1_row_10", 110, 12), C_1_ROW_11_DEMO("1_row_11", 111, 12),
            C_1_ROW_12("1_row_12", 112, 12), C_1_ROW_13("1_row_13", 113, 12), C_1_ROW_14("1_row_14", 114, 12), C_1_ROW_15("1_row_15", 115, 12), C_1_ROW_16("1_row_16", 116, 12), C_1_ROW_17("1_row_17", 117, 12), C_1_ROW_19("1_row_19", 119, 12),
            C_1_ROW_20("1_row_20", 120, 12),
            // 2 columns
            C_2_ROW_1("2_row_1", 21, 6), C_2_ROW_2("2_row_2", 22, 6), C_2_ROW_3("2_row_3", 23, 6), C_2_ROW_4("2_row_4", 24, 6), C_2_ROW_5("2_row_5", 25, 6), C_2_ROW_6("2_row_6", 26, 6),
            C_2_ROW_7("2_row_7", 27, 6), C_2_ROW_8("2_row_8", 28, 6), C_2_ROW_9("2_row_9", 29, 6), C_2_ROW_10("2_row_10", 210, 6), C_2_ROW_11("2_row_11", 211, 6),
            C_2_ROW_12("2_row_12", 212, 6), C_2_ROW_13_DEMO("2_row_13", 213, 6), C_2_ROW_14_DEMO("2_row_14", 214, 6), C_2_ROW_15("2_row_15", 215, 6), C_2_ROW_16("2_row_16", 216, 6),
            // 3 columns
            C_3_ROW_1("3_row_1", 31, 4), C_3_ROW_2("3_row_2", 32, 4), C_3_ROW_3("3_row_3", 33, 4),
            // 4 columns
            C_4_ROW_1("4_row_1", 41, 3), C_4_ROW_2("4_row_2", 42, 3), C_4_ROW_3("4_row_3", 43, 3)
            ;

            /**
             * style is the string matched by getContentBlockStyle. It is separate from the
             * constant name, so renaming a constant does not change which configuration value
             * selects it.
             */
            private String style;
            private int spanSize;
            private int viewType;

            /**
             * When adding a layout, keep its viewType distinct from every other entry and its
             * spanSize a divisor of 12 that matches its column count.
             */
            HomeLayout(String style, int viewType, int spanSize) {
                this.style = style;
                this.viewType = viewType;
                this.spanSize = spanSize;
            }

            public String style() {
                return this.style;
            }

            public int spanSize() {
                return this.spanSize;
            }

            public int viewType() {
                return this.viewType;
            }
        }

        /**
         * type() holds the accepted margins strings. Matching ignores case and surrounding spaces.
         */
        public enum MarginType {
            MARGIN_1("margin_1"), MARGIN_2("margin_2");

            private String type;

            MarginType(String type) {
                this.type = type;
            }

            public String type() {
                return this.type;
            }
        }

        public enum RecentlyViewedStyle {
            RECENTLY_VIEWED_1("recently_viewed_1"),
            RECENTLY_VIEWED_2("recently_viewed_2"),
            RECENTLY_VIEWED_3("recently_viewed_3"),
            RECENTLY_VIEWED_4("recently_viewed_4"),
            RECENTLY_VIEWED_5("recently_viewed_5"),
            ;

            private String style;

            RecentlyViewedStyle(String style) {
                this.style = style;
            }

            public String style() {
                return this.style;
            }
        }

        /**
         * Rebuilds an instance through the Parcel constructor below. That constructor reads the
         * fields in the same order writeToParcel wrote them.
         */
        public static final Creator<HomepageSettings> CREATOR = new Creator<HomepageSettings>() {
            @Override
            public HomepageSettings createFromParcel(Parcel in) {
                return new HomepageSettings(in);
            }

            @Override
            public HomepageSettings[] newArray(int size) {
                return new HomepageSettings[size];
            }
        };

        @Override
        public int describeContents() {
            // No file descriptors are written, so 0 is returned.
            return 0;
        }

        /**
         * The write order is a contract with HomepageSettings(Parcel). Every field added, removed
         * or moved here must change the same way in that constructor, or every later field will
         * read the wrong value. Strings are written as nullable, so unset JSON keys survive the
         * round trip as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(search);
            dest.writeString(home1);
            dest.writeString(imageRatioHome1);
            dest.writeString(imageResizingHome1);
            dest.writeString(home2);
            dest.writeString(imageRatioHome2);
            dest.writeString(imageResizingHome2);
            dest.writeString(home3);
            dest.writeString(imageRatioHome3);
            dest.writeString(imageResizingHome3);
            dest.writeString(home4);
            dest.writeString(imageRatioHome4);
            dest.writeString(imageResizingHome4);
            dest.writeString(home5);
            dest.writeString(imageRatioHome5);
            dest.writeString(imageResizingHome5);
            dest.writeString(home6);
            dest.writeString(imageRatioHome6);
            dest.writeString(imageResizingHome6);
            dest.writeString(home7);
            dest.writeString(imageRatioHome7);
            dest.writeString(imageResizingHome7);
            dest.writeString(margins);
            dest.writeString(recentlyViewedStyle);
            dest.writeString(recentlyViewedImageRatio);
            dest.writeString(recentlyViewedImageResizing);
            // featured products
            dest.writeByte((byte) (checkFeaturedProducts ? 0x01 : 0x00));
            dest.writeString(featuredProductStyleBelowHome1);
            dest.writeString(featuredProductStyleBelowHome2);
            dest.writeString(featuredProductStyleBelowHome3);
            dest.writeString(featuredProductStyleBelowHome4);
            dest.writeString(featuredProductStyleBelowHome5);
            dest.writeString(featuredProductStyleBelowHome6);
            dest.writeString(featuredProductStyleBelowHome7);
            dest.writeString(featuredProductImageRatio);
            dest.writeString(featuredProductImageResizing);
            // This is the last value written. It must stay the last value read in the Parcel
            // constructor.
            dest.writeByte((byte) (blurImagesWhenNotInStock ? 0x01 : 0x00));
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Any difference shifts every
         * value after the first mismatch.
         */
        public HomepageSettings(Parcel in) {
            search = in.readString();
            home1 = in.readString();
            imageRatioHome1 = in.readString();
            imageResizingHome1 = in.readString();
            home2 = in.readString();
            imageRatioHome2 = in.readString();
            imageResizingHome2 = in.readString();
            home3 = in.readString();
            imageRatioHome3 = in.readString();
            imageResizingHome3 = in.readString();
            home4 = in.readString();
            imageRatioHome4 = in.readString();
            imageResizingHome4 = in.readString();
            home5 = in.readString();
            imageRatioHome5 = in.readString();
            imageResizingHome5 = in.readString();
            home6 = in.readString();
            imageRatioHome6 = in.readString();
            imageResizingHome6 = in.readString();
            home7 = in.readString();
            imageRatioHome7 = in.readString();
            imageResizingHome7 = in.readString();
            margins = in.readString();
            recentlyViewedStyle = in.readString();
            recentlyViewedImageRatio = in.readString();
            recentlyViewedImageResizing = in.readString();
            // featured products
            checkFeaturedProducts = in.readByte() != 0x00;
            featuredProductStyleBelowHome1 = in.readString();
            featuredProductStyleBelowHome2 = in.readString();
            featuredProductStyleBelowHome3 = in.readString();
            featuredProductStyleBelowHome4 = in.readString();
            featuredProductStyleBelowHome5 = in.readString();
            featuredProductStyleBelowHome6 = in.readString();
            featuredProductStyleBelowHome7 = in.readString();
            featuredProductImageRatio = in.readString();
            featuredProductImageResizing = in.readString();
            // This reads the final byte written by writeToParcel. It is decoded the same way as
            // checkFeaturedProducts.
            blurImagesWhenNotInStock = in.readByte() != 0;
        }

    }

    /**
     * Raw JSON strings are stored as they arrive and only turned into enums or numbers when a
     * getter is called, so an unknown value never breaks parsing and always falls back to a
     * default.
     */
    public static class CartPageSettings implements Parcelable, Serializable {

        @SerializedName("pagelayout")
        private String pageLayout;

        @SerializedName("showbrandname")
        private boolean showBrandName;

        @SerializedName("showexpresscheckout")
        private boolean showExpressCheckout;

        @SerializedName("imageratio")
        private String imageRatio;

        @SerializedName("stocklayout")
        private String stockLayout;

        @SerializedName("imageresizing")
        private String imageResizing;

        @SerializedName("minimumordervalue")
        private String minimumOrderValue;

        @SerializedName("freeshippingfrom")
        private String freeShippingFrom;

        @SerializedName("loaderstyle")
        private String loaderStyle;

        @SerializedName("emptyafterpaid")
        private boolean emptyAfterPaid;

        /**
         * These run only when Gson can call the no-arg constructor, so a key absent from the JSON
         * leaves these values rather than false. Express checkout and emptying after payment
         * default to on; brand name defaults to off.
         */
        public CartPageSettings() {
            showBrandName = false;
            showExpressCheckout = true;
            emptyAfterPaid = true;
        }

        /**
         * Matching ignores case and surrounding spaces, so " CART_3 " selects CARTPAGE_3. Null,
         * blank or an unknown value all fall back to the shared default instead of failing.
         */
        public CartPageLayout getPageLayout() {
            // trim() alone is checked here; the loop trims again because the field itself is left
            // untouched.
            if (pageLayout == null || pageLayout.trim().isEmpty()) return StartupConfig.getDefaultCartPageLayout();
            for (CartPageLayout type : CartPageLayout.values()) {
                if (pageLayout.trim().equalsIgnoreCase(type.value())) return type;
            }
            return StartupConfig.getDefaultCartPageLayout();
        }

        public StyleSettings2.LoaderStyle getLoaderStyle() {
            return StyleSettings2.parseLoaderStyle(loaderStyle, StartupConfig.getDefaultCartPageLoaderStyle());
        }

        public double getMinimumOrderValue() {
            // Blank or missing gives 0. Whitespace is stripped and a comma becomes a dot before
            // parsing, so "1 000,50" is parsed as "1000.50".
            return (minimumOrderValue == null || minimumOrderValue.trim().isEmpty()) ? 0 : UrlUtils.parseAmount(minimumOrderValue.replaceAll("\\s+", "").replace(",", "."));
        }

        /**
         * Null, blank or unrecognised stock layouts all return the default, so callers always get
         * a non-null value.
         */
        public CartStockLayout getStockLayout() {
            if (stockLayout == null || stockLayout.trim().isEmpty()) return StartupConfig.getDefaultCartPageStockLayout();
            for (CartStockLayout type : CartStockLayout.values()) {
                if (stockLayout.trim().equalsIgnoreCase(type.type())) return type;
            }
            return StartupConfig.getDefaultCartPageStockLayout();
        }

        public double getFreeShippingFrom() {
            // Same normalisation as the minimum order value: "25,00" is parsed as "25.00", and
            // null or blank gives 0.
            return (freeShippingFrom == null || freeShippingFrom.trim().isEmpty()) ? 0 : UrlUtils.parseAmount(freeShippingFrom.replaceAll("\\s+", "").replace(",", "."));
        }

        public float[] getImageRatio() {
            return StyleSettings2.parseImageRatio(imageRatio, StartupConfig.getDefaultCartPageImageRatio());
        }

        public String getImageRatioFormatted() {
            return StyleSettings2.getImageRatioFormatted(imageRatio, StartupConfig.getDefaultCartPageImageRatio());
        }

        public StyleSettings2.ImageResizing getImageResizing() {
            return StyleSettings2.getImageResizing(imageResizing, StartupConfig.getDefaultCartPageImageResizing());
        }

        public boolean isShowBrandName() {
            return showBrandName;
        }

        public boolean isShowExpressCheckout() {
            return showExpressCheckout;
        }

        public boolean isEmptyAfterPaid() {
            return emptyAfterPaid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pageLayout);
            dest.writeString(imageRatio);
            dest.writeString(stockLayout);
            dest.writeString(imageResizing);
            dest.writeString(minimumOrderValue);
            dest.writeString(freeShippingFrom);
            dest.writeByte((byte) (showBrandName ? 1 : 0));
            dest.writeByte((byte) (showExpressCheckout ? 1 : 0));
            dest.writeByte((byte) (emptyAfterPaid ? 1 : 0));
            dest.writeString(loaderStyle);
        }

        /**
         * Reads in the same order writeToParcel writes: six strings, three flag bytes, then
         * loaderStyle. Parcel values carry no names, so order is the only contract.
         */
        public CartPageSettings(Parcel in) {
            pageLayout = in.readString();
            imageRatio = in.readString();
            stockLayout = in.readString();
            imageResizing = in.readString();
            minimumOrderValue = in.readString();
            freeShippingFrom = in.readString();
            showBrandName = (in.readByte() != 0);
            showExpressCheckout = in.readByte() != 0;
            emptyAfterPaid = in.readByte() != 0;
            loaderStyle = in.readString();
        }

        public static final Parcelable.Creator<CartPageSettings> CREATOR = new Parcelable.Creator<CartPageSettings>() {
            @Override
            public CartPageSettings createFromParcel(Parcel in) {
                return new CartPageSettings(in);
            }

            @Override
            public CartPageSettings[] newArray(int size) {
                return new CartPageSettings[size];
            }
        };

        /**
         * The string values are the ones the JSON config uses; getPageLayout matches against them,
         * not against the constant names. There is no cart_8 value, so "cart_8" falls back to the
         * default.
         */
        public enum CartPageLayout {
            CARTPAGE_1("cart_1"),
            CARTPAGE_2("cart_2"),
            CARTPAGE_3("cart_3"),
            CARTPAGE_4("cart_4"),
            CARTPAGE_5("cart_5"),
            CARTPAGE_6("cart_6"),
            CARTPAGE_7("cart_7"),
            CARTPAGE_9("cart_9"),
            CARTPAGE_10("cart_10");

            private String value;

            CartPageLayout(String type) {
                this.value = type;
            }

            public String value() {
                return value;
            }
        }

        public enum CartStockLayout {
            CART_STOCK_1("cart_stock_1"),
            CART_STOCK_2("cart_stock_2"),
            CART_STOCK_3("cart_stock_3"),
            CART_STOCK_4("cart_stock_4"),
            CART_STOCK_5("cart_stock_5");

            private String type;

            CartStockLayout(String type) {
                this.type = type;
            }

            public String type() {
                return type;
            }
        }
    }

    /**
     * Like the cart settings, layout, stock and recommendation strings stay raw until read; every
     * getter falls back to a StartupConfig default for null, blank or unknown input.
     */
    public static class ProductPageSettings implements Parcelable, Serializable {

        @SerializedName("pagelayout")
        private String pageLayout;

        @SerializedName("imageratio")
        private String imageRatio;

        @SerializedName("imageresizing")
        private String imageResizing;

        @SerializedName("showtabbar")
        private boolean showTabBar;

        @SerializedName("showreviews")
        private boolean showReviews;

        @SerializedName("addreviews")
        private boolean addReviews;

        @SerializedName("showvariantpricesindropdown")
        private boolean showVariantPricesInDropdown;

        @SerializedName("showvariantimagesindropdown")
        private boolean showVariantImagesInDropdown;

        @SerializedName("animationstyle")
        private String animationStyle;

        @SerializedName("loaderstyle")
        private String loaderStyle;

        @SerializedName("stocklayout")
        private String stockLayout;

        @SerializedName("showbrandname")
        private boolean showBrandName;

        @SerializedName("showtextatprice")
        private boolean showTextAtPrice;

        @SerializedName("folddescription")
        private boolean foldDescription;

        @SerializedName("showsalelabel")
        private boolean showSaleLabel;

        @SerializedName("showstock")
        private boolean showStock;

        @SerializedName("showsharelinkasurl")
        private boolean showShareLinkAsUrl;

        @SerializedName("showexpresscheckout")
        private boolean showExpressCheckout;

        @SerializedName("includeshortdescription")
        private boolean includeShortDescription;

        @SerializedName("enable_fast_loading")
        private boolean enableFastLoading;

        /**
         * There is no SerializedName here, so Gson maps the JSON key "recommendations" by field
         * name; renaming this field changes the key it reads.
         */
        private String recommendations;

        /**
         * Defaults for keys missing from the JSON: reviews and the short description start
         * enabled, every other flag starts disabled.
         */
        public ProductPageSettings() {
            showTabBar = false;
            showReviews = true;
            addReviews = false;
            showVariantPricesInDropdown = false;
            showVariantImagesInDropdown = false;
            showBrandName = false;
            showTextAtPrice = false;
            foldDescription = false;
            showSaleLabel = false;
            showStock = false;
            showShareLinkAsUrl = false;
            showExpressCheckout = false;
            includeShortDescription = true;
            enableFastLoading = false;
        }

        public ProductPageLayout getPageLayout() {
            if (pageLayout == null || pageLayout.trim().isEmpty()) return StartupConfig.getDefaultProductpageLayout();
            for (ProductPageLayout type : ProductPageLayout.values()) {
                if (pageLayout.trim().equalsIgnoreCase(type.type())) return type;
            }
            return StartupConfig.getDefaultProductpageLayout();
        }

        /**
         * Accepts "none", "relatedproducts", "samebrand" or "articlecode" in any case. Anything
         * else, including null, yields the default mode.
         */
        public RecommendationMode getRecommendations() {
            if (recommendations == null || recommendations.trim().isEmpty()) return StartupConfig.getDefaultProductpageRecommendation();
            for (RecommendationMode type : RecommendationMode.values()) {
                if (recommendations.trim().equalsIgnoreCase(type.type())) return type;
            }
            return StartupConfig.getDefaultProductpageRecommendation();
        }

        public ProductStockLayout getStockLayout() {
            if (stockLayout == null || stockLayout.trim().isEmpty()) return StartupConfig.getDefaultProductpageStockLayout();
            for (ProductStockLayout type : ProductStockLayout.values()) {
                if (stockLayout.trim().equalsIgnoreCase(type.type())) return type;
            }
            return StartupConfig.getDefaultProductpageStockLayout();
        }

        public float[] getImageRatio() {
            return StyleSettings2.parseImageRatio(imageRatio, StartupConfig.getDefaultProductpageImageRatio());
        }

        public String getImageRatioFormatted() {
            return StyleSettings2.getImageRatioFormatted(imageRatio, StartupConfig.getDefaultProductpageImageRatio());
        }

        public StyleSettings2.ImageResizing getImageResizing() {
            return StyleSettings2.getImageResizing(imageResizing, StartupConfig.getDefaultProductpageImageResizing());
        }

        public StyleSettings2.LoaderStyle getLoaderStyle() {
            return StyleSettings2.parseLoaderStyle(loaderStyle, StartupConfig.getDefaultProductpageLoaderStyle());
        }

        public StyleSettings2.AnimationStyle getAnimationStyle() {
            return StyleSettings2.parseAnimationStyle(animationStyle, StartupConfig.getDefaultProductpageAnimationStyle());
        }

        public boolean isShowTabBar() {
            return showTabBar;
        }

        public boolean isShowReviews() {
            return showReviews;
        }

        public boolean isAddReviews() {
            return addReviews;
        }

        public boolean isShowVariantPricesInDropdown() {
            return showVariantPricesInDropdown;
        }

        public boolean isShowVariantImagesInDropdown() {
            return showVariantImagesInDropdown;
        }

        public boolean isShowBrandName() {
            return showBrandName;
        }

        public boolean isShowTextAtPrice() {
            return showTextAtPrice;
        }

        public boolean isFoldDescription() {
            return foldDescription;
        }

        public boolean isShowSaleLabel() {
            return showSaleLabel;
        }

        public boolean isShowStock() {
            return showStock;
        }

        public boolean isShowShareLinkAsUrl() {
            return showShareLinkAsUrl;
        }

        public boolean isShowExpressCheckout() {
            return showExpressCheckout;
        }

        public boolean isIncludeShortDescription() {
            return includeShortDescription;
        }

        public boolean isEnableFastLoading() {
            return enableFastLoading;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pageLayout);
            dest.writeString(imageRatio);
            dest.writeString(imageResizing);
            dest.writeByte((byte) (showTabBar ? 1 : 0));
            dest.writeByte((byte) (showReviews ? 1 : 0));
            dest.writeByte((byte) (addReviews ? 1 : 0));
            dest.writeByte((byte) (showVariantPricesInDropdown ? 1 : 0));
            dest.writeByte((byte) (showVariantImagesInDropdown ? 1 : 0));
            dest.writeString(animationStyle);
            dest.writeString(loaderStyle);
            dest.writeString(stockLayout);
            dest.writeByte((byte) (showBrandName ? 1 : 0));
            dest.writeByte((byte) (showTextAtPrice ? 1 : 0));
            dest.writeByte((byte) (foldDescription ? 1 : 0));
            dest.writeByte((byte) (showSaleLabel ? 1 : 0));
            dest.writeByte((byte) (showStock ? 1 : 0));
            dest.writeByte((byte) (showShareLinkAsUrl ? 1 : 0));
            dest.writeByte((byte) (showExpressCheckout ? 1 : 0));
            dest.writeByte((byte) (includeShortDescription ? 1 : 0));
            dest.writeByte((byte) (enableFastLoading ? 1 : 0));
            dest.writeString(recommendations);
        }

        /**
         * Mirrors writeToParcel order exactly; a flag byte read where a string was written would
         * shift every later field.
         */
        public ProductPageSettings(Parcel in) {
            pageLayout = in.readString();
            imageRatio = in.readString();
            imageResizing = in.readString();
            showTabBar = in.readByte() != 0;
            showReviews = in.readByte() != 0;
            addReviews = in.readByte() != 0;
            showVariantPricesInDropdown = in.readByte() != 0;
            showVariantImagesInDropdown = in.readByte() != 0;
            animationStyle = in.readString();
            loaderStyle = in.readString();
            stockLayout = in.readString();
            showBrandName = in.readByte() != 0;
            showTextAtPrice = in.readByte() != 0;
            foldDescription = in.readByte() != 0;
            showSaleLabel = in.readByte() != 0;
            showStock = in.readByte() != 0;
            showShareLinkAsUrl = in.readByte() != 0;
            showExpressCheckout = in.readByte() != 0;
            includeShortDescription = in.readByte() != 0;
            enableFastLoading = in.readByte() != 0;
            recommendations = in.readString();
        }

        public static final Creator<ProductPageSettings> CREATOR = new Creator<ProductPageSettings>() {
            @Override
            public ProductPageSettings createFromParcel(Parcel in) {
                return new ProductPageSettings(in);
            }

            @Override
            public ProductPageSettings[] newArray(int size) {
                return new ProductPageSettings[size];
            }
        };

        /**
         * Only these layout numbers are recognised; any other product_page_N value resolves to the
         * default layout.
         */
        public enum ProductPageLayout {
            PRODUCT_PAGE_1("product_page_1"),
            PRODUCT_PAGE_3("product_page_3"),
            PRODUCT_PAGE_9("product_page_9"),
            PRODUCT_PAGE_17("product_page_17"),
            PRODUCT_PAGE_18("product_page_18"),
            PRODUCT_PAGE_20("product_page_20");

            private String type;

            ProductPageLayout(String type) {
                this.type = type;
            }

            public String type() {
                return type;
            }
        }

        public enum RecommendationMode {
            NONE("none"),
            RELATED_PRODUCTS("relatedproducts"),
            SAME_BRAND("samebrand"),
            ARTICLE_CODE("articlecode");

            private String type;

            RecommendationMode(String type) {
                this.type = type;
            }

            public String type() {
                return type;
            }

        }

        public enum ProductStockLayout {
            PRODUCT_STOCK_1("product_stock_1"),
            PRODUCT_STOCK_2("product_stock_2"),
            PRODUCT_STOCK_3("product_stock_3"),
            PRODUCT_STOCK_4("product_stock_4"),
            PRODUCT_STOCK_5("product_stock_5");

            private String type;

            ProductStockLayout(String type) {
                this.type = type;
            }

            public String type() {
                return type;
            }
        }
    }

    public static class CategoryPageSettings implements Parcelable, Serializable {

        @SerializedName("pagelayout")
        private String pageLayout;

        @SerializedName("imageratio")
        private String imageRatio;

        @SerializedName("imageresizing")
        private String imageResizing;

        @SerializedName("showcontent")
        private boolean showContent;

        /**
         * Content display is off unless the JSON enables it.
         */
        public CategoryPageSettings() {
            showContent = false;
        }

        /**
         * Lookup ignores case and trims the value; an unknown or missing layout returns the
         * category default.
         */
        public CategoryPageLayout getPageLayout() {
            if (pageLayout == null || pageLayout.trim().isEmpty()) return StartupConfig.getDefaultCategorypageLayout();
            for (CategoryPageLayout categoryPageLayout : CategoryPageLayout.values()) {
                if (pageLayout.trim().equalsIgnoreCase(categoryPageLayout.value())) {
                    return categoryPageLayout;
                }
            }
            return StartupConfig.getDefaultCategorypageLayout();
        }

        public float[] getImageRatio() {
            return StyleSettings2.parseImageRatio(imageRatio, StartupConfig.getDefaultCategoryPageImageRatio());
        }

        public String getImageRatioFormatted() {
            return StyleSettings2.getImageRatioFormatted(imageRatio, StartupConfig.getDefaultCategoryPageImageRatio());
        }

        public StyleSettings2.ImageResizing getImageResizing() {
            return StyleSettings2.getImageResizing(imageResizing, StartupConfig.getDefaultCategorypageImageResizing());
        }

        public boolean isShowContent() {
            return showContent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pageLayout);
            dest.writeString(imageRatio);
            dest.writeString(imageResizing);
            dest.writeByte((byte) (showContent ? 1 : 0));
        }

        public CategoryPageSettings(Parcel in) {
            pageLayout = in.readString();
            imageRatio = in.readString();
            imageResizing = in.readString();
            showContent = in.readByte() != 0;
        }

        public static final Parcelable.Creator<CategoryPageSettings> CREATOR = new Parcelable.Creator<CategoryPageSettings>() {
            @Override
            public CategoryPageSettings createFromParcel(Parcel in) {
                return new CategoryPageSettings(in);
            }

            @Override
            public CategoryPageSettings[] newArray(int size) {
                return new CategoryPageSettings[size];
            }
        };

        public enum CategoryPageLayout {
            CATEGORYPAGE_1("categorypage_1"),
            CATEGORYPAGE_2("categorypage_2"),
            CATEGORYPAGE_3("categorypage_3"),
            CATEGORYPAGE_4("categorypage_4"),
            CATEGORYPAGE_5("categorypage_5"),
            CATEGORYPAGE_6("categorypage_6"),
            CATEGORYPAGE_7("categorypage_7"),
            CATEGORYPAGE_8("categorypage_8"),
            CATEGORYPAGE_9("categorypage_9");

            private String value;

            CategoryPageLayout(String type) {
                this.value = type;
            }

            public String value() {
                return value;
            }

        }
    }

    public static class WishlistPageSettings implements Parcelable, Serializable {

        @SerializedName("pagelayout")
        private String pageLayout;

        @SerializedName("imageratio")
        private String imageRatio;

        @SerializedName("imageresizing")
        private String imageResizing;

        /**
         * This differs from the "loaderstyle" key used by the cart and product settings, so a
         * wishlist loader style must be sent under "wishlist_loaderstyle".
         */
        @SerializedName("wishlist_loaderstyle")
        private String loaderStyle;

        @SerializedName("showbrandname")
        private boolean showBrandName;

        public WishlistPageSettings() {
            showBrandName = false;
        }

        /**
         * Compares against the lowercase values such as "wishlist_3", not the constant names, so
         * the _DEMO and _DEV suffixes play no part in matching.
         */
        public WishlistPageLayout getPageLayout() {
            if (pageLayout == null || pageLayout.trim().isEmpty()) return StartupConfig.getDefaultWishlistpageLayout();
            for (WishlistPageLayout categoryPageLayout : WishlistPageLayout.values()) {
                if (pageLayout.trim().equalsIgnoreCase(categoryPageLayout.value())) {
                    return categoryPageLayout;
                }
            }
            return StartupConfig.getDefaultWishlistpageLayout();
        }

        public StyleSettings2.LoaderStyle getLoaderStyle() {
            return StyleSettings2.parseLoaderStyle(loaderStyle, StartupConfig.getDefaultWishlistpageLoaderStyle());
        }

        public float[] getImageRatio() {
            return StyleSettings2.parseImageRatio(imageRatio, StartupConfig.getDefaultWishlistpageImageRatio());
        }

        public String getImageRatioFormatted() {
            return StyleSettings2.getImageRatioFormatted(imageRatio, StartupConfig.getDefaultWishlistpageImageRatio());
        }

        public StyleSettings2.ImageResizing getImageResizing() {
            return StyleSettings2.getImageResizing(imageResizing, StartupConfig.getDefaultWishlistpageImageResizing());
        }

        public boolean isShowBrandName() {
            return showBrandName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pageLayout);
            dest.writeString(imageRatio);
            dest.writeString(imageResizing);
            dest.writeString(loaderStyle);
            dest.writeByte((byte) (showBrandName ? 1 : 0));
        }

        public WishlistPageSettings(Parcel in) {
            pageLayout = in.readString();
            imageRatio = in.readString();
            imageResizing = in.readString();
            loaderStyle = in.readString();
            showBrandName = in.readByte() != 0;
        }

        public static final Parcelable.Creator<WishlistPageSettings> CREATOR = new Parcelable.Creator<WishlistPageSettings>() {
            @Override
            public WishlistPageSettings createFromParcel(Parcel in) {
                return new WishlistPageSettings(in);
            }

            @Override
            public WishlistPageSettings[] newArray(int size) {
                return new WishlistPageSettings[size];
            }
        };

        /**
         * Constant names carry extra suffixes, but each still matches only its plain "wishlist_N"
         * value.
         */
        public enum WishlistPageLayout {
            WISHLISTPAGE_1("wishlist_1"),
            WISHLISTPAGE_2("wishlist_2"),
            WISHLISTPAGE_3_DEMO("wishlist_3"),
            WISHLISTPAGE_6("wishlist_6"),
            WISHLISTPAGE_7_DEV("wishlist_7"),
            WISHLISTPAGE_8("wishlist_8");

            private String value;

            WishlistPageLayout(String value) {
                this.value = value;
            }

            public String value() {
                return value;
            }
        }
    }

    /**
     * Holds only the ratio and resizing strings; the getters resolve them against the
     * image-settings defaults, so a missing key still yields a value.
     */
    public static class ImageSettings implements Parcelable, Serializable {

        @SerializedName("imageratio")
        private String imageRatio;

        @SerializedName("imageresizing")
        private String imageResizing;

        public ImageSettings() {
        }

        public float[] getImageRatio() {
            return StyleSettings2.parseImageRatio(imageRatio, StartupConfig.getDefaultHeadersImageRatio());
        }

        public String getImageRatioFormatted() {
            return StyleSettings2.getImageRatioFormatted(imageRatio, StartupConfig.getDefaultHeadersImageRatio());
        }

        public StyleSettings2.ImageResizing getImageResizing() {
            return StyleSettings2.getImageResizing(imageResizing, StartupConfig.getDefaultHeadersImageResizing());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order here is imageRatio then imageResizing, and the Parcel constructor reads them
            // back in the same order.
            dest.writeString(imageRatio);
            dest.writeString(imageResizing);
        }

        public ImageSettings(Parcel in) {
            imageRatio = in.readString();
            imageResizing = in.readString();
        }

        public static final Parcelable.Creator<ImageSettings> CREATOR = new Parcelable.Creator<ImageSettings>() {
            @Override
            public ImageSettings createFromParcel(Parcel in) {
                return new ImageSettings(in);
            }

            @Override
            public ImageSettings[] newArray(int size) {
                return new ImageSettings[size];
            }
        };
    }

    /**
     * Order page options. The raw layout string is kept as sent, and getPageLayout turns it into
     * an enum with a default fallback.
     */
    public static class OrderPageSettings implements Parcelable, Serializable {

        public static final Creator<OrderPageSettings> CREATOR = new Creator<OrderPageSettings>() {
            @Override
            public OrderPageSettings createFromParcel(Parcel in) {
                return new OrderPageSettings(in);
            }

            @Override
            public OrderPageSettings[] newArray(final int size) {
                return new OrderPageSettings[size];
            }
        };
        @SerializedName("pagelayout")
        private String pageLayout;
        @SerializedName("hidedeliveryoptionswithonevalue")
        private boolean hideDeliveryOptionsWithOneValue = false;

        /**
         * Reads fields in exactly the order writeToParcel writes them, the string first and then
         * the boolean byte. Reordering either side without the other mixes up the values.
         */
        public OrderPageSettings(final Parcel in) {
            pageLayout = in.readString();
            // A boolean is carried as one byte, 1 for true and 0 for false. Any nonzero byte reads
            // back as true.
            hideDeliveryOptionsWithOneValue = in.readByte() != 0;
        }

        public OrderPageSettings() {

        }

        /**
         * Trims the raw value and compares it case-insensitively with each constant's value, so "
         * OrderPage_2 " gives ORDERPAGE_2. A null, blank or unrecognised value gives
         * getDefaultOrderPageLayout().
         */
        public OrderPageLayout getPageLayout() {
            if (pageLayout != null && !pageLayout.trim().isEmpty()) {
                final OrderPageLayout[] orderPageLayouts = OrderPageLayout.values();
                for (final OrderPageLayout orderPageLayout : orderPageLayouts) {
                    if (pageLayout.trim().equalsIgnoreCase(orderPageLayout.value())) {
                        return orderPageLayout;
                    }
                }
                // The value was non-blank but matched no constant, so the same default is used as
                // for a missing value.
                return getDefaultOrderPageLayout();
            }
            return getDefaultOrderPageLayout();
        }

        public boolean isHideDeliveryOptionsWithOneValue() {
            return hideDeliveryOptionsWithOneValue;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            // Stores the raw string rather than the resolved enum, so a receiver resolves it the
            // same way and falls back the same way.
            dest.writeString(pageLayout);
            dest.writeByte((byte) (hideDeliveryOptionsWithOneValue ? 1 : 0));
        }

        /**
         * Each constant's value is the lowercase string matched against the config. Adding a
         * layout only needs a new constant with its string.
         */
        public enum OrderPageLayout {
            ORDERPAGE_1("orderpage_1"),
            ORDERPAGE_2("orderpage_2"),
            ORDERPAGE_3("orderpage_3"),
            ORDERPAGE_4("orderpage_4");

            private String value;

            OrderPageLayout(final String value) {
                this.value = value;
            }

            public String value() {
                return value;
            }
        }

    }

    /**
     * Confirmation page options. It follows the same raw-string-plus-lookup pattern as
     * OrderPageSettings, with a single parceled field.
     */
    public static class ConfirmationPageSettings implements Parcelable, Serializable {

        public static final Creator<ConfirmationPageSettings> CREATOR = new Creator<ConfirmationPageSettings>() {
            @Override
            public ConfirmationPageSettings createFromParcel(Parcel in) {
                return new ConfirmationPageSettings(in);
            }

            @Override
            public ConfirmationPageSettings[] newArray(final int size) {
                return new ConfirmationPageSettings[size];
            }
        };
        @SerializedName("pagelayout")
        private String pageLayout;

        public ConfirmationPageSettings(final Parcel in) {
            pageLayout = in.readString();
        }

        public ConfirmationPageSettings() {

        }

        /**
         * Same resolution rule as the order page: trimmed, case-insensitive match, and
         * getDefaultConfirmationpageLayout() for null, blank or unknown values.
         */
        public ConfirmationPageLayout getPageLayout() {
            if (pageLayout != null && !pageLayout.trim().isEmpty()) {
                final ConfirmationPageLayout[] confirmationpageLayouts = ConfirmationPageLayout.values();
                for (final ConfirmationPageLayout confirmationPageLayout : confirmationpageLayouts) {
                    if (pageLayout.trim().equalsIgnoreCase(confirmationPageLayout.value())) {
                        return confirmationPageLayout;
                    }
                }
                return getDefaultConfirmationpageLayout();
            }
            return getDefaultConfirmationpageLayout();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(pageLayout);
        }

        public enum ConfirmationPageLayout {
            CONFIRMATIONPAGE_1("confirmationpage_1"),
            CONFIRMATIONPAGE_2("confirmationpage_2"),
            CONFIRMATIONPAGE_3("confirmationpage_3");

            private String value;

            ConfirmationPageLayout(final String value) {
                this.value = value;
            }

            public String value() {
                return value;
            }
        }

    }

    /**
     * Style keys for the menu, tab bar and top bars. Each getter resolves its own raw string
     * independently, so one bad key only affects that element.
     */
    public static class StyleSettings implements Parcelable, Serializable {

        public static final Creator<StyleSettings> CREATOR = new Creator<StyleSettings>() {
            @Override
            public StyleSettings createFromParcel(Parcel in) {
                return new StyleSettings(in);
            }

            @Override
            public StyleSettings[] newArray(final int size) {
                return new StyleSettings[size];
            }
        };
        private String menu;
        @SerializedName("tabbar_showtext")
        private boolean tabBarShowText = false;
        @SerializedName("tabbar")
        private String tabBar;
        @SerializedName("topbar")
        private String topBar;
        @SerializedName("topbar_home")
        private String topBarHome;
        @SerializedName("topbar_categorypage")
        private String topBarCategoryPage;
        @SerializedName("topbar_overviewpage")
        private String topBarOverviewPage;
        @SerializedName("topbar_productpage")
        private String topBarProductPage;

        /**
         * The order is seven strings followed by the tabBarShowText byte, which must match
         * writeToParcel exactly. The boolean is last here even though it is declared second.
         */
        public StyleSettings(final Parcel in) {
            menu = in.readString();
            tabBar = in.readString();
            topBar = in.readString();
            topBarHome = in.readString();
            topBarCategoryPage = in.readString();
            topBarOverviewPage = in.readString();
            topBarProductPage = in.readString();
            tabBarShowText = in.readByte() != 0;
        }

        public StyleSettings() {

        }

        /**
         * Resolves by the "menu_N" string, not the constant name. For example, "menu_10" gives
         * MENU_10_DEMO. Null, blank or unknown values give getDefaultNavigationMenu().
         */
        public MenuStyle getMenu() {
            if (menu != null && !menu.trim().isEmpty()) {
                final MenuStyle[] menuStyles = MenuStyle.values();
                for (final MenuStyle menuStyle : menuStyles) {
                    if (menu.trim().equalsIgnoreCase(menuStyle.getStyle())) {
                        return menuStyle;
                    }
                }
                return getDefaultNavigationMenu();
            }
            return getDefaultNavigationMenu();
        }

        /**
         * Matches "tabbar_0" to "tabbar_10" case-insensitively after trimming, otherwise
         * getDefaultNavigationTabbar().
         */
        public TabBarStyle getTabBar() {
            if (tabBar != null && !tabBar.trim().isEmpty()) {
                final TabBarStyle[] tabBarStyles = TabBarStyle.values();
                for (final TabBarStyle tabBarStyle : tabBarStyles) {
                    if (tabBar.trim().equalsIgnoreCase(tabBarStyle.getStyle())) {
                        return tabBarStyle;
                    }
                }
                return getDefaultNavigationTabbar();
            }
            return getDefaultNavigationTabbar();
        }

        /**
         * This and the page-specific top bar getters below share TopBarStyle, but each has its own
         * default method. An unknown value on one page may therefore fall back differently from
         * another.
         */
        public TopBarStyle getTopBar() {
            if (topBar != null && !topBar.trim().isEmpty()) {
                final TopBarStyle[] topBarStyles = TopBarStyle.values();
                for (final TopBarStyle topBarStyle : topBarStyles) {
                    if (topBar.trim().equalsIgnoreCase(topBarStyle.getStyle())) {
                        return topBarStyle;
                    }
                }
                return getDefaultNavigationTopbar();
            }
            return getDefaultNavigationTopbar();
        }

        /**
         * The category page top bar falls back to getDefaultNavigationTopbarCategoryPage(), not to the
         * general topBar value.
         */
        public TopBarStyle getTopBarCategoryPage() {
            if (topBarCategoryPage != null && !topBarCategoryPage.trim().isEmpty()) {
                final TopBarStyle[] topBarStyles = TopBarStyle.values();
                for (final TopBarStyle topBarStyle : topBarStyles) {
                    if (topBarCategoryPage.trim().equalsIgnoreCase(topBarStyle.getStyle())) {
                        return topBarStyle;
                    }
                }
                return getDefaultNavigationTopbarCategoryPage();
            }
            return getDefaultNavigationTopbarCategoryPage();
        }

        /**
         * The home top bar falls back to getDefaultNavigationTopbarHome() when the value is missing, blank
         * or unknown.
         */
        public TopBarStyle getTopBarHome() {
            if (topBarHome != null && !topBarHome.trim().isEmpty()) {
                final TopBarStyle[] topBarStyles = TopBarStyle.values();
                for (final TopBarStyle topBarStyle : topBarStyles) {
                    if (topBarHome.trim().equalsIgnoreCase(topBarStyle.getStyle())) {
                        return topBarStyle;
                    }
                }
                return getDefaultNavigationTopbarHome();
            }
            return getDefaultNavigationTopbarHome();
        }

        /**
         * The overview page top bar falls back to getDefaultNavigationTopbarOverviewPage().
         */
        public TopBarStyle getTopBarOverviewPage() {
            if (topBarOverviewPage != null && !topBarOverviewPage.trim().isEmpty()) {
                final TopBarStyle[] topBarStyles = TopBarStyle.values();
                for (final TopBarStyle topBarStyle : topBarStyles) {
                    if (topBarOverviewPage.trim().equalsIgnoreCase(topBarStyle.getStyle())) {
                        return topBarStyle;
                    }
                }
                return getDefaultNavigationTopbarOverviewPage();
            }
            return getDefaultNavigationTopbarOverviewPage();
        }

        /**
         * The product page top bar falls back to getDefaultNavigationTopbarProductPage().
         */
        public TopBarStyle getTopBarProductPage() {
            if (topBarProductPage != null && !topBarProductPage.trim().isEmpty()) {
                final TopBarStyle[] topBarStyles = TopBarStyle.values();
                for (final TopBarStyle topBarStyle : topBarStyles) {
                    if (topBarProductPage.trim().equalsIgnoreCase(topBarStyle.getStyle())) {
                        return topBarStyle;
                    }
                }
                return getDefaultNavigationTopbarProductPage();
            }
            return getDefaultNavigationTopbarProductPage();
        }

        public boolean isTabBarShowText() {
            return tabBarShowText;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must stay in step with the Parcel constructor above: seven strings, then
         * the boolean byte.
         */
        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(menu);
            dest.writeString(tabBar);
            dest.writeString(topBar);
            dest.writeString(topBarHome);
            dest.writeString(topBarCategoryPage);
            dest.writeString(topBarOverviewPage);
            dest.writeString(topBarProductPage);
            dest.writeByte((byte) (tabBarShowText ? 1 : 0));
        }

        /**
         * The string, not the constant name, is what the config matches. Renaming a constant keeps
         * parsing intact, but changing its string does not.
         */
        public enum MenuStyle {

            MENU_1("menu_1"),
            MENU_2("menu_2"),
            MENU_3("menu_3"),
            MENU_4("menu_4"),
            MENU_5("menu_5"),
            MENU_6("menu_6"),
            MENU_7("menu_7"),
            MENU_8("menu_8"),
            MENU_9("menu_9"),
            MENU_10_DEMO("menu_10"),
            MENU_11("menu_11"),
            MENU_12("menu_12"),
            MENU_13("menu_13"),
            MENU_14("menu_14"),
            MENU_15("menu_15");

            private String style;

            MenuStyle(final String style) {
                this.style = style;
            }

            public String getStyle() {
                return style;
            }

        }

        /**
         * The range starts at tabbar_0, unlike the other style enums, which start at 1.
         */
        public enum TabBarStyle {

            TABBAR_0("tabbar_0"),
            TABBAR_1("tabbar_1"),
            TABBAR_2("tabbar_2"),
            TABBAR_3("tabbar_3"),
            TABBAR_4("tabbar_4"),
            TABBAR_5("tabbar_5"),
            TABBAR_6("tabbar_6"),
            TABBAR_7("tabbar_7"),
            TABBAR_8("tabbar_8"),
            TABBAR_9("tabbar_9"),
            TABBAR_10("tabbar_10");

            private String style;

            TabBarStyle(final String style) {
                this.style = style;
            }

            public String getStyle() {
                return style;
            }

        }

        /**
         * Matching uses only the "topbar_N" string, so suffixes in constant names do not affect
         * parsing. There is no constant for "topbar_36", so that value resolves to the relevant
         * default.
         */
        public enum TopBarStyle {

            TOPBAR_1("topbar_1"),
            TOPBAR_2("topbar_2"),
            TOPBAR_3("topbar_3"),
            TOPBAR_4("topbar_4"),
            TOPBAR_5("topbar_5"),
            TOPBAR_6("topbar_6"),
            TOPBAR_7("topbar_7"),
            TOPBAR_8("topbar_8"),
            TOPBAR_9("topbar_9"),
            TOPBAR_10("topbar_10"),
            TOPBAR_11("topbar_11"),
            TOPBAR_12("topbar_12"),
            TOPBAR_13("topbar_13"),
            TOPBAR_14_HOME("topbar_14"),
            TOPBAR_15("topbar_15"),
            TOPBAR_16("topbar_16"),
            TOPBAR_17("topbar_17"),
            TOPBAR_18("topbar_18"),
            TOPBAR_19("topbar_19"),
            TOPBAR_20("topbar_20"),
            TOPBAR_21("topbar_21"),
            TOPBAR_22("topbar_22"),
            TOPBAR_23("topbar_23"),
            TOPBAR_24("topbar_24"),
            TOPBAR_25("topbar_25"),
            TOPBAR_26_HOME("topbar_26"),
            TOPBAR_27("topbar_27"),
            TOPBAR_28_DUPLICATE_OF_TOPBAR_21("topbar_28"),
            TOPBAR_29_HOME("topbar_29"),
            TOPBAR_30("topbar_30"),
            TOPBAR_31("topbar_31"),
            TOPBAR_32_DUPLICATE_OF_TOPBAR_2("topbar_32"),
            TOPBAR_33("topbar_33"),
            TOPBAR_34("topbar_34"),
            TOPBAR_35("topbar_35"),
            TOPBAR_37("topbar_37");

            private String style;

            TopBarStyle(final String style) {
                this.style = style;
            }

            public String getStyle() {
                return style;
            }

        }

    }

    /**
     * Review display style. A null, blank or unknown value resolves to getDefaultReviewsStyle().
     */
    public static class ReviewsConfig implements Parcelable, Serializable {

        public static final Creator<ReviewsConfig> CREATOR = new Creator<ReviewsConfig>() {
            @Override
            public ReviewsConfig createFromParcel(Parcel in) {
                return new ReviewsConfig(in);
            }

            @Override
            public ReviewsConfig[] newArray(final int size) {
                return new ReviewsConfig[size];
            }
        };
        private String style;

        public ReviewsConfig(final Parcel in) {
            style = in.readString();
        }

        public ReviewsConfig() {

        }

        /**
         * The value is trimmed and compared case-insensitively with "reviews_1" and "reviews_2".
         */
        public ReviewsStyle getStyle() {
            if (style != null && !style.trim().isEmpty()) {
                final ReviewsStyle[] reviewsStyles = ReviewsStyle.values();
                for (final ReviewsStyle reviewsStyle : reviewsStyles) {
                    if (style.trim().equalsIgnoreCase(reviewsStyle.getStyle())) {
                        return reviewsStyle;
                    }
                }
                return getDefaultReviewsStyle();
            }
            return getDefaultReviewsStyle();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(style);
        }

        public enum ReviewsStyle {

            REVIEWS_1("reviews_1"),
            REVIEWS_2("reviews_2");

            private String style;

            ReviewsStyle(final String style) {
                this.style = style;
            }

            public String getStyle() {
                return style;
            }

        }

    }

    /**
     * Gift display style. It has one known value, and anything else resolves to
     * getDefaultGiftmoduleStyle().
     */
    public static class GiftConfig implements Parcelable, Serializable {

        public static final Creator<GiftConfig> CREATOR = new Creator<GiftConfig>() {
            @Override
            public GiftConfig createFromParcel(Parcel in) {
                return new GiftConfig(in);
            }

            @Override
            public GiftConfig[] newArray(final int size) {
                return new GiftConfig[size];
            }
        };
        private String style;

        public GiftConfig(final Parcel in) {
            style = in.readString();
        }

        public GiftConfig() {

        }

        public GiftStyle getStyle() {
            if (style != null && !style.trim().isEmpty()) {
                final GiftStyle[] giftStyles = GiftStyle.values();
                for (final GiftStyle giftStyle : giftStyles) {
                    if (style.trim().equalsIgnoreCase(giftStyle.getStyle())) {
                        return giftStyle;
                    }
                }
                return getDefaultGiftmoduleStyle();
            }
            return getDefaultGiftmoduleStyle();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(style);
        }

        public enum GiftStyle {

            GIFT_1("gift_1");

            private String style;

            GiftStyle(final String style) {
                this.style = style;
            }

            public String getStyle() {
                return style;
            }

        }

    }

    /**
     * Loyalty options. The booleans default to false and the doubles to 0.0 when their keys are
     * missing from the JSON.
     */
    public static class LoyaltySettings implements Parcelable, Serializable {

        public static final Creator<LoyaltySettings> CREATOR = new Creator<LoyaltySettings>() {
            @Override
            public LoyaltySettings createFromParcel(Parcel in) {
                return new LoyaltySettings(in);
            }

            @Override
            public LoyaltySettings[] newArray(final int size) {
                return new LoyaltySettings[size];
            }
        };
        private boolean enabled = false;
        @SerializedName("allowinstoreorders")
        private boolean allowInstoreOrders = false;
        @SerializedName("savevalue")
        private double saveValue;
        @SerializedName("redeemvalue")
        private double redeemValue;

        /**
         * The order is two boolean bytes followed by two doubles, matching writeToParcel.
         */
        public LoyaltySettings(final Parcel in) {
            enabled = in.readByte() != 0;
            allowInstoreOrders = in.readByte() != 0;
            saveValue = in.readDouble();
            redeemValue = in.readDouble();
        }

        public LoyaltySettings() {

        }

        public double getRedeemValue() {
            return redeemValue;
        }

        public double getSaveValue() {
            return saveValue;
        }

        public boolean isAllowInstoreOrders() {
            return allowInstoreOrders;
        }

        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeByte((byte) (enabled ? 1 : 0));
            dest.writeByte((byte) (allowInstoreOrders ? 1 : 0));
            dest.writeDouble(saveValue);
            dest.writeDouble(redeemValue);
        }

    }

    /**
     * Link settings whose getters never return null. A missing key reads as an empty string, so
     * callers should check isEmpty rather than null.
     */
    public static class DynamicLinkSettings implements Parcelable, Serializable {

        public static final Creator<DynamicLinkSettings> CREATOR = new Creator<DynamicLinkSettings>() {
            @Override
            public DynamicLinkSettings createFromParcel(Parcel in) {
                return new DynamicLinkSettings(in);
            }

            @Override
            public DynamicLinkSettings[] newArray(final int size) {
                return new DynamicLinkSettings[size];
            }
        };
        @SerializedName("dynamiclink_domain")
        private String dynamicLinkDomain;
        @SerializedName("dynamiclink_iosibi")
        private String dynamicLinkIosIbi;
        @SerializedName("dynamiclink_androidapn")
        private String dynamicLinkAndroidApn;
        @SerializedName("dynamiclink_iosisi")
        private String dynamicLinkIosIsi;

        /**
         * The order is domain, IosIbi, AndroidApn, IosIsi, and writeToParcel uses the same order.
         */
        public DynamicLinkSettings(final Parcel in) {
            dynamicLinkDomain = in.readString();
            dynamicLinkIosIbi = in.readString();
            dynamicLinkAndroidApn = in.readString();
            dynamicLinkIosIsi = in.readString();
        }

        public DynamicLinkSettings() {

        }

        public String getDynamicLinkAndroidApn() {
            // Only the getter substitutes "" for null. The field itself, and so the parcel, keeps
            // null.
            return dynamicLinkAndroidApn != null ? dynamicLinkAndroidApn : "";
        }

        public String getDynamicLinkDomain() {
            return dynamicLinkDomain != null ? dynamicLinkDomain : "";
        }

        public String getDynamicLinkIosIbi() {
            return dynamicLinkIosIbi != null ? dynamicLinkIosIbi : "";
        }

        public String getDynamicLinkIosIsi() {
            return dynamicLinkIosIsi != null ? dynamicLinkIosIsi : "";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(dynamicLinkDomain);
            dest.writeString(dynamicLinkIosIbi);
            dest.writeString(dynamicLinkAndroidApn);
            dest.writeString(dynamicLinkIosIsi);
        }

    }

    public static class Translations implements Parcelable, Serializable {

        public static final Creator<Translations> CREATOR = new Creator<Translations>() {
            @Override
            public Translations createFromParcel(Parcel in) {
                return new Translations(in);
            }

            @Override
            public Translations[] newArray(final int size) {
                return new Translations[size];
            }
        };
        @SerializedName("additional_costs_cart")
        private String additionalCostsCart;
        @SerializedName("additional_costs_orderpage")
        private String additionalCostsOrderPage;
        @SerializedName("additional_costs_productpage")
        private String additionalCostsProductPage;
        @SerializedName("add_address")
        private String addAddress;
        @SerializedName("address_remove")
        private String addressRemove;
        @SerializedName("address_deletion")
        private String addressDeletion;
        @SerializedName("address_deletion_description")
        private String addressDeletionDescription;
        @SerializedName("add_new_address")
        private String addNewAddress;
        @SerializedName("auth_failed")
        private String authFailed;
        @SerializedName("bottom_bar_chat")
        private String bottomBarChat;
        @SerializedName("bottom_bar_home")
        private String bottomBarHome;
        @SerializedName("bottom_bar_menu")
        private String bottomBarMenu;
        @SerializedName("bottom_bar_profile")
        private String bottomBarProfile;
        @SerializedName("bottom_bar_search")
        private String bottomBarSearch;
        @SerializedName("bottom_bar_shopping_cart")
        private String bottomBarShoppingCart;
        @SerializedName("bottom_bar_wishlist")
        private String bottomBarWishlist;
        @SerializedName("alert_dialog_cancel")
        private String alertDialogCancel;
        @SerializedName("alert_dialog_close")
        private String alertDialogClose;
        @SerializedName("alert_dialog_go_to_website")
        private String alertDialogGoToWebsite;
        @SerializedName("alert_dialog_no")
        private String alertDialogNo;
        @SerializedName("alert_dialog_ok")
        private String alertDialogOk;
        @SerializedName("alert_dialog_retry")
        private String alertDialogRetry;
        @SerializedName("alert_dialog_yes")
        private String alertDialogYes;
        @SerializedName("add_all_to_cart")
        private String addAllToCart;
        @SerializedName("add_review")
        private String addReview;
        @SerializedName("add_to_cart")
        private String addToCart;
        @SerializedName("adding_review_failed")
        private String addingReviewFailed;
        @SerializedName("addresses_load_failed")
        private String addressesLoadFailed;
        @SerializedName("also_something_for_you")
        private String alsoSomethingForYou;
        @SerializedName("also_viewed")
        private String alsoViewed;
        @SerializedName("app_access_guide")
        private String appAccessGuide;
        @SerializedName("billing_address")
        private String billingAddress;
        @SerializedName("cart_checkout_disabled")
        private String cartCheckoutDisabled;
        @SerializedName("cart_express_checkout_button")
        private String cartExpressCheckoutButton;
        @SerializedName("cart_extra_information")
        private String cartExtraInformation;
        @SerializedName("cart_stock_dropdown")
        private String cartStockDropdown;
        @SerializedName("action_download")
        private String actionDownload;
        @SerializedName("action_ignore")
        private String actionIgnore;
        @SerializedName("action_remind_later")
        private String actionRemindLater;
        @SerializedName("action_update")
        private String actionUpdate;
        @SerializedName("account_deletion")
        private String accountDeletion;
        @SerializedName("account_deletion_description")
        private String accountDeletionDescription;
        @SerializedName("account_deletion_failed")
        private String accountDeletionFailed;
        private String add;
        private String address;
        private String addresses;
        private String backorder;
        private String business;
        private String cancel;
        @SerializedName("brands_menu")
        private String brandsMenu;
        /**
         * The annotation string is the JSON key. The Java field can be renamed freely, but
         * changing the quoted key stops that value from being read, and the field stays null.
         */
        @SerializedName("login_required")
        private String loginRequired;
        @SerializedName("loyalty_description")
        private String loyaltyDescription;
        @SerializedName("loyalty_points")
        private String loyaltyPoints;
        @SerializedName("loyalty_discount_checkbox")
        private String loyaltyDiscountCheckbox;
        @SerializedName("loyalty_discount_benefits")
        private String loyaltyDiscountBenefits;
        @SerializedName("loyalty_gain_points")
        private String loyaltyGainPoints;
        @SerializedName("max_order_amount")
        private String maxOrderAmount;
        private String messages;
        @SerializedName("messages_page_button")
        private String messagesPageButton;
        @SerializedName("middle_name_optional")
        private String middleNameOptional;
        /**
         * "min_order_amount" and "minimum_order_amount" are two separate keys read into two
         * fields. Neither falls back to the other, so a response that sends only one leaves the
         * other null.
         */
        @SerializedName("min_order_amount")
        private String minOrderAmount;
        @SerializedName("minimum_order_amount")
        private String minimumOrderAmount;
        @SerializedName("mobile_phone_number")
        private String mobilePhoneNumber;
        @SerializedName("mobile_phone_number_required")
        private String mobilePhoneNumberRequired;
        private String more;
        @SerializedName("more_from")
        private String moreFrom;
        @SerializedName("my_profile")
        private String myProfile;
        private String name;
        @SerializedName("new_customer")
        private String newCustomer;
        @SerializedName("new_customer_q")
        private String newCustomerQ;
        @SerializedName("new_password")
        private String newPassword;
        private String newsletters;
        @SerializedName("newsletters_description")
        private String newslettersDescription;
        @SerializedName("notify_me")
        private String notifyMe;
        @SerializedName("no_browsers_found")
        private String noBrowsersFound;
        @SerializedName("no_gift_selected")
        private String noGiftSelected;
        @SerializedName("no_products_found")
        private String noProductsFound;
        @SerializedName("no_reviews")
        private String noReviews;
        @SerializedName("no_thanks")
        private String noThanks;
        @SerializedName("not_in_stock")
        private String notInStock;
        @SerializedName("not_in_stock_button")
        private String notInStockButton;
        /**
         * The digit in the key "only_1_item_in_stock" is carried into the field name. The key must
         * still match exactly.
         */
        @SerializedName("only_1_item_in_stock")
        private String only1ItemInStock;
        /**
         * The value is kept exactly as received. Nothing here checks or fills any placeholders it
         * may contain.
         */
        @SerializedName("only_items_in_stock_formatted")
        private String onlyItemsInStockFormatted;
        @SerializedName("only_registered_users")
        private String onlyRegisteredUsers;
        @SerializedName("open_with")
        private String openWith;
        @SerializedName("order_as_a_guest")
        private String orderAsAGuest;
        @SerializedName("order_comment_header")
        private String orderCommentHeader;
        @SerializedName("order_comment_text")
        private String orderCommentText;
        @SerializedName("order_details")
        private String orderDetails;
        @SerializedName("order_number")
        private String orderNumber;
        /**
         * The key spells "paymentstatus" as one word, while the field uses camel case. Keep the
         * annotation exactly as the server sends it rather than deriving it from the field name.
         */
        @SerializedName("order_paymentstatus_awaiting")
        private String orderPaymentStatusAwaiting;
        @SerializedName("order_paymentstatus_paid")
        private String orderPaymentStatusPaid;
        @SerializedName("order_qty")
        private String orderQty;
        /**
         * Like the payment status keys, the shipping status keys use "shippingstatus" as one word.
         * The three variants are separate fields, with no mapping between a status value and its
         * text.
         */
        @SerializedName("order_shippingstatus_awaiting")
        private String orderShippingStatusAwaiting;
        @SerializedName("order_shippingstatus_cancelled")
        private String orderShippingStatusCancelled;
        @SerializedName("order_shippingstatus_shipped")
        private String orderShippingStatusShipped;
        @SerializedName("order_title")
        private String orderTitle;
        /**
         * The key is "orderpage_" with no underscore inside "orderpage", unlike the field name.
         */
        @SerializedName("orderpage_extra_information")
        private String orderPageExtraInformation;
        private String orders;
        @SerializedName("orders_load_failed")
        private String ordersLoadFailed;
        private String overview;
        @SerializedName("overview_product_not_in_stock")
        private String overviewProductNotInStock;
        private String password;
        @SerializedName("password_invalid")
        private String passwordInvalid;
        private String pay;
        @SerializedName("pay_now")
        private String payNow;
        @SerializedName("payment_failed")
        private String paymentFailed;
        @SerializedName("payment_method")
        private String paymentMethod;
        @SerializedName("payment_status")
        private String paymentStatus;
        @SerializedName("payment_title")
        private String paymentTitle;
        private String personal;
        /**
         * The key "phonenumber_textinfield" has no underscores where the field name has word
         * breaks. "phone_number" and "phone_number_required" do use underscores, so the two styles
         * must not be unified by hand.
         */
        @SerializedName("phonenumber_textinfield")
        private String phoneNumberTextInField;
        @SerializedName("phone_number")
        private String phoneNumber;
        @SerializedName("phone_number_required")
        private String phoneNumberRequired;
        @SerializedName("please_rate_item")
        private String pleaseRateItem;
        @SerializedName("please_select")
        private String pleaseSelect;
        @SerializedName("please_wait")
        private String pleaseWait;
        private String postcode;
        @SerializedName("previous_purchases_title")
        private String previousPurchasesTitle;
        private String price;
        @SerializedName("price_from")
        private String priceFrom;
        @SerializedName("price_incl_vat")
        private String priceInclVat;
        @SerializedName("proceed_to_payment")
        private String proceedToPayment;
        @SerializedName("processing_your_order")
        private String processingYourOrder;
        private String province;
        private String quantity;

        /**
         * Getters return the stored value directly. There is no default or fallback text, so a
         * missing key surfaces as null to the caller.
         */
        public String getLoginRequired() {
            return loginRequired;
        }

        public String getLoyaltyDescription() {
            return loyaltyDescription;
        }

        public String getLoyaltyDiscountBenefits() {
            return loyaltyDiscountBenefits;
        }

        public String getLoyaltyDiscountCheckbox() {
            return loyaltyDiscountCheckbox;
        }

        public String getLoyaltyGainPoints() {
            return loyaltyGainPoints;
        }

        public String getLoyaltyPoints() {
            return loyaltyPoints;
        }

        public String getMaxOrderAmount() {
            return maxOrderAmount;
        }

        public String getMessages() {
            return messages;
        }

        public String getMessagesPageButton() {
            return messagesPageButton;
        }

        public String getMiddleNameOptional() {
            return middleNameOptional;
        }

        /**
         * This returns only the "min_order_amount" text. getMinimumOrderAmount reads the other
         * key.
         */
        public String getMinOrderAmount() {
            return minOrderAmount;
        }

        /**
         * This returns only the "minimum_order_amount" text, independent of getMinOrderAmount.
         */
        public String getMinimumOrderAmount() {
            return minimumOrderAmount;
        }

        public String getMobilePhoneNumber() {
            return mobilePhoneNumber;
        }

        public String getMobilePhoneNumberRequired() {
            return mobilePhoneNumberRequired;
        }

        public String getMore() {
            return more;
        }

        public String getMoreFrom() {
            return moreFrom;
        }

        public String getMyProfile() {
            return myProfile;
        }

        public String getName() {
            return name;
        }

        public String getNewCustomer() {
            return newCustomer;
        }

        public String getNewCustomerQ() {
            return newCustomerQ;
        }

        public String getNewPassword() {
            return newPassword;
        }

        public String getNewsletters() {
            return newsletters;
        }

        public String getNewslettersDescription() {
            return newslettersDescription;
        }

        public String getNoBrowsersFound() {
            return noBrowsersFound;
        }

        public String getNoGiftSelected() {
            return noGiftSelected;
        }

        public String getNoProductsFound() {
            return noProductsFound;
        }

        public String getNoReviews() {
            return noReviews;
        }

        public String getNoThanks() {
            return noThanks;
        }

        public String getNotInStock() {
            return notInStock;
        }

        public String getNotInStockButton() {
            return notInStockButton;
        }

        public String getNotifyMe() {
            return notifyMe;
        }

        public String getOnly1ItemInStock() {
            return only1ItemInStock;
        }

        /**
         * The text is returned unformatted. Any substitution of a count happens in the caller, not
         * here.
         */
        public String getOnlyItemsInStockFormatted() {
            return onlyItemsInStockFormatted;
        }

        public String getOnlyRegisteredUsers() {
            return onlyRegisteredUsers;
        }

        public String getOpenWith() {
            return openWith;
        }

        public String getOrderAsAGuest() {
            return orderAsAGuest;
        }

        public String getOrderCommentHeader() {
            return orderCommentHeader;
        }

        public String getOrderCommentText() {
            return orderCommentText;
        }

        public String getOrderDetails() {
            return orderDetails;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderPageExtraInformation() {
            return orderPageExtraInformation;
        }

        /**
         * This and the neighbouring status getters each return one fixed label. Choosing which
         * label matches an order's state is left to the caller.
         */
        public String getOrderPaymentStatusAwaiting() {
            return orderPaymentStatusAwaiting;
        }

        public String getOrderPaymentStatusPaid() {
            return orderPaymentStatusPaid;
        }

        public String getOrderQty() {
            return orderQty;
        }

        public String getOrderShippingStatusAwaiting() {
            return orderShippingStatusAwaiting;
        }

        public String getOrderShippingStatusCancelled() {
            return orderShippingStatusCancelled;
        }

        public String getOrderShippingStatusShipped() {
            return orderShippingStatusShipped;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public String getOrders() {
            return orders;
        }

        public String getOrdersLoadFailed() {
            return ordersLoadFailed;
        }

        public String getOverview() {
            return overview;
        }

        public String getOverviewProductNotInStock() {
            return overviewProductNotInStock;
        }

        public String getPassword() {
            return password;
        }

        public String getPasswordInvalid() {
            return passwordInvalid;
        }

        public String getPay() {
            return pay;
        }

        public String getPayNow() {
            return payNow;
        }

        public String getPaymentFailed() {
            return paymentFailed;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getPaymentTitle() {
            return paymentTitle;
        }

        public String getPersonal() {
            return personal;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getPhoneNumberRequired() {
            return phoneNumberRequired;
        }

        /**
         * This reads the "phonenumber_textinfield" key, not "phone_number".
         */
        public String getPhoneNumberTextInField() {
            return phoneNumberTextInField;
        }

        public String getPleaseRateItem() {
            return pleaseRateItem;
        }

        public String getPleaseSelect() {
            return pleaseSelect;
        }

        public String getPleaseWait() {
            return pleaseWait;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getPreviousPurchasesTitle() {
            return previousPurchasesTitle;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceFrom() {
            return priceFrom;
        }

        public String getPriceInclVat() {
            return priceInclVat;
        }

        public String getProceedToPayment() {
            return proceedToPayment;
        }

        public String getProcessingYourOrder() {
            return processingYourOrder;
        }

        public String getProductDescriptionTitle() {
            return productDescriptionTitle;
        }

        public String getProductExpressCheckoutButton() {
            return productExpressCheckoutButton;
        }

        public String getProductNotAvailable() {
            return productNotAvailable;
        }

        public String getProductStockDropdown() {
            return productStockDropdown;
        }

        public String getProductStockValue() {
            return productStockValue;
        }

        public String getPromptMoveCameraCloser() {
            return promptMoveCameraCloser;
        }

        public String getPromptPointAtABarcode() {
            return promptPointAtABarcode;
        }

        public String getPromptSearching() {
            return promptSearching;
        }

        public String getProvince() {
            return province;
        }

        public String getProvinceMissing() {
            return provinceMissing;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getRateApp() {
            return rateApp;
        }

        public String getRateAppSubtitle() {
            return rateAppSubtitle;
        }

        public String getRateUs() {
            return rateUs;
        }

        public String getRating() {
            return rating;
        }

        public String getReadLess() {
            return readLess;
        }

        public String getReadMore() {
            return readMore;
        }

        public String getReceiveWhenInStock() {
            return receiveWhenInStock;
        }

        public String getRecentlyViewed() {
            return recentlyViewed;
        }

        public String getRefreshFilters() {
            return refreshFilters;
        }

        public String getRegister() {
            return register;
        }

        public String getRegistrationFailed() {
            return registrationFailed;
        }

        public String getRelatedProducts() {
            return relatedProducts;
        }

        public String getReleaseNotificationBlockText() {
            return releaseNotificationBlockText;
        }

        public String getReleaseNotificationBlockTitle() {
            return releaseNotificationBlockTitle;
        }

        public String getReleaseNotificationWarningText() {
            return releaseNotificationWarningText;
        }

        public String getReleaseNotificationWarningTitle() {
            return releaseNotificationWarningTitle;
        }

        public String getRemovingDiscountcodeFailed() {
            return removingDiscountcodeFailed;
        }

        public String getRequestPassword() {
            return requestPassword;
        }

        public String getResetPassword() {
            return resetPassword;
        }

        public String getReviews() {
            return reviews;
        }

        public String getReviewsLoadFailed() {
            return reviewsLoadFailed;
        }

        public String getSavingAddressFailed() {
            return savingAddressFailed;
        }

        public String getSearch() {
            return search;
        }

        public String getSearchHint() {
            return searchHint;
        }

        public String getSearchQ() {
            return searchQ;
        }

        public String getSearchResultsFor() {
            return searchResultsFor;
        }

        public String getSearchedFor() {
            return searchedFor;
        }

        public String getSeeAlso() {
            return seeAlso;
        }

        public String getSelectAddress() {
            return selectAddress;
        }

        public String getSelectBillingAddress() {
            return selectBillingAddress;
        }

        public String getSelectCountry() {
            return selectCountry;
        }

        public String getSelectDeliveryAddress() {
            return selectDeliveryAddress;
        }

        public String getSelectLanguage() {
            return selectLanguage;
        }

        public String getSelectProvince() {
            return selectProvince;
        }

        public String getSelectingDeliveryMethodFailed() {
            return selectingDeliveryMethodFailed;
        }

        public String getSelectingPaymentMethodFailed() {
            return selectingPaymentMethodFailed;
        }

        public String getSendResetDescription() {
            return sendResetDescription;
        }

        public String getSendResetFailed() {
            return sendResetFailed;
        }

        public String getSendReview() {
            return sendReview;
        }

        public String getSettings() {
            return settings;
        }

        public String getShareWishlist() {
            return shareWishlist;
        }

        public String getShareWith() {
            return shareWith;
        }

        public String getShippingCostInfoBe() {
            return shippingCostInfoBe;
        }

        public String getShippingCostInfoNl() {
            return shippingCostInfoNl;
        }

        public String getShippingStatus() {
            return shippingStatus;
        }

        public String getShoppingCartTitle() {
            return shoppingCartTitle;
        }

        public String getShowAll() {
            return showAll;
        }

        public String getSignOut() {
            return signOut;
        }

        public String getSnackbarClose() {
            return snackbarClose;
        }

        public String getSnackbarFailedAddingToCart() {
            return snackbarFailedAddingToCart;
        }

        public String getSnackbarFailedDelete() {
            return snackbarFailedDelete;
        }

        public String getSnackbarItemAddedToCart() {
            return snackbarItemAddedToCart;
        }

        public String getSnackbarItemDeleted() {
            return snackbarItemDeleted;
        }

        public String getSnackbarItemsAddedToCart() {
            return snackbarItemsAddedToCart;
        }

        public String getSnackbarNoConnection() {
            return snackbarNoConnection;
        }

        public String getSnackbarOpen() {
            return snackbarOpen;
        }

        public String getSnackbarRequestCannotBeProcessed() {
            return snackbarRequestCannotBeProcessed;
        }

        public String getSnackbarRetry() {
            return snackbarRetry;
        }

        public String getSnackbarThankYouReview() {
            return snackbarThankYouReview;
        }

        public String getSnackbarUndo() {
            return snackbarUndo;
        }

        public String getSortByItemsSold() {
            return sortByItemsSold;
        }

        public String getSortByMostviewed() {
            return sortByMostviewed;
        }

        public String getSortByNameAsc() {
            return sortByNameAsc;
        }

        public String getSortByNameDesc() {
            return sortByNameDesc;
        }

        public String getSortByNewest() {
            return sortByNewest;
        }

        public String getSortByPriceAsc() {
            return sortByPriceAsc;
        }

        public String getSortByPriceDesc() {
            return sortByPriceDesc;
        }

        public String getSortByRelevant() {
            return sortByRelevant;
        }

        public String getSortByReset() {
            return sortByReset;
        }

        public String getSortByTitle() {
            return sortByTitle;
        }

        public String getSorting() {
            return sorting;
        }

        public String getSpecifications() {
            return specifications;
        }

        public String getSpecifyDeliveryAddressForDiscount() {
            return specifyDeliveryAddressForDiscount;
        }

        public String getSpendAnotherForGift() {
            return spendAnotherForGift;
        }

        public String getSpendMore() {
            return spendMore;
        }

        public String getStartChat() {
            return startChat;
        }

        public String getStreet() {
            return street;
        }

        public String getSubmit() {
            return submit;
        }

        public String getSubtotalExclVat() {
            return subtotalExclVat;
        }

        public String getSubtotalExclVatCheckout() {
            return subtotalExclVatCheckout;
        }

        public String getTermsConditionsAccentText() {
            return termsConditionsAccentText;
        }

        public String getTermsConditionsFull() {
            return termsConditionsFull;
        }

        public String getTheSameAsDeliveryAddress() {
            return theSameAsDeliveryAddress;
        }

        public String getToCharge() {
            return toCharge;
        }

        public String getToolbarCloseButton() {
            return toolbarCloseButton;
        }

        public String getToolbarNextButton() {
            return toolbarNextButton;
        }

        public String getToolbarSaveButton() {
            return toolbarSaveButton;
        }

        public String getTotal() {
            return total;
        }

        public String getTotalExclVat() {
            return totalExclVat;
        }

        public String getTotalInclVat() {
            return totalInclVat;
        }

        public String getTotalInclVatCheckout() {
            return totalInclVatCheckout;
        }

        public String getUnknownLink() {
            return unknownLink;
        }

        public String getUnknownLinkCancel() {
            return unknownLinkCancel;
        }

        public String getUnknownLinkContinue() {
            return unknownLinkContinue;
        }

        public String getUpdatingAddressFailed() {
            return updatingAddressFailed;
        }

        public String getUpdatingOrderFailed() {
            return updatingOrderFailed;
        }

        public String getUpdatingPersonalDetails() {
            return updatingPersonalDetails;
        }

        public String getUpdatingPersonalDetailsFailed() {
            return updatingPersonalDetailsFailed;
        }

        public String getUserprofileLoadFailed() {
            return userprofileLoadFailed;
        }

        public String getUserprofileLoading() {
            return userprofileLoading;
        }

        public String getValidate() {
            return validate;
        }

        public String getValidatingDiscountcodeFailed() {
            return validatingDiscountcodeFailed;
        }

        public String getVariantInStock() {
            return variantInStock;
        }

        public String getVariantNotInStock() {
            return variantNotInStock;
        }

        public String getVat() {
            return vat;
        }

        public String getVatCart() {
            return vatCart;
        }

        public String getVatSwitchExcl() {
            return vatSwitchExcl;
        }

        public String getVatSwitchIncl() {
            return vatSwitchIncl;
        }

        public String getVatSwitchText() {
            return vatSwitchText;
        }

        public String getViewResults() {
            return viewResults;
        }

        public String getWatchTv() {
            return watchTv;
        }

        public String getWeWillOrderOne() {
            return weWillOrderOne;
        }

        public String getWishlistTitle() {
            return wishlistTitle;
        }

        public String getWriteAReview() {
            return writeAReview;
        }

        public String getYouAreGettingGift() {
            return youAreGettingGift;
        }
        @SerializedName("cart_stock_value")
        private String cartStockValue;
        @SerializedName("cart_we_will_order_one")
        private String cartWeWillOrderOne;
        private String category;
        @SerializedName("category_not_found")
        private String categoryNotFound;
        @SerializedName("chamber_of_commerce")
        private String chamberOfCommerce;
        @SerializedName("change_password")
        private String changePassword;
        @SerializedName("change_password_failed")
        private String changePasswordFailed;
        private String checkout;
        private String choose;
        @SerializedName("choose_country")
        private String chooseCountry;
        @SerializedName("choose_gift")
        private String chooseGift;
        private String city;
        @SerializedName("click_back_to_exit")
        private String clickBackToExit;
        @SerializedName("cod_button")
        private String codButton;
        @SerializedName("company_name")
        private String companyName;
        @SerializedName("company_name_business")
        private String companyNameBusiness;
        private String condition;
        @SerializedName("confirm_password")
        private String confirmPassword;
        @SerializedName("confirmation_title")
        private String confirmationTitle;
        @SerializedName("continue_shopping")
        private String continueShopping;
        @SerializedName("counter_text")
        private String counterText;
        @SerializedName("counter_text_day")
        private String counterTextDay;
        @SerializedName("counter_text_days")
        private String counterTextDays;
        @SerializedName("counter_text_hour")
        private String counterTextHour;
        @SerializedName("counter_text_hours")
        private String counterTextHours;

        /**
         * Writes every text as a plain string in one fixed sequence. A Parcel stores no field
         * names, so the reading side must read the strings back in exactly this order and count.
         * Inserting, removing or swapping one line shifts every later value into the wrong field,
         * with no error raised. A new field must be added here and on the reading side at the same
         * position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel.writeString accepts null, so texts missing from the startup JSON pass through
            // as null rather than failing the write.
            dest.writeString(accountDeletion);
            dest.writeString(accountDeletionDescription);
            dest.writeString(accountDeletionFailed);
            dest.writeString(actionDownload);
            dest.writeString(actionIgnore);
            dest.writeString(actionRemindLater);
            dest.writeString(actionUpdate);
            dest.writeString(add);
            dest.writeString(addAddress);
            dest.writeString(addAllToCart);
            dest.writeString(addNewAddress);
            dest.writeString(addReview);
            dest.writeString(addToCart);
            dest.writeString(addingReviewFailed);
            // This order is product page, cart, order page, matching the declarations. The three
            // JSON keys differ only in their suffix, so keep each field paired with its own key
            // when editing.
            dest.writeString(additionalCostsProductPage);
            dest.writeString(additionalCostsCart);
            dest.writeString(additionalCostsOrderPage);
            dest.writeString(address);
            dest.writeString(addressDeletion);
            dest.writeString(addressDeletionDescription);
            dest.writeString(addressRemove);
            dest.writeString(addresses);
            dest.writeString(addressesLoadFailed);
            dest.writeString(alertDialogCancel);
            dest.writeString(alertDialogClose);
            dest.writeString(alertDialogGoToWebsite);
            dest.writeString(alertDialogNo);
            dest.writeString(alertDialogOk);
            dest.writeString(alertDialogRetry);
            dest.writeString(alertDialogYes);
            dest.writeString(alsoSomethingForYou);
            dest.writeString(alsoViewed);
            dest.writeString(appAccessGuide);
            dest.writeString(authFailed);
            // Written as one string like every neighbour. Each entry costs one slot in the
            // sequence regardless of its content.
            dest.writeString(backorder);
            dest.writeString(billingAddress);
            dest.writeString(bottomBarChat);
            dest.writeString(bottomBarHome);
            dest.writeString(bottomBarMenu);
            dest.writeString(bottomBarProfile);
            dest.writeString(bottomBarSearch);
            dest.writeString(bottomBarShoppingCart);
            dest.writeString(bottomBarWishlist);
            dest.writeString(brandsMenu);
            dest.writeString(business);
            dest.writeString(cancel);
            dest.writeString(cartCheckoutDisabled);
            dest.writeString(cartExpressCheckoutButton);
            dest.writeString(cartExtraInformation);
            dest.writeString(cartStockDropdown);
            dest.writeString(cartStockValue);
            dest.writeString(cartWeWillOrderOne);
            dest.writeString(category);
            dest.writeString(categoryNotFound);
            dest.writeString(chamberOfCommerce);
            dest.writeString(changePassword);
            dest.writeString(changePasswordFailed);
            dest.writeString(checkout);
            dest.writeString(choose);
            dest.writeString(chooseCountry);
            dest.writeString(chooseGift);
            dest.writeString(city);
            dest.writeString(clickBackToExit);
            dest.writeString(codButton);
            dest.writeString(companyName);
            dest.writeString(companyNameBusiness);
            dest.writeString(condition);
            dest.writeString(confirmPassword);
            dest.writeString(confirmationTitle);
            dest.writeString(continueShopping);
            // The counter texts come in singular and plural pairs for day, hour, minute and
            // second, each written right after its base form. Keep each pair adjacent so the
            // reading side can mirror it one to one.
            dest.writeString(counterText);
            dest.writeString(counterTextDay);
            dest.writeString(counterTextDays);
            dest.writeString(counterTextHour);
            dest.writeString(counterTextHours);
            dest.writeString(counterTextMinute);
            dest.writeString(counterTextMinutes);
            dest.writeString(counterTextSecond);
            dest.writeString(counterTextSeconds);
            dest.writeString(country);
            dest.writeString(creatingOrderFailed);
            dest.writeString(creatingShareLink);
            dest.writeString(creatingShortLink);
            dest.writeString(customerReviews);
            dest.writeString(customerType);
            dest.writeString(date);
            dest.writeString(defaultAddress);
            dest.writeString(defaultAddressCheckbox);
            dest.writeString(defaultBillingAddressCheckbox);
            dest.writeString(defaultDeliveryAddressCheckbox);
            // The "missing" messages are not in alphabetical order here: the combined
            // delivery-and-billing text comes before the billing and delivery ones. Only the
            // position in this list counts, so copy it exactly when writing the read side.
            dest.writeString(defaultDeliveryBillingAddressesMissing);
            dest.writeString(defaultBillingAddressMissing);
            dest.writeString(defaultDeliveryAddressMissing);
            dest.writeString(deletingAddressFailed);
            dest.writeString(deliveryAddress);
            dest.writeString(deliveryBillingAddress);
            dest.writeString(deliveryBillingAddressesMissing);
            dest.writeString(deliveryHandling);
            dest.writeString(deliveryMethod);
            dest.writeString(description);
            dest.writeString(discount);
            dest.writeString(discountCode);
            dest.writeString(done);
            dest.writeString(edit);
            dest.writeString(editAddress);
            dest.writeString(editYourProfile);
            dest.writeString(emailAddress);
            dest.writeString(emptyOrders);
            dest.writeString(emptyPreviousPurchases);
            dest.writeString(emptyShoppingCart);
            dest.writeString(emptyWishlist);
            dest.writeString(enterPassword);
            dest.writeString(enterYourEmail);
            dest.writeString(enterYourPassword);
            dest.writeString(errorBillingAddressNotSelected);
            dest.writeString(errorCreatingShareLink);
            dest.writeString(errorCreatingShortLink);
            dest.writeString(errorDeliveryAddressNotSelected);
            dest.writeString(errorDeliveryMethodNotSelected);
            dest.writeString(errorEmailInvalid);
            dest.writeString(errorFdlDomainMissing);
            dest.writeString(errorFieldRequired);
            dest.writeString(errorGooglePlayServicesMissing);
            dest.writeString(errorLoadingDataText);
            dest.writeString(errorLoadingDataTitle);
            dest.writeString(errorLoadingPaymentMethods);
            dest.writeString(errorLoadingPaymentStatus);
            dest.writeString(errorLoadingShipmentStatus);
            dest.writeString(errorPasswordInvalid);
            dest.writeString(errorPasswordMatch);
            dest.writeString(errorPaymentMethodNotSelected);
            dest.writeString(errorUrlNotFound);
            // From here the sequence stops being strictly alphabetical, for example
            // exampleGmailCom before exVat and filterConfirm before the featured-product texts. Do
            // not re-sort these lines, because the read order must match the order as written, not
            // the names.
            dest.writeString(exampleGmailCom);
            dest.writeString(exVat);
            dest.writeString(favoritesTitle);
            dest.writeString(filterConfirm);
            // Seven numbered featured-product headings are written in ascending order. Adding an
            // eighth means appending it right after the seventh on both sides.
            dest.writeString(featuredProductsBelowHome1);
            dest.writeString(featuredProductsBelowHome2);
            dest.writeString(featuredProductsBelowHome3);
            dest.writeString(featuredProductsBelowHome4);
            dest.writeString(featuredProductsBelowHome5);
            dest.writeString(featuredProductsBelowHome6);
            dest.writeString(featuredProductsBelowHome7);
            dest.writeString(filtering);
            dest.writeString(filtersReset);
            dest.writeString(filtersTitle);
            dest.writeString(findProduct);
            dest.writeString(firstName);
            dest.writeString(forTheAttentionOf);
            // The formatting texts are grouped by screen (profile, picker, order, order history,
            // guest order), each with its own address variants. The order inside each group is
            // part of the parcel layout.
            dest.writeString(formattingProfileCustomer);
            dest.writeString(formattingProfileAddress);
            dest.writeString(formattingProfileAddressDefault);
            dest.writeString(formattingProfileAddressBilling);
            dest.writeString(formattingProfileAddressDelivery);
            dest.writeString(formattingPickerAddress);
            dest.writeString(formattingPickerAddressDefault);
            dest.writeString(formattingPickerAddressBilling);
            dest.writeString(formattingPickerAddressDelivery);
            dest.writeString(formattingOrderAddressBilling);
            dest.writeString(formattingOrderAddressDelivery);
            dest.writeString(formattingOrderHistoryAddressBilling);
            dest.writeString(formattingOrderHistoryAddressDelivery);
            dest.writeString(formattingGuestOrderAddressBilling);
            dest.writeString(formattingGuestOrderAddressDelivery);
            dest.writeString(forgotPassword);
            dest.writeString(freeShipping);
            dest.writeString(freeShippingFrom);
            dest.writeString(gender);
            // Male is written before female, which again is not alphabetical. The read side has to
            // follow this exact order.
            dest.writeString(genderMale);
            dest.writeString(genderFemale);
            dest.writeString(gift);
            dest.writeString(giftsTitle);
            dest.writeString(goToOrderHistory);
            dest.writeString(homeTopbarSubtitle);
            dest.writeString(homeTopbarTitle);
            dest.writeString(houseNumber);
            dest.writeString(houseNumberExt);
            dest.writeString(inStock);
            dest.writeString(incl);
            dest.writeString(information);
            dest.writeString(item);
            dest.writeString(itemFound);
            dest.writeString(items);
            dest.writeString(itemsFound);
            dest.writeString(lastName);
            dest.writeString(loadFilters);
            dest.writeString(logIn);
            dest.writeString(loginRequired);
            dest.writeString(loyaltyDescription);
            dest.writeString(loyaltyPoints);
            dest.writeString(loyaltyDiscountCheckbox);
            dest.writeString(loyaltyDiscountBenefits);
            dest.writeString(loyaltyGainPoints);
            dest.writeString(maxOrderAmount);
            dest.writeString(messages);
            dest.writeString(messagesPageButton);
            dest.writeString(middleNameOptional);
            dest.writeString(minOrderAmount);
            dest.writeString(minimumOrderAmount);
            dest.writeString(mobilePhoneNumber);
            dest.writeString(mobilePhoneNumberRequired);
            dest.writeString(more);
            dest.writeString(moreFrom);
            dest.writeString(myProfile);
            dest.writeString(name);
            dest.writeString(newCustomer);
            dest.writeString(newCustomerQ);
            dest.writeString(newPassword);
            dest.writeString(newsletters);
            dest.writeString(newslettersDescription);
            dest.writeString(notifyMe);
            dest.writeString(noBrowsersFound);
            dest.writeString(noGiftSelected);
            dest.writeString(noProductsFound);
            dest.writeString(noReviews);
            dest.writeString(noThanks);
            dest.writeString(notInStock);
            dest.writeString(notInStockButton);
            // only1ItemInStock and onlyItemsInStockFormatted form a singular and plural pair and
            // must stay adjacent in this order.
            dest.writeString(only1ItemInStock);
            dest.writeString(onlyItemsInStockFormatted);
            dest.writeString(onlyRegisteredUsers);
            dest.writeString(openWith);
            dest.writeString(orderAsAGuest);
            dest.writeString(orderCommentHeader);
            dest.writeString(orderCommentText);
            dest.writeString(orderDetails);
            dest.writeString(orderNumber);
            dest.writeString(orderPaymentStatusAwaiting);
            dest.writeString(orderPaymentStatusPaid);
            dest.writeString(orderQty);
            dest.writeString(orderShippingStatusAwaiting);
            dest.writeString(orderShippingStatusCancelled);
            dest.writeString(orderShippingStatusShipped);
            dest.writeString(orderTitle);
            dest.writeString(orderPageExtraInformation);
            dest.writeString(orders);
            dest.writeString(ordersLoadFailed);
            dest.writeString(overview);
            dest.writeString(overviewProductNotInStock);
            dest.writeString(password);
            dest.writeString(passwordInvalid);
            dest.writeString(pay);
            dest.writeString(payNow);
            dest.writeString(paymentFailed);
            dest.writeString(paymentMethod);
            dest.writeString(paymentStatus);
            dest.writeString(paymentTitle);
            dest.writeString(personal);
            dest.writeString(phoneNumberTextInField);
            dest.writeString(phoneNumber);
            dest.writeString(phoneNumberRequired);
            dest.writeString(pleaseRateItem);
            dest.writeString(pleaseSelect);
            dest.writeString(pleaseWait);
            dest.writeString(postcode);
            dest.writeString(previousPurchasesTitle);
            dest.writeString(price);
            dest.writeString(priceFrom);
            dest.writeString(priceInclVat);
            dest.writeString(proceedToPayment);
            dest.writeString(processingYourOrder);
            dest.writeString(productDescriptionTitle);
            dest.writeString(productExpressCheckoutButton);
            dest.writeString(productNotAvailable);
            dest.writeString(productStockDropdown);
            dest.writeString(productStockValue);
            dest.writeString(promptMoveCameraCloser);
            dest.writeString(promptPointAtABarcode);
            dest.writeString(promptSearching);
            dest.writeString(province);
            dest.writeString(provinceMissing);
            dest.writeString(quantity);
            dest.writeString(rateApp);
            dest.writeString(rateAppSubtitle);
            dest.writeString(rateUs);
            dest.writeString(rating);
            dest.writeString(readLess);
            dest.writeString(readMore);
            dest.writeString(receiveWhenInStock);
            dest.writeString(recentlyViewed);
            dest.writeString(refreshFilters);
            dest.writeString(register);
            dest.writeString(registrationFailed);
            dest.writeString(relatedProducts);
            dest.writeString(releaseNotificationBlockText);
            dest.writeString(releaseNotificationBlockTitle);
            dest.writeString(releaseNotificationWarningText);
            dest.writeString(releaseNotificationWarningTitle);
            dest.writeString(removingDiscountcodeFailed);
            dest.writeString(requestPassword);
            dest.writeString(resetPassword);
            dest.writeString(reviews);
            dest.writeString(reviewsLoadFailed);
            dest.writeString(savingAddressFailed);
            dest.writeString(search);
            dest.writeString(searchHint);
            dest.writeString(searchQ);
            dest.writeString(searchedFor);
            dest.writeString(searchResultsFor);
            dest.writeString(seeAlso);
            dest.writeString(selectAddress);
            dest.writeString(selectBillingAddress);
            dest.writeString(selectCountry);
            dest.writeString(selectDeliveryAddress);
            dest.writeString(selectLanguage);
            dest.writeString(selectProvince);
            dest.writeString(selectingDeliveryMethodFailed);
            dest.writeString(selectingPaymentMethodFailed);
            dest.writeString(sendResetDescription);
            dest.writeString(sendResetFailed);
            dest.writeString(sendReview);
            dest.writeString(settings);
            dest.writeString(shareWishlist);
            dest.writeString(shareWith);
            dest.writeString(shippingStatus);
            // The two shipping cost texts are written Be first, then Nl. Swapping them on only one
            // side would show each text in the other's place with no error.
            dest.writeString(shippingCostInfoBe);
            dest.writeString(shippingCostInfoNl);
            dest.writeString(shoppingCartTitle);
            dest.writeString(showAll);
            dest.writeString(signOut);
            dest.writeString(snackbarClose);
            dest.writeString(snackbarFailedAddingToCart);
            dest.writeString(snackbarFailedDelete);
            // The added-to-cart texts go singular, then plural, then the deleted text. Keep this
            // order identical on the reading side.
            dest.writeString(snackbarItemAddedToCart);
            dest.writeString(snackbarItemsAddedToCart);
            dest.writeString(snackbarItemDeleted);
            dest.writeString(snackbarNoConnection);
            dest.writeString(snackbarOpen);
            dest.writeString(snackbarRequestCannotBeProcessed);
            dest.writeString(snackbarRetry);
            dest.writeString(snackbarThankYouReview);
            dest.writeString(snackbarUndo);
            // The sort labels are written in this exact order, with reset and title last. Any new
            // sort option must be placed at the same position on both sides.
            dest.writeString(sortByMostviewed);
            dest.writeString(sortByNameAsc);
            dest.writeString(sortByNameDesc);
            dest.writeString(sortByNewest);
            dest.writeString(sortByItemsSold);
            dest.writeString(sortByPriceAsc);
            dest.writeString(sortByPriceDesc);
            dest.writeString(sortByRelevant);
            dest.writeString(sortByReset);
            dest.writeString(sortByTitle);
            dest.writeString(sorting);
            dest.writeString(specifications);
            dest.writeString(specifyDeliveryAddressForDiscount);
            dest.writeString(spendAnotherForGift);
            dest.writeString(spendMore);
            dest.writeString(startChat);
            dest.writeString(street);
            dest.writeString(submit);
            dest.writeString(subtotalExclVat);
            dest.writeString(subtotalExclVatCheckout);
            dest.writeString(termsConditionsAccentText);
            dest.writeString(termsConditionsFull);
            dest.writeString(theSameAsDeliveryAddress);
            dest.writeString(toCharge);
            dest.writeString(toolbarCloseButton);
            dest.writeString(toolbarNextButton);
            dest.writeString(toolbarSaveButton);
            dest.writeString(total);
            dest.writeString(totalExclVat);
            dest.writeString(totalInclVat);
            dest.writeString(totalInclVatCheckout);
            dest.writeString(unknownLink);
            dest.writeString(unknownLinkCancel);
            dest.writeString(unknownLinkContinue);
            dest.writeString(updatingAddressFailed);
            dest.writeString(updatingOrderFailed);
            dest.writeString(updatingPersonalDetails);
            dest.writeString(updatingPersonalDetailsFailed);
            dest.writeString(userprofileLoadFailed);
            dest.writeString(userprofileLoading);
            dest.writeString(validate);
            dest.writeString(validatingDiscountcodeFailed);
            dest.writeString(variantInStock);
            dest.writeString(variantNotInStock);
            dest.writeString(vat);
            dest.writeString(vatCart);
            // Incl is written before excl for the switch labels, followed by the switch's
            // description text.
            dest.writeString(vatSwitchIncl);
            dest.writeString(vatSwitchExcl);
            dest.writeString(vatSwitchText);
            dest.writeString(viewResults);
            dest.writeString(watchTv);
            dest.writeString(weWillOrderOne);
            dest.writeString(wishlistTitle);
            dest.writeString(writeAReview);
            // Last string in the sequence. Anything appended to the parcel after this point has to
            // be read back only after every translation has been read.
            dest.writeString(youAreGettingGift);
        }
        @SerializedName("counter_text_minute")                         private String counterTextMinute;
        @SerializedName("counter_text_minutes")                        private String counterTextMinutes;
        @SerializedName("counter_text_second")                         private String counterTextSecond;
        @SerializedName("counter_text_seconds")                        private String counterTextSeconds;
                                                                       private String country;
        @SerializedName("creating_order_failed")                       private String creatingOrderFailed;
        @SerializedName("creating_share_link")                         private String creatingShareLink;
        @SerializedName("creating_short_link")                         private String creatingShortLink;
        @SerializedName("customer_reviews")                            private String customerReviews;
        @SerializedName("customer_type")                               private String customerType;
                                                                       private String date;
        @SerializedName("default_address")                             private String defaultAddress;
        @SerializedName("default_address_checkbox")                    private String defaultAddressCheckbox;
        @SerializedName("default_billing_address_checkbox")            private String defaultBillingAddressCheckbox;
        @SerializedName("default_delivery_address_checkbox")           private String defaultDeliveryAddressCheckbox;
        /**
         * This key and delivery_billing_addresses_missing further down are distinct JSON names.
         * Gson rejects a class where two fields declare the same serialized name, so
         * near-duplicates like these must stay spelled apart.
         */
        @SerializedName("default_delivery_billing_addresses_missing")  private String defaultDeliveryBillingAddressesMissing;
        @SerializedName("default_billing_address_missing")             private String defaultBillingAddressMissing;
        @SerializedName("default_delivery_address_missing")            private String defaultDeliveryAddressMissing;
        @SerializedName("deleting_address_failed")                     private String deletingAddressFailed;
        @SerializedName("delivery_address")                            private String deliveryAddress;
        @SerializedName("delivery_billing_address")                    private String deliveryBillingAddress;
        @SerializedName("delivery_billing_addresses_missing")          private String deliveryBillingAddressesMissing;
        @SerializedName("delivery_handling")                           private String deliveryHandling;
        @SerializedName("delivery_method")                             private String deliveryMethod;
                                                                       private String description;
                                                                       private String discount;
        @SerializedName("discount_code")                               private String discountCode;
                                                                       private String done;
                                                                       private String edit;
        @SerializedName("edit_address")                                private String editAddress;
        @SerializedName("edit_your_profile")                           private String editYourProfile;
        @SerializedName("email_address")                               private String emailAddress;
        @SerializedName("empty_orders")                                private String emptyOrders;
        @SerializedName("empty_previous_purchases")                    private String emptyPreviousPurchases;
        @SerializedName("empty_shopping_cart")                         private String emptyShoppingCart;
        @SerializedName("empty_wishlist")                              private String emptyWishlist;
        @SerializedName("enter_password")                              private String enterPassword;
        @SerializedName("enter_your_email")                            private String enterYourEmail;
        @SerializedName("enter_your_password")                         private String enterYourPassword;
        @SerializedName("error_billing_address_not_selected")          private String errorBillingAddressNotSelected;
        @SerializedName("error_creating_share_link")                   private String errorCreatingShareLink;
        @SerializedName("error_creating_short_link")                   private String errorCreatingShortLink;
        @SerializedName("error_delivery_address_not_selected")         private String errorDeliveryAddressNotSelected;
        @SerializedName("error_delivery_method_not_selected")          private String errorDeliveryMethodNotSelected;
        @SerializedName("error_email_invalid")                         private String errorEmailInvalid;
        @SerializedName("error_fdl_domain_missing")                    private String errorFdlDomainMissing;
        @SerializedName("error_field_required")                        private String errorFieldRequired;
        @SerializedName("error_google_play_services_missing")          private String errorGooglePlayServicesMissing;
        @SerializedName("error_loading_data_text")                     private String errorLoadingDataText;
        @SerializedName("error_loading_data_title")                    private String errorLoadingDataTitle;
        @SerializedName("error_loading_payment_methods")               private String errorLoadingPaymentMethods;
        @SerializedName("error_loading_payment_status")                private String errorLoadingPaymentStatus;
        @SerializedName("error_loading_shipment_status")               private String errorLoadingShipmentStatus;
        @SerializedName("error_password_invalid")                      private String errorPasswordInvalid;
        @SerializedName("error_password_match")                        private String errorPasswordMatch;
        @SerializedName("error_payment_method_not_selected")           private String errorPaymentMethodNotSelected;
        @SerializedName("error_url_not_found")                         private String errorUrlNotFound;
        /**
         * The Java name only mirrors the key; the content is whatever text the server sends.
         */
        @SerializedName("example_gmail_com")                           private String exampleGmailCom;
        @SerializedName("ex_vat")                                      private String exVat;
        @SerializedName("favorites_title")                             private String favoritesTitle;
        @SerializedName("filter_confirm")                              private String filterConfirm;
        /**
         * These seven keys are numbered and independent. Adding an eighth slot needs a new field
         * and a matching server key, because no list or index ties them together.
         */
        @SerializedName("featured_products_below_home_1")              private String featuredProductsBelowHome1;
        @SerializedName("featured_products_below_home_2")              private String featuredProductsBelowHome2;
        @SerializedName("featured_products_below_home_3")              private String featuredProductsBelowHome3;
        @SerializedName("featured_products_below_home_4")              private String featuredProductsBelowHome4;
        @SerializedName("featured_products_below_home_5")              private String featuredProductsBelowHome5;
        @SerializedName("featured_products_below_home_6")              private String featuredProductsBelowHome6;
        @SerializedName("featured_products_below_home_7")              private String featuredProductsBelowHome7;
                                                                       private String filtering;
        @SerializedName("filters_reset")                               private String filtersReset;
        @SerializedName("filters_title")                               private String filtersTitle;
        @SerializedName("find_product")                                private String findProduct;
        @SerializedName("first_name")                                  private String firstName;
        @SerializedName("for_the_attention_of")                        private String forTheAttentionOf;
        /**
         * Each formatting_* key is a separate server string for one screen and address kind.
         * Profile, picker, order, order history and guest order each have their own, so changing
         * one screen's text does not affect the others.
         */
        @SerializedName("formatting_profile_customer")                 private String formattingProfileCustomer;
        @SerializedName("formatting_profile_address")                  private String formattingProfileAddress;
        @SerializedName("formatting_profile_address_default")          private String formattingProfileAddressDefault;
        @SerializedName("formatting_profile_address_billing")          private String formattingProfileAddressBilling;
        @SerializedName("formatting_profile_address_delivery")         private String formattingProfileAddressDelivery;
        @SerializedName("formatting_picker_address")                   private String formattingPickerAddress;
        @SerializedName("formatting_picker_address_default")           private String formattingPickerAddressDefault;
        @SerializedName("formatting_picker_address_billing")           private String formattingPickerAddressBilling;
        @SerializedName("formatting_picker_address_delivery")          private String formattingPickerAddressDelivery;
        @SerializedName("formatting_order_address_billing")            private String formattingOrderAddressBilling;
        @SerializedName("formatting_order_address_delivery")           private String formattingOrderAddressDelivery;
        @SerializedName("formatting_order_history_address_billing")    private String formattingOrderHistoryAddressBilling;
        @SerializedName("formatting_order_history_address_delivery")   private String formattingOrderHistoryAddressDelivery;
        @SerializedName("formatting_guest_order_address_billing")      private String formattingGuestOrderAddressBilling;
        @SerializedName("formatting_guest_order_address_delivery")     private String formattingGuestOrderAddressDelivery;
        @SerializedName("forgot_password")                             private String forgotPassword;
        @SerializedName("free_shipping")                               private String freeShipping;
        @SerializedName("free_shipping_from")                          private String freeShippingFrom;
                                                                       private String gender;
        @SerializedName("gender_male")                                 private String genderMale;
        @SerializedName("gender_female")                               private String genderFemale;
                                                                       private String gift;
        @SerializedName("gifts_title")                                 private String giftsTitle;
        /**
         * The JSON key has no underscore between "order" and "history", while the Java name is
         * camel-cased. Keep the annotation as written, or the value stops binding.
         */
        @SerializedName("go_to_orderhistory")                          private String goToOrderHistory;
        @SerializedName("home_topbar_subtitle")                        private String homeTopbarSubtitle;
        @SerializedName("home_topbar_title")                           private String homeTopbarTitle;
        @SerializedName("house_number")                                private String houseNumber;
        @SerializedName("house_number_ext")                            private String houseNumberExt;
        @SerializedName("in_stock")                                    private String inStock;
                                                                       private String incl;
                                                                       private String information;
                                                                       private String item;
        @SerializedName("item_found")                                  private String itemFound;
                                                                       private String items;
        @SerializedName("items_found")                                 private String itemsFound;
        @SerializedName("last_name")                                   private String lastName;
        @SerializedName("load_filters")                                private String loadFilters;
        @SerializedName("log_in")                                      private String logIn;
        @SerializedName("productdescription_title")                    private String productDescriptionTitle;
        @SerializedName("product_express_checkout_button")             private String productExpressCheckoutButton;
        @SerializedName("product_not_available")                       private String productNotAvailable;
        @SerializedName("product_stock_dropdown")                      private String productStockDropdown;
        @SerializedName("product_stock_value")                         private String productStockValue;
        @SerializedName("prompt_move_camera_closer")                   private String promptMoveCameraCloser;
        @SerializedName("prompt_point_at_a_barcode")                   private String promptPointAtABarcode;
        @SerializedName("prompt_searching")                            private String promptSearching;
        @SerializedName("province_missing")                            private String provinceMissing;
        @SerializedName("rate_app")                                    private String rateApp;
        @SerializedName("rate_app_subtitle")                           private String rateAppSubtitle;
        @SerializedName("rate_us")                                     private String rateUs;
                                                                       private String rating;
        @SerializedName("read_less")                                   private String readLess;
        @SerializedName("read_more")                                   private String readMore;
        @SerializedName("receive_when_in_stock")                       private String receiveWhenInStock;
        @SerializedName("recently_viewed")                             private String recentlyViewed;
        @SerializedName("refresh_filters")                             private String refreshFilters;
                                                                       private String register;
        @SerializedName("registration_failed")                         private String registrationFailed;
        @SerializedName("related_products")                            private String relatedProducts;
        @SerializedName("release_notification_block_text")             private String releaseNotificationBlockText;
        @SerializedName("release_notification_block_title")            private String releaseNotificationBlockTitle;
        @SerializedName("release_notification_warning_text")           private String releaseNotificationWarningText;
        @SerializedName("release_notification_warning_title")          private String releaseNotificationWarningTitle;
        @SerializedName("removing_discountcode_failed")                private String removingDiscountcodeFailed;
        @SerializedName("request_password")                            private String requestPassword;
        @SerializedName("reset_password")                              private String resetPassword;
                                                                       private String reviews;
        @SerializedName("reviews_load_failed")                         private String reviewsLoadFailed;
        @SerializedName("saving_address_failed")                       private String savingAddressFailed;
                                                                       private String search;
        @SerializedName("search_hint")                                 private String searchHint;
        @SerializedName("search_q")                                    private String searchQ;
        @SerializedName("searched_for")                                private String searchedFor;
        @SerializedName("search_results_for")                          private String searchResultsFor;
        @SerializedName("see_also")                                    private String seeAlso;
        @SerializedName("select_address")                              private String selectAddress;
        @SerializedName("select_billing_address")                      private String selectBillingAddress;
        @SerializedName("select_country")                              private String selectCountry;
        @SerializedName("select_delivery_address")                     private String selectDeliveryAddress;
        @SerializedName("select_language")                             private String selectLanguage;
        @SerializedName("select_province")                             private String selectProvince;
        @SerializedName("selecting_delivery_method_failed")            private String selectingDeliveryMethodFailed;
        @SerializedName("selecting_payment_method_failed")             private String selectingPaymentMethodFailed;
        @SerializedName("send_reset_description")                      private String sendResetDescription;
        @SerializedName("send_reset_failed")                           private String sendResetFailed;
        @SerializedName("send_review")                                 private String sendReview;
                                                                       private String settings;
        @SerializedName("share_wishlist")                              private String shareWishlist;
        @SerializedName("share_with")                                  private String shareWith;
        /**
         * The JSON key is shippingstatus_status, but the field name drops the repeated word.
         * Renaming the field is safe; changing the key is not.
         */
        @SerializedName("shippingstatus_status")                       private String shippingStatus;
        /**
         * There is one key per country suffix. Supporting another country means adding another
         * field with its own key, since nothing here builds the name from a country code.
         */
        @SerializedName("shipping_cost_info_be")                       private String shippingCostInfoBe;
        @SerializedName("shipping_cost_info_nl")                       private String shippingCostInfoNl;
        @SerializedName("shopping_cart_title")                         private String shoppingCartTitle;
        @SerializedName("show_all")                                    private String showAll;
        @SerializedName("sign_out")                                    private String signOut;
        @SerializedName("snackbar_close")                              private String snackbarClose;
        @SerializedName("snackbar_failed_adding_to_cart")              private String snackbarFailedAddingToCart;
        @SerializedName("snackbar_failed_delete")                      private String snackbarFailedDelete;
        @SerializedName("snackbar_item_added_to_cart")                 private String snackbarItemAddedToCart;
        @SerializedName("snackbar_items_added_to_cart")                private String snackbarItemsAddedToCart;
        @SerializedName("snackbar_item_deleted")                       private String snackbarItemDeleted;
        @SerializedName("snackbar_no_connection")                      private String snackbarNoConnection;
        @SerializedName("snackbar_open")                               private String snackbarOpen;
        @SerializedName("snackbar_request_cannot_be_processed")        private String snackbarRequestCannotBeProcessed;
        @SerializedName("snackbar_retry")                              private String snackbarRetry;
        @SerializedName("snackbar_thank_you_review")                   private String snackbarThankYouReview;
        @SerializedName("snackbar_undo")                               private String snackbarUndo;
        /**
         * The sort labels map one-to-one onto server keys. Several keys (mostviewed, itemssold)
         * are run together without underscores, and the annotations keep them exactly as sent.
         */
        @SerializedName("sort_by_mostviewed")                          private String sortByMostviewed;
        @SerializedName("sort_by_name_asc")                            private String sortByNameAsc;
        @SerializedName("sort_by_name_desc")                           private String sortByNameDesc;
        @SerializedName("sort_by_newest")                              private String sortByNewest;
        @SerializedName("sort_by_itemssold")                           private String sortByItemsSold;
        @SerializedName("sort_by_price_asc")                           private String sortByPriceAsc;
        @SerializedName("sort_by_price_desc")                          private String sortByPriceDesc;
        @SerializedName("sort_by_relevant")                            private String sortByRelevant;
        @SerializedName("sort_by_reset")                               private String sortByReset;
        @SerializedName("sort_by_title")                               private String sortByTitle;
                                                                       private String sorting;
                                                                       private String specifications;
        @SerializedName("specify_delivery_address_for_discount")       private String specifyDeliveryAddressForDiscount;
        @SerializedName("spend_another_for_gift")                      private String spendAnotherForGift;
        @SerializedName("spend_more")                                  private String spendMore;
        @SerializedName("start_chat")                                  private String startChat;
                                                                       private String street;
                                                                       private String submit;
        @SerializedName("subtotal_excl_vat")                           private String subtotalExclVat;
        @SerializedName("subtotal_excl_vat_checkout")                  private String subtotalExclVatCheckout;
        @SerializedName("terms_conditions_accent_text")                private String termsConditionsAccentText;
        /**
         * The last field has no special role. Gson ignores field order, so new keys can go
         * anywhere in the class, but each one changes the computed serialization identity.
         */
        @SerializedName("terms_conditions_full")                       private String termsConditionsFull;
        /**
         * Field order has no effect on parsing. Gson matches by key, so entries can be moved or
         * sorted without changing behaviour.
         */
        @SerializedName("the_same_as_delivery_address")
        private String theSameAsDeliveryAddress;
        @SerializedName("to_charge")
        private String toCharge;
        @SerializedName("toolbar_close_button")
        private String toolbarCloseButton;
        @SerializedName("toolbar_next_button")
        private String toolbarNextButton;
        @SerializedName("toolbar_save_button")
        private String toolbarSaveButton;
        private String total;
        @SerializedName("total_excl_vat")
        private String totalExclVat;
        @SerializedName("total_incl_vat")
        private String totalInclVat;
        @SerializedName("total_incl_vat_checkout")
        private String totalInclVatCheckout;
        @SerializedName("unknown_link")
        private String unknownLink;
        @SerializedName("unknown_link_cancel")
        private String unknownLinkCancel;
        @SerializedName("unknown_link_continue")
        private String unknownLinkContinue;
        @SerializedName("updating_address_failed")
        private String updatingAddressFailed;
        @SerializedName("updating_order_failed")
        private String updatingOrderFailed;
        @SerializedName("updating_personal_details")
        private String updatingPersonalDetails;
        @SerializedName("updating_personal_details_failed")
        private String updatingPersonalDetailsFailed;
        /**
         * The field keeps the key's spelling "userprofile" as one word, so the getter is
         * getUserprofileLoadFailed rather than getUserProfileLoadFailed.
         */
        @SerializedName("userprofile_load_failed")
        private String userprofileLoadFailed;
        @SerializedName("userprofile_loading")
        private String userprofileLoading;
        private String validate;
        /**
         * The key uses "discountcode" as one word; the field mirrors it as Discountcode.
         */
        @SerializedName("validating_discountcode_failed")
        private String validatingDiscountcodeFailed;
        @SerializedName("variant_in_stock")
        private String variantInStock;
        @SerializedName("variant_not_in_stock")
        private String variantNotInStock;
        private String vat;
        @SerializedName("vat_cart")
        private String vatCart;
        @SerializedName("vat_switch_incl")
        private String vatSwitchIncl;
        @SerializedName("vat_switch_excl")
        private String vatSwitchExcl;
        @SerializedName("vat_switch_text")
        private String vatSwitchText;
        @SerializedName("view_results")
        private String viewResults;
        @SerializedName("watch_tv")
        private String watchTv;
        @SerializedName("we_will_order_one")
        private String weWillOrderOne;
        @SerializedName("wishlist_title")
        private String wishlistTitle;
        @SerializedName("write_a_review")
        private String writeAReview;
        @SerializedName("you_are_getting_gift")
        private String youAreGettingGift;


        /**
         * Gson uses this no-argument constructor and then sets fields by reflection. Right after
         * construction every translation is null. Any key the server leaves out, or sends as JSON
         * null, stays null after parsing.
         */
        public Translations() {
        }

        @Nullable
        public String getAccountDeletion() {
            return accountDeletion;
        }

        @Nullable
        public String getAccountDeletionDescription() {
            return accountDeletionDescription;
        }

        @Nullable
        public String getAccountDeletionFailed() {
            return accountDeletionFailed;
        }

        @Nullable
        public String getActionDownload() {
            return actionDownload;
        }

        @Nullable
        public String getActionIgnore() {
            return actionIgnore;
        }

        @Nullable
        public String getActionRemindLater() {
            return actionRemindLater;
        }

        @Nullable
        public String getActionUpdate() {
            return actionUpdate;
        }

        @Nullable
        public String getAdd() {
            return add;
        }

        @Nullable
        public String getAddAddress() {
            return addAddress;
        }

        @Nullable
        public String getAddAllToCart() {
            return addAllToCart;
        }

        @Nullable
        public String getAddNewAddress() {
            return addNewAddress;
        }

        @Nullable
        public String getAddReview() {
            return addReview;
        }

        @Nullable
        public String getAddToCart() {
            return addToCart;
        }

        @Nullable
        public String getAddingReviewFailed() {
            return addingReviewFailed;
        }

        /**
         * The getters for the three additional-cost strings appear in a different order from their
         * fields. Each one still returns only its own field.
         */
        @Nullable
        public String getAdditionalCostsCart() {
            return additionalCostsCart;
        }

        @Nullable
        public String getAdditionalCostsOrderPage() {
            return additionalCostsOrderPage;
        }

        @Nullable
        public String getAdditionalCostsProductPage() {
            return additionalCostsProductPage;
        }

        @Nullable
        public String getAddress() {
            return address;
        }

        @Nullable
        public String getAddressDeletion() {
            return addressDeletion;
        }

        @Nullable
        public String getAddressDeletionDescription() {
            return addressDeletionDescription;
        }

        @Nullable
        public String getAddressRemove() {
            return addressRemove;
        }

        @Nullable
        public String getAddresses() {
            return addresses;
        }

        @Nullable
        public String getAddressesLoadFailed() {
            return addressesLoadFailed;
        }

        @Nullable
        public String getAlertDialogCancel() {
            return alertDialogCancel;
        }

        @Nullable
        public String getAlertDialogClose() {
            return alertDialogClose;
        }

        @Nullable
        public String getAlertDialogGoToWebsite() {
            return alertDialogGoToWebsite;
        }

        @Nullable
        public String getAlertDialogNo() {
            return alertDialogNo;
        }

        @Nullable
        public String getAlertDialogOk() {
            return alertDialogOk;
        }

        @Nullable
        public String getAlertDialogRetry() {
            return alertDialogRetry;
        }

        @Nullable
        public String getAlertDialogYes() {
            return alertDialogYes;
        }

        @Nullable
        public String getAlsoSomethingForYou() {
            return alsoSomethingForYou;
        }

        @Nullable
        public String getAlsoViewed() {
            return alsoViewed;
        }

        @Nullable
        public String getAppAccessGuide() {
            return appAccessGuide;
        }

        @Nullable
        public String getAuthFailed() {
            return authFailed;
        }

        @Nullable
        public String getBackorder() {
            return backorder;
        }

        @Nullable
        public String getBillingAddress() {
            return billingAddress;
        }

        @Nullable
        public String getBottomBarChat() {
            return bottomBarChat;
        }

        @Nullable
        public String getBottomBarHome() {
            return bottomBarHome;
        }

        @Nullable
        public String getBottomBarMenu() {
            return bottomBarMenu;
        }

        @Nullable
        public String getBottomBarProfile() {
            return bottomBarProfile;
        }

        @Nullable
        public String getBottomBarSearch() {
            return bottomBarSearch;
        }

        @Nullable
        public String getBottomBarShoppingCart() {
            return bottomBarShoppingCart;
        }

        @Nullable
        public String getBottomBarWishlist() {
            return bottomBarWishlist;
        }

        @Nullable
        public String getBrandsMenu() {
            return brandsMenu;
        }

        @Nullable
        public String getBusiness() {
            return business;
        }

        @Nullable
        public String getCancel() {
            return cancel;
        }

        @Nullable
        public String getCartCheckoutDisabled() {
            return cartCheckoutDisabled;
        }

        @Nullable
        public String getCartExpressCheckoutButton() {
            return cartExpressCheckoutButton;
        }

        @Nullable
        public String getCartExtraInformation() {
            return cartExtraInformation;
        }

        @Nullable
        public String getCartStockDropdown() {
            return cartStockDropdown;
        }

        @Nullable
        public String getCartStockValue() {
            return cartStockValue;
        }

        @Nullable
        public String getCartWeWillOrderOne() {
            return cartWeWillOrderOne;
        }

        @Nullable
        public String getCategory() {
            return category;
        }

        @Nullable
        public String getCategoryNotFound() {
            return categoryNotFound;
        }

        @Nullable
        public String getChamberOfCommerce() {
            return chamberOfCommerce;
        }

        @Nullable
        public String getChangePassword() {
            return changePassword;
        }

        @Nullable
        public String getChangePasswordFailed() {
            return changePasswordFailed;
        }

        @Nullable
        public String getCheckout() {
            return checkout;
        }

        @Nullable
        public String getChoose() {
            return choose;
        }

        @Nullable
        public String getChooseCountry() {
            return chooseCountry;
        }

        @Nullable
        public String getChooseGift() {
            return chooseGift;
        }

        @Nullable
        public String getCity() {
            return city;
        }

        @Nullable
        public String getClickBackToExit() {
            return clickBackToExit;
        }

        @Nullable
        public String getCodButton() {
            return codButton;
        }

        @Nullable
        public String getCompanyName() {
            return companyName;
        }

        @Nullable
        public String getCompanyNameBusiness() {
            return companyNameBusiness;
        }

        @Nullable
        public String getCondition() {
            return condition;
        }

        @Nullable
        public String getConfirmPassword() {
            return confirmPassword;
        }

        @Nullable
        public String getConfirmationTitle() {
            return confirmationTitle;
        }

        @Nullable
        public String getContinueShopping() {
            return continueShopping;
        }

        /**
         * Each counter text exists as several separate keys: a base text plus singular and plural
         * forms per unit, such as "counter_text_day" and "counter_text_days". These are
         * independent strings, so any one of them can be null while the others are set.
         */
        @Nullable
        public String getCounterText() {
            return counterText;
        }

        @Nullable
        public String getCounterTextDay() {
            return counterTextDay;
        }

        @Nullable
        public String getCounterTextDays() {
            return counterTextDays;
        }

        @Nullable
        public String getCounterTextHour() {
            return counterTextHour;
        }

        @Nullable
        public String getCounterTextHours() {
            return counterTextHours;
        }

        @Nullable
        public String getCounterTextMinute() {
            return counterTextMinute;
        }

        @Nullable
        public String getCounterTextMinutes() {
            return counterTextMinutes;
        }

        @Nullable
        public String getCounterTextSecond() {
            return counterTextSecond;
        }

        @Nullable
        public String getCounterTextSeconds() {
            return counterTextSeconds;
        }

        @Nullable
        public String getCountry() {
            return country;
        }

        @Nullable
        public String getCreatingOrderFailed() {
            return creatingOrderFailed;
        }

        @Nullable
        public String getCreatingShareLink() {
            return creatingShareLink;
        }

        @Nullable
        public String getCreatingShortLink() {
            return creatingShortLink;
        }

        @Nullable
        public String getCustomerReviews() {
            return customerReviews;
        }

        @Nullable
        public String getCustomerType() {
            return customerType;
        }

        @Nullable
        public String getDate() {
            return date;
        }

        @Nullable
        public String getDefaultAddress() {
            return defaultAddress;
        }

        @Nullable
        public String getDefaultAddressCheckbox() {
            return defaultAddressCheckbox;
        }

        @Nullable
        public String getDefaultBillingAddressCheckbox() {
            return defaultBillingAddressCheckbox;
        }

        @Nullable
        public String getDefaultBillingAddressMissing() {
            return defaultBillingAddressMissing;
        }

        @Nullable
        public String getDefaultDeliveryAddressCheckbox() {
            return defaultDeliveryAddressCheckbox;
        }

        @Nullable
        public String getDefaultDeliveryAddressMissing() {
            return defaultDeliveryAddressMissing;
        }

        @Nullable
        public String getDefaultDeliveryBillingAddressesMissing() {
            return defaultDeliveryBillingAddressesMissing;
        }

        @Nullable
        public String getDeletingAddressFailed() {
            return deletingAddressFailed;
        }

        @Nullable
        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        @Nullable
        public String getDeliveryBillingAddress() {
            return deliveryBillingAddress;
        }

        @Nullable
        public String getDeliveryBillingAddressesMissing() {
            return deliveryBillingAddressesMissing;
        }

        @Nullable
        public String getDeliveryHandling() {
            return deliveryHandling;
        }

        @Nullable
        public String getDeliveryMethod() {
            return deliveryMethod;
        }

        @Nullable
        public String getDescription() {
            return description;
        }

        @Nullable
        public String getDiscount() {
            return discount;
        }

        @Nullable
        public String getDiscountCode() {
            return discountCode;
        }

        @Nullable
        public String getDone() {
            return done;
        }

        @Nullable
        public String getEdit() {
            return edit;
        }

        @Nullable
        public String getEditAddress() {
            return editAddress;
        }

        @Nullable
        public String getEditYourProfile() {
            return editYourProfile;
        }

        @Nullable
        public String getEmailAddress() {
            return emailAddress;
        }

        @Nullable
        public String getEmptyOrders() {
            return emptyOrders;
        }

        @Nullable
        public String getEmptyPreviousPurchases() {
            return emptyPreviousPurchases;
        }

        @Nullable
        public String getEmptyShoppingCart() {
            return emptyShoppingCart;
        }

        @Nullable
        public String getEmptyWishlist() {
            return emptyWishlist;
        }

        @Nullable
        public String getEnterPassword() {
            return enterPassword;
        }

        @Nullable
        public String getEnterYourEmail() {
            return enterYourEmail;
        }

        @Nullable
        public String getEnterYourPassword() {
            return enterYourPassword;
        }

        @Nullable
        public String getErrorBillingAddressNotSelected() {
            return errorBillingAddressNotSelected;
        }

        @Nullable
        public String getErrorCreatingShareLink() {
            return errorCreatingShareLink;
        }

        @Nullable
        public String getErrorCreatingShortLink() {
            return errorCreatingShortLink;
        }

        @Nullable
        public String getErrorDeliveryAddressNotSelected() {
            return errorDeliveryAddressNotSelected;
        }

        @Nullable
        public String getErrorDeliveryMethodNotSelected() {
            return errorDeliveryMethodNotSelected;
        }

        @Nullable
        public String getErrorEmailInvalid() {
            return errorEmailInvalid;
        }

        @Nullable
        public String getErrorFdlDomainMissing() {
            return errorFdlDomainMissing;
        }

        @Nullable
        public String getErrorFieldRequired() {
            return errorFieldRequired;
        }

        @Nullable
        public String getErrorGooglePlayServicesMissing() {
            return errorGooglePlayServicesMissing;
        }

        @Nullable
        public String getErrorLoadingDataText() {
            return errorLoadingDataText;
        }

        @Nullable
        public String getErrorLoadingDataTitle() {
            return errorLoadingDataTitle;
        }

        @Nullable
        public String getErrorLoadingPaymentMethods() {
            return errorLoadingPaymentMethods;
        }

        @Nullable
        public String getErrorLoadingPaymentStatus() {
            return errorLoadingPaymentStatus;
        }

        @Nullable
        public String getErrorLoadingShipmentStatus() {
            return errorLoadingShipmentStatus;
        }

        @Nullable
        public String getErrorPasswordInvalid() {
            return errorPasswordInvalid;
        }

        @Nullable
        public String getErrorPasswordMatch() {
            return errorPasswordMatch;
        }

        @Nullable
        public String getErrorPaymentMethodNotSelected() {
            return errorPaymentMethodNotSelected;
        }

        @Nullable
        public String getErrorUrlNotFound() {
            return errorUrlNotFound;
        }

        @Nullable
        public String getExVat() {
            return exVat;
        }

        @Nullable
        public String getExampleGmailCom() {
            return exampleGmailCom;
        }

        @Nullable
        public String getFavoritesTitle() {
            return favoritesTitle;
        }

        /**
         * The featured-products titles are seven separate keys numbered 1 to 7, each with its own
         * getter. There is no list or index lookup, so adding an eighth means adding a new field
         * and getter.
         */
        @Nullable
        public String getFeaturedProductsBelowHome1() {
            return featuredProductsBelowHome1;
        }

        @Nullable
        public String getFeaturedProductsBelowHome2() {
            return featuredProductsBelowHome2;
        }

        @Nullable
        public String getFeaturedProductsBelowHome3() {
            return featuredProductsBelowHome3;
        }

        @Nullable
        public String getFeaturedProductsBelowHome4() {
            return featuredProductsBelowHome4;
        }

        @Nullable
        public String getFeaturedProductsBelowHome5() {
            return featuredProductsBelowHome5;
        }

        @Nullable
        public String getFeaturedProductsBelowHome6() {
            return featuredProductsBelowHome6;
        }

        @Nullable
        public String getFeaturedProductsBelowHome7() {
            return featuredProductsBelowHome7;
        }

        @Nullable
        public String getFilterConfirm() {
            return filterConfirm;
        }

        @Nullable
        public String getFiltering() {
            return filtering;
        }

        @Nullable
        public String getFiltersReset() {
            return filtersReset;
        }

        @Nullable
        public String getFiltersTitle() {
            return filtersTitle;
        }

        @Nullable
        public String getFindProduct() {
            return findProduct;
        }

        @Nullable
        public String getFirstName() {
            return firstName;
        }

        @Nullable
        public String getForTheAttentionOf() {
            return forTheAttentionOf;
        }

        @Nullable
        public String getForgotPassword() {
            return forgotPassword;
        }

        /**
         * The formatting* strings are separate keys per screen and address kind: guest order,
         * order, order history, picker and profile, each in billing, delivery or default variants.
         * Each getter returns only its own key's value, never another variant's.
         */
        @Nullable
        public String getFormattingGuestOrderAddressBilling() {
            return formattingGuestOrderAddressBilling;
        }

        @Nullable
        public String getFormattingGuestOrderAddressDelivery() {
            return formattingGuestOrderAddressDelivery;
        }

        @Nullable
        public String getFormattingOrderAddressBilling() {
            return formattingOrderAddressBilling;
        }

        @Nullable
        public String getFormattingOrderAddressDelivery() {
            return formattingOrderAddressDelivery;
        }

        @Nullable
        public String getFormattingOrderHistoryAddressBilling() {
            return formattingOrderHistoryAddressBilling;
        }

        @Nullable
        public String getFormattingOrderHistoryAddressDelivery() {
            return formattingOrderHistoryAddressDelivery;
        }

        @Nullable
        public String getFormattingPickerAddress() {
            return formattingPickerAddress;
        }

        @Nullable
        public String getFormattingPickerAddressBilling() {
            return formattingPickerAddressBilling;
        }

        @Nullable
        public String getFormattingPickerAddressDefault() {
            return formattingPickerAddressDefault;
        }

        @Nullable
        public String getFormattingPickerAddressDelivery() {
            return formattingPickerAddressDelivery;
        }

        @Nullable
        public String getFormattingProfileAddress() {
            return formattingProfileAddress;
        }

        @Nullable
        public String getFormattingProfileAddressBilling() {
            return formattingProfileAddressBilling;
        }

        @Nullable
        public String getFormattingProfileAddressDefault() {
            return formattingProfileAddressDefault;
        }

        @Nullable
        public String getFormattingProfileAddressDelivery() {
            return formattingProfileAddressDelivery;
        }

        @Nullable
        public String getFormattingProfileCustomer() {
            return formattingProfileCustomer;
        }

        @Nullable
        public String getFreeShipping() {
            return freeShipping;
        }

        @Nullable
        public String getFreeShippingFrom() {
            return freeShippingFrom;
        }

        @Nullable
        public String getGender() {
            return gender;
        }

        @Nullable
        public String getGenderFemale() {
            return genderFemale;
        }

        @Nullable
        public String getGenderMale() {
            return genderMale;
        }

        @Nullable
        public String getGift() {
            return gift;
        }

        @Nullable
        public String getGiftsTitle() {
            return giftsTitle;
        }

        @Nullable
        public String getGoToOrderHistory() {
            return goToOrderHistory;
        }

        @Nullable
        public String getHomeTopbarSubtitle() {
            return homeTopbarSubtitle;
        }

        @Nullable
        public String getHomeTopbarTitle() {
            return homeTopbarTitle;
        }

        @Nullable
        public String getHouseNumber() {
            return houseNumber;
        }

        /**
         * Two separate keys back houseNumber and houseNumberExt. Either can be null on its own.
         */
        @Nullable
        public String getHouseNumberExt() {
            return houseNumberExt;
        }

        @Nullable
        public String getInStock() {
            return inStock;
        }

        /**
         * This getter returns only the value of incl. It does not share storage with totalInclVat
         * or vatSwitchIncl, which come from their own keys.
         */
        @Nullable
        public String getIncl() {
            return incl;
        }

        @Nullable
        public String getInformation() {
            return information;
        }

        @Nullable
        public String getItem() {
            return item;
        }

        @Nullable
        public String getItemFound() {
            return itemFound;
        }

        @Nullable
        public String getItems() {
            return items;
        }

        @Nullable
        public String getItemsFound() {
            return itemsFound;
        }

        @Nullable
        public String getLastName() {
            return lastName;
        }

        @Nullable
        public String getLoadFilters() {
            return loadFilters;
        }

        @Nullable
        public String getLogIn() {
            return logIn;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds the texts from a Parcel by reading one string per field in a fixed sequence. A
         * Parcel stores values by position, not by name, so this order must match the order the
         * strings were written exactly. If one read is inserted, dropped or swapped, every
         * following field gets its neighbour's text, and no error is raised.
         */
        public Translations(Parcel parcel) {
            // The first read takes the first string in the Parcel. A text that was written as null
            // comes back as null, so callers cannot assume any of these fields is non-null.
            accountDeletion = parcel.readString();
            accountDeletionDescription = parcel.readString();
            accountDeletionFailed = parcel.readString();
            actionDownload = parcel.readString();
            actionIgnore = parcel.readString();
            actionRemindLater = parcel.readString();
            actionUpdate = parcel.readString();
            add = parcel.readString();
            addAddress = parcel.readString();
            addAllToCart = parcel.readString();
            addNewAddress = parcel.readString();
            addReview = parcel.readString();
            addToCart = parcel.readString();
            addingReviewFailed = parcel.readString();
            // The product-page, cart and order-page cost texts are read in this order. The read
            // order only has to match the write order, so it need not match the order the fields
            // are declared in.
            additionalCostsProductPage = parcel.readString();
            additionalCostsCart = parcel.readString();
            additionalCostsOrderPage = parcel.readString();
            address = parcel.readString();
            addressDeletion = parcel.readString();
            addressDeletionDescription = parcel.readString();
            addressRemove = parcel.readString();
            addresses = parcel.readString();
            addressesLoadFailed = parcel.readString();
            alertDialogCancel = parcel.readString();
            alertDialogClose = parcel.readString();
            alertDialogGoToWebsite = parcel.readString();
            alertDialogNo = parcel.readString();
            alertDialogOk = parcel.readString();
            alertDialogRetry = parcel.readString();
            alertDialogYes = parcel.readString();
            alsoSomethingForYou = parcel.readString();
            alsoViewed = parcel.readString();
            appAccessGuide = parcel.readString();
            authFailed = parcel.readString();
            // Single-word texts such as this one are read in the same positional stream as the
            // annotated ones. Whether or not a field has an annotation does not affect the Parcel
            // layout.
            backorder = parcel.readString();
            billingAddress = parcel.readString();
            bottomBarChat = parcel.readString();
            bottomBarHome = parcel.readString();
            bottomBarMenu = parcel.readString();
            bottomBarProfile = parcel.readString();
            bottomBarSearch = parcel.readString();
            bottomBarShoppingCart = parcel.readString();
            bottomBarWishlist = parcel.readString();
            brandsMenu = parcel.readString();
            business = parcel.readString();
            cancel = parcel.readString();
            cartCheckoutDisabled = parcel.readString();
            cartExpressCheckoutButton = parcel.readString();
            cartExtraInformation = parcel.readString();
            cartStockDropdown = parcel.readString();
            cartStockValue = parcel.readString();
            cartWeWillOrderOne = parcel.readString();
            category = parcel.readString();
            categoryNotFound = parcel.readString();
            chamberOfCommerce = parcel.readString();
            changePassword = parcel.readString();
            changePasswordFailed = parcel.readString();
            checkout = parcel.readString();
            choose = parcel.readString();
            chooseCountry = parcel.readString();
            chooseGift = parcel.readString();
            city = parcel.readString();
            clickBackToExit = parcel.readString();
            codButton = parcel.readString();
            companyName = parcel.readString();
            companyNameBusiness = parcel.readString();
            condition = parcel.readString();
            confirmPassword = parcel.readString();
            confirmationTitle = parcel.readString();
            continueShopping = parcel.readString();
            // The counter texts come as singular and plural pairs for days, hours, minutes and
            // seconds. Each pair is read singular first, so swapping two adjacent reads would show
            // the wrong plural form without any error.
            counterText = parcel.readString();
            counterTextDay = parcel.readString();
            counterTextDays = parcel.readString();
            counterTextHour = parcel.readString();
            counterTextHours = parcel.readString();
            counterTextMinute = parcel.readString();
            counterTextMinutes = parcel.readString();
            counterTextSecond = parcel.readString();
            counterTextSeconds = parcel.readString();
            country = parcel.readString();
            creatingOrderFailed = parcel.readString();
            creatingShareLink = parcel.readString();
            creatingShortLink = parcel.readString();
            customerReviews = parcel.readString();
            customerType = parcel.readString();
            date = parcel.readString();
            defaultAddress = parcel.readString();
            defaultAddressCheckbox = parcel.readString();
            defaultBillingAddressCheckbox = parcel.readString();
            defaultDeliveryAddressCheckbox = parcel.readString();
            // The "missing" texts for default addresses are read before the plain delivery and
            // billing "missing" text further down. The two groups are separate positions in the
            // Parcel.
            defaultDeliveryBillingAddressesMissing = parcel.readString();
            defaultBillingAddressMissing = parcel.readString();
            defaultDeliveryAddressMissing = parcel.readString();
            deletingAddressFailed = parcel.readString();
            deliveryAddress = parcel.readString();
            deliveryBillingAddress = parcel.readString();
            deliveryBillingAddressesMissing = parcel.readString();
            deliveryHandling = parcel.readString();
            deliveryMethod = parcel.readString();
            description = parcel.readString();
            discount = parcel.readString();
            discountCode = parcel.readString();
            done = parcel.readString();
            edit = parcel.readString();
            editAddress = parcel.readString();
            editYourProfile = parcel.readString();
            emailAddress = parcel.readString();
            emptyOrders = parcel.readString();
            emptyPreviousPurchases = parcel.readString();
            emptyShoppingCart = parcel.readString();
            emptyWishlist = parcel.readString();
            enterPassword = parcel.readString();
            enterYourEmail = parcel.readString();
            enterYourPassword = parcel.readString();
            // The error texts are read as one consecutive block. Adding a new error text in the
            // middle of this block shifts every later position, so the writing side must change at
            // the same place.
            errorBillingAddressNotSelected = parcel.readString();
            errorCreatingShareLink = parcel.readString();
            errorCreatingShortLink = parcel.readString();
            errorDeliveryAddressNotSelected = parcel.readString();
            errorDeliveryMethodNotSelected = parcel.readString();
            errorEmailInvalid = parcel.readString();
            errorFdlDomainMissing = parcel.readString();
            errorFieldRequired = parcel.readString();
            errorGooglePlayServicesMissing = parcel.readString();
            errorLoadingDataText = parcel.readString();
            errorLoadingDataTitle = parcel.readString();
            errorLoadingPaymentMethods = parcel.readString();
            errorLoadingPaymentStatus = parcel.readString();
            errorLoadingShipmentStatus = parcel.readString();
            errorPasswordInvalid = parcel.readString();
            errorPasswordMatch = parcel.readString();
            errorPaymentMethodNotSelected = parcel.readString();
            errorUrlNotFound = parcel.readString();
            exampleGmailCom = parcel.readString();
            exVat = parcel.readString();
            favoritesTitle = parcel.readString();
            filterConfirm = parcel.readString();
            // The seven featured-products texts are read in numeric order, 1 through 7. Each
            // number is its own position, so removing one shifts all later fields.
            featuredProductsBelowHome1 = parcel.readString();
            featuredProductsBelowHome2 = parcel.readString();
            featuredProductsBelowHome3 = parcel.readString();
            featuredProductsBelowHome4 = parcel.readString();
            featuredProductsBelowHome5 = parcel.readString();
            featuredProductsBelowHome6 = parcel.readString();
            featuredProductsBelowHome7 = parcel.readString();
            filtering = parcel.readString();
            filtersReset = parcel.readString();
            filtersTitle = parcel.readString();
            findProduct = parcel.readString();
            firstName = parcel.readString();
            forTheAttentionOf = parcel.readString();
            // The formatting texts are grouped by screen: profile, picker, order, order history
            // and guest order. Within each group the reads go in the order customer or default,
            // then billing, then delivery. That order must be kept when the fields are written.
            formattingProfileCustomer = parcel.readString();
            formattingProfileAddress = parcel.readString();
            formattingProfileAddressDefault = parcel.readString();
            formattingProfileAddressBilling = parcel.readString();
            formattingProfileAddressDelivery = parcel.readString();
            formattingPickerAddress = parcel.readString();
            formattingPickerAddressDefault = parcel.readString();
            formattingPickerAddressBilling = parcel.readString();
            formattingPickerAddressDelivery = parcel.readString();
            formattingOrderAddressBilling = parcel.readString();
            formattingOrderAddressDelivery = parcel.readString();
            formattingOrderHistoryAddressBilling = parcel.readString();
            formattingOrderHistoryAddressDelivery = parcel.readString();
            formattingGuestOrderAddressBilling = parcel.readString();
            formattingGuestOrderAddressDelivery = parcel.readString();
            forgotPassword = parcel.readString();
            freeShipping = parcel.readString();
            freeShippingFrom = parcel.readString();
            gender = parcel.readString();
            genderMale = parcel.readString();
            genderFemale = parcel.readString();
            gift = parcel.readString();
            giftsTitle = parcel.readString();
            goToOrderHistory = parcel.readString();
            homeTopbarSubtitle = parcel.readString();
            homeTopbarTitle = parcel.readString();
            houseNumber = parcel.readString();
            houseNumberExt = parcel.readString();
            inStock = parcel.readString();
            // This short field name is read at its own position and is separate from the longer
            // VAT-related texts.
            incl = parcel.readString();
            information = parcel.readString();
            item = parcel.readString();
            // The singular and plural texts for items and items found are read alternately: item,
            // itemFound, items, itemsFound. This interleaving is part of the positional layout.
            itemFound = parcel.readString();
            items = parcel.readString();
            itemsFound = parcel.readString();
            lastName = parcel.readString();
            loadFilters = parcel.readString();
            logIn = parcel.readString();
            loginRequired = parcel.readString();
            loyaltyDescription = parcel.readString();
            loyaltyPoints = parcel.readString();
            loyaltyDiscountCheckbox = parcel.readString();
            loyaltyDiscountBenefits = parcel.readString();
            loyaltyGainPoints = parcel.readString();
            maxOrderAmount = parcel.readString();
            messages = parcel.readString();
            messagesPageButton = parcel.readString();
            middleNameOptional = parcel.readString();
            // Both min-order-amount and minimum-order-amount texts are read, one after the other.
            // They are distinct fields with distinct positions.
            minOrderAmount = parcel.readString();
            minimumOrderAmount = parcel.readString();
            mobilePhoneNumber = parcel.readString();
            mobilePhoneNumberRequired = parcel.readString();
            more = parcel.readString();
            moreFrom = parcel.readString();
            myProfile = parcel.readString();
            name = parcel.readString();
            newCustomer = parcel.readString();
            newCustomerQ = parcel.readString();
            newPassword = parcel.readString();
            newsletters = parcel.readString();
            newslettersDescription = parcel.readString();
            notifyMe = parcel.readString();
            noBrowsersFound = parcel.readString();
            noGiftSelected = parcel.readString();
            noProductsFound = parcel.readString();
            noReviews = parcel.readString();
            noThanks = parcel.readString();
            notInStock = parcel.readString();
            notInStockButton = parcel.readString();
            // The one-item stock text and the formatted stock text are read next to each other,
            // and each occupies its own position.
            only1ItemInStock = parcel.readString();
            onlyItemsInStockFormatted = parcel.readString();
            onlyRegisteredUsers = parcel.readString();
            openWith = parcel.readString();
            orderAsAGuest = parcel.readString();
            orderCommentHeader = parcel.readString();
            orderCommentText = parcel.readString();
            orderDetails = parcel.readString();
            orderNumber = parcel.readString();
            orderPaymentStatusAwaiting = parcel.readString();
            orderPaymentStatusPaid = parcel.readString();
            orderQty = parcel.readString();
            orderShippingStatusAwaiting = parcel.readString();
            orderShippingStatusCancelled = parcel.readString();
            orderShippingStatusShipped = parcel.readString();
            orderTitle = parcel.readString();
            orderPageExtraInformation = parcel.readString();
            orders = parcel.readString();
            ordersLoadFailed = parcel.readString();
            overview = parcel.readString();
            overviewProductNotInStock = parcel.readString();
            password = parcel.readString();
            passwordInvalid = parcel.readString();
            pay = parcel.readString();
            payNow = parcel.readString();
            paymentFailed = parcel.readString();
            paymentMethod = parcel.readString();
            paymentStatus = parcel.readString();
            paymentTitle = parcel.readString();
            personal = parcel.readString();
            phoneNumberTextInField = parcel.readString();
            phoneNumber = parcel.readString();
            phoneNumberRequired = parcel.readString();
            pleaseRateItem = parcel.readString();
            pleaseSelect = parcel.readString();
            pleaseWait = parcel.readString();
            postcode = parcel.readString();
            previousPurchasesTitle = parcel.readString();
            price = parcel.readString();
            priceFrom = parcel.readString();
            priceInclVat = parcel.readString();
            proceedToPayment = parcel.readString();
            processingYourOrder = parcel.readString();
            productDescriptionTitle = parcel.readString();
            productExpressCheckoutButton = parcel.readString();
            productNotAvailable = parcel.readString();
            productStockDropdown = parcel.readString();
            productStockValue = parcel.readString();
            // The camera prompt texts are read as a group of three consecutive strings.
            promptMoveCameraCloser = parcel.readString();
            promptPointAtABarcode = parcel.readString();
            promptSearching = parcel.readString();
            province = parcel.readString();
            provinceMissing = parcel.readString();
            quantity = parcel.readString();
            rateApp = parcel.readString();
            rateAppSubtitle = parcel.readString();
            rateUs = parcel.readString();
            rating = parcel.readString();
            readLess = parcel.readString();
            readMore = parcel.readString();
            receiveWhenInStock = parcel.readString();
            recentlyViewed = parcel.readString();
            refreshFilters = parcel.readString();
            register = parcel.readString();
            registrationFailed = parcel.readString();
            relatedProducts = parcel.readString();
            releaseNotificationBlockText = parcel.readString();
            releaseNotificationBlockTitle = parcel.readString();
            releaseNotificationWarningText = parcel.readString();
            releaseNotificationWarningTitle = parcel.readString();
            removingDiscountcodeFailed = parcel.readString();
            requestPassword = parcel.readString();
            resetPassword = parcel.readString();
            reviews = parcel.readString();
            reviewsLoadFailed = parcel.readString();
            savingAddressFailed = parcel.readString();
            search = parcel.readString();
            searchHint = parcel.readString();
            searchQ = parcel.readString();
            searchedFor = parcel.readString();
            searchResultsFor = parcel.readString();
            seeAlso = parcel.readString();
            selectAddress = parcel.readString();
            selectBillingAddress = parcel.readString();
            selectCountry = parcel.readString();
            selectDeliveryAddress = parcel.readString();
            selectLanguage = parcel.readString();
            selectProvince = parcel.readString();
            selectingDeliveryMethodFailed = parcel.readString();
            selectingPaymentMethodFailed = parcel.readString();
            sendResetDescription = parcel.readString();
            sendResetFailed = parcel.readString();
            sendReview = parcel.readString();
            settings = parcel.readString();
            shareWishlist = parcel.readString();
            shareWith = parcel.readString();
            shippingStatus = parcel.readString();
            // The shipping cost info texts are read in the order Be first, then Nl.
            shippingCostInfoBe = parcel.readString();
            shippingCostInfoNl = parcel.readString();
            shoppingCartTitle = parcel.readString();
            showAll = parcel.readString();
            signOut = parcel.readString();
            snackbarClose = parcel.readString();
            snackbarFailedAddingToCart = parcel.readString();
            snackbarFailedDelete = parcel.readString();
            snackbarItemAddedToCart = parcel.readString();
            snackbarItemsAddedToCart = parcel.readString();
            snackbarItemDeleted = parcel.readString();
            snackbarNoConnection = parcel.readString();
            snackbarOpen = parcel.readString();
            snackbarRequestCannotBeProcessed = parcel.readString();
            snackbarRetry = parcel.readString();
            snackbarThankYouReview = parcel.readString();
            snackbarUndo = parcel.readString();
            // The sort texts run from most viewed to the title, and the order here is the Parcel
            // order. Reordering them for readability would change the layout.
            sortByMostviewed = parcel.readString();
            sortByNameAsc = parcel.readString();
            sortByNameDesc = parcel.readString();
            sortByNewest = parcel.readString();
            sortByItemsSold = parcel.readString();
            sortByPriceAsc = parcel.readString();
            sortByPriceDesc = parcel.readString();
            sortByRelevant = parcel.readString();
            sortByReset = parcel.readString();
            sortByTitle = parcel.readString();
            sorting = parcel.readString();
            specifications = parcel.readString();
            specifyDeliveryAddressForDiscount = parcel.readString();
            spendAnotherForGift = parcel.readString();
            spendMore = parcel.readString();
            startChat = parcel.readString();
            street = parcel.readString();
            submit = parcel.readString();
            subtotalExclVat = parcel.readString();
            subtotalExclVatCheckout = parcel.readString();
            termsConditionsAccentText = parcel.readString();
            termsConditionsFull = parcel.readString();
            theSameAsDeliveryAddress = parcel.readString();
            toCharge = parcel.readString();
            toolbarCloseButton = parcel.readString();
            toolbarNextButton = parcel.readString();
            toolbarSaveButton = parcel.readString();
            total = parcel.readString();
            totalExclVat = parcel.readString();
            totalInclVat = parcel.readString();
            totalInclVatCheckout = parcel.readString();
            unknownLink = parcel.readString();
            unknownLinkCancel = parcel.readString();
            unknownLinkContinue = parcel.readString();
            updatingAddressFailed = parcel.readString();
            updatingOrderFailed = parcel.readString();
            updatingPersonalDetails = parcel.readString();
            updatingPersonalDetailsFailed = parcel.readString();
            userprofileLoadFailed = parcel.readString();
            userprofileLoading = parcel.readString();
            validate = parcel.readString();
            validatingDiscountcodeFailed = parcel.readString();
            variantInStock = parcel.readString();
            variantNotInStock = parcel.readString();
            vat = parcel.readString();
            vatCart = parcel.readString();
            // The VAT switch texts are read in the order incl, excl, text. This differs from the
            // alphabetical order, and the writing side has to use the same sequence.
            vatSwitchIncl = parcel.readString();
            vatSwitchExcl = parcel.readString();
            vatSwitchText = parcel.readString();
            viewResults = parcel.readString();
            watchTv = parcel.readString();
            weWillOrderOne = parcel.readString();
            wishlistTitle = parcel.readString();
            writeAReview = parcel.readString();
            // This is the last string in the sequence. Any new text read after this one must also
            // be written last, or the reads before it keep working while the new field gets the
            // wrong value.
            youAreGettingGift = parcel.readString();
        }

    }

    public static class ParcelableSection implements Parcelable, Serializable {

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }

    public static class FormField implements Parcelable, Serializable {
        public FormField(Parcel input) {
            this.apiFieldName = input.readString();
            this.entity = input.readString();
            this.fieldType = input.readString();
            this.name = input.readString();
            this.hint = input.readString();
            this.defaultValue = input.readString();
            this.validation = input.readParcelable(FieldValidation.class.getClassLoader());
        }

        public String getApiFieldName() {
            return this.apiFieldName;
        }

        public String getDefaultValue() {
            return this.defaultValue;
        }

        /**
         * A missing or unknown entity returns null, so callers must handle the case where the
         * field belongs to no entity.
         */
        public FieldEntity getEntity() {
            if (this.entity != null && !this.entity.trim().isEmpty()) {
                for (FieldEntity each: FieldEntity.values()) {
                    if (this.entity.trim().equalsIgnoreCase(each.getValue())) {
                        return each;
                    }
                }
            }
            return null;
        }

        /**
         * A missing, blank or unknown field type falls back to TEXT, so every field can still be
         * rendered as a plain text input.
         */
        public FieldType getFieldType() {
            if (this.fieldType == null || this.fieldType.trim().isEmpty()) {
                return FieldType.TEXT;
            }

            for (FieldType each : FieldType.values()) {
                if (this.fieldType.trim().equalsIgnoreCase(each.getValue())) {
                    return each;
                }
            }

            return FieldType.TEXT;
        }

        public String getHint() {
            return this.hint;
        }

        public String getName() {
            return this.name;
        }

        /**
         * The validation object is created lazily, so a field that arrives without validation
         * counts as required. The default constructor sets required to true.
         */
        public FieldValidation getValidation() {
            if (this.validation == null) {
                this.validation = new FieldValidation();
            }

            return this.validation;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the order the Parcel constructor reads fields back, because
         * Parcel data carries no field names.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.apiFieldName);
            dest.writeString(this.entity);
            dest.writeString(this.fieldType);
            dest.writeString(this.name);
            dest.writeString(this.hint);
            dest.writeString(this.defaultValue);
            dest.writeParcelable(this.validation, flags);
        }

        public static class FieldValidation implements Parcelable, Serializable {
            public FieldValidation() {
                this.required = true;
            }

            public boolean isRequired() {
                return this.required;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte((byte) (this.required ? 1 : 0));
            }

            public FieldValidation(Parcel in) {
                this.required = in.readByte() != 0;
            }

            public static final Creator<FieldValidation> CREATOR = new Creator<FieldValidation>() {

                @Override
                public FieldValidation createFromParcel(Parcel source) {
                    return new FieldValidation(source);
                }

                @Override
                public FieldValidation[] newArray(int size) {
                    return new FieldValidation[size];
                }
            };

            private boolean required;
        }

        /**
         * The lowercase value is matched case-insensitively against the JSON "fieldtype". viewType
         * is a separate int per type and is exposed through getViewType().
         */
        public enum FieldType {
            GENDER("gender", 0),
            COUNTRY("country", 1),
            REGION("region", 2),
            PHONENUMBER("phonenumber", 3),
            EMAIL("email", 4),
            PASSWORD("password", 5),
            TEXT("text", 6),
            CUSTOMERTYPE("customertype", 7),
            DATE("date", 8),
            NUMBER("number", 9);

            // Resolves a stored code to its display name for the code-based field types;
            // other field types return the value unchanged.
            public static String getNameByCode(String stringValue, FieldType fieldType) {
                switch (fieldType) {
                    case GENDER:
                        // Gender codes are looked up by their numbers 1 and 2 only.
                        for (int value : util.IntArrays.values(2)) {
                            if (codes.FieldTypeCodes.codeFor(value).equalsIgnoreCase(stringValue)) {
                                return ResourceStrings.getText(codes.FieldTypeCodes.labelResId(value));
                            }
                        }
                        break;
                    case COUNTRY:
                        Country country = CountryLookup.findCountryByCode(stringValue);
                        if (country != null) {
                            return country.getName();
                        }

                        break;
                    case REGION:
                        if (stringValue != null && !stringValue.trim().isEmpty()) {
                            for (Country each : AppCache.getStartupCountries()) {
                                if (each.hasRegions()) {
                                    for (Country.Region region : each.getRegions()) {
                                        if (region.getCode().equalsIgnoreCase(stringValue)) {
                                            return region.getName();
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    default:
                        return stringValue;
                }

                return null;
            }

            public String getValue() {
                return this.value;
            }

            private String value;

            public int getViewType() {
                return this.viewType;
            }

            FieldType(String value, int viewType) {
                this.value = value;
                this.viewType = viewType;
            }

            private int viewType;
        }

        public enum FieldEntity {
            CUSTOMER("customer"),
            ADDRESS("address");

            public String getValue() {
                return this.value;
            }

            private String value;

            FieldEntity(String value) {
                this.value = value;
            }
        }
        @SerializedName("apifieldname")
        private String apiFieldName;
        private String entity;
        private FieldValidation validation;
        private String name;
        private String hint;
        @SerializedName("defaultvalue")
        private String defaultValue;
        @SerializedName("fieldtype")
        private String fieldType;

        public static final Creator<FormField> CREATOR = new Creator<FormField>() {
            @Override
            public FormField createFromParcel(Parcel in) {
                return new FormField(in);
            }

            @Override
            public FormField[] newArray(int size) {
                return new FormField[size];
            }
        };
    }

    public static class FormFieldGroups implements Parcelable, Serializable {
        public static class FieldReference implements Serializable, Parcelable {
            public FieldReference(String apiFieldName, String entity) {
                this.apiFieldName = apiFieldName;
                this.entity = entity;
            }

            public String getApiFieldName() {
                return this.apiFieldName;
            }

            public FormField.FieldEntity getEntity() {
                if (this.entity != null && !this.entity.trim().isEmpty()) {
                    for (FormField.FieldEntity each: FormField.FieldEntity.values()) {
                        if (this.entity.trim().equalsIgnoreCase(each.getValue())) {
                            return each;
                        }
                    }
                }
                return null;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.apiFieldName);
                dest.writeString(this.entity);
            }


            public FieldReference(Parcel in) {
                this.apiFieldName = in.readString();
                this.entity = in.readString();
            }

            public static final Creator<FieldReference> CREATOR = new Creator<FieldReference>() {
                @Override
                public FieldReference createFromParcel(Parcel in) {
                    return new FieldReference(in);
                }

                @Override
                public FieldReference[] newArray(int size) {
                    return new FieldReference[size];
                }
            };

            @SerializedName("apifieldname")
            private String apiFieldName;
            private String entity;
        }
        /**
         * These group getters return a new empty list when the group was absent from the JSON.
         * Adding to that list does not change this object.
         */
        public ArrayList<FieldReference> getAddressEdit() {
            if (this.addressEdit != null) {
                return this.addressEdit;
            }

            return new ArrayList<>();
        }
        public ArrayList<FieldReference> getEdit() {
            if (this.edit != null) {
                return this.edit;
            }

            return new ArrayList<>();
        }
        public ArrayList<FieldReference> getEditBusiness() {
            if (this.editBusiness != null) {
                return this.editBusiness;
            }

            return new ArrayList<>();
        }
        public ArrayList<FieldReference> getGuest() {
            if (this.guest != null) {
                return this.guest;
            }

            return new ArrayList<>();
        }
        public ArrayList<FieldReference> getGuestAddressEdit() {
            if (this.guestAddressEdit != null) {
                return this.guestAddressEdit;
            }

            return new ArrayList<>();
        }
        public ArrayList<FieldReference> getLogin() {
            if (this.login != null) {
                return this.login;
            }

            return new ArrayList<>();
        }
        public ArrayList<FieldReference> getRegister() {
            if (this.register != null) {
                return this.register;
            }

            return new ArrayList<>();
        }
        public ArrayList<FieldReference> getRegisterBusiness() {
            if (this.registerBusiness != null) {
                return this.registerBusiness;
            }

            return new ArrayList<>();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The eight lists are written in a fixed order that the Parcel constructor reads back in
         * the same order; reordering either side shifts every list after it. Null lists round-trip
         * as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.login);
            dest.writeTypedList(this.register);
            dest.writeTypedList(this.registerBusiness);
            dest.writeTypedList(this.edit);
            dest.writeTypedList(this.editBusiness);
            dest.writeTypedList(this.addressEdit);
            dest.writeTypedList(this.guest);
            dest.writeTypedList(this.guestAddressEdit);
        }

        public FormFieldGroups() {
            // Default constructor
        }


        public FormFieldGroups(Parcel in) {
            this.login = in.createTypedArrayList(FieldReference.CREATOR);
            this.register = in.createTypedArrayList(FieldReference.CREATOR);
            this.registerBusiness = in.createTypedArrayList(FieldReference.CREATOR);
            this.edit = in.createTypedArrayList(FieldReference.CREATOR);
            this.editBusiness = in.createTypedArrayList(FieldReference.CREATOR);
            this.addressEdit = in.createTypedArrayList(FieldReference.CREATOR);
            this.guest = in.createTypedArrayList(FieldReference.CREATOR);
            this.guestAddressEdit = in.createTypedArrayList(FieldReference.CREATOR);
        }

        public static final Creator<FormFieldGroups> CREATOR = new Creator<FormFieldGroups>() {
            @Override
            public FormFieldGroups createFromParcel(Parcel in) {
                return new FormFieldGroups(in);
            }

            @Override
            public FormFieldGroups[] newArray(int size) {
                return new FormFieldGroups[size];
            }
        };

        @SerializedName("address_edit")
        private ArrayList<FieldReference> addressEdit;

        private ArrayList<FieldReference> edit;
        @SerializedName("editbusiness")
        private ArrayList<FieldReference> editBusiness;
        private ArrayList<FieldReference> guest;
        @SerializedName("guest_address_edit")
        private ArrayList<FieldReference> guestAddressEdit;
        private ArrayList<FieldReference> login;
        private ArrayList<FieldReference> register;
        @SerializedName("registerbusiness")
        private ArrayList<FieldReference> registerBusiness;
    }

    public static class StyleSettings2 {
        public enum ImageResizing {
            FIT_CENTER("FIT_CENTER"),
            CENTER_CROP("CENTER_CROP");

            ImageResizing(String type) {
                this.type = type;
            }

            public String type() {
                return this.type;
            }

            private String type;
        }

        public enum AnimationStyle {
            ANIMATION_1("animation_1"), ANIMATION_2("animation_2");

            AnimationStyle(String style) {
                this.style = style;
            }

            public String style() {
                return this.style;
            }

            private String style;
        }

        public enum LoaderStyle {
            LOADER_1("loader_1"), LOADER_2("loader_2"), LOADER_3("loader_3"), LOADER_4("loader_4"), LOADER_5("loader_5");

            LoaderStyle(String style) {
                this.style = style;
            }

            public String style() {
                return this.style;
            }

            private String style;
        }

        /**
         * viewType values 1001 and up give each search layout its own view type number.
         */
        public enum SearchType {
            SEARCH_1("search_1", 1001), SEARCH_3("search_3", 1003), SEARCH_4("search_4", 1004), SEARCH_5_DUPLICATE_OF_SEARCH_3("search_5", 1005),
            SEARCH_6("search_6", 1006), SEARCH_7("search_7", 1007), SEARCH_8("search_8", 1008), SEARCH_9("search_9", 1009),
            SEARCH_10_OVERVIEW("search_10", 1010), SEARCH_12("search_12", 1012),
            SEARCH_13("search_13", 1013);

            SearchType(String type, int viewType) {
                this.type = type;
                this.viewType = viewType;
            }

            public String type() {
                return this.type;
            }

            public int viewType() {
                return this.viewType;
            }

            private String type;
            private int viewType;
        }

        public static AnimationStyle parseAnimationStyle(String raw, AnimationStyle defaultStyle) {
            return getAnimationStyle(raw, defaultStyle);
        }

        public static HeaderSettings.HeaderStyle parseHeader(String raw, HeaderSettings.HeaderStyle defaultHeader) {
            return getHeader(raw, defaultHeader);
        }

        public static float[] parseImageRatio(String raw, float[] defaultRatio) {
            return getImageRatio(raw, defaultRatio);
        }

        /**
         * Any value other than CENTER_CROP, including the default branch, maps to FIT_CENTER. A
         * null argument throws NullPointerException at the switch.
         */
        public static ImageView.ScaleType convertImageResizingToScaleType(ImageResizing imageResizing) {
            switch (imageResizing) {
                default:
                case FIT_CENTER:
                    return ImageView.ScaleType.FIT_CENTER;
                case CENTER_CROP:
                    return ImageView.ScaleType.CENTER_CROP;
            }
        }

        public static LoaderStyle parseLoaderStyle(String raw, LoaderStyle defaultStyle) {
            return getLoaderStyle(raw, defaultStyle);
        }

        public static SearchType parseSearchType(String rawSearchType, SearchType defaultSearchType) {
            return getSearchType(rawSearchType, defaultSearchType);
        }

        /**
         * Style lookups match the trimmed text case-insensitively and return the caller's default
         * for null, blank or unknown input. The other parse and get helpers follow the same rule.
         */
        private static AnimationStyle getAnimationStyle(String raw, AnimationStyle defaultAnimationStyle) {
            if (raw != null && !raw.trim().isEmpty()) {
                for (AnimationStyle each: AnimationStyle.values()) {
                    if (raw.trim().equalsIgnoreCase(each.style())) {
                        return each;
                    }
                }
            }
            return defaultAnimationStyle;
        }

        /**
         * Resolves a color string such as "#FF0000". A null or blank source goes straight to
         * refSource, and the color resource is used only when refSource is null.
         */
        public static int getColorInt(Context ctx, String source, String refSource, int defaultColorRes) {
            if (source != null && !source.trim().isEmpty()) {
                try {
                    return Color.parseColor(source.trim());
                } catch (IllegalArgumentException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                    // Falls back to refSource when the configured color cannot be parsed.
                    // refSource is parsed without a catch, so a malformed refSource throws
                    // IllegalArgumentException to the caller.
                    if (refSource == null) {
                        return ctx.getColor(defaultColorRes);
                    } else {

                        return Color.parseColor(refSource);
                    }
                }
            } else {
                if (refSource == null) {
                    return ctx.getColor(defaultColorRes);
                } else {
                    return Color.parseColor(refSource);
                }
            }
        }

        public static String getFormattedOutputByApiFieldNames(String rawLine, HashMap<String, String> lookupMap, FormField.FieldEntity entity) {
            StringBuilder output = new StringBuilder();
            // Trims the input and splits on newlines together with the whitespace around them, so
            // indentation and trailing spaces never start a new token. An empty rawLine yields one
            // empty line and an empty result.
            String[] rawLines = rawLine.trim().split("\\s*\n\\s*");
            StringBuilder line = new StringBuilder();
            for (String lineArr : rawLines) {
                line.setLength(0);
                String[] lineArgs = lineArr.split("\\s+");
                for (String arg : lineArgs) {
                    // Tokens that have no entry in lookupMap are dropped without leaving a gap,
                    // and no separator is added for them.
                    String outputForArg = lookupMap.get(arg);
                    if (outputForArg != null) {
                        if (line.length() != 0) {
                            line.append(" ");
                        }

                        // When the token names a configured field of this entity, the stored value
                        // is turned into its display name, for example a country code into the
                        // country name. Code-based types can resolve to null, and a null is
                        // appended as the text "null".
                        FormField formField = StoreConfig.findCustomerField(arg, entity);
                        if (formField != null) {
                            outputForArg = FormField.FieldType.getNameByCode(outputForArg, formField.getFieldType());
                        }
                        line.append(outputForArg);
                    }
                }
                // A line whose tokens all failed to resolve is skipped entirely, so the output
                // never contains blank lines.
                if (line.length() != 0) {
                    if (output.length() != 0) {
                        output.append("\n");
                    }
                    output.append(line);
                }
            }

            return output.toString();
        }

        /**
         * Lays out the parts following the line and token structure of the raw input:
         * every token takes the next non-null part, tokens are joined by a space and
         * non-empty lines by a newline.
         */
        public static String getFormattedOutputByStringArray(String rawLine, String[] parts) {
            // Each token of rawLine consumes at most one part; the token text itself is never
            // output, only the line and token counts matter. Example: rawLine "a b\nc" with parts
            // {"X", null, "Y", "Z"} gives "X Y\nZ".
            StringBuilder output = new StringBuilder();
            String[] rawLines = rawLine.trim().split("\\s*\n\\s*");
            StringBuilder line = new StringBuilder();
            String outputForArg;
            ArrayList<String> partsList = new ArrayList<>(Arrays.asList(parts));
            Iterator<String> partsIterator = partsList.iterator();
            for (String lineArr : rawLines) {
                line.setLength(0);
                String[] lineArgs = lineArr.split("\\s+");
                for (String ignored : lineArgs) {
                    // Skips and removes null parts before the current token, so a null part never
                    // takes a token's place; the iterator keeps its position across tokens and
                    // lines.
                    while (partsIterator.hasNext()) {
                        if (partsIterator.next() == null) {
                            partsIterator.remove();
                        } else {
                            break;
                        }
                    }
                    // Once parts run out, the remaining tokens add nothing and a line left empty
                    // is not written, so no blank lines appear in the output.
                    if (!partsList.isEmpty()) {
                        if (line.length() != 0) {
                            line.append(" ");
                        }
                        // The first element of partsList is always the part the iterator just
                        // returned, because every part before it has been removed; this is why
                        // get(0) and partsIterator.remove() refer to the same entry.
                        outputForArg = partsList.get(0);
                        line.append(outputForArg);
                        partsIterator.remove();
                    }
                }
                if (line.length() != 0) {
                    if (output.length() != 0) {
                        output.append("\n");
                    }
                    output.append(line);
                }
            }

            return output.toString();
        }

        private static HeaderSettings.HeaderStyle getHeader(String rawHeader, HeaderSettings.HeaderStyle defaultHeader) {
            if (rawHeader != null && !rawHeader.trim().isEmpty()) {
                for (HeaderSettings.HeaderStyle each: HeaderSettings.HeaderStyle.values()) {
                    if (rawHeader.trim().equalsIgnoreCase(each.type())) {
                        return each;
                    }
                }
            }
            return defaultHeader;
        }

        private static float[] getImageRatio(String rawImageRatio, float[] defaultRatio) {
            if (rawImageRatio != null && !rawImageRatio.trim().isEmpty()) {
                String newRatioValueRaw = rawImageRatio.replaceAll("\\s+","");
                float result[] = {0f, 0f};
                // Greedy groups split at the last colon after whitespace is removed: " 16 : 9 "
                // becomes "16:9", giving {16f, 9f}. Text without a colon falls back to
                // defaultRatio.
                Pattern pattern = Pattern.compile("(.+):(.+)");
                Matcher matcher = pattern.matcher(newRatioValueRaw);

                try {
                    if (matcher.find()) {
                        result[0] = Float.parseFloat(matcher.group(1).trim());
                        result[1] = Float.parseFloat(matcher.group(2).trim());

                        return result;
                    }
                } catch(NumberFormatException | IllegalStateException e){
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }
            return defaultRatio;
        }

        public static String getImageRatioFormatted(String rawImageRatio, float[] defaultRatio) {
            float[] result = getImageRatio(rawImageRatio, defaultRatio);

            // Locale.ENGLISH keeps the decimal point regardless of the device locale. For example
            // "4:3" formats as "H, 4.0:3.0". defaultRatio must therefore have at least two
            // elements.
            return String.format(Locale.ENGLISH, "H, %.1f:%.1f", result[0], result[1]);
        }

        public static ImageResizing getImageResizing(String rawImageResizing, ImageResizing defaultImageResizing) {
            if (rawImageResizing != null && !rawImageResizing.trim().isEmpty()) {
                for (ImageResizing each: ImageResizing.values()) {
                    if (rawImageResizing.trim().equalsIgnoreCase(each.type())) {
                        return each;
                    }
                }
            }
            return defaultImageResizing;
        }

        private static LoaderStyle getLoaderStyle(String raw, LoaderStyle defaultLoaderStyle) {
            if (raw != null && !raw.trim().isEmpty()) {
                for (LoaderStyle each: LoaderStyle.values()) {
                    if (raw.trim().equalsIgnoreCase(each.style())) {
                        return each;
                    }
                }
            }
            return defaultLoaderStyle;
        }

        private static SearchType getSearchType(String raw, SearchType defaultSearchType) {
            if (raw != null && !raw.trim().isEmpty()) {
                for (SearchType each: SearchType.values()) {
                    if (raw.trim().equalsIgnoreCase(each.type())) {
                        return each;
                    }
                }
            }
            return defaultSearchType;
        }
    }

    public static class SortConfig implements Parcelable, Serializable {

        @SerializedName("sortoptions")
        private ArrayList<ListingConfig.SortOption> sortOptions;

        public SortConfig(Parcel in) {
            // Must stay in step with writeToParcel, which writes the list as a typed list. A null
            // list written there comes back as null and is handled by the getter.
            sortOptions = in.createTypedArrayList(ListingConfig.SortOption.CREATOR);
        }

        public SortConfig() {

        }

        /**
         * A missing list gives a fresh, unstored empty list. Callers can iterate the result
         * without a null check, but changes to it are lost when the field was null.
         */
        public ArrayList<ListingConfig.SortOption> getSortOptions() {
            return sortOptions != null ? sortOptions : new ArrayList<>();
        }

        public static final Creator<SortConfig> CREATOR = new Creator<SortConfig>() {
            @Override
            public SortConfig createFromParcel(Parcel in) {
                return new SortConfig(in);
            }

            @Override
            public SortConfig[] newArray(int size) {
                return new SortConfig[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(sortOptions);
        }
    }

    public static class ListingConfig implements Parcelable, Serializable {

        @SerializedName("sortfilter")
        private String sortFilter;
        private String search;
        @SerializedName("viewselection")
        private String viewSelection;
        @SerializedName("imageratio")
        private String imageRatio;
        @SerializedName("imageresizing")
        private String imageResizing;
        @SerializedName("availableviews")
        private String[] availableViews;
        @SerializedName("shownumberofitems")
        private boolean showNumberOfItems;
        @SerializedName("addtowishlist")
        private boolean addToWishlist;
        @SerializedName("sortoptions")
        private ArrayList<SortOption> sortOptions;
        @SerializedName("filterstyle")
        private String filterStyle;
        @SerializedName("loaderstyle")
        private String loaderStyle;

        @SerializedName("showsalelabel")
        private boolean showSaleLabel;
        @SerializedName("showstock")
        private boolean showStock;
        @SerializedName("showreviews")
        private boolean showReviews;
        @SerializedName("showcontent")
        private boolean showContent;

        @SerializedName("blurimageswhennotinstock")
        private boolean blurImagesWhenNotInStock;

        @SerializedName("showbrandname")
        private boolean showBrandName;

        @SerializedName("specialview")
        private String specialView;

        @SerializedName("animationstyle")
        private String animationStyle;

        /**
         * Gson fills fields after this constructor runs, so these values only survive where the
         * JSON omits the key. A response without "availableviews" keeps the style keys of every
         * default view.
         */
        public ListingConfig() {
            // Start out with the style keys of all default views
            if (getDefaultOverviewPageAvailableViews() != null) {
                // getDefaultOverviewPageAvailableViews() is called once per step instead of being cached. It has
                // to return the same array length on every call, or the loop below can index past
                // the array allocated here.
                availableViews = new String[getDefaultOverviewPageAvailableViews().length];

                for (int i = 0; i < getDefaultOverviewPageAvailableViews().length; i++) {
                    this.availableViews[i] = getDefaultOverviewPageAvailableViews()[i].style();
                }
            } else {
                availableViews = null;
            }

            showNumberOfItems = false;
            addToWishlist = false;
            showSaleLabel = false;
            showStock = false;
            showReviews = false;
            showContent = false;
            blurImagesWhenNotInStock = false;
            showBrandName = false;
        }

        public boolean isShowReviews() {
            return showReviews;
        }

        public boolean isShowContent() {
            return showContent;
        }

        public boolean isShowBrandName() {
            return showBrandName;
        }

        public boolean isBlurImagesWhenNotInStock() {
            return blurImagesWhenNotInStock;
        }

        public boolean isShowSaleLabel() {
            return showSaleLabel;
        }

        public boolean isShowStock() {
            return showStock;
        }

        /**
         * A missing list gives a fresh empty list that is not stored, so adding to the returned
         * list does nothing to this config when the field is null.
         */
        public ArrayList<SortOption> getSortOptions() {
            return sortOptions != null ? sortOptions : new ArrayList<>();
        }

        /**
         * Blank, missing and unrecognised values all fall back to getDefaultOverviewpageSortFilter(), so this
         * never returns null unless the default does. Matching trims the value and ignores case,
         * so " SortFilter_2 " maps to SORTFILTER_2.
         */
        public SortFilter getSortFilter() {
            if (sortFilter == null || sortFilter.trim().isEmpty()) {
                return getDefaultOverviewpageSortFilter();
            } else {
                for (SortFilter v : SortFilter.values()) {
                    if (sortFilter.trim().equalsIgnoreCase(v.viewType())) return v;
                }
                return getDefaultOverviewpageSortFilter();
            }
        }

        public float[] getImageRatio() {
            return StyleSettings2.parseImageRatio(imageRatio, getDefaultOverviewpageImageRatio());
        }

        public String getImageRatioFormatted() {
            return StyleSettings2.getImageRatioFormatted(imageRatio, getDefaultOverviewpageImageRatio());
        }

        public StyleSettings2.SearchType getSearchType() {
            return StyleSettings2.parseSearchType(search, getDefaultOverviewpageSearchType());
        }

        public StyleSettings2.ImageResizing getImageResizing() {
            return StyleSettings2.getImageResizing(imageResizing, getDefaultOverviewpageImageResizing());
        }

        /**
         * Same lookup rule as getSortFilter: trimmed and case-insensitive against style(), with
         * the default for blank or unknown input.
         */
        public ViewSelection getViewSelection() {
            if (viewSelection == null || viewSelection.trim().isEmpty()) {
                return getDefaultOverviewpageViewSelection();
            } else {
                for (ViewSelection v : ViewSelection.values()) {
                    if (viewSelection.trim().equalsIgnoreCase(v.style())) return v;
                }
                return getDefaultOverviewpageViewSelection();
            }
        }

        public FilterStyle getFilterStyle() {
            if (filterStyle == null || filterStyle.trim().isEmpty()) {
                return getDefaultOverviewpageFilterStyle();
            } else {
                for (FilterStyle v : FilterStyle.values()) {
                    if (filterStyle.trim().equalsIgnoreCase(v.style())) return v;
                }
                return getDefaultOverviewpageFilterStyle();
            }
        }

        public StyleSettings2.LoaderStyle getLoaderStyle() {
            return StyleSettings2.parseLoaderStyle(loaderStyle, getDefaultOverviewpageLoaderStyle());
        }

        /**
         * A specialView key that matches nothing, including the empty style of the lookbook entry,
         * returns getDefaultOverviewpageSpecialView().
         */
        public OverviewView getSpecialView() {
            if (specialView == null || specialView.trim().isEmpty()) {
                return getDefaultOverviewpageSpecialView();
            } else {
                for (OverviewView v : OverviewView.values()) {
                    if (specialView.trim().equalsIgnoreCase(v.style())) return v;
                }
                return getDefaultOverviewpageSpecialView();
            }
        }

        /**
         * Unknown or blank style keys are dropped, not reported. If nothing in the list matches
         * any OverviewView, the defaults are returned, so the result is never an empty array
         * unless the defaults are empty. A key that is listed twice is added twice.
         */
        public OverviewView[] getAvailableViews() {
            if (availableViews == null) return getDefaultOverviewPageAvailableViews();

            ArrayList<OverviewView> foundViews = new ArrayList<>();
            for (String view : availableViews) {
                for (OverviewView found : OverviewView.values()) {
                    // Calling trim() here throws if the JSON array holds a null entry; the parcel
                    // path can also bring back null entries written by writeStringArray.
                    if (view.trim().equalsIgnoreCase(found.style())) foundViews.add(found);
                }
            }

            return foundViews.isEmpty() ? getDefaultOverviewPageAvailableViews() : foundViews.toArray(new OverviewView[0]);
        }

        public boolean isShowNumberOfItems() {
            return showNumberOfItems;
        }

        public boolean isAddToWishlist() {
            return addToWishlist;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them (search before sortFilter,
         * strings, then the first two flags, the sort options, the two style strings, then the
         * remaining six flags). Parcel data has no field names, so adding, removing or reordering
         * a field on one side only shifts every later read onto the wrong value.
         */
        public ListingConfig(Parcel in) {
            search = in.readString();
            sortFilter = in.readString();
            viewSelection = in.readString();
            imageRatio = in.readString();
            imageResizing = in.readString();
            availableViews = in.createStringArray();
            specialView = in.readString();
            animationStyle = in.readString();
            showNumberOfItems = in.readByte() != 0;
            addToWishlist = in.readByte() != 0;
            sortOptions = in.createTypedArrayList(SortOption.CREATOR);
            filterStyle = in.readString();
            loaderStyle = in.readString();
            showSaleLabel = in.readByte() != 0;
            showStock = in.readByte() != 0;
            showReviews = in.readByte() != 0;
            showContent = in.readByte() != 0;
            blurImagesWhenNotInStock = in.readByte() != 0;
            showBrandName = in.readByte() != 0;
        }

        public static final Creator<ListingConfig> CREATOR = new Creator<ListingConfig>() {
            @Override
            public ListingConfig createFromParcel(Parcel in) {
                return new ListingConfig(in);
            }

            @Override
            public ListingConfig[] newArray(int size) {
                return new ListingConfig[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order must mirror ListingConfig(Parcel) field by field; change both together.
         * Booleans are written as one byte each, 1 for true and 0 for false, and read back as
         * "non-zero is true".
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(search);
            parcel.writeString(sortFilter);
            parcel.writeString(viewSelection);
            parcel.writeString(imageRatio);
            parcel.writeString(imageResizing);
            parcel.writeStringArray(availableViews);
            parcel.writeString(specialView);
            parcel.writeString(animationStyle);
            parcel.writeByte((byte) (showNumberOfItems ? 1 : 0));
            parcel.writeByte((byte) (addToWishlist ? 1 : 0));
            parcel.writeTypedList(sortOptions);
            parcel.writeString(filterStyle);
            parcel.writeString(loaderStyle);
            parcel.writeByte((byte) (showSaleLabel ? 1 : 0));
            parcel.writeByte((byte) (showStock ? 1 : 0));
            parcel.writeByte((byte) (showReviews ? 1 : 0));
            parcel.writeByte((byte) (showContent ? 1 : 0));
            parcel.writeByte((byte) (blurImagesWhenNotInStock ? 1 : 0));
            parcel.writeByte((byte) (showBrandName ? 1 : 0));
        }

        /**
         * Same lookup rule as the other style getters, against
         * StyleSettings2.AnimationStyle.style().
         */
        public StyleSettings2.AnimationStyle getAnimationStyle() {
            if (animationStyle == null || animationStyle.trim().isEmpty()) {
                return getDefaultOverviewPageAnimationStyle();
            } else {
                for (StyleSettings2.AnimationStyle v : StyleSettings2.AnimationStyle.values()) {
                    if (animationStyle.trim().equalsIgnoreCase(v.style())) return v;
                }
                return getDefaultOverviewPageAnimationStyle();
            }
        }

        public enum FilterStyle {
            FILTER_1("filter_1"),
            FILTER_2("filter_2"),
            FILTER_3("filter_3");

            private String style;

            FilterStyle(String newValue) {
                this.style = newValue;
            }

            public String style() {
                return style;
            }
        }

        public enum ViewSelection {
            VIEW_1("view_1"),
            VIEW_2("view_2"),
            VIEW_3("view_3");

            private String style;

            ViewSelection(String newValue) {
                this.style = newValue;
            }

            public String style() {
                return style;
            }
        }

        public enum OverviewView {
            /**
             * LOCAL_OVERVIEW_LOOKBOOK has an empty style, and style comparisons trim their input
             * and skip blank input before matching. A server key can therefore never select it, so
             * it is only reachable from code or defaults.
             */
            LOCAL_OVERVIEW_LOOKBOOK("", 1000, 1),
            OVERVIEW_S_ROW_1("overview_s_row_1", 1127, 2),
            OVERVIEW_IMAGELEFT_1("overview_imageleft_1", 1, 1),
            OVERVIEW_IMAGELEFT_2("overview_imageleft_2", 2, 1),
            OVERVIEW_IMAGELEFT_3("overview_imageleft_3", 3, 1),
            OVERVIEW_IMAGELEFT_4("overview_imageleft_4", 4, 1),
            OVERVIEW_IMAGELEFT_5("overview_imageleft_5", 5, 1),
            OVERVIEW_1_ROW_1("overview_1_row_1", 11, 1),
            OVERVIEW_1_ROW_2("overview_1_row_2", 12, 1),
            OVERVIEW_2_ROW_1("overview_2_row_1", 21, 2),
            OVERVIEW_2_ROW_2("overview_2_row_2", 22, 2),
            OVERVIEW_2_ROW_3("overview_2_row_3", 23, 2),
            OVERVIEW_2_ROW_4("overview_2_row_4", 24, 2),
            OVERVIEW_2_ROW_5("overview_2_row_5", 25, 2),
            OVERVIEW_2_ROW_6("overview_2_row_6", 26, 2),
            OVERVIEW_2_ROW_7("overview_2_row_7", 27, 2),
            /**
             * The name marks it as a copy of OVERVIEW_2_ROW_4, but it keeps its own style key and
             * viewType 28, so the server can still choose it separately.
             */
            OVERVIEW_2_ROW_8_DUPLICATE_OF_OVERVIEW_2_ROW_4("overview_2_row_8",
                    28, 2),
            OVERVIEW_2_ROW_9_DUPLICATE_OF_OVERVIEW_2_ROW_7("overview_2_row_9", 29, 2),
            OVERVIEW_2_ROW_10("overview_2_row_10", 210, 2),
            OVERVIEW_2_ROW_11("overview_2_row_11", 211, 2),
            OVERVIEW_2_ROW_13("overview_2_row_13", 213, 2),
            OVERVIEW_2_ROW_D1("overview_2_row_D1", 201, 2),
            OVERVIEW_3_ROW_1("overview_3_row_1", 31, 3),
            OVERVIEW_3_ROW_2("overview_3_row_2", 32, 3);

            private String style;
            /**
             * viewType values are meant to be told apart per layout, for example 1 to 5, 11 and
             * 12, 21 to 29, 210 and up, 1000 and 1127. Keep new ones distinct so view types stay
             * unique. spanCount is the number of grid columns the view takes: 1, 2 or 3.
             */
            private int viewType, spanCount;

            OverviewView(String newValue, int viewType, int spanCount) {
                this.style = newValue;
                this.viewType = viewType;
                this.spanCount = spanCount;
            }

            public int spanCount() {
                return spanCount;
            }

            public String style() {
                return style;
            }

            public int viewType() {
                return viewType;
            }
        }

        public static class SortOption implements Parcelable, Serializable {

            @SerializedName("display_name")
            private String displayName;
            @SerializedName("is_default")
            private boolean isDefault;

            private String value;

            /**
             * Reads value, displayName, isDefault in the same order writeToParcel writes them.
             */
            public SortOption(Parcel in) {
                value = in.readString();
                displayName = in.readString();
                isDefault = in.readByte() != 0;
            }

            public String getDisplayName() {
                return displayName;
            }

            public boolean isDefault() {
                return isDefault;
            }

            /**
             * Normalises the key to trimmed lower case, for example " Price " becomes "price".
             * Blank or missing values become null, so callers must expect null rather than "".
             */
            public String getValue() {
                return value != null && !value.trim().isEmpty() ? value.trim().toLowerCase() : null;
            }

            public static final Creator<SortOption> CREATOR = new Creator<SortOption>() {
                @Override
                public SortOption createFromParcel(Parcel in) {
                    return new SortOption(in);
                }

                @Override
                public SortOption[] newArray(int size) {
                    return new SortOption[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(value);
                dest.writeString(displayName);
                dest.writeByte((byte) (isDefault ? 1 : 0));
            }
        }

        public enum SortFilter {
            SORTFILTER_1("sortfilter_1"),
            SORTFILTER_2("sortfilter_2"),
            SORTFILTER_3("sortfilter_3"),
            SORTFILTER_4("sortfilter_4"),
            SORTFILTER_5("sortfilter_5"),
            SORTFILTER_6("sortfilter_6"),
            SORTFILTER_7("sortfilter_7"),
            SORTFILTER_8("sortfilter_8"),
            SORTFILTER_9("sortfilter_9");

            private String viewType;

            SortFilter(String newValue) {
                this.viewType = newValue;
            }

            public String viewType() {
                return viewType;
            }
        }
    }

    public static class HeaderSettings implements Parcelable, Serializable {

        private HomeConfig home;
        private OverviewConfig overview;
        private ProductConfig product;

        /**
         * Each nested config may have been written as null by writeParcelable, so the fields can
         * stay null here. The getters replace them on first use.
         */
        public HeaderSettings(Parcel in) {
            home = in.readParcelable(HomeConfig.class.getClassLoader());
            overview = in.readParcelable(OverviewConfig.class.getClassLoader());
            product = in.readParcelable(ProductConfig.class.getClassLoader());
        }

        public HeaderSettings() {

        }

        public HomeConfig getHome() {
            // Lazily stores an empty HomeConfig so later calls return the same instance and every
            // getter on it falls back to its default style.
            return home = home != null ? home : new HomeConfig();
        }

        public OverviewConfig getOverview() {
            // Same lazy fallback as getHome, so this never returns null.
            return overview = overview != null ? overview : new OverviewConfig();
        }

        public ProductConfig getProduct() {
            // Same lazy fallback as getHome, so this never returns null.
            return product = product != null ? product : new ProductConfig();
        }

        public static final Creator<HeaderSettings> CREATOR = new Creator<HeaderSettings>() {
            @Override
            public HeaderSettings createFromParcel(Parcel in) {
                return new HeaderSettings(in);
            }

            @Override
            public HeaderSettings[] newArray(int size) {
                return new HeaderSettings[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeParcelable(home, i);
            parcel.writeParcelable(overview, i);
            parcel.writeParcelable(product, i);
        }


        /**
         * viewType runs 2001 to 2016, apart from the overview view types. The type string is the
         * server key, and viewType stays unique per style.
         */
        public enum HeaderStyle {
            HEADER_IMAGE_1("header_image_1", 2001),
            HEADER_LEFT_1("header_left_1", 2002),
            HEADER_LEFT_2("header_left_2", 2003),
            HEADER_LEFT_3("header_left_3", 2004),
            HEADER_CENTER_1("header_center_1", 2005),
            HEADER_CENTER_2("header_center_2", 2006),
            HEADER_CENTER_3("header_center_3", 2007),
            HEADER_CENTER_DIVIDER_1("header_center_divider_1", 2008),
            HEADER_CENTER_DIVIDER_2("header_center_divider_2", 2009),
            HEADER_CENTER_DIVIDER_3("header_center_divider_3", 2010),
            HEADER_1("header_1", 2011),
            HEADER_2("header_2", 2012),
            /**
             * Despite the name it keeps its own key "header_31" and viewType 2013, so the server
             * can still pick it separately.
             */
            HEADER_31_DUPLICATE_OF_HEADER_2("header_31", 2013),
            HEADER_32("header_32", 2014),
            HEADER_33("header_33", 2015),
            HEADER_35("header_35", 2016);

            private String type;
            private int viewType;

            HeaderStyle(String newValue, int viewType) {
                this.type = newValue;
                this.viewType = viewType;
            }

            public int viewType() {
                return viewType;
            }

            public String type() {
                return type;
            }
        }

        public static class HomeConfig implements Parcelable, Serializable {

            @SerializedName("pageheader")
            private String pageHeader;
            @SerializedName("pagefooter")
            private String pageFooter;

            private String home1;
            private String home2;
            private String home3;
            private String home4;
            private String home5;
            private String home6;
            private String home7;

            @SerializedName("recentlyviewed")
            private String recentlyViewed;

            /**
             * Ten strings read in the exact order writeToParcel writes them. The homeN fields are
             * positional, so swapping two only swaps which slot gets which header.
             */
            public HomeConfig(Parcel in) {
                pageHeader = in.readString();
                pageFooter = in.readString();
                home1 = in.readString();
                home2 = in.readString();
                home3 = in.readString();
                home4 = in.readString();
                home5 = in.readString();
                home6 = in.readString();
                home7 = in.readString();
                recentlyViewed = in.readString();
            }

            public HomeConfig() {

            }

            /**
             * Parsing and the fallback for blank or unknown keys are left to
             * StyleSettings2.parseHeader with this slot's own default.
             */
            public HeaderStyle getPageHeader() {
                return StyleSettings2.parseHeader(pageHeader, getDefaultHeaderstylesHomePageheader());
            }

            public HeaderStyle getPageFooter() {
                return StyleSettings2.parseHeader(pageFooter, getDefaultHeaderstylesHomePagefooter());
            }

            public HeaderStyle getHome1() {
                return StyleSettings2.parseHeader(home1, getDefaultHeaderstylesHomeHome1());
            }

            public HeaderStyle getHome2() {
                return StyleSettings2.parseHeader(home2, getDefaultHeaderstylesHomeHome2());
            }

            public HeaderStyle getHome3() {
                return StyleSettings2.parseHeader(home3, getDefaultHeaderstylesHomeHome3());
            }

            public HeaderStyle getHome4() {
                return StyleSettings2.parseHeader(home4, getDefaultHeaderstylesHomeHome4());
            }

            public HeaderStyle getHome5() {
                return StyleSettings2.parseHeader(home5, getDefaultHeaderstylesHomeHome5());
            }

            public HeaderStyle getHome6() {
                return StyleSettings2.parseHeader(home6, getDefaultHeaderstylesHomeHome6());
            }

            public HeaderStyle getHome7() {
                return StyleSettings2.parseHeader(home7, getDefaultHeaderstylesHomeHome7());
            }

            public HeaderStyle getRecentlyViewed() {
                return StyleSettings2.parseHeader(recentlyViewed, getDefaultHeaderStyleHomeRecentlyViewed());
            }

            public static final Creator<HomeConfig> CREATOR = new Creator<HomeConfig>() {
                @Override
                public HomeConfig createFromParcel(Parcel in) {
                    return new HomeConfig(in);
                }

                @Override
                public HomeConfig[] newArray(int size) {
                    return new HomeConfig[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(pageHeader);
                dest.writeString(pageFooter);
                dest.writeString(home1);
                dest.writeString(home2);
                dest.writeString(home3);
                dest.writeString(home4);
                dest.writeString(home5);
                dest.writeString(home6);
                dest.writeString(home7);
                dest.writeString(recentlyViewed);
            }
        }

        public static class OverviewConfig implements Parcelable, Serializable {

            @SerializedName("pageheader")
            private String pageHeader;

            public OverviewConfig(Parcel in) {
                pageHeader = in.readString();
            }

            public OverviewConfig() {

            }

            /**
             * Overview pages have their own default header, separate from the home page header
             * default.
             */
            public HeaderStyle getPageHeader() {
                return StyleSettings2.parseHeader(pageHeader, getDefaultHeaderStyleOverviewPageHeader());
            }

            public static final Creator<OverviewConfig> CREATOR = new Creator<OverviewConfig>() {
                @Override
                public OverviewConfig createFromParcel(Parcel in) {
                    return new OverviewConfig(in);
                }

                @Override
                public OverviewConfig[] newArray(int size) {
                    return new OverviewConfig[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(pageHeader);
            }
        }

        public static class ProductConfig implements Parcelable, Serializable {

            @SerializedName("pageheader")
            private String pageHeader;

            public ProductConfig(Parcel in) {
                pageHeader = in.readString();
            }

            public ProductConfig() {

            }

            /**
             * Product pages fall back to getDefaultHeaderStyleProductPageHeader(), not to the home or overview
             * defaults.
             */
            public HeaderStyle getPageHeader() {
                return StyleSettings2.parseHeader(pageHeader, getDefaultHeaderStyleProductPageHeader());
            }

            public static final Creator<ProductConfig> CREATOR = new Creator<ProductConfig>() {
                @Override
                public ProductConfig createFromParcel(Parcel in) {
                    return new ProductConfig(in);
                }

                @Override
                public ProductConfig[] newArray(int size) {
                    return new ProductConfig[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(pageHeader);
            }
        }
    }

}
