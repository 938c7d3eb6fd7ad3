/*
 * Builds lookup tables that turn enum ordinals into case numbers for switch statements. The first
 * maps Filter.FilterType CATEGORY, REGULAR, SEARCH_CATEGORY and SEARCH_BRAND to 1 through 4; any
 * other type stays 0. Each store catches NoSuchFieldError, so a missing constant leaves its slot
 * at 0 instead of failing class initialization.
 */
package app.listeners;

import app.checkout.SearchMode;

import nl.ixlevik.ixlevik.app.model.Filter;

public abstract class ProductTypeSwitchMap {
    /**
     * Sized by the number of Filter.FilterType constants, so every ordinal has a slot.
     */
    public static final int[] $SwitchMap$nl$ixlevik$ixlevik$app$model$ProductList$ListType = new int[Filter.FilterType.values().length];
    public static final int[] $SwitchMap$app$checkout$FragmentMode;

    static {
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$ProductList$ListType[Filter.FilterType.CATEGORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$ProductList$ListType[Filter.FilterType.REGULAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$ProductList$ListType[Filter.FilterType.SEARCH_CATEGORY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$ProductList$ListType[Filter.FilterType.SEARCH_BRAND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // This array is indexed by fixed positions 0 and 1 rather than by constant ordinals, so it
        // depends on the order of SearchMode.
        $SwitchMap$app$checkout$FragmentMode = new int[SearchMode.values().length];
        try {
            // If SearchMode had fewer than two constants, this would throw
            // ArrayIndexOutOfBoundsException, which the NoSuchFieldError catches do not handle.
            $SwitchMap$app$checkout$FragmentMode[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$checkout$FragmentMode[1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
