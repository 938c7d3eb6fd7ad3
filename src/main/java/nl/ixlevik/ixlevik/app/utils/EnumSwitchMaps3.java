/*
 * Builds seven int tables, each indexed by an enum constant's ordinal(), that give every listed
 * constant a small case number counting up from 1 in the order the entries appear. The tables
 * cover tab destinations, top bar styles, image resizing, header styles, sort/filter styles,
 * search types and form field types. All of them are filled once, when the class is first
 * initialized, by the static block below. After that they are only read. Any constant that is not
 * listed keeps the array's default of 0. The class is abstract and has only static members, so it
 * is used purely through its fields.
 */
package nl.ixlevik.ixlevik.app.utils;

import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.FormField;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

/**
 * Ordinal lookup tables used by switch statements over the startup configuration enums.
 */
public abstract class EnumSwitchMaps3 {
    /**
     * The table is sized from values().length, so every ordinal of TabDestination, 0 through
     * length-1, is a valid index. It is the only table created at its declaration, which lets the
     * static block write into it straight away. Every slot starts at 0 until an entry below
     * overwrites it.
     */
    public static final int[] SWITCH_MAP_NAVIGATION_ITEM_TYPE = new int[TabBarItem.TabDestination.values().length];
    /**
     * These six tables are blank finals, so the static block must assign each one exactly once.
     * The compiler rejects any use by simple name before that assignment. Each one is therefore
     * allocated just ahead of its own group of entries.
     */
    public static final int[] SWITCH_MAP_TOPBAR_STYLE;
    public static final int[] SWITCH_MAP_SEARCH_IMAGE_SCALE_TYPE;
    public static final int[] SWITCH_MAP_HEADER_STYLE;
    public static final int[] SWITCH_MAP_SORT_FILTER_STYLE;
    public static final int[] SWITCH_MAP_SEARCH_STYLE;
    public static final int[] SWITCH_MAP_FORM_FIELD_TYPE;

