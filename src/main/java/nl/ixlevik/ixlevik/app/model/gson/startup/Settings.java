package nl.ixlevik.ixlevik.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Settings implements Parcelable, Serializable {

    public static final Parcelable.Creator<Settings> CREATOR;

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
            if (defaultAvailableViews() != null) {
                // defaultAvailableViews() is called once per step instead of being cached. It has
                // to return the same array length on every call, or the loop below can index past
                // the array allocated here.
                availableViews = new String[defaultAvailableViews().length];

                for (int i = 0; i < defaultAvailableViews().length; i++) {
                    this.availableViews[i] = defaultAvailableViews()[i].style();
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
         * Blank, missing and unrecognised values all fall back to defaultSortFilter(), so this
         * never returns null unless the default does. Matching trims the value and ignores case,
         * so " SortFilter_2 " maps to SORTFILTER_2.
         */
        public SortFilter getSortFilter() {
            if (sortFilter == null || sortFilter.trim().isEmpty()) {
                return defaultSortFilter();
            } else {
                for (SortFilter v : SortFilter.values()) {
                    if (sortFilter.trim().equalsIgnoreCase(v.viewType())) return v;
                }
                return defaultSortFilter();
            }
        }

        public float[] getImageRatio() {
            return StyleSettings2.parseImageRatio(imageRatio, defaultImageRatio());
        }

        public String getImageRatioFormatted() {
            return StyleSettings2.getImageRatioFormatted(imageRatio, defaultImageRatio());
        }

        public StyleSettings2.SearchType getSearchType() {
            return StyleSettings2.parseSearchType(search, defaultSearchType());
        }

        public StyleSettings2.ImageResizing getImageResizing() {
            return StyleSettings2.getImageResizing(imageResizing, defaultImageResizingMode());
        }

        /**
         * Same lookup rule as getSortFilter: trimmed and case-insensitive against style(), with
         * the default for blank or unknown input.
         */
        public ViewSelection getViewSelection() {
            if (viewSelection == null || viewSelection.trim().isEmpty()) {
                return defaultViewSelection();
            } else {
                for (ViewSelection v : ViewSelection.values()) {
                    if (viewSelection.trim().equalsIgnoreCase(v.style())) return v;
                }
                return defaultViewSelection();
            }
        }

        public FilterStyle getFilterStyle() {
            if (filterStyle == null || filterStyle.trim().isEmpty()) {
                return defaultFilterStyle();
            } else {
                for (FilterStyle v : FilterStyle.values()) {
                    if (filterStyle.trim().equalsIgnoreCase(v.style())) return v;
                }
                return defaultFilterStyle();
            }
        }

        public StyleSettings2.LoaderStyle getLoaderStyle() {
            return StyleSettings2.parseLoaderStyle(loaderStyle, defaultLoaderStyleMode());
        }

        /**
         * A specialView key that matches nothing, including the empty style of the lookbook entry,
         * returns defaultSpecialView().
         */
        public OverviewView getSpecialView() {
            if (specialView == null || specialView.trim().isEmpty()) {
                return defaultSpecialView();
            } else {
                for (OverviewView v : OverviewView.values()) {
                    if (specialView.trim().equalsIgnoreCase(v.style())) return v;
                }
                return defaultSpecialView();
            }
        }

        /**
         * Unknown or blank style keys are dropped, not reported. If nothing in the list matches
         * any OverviewView, the defaults are returned, so the result is never an empty array
         * unless the defaults are empty. A key that is listed twice is added twice.
         */
        public OverviewView[] getAvailableViews() {
            if (availableViews == null) return defaultAvailableViews();

            ArrayList<OverviewView> foundViews = new ArrayList<>();
            for (String view : availableViews) {
                for (OverviewView found : OverviewView.values()) {
                    // Calling trim() here throws if the JSON array holds a null entry; the parcel
                    // path can also bring back null entries written by writeStringArray.
                    if (view.trim().equalsIgnoreCase(found.style())) foundViews.add(found);
                }
            }

            return foundViews.isEmpty() ? defaultAvailableViews() : foundViews.toArray(new OverviewView[0]);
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
                return defaultAnimationStyle();
            } else {
                for (StyleSettings2.AnimationStyle v : StyleSettings2.AnimationStyle.values()) {
                    if (animationStyle.trim().equalsIgnoreCase(v.style())) return v;
                }
                return defaultAnimationStyle();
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
                return StyleSettings2.parseHeader(pageHeader, defaultPageHeader());
            }

            public HeaderStyle getPageFooter() {
                return StyleSettings2.parseHeader(pageFooter, defaultPageFooter());
            }

            public HeaderStyle getHome1() {
                return StyleSettings2.parseHeader(home1, defaultHome1());
            }

            public HeaderStyle getHome2() {
                return StyleSettings2.parseHeader(home2, defaultHome2());
            }

            public HeaderStyle getHome3() {
                return StyleSettings2.parseHeader(home3, defaultHome3());
            }

            public HeaderStyle getHome4() {
                return StyleSettings2.parseHeader(home4, defaultHome4());
            }

            public HeaderStyle getHome5() {
                return StyleSettings2.parseHeader(home5, defaultHome5());
            }

            public HeaderStyle getHome6() {
                return StyleSettings2.parseHeader(home6, defaultHome6());
            }

            public HeaderStyle getHome7() {
                return StyleSettings2.parseHeader(home7, defaultHome7());
            }

            public HeaderStyle getRecentlyViewed() {
                return StyleSettings2.parseHeader(recentlyViewed, defaultRecentlyViewed());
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
                return StyleSettings2.parseHeader(pageHeader, defaultOverviewPageHeader());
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
             * Product pages fall back to defaultProductPageHeader(), not to the home or overview
             * defaults.
             */
            public HeaderStyle getPageHeader() {
                return StyleSettings2.parseHeader(pageHeader, defaultProductPageHeader());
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
