/*
 * Lists the ways a product list can be selected: by category, brand, product ids (plain,
 * post-sorted or with a category), search input or lookbook.
 */
package app.checkout;

public enum ProductListSource {
    BY_CATEGORY_ID,
    BY_BRAND_ID,
    BY_PRODUCTS_IDS,
    BY_PRODUCTS_IDS_POST_SORTING,
    BY_PRODUCTS_IDS_WITH_CATEGORY,
    BY_SEARCH_INPUT,
    BY_LOOKBOOK_ID
}
