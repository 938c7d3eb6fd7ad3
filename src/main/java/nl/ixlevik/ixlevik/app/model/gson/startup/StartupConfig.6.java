package nl.ixlevik.ixlevik.app.model.gson.startup;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.content.UrlUtils;

import java.io.Serializable;

/**
 * Settings are carried both as a Parcelable and as a Serializable; the nested settings classes
 * implement both too, so each can travel either way. Gson fills the fields through their
 * SerializedName keys.
 */
public class StartupConfig implements Parcelable, Serializable {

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
            if (pageLayout == null || pageLayout.trim().isEmpty()) return StartupConfig.defaultCartPageLayout();
            for (CartPageLayout type : CartPageLayout.values()) {
                if (pageLayout.trim().equalsIgnoreCase(type.value())) return type;
            }
            return StartupConfig.defaultCartPageLayout();
        }

        public DisplayOptions.LoaderStyle getLoaderStyle() {
            return DisplayOptions.parseLoaderStyle(loaderStyle, StartupConfig.defaultCartLoaderStyle());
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
            if (stockLayout == null || stockLayout.trim().isEmpty()) return StartupConfig.defaultCartStockLayout();
            for (CartStockLayout type : CartStockLayout.values()) {
                if (stockLayout.trim().equalsIgnoreCase(type.type())) return type;
            }
            return StartupConfig.defaultCartStockLayout();
        }

        public double getFreeShippingFrom() {
            // Same normalisation as the minimum order value: "25,00" is parsed as "25.00", and
            // null or blank gives 0.
            return (freeShippingFrom == null || freeShippingFrom.trim().isEmpty()) ? 0 : UrlUtils.parseAmount(freeShippingFrom.replaceAll("\\s+", "").replace(",", "."));
        }

        public float[] getImageRatio() {
            return DisplayOptions.parseImageRatio(imageRatio, StartupConfig.defaultCartImageRatio());
        }

        public String getImageRatioFormatted() {
            return DisplayOptions.getImageRatioFormatted(imageRatio, StartupConfig.defaultCartImageRatio());
        }

        public DisplayOptions.ImageResizing getImageResizing() {
            return DisplayOptions.getImageResizing(imageResizing, StartupConfig.defaultCartImageResizing());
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
            if (pageLayout == null || pageLayout.trim().isEmpty()) return StartupConfig.defaultProductPageLayout();
            for (ProductPageLayout type : ProductPageLayout.values()) {
                if (pageLayout.trim().equalsIgnoreCase(type.type())) return type;
            }
            return StartupConfig.defaultProductPageLayout();
        }

        /**
         * Accepts "none", "relatedproducts", "samebrand" or "articlecode" in any case. Anything
         * else, including null, yields the default mode.
         */
        public RecommendationMode getRecommendations() {
            if (recommendations == null || recommendations.trim().isEmpty()) return StartupConfig.defaultProductRecommendations();
            for (RecommendationMode type : RecommendationMode.values()) {
                if (recommendations.trim().equalsIgnoreCase(type.type())) return type;
            }
            return StartupConfig.defaultProductRecommendations();
        }

        public ProductStockLayout getStockLayout() {
            if (stockLayout == null || stockLayout.trim().isEmpty()) return StartupConfig.defaultProductStockLayout();
            for (ProductStockLayout type : ProductStockLayout.values()) {
                if (stockLayout.trim().equalsIgnoreCase(type.type())) return type;
            }
            return StartupConfig.defaultProductStockLayout();
        }

        public float[] getImageRatio() {
            return DisplayOptions.parseImageRatio(imageRatio, StartupConfig.defaultProductImageRatio());
        }

        public String getImageRatioFormatted() {
            return DisplayOptions.getImageRatioFormatted(imageRatio, StartupConfig.defaultProductImageRatio());
        }

        public DisplayOptions.ImageResizing getImageResizing() {
            return DisplayOptions.getImageResizing(imageResizing, StartupConfig.defaultProductImageResizing());
        }

        public DisplayOptions.LoaderStyle getLoaderStyle() {
            return DisplayOptions.parseLoaderStyle(loaderStyle, StartupConfig.defaultProductLoaderStyle());
        }

        public DisplayOptions.AnimationStyle getAnimationStyle() {
            return DisplayOptions.parseAnimationStyle(animationStyle, StartupConfig.defaultProductAnimationStyle());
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
            if (pageLayout == null || pageLayout.trim().isEmpty()) return StartupConfig.defaultCategoryPageLayout();
            for (CategoryPageLayout categoryPageLayout : CategoryPageLayout.values()) {
                if (pageLayout.trim().equalsIgnoreCase(categoryPageLayout.value())) {
                    return categoryPageLayout;
                }
            }
            return StartupConfig.defaultCategoryPageLayout();
        }

        public float[] getImageRatio() {
            return DisplayOptions.parseImageRatio(imageRatio, StartupConfig.defaultCategoryImageRatio());
        }

        public String getImageRatioFormatted() {
            return DisplayOptions.getImageRatioFormatted(imageRatio, StartupConfig.defaultCategoryImageRatio());
        }

        public DisplayOptions.ImageResizing getImageResizing() {
            return DisplayOptions.getImageResizing(imageResizing, StartupConfig.defaultCategoryImageResizing());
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
            if (pageLayout == null || pageLayout.trim().isEmpty()) return StartupConfig.defaultWishlistPageLayout();
            for (WishlistPageLayout categoryPageLayout : WishlistPageLayout.values()) {
                if (pageLayout.trim().equalsIgnoreCase(categoryPageLayout.value())) {
                    return categoryPageLayout;
                }
            }
            return StartupConfig.defaultWishlistPageLayout();
        }

        public DisplayOptions.LoaderStyle getLoaderStyle() {
            return DisplayOptions.parseLoaderStyle(loaderStyle, StartupConfig.defaultWishlistLoaderStyle());
        }

        public float[] getImageRatio() {
            return DisplayOptions.parseImageRatio(imageRatio, StartupConfig.defaultWishlistImageRatio());
        }

        public String getImageRatioFormatted() {
            return DisplayOptions.getImageRatioFormatted(imageRatio, StartupConfig.defaultWishlistImageRatio());
        }

        public DisplayOptions.ImageResizing getImageResizing() {
            return DisplayOptions.getImageResizing(imageResizing, StartupConfig.defaultWishlistImageResizing());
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

    public static final Parcelable.Creator<StartupConfig> CREATOR;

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
            return DisplayOptions.parseImageRatio(imageRatio, StartupConfig.defaultImageSettingsImageRatio());
        }

        public String getImageRatioFormatted() {
            return DisplayOptions.getImageRatioFormatted(imageRatio, StartupConfig.defaultImageSettingsImageRatio());
        }

        public DisplayOptions.ImageResizing getImageResizing() {
            return DisplayOptions.getImageResizing(imageResizing, StartupConfig.defaultImageSettingsImageResizing());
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
}
