/*
 * Maps enum constants to small case numbers, indexed by ordinal, so switch code can turn a
 * constant into a stable case index. There are three tables: four home layouts, two image-resizing
 * modes and eight home item types. A constant that is not listed keeps the default 0. Each
 * assignment swallows NoSuchFieldError, so a constant that is missing at run time leaves its slot
 * at 0 instead of failing class initialization.
 */
package app.home;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.model.homepage.HomeItem;

/** Ordinal lookup tables for switch statements over these enums. */
public abstract class EnumOrdinalMap {

    /**
     * Sized by the number of HomeLayout constants so every ordinal is a valid index; an unlisted
     * layout such as C_1_ROW_20 reads 0.
     */
    public static final int[] $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomepageSettings$HomeLayout = new int[StartupConfig.HomepageSettings.HomeLayout.values().length];
    /**
     * Despite its name, this table is sized and indexed by StyleSettings2.ImageResizing ordinals.
     */
    public static final int[] $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$ImageSettings$ImageScaling;
    /**
     * Sized and indexed by HomeItem.HomeItemType ordinals.
     */
    public static final int[] $SwitchMap$nl$ixlevik$ixlevik$app$model$homepage$HomepageBlock$BlockType;

    static {
        try {
            // C_2_ROW_8 maps to 1, and so on up to C_2_ROW_16 mapping to 4; a lookup reads
            // table[layout.ordinal()].
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomepageSettings$HomeLayout[StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_8.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) { }

        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomepageSettings$HomeLayout[StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_12.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) { }

        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomepageSettings$HomeLayout[StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_14_DEMO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) { }

        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomepageSettings$HomeLayout[StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_16.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) { }

        // The array is created outside any try, before its entries are filled.
        $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$ImageSettings$ImageScaling = new int[StartupConfig.StyleSettings2.ImageResizing.values().length];

        try {
            // FIT_CENTER maps to 1 and CENTER_CROP to 2.
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$ImageSettings$ImageScaling[StartupConfig.StyleSettings2.ImageResizing.FIT_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) { }

        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$ImageSettings$ImageScaling[StartupConfig.StyleSettings2.ImageResizing.CENTER_CROP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) { }

        $SwitchMap$nl$ixlevik$ixlevik$app$model$homepage$HomepageBlock$BlockType = new int[HomeItem.HomeItemType.values().length];

        try {
            // SEARCHBAR maps to 1, and the rest follow in the listed order up to BASE, which maps
            // to 8.
            $SwitchMap$nl$ixlevik$ixlevik$app$model$homepage$HomepageBlock$BlockType[HomeItem.HomeItemType.SEARCHBAR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) { }

        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$homepage$HomepageBlock$BlockType[HomeItem.HomeItemType.HEADER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) { }

        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$homepage$HomepageBlock$BlockType[HomeItem.HomeItemType.FEATURED_HEADER1.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) { }

        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$homepage$HomepageBlock$BlockType[HomeItem.HomeItemType.FEATURED_HEADER2.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) { }

        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$homepage$HomepageBlock$BlockType[HomeItem.HomeItemType.FEATURED_PRODUCTS.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) { }

        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$homepage$HomepageBlock$BlockType[HomeItem.HomeItemType.RECENTLY_PRODUCTS.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) { }

        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$homepage$HomepageBlock$BlockType[HomeItem.HomeItemType.CONTENTBLOCKS.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) { }

        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$homepage$HomepageBlock$BlockType[HomeItem.HomeItemType.BASE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) { }
    }
}
