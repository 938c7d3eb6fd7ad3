/*
 * Builds two static int tables, keyed by enum ordinal, that turn ListingConfig.FilterStyle and
 * Filter.FilterType constants into small case numbers from 1 to 4.
 */
package app.ui.click;

import nl.ixlevik.ixlevik.app.model.Filter;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ListingConfig;

// Ordinal lookup tables used by switches over these enums.
public abstract class EnumOrdinalMap {

    /**
     * Sized from FilterStyle.values(), so every ordinal has a slot. FILTER_1, FILTER_2 and
     * FILTER_3 get 1, 2 and 3, and any other constant keeps the default 0.
     */
    public static final int[] $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$listing$ListingConfig$FilterStyle = new int[ListingConfig.FilterStyle.values().length];
    public static final int[] $SwitchMap$nl$ixlevik$ixlevik$app$model$ProductListing$ListingType;

    static {
        // Each assignment sits in its own try, so a constant missing from the enum at run time
        // raises NoSuchFieldError only for that entry. That entry then stays 0 while the remaining
        // entries are still filled.
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$listing$ListingConfig$FilterStyle[ListingConfig.FilterStyle.FILTER_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$listing$ListingConfig$FilterStyle[ListingConfig.FilterStyle.FILTER_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$listing$ListingConfig$FilterStyle[ListingConfig.FilterStyle.FILTER_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Sized and indexed by Filter.FilterType ordinals, with CATEGORY, SEARCH_CATEGORY, REGULAR
        // and SEARCH_BRAND mapping to 1 through 4.
        $SwitchMap$nl$ixlevik$ixlevik$app$model$ProductListing$ListingType = new int[Filter.FilterType.values().length];
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$ProductListing$ListingType[Filter.FilterType.CATEGORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$ProductListing$ListingType[Filter.FilterType.SEARCH_CATEGORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$ProductListing$ListingType[Filter.FilterType.REGULAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$ProductListing$ListingType[Filter.FilterType.SEARCH_BRAND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
