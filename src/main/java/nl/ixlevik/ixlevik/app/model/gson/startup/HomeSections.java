/*
 * Builds the lists the home screen shows for each of seven slots from content lists that Gson
 * fills from JSON, and lets that content be written to and read from an Android Parcel. Each
 * getHome…Formatted method picks a source for its slot. With one of the two category demo styles
 * and a non-empty category cache, the source is the cached product categories; otherwise it is the
 * slot's stored items, filtered by Firebase Remote Config flags. The method then stamps every item
 * with the slot's style and slot, and reshapes the list for that style. Reshaping passes the items
 * through, wraps them in one HomeItemGroup, or pads grid styles with null entries. HomeItem,
 * HomeItemGroup and HomeSections each read their Parcel data in the same order they write it.
 */
package nl.ixlevik.ixlevik.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.filtercache.AppCache;
import app.model.catalog.CatalogData;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.gson.annotations.SerializedName;
import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections.HomeItem.HomeSlot;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HomepageSettings;

/**
 * Its only state is the seven raw lists. The formatted lists are rebuilt on every call, which
 * reads StoreConfig, AppCache and Remote Config again, so two calls can return different results.
 */
public class HomeSections implements Parcelable, Serializable {
    /**
     * Raw slot lists as Gson fills them. With no SerializedName, the JSON keys are the field names
     * home1 to home7. A key missing from the JSON leaves its field null, and
     * filterHomeItemsByFirebaseRemoteConfig turns null into an empty list.
     */
    private ArrayList<HomeItem> home1;
    private ArrayList<HomeItem> home2;
    private ArrayList<HomeItem> home3;
    private ArrayList<HomeItem> home4;
    private ArrayList<HomeItem> home5;
    private ArrayList<HomeItem> home6;
    private ArrayList<HomeItem> home7;

    /**
     * The category branch needs two things: the slot style must be one of the two category demo
     * styles, and the category cache must be non-null and non-empty. If the cache is null or
     * empty, the method falls back to the stored home1 items. Both branches return a new list, and
     * a slot whose items are all filtered out gives an empty list rather than null.
     */
    public ArrayList<HomeItem> getHome1Formatted() {
        if ((StoreConfig.getHomeSectionStyle1() == HomepageSettings.HomeLayout.C_2_ROW_13_DEMO || StoreConfig.getHomeSectionStyle1() == HomepageSettings.HomeLayout.C_2_ROW_14_DEMO) && AppCache.getProductCategories() != null && !AppCache.getProductCategories().isEmpty()) {
            return getHomeItemsFormatted(setHomeItemsNumber(setHomeItemsViewType(getProductCategoriesAsHomeItems(AppCache.getProductCategories()), StoreConfig.getHomeSectionStyle1()), HomeSlot.HOME_1), StoreConfig.getHomeSectionStyle1(), HomeSlot.HOME_1);
        } else {
            // The filtered list holds the same HomeItem objects as home1, so the style and slot
            // set below are also written onto the stored items.
            ArrayList<HomeItem> filteredList = filterHomeItemsByFirebaseRemoteConfig(home1);
            if (filteredList.isEmpty() == false) {
                // The style is stamped before numbering and formatting, so every entry, grouped or
                // not, already carries its slot's style and number when the list is returned.
                ArrayList<HomeItem> viewTypedList = setHomeItemsViewType(filteredList, StoreConfig.getHomeSectionStyle1());
                ArrayList<HomeItem> numberedList = setHomeItemsNumber(viewTypedList, HomeSlot.HOME_1);
                return getHomeItemsFormatted(numberedList, StoreConfig.getHomeSectionStyle1(), HomeSlot.HOME_1);
            }
        }
        return new ArrayList<HomeItem>();
    }

