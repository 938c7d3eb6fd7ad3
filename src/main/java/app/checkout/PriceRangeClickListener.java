/*
 * Click listener that runs a product search on ProductsListFragment with a label, price bounds,
 * amounts, count and tag fixed when it is built.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

public final class PriceRangeClickListener implements View.OnClickListener {
    public final int index;
    public final ProductsListFragment owner;
    public final Context context;
    public final String label;
    public final Long minPrice;
    public final Long maxPrice;
    public final Double[] amounts;
    public final int count;
    public final String tag;
    
    public PriceRangeClickListener(ProductsListFragment owner, Context context, String label, Long minPrice, Long maxPrice, Double[] amounts, int count, String tag, int index) {
        this.index = index;
        this.owner = owner;
        this.context = context;
        this.label = label;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.amounts = amounts;
        this.count = count;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        // Both branches pass the same values, so index does not change the search. The amounts
        // array is stored rather than copied, so later edits to it reach the search.
        switch (index) {
     case 0:
     int count = this.count;
     String tag = this.tag;
     owner.searchProducts(context, label, minPrice, maxPrice, amounts, count, tag);
     return;
     default:
     int count1 = this.count;
     String tag1 = this.tag;
     owner.searchProducts(context, label, minPrice, maxPrice, amounts, count1, tag1);
        }
    }
}