    static {
        // Each entry has its own try block. If the enum loaded at runtime has no constant with
        // this name, the access throws NoSuchFieldError. The catch swallows it, so class
        // initialization still succeeds and the remaining entries are filled. The missing
        // constant's slot simply stays 0.
        try {
            // Numbers follow listing order, not ordinal order. For example, if HOME were ordinal 3
            // in TabDestination, slot 3 would hold 1. The table would then read {.., .., .., 1,
            // ..} with the other slots set by the lines that follow.
            SWITCH_MAP_NAVIGATION_ITEM_TYPE[TabBarItem.TabDestination.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_NAVIGATION_ITEM_TYPE[TabBarItem.TabDestination.MENU.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_NAVIGATION_ITEM_TYPE[TabBarItem.TabDestination.WISHLIST.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_NAVIGATION_ITEM_TYPE[TabBarItem.TabDestination.SEARCH.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_NAVIGATION_ITEM_TYPE[TabBarItem.TabDestination.CART.ordinal()] = 5;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_NAVIGATION_ITEM_TYPE[TabBarItem.TabDestination.PROFILE.ordinal()] = 6;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_NAVIGATION_ITEM_TYPE[TabBarItem.TabDestination.WHATSAPP.ordinal()] = 7;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_NAVIGATION_ITEM_TYPE[TabBarItem.TabDestination.MESSENGER.ordinal()] = 8;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_NAVIGATION_ITEM_TYPE[TabBarItem.TabDestination.LOOKBOOKS.ordinal()] = 9;
        } catch (NoSuchFieldError e1) {}
        // This allocation must come before the first TopBarStyle entry. Its length is taken from
        // TopBarStyle.values() independently of the tab table, so the two enums may have any
        // sizes.
        SWITCH_MAP_TOPBAR_STYLE = new int[StartupConfig.StyleSettings.TopBarStyle.values().length];
        try {
            // The top bar entries run from 1 up to 36 in the order listed. Reading
            // SWITCH_MAP_TOPBAR_STYLE[TOPBAR_1.ordinal()] gives 1, and the last entry gives 36.
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_1.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_2.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_3.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_4.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_5.ordinal()] = 5;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_6.ordinal()] = 6;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_7.ordinal()] = 7;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_8.ordinal()] = 8;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_9.ordinal()] = 9;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_10.ordinal()] = 10;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_11.ordinal()] = 11;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_12.ordinal()] = 12;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_13.ordinal()] = 13;
        } catch (NoSuchFieldError e1) {}
        try {
            // The suffixed name takes the next number in sequence like any other entry. TOPBAR_13
            // is 13 and this one is 14.
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_14_HOME.ordinal()] = 14;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_15.ordinal()] = 15;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_16.ordinal()] = 16;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_17.ordinal()] = 17;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_18.ordinal()] = 18;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_19.ordinal()] = 19;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_20.ordinal()] = 20;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_21.ordinal()] = 21;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_22.ordinal()] = 22;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_23.ordinal()] = 23;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_24.ordinal()] = 24;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_25.ordinal()] = 25;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_26_HOME.ordinal()] = 26;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_27.ordinal()] = 27;
        } catch (NoSuchFieldError e1) {}
        try {
            // This constant gets its own number, 28, which differs from TOPBAR_21's 21. Code that
            // branches on these numbers therefore sees the two constants as separate cases.
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_28_DUPLICATE_OF_TOPBAR_21.ordinal()] = 28;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_29_HOME.ordinal()] = 29;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_30.ordinal()] = 30;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_31.ordinal()] = 31;
        } catch (NoSuchFieldError e1) {}
        try {
            // Likewise this entry is 32, distinct from TOPBAR_2's 2.
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_32_DUPLICATE_OF_TOPBAR_2.ordinal()] = 32;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_33.ordinal()] = 33;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_34.ordinal()] = 34;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_35.ordinal()] = 35;
        } catch (NoSuchFieldError e1) {}
        try {
            // The number is the entry's position in the list, not the digit in the constant's
            // name. TOPBAR_35 is 35 and the next entry listed is TOPBAR_37, so it receives 36. No
            // TOPBAR_36 is listed, and any such constant in the enum would stay 0.
            SWITCH_MAP_TOPBAR_STYLE[StartupConfig.StyleSettings.TopBarStyle.TOPBAR_37.ordinal()] = 36;
        } catch (NoSuchFieldError e1) {}
        // There are only two entries. FIT_CENTER maps to 1 and CENTER_CROP to 2. Any other
        // ImageResizing constant reads 0.
        SWITCH_MAP_SEARCH_IMAGE_SCALE_TYPE = new int[StartupConfig.StyleSettings2.ImageResizing.values().length];
        try {
            SWITCH_MAP_SEARCH_IMAGE_SCALE_TYPE[StartupConfig.StyleSettings2.ImageResizing.FIT_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_SEARCH_IMAGE_SCALE_TYPE[StartupConfig.StyleSettings2.ImageResizing.CENTER_CROP.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        // Header styles are numbered 1 to 16 in listing order. The image header comes first, then
        // the left, center and center-divider groups, then the plain numbered ones.
        SWITCH_MAP_HEADER_STYLE = new int[StartupConfig.HeaderSettings.HeaderStyle.values().length];
        try {
            SWITCH_MAP_HEADER_STYLE[StartupConfig.HeaderSettings.HeaderStyle.HEADER_IMAGE_1.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_HEADER_STYLE[StartupConfig.HeaderSettings.HeaderStyle.HEADER_LEFT_1.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_HEADER_STYLE[StartupConfig.HeaderSettings.HeaderStyle.HEADER_LEFT_2.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_HEADER_STYLE[StartupConfig.HeaderSettings.HeaderStyle.HEADER_LEFT_3.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_HEADER_STYLE[StartupConfig.HeaderSettings.HeaderStyle.HEADER_CENTER_1.ordinal()] = 5;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_HEADER_STYLE[StartupConfig.HeaderSettings.HeaderStyle.HEADER_CENTER_2.ordinal()] = 6;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_HEADER_STYLE[StartupConfig.HeaderSettings.HeaderStyle.HEADER_CENTER_3.ordinal()] = 7;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_HEADER_STYLE[StartupConfig.HeaderSettings.HeaderStyle.HEADER_CENTER_DIVIDER_1.ordinal()] = 8;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_HEADER_STYLE[StartupConfig.HeaderSettings.HeaderStyle.HEADER_CENTER_DIVIDER_2.ordinal()] = 9;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_HEADER_STYLE[StartupConfig.HeaderSettings.HeaderStyle.HEADER_CENTER_DIVIDER_3.ordinal()] = 10;
        } catch (NoSuchFieldError e1) {}
        try {
            // HEADER_1 receives 11 because ten entries precede it. The digit in the name plays no
            // part.
            SWITCH_MAP_HEADER_STYLE[StartupConfig.HeaderSettings.HeaderStyle.HEADER_1.ordinal()] = 11;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_HEADER_STYLE[StartupConfig.HeaderSettings.HeaderStyle.HEADER_2.ordinal()] = 12;
        } catch (NoSuchFieldError e1) {}
        try {
            // This entry is 13, distinct from HEADER_2's 12, so the two constants never share a
            // number.
            SWITCH_MAP_HEADER_STYLE[StartupConfig.HeaderSettings.HeaderStyle.HEADER_31_DUPLICATE_OF_HEADER_2.ordinal()] = 13;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_HEADER_STYLE[StartupConfig.HeaderSettings.HeaderStyle.HEADER_32.ordinal()] = 14;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_HEADER_STYLE[StartupConfig.HeaderSettings.HeaderStyle.HEADER_33.ordinal()] = 15;
        } catch (NoSuchFieldError e1) {}
        try {
            // HEADER_35 is 16 because it directly follows HEADER_33 at 15. Any HeaderStyle
            // constant not listed here, such as one numbered 34, reads 0.
            SWITCH_MAP_HEADER_STYLE[StartupConfig.HeaderSettings.HeaderStyle.HEADER_35.ordinal()] = 16;
        } catch (NoSuchFieldError e1) {}
        // The numbering starts with SORTFILTER_2 at 1 and runs to SORTFILTER_9 at 8. Any
        // SortFilter constant not named here, including a first style if the enum has one, keeps
        // 0.
        SWITCH_MAP_SORT_FILTER_STYLE = new int[StartupConfig.ListingConfig.SortFilter.values().length];
        try {
            SWITCH_MAP_SORT_FILTER_STYLE[StartupConfig.ListingConfig.SortFilter.SORTFILTER_2.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_SORT_FILTER_STYLE[StartupConfig.ListingConfig.SortFilter.SORTFILTER_3.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_SORT_FILTER_STYLE[StartupConfig.ListingConfig.SortFilter.SORTFILTER_4.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_SORT_FILTER_STYLE[StartupConfig.ListingConfig.SortFilter.SORTFILTER_5.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_SORT_FILTER_STYLE[StartupConfig.ListingConfig.SortFilter.SORTFILTER_6.ordinal()] = 5;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_SORT_FILTER_STYLE[StartupConfig.ListingConfig.SortFilter.SORTFILTER_7.ordinal()] = 6;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_SORT_FILTER_STYLE[StartupConfig.ListingConfig.SortFilter.SORTFILTER_8.ordinal()] = 7;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_SORT_FILTER_STYLE[StartupConfig.ListingConfig.SortFilter.SORTFILTER_9.ordinal()] = 8;
        } catch (NoSuchFieldError e1) {}
        // Search types are numbered 1 to 10 in listing order, which differs from the order the
        // names suggest.
        SWITCH_MAP_SEARCH_STYLE = new int[StartupConfig.StyleSettings2.SearchType.values().length];
        try {
            SWITCH_MAP_SEARCH_STYLE[StartupConfig.StyleSettings2.SearchType.SEARCH_3.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            // This constant is listed second and gets 2, while SEARCH_4, listed third, gets 3.
            // Names sorted by their digits would give a different mapping, so the numbers must be
            // read from these lines.
            SWITCH_MAP_SEARCH_STYLE[StartupConfig.StyleSettings2.SearchType.SEARCH_5_DUPLICATE_OF_SEARCH_3.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_SEARCH_STYLE[StartupConfig.StyleSettings2.SearchType.SEARCH_4.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_SEARCH_STYLE[StartupConfig.StyleSettings2.SearchType.SEARCH_6.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_SEARCH_STYLE[StartupConfig.StyleSettings2.SearchType.SEARCH_7.ordinal()] = 5;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_SEARCH_STYLE[StartupConfig.StyleSettings2.SearchType.SEARCH_8.ordinal()] = 6;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_SEARCH_STYLE[StartupConfig.StyleSettings2.SearchType.SEARCH_9.ordinal()] = 7;
        } catch (NoSuchFieldError e1) {}
        try {
            // SEARCH_10_OVERVIEW is 8. The next listed entry is SEARCH_12 at 9, and no SEARCH_11
            // entry exists, so such a constant would read 0.
            SWITCH_MAP_SEARCH_STYLE[StartupConfig.StyleSettings2.SearchType.SEARCH_10_OVERVIEW.ordinal()] = 8;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_SEARCH_STYLE[StartupConfig.StyleSettings2.SearchType.SEARCH_12.ordinal()] = 9;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_SEARCH_STYLE[StartupConfig.StyleSettings2.SearchType.SEARCH_13.ordinal()] = 10;
        } catch (NoSuchFieldError e1) {}
        // Form field types are numbered 1 to 10. This table is reached through the separately
        // imported FormField type rather than through StartupConfig.
        SWITCH_MAP_FORM_FIELD_TYPE = new int[FormField.FieldType.values().length];
        try {
            // CUSTOMERTYPE is listed first and so gets 1. Reading the table with its ordinal gives
            // 1 whatever position it holds in FieldType.
            SWITCH_MAP_FORM_FIELD_TYPE[FormField.FieldType.CUSTOMERTYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_FORM_FIELD_TYPE[FormField.FieldType.COUNTRY.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_FORM_FIELD_TYPE[FormField.FieldType.REGION.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_FORM_FIELD_TYPE[FormField.FieldType.DATE.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_FORM_FIELD_TYPE[FormField.FieldType.GENDER.ordinal()] = 5;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_FORM_FIELD_TYPE[FormField.FieldType.PHONENUMBER.ordinal()] = 6;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_FORM_FIELD_TYPE[FormField.FieldType.EMAIL.ordinal()] = 7;
        } catch (NoSuchFieldError e1) {}
        try {
            SWITCH_MAP_FORM_FIELD_TYPE[FormField.FieldType.PASSWORD.ordinal()] = 8;
        } catch (NoSuchFieldError e1) {}
        try {
            // TEXT is 9, so a lookup with TEXT.ordinal() returns 9. A FieldType constant added to
            // the enum without a matching line here would return 0.
            SWITCH_MAP_FORM_FIELD_TYPE[FormField.FieldType.TEXT.ordinal()] = 9;
        } catch (NoSuchFieldError e1) {}
        try {
            // This is the last entry, NUMBER at 10. A new constant appended to any enum reads 0
            // until a line with the next unused number is added to its group. For form fields,
            // that next number is 11.
            SWITCH_MAP_FORM_FIELD_TYPE[FormField.FieldType.NUMBER.ordinal()] = 10;
        } catch (NoSuchFieldError e1) {}
    }
}