    /**
     * Same steps as getHome1Formatted, but reads getHomeSectionStyle2 and home2 and stamps HOME_2.
     */
    public ArrayList<HomeItem> getHome2Formatted() {
        if ((StoreConfig.getHomeSectionStyle2() == HomepageSettings.HomeLayout.C_2_ROW_13_DEMO || StoreConfig.getHomeSectionStyle2() == HomepageSettings.HomeLayout.C_2_ROW_14_DEMO) && AppCache.getProductCategories() != null && !AppCache.getProductCategories().isEmpty()) {
            return getHomeItemsFormatted(setHomeItemsNumber(setHomeItemsViewType(getProductCategoriesAsHomeItems(AppCache.getProductCategories()), StoreConfig.getHomeSectionStyle2()), HomeSlot.HOME_2), StoreConfig.getHomeSectionStyle2(), HomeSlot.HOME_2);
        } else {
            ArrayList<HomeItem> filteredList = filterHomeItemsByFirebaseRemoteConfig(home2);
            if (filteredList.isEmpty() == false) {
                ArrayList<HomeItem> viewTypedList = setHomeItemsViewType(filteredList, StoreConfig.getHomeSectionStyle2());
                ArrayList<HomeItem> numberedList = setHomeItemsNumber(viewTypedList, HomeSlot.HOME_2);
                return getHomeItemsFormatted(numberedList, StoreConfig.getHomeSectionStyle2(), HomeSlot.HOME_2);
            }
        }
        return new ArrayList<HomeItem>();
    }

    /**
     * Same steps as getHome1Formatted, but reads getHomeSectionStyle3 and home3 and stamps HOME_3.
     */
    public ArrayList<HomeItem> getHome3Formatted() {
        if ((StoreConfig.getHomeSectionStyle3() == HomepageSettings.HomeLayout.C_2_ROW_13_DEMO || StoreConfig.getHomeSectionStyle3() == HomepageSettings.HomeLayout.C_2_ROW_14_DEMO) && AppCache.getProductCategories() != null && !AppCache.getProductCategories().isEmpty()) {
            return getHomeItemsFormatted(setHomeItemsNumber(setHomeItemsViewType(getProductCategoriesAsHomeItems(AppCache.getProductCategories()), StoreConfig.getHomeSectionStyle3()), HomeSlot.HOME_3), StoreConfig.getHomeSectionStyle3(), HomeSlot.HOME_3);
        } else {
            ArrayList<HomeItem> filteredList = filterHomeItemsByFirebaseRemoteConfig(home3);
            if (filteredList.isEmpty() == false) {
                ArrayList<HomeItem> viewTypedList = setHomeItemsViewType(filteredList, StoreConfig.getHomeSectionStyle3());
                ArrayList<HomeItem> numberedList = setHomeItemsNumber(viewTypedList, HomeSlot.HOME_3);
                return getHomeItemsFormatted(numberedList, StoreConfig.getHomeSectionStyle3(), HomeSlot.HOME_3);
            }
        }
        return new ArrayList<HomeItem>();
    }

    /**
     * Same steps as getHome1Formatted, but reads getHomeSectionStyle4 and home4 and stamps HOME_4.
     */
    public ArrayList<HomeItem> getHome4Formatted() {
        if ((StoreConfig.getHomeSectionStyle4() == HomepageSettings.HomeLayout.C_2_ROW_13_DEMO || StoreConfig.getHomeSectionStyle4() == HomepageSettings.HomeLayout.C_2_ROW_14_DEMO) && AppCache.getProductCategories() != null && !AppCache.getProductCategories().isEmpty()) {
            return getHomeItemsFormatted(setHomeItemsNumber(setHomeItemsViewType(getProductCategoriesAsHomeItems(AppCache.getProductCategories()), StoreConfig.getHomeSectionStyle4()), HomeSlot.HOME_4), StoreConfig.getHomeSectionStyle4(), HomeSlot.HOME_4);
        } else {
            ArrayList<HomeItem> filteredList = filterHomeItemsByFirebaseRemoteConfig(home4);
            if (filteredList.isEmpty() == false) {
                ArrayList<HomeItem> viewTypedList = setHomeItemsViewType(filteredList, StoreConfig.getHomeSectionStyle4());
                ArrayList<HomeItem> numberedList = setHomeItemsNumber(viewTypedList, HomeSlot.HOME_4);
                return getHomeItemsFormatted(numberedList, StoreConfig.getHomeSectionStyle4(), HomeSlot.HOME_4);
            }
        }
        return new ArrayList<HomeItem>();
    }

