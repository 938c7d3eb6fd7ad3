package app.links;

import kotlin.text.Regex;

/**
 * Link patterns the deep-link handler checks a shop URL against.
 */
public final class ProductLinkPatterns {
    /**
     * A web page of the shop with a path: the backend looks the product up by this URL
     * (ApiService.getProductByUrl), so any http(s) link with a path may name a product.
     */
    public static final Regex PRODUCT = new Regex("^https?://[^/\\s]+/\\S+$");

    /**
     * The private constructor keeps this class a holder of constants only.
     */
    private ProductLinkPatterns() {
    }
}
