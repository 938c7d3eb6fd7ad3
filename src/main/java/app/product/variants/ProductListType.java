/*
 * Layout variants for product lists; ProductAdapter maps each to a holder class, item layout and
 * span count.
 */
package app.product.variants;

public enum ProductListType {

    RECOMMENDATION,
    RECENTLY_VIEWED,
    FEATURED_PRODUCT_2,
    FEATURED_PRODUCT_3,
    FEATURED_PRODUCT_4,
    FEATURED_PRODUCT_5,
    FEATURED_PRODUCT_6,
    FEATURED_PRODUCT_7,
    FEATURED_PRODUCT_8,
    FEATURED_PRODUCT_9
}
