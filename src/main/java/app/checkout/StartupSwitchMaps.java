/*
 * Holds two int tables indexed by enum ordinal that turn a constant into a small case number. They
 * map HomeSlot HOME_1 to HOME_7 onto 1 to 7, and MarginType MARGIN_1 and MARGIN_2 onto 1 and 2.
 * Both are filled once, in the static initializer, when the class is first used.
 */
package app.checkout;

import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

// Ordinal lookup tables for switches over startup configuration enums
public abstract class StartupSwitchMaps {
    /**
     * Sized to the HomeSlot constant count. Slots for any constant other than HOME_1 to HOME_7
     * stay 0, which matches no case number.
     */
    public static final int[] $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$HomeScreen$Block$Style = new int[HomeSections.HomeItem.HomeSlot.values().length];
    public static final int[] $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$Spacer$MarginSize;

    static {
        // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError
        // for that entry alone. Only its slot stays 0, and the rest are still filled.
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$HomeScreen$Block$Style[HomeSections.HomeItem.HomeSlot.HOME_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$HomeScreen$Block$Style[HomeSections.HomeItem.HomeSlot.HOME_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$HomeScreen$Block$Style[HomeSections.HomeItem.HomeSlot.HOME_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$HomeScreen$Block$Style[HomeSections.HomeItem.HomeSlot.HOME_4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$HomeScreen$Block$Style[HomeSections.HomeItem.HomeSlot.HOME_5.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$HomeScreen$Block$Style[HomeSections.HomeItem.HomeSlot.HOME_6.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$HomeScreen$Block$Style[HomeSections.HomeItem.HomeSlot.HOME_7.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // The second table is created inside the static block, after the first is filled, which is
        // the single assignment its final field allows.
        $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$Spacer$MarginSize = new int[StartupConfig.HomepageSettings.MarginType.values().length];
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$Spacer$MarginSize[StartupConfig.HomepageSettings.MarginType.MARGIN_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$Spacer$MarginSize[StartupConfig.HomepageSettings.MarginType.MARGIN_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