    /**
     * Same steps as getHome1Formatted, but reads getHomeSectionStyle5 and home5 and stamps HOME_5.
     */
    public ArrayList<HomeItem> getHome5Formatted() {
        if ((StoreConfig.getHomeSectionStyle5() == HomepageSettings.HomeLayout.C_2_ROW_13_DEMO || StoreConfig.getHomeSectionStyle5() == HomepageSettings.HomeLayout.C_2_ROW_14_DEMO) && AppCache.getProductCategories() != null && !AppCache.getProductCategories().isEmpty()) {
            return getHomeItemsFormatted(setHomeItemsNumber(setHomeItemsViewType(getProductCategoriesAsHomeItems(AppCache.getProductCategories()), StoreConfig.getHomeSectionStyle5()), HomeSlot.HOME_5), StoreConfig.getHomeSectionStyle5(), HomeSlot.HOME_5);
        } else {
            ArrayList<HomeItem> filteredList = filterHomeItemsByFirebaseRemoteConfig(home5);
            if (filteredList.isEmpty() == false) {
                ArrayList<HomeItem> viewTypedList = setHomeItemsViewType(filteredList, StoreConfig.getHomeSectionStyle5());
                ArrayList<HomeItem> numberedList = setHomeItemsNumber(viewTypedList, HomeSlot.HOME_5);
                return getHomeItemsFormatted(numberedList, StoreConfig.getHomeSectionStyle5(), HomeSlot.HOME_5);
            }
        }
        return new ArrayList<HomeItem>();
    }

    /**
     * Same steps as getHome1Formatted, but reads getHomeSectionStyle6 and home6 and stamps HOME_6.
     */
    public ArrayList<HomeItem> getHome6Formatted() {
        if ((StoreConfig.getHomeSectionStyle6() == HomepageSettings.HomeLayout.C_2_ROW_13_DEMO || StoreConfig.getHomeSectionStyle6() == HomepageSettings.HomeLayout.C_2_ROW_14_DEMO) && AppCache.getProductCategories() != null && !AppCache.getProductCategories().isEmpty()) {
            return getHomeItemsFormatted(setHomeItemsNumber(setHomeItemsViewType(getProductCategoriesAsHomeItems(AppCache.getProductCategories()), StoreConfig.getHomeSectionStyle6()), HomeSlot.HOME_6), StoreConfig.getHomeSectionStyle6(), HomeSlot.HOME_6);
        } else {
            ArrayList<HomeItem> filteredList = filterHomeItemsByFirebaseRemoteConfig(home6);
            if (filteredList.isEmpty() == false) {
                ArrayList<HomeItem> viewTypedList = setHomeItemsViewType(filteredList, StoreConfig.getHomeSectionStyle6());
                ArrayList<HomeItem> numberedList = setHomeItemsNumber(viewTypedList, HomeSlot.HOME_6);
                return getHomeItemsFormatted(numberedList, StoreConfig.getHomeSectionStyle6(), HomeSlot.HOME_6);
            }
        }
        return new ArrayList<HomeItem>();
    }

    /**
     * Same steps as getHome1Formatted, but reads getHomeSectionStyle7 and home7 and stamps HOME_7.
     */
    public ArrayList<HomeItem> getHome7Formatted() {
        if ((StoreConfig.getHomeSectionStyle7() == HomepageSettings.HomeLayout.C_2_ROW_13_DEMO || StoreConfig.getHomeSectionStyle7() == HomepageSettings.HomeLayout.C_2_ROW_14_DEMO) && AppCache.getProductCategories() != null && !AppCache.getProductCategories().isEmpty()) {
            return getHomeItemsFormatted(setHomeItemsNumber(setHomeItemsViewType(getProductCategoriesAsHomeItems(AppCache.getProductCategories()), StoreConfig.getHomeSectionStyle7()), HomeSlot.HOME_7), StoreConfig.getHomeSectionStyle7(), HomeSlot.HOME_7);
        } else {
            ArrayList<HomeItem> filteredList = filterHomeItemsByFirebaseRemoteConfig(home7);
            if (filteredList.isEmpty() == false) {
                ArrayList<HomeItem> viewTypedList = setHomeItemsViewType(filteredList, StoreConfig.getHomeSectionStyle7());
                ArrayList<HomeItem> numberedList = setHomeItemsNumber(viewTypedList, HomeSlot.HOME_7);
                return getHomeItemsFormatted(numberedList, StoreConfig.getHomeSectionStyle7(), HomeSlot.HOME_7);
            }
        }
        return new ArrayList<HomeItem>();
    }

