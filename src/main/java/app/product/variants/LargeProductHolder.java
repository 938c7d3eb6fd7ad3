/*
 * Product card holder for the large FEATURED_PRODUCT_8 layout.
 */
package app.product.variants;

import android.view.View;

public final class LargeProductHolder extends ProductViewHolder {

    public LargeProductHolder(ProductAdapter adapter, View view) {
        super(adapter, view);
    }
}
