/*
 * Lists the navigation targets the app can act on, with NONE meaning no navigation.
 */
package nl.ixlevik.ixlevik.app.utils;

public enum NavigationAction {
    NONE,
    OPEN_MY_PROFILE,
    OPEN_ORDER_DETAILS,
    OPEN_ADD_REVIEW,
    OPEN_HOMEPAGE,
    OPEN_RECENTLY_PURCHASED
}
