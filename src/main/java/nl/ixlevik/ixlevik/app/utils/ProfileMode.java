/*
 * Five fixed mode constants with no fields or behavior of their own.
 */
package nl.ixlevik.ixlevik.app.utils;

public enum ProfileMode {
    PROFILE,
    PICKER,
    ORDER,
    GUEST_ORDER,
    ORDER_HISTORY
}
