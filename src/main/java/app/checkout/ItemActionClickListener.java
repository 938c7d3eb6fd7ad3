/*
 * Click handler for product list entries. Mode 0 and unknown modes load a category's products, and
 * modes 1 and 2 load a brand's products. Each call uses the captured context, item id, position
 * and title.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

public final class ItemActionClickListener implements View.OnClickListener {

    public final int mode;

    public final ProductsListFragment owner;

    public final Context context;

    /**
     * Id of the clicked category or brand, passed to whichever loader the mode selects.
     */
    public final long itemId;

    public final int position;

    public final String title;

    public ItemActionClickListener(ProductsListFragment owner, Context context, long itemId, int position, String title, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
        this.itemId = itemId;
        this.position = position;
        this.title = title;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        String title = this.title;
        long itemId = this.itemId;
        Context context = this.context;
        ProductsListFragment owner = this.owner;
        // Modes 1 and 2 lead to the same brand call; only 0 and the default case load by category.
        switch (this.mode) {
            case 0:
                owner.loadCategoryProducts(context, itemId, position, title);
                return;
            case 1:
                owner.loadBrandProducts(context, itemId, position, title);
                return;
            case 2:
                owner.loadBrandProducts(context, itemId, position, title);
                return;
            default:
                owner.loadCategoryProducts(context, itemId, position, title);
                return;
        }
    }
}
