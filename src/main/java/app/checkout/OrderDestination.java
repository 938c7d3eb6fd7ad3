/*
 * Destination tag given to the address picker; checkout code here passes ORDER_PAGE.
 */
package app.checkout;

public enum OrderDestination {
    ORDER_PAGE,
    MISSING_DEFAULT_ADDRESS
}