    /**
     * Reshapes an already stamped list according to its style. viewStyle must not be null, because
     * a switch on a null enum throws NullPointerException. A style that no case names leaves the
     * result empty.
     */
    private ArrayList<HomeItem> getHomeItemsFormatted(ArrayList<HomeItem> items, HomepageSettings.HomeLayout viewStyle, HomeSlot homeSlot) {
        ArrayList<HomeItem> formattedItems = new ArrayList<>();
        switch (viewStyle) {
            case C_1_ROW_1:
            case C_1_ROW_3:
            case C_1_ROW_4:
            case C_1_ROW_5:
            case C_1_ROW_6_DUPLICATE_OF_1_ROW_5:
            case C_1_ROW_10_DEMO:
            case C_1_ROW_11_DEMO:
            case C_1_ROW_13:
            case C_1_ROW_14:
            case C_1_ROW_15:
            case C_1_ROW_16:
            case C_1_ROW_17:
                // One entry per item, in input order.
                formattedItems.addAll(items);
                break;
            case C_1_ROW_2:
            case C_1_ROW_7:
            case C_1_ROW_12:
            case C_1_ROW_19:
            case C_1_ROW_20:
            case S_ROW_1:
            case S_ROW_2:
                // These styles become a single entry: a HomeItemGroup that holds every item. The
                // returned list therefore has size 1 even when items is empty.
                formattedItems.add(new HomeItemGroup(viewStyle, homeSlot, items));
                break;
            case C_1_ROW_8:
            case C_1_ROW_9:
                // Shuffles a copy, so the input list keeps its order while the group gets a new
                // random order on every call.
                ArrayList<HomeItem> itemsShuffled = new ArrayList<>(items);
                Collections.shuffle(itemsShuffled);
                formattedItems.add(new HomeItemGroup(viewStyle, homeSlot, itemsShuffled));
                break;
            case C_4_ROW_1:
            case C_4_ROW_2:
            case C_4_ROW_3:
                formattedItems.addAll(items);
                // Pads with nulls when the count is not a multiple of 4, adding 3 nulls for each
                // missing item. For 6 items the remainder is 2, so 2 missing items times 3 gives 6
                // nulls and 12 entries. For 5 items, 3 missing times 3 gives 9 nulls and 14
                // entries. For 8 items nothing is added.
                if (items.size() % 4 != 0) {
                    int amountOfExtraItems = items.size() % 4;
                    for (int i = 1; i <= (4 - amountOfExtraItems); i++) {
                        for (int j = 1; j <= 3; j++) {
                            // These filler entries are nulls, so any code that reads the returned
                            // list must accept null elements.
                            formattedItems.add(null);
                        }
                    }
                }
                break;
            case C_3_ROW_1:
            case C_3_ROW_2:
            case C_3_ROW_3:
                formattedItems.addAll(items);
                // Same padding for these styles, but with 4 nulls per missing item. For 4 items
                // the remainder is 1, so 2 missing items times 4 gives 8 nulls and 12 entries.
                if (items.size() % 3 != 0) {
                    int amountOfExtraItems = items.size() % 3;
                    for (int i = 1; i <= (3 - amountOfExtraItems); i++) {
                        for (int j = 1; j <= 4; j++) {
                            formattedItems.add(null);
                        }
                    }
                }
                break;
            case C_2_ROW_1:
            case C_2_ROW_2:
            case C_2_ROW_3:
            case C_2_ROW_4:
            case C_2_ROW_5:
            case C_2_ROW_6:
            case C_2_ROW_7:
            case C_2_ROW_8:
            case C_2_ROW_9:
            case C_2_ROW_10:
            case C_2_ROW_11:
            case C_2_ROW_12:
            case C_2_ROW_13_DEMO:
            case C_2_ROW_14_DEMO:
            case C_2_ROW_15:
            case C_2_ROW_16:
                formattedItems.addAll(items);
                // Any odd count gets exactly 6 nulls, so 3 items become 9 entries while 4 items
                // stay at 4.
                if (items.size() % 2 != 0) {
                    // add filler items
                    for (int i = 1; i <= 6; i++) {
                        formattedItems.add(null);
                    }
                }
                break;
        }

        return formattedItems;
    }

    /**
     * Mutates each item in place and returns the same list, so the items it is given are changed,
     * not copied.
     */
    private ArrayList<HomeItem> setHomeItemsViewType(ArrayList<HomeItem> items, HomepageSettings.HomeLayout viewType) {
        for (HomeItem item : items) {
            item.setContentBlockStyle(viewType);
        }

        return items;
    }

