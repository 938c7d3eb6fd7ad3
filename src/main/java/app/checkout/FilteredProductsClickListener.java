/*
 * Click handler that makes its ProductsListFragment load products for the ids, type, query,
 * category id and flag captured at construction.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

public final class FilteredProductsClickListener implements View.OnClickListener {

    public final int mode;

    public final ProductsListFragment owner;

    public final Context context;

    public final long[] ids;

    public final int type;

    public final String query;

    public final Long categoryId;

    public final Boolean flag;

    /**
     * The boxed categoryId and flag are stored and passed on as given, null included.
     */
    public FilteredProductsClickListener(ProductsListFragment owner, Context context, long[] ids, int type, String query, Long categoryId, Boolean flag, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
        this.ids = ids;
        this.type = type;
        this.query = query;
        this.categoryId = categoryId;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        Long categoryId = this.categoryId;
        Boolean flag = this.flag;
        long[] ids = this.ids;
        int type = this.type;
        String query = this.query;
        Context context = this.context;
        ProductsListFragment owner = this.owner;
        // Mode 0 and every other mode run the same loadProductsByIds call, so the mode has no
        // effect on what is loaded.
        switch (this.mode) {
            case 0:
                owner.loadProductsByIds(context, ids, type, query, categoryId, flag);
                return;
            default:
                owner.loadProductsByIds(context, ids, type, query, categoryId, flag);
                return;
        }
    }
}
