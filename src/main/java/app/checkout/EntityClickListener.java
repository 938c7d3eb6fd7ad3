/*
 * Click listener that loads lookbook products for a fixed item id, using the context given at
 * construction.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

public final class EntityClickListener implements View.OnClickListener {
    public final int index;
    public final ProductsListFragment owner;
    public final Context context;
    public final long itemId;
    
    public EntityClickListener(ProductsListFragment owner, Context context, long itemId, int index) {
        this.index = index;
        this.owner = owner;
        this.context = context;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(View view) {
        // index picks a switch branch, but both branches make the same call, so its value does not
        // change what happens.
        switch (index) {
     case 0: ;
     owner.loadLookbookProducts(context, itemId);
     return;
     default:
     owner.loadLookbookProducts(context, itemId);
        }
    }
}