    /**
     * Same in-place pattern as setHomeItemsViewType; the returned list is the argument itself.
     */
    private ArrayList<HomeItem> setHomeItemsNumber(ArrayList<HomeItem> items, HomeItem.HomeSlot homeNumber) {
        for (HomeItem item : items) {
            item.setHomeNumber(homeNumber);
        }

        return items;
    }

    /**
     * Returns a new list, which is empty for null or empty input. An item with a null or blank
     * condition is always kept. Any other item is kept only when Remote Config's boolean for the
     * trimmed condition is true. Kept items keep their input order.
     */
    private ArrayList<HomeItem> filterHomeItemsByFirebaseRemoteConfig(ArrayList<HomeItem> items) {
        ArrayList<HomeItem> filteredItems = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            for (HomeItem item : items) {
                if (item.getFirebaseConditionValue() != null && item.getFirebaseConditionValue().trim().isEmpty() == false) {
                    // check for condition matching
                    if (item.getFirebaseConditionValue() != null && item.getFirebaseConditionValue().trim().isEmpty() == false) {
                        // Reads the Remote Config instance stored under the "firebase" namespace
                        // through the default FirebaseApp. getInstance throws
                        // IllegalStateException if that app has not been initialised. The key is
                        // trimmed, so " flag_a " and "flag_a" read the same value.
                        if (FirebaseApp.getInstance().get(RemoteConfigComponent.class).get("firebase").getBoolean(item.getFirebaseConditionValue().trim())) {
                            filteredItems.add(item);
                        }
                    }
                } else {
                    // no condition, always add item
                    filteredItems.add(item);
                }
            }
        }

