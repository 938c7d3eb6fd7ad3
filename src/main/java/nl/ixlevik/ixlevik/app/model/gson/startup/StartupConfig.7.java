package nl.ixlevik.ixlevik.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StartupConfig implements Parcelable, Serializable {

    /**
     * Shown declared but not assigned here, so parceling a StartupConfig itself depends on this
     * being set before use.
     */
    public static final Creator<StartupConfig> CREATOR;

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
         * defaultOrderPageLayout().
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
                return defaultOrderPageLayout();
            }
            return defaultOrderPageLayout();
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
         * defaultConfirmationPageLayout() for null, blank or unknown values.
         */
        public ConfirmationPageLayout getPageLayout() {
            if (pageLayout != null && !pageLayout.trim().isEmpty()) {
                final ConfirmationPageLayout[] confirmationpageLayouts = ConfirmationPageLayout.values();
                for (final ConfirmationPageLayout confirmationPageLayout : confirmationpageLayouts) {
                    if (pageLayout.trim().equalsIgnoreCase(confirmationPageLayout.value())) {
                        return confirmationPageLayout;
                    }
                }
                return defaultConfirmationPageLayout();
            }
            return defaultConfirmationPageLayout();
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
         * MENU_10_DEMO. Null, blank or unknown values give defaultMenuStyle().
         */
        public MenuStyle getMenu() {
            if (menu != null && !menu.trim().isEmpty()) {
                final MenuStyle[] menuStyles = MenuStyle.values();
                for (final MenuStyle menuStyle : menuStyles) {
                    if (menu.trim().equalsIgnoreCase(menuStyle.getStyle())) {
                        return menuStyle;
                    }
                }
                return defaultMenuStyle();
            }
            return defaultMenuStyle();
        }

        /**
         * Matches "tabbar_0" to "tabbar_10" case-insensitively after trimming, otherwise
         * defaultTabBarStyle().
         */
        public TabBarStyle getTabBar() {
            if (tabBar != null && !tabBar.trim().isEmpty()) {
                final TabBarStyle[] tabBarStyles = TabBarStyle.values();
                for (final TabBarStyle tabBarStyle : tabBarStyles) {
                    if (tabBar.trim().equalsIgnoreCase(tabBarStyle.getStyle())) {
                        return tabBarStyle;
                    }
                }
                return defaultTabBarStyle();
            }
            return defaultTabBarStyle();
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
                return defaultTopBarStyle();
            }
            return defaultTopBarStyle();
        }

        /**
         * The category page top bar falls back to defaultTopBarCategoryPageStyle(), not to the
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
                return defaultTopBarCategoryPageStyle();
            }
            return defaultTopBarCategoryPageStyle();
        }

        /**
         * The home top bar falls back to defaultTopBarHomeStyle() when the value is missing, blank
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
                return defaultTopBarHomeStyle();
            }
            return defaultTopBarHomeStyle();
        }

        /**
         * The overview page top bar falls back to defaultTopBarOverviewPageStyle().
         */
        public TopBarStyle getTopBarOverviewPage() {
            if (topBarOverviewPage != null && !topBarOverviewPage.trim().isEmpty()) {
                final TopBarStyle[] topBarStyles = TopBarStyle.values();
                for (final TopBarStyle topBarStyle : topBarStyles) {
                    if (topBarOverviewPage.trim().equalsIgnoreCase(topBarStyle.getStyle())) {
                        return topBarStyle;
                    }
                }
                return defaultTopBarOverviewPageStyle();
            }
            return defaultTopBarOverviewPageStyle();
        }

        /**
         * The product page top bar falls back to defaultTopBarProductPageStyle().
         */
        public TopBarStyle getTopBarProductPage() {
            if (topBarProductPage != null && !topBarProductPage.trim().isEmpty()) {
                final TopBarStyle[] topBarStyles = TopBarStyle.values();
                for (final TopBarStyle topBarStyle : topBarStyles) {
                    if (topBarProductPage.trim().equalsIgnoreCase(topBarStyle.getStyle())) {
                        return topBarStyle;
                    }
                }
                return defaultTopBarProductPageStyle();
            }
            return defaultTopBarProductPageStyle();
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
     * Review display style. A null, blank or unknown value resolves to defaultReviewsStyle().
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
                return defaultReviewsStyle();
            }
            return defaultReviewsStyle();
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
     * defaultGiftStyle().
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
                return defaultGiftStyle();
            }
            return defaultGiftStyle();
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

    }

}
