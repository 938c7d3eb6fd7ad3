/*
 * Kinds of filter load; FilterLoadCallback reports LOAD_FILTER_VALUES when values arrive.
 */
package app.listeners;

public enum FilterAction {
    LOAD_FILTER_VALUES,
    LOAD_PRODUCT_FILTERS,
    LOAD_PRODUCT_SEARCH_FILTERS;
}
