/*
 * Product card holder used unchanged for the compact list layouts.
 */
package app.product.variants;

import android.view.View;

public final class CompactProductHolder extends ProductViewHolder {

    public CompactProductHolder(ProductAdapter adapter, View view) {
        super(adapter, view);
    }
}
