package nl.ixlevik.ixlevik.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.product.variants.ProductListType;

import java.io.Serializable;

/**
 * Holds settings read from the startup configuration. The class is both Serializable and
 * Parcelable, so the nested settings can go through a Bundle or Intent either way.
 */
public class StartupConfig implements Serializable, Parcelable {

    public static final Parcelable.Creator<StartupConfig> CREATOR;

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
         * " resolves to C_2_ROW_3, and an unknown value gives defaultHomeLayout1().
         */
        public HomeLayout getHome1() {
            return getContentBlockStyle(this.home1, defaultHomeLayout1());
        }

        public HomeLayout getHome2() {
            return getContentBlockStyle(this.home2, defaultHomeLayout2());
        }

        public HomeLayout getHome3() {
            return getContentBlockStyle(this.home3, defaultHomeLayout3());
        }

        public HomeLayout getHome4() {
            return getContentBlockStyle(this.home4, defaultHomeLayout4());
        }

        public HomeLayout getHome5() {
            return getContentBlockStyle(this.home5, defaultHomeLayout5());
        }

        public HomeLayout getHome6() {
            return getContentBlockStyle(this.home6, defaultHomeLayout6());
        }

        public HomeLayout getHome7() {
            return getContentBlockStyle(this.home7, defaultHomeLayout7());
        }

        /**
         * Parsing and the fallback both happen in StyleSettings2. The raw string is passed through
         * unchanged, with this block's default ratio.
         */
        public float[] getImageRatioHome1() {
            return StyleSettings2.parseImageRatio(imageRatioHome1, defaultImageRatioHome1());
        }

        /**
         * This uses the same raw value and default as getImageRatioHome1, so both views of the
         * ratio always agree.
         */
        public String getImageRatioHome1Formatted() {
            return StyleSettings2.getImageRatioFormatted(imageRatioHome1, defaultImageRatioHome1());
        }

        public float[] getImageRatioHome2() {
            return StyleSettings2.parseImageRatio(imageRatioHome2, defaultImageRatioHome2());
        }

        public String getImageRatioHome2Formatted() {
            return StyleSettings2.getImageRatioFormatted(imageRatioHome2, defaultImageRatioHome2());
        }

        public float[] getImageRatioHome3() {
            return StyleSettings2.parseImageRatio(imageRatioHome3, defaultImageRatioHome3());
        }

        public String getImageRatioHome3Formatted() {
            return StyleSettings2.getImageRatioFormatted(imageRatioHome3, defaultImageRatioHome3());
        }

        public float[] getImageRatioHome4() {
            return StyleSettings2.parseImageRatio(imageRatioHome4, defaultImageRatioHome4());
        }

        public String getImageRatioHome4Formatted() {
            return StyleSettings2.getImageRatioFormatted(imageRatioHome4, defaultImageRatioHome4());
        }

        public float[] getImageRatioHome5() {
            return StyleSettings2.parseImageRatio(imageRatioHome5, defaultImageRatioHome5());
        }

        public String getImageRatioHome5Formatted() {
            return StyleSettings2.getImageRatioFormatted(imageRatioHome5, defaultImageRatioHome5());
        }

        public float[] getImageRatioHome6() {
            return StyleSettings2.parseImageRatio(imageRatioHome6, defaultImageRatioHome6());
        }

        public String getImageRatioHome6Formatted() {
            return StyleSettings2.getImageRatioFormatted(imageRatioHome6, defaultImageRatioHome6());
        }

        public float[] getImageRatioHome7() {
            return StyleSettings2.parseImageRatio(imageRatioHome7, defaultImageRatioHome7());
        }

        public String getImageRatioHome7Formatted() {
            return StyleSettings2.getImageRatioFormatted(imageRatioHome7, defaultImageRatioHome7());
        }

        public StyleSettings2.ImageResizing getImageResizingHome1() {
            return StyleSettings2.getImageResizing(imageResizingHome1, defaultImageResizingHome1());
        }

        public StyleSettings2.ImageResizing getImageResizingHome2() {
            return StyleSettings2.getImageResizing(imageResizingHome2, defaultImageResizingHome2());
        }

        public StyleSettings2.ImageResizing getImageResizingHome3() {
            return StyleSettings2.getImageResizing(imageResizingHome3, defaultImageResizingHome3());
        }

        public StyleSettings2.ImageResizing getImageResizingHome4() {
            return StyleSettings2.getImageResizing(imageResizingHome4, defaultImageResizingHome4());
        }

        public StyleSettings2.ImageResizing getImageResizingHome5() {
            return StyleSettings2.getImageResizing(imageResizingHome5, defaultImageResizingHome5());
        }

        public StyleSettings2.ImageResizing getImageResizingHome6() {
            return StyleSettings2.getImageResizing(imageResizingHome6, defaultImageResizingHome6());
        }

        public StyleSettings2.ImageResizing getImageResizingHome7() {
            return StyleSettings2.getImageResizing(imageResizingHome7, defaultImageResizingHome7());
        }

        /**
         * A null or blank value skips the loop. A value that matches no MarginType also ends at
         * defaultMarginType(), so this never returns null.
         */
        public MarginType getMargins() {
            if (this.margins != null && this.margins.trim().isEmpty() == false) {
                for (MarginType type : MarginType.values()) {
                    if (this.margins.trim().equalsIgnoreCase(type.type())) {
                        return type;
                    }
                }
            }
            return defaultMarginType();
        }

