/*
 * Holds two int arrays, indexed by enum ordinal, that map each cart and product stock layout
 * constant to a fixed number from 1 to 5, so a switch can branch on that number. The static
 * initializer fills both once, when the class loads. Each assignment has its own try, so a
 * constant that is absent at run time (NoSuchFieldError) leaves its slot at 0 while the rest are
 * still filled.
 */
package nl.ixlevik.ixlevik.app.utils;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

/**
 * Ordinal lookup tables for switches over the stock level enums.
 */
public abstract class EnumSwitchMaps2 {
    /**
     * Sized by CartStockLayout.values(), so every ordinal has a slot; a slot left at 0 matches no
     * numbered case.
     */
    public static final int[] $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$config$CartConfig$CartStock = new int[StartupConfig.CartPageSettings.CartStockLayout.values().length];
    /**
     * Final but assigned in the static block, which Java allows exactly once for a blank static
     * final field.
     */
    public static final int[] $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$config$ProductConfig$ProductStock;

    static {
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$config$CartConfig$CartStock[StartupConfig.CartPageSettings.CartStockLayout.CART_STOCK_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$config$CartConfig$CartStock[StartupConfig.CartPageSettings.CartStockLayout.CART_STOCK_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$config$CartConfig$CartStock[StartupConfig.CartPageSettings.CartStockLayout.CART_STOCK_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$config$CartConfig$CartStock[StartupConfig.CartPageSettings.CartStockLayout.CART_STOCK_4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$config$CartConfig$CartStock[StartupConfig.CartPageSettings.CartStockLayout.CART_STOCK_5.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Allocated only after every cart slot has been attempted; it is sized by
        // ProductStockLayout.values() in the same way.
        $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$config$ProductConfig$ProductStock = new int[StartupConfig.ProductPageSettings.ProductStockLayout.values().length];
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$config$ProductConfig$ProductStock[StartupConfig.ProductPageSettings.ProductStockLayout.PRODUCT_STOCK_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$config$ProductConfig$ProductStock[StartupConfig.ProductPageSettings.ProductStockLayout.PRODUCT_STOCK_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$config$ProductConfig$ProductStock[StartupConfig.ProductPageSettings.ProductStockLayout.PRODUCT_STOCK_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$config$ProductConfig$ProductStock[StartupConfig.ProductPageSettings.ProductStockLayout.PRODUCT_STOCK_4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$config$ProductConfig$ProductStock[StartupConfig.ProductPageSettings.ProductStockLayout.PRODUCT_STOCK_5.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