        return filteredItems;
    }

    /**
     * Builds one item per category, in cache order. The category name fills name, text1 and text2,
     * the link type is CATEGORY's id 1, and the link URL is the category id as text. The style and
     * slot passed here are placeholders that the callers' stamping steps overwrite.
     */
    private ArrayList<HomeItem> getProductCategoriesAsHomeItems(List<CatalogData.Category> categories) {
        ArrayList<HomeItem> dynamicHomeItems = new ArrayList<>();

        for (CatalogData.Category category : categories) {
            dynamicHomeItems.add(new HomeItem(
                    category.getName(),
                    category.getName(),
                    category.getName(),
                    HomeItem.LinkType.CATEGORY.id(),
                    String.valueOf(category.getId()),
                    null,
                    category.getImgUrl(),
                    category.getImgUrlSmall(),
                    null,
                    HomepageSettings.HomeLayout.C_1_ROW_1,
                    HomeItem.HomeSlot.HOME_1
            ));
        }

        return dynamicHomeItems;
    }

    /**
     * One home-page entry as Gson parses it. contentBlockStyle and homeNumber have no
     * SerializedName and are stamped by HomeSections each time a slot is formatted.
     */
    public static class HomeItem implements Parcelable, Serializable {
        private String name;
        private String text1;
        private String text2;
        /**
         * SerializedName maps these lowercase JSON keys onto the fields; name, text1 and text2 use
         * their field names as keys.
         */
        @SerializedName("linktype")
        private int linkType;
        @SerializedName("linkurl")
        private String linkUrl;
        @SerializedName("videourl")
        private String videoUrl;
        @SerializedName("img")
        private String imgUrl;
        @SerializedName("img_s")
        private String imgUrlSmall;
        @SerializedName("firebaseconditionvalue")
        private String firebaseConditionValue;

        /**
         * These defaults apply when an item is built through the no-argument constructor, as Gson
         * does. The fields are protected so that HomeItemGroup can set them directly.
         */
        protected HomepageSettings.HomeLayout contentBlockStyle = HomepageSettings.HomeLayout.C_1_ROW_1;
        protected HomeSlot homeNumber = HomeSlot.HOME_1;

        public HomeItem() {

        }

        public HomeItem(String name, String text1, String text2, int linkType, String linkUrl, String videoUrl, String imgUrl, String imgUrlSmall, String firebaseConditionValue, HomepageSettings.HomeLayout contentBlockStyle, HomeSlot homeNumber) {
            this.name = name;
            this.text1 = text1;
            this.text2 = text2;
            this.linkType = linkType;
            this.linkUrl = linkUrl;
            this.videoUrl = videoUrl;
            this.imgUrl = imgUrl;
            this.imgUrlSmall = imgUrlSmall;
            this.firebaseConditionValue = firebaseConditionValue;
            this.contentBlockStyle = contentBlockStyle;
            this.homeNumber = homeNumber;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. For each enum, -1 means
         * null and any other int is an ordinal, so both ends must use the same enum declaration
         * order.
         */
        public HomeItem(Parcel in) {
            this.name = in.readString();
            this.text1 = in.readString();
            this.text2 = in.readString();
            this.linkType = in.readInt();
            this.linkUrl = in.readString();
            this.videoUrl = in.readString();
            this.imgUrl = in.readString();
            this.imgUrlSmall = in.readString();
            this.firebaseConditionValue = in.readString();
            int contentBlockStyleIntEnum = in.readInt();
            this.contentBlockStyle = contentBlockStyleIntEnum == -1 ? null : HomepageSettings.HomeLayout.values()[contentBlockStyleIntEnum];
            int homeNumberIntEnum = in.readInt();
            this.homeNumber = homeNumberIntEnum != -1 ? HomeSlot.values()[homeNumberIntEnum] : null;
        }

        public String getName() {
            return name;
        }

        public String getText1() {
            return text1;
        }

        public String getText2() {
            return text2;
        }

        /**
         * linkUrl takes priority over the numeric linkType. A linkUrl of " Cart " is trimmed and
         * matches "cart" ignoring case, giving URL_CART whatever linkType holds. Otherwise the int
         * is matched against each id: linkType 1 gives CATEGORY, and an unmatched value such as 42
         * falls back to NONE. Items built from the category cache carry a numeric id in linkUrl,
         * which matches no text, so they resolve through linkType.
         */
        public LinkType getLinkType() {
            for (LinkType type : LinkType.values()) {
                if (linkUrl != null && linkUrl.trim().equalsIgnoreCase(type.text())) {
                    return type;
                }
            }

            for (LinkType type : LinkType.values()) {
                if (linkType == type.id()) {
                    return type;
                }
            }

            // None link type is always available
            return LinkType.NONE;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getVideoUrl() {
            // A blank value becomes null, so a URL of only spaces means no video and callers only
            // need to test for null.
            if (videoUrl != null && videoUrl.trim().isEmpty() == false) {
                return videoUrl;
            } else {
                return null;
            }
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getImgUrlSmall() {
            return imgUrlSmall;
        }

        public String getFirebaseConditionValue() {
            return firebaseConditionValue;
        }

        public HomepageSettings.HomeLayout getContentBlockStyle() {
            return contentBlockStyle;
        }

        public void setContentBlockStyle(HomepageSettings.HomeLayout contentBlockStyle) {
            this.contentBlockStyle = contentBlockStyle;
        }

        public HomeSlot getHomeNumber() {
            return homeNumber;
        }

        public void setHomeNumber(HomeSlot homeNumber) {
            this.homeNumber = homeNumber;
        }

        /**
         * Rebuilds a HomeItem through the Parcel constructor; HomeItemGroup has its own CREATOR
         * for groups.
         */
        public static final Creator<HomeItem> CREATOR = new Creator<HomeItem>() {
            public HomeItem createFromParcel(Parcel in) {
                return new HomeItem(in);
            }

            public HomeItem[] newArray(int size) {
                return new HomeItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(text1);
            dest.writeString(text2);
            dest.writeInt(linkType);
            dest.writeString(linkUrl);
            dest.writeString(videoUrl);
            dest.writeString(imgUrl);
            dest.writeString(imgUrlSmall);
            dest.writeString(firebaseConditionValue);
            // Each enum is written as its ordinal, or -1 for null, matching the reads in
            // HomeItem(Parcel).
            dest.writeInt(this.contentBlockStyle == null ? -1 : this.contentBlockStyle.ordinal());
            dest.writeInt(this.homeNumber != null ? homeNumber.ordinal() : -1);
        }

        /**
         * Each constant pairs the number from the linktype JSON field with the text that
         * getLinkType compares against linkurl.
         */
        public enum LinkType {
            NONE(0, "none"),
            CATEGORY(1, "category"),
            PRODUCT(2, "product"),
            PAGE(3, "page"),
            CUSTOM_URL(4, "custom url"),
            BRAND(5, "brand"),
            LOOKBOOK(6, "lookbook"),
            URL_BRANDS(7, "brands"),
            URL_HOME(8, "home"),
            URL_ACCOUNT(9, "account"),
            URL_WISHLIST(10, "wishlist"),
            URL_CART(11, "cart"),
            URL_SEARCH(12, "search"),
            URL_LOOKBOOKS(13, "lookbooks");

            private int id;
            private String text;

            LinkType(int id, String text) {
                this.id = id;
                this.text = text;
            }

            public int id() {
                return id;
            }

            public String text() {
                return text;
            }
        }

        /**
         * Slot tags that the formatting methods stamp onto items; writeToParcel stores their
         * ordinals.
         */
        public enum HomeSlot {
            HOME_1,
            HOME_2,
            HOME_3,
            HOME_4,
            HOME_5,
            HOME_6,
            HOME_7
        }
    }

    /**
     * Bundles a whole slot into one entry for the styles that getHomeItemsFormatted groups. It
     * sets only style and slot, so the inherited text, link and image fields stay null and
     * linkType stays 0.
     */
    public static class HomeItemGroup extends HomeItem implements Parcelable, Serializable {
        /**
         * Starts at 0 and changes only through setSelectedItemPosition. It is written to the
         * Parcel, so it survives a round trip.
         */
        private int selectedItemPosition = 0;

        private ArrayList<HomeItem> items = new ArrayList<>();

        public HomeItemGroup(HomepageSettings.HomeLayout viewType, HomeSlot slot, ArrayList<HomeItem> items) {
            this.contentBlockStyle = viewType;
            this.homeNumber = slot;
            // Copies the references into the group's own list, so later changes to the caller's
            // list do not change the group. The HomeItem objects themselves are shared.
            this.items.addAll(items);
        }

        /**
         * The parent's fields first, then the selected position and the child items. The order
         * must match writeToParcel below.
         */
        public HomeItemGroup(Parcel in) {
            super(in);
            this.selectedItemPosition = in.readInt();
            // Each child is rebuilt with HomeItem.CREATOR, so it comes back as a plain HomeItem.
            items = in.createTypedArrayList(HomeItem.CREATOR);
        }

        public static final Parcelable.Creator<HomeItemGroup> CREATOR = new Parcelable.Creator<HomeItemGroup>() {
            public HomeItemGroup createFromParcel(Parcel in) {
                return new HomeItemGroup(in);
            }

            public HomeItemGroup[] newArray(int size) {
                return new HomeItemGroup[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the parent's fields, the selected position, then the child items.
            // HomeItemGroup(Parcel) reads them in this same order.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.selectedItemPosition);
            dest.writeTypedList(items);
        }

        public ArrayList<HomeItem> getItems() {
            // Returns the group's own list, not a copy, so changes made by the caller change the
            // group.
            return items;
        }

        public int getSelectedItemPosition() {
            return selectedItemPosition;
        }

        public void setSelectedItemPosition(int selectedItemPosition) {
            this.selectedItemPosition = selectedItemPosition;
        }
    }

    /*
     * PARCEL
     */
    public static final Creator<HomeSections> CREATOR = new Creator<HomeSections>() {
        public HomeSections createFromParcel(Parcel in) {
            return new HomeSections(in);
        }

        public HomeSections[] newArray(int size) {
            return new HomeSections[size];
        }
    };

    /**
     * No-argument constructor, which Gson can use. Every list stays null until it is filled.
     */
    public HomeSections() {

    }

    /**
     * Reads the seven lists in the order writeToParcel writes them. A list written as null comes
     * back as null, because writeTypedList and createTypedArrayList both mark null with a length
     * of -1. Each item is rebuilt as a plain HomeItem.
     */
    public HomeSections(Parcel in) {
        home1 = in.createTypedArrayList(HomeItem.CREATOR);
        home2 = in.createTypedArrayList(HomeItem.CREATOR);
        home3 = in.createTypedArrayList(HomeItem.CREATOR);
        home4 = in.createTypedArrayList(HomeItem.CREATOR);
        home5 = in.createTypedArrayList(HomeItem.CREATOR);
        home6 = in.createTypedArrayList(HomeItem.CREATOR);
        home7 = in.createTypedArrayList(HomeItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order here must match HomeSections(Parcel). Only the raw lists are written; the
        // formatted lists are rebuilt whenever they are requested.
        out.writeTypedList(home1);
        out.writeTypedList(home2);
        out.writeTypedList(home3);
        out.writeTypedList(home4);
        out.writeTypedList(home5);
        out.writeTypedList(home6);
        out.writeTypedList(home7);
    }
}
