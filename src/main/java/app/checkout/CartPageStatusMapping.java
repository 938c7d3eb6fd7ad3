package app.checkout;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupSettings;

/**
 * Turns a cart page type into a fixed switch index; types not listed keep index 0.
 */
public abstract class CartPageStatusMapping {
    // Maps each cart page type's ordinal to its switch case index.
    public static final int[] CART_PAGE_TYPE_INDEX = new int[StartupSettings.CartSettings.CartPageType.values().length];

    static {
        // Each assignment has its own catch so a constant that is absent at runtime only skips its
        // own entry.
        try {
            CART_PAGE_TYPE_INDEX[StartupSettings.CartSettings.CartPageType.CARTPAGE_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CART_PAGE_TYPE_INDEX[StartupSettings.CartSettings.CartPageType.CARTPAGE_3.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CART_PAGE_TYPE_INDEX[StartupSettings.CartSettings.CartPageType.CARTPAGE_7.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CART_PAGE_TYPE_INDEX[StartupSettings.CartSettings.CartPageType.CARTPAGE_2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CART_PAGE_TYPE_INDEX[StartupSettings.CartSettings.CartPageType.CARTPAGE_4.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CART_PAGE_TYPE_INDEX[StartupSettings.CartSettings.CartPageType.CARTPAGE_5.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            CART_PAGE_TYPE_INDEX[StartupSettings.CartSettings.CartPageType.CARTPAGE_10.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            CART_PAGE_TYPE_INDEX[StartupSettings.CartSettings.CartPageType.CARTPAGE_6.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            CART_PAGE_TYPE_INDEX[StartupSettings.CartSettings.CartPageType.CARTPAGE_9.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