        /**
         * Resolves the same way as getMargins: trim, compare case-insensitively with style(), take
         * the first match, otherwise use defaultRecentlyViewedStyle().
         */
        public RecentlyViewedStyle getRecentlyViewedStyle() {
            if (this.recentlyViewedStyle != null && this.recentlyViewedStyle.trim().isEmpty() == false) {
                for (RecentlyViewedStyle type : RecentlyViewedStyle.values()) {
                    if (this.recentlyViewedStyle.trim().equalsIgnoreCase(type.style())) {
                        return type;
                    }
                }
            }
            return defaultRecentlyViewedStyle();
        }

        public float[] getRecentlyViewedImageRatio() {
            return StyleSettings2.parseImageRatio(recentlyViewedImageRatio, defaultRecentlyViewedImageRatio());
        }

        public String getRecentlyViewedImageRatioFormatted() {
            return StyleSettings2.getImageRatioFormatted(recentlyViewedImageRatio, defaultRecentlyViewedImageRatio());
        }

        public StyleSettings2.ImageResizing getRecentlyViewedImageResizing() {
            return StyleSettings2.getImageResizing(recentlyViewedImageResizing, defaultRecentlyViewedImageResizing());
        }

        /**
         * A blank value and an unrecognised value both end at defaultFeaturedProductStyle1(), so
         * the two return branches behave the same.
         */
        public FeaturedProductStyle getFeaturedProductStyleBelowHome1() {
            if (featuredProductStyleBelowHome1 != null && featuredProductStyleBelowHome1.trim().isEmpty() == false) {
                for (FeaturedProductStyle styleType : FeaturedProductStyle.values()) {
                    if (featuredProductStyleBelowHome1.trim().equalsIgnoreCase(styleType.style())) {
                        return styleType;
                    }
                }
                return defaultFeaturedProductStyle1();
            } else {
                return defaultFeaturedProductStyle1();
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
                return defaultFeaturedProductStyle2();
            } else {
                return defaultFeaturedProductStyle2();
            }
        }

        public FeaturedProductStyle getFeaturedProductStyleBelowHome3() {
            if (featuredProductStyleBelowHome3 != null && featuredProductStyleBelowHome3.trim().isEmpty() == false) {
                for (FeaturedProductStyle styleType : FeaturedProductStyle.values()) {
                    if (featuredProductStyleBelowHome3.trim().equalsIgnoreCase(styleType.style())) {
                        return styleType;
                    }
                }
                return defaultFeaturedProductStyle3();
            } else {
                return defaultFeaturedProductStyle3();
            }
        }

        public FeaturedProductStyle getFeaturedProductStyleBelowHome4() {
            if (featuredProductStyleBelowHome4 != null && featuredProductStyleBelowHome4.trim().isEmpty() == false) {
                for (FeaturedProductStyle styleType : FeaturedProductStyle.values()) {
                    if (featuredProductStyleBelowHome4.trim().equalsIgnoreCase(styleType.style())) {
                        return styleType;
                    }
                }
                return defaultFeaturedProductStyle4();
            } else {
                return defaultFeaturedProductStyle4();
            }
        }

        public FeaturedProductStyle getFeaturedProductStyleBelowHome5() {
            if (featuredProductStyleBelowHome5 != null && featuredProductStyleBelowHome5.trim().isEmpty() == false) {
                for (FeaturedProductStyle styleType : FeaturedProductStyle.values()) {
                    if (featuredProductStyleBelowHome5.trim().equalsIgnoreCase(styleType.style())) {
                        return styleType;
                    }
                }
                return defaultFeaturedProductStyle5();
            } else {
                return defaultFeaturedProductStyle5();
            }
        }

        public FeaturedProductStyle getFeaturedProductStyleBelowHome6() {
            if (featuredProductStyleBelowHome6 != null && featuredProductStyleBelowHome6.trim().isEmpty() == false) {
                for (FeaturedProductStyle styleType : FeaturedProductStyle.values()) {
                    if (featuredProductStyleBelowHome6.trim().equalsIgnoreCase(styleType.style())) {
                        return styleType;
                    }
                }
                return defaultFeaturedProductStyle6();
            } else {
                return defaultFeaturedProductStyle6();
            }
        }

        public FeaturedProductStyle getFeaturedProductStyleBelowHome7() {
            if (featuredProductStyleBelowHome7 != null && featuredProductStyleBelowHome7.trim().isEmpty() == false) {
                for (FeaturedProductStyle styleType : FeaturedProductStyle.values()) {
                    if (featuredProductStyleBelowHome7.trim().equalsIgnoreCase(styleType.style())) {
                        return styleType;
                    }
                }
                return defaultFeaturedProductStyle7();
            } else {
                return defaultFeaturedProductStyle7();
            }
        }

        public float[] getFeaturedProductImageRatio() {
            return StyleSettings2.parseImageRatio(featuredProductImageRatio, defaultFeaturedProductImageRatio());
        }

        public String getFeaturedProductImageRatioFormatted() {
            return StyleSettings2.getImageRatioFormatted(featuredProductImageRatio, defaultFeaturedProductImageRatio());
        }

        public StyleSettings2.ImageResizing getFeaturedProductImageResizing() {
            return StyleSettings2.getImageResizing(featuredProductImageResizing, defaultFeaturedProductImageResizing());
        }

        /**
         * The raw search string is handed on with its fallback. Interpreting it is left to
         * StyleSettings2.
         */
        public StyleSettings2.SearchType getSearchType() {
            return StyleSettings2.parseSearchType(search, defaultSearchType());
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
}
