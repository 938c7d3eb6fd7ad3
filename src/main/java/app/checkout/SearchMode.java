/*
 * Two-constant enum whose ordinals are OVERVIEW = 0 and SEARCH = 1.
 */
package app.checkout;

public enum SearchMode 
{
    OVERVIEW,
    SEARCH;

    SearchMode() {}
}
