/*
 * Three start page tab choices; declaration order sets each ordinal.
 */
package app.checkout;

public enum StartPageTab {

    CATEGORIES,
    BRANDS,
    LOOKBOOKS
}
