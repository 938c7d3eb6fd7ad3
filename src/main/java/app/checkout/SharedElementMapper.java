/*
 * Maps the shared-element transition name back to the image view of the list row that was opened.
 * This lets a return transition land on the right row. The mode chosen at construction decides
 * which fragment type the stored fragment is cast to. It also decides which recycler and position
 * field are used and which image view id is looked up. Each mode reads the fragment's
 * openedItemPosition at mapping time.
 */
package app.checkout;

import android.view.View;

import androidx.collection.ArrayMap;
import androidx.core.app.SharedElementCallback;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import nl.ixlevik.ixlevik.R;

public final class SharedElementMapper extends SharedElementCallback {
    /**
     * 0 means order detail, 1 the products list, 2 the cart, and any other value the wishlist. The
     * fragment passed in must be of the matching type, or the cast fails.
     */
    public final int mode;
    public final Fragment fragment;

    public SharedElementMapper(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onMapSharedElements(List<String> names, Map<String, View> targetViews) {

        RecyclerView.ViewHolder holderData = null;

        switch (this.mode) {

            case 0:
                OrderDetailFragment orderFragment = (OrderDetailFragment) this.fragment;
                // findViewHolderForAdapterPosition returns null for a position with no laid-out
                // holder. That case is skipped below.
                holderData = orderFragment.productsRecycler.findViewHolderForAdapterPosition(orderFragment.openedItemPosition);
                if (holderData != null) {
                    targetViews.put((String) names.get(0), holderData.itemView.findViewById(R.id.img_item));
                }
                return;

            case 1:
                ProductsListFragment listFragment = (ProductsListFragment) this.fragment;
                holderData = listFragment.productsRecycler.findViewHolderForAdapterPosition(listFragment.openedItemPosition);
                if (holderData != null) {
                    targetViews.put((String) names.get(0), holderData.itemView.findViewById(R.id.productHeroImage));
                }
                return;

            case 2:
                CartFragment cartFragment = (CartFragment) this.fragment;
                holderData = cartFragment.cartRecycler.findViewHolderForAdapterPosition(cartFragment.openedItemPosition);
                if (holderData != null) {
                    targetViews.put((String) names.get(0), holderData.itemView.findViewById(R.id.productHeroImage));
                }
                return;

            default:
                WishlistFragment wishlistFragment = (WishlistFragment) this.fragment;

                // The opened item lives in whichever tab is currently selected
                if (wishlistFragment.selectedPosition == 0 && wishlistFragment.getFirstFragment() != null) {
                    WishlistFragment2 firstFragment = wishlistFragment.getFirstFragment();
                    holderData = firstFragment.recyclerView.findViewHolderForAdapterPosition(firstFragment.openedItemPosition);
                } else if (wishlistFragment.selectedPosition == 1 && wishlistFragment.getSecondFragment() != null) {
                    RecentlyPurchasedFragment secondFragment = wishlistFragment.getSecondFragment();
                    holderData = secondFragment.recyclerView.findViewHolderForAdapterPosition(secondFragment.openedItemPosition);
                }

                if (holderData != null) {
                    targetViews.put((String) names.get(0), holderData.itemView.findViewById(R.id.imageView));
                }
                return;
        }
    }
}
