/*
 * Builds, once when the class loads, a table from cart page layout constants to the case numbers 1
 * to 9, so code can switch on a layout by its ordinal.
 */
package app.checkout;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

public abstract class CartPageStatusMapping {
    // Maps each cart page type's ordinal to its switch case index.
    public static final int[] CART_PAGE_TYPE_INDEX = new int[StartupConfig.CartPageSettings.CartPageLayout.values().length];

    static {
        // Each assignment has its own catch, so a layout constant missing at run time leaves only
        // its own slot at 0 while the rest still load; CARTPAGE_10, for example, still maps to 7.
        try {
            CART_PAGE_TYPE_INDEX[StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CART_PAGE_TYPE_INDEX[StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_3.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CART_PAGE_TYPE_INDEX[StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_7.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CART_PAGE_TYPE_INDEX[StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CART_PAGE_TYPE_INDEX[StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_4.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CART_PAGE_TYPE_INDEX[StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_5.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            CART_PAGE_TYPE_INDEX[StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_10.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            CART_PAGE_TYPE_INDEX[StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_6.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            CART_PAGE_TYPE_INDEX[StartupConfig.CartPageSettings.CartPageLayout.CARTPAGE_9.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
