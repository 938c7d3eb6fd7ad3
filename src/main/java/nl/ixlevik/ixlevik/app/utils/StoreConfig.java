/*
 * Reads the store's startup configuration through static accessors. Each public method fetches
 * AppCache.getStartupSettings() anew, steps into one settings section through a private helper and
 * returns a value from it. Some methods combine that value with a stored preference, a string
 * resource or a field lookup. No state is kept here, so results follow whatever settings AppCache
 * holds at call time. Calls dereference the section object without a null check. Customer forms
 * are resolved in two steps: a layout's list of field references is mapped onto full field
 * definitions through findCustomerField.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.content.Context;

import app.filtercache.AppCache;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections.HomeItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings.DefaultAddressSupport;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings.OpeningPageLayout;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings.PaymentFlow;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.CartPageSettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.CartPageSettings.CartPageLayout;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.CategoryPageSettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.CategoryPageSettings.CategoryPageLayout;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ConfirmationPageSettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ConfirmationPageSettings.ConfirmationPageLayout;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.FormField;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.FormFieldGroups;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.FormFieldGroups.FieldReference;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HeaderSettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HomepageSettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HomepageSettings.FeaturedProductStyle;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HomepageSettings.HomeLayout;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HomepageSettings.RecentlyViewedStyle;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ImagesConfig;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.OrderPageSettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ListingConfig;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ListingConfig.OverviewView;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ListingConfig.SortFilter;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ListingConfig.SortOption;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ProductPageSettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ProductPageSettings.RecommendationMode;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings2.AnimationStyle;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings2.ImageResizing;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings2.LoaderStyle;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings2.SearchType;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings.TopBarStyle;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.SystemTraySettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.WishlistPageSettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.WishlistPageSettings.WishlistPageLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class StoreConfig {

    /**
     * True only for LOADER_3, LOADER_4 and LOADER_5. Any other style, including null, gives false.
     * Each comparison calls getProductLoaderStyle again, so the settings are read up to three
     * times per call.
     */
    public static boolean isCustomLoader() {
        return getProductLoaderStyle() == LoaderStyle.LOADER_3 ||
                getProductLoaderStyle() == LoaderStyle.LOADER_4 ||
                getProductLoaderStyle() == LoaderStyle.LOADER_5;
    }

    /**
     * Reads the product page section. getWishlistLoaderStyle below reads the separate wishlist
     * page section, so the two values can differ.
     */
    public static LoaderStyle getProductLoaderStyle() {
        return getProductPage().getLoaderStyle();
    }

    public static LoaderStyle getWishlistLoaderStyle() {
        return getWishlistPage().getLoaderStyle();
    }

    /**
     * Domain for dynamic links, taken from the firebase section of the startup settings on every
     * call.
     */
    public static String getDynamicLinkDomain2() {
        return getFirebase().getDynamicLinkDomain();
    }

    private static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.DynamicLinkSettings getFirebase() {
        return AppCache.getStartupSettings().getFirebase();
    }


    public static boolean shouldCheckFeaturedProducts() {
        return getHomePage().isCheckFeaturedProducts();
    }

    /**
     * The six featured style getters map their number one to one onto the homepage's
     * FeaturedProductStyleBelowHome fields. For example, getHomeFeaturedStyle4 returns
     * getFeaturedProductStyleBelowHome4.
     */
    public static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HomepageSettings.FeaturedProductStyle getHomeFeaturedStyle1() {
        return getHomePage().getFeaturedProductStyleBelowHome1();
    }

    public static FeaturedProductStyle getHomeFeaturedStyle2() {
        return getHomePage().getFeaturedProductStyleBelowHome2();
    }

    public static FeaturedProductStyle getHomeFeaturedStyle3() {
        return getHomePage().getFeaturedProductStyleBelowHome3();
    }

    public static FeaturedProductStyle getHomeFeaturedStyle4() {
        return getHomePage().getFeaturedProductStyleBelowHome4();
    }

    public static FeaturedProductStyle getHomeFeaturedStyle5() {
        return getHomePage().getFeaturedProductStyleBelowHome5();
    }

    public static FeaturedProductStyle getHomeFeaturedStyle6() {
        return getHomePage().getFeaturedProductStyleBelowHome6();
    }

    /**
     * Homepage search type. The overview page has its own value, read through
     * getOverviewSearchType.
     */
    public static SearchType getHomeSearchType() {
        return getHomePage().getSearchType();
    }

    /**
     * Layout of home section 1. getHomeSectionStyle2 to 7 follow the same pattern, giving seven
     * numbered sections, as with the HOME_1 to HOME_7 slots used below.
     */
    public static HomeLayout getHomeSectionStyle1() {
        return getHomePage().getHome1();
    }

    public static HomeLayout getHomeSectionStyle2() {
        return getHomePage().getHome2();
    }

    public static HomeLayout getHomeSectionStyle3() {
        return getHomePage().getHome3();
    }

    public static HomeLayout getHomeSectionStyle4() {
        return getHomePage().getHome4();
    }

    public static HomeLayout getHomeSectionStyle5() {
        return getHomePage().getHome5();
    }

    public static HomeLayout getHomeSectionStyle6() {
        return getHomePage().getHome6();
    }

    public static HomeLayout getHomeSectionStyle7() {
        return getHomePage().getHome7();
    }

    /**
     * Like the other private section helpers, this re-reads the startup settings from AppCache on
     * each call. Public getters therefore never hold on to an older settings object.
     */
    private static HomepageSettings getHomePage() {
        return AppCache.getStartupSettings().getHomePage();
    }

    public static RecentlyViewedStyle getRecentlyViewedStyle2() {
        return getHomePage().getRecentlyViewedStyle();
    }

    /**
     * Picks the formatted ratio string for the given slot; for example, HOME_5 reads
     * getImageRatioHome5Formatted. A slot without its own case falls back to home 1's ratio. A
     * null slot throws NullPointerException, as any switch on a null enum does. The homepage
     * section is fetched once, before the switch.
     */
    public static String getHomeImageRatio(HomeItem.HomeSlot section) {
        HomepageSettings homepage = getHomePage();
        switch (section) {
            case HOME_1:
                return homepage.getImageRatioHome1Formatted();
            case HOME_2:
                return homepage.getImageRatioHome2Formatted();
            case HOME_3:
                return homepage.getImageRatioHome3Formatted();
            case HOME_4:
                return homepage.getImageRatioHome4Formatted();
            case HOME_5:
                return homepage.getImageRatioHome5Formatted();
            case HOME_6:
                return homepage.getImageRatioHome6Formatted();
            case HOME_7:
                return homepage.getImageRatioHome7Formatted();
            default:
                return homepage.getImageRatioHome1Formatted();
        }
    }

    /**
     * Uses the same slot mapping and home 1 fallback as getHomeImageRatio, but returns the
     * resizing mode. The two switches must be kept in step when slots change.
     */
    public static ImageResizing getHomeImageResizing(HomeItem.HomeSlot section) {
        HomepageSettings homepage = getHomePage();
        switch (section) {
            case HOME_1:
                return homepage.getImageResizingHome1();
            case HOME_2:
                return homepage.getImageResizingHome2();
            case HOME_3:
                return homepage.getImageResizingHome3();
            case HOME_4:
                return homepage.getImageResizingHome4();
            case HOME_5:
                return homepage.getImageResizingHome5();
            case HOME_6:
                return homepage.getImageResizingHome6();
            case HOME_7:
                return homepage.getImageResizingHome7();
            default:
                return homepage.getImageResizingHome1();
        }
    }

    /**
     * Walks images, logo, default entry and URL in turn. No step is null-checked, so each must be
     * present in the startup settings.
     */
    public static String getLogoUrl() {
        return getImages().getLogo().getDefault().getUrl();
    }

    /**
     * The colour getters from here to getTopBarTextColor pass the Context to the layout section,
     * which turns its stored value into a colour int. getIconSet2 is the only layout getter here
     * that needs no Context.
     */
    public static int getBackgroundColor(Context context) {
        return getLayout().getBackgroundColorInt(context);
    }

    public static int getBackorderColor(Context context) {
        return getLayout().getBackorderColorInt(context);
    }

    public static int getCartButtonColor(Context context) {
        return getLayout().getCartButtonColorInt(context);
    }

    public static int getIconSet2() {
        return getLayout().getIconSet();
    }

    public static int getMainColor(Context context) {
        return getLayout().getMainColorInt(context);
    }

    public static int getNotInStockColor(Context context) {
        return getLayout().getNotInStockColorInt(context);
    }

    public static int getOriginalPriceTextColor(Context context) {
        return getLayout().getOriginalPriceTextColorInt(context);
    }

    public static int getRatingBarStarColor(Context context) {
        return getLayout().getRatingBarStarColorInt(context);
    }

    public static int getRegularIconsColor(Context context) {
        return getLayout().getRegularIconsColorInt(context);
    }

    public static int getSaleLabelColor(Context context) {
        return getLayout().getSaleLabelColorInt(context);
    }

    public static int getSortFilterColor(Context context) {
        return getLayout().getSortFilterColorInt(context);
    }

    public static int getStockColor(Context context) {
        return getLayout().getStockColorInt(context);
    }

    public static int getTopBarColor(Context context) {
        return getLayout().getTopBarColorInt(context);
    }

    public static int getTopBarTextColor(Context context) {
        return getLayout().getTopBarTextColorInt(context);
    }

    /**
     * Every product page getter shares getProductPage, so each returns the value current in
     * AppCache.
     */
    public static AnimationStyle getProductAnimationStyle() {
        return getProductPage().getAnimationStyle();
    }

    public static boolean isFastLoadingEnabled() {
        return getProductPage().isEnableFastLoading();
    }

    public static boolean isDescriptionFolded() {
        return getProductPage().isFoldDescription();
    }

    public static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ProductPageSettings.ProductPageLayout getProductPageLayout() {
        return getProductPage().getPageLayout();
    }

    public static boolean isShowExpressCheckout2() {
        return getProductPage().isShowExpressCheckout();
    }

    public static boolean isShowStock2() {
        return getProductPage().isShowStock();
    }

    public static RecommendationMode getProductRecommendations() {
        return getProductPage().getRecommendations();
    }

    private static ProductPageSettings getProductPage() {
        return AppCache.getStartupSettings().getProductPage();
    }

    public static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings.SingleVariantMode getShowSingleVariant2() {
        return getGeneral().getShowSingleVariant();
    }

    /**
     * An absent currency yields an empty string rather than null; the general section itself is
     * not checked. getCurrencyValue below applies the same rule to the currency's value.
     */
    public static String getCurrencyCode() {
        AppSettings general = getGeneral();
        if (general.getCurrency() == null)
            return "";
        return general.getCurrency().getCode();
    }

    public static String getCurrencyValue() {
        AppSettings general = getGeneral();
        if (general.getCurrency() == null)
            return "";
        return general.getCurrency().getValue();
    }

    /**
     * True only for REGISTERED_USERS_EXCL_VAT. getEffectiveVatType maps this same mode to
     * EXCL_VAT.
     */
    public static boolean isRegisteredUsersExclVat() {
        return getGeneral().getVat() == AppSettings.VatMode.REGISTERED_USERS_EXCL_VAT;
    }

    /** Returns the effective VAT display mode, taking the stored VAT toggle into account. */
    public static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings.VatMode getEffectiveVatType() {
        AppSettings general = getGeneral();
        // Top bar with VAT toggle: the stored toggle value wins, the store setting is the default
        if (getNavigation().getTopBarHome() == TopBarStyle.TOPBAR_37) {
            // Default for the stored toggle: 1 when the store mode is TOGGLE_INCL, 0 for every
            // other mode. With TOGGLE_INCL and nothing stored the result is INCL_VAT. With
            // TOGGLE_EXCL and nothing stored it is EXCL_VAT.
            int storeDisplaysVat = general.getVat() == AppSettings.VatMode.TOGGLE_INCL ? 1 : 0;
            int toggleValue;
            // The read holds the lock on the PreferenceStore class, so it is serialised with any
            // other code that synchronises on that class.
            synchronized (PreferenceStore.class) {
                toggleValue = PreferenceStore.getPrefs().getInt("vat_toggle_value", storeDisplaysVat);
            }
            // Only a stored 1 means including VAT; 0 or any other number gives EXCL_VAT.
            return toggleValue == 1 ? AppSettings.VatMode.INCL_VAT : AppSettings.VatMode.EXCL_VAT;
        }
        // TOGGLE_INCL shows prices incl. VAT
        if (general.getVat() == AppSettings.VatMode.TOGGLE_INCL) {
            return AppSettings.VatMode.INCL_VAT;
        }
        // TOGGLE_EXCL and REGISTERED_USERS_EXCL_VAT show prices excl. VAT
        if (general.getVat() == AppSettings.VatMode.TOGGLE_EXCL || general.getVat() == AppSettings.VatMode.REGISTERED_USERS_EXCL_VAT) {
            return AppSettings.VatMode.EXCL_VAT;
        }
        // Every remaining mode, including null, is returned as configured.
        return general.getVat();
    }

    public static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.OrderPageSettings.OrderPageLayout getOrderPageLayout() {
        return getOrderPage().getPageLayout();
    }

    private static OrderPageSettings getOrderPage() {
        return AppCache.getStartupSettings().getOrderPage();
    }

    /**
     * Returns the home 1 header style only when the header settings have a home section and the
     * custom content also has a home 1 entry; otherwise returns null. The presence check reads
     * AppCache.getStartupCustomContent(), while the value comes from the header settings. So a
     * home section with no custom entry still gives null. The getters through
     * getRecentlyViewedHeaderStyle repeat this rule for their own slot.
     */
    public static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HeaderSettings.HeaderStyle getHomeHeaderStyle1() {
        HeaderSettings headers = getHeaderStyles();
        if ((headers.getHome() != null) && AppCache.getStartupCustomContent().getHeaderStyleHomeHome1() != null)
            return headers.getHome().getHome1();
        return null;
    }

    public static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HeaderSettings.HeaderStyle getHomeHeaderStyle2() {
        HeaderSettings headers = getHeaderStyles();
        if ((headers.getHome() != null) && AppCache.getStartupCustomContent().getHeaderStyleHomeHome2() != null)
            return headers.getHome().getHome2();
        return null;
    }

    public static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HeaderSettings.HeaderStyle getHomeHeaderStyle3() {
        HeaderSettings headers = getHeaderStyles();
        if ((headers.getHome() != null) && AppCache.getStartupCustomContent().getHeaderStyleHomeHome3() != null)
            return headers.getHome().getHome3();
        return null;
    }

    public static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HeaderSettings.HeaderStyle getHomeHeaderStyle4() {
        HeaderSettings headers = getHeaderStyles();
        if ((headers.getHome() != null) && AppCache.getStartupCustomContent().getHeaderStyleHomeHome4() != null)
            return headers.getHome().getHome4();
        return null;
    }

    public static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HeaderSettings.HeaderStyle getHomeHeaderStyle5() {
        HeaderSettings headers = getHeaderStyles();
        if ((headers.getHome() != null) && AppCache.getStartupCustomContent().getHeaderStyleHomeHome5() != null)
            return headers.getHome().getHome5();
        return null;
    }

    public static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HeaderSettings.HeaderStyle getHomeHeaderStyle6() {
        HeaderSettings headers = getHeaderStyles();
        if ((headers.getHome() != null) && AppCache.getStartupCustomContent().getHeaderStyleHomeHome6() != null)
            return headers.getHome().getHome6();
        return null;
    }

    public static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HeaderSettings.HeaderStyle getHomeHeaderStyle7() {
        HeaderSettings headers = getHeaderStyles();
        if ((headers.getHome() != null) && AppCache.getStartupCustomContent().getHeaderStyleHomeHome7() != null)
            return headers.getHome().getHome7();
        return null;
    }

    public static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HeaderSettings.HeaderStyle getPageFooterStyle() {
        HeaderSettings headers = getHeaderStyles();
        if ((headers.getHome() != null) && AppCache.getStartupCustomContent().getHeaderStyleHomePageFooter() != null)
            return headers.getHome().getPageFooter();
        return null;
    }

    public static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HeaderSettings.HeaderStyle getPageHeaderStyle() {
        HeaderSettings headers = getHeaderStyles();
        if ((headers.getHome() != null) && AppCache.getStartupCustomContent().getHeaderStyleHomePageHeader() != null)
            return headers.getHome().getPageHeader();
        return null;
    }

    public static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HeaderSettings.HeaderStyle getRecentlyViewedHeaderStyle() {
        HeaderSettings headers = getHeaderStyles();
        if ((headers.getHome() != null) && AppCache.getStartupCustomContent().getHeaderStyleHomeRecentlyViewed() != null)
            return headers.getHome().getRecentlyViewed();
        return null;
    }

    /**
     * Same rule as the home header getters, but gated on the product section of the header
     * settings and on the product page header custom entry.
     */
    public static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HeaderSettings.HeaderStyle getProductPageHeaderStyle() {
        HeaderSettings headers = getHeaderStyles();
        if ((headers.getProduct() != null) && AppCache.getStartupCustomContent().getHeaderStyleProductPageHeader() != null)
            return headers.getProduct().getPageHeader();
        return null;
    }

    private static HeaderSettings getHeaderStyles() {
        return AppCache.getStartupSettings().getHeaderStyles();
    }

    /**
     * True for OPENINGPAGE_2, OPENINGPAGE_3 and OPENINGPAGE_4. Any other layout, including null,
     * gives false. The general section is read again for each comparison.
     */
    public static boolean isCustomOpeningPage() {
        return getOpeningPageLayout2() == OpeningPageLayout.OPENINGPAGE_2 ||
                getOpeningPageLayout2() == OpeningPageLayout.OPENINGPAGE_3 ||
                getOpeningPageLayout2() == OpeningPageLayout.OPENINGPAGE_4;
    }

    /**
     * Menu, tab bar and top bar styles come from the navigation section, which getEffectiveVatType
     * also reads for its top bar check.
     */
    public static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings.MenuStyle getNavigationMenu() {
        return getNavigation().getMenu();
    }

    public static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings.TabBarStyle getTabBar2() {
        return getNavigation().getTabBar();
    }

    public static nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings.TopBarStyle getTopBarProductPage2() {
        return getNavigation().getTopBarProductPage();
    }

    private static StyleSettings getNavigation() {
        return AppCache.getStartupSettings().getNavigation();
    }

    public static boolean isEanSearchEnabled() {
        return getGeneral().isEnableEanSearch();
    }

    public static boolean isBackInStockNotifications2() {
        return getGeneral().isBackInStockNotifications();
    }

    public static PaymentFlow getPaymentFlow2() {
        return getGeneral().getPaymentFlow();
    }

    public static Long getMessagesPageId() {
        return getGeneral().getPageIdMessages();
    }

    /**
     * Unlike the other getters, this reads a string resource through ResourceStrings, not the
     * startup settings. Any non-empty text counts as configured.
     */
    public static boolean hasConfiguredText() {
        return !ResourceStrings.getText(R.string.additional_costs_productpage).isEmpty();
    }

    /**
     * Any mode other than NONE counts as support. Because the comparison is by identity, a null
     * mode also gives true.
     */
    public static boolean hasSupportAddress() {
        return getSupportDefaultAddress2() != DefaultAddressSupport.NONE;
    }

    public static DefaultAddressSupport getSupportDefaultAddress2() {
        return getGeneral().getSupportDefaultAddress();
    }

    public static OpeningPageLayout getOpeningPageLayout2() {
        return getGeneral().getOpeningPageLayout();
    }

    private static AppSettings getGeneral() {
        return AppCache.getStartupSettings().getGeneral();
    }

    private static SystemTraySettings getLayout() {
        return AppCache.getStartupSettings().getLayout();
    }

    private static ImagesConfig getImages() {
        return AppCache.getStartupSettings().getImages();
    }

    public static SearchType getOverviewSearchType() {
        return getOverviewPage().getSearchType();
    }

    public static SortFilter getOverviewSortFilter() {
        return getOverviewPage().getSortFilter();
    }

    private static ListingConfig getOverviewPage() {
        return AppCache.getStartupSettings().getOverviewPage();
    }

    public static OverviewView[] getAvailableOverviewViews() {
        return getOverviewPage().getAvailableViews();
    }

    /**
     * The first option flagged as default wins. When none is flagged, the first option in the list
     * is used, and a null or empty list yields null. For example, options price then name with
     * only name flagged give name's value; with neither flagged they give price's value.
     */
    public static String getDefaultSortValue() {
        ArrayList<SortOption> sortOptions = getOverviewPage().getSortOptions();
        if (sortOptions == null || sortOptions.isEmpty()) return null;
        for (SortOption option : sortOptions) {
            if (option.isDefault()) return option.getValue();
        }
        return sortOptions.get(0).getValue();
    }

    /**
     * Category, cart, confirmation and wishlist layouts each come from their own page section,
     * fetched anew through the matching private helper.
     */
    public static CategoryPageLayout getCategoryPageLayout() {
        return getCategoryPage().getPageLayout();
    }

    private static CategoryPageSettings getCategoryPage() {
        return AppCache.getStartupSettings().getCategoryPage();
    }

    public static CartPageLayout getCartPageLayout() {
        return getCartPage().getPageLayout();
    }

    private static CartPageSettings getCartPage() {
        return AppCache.getStartupSettings().getCartPage();
    }

    public static ConfirmationPageLayout getConfirmationPageLayout() {
        return getConfirmationPage().getPageLayout();
    }

    private static ConfirmationPageSettings getConfirmationPage() {
        return AppCache.getStartupSettings().getConfirmationPage();
    }

    public static WishlistPageLayout getWishlistPageLayout() {
        return getWishlistPage().getPageLayout();
    }

    private static WishlistPageSettings getWishlistPage() {
        return AppCache.getStartupSettings().getWishlistPage();
    }

    /**
     * Layouts hold ordered field references per form. getCustomerFields holds the full definitions
     * those references point to.
     */
    private static FormFieldGroups getCustomerFieldLayouts() {
        return AppCache.getStartupSettings().getCustomerFieldLayouts();
    }

    private static List<FormField> getCustomerFields() {
        return AppCache.getStartupSettings().getCustomerFields();
    }

    /**
     * Resolves the register form's references into full field definitions via
     * resolveCustomerFields, so the raw ArrayList holds FormField items. The layouts object and
     * its register list must be non-null. The business and address edit getters below differ only
     * in the list they pass.
     */
    public static ArrayList getRegisterFields() {
        FormFieldGroups layouts = getCustomerFieldLayouts();
        return resolveCustomerFields(layouts.getRegister());
    }

    public static ArrayList getRegisterBusinessFields() {
        FormFieldGroups layouts = getCustomerFieldLayouts();
        return resolveCustomerFields(layouts.getRegisterBusiness());
    }

    public static ArrayList getAddressEditFields() {
        FormFieldGroups layouts = getCustomerFieldLayouts();
        return resolveCustomerFields(layouts.getAddressEdit());
    }

    /**
     * Scans the customer fields in order and returns the first whose name equals apiFieldName,
     * ignoring case, and whose entity is the same constant. Fields missing a name, an entity or a
     * field type are skipped, so they can never be found. A null apiFieldName matches nothing,
     * because equalsIgnoreCase returns false for null, so the result is null.
     */
    public static FormField findCustomerField(String apiFieldName, FormField.FieldEntity entity) {
        List<FormField> fields = getCustomerFields();
        for (FormField field : fields) {
            if (field.getApiFieldName() != null && field.getEntity() != null && field.getFieldType() != null &&
                    field.getApiFieldName().equalsIgnoreCase(apiFieldName) && field.getEntity() == entity)
                return field;
        }
        return null;
    }

    /**
     * Keeps the order of the references and drops any that findCustomerField cannot resolve. For
     * example, references email, unknown, phone give the email and phone fields. Each reference
     * triggers a full scan of the customer fields. An empty list gives an empty result; a null
     * list throws NullPointerException in the loop.
     */
    public static ArrayList<FormField> resolveCustomerFields(ArrayList<FieldReference> fields) {
        ArrayList<FormField> result = new ArrayList<>();
        for (FieldReference ref : fields) {
            FormField field = findCustomerField(ref.getApiFieldName(), ref.getEntity());
            if (field != null) result.add(field);
        }
        return result;
    }

}
