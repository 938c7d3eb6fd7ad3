/*
 * Click listener that switches the product list's preview type to the configured overview view at
 * position index.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public final class SortOptionClickListener implements View.OnClickListener {
    public final int index;
    public final ProductsListFragment owner;
    public final Context context;
    
    public SortOptionClickListener(ProductsListFragment owner, Context context, int index) {
        this.index = index;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 5 pick the matching entry, and any other value, negative or 6 and up, picks
        // entry 6; for example, index 9 uses entry 6. The configured array must hold the chosen
        // position, and false is passed every time.
        switch (index) {
     case 0: ;
     owner.applyPreviewType(StoreConfig.getAvailableOverviewViews()[0], context, false);
     return;
     case 1:
     owner.applyPreviewType(StoreConfig.getAvailableOverviewViews()[1], context, false);
     return;
     case 2: ;
     owner.applyPreviewType(StoreConfig.getAvailableOverviewViews()[2], context, false);
     return;
     case 3:
     owner.applyPreviewType(StoreConfig.getAvailableOverviewViews()[3], context, false);
     return;
     case 4: ;
     owner.applyPreviewType(StoreConfig.getAvailableOverviewViews()[4], context, false);
     return;
     case 5:
     owner.applyPreviewType(StoreConfig.getAvailableOverviewViews()[5], context, false);
     return;
     default:
     owner.applyPreviewType(StoreConfig.getAvailableOverviewViews()[6], context, false);
        }
    }
}
