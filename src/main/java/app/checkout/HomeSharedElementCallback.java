/*
 * Maps the first shared-element name to the image view of the product item that HomeFragment
 * recorded as opened. Method d finds the home row of the opened type, which is the recently viewed
 * row or the featured row at the stored banner position. It then looks up the opened item inside
 * that row's own RecyclerView. If either view holder is missing, or the row holder is not of the
 * expected class, nothing is mapped.
 */
package app.checkout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.home.FeaturedProductsHolder;
import app.home.ProductsSectionHolder;
import app.product.variants.ProductListType;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.homepage.FeaturedProductsItem;
import nl.ixlevik.ixlevik.app.model.homepage.HomeItem;
import app.model.Promotion;

public final class HomeSharedElementCallback extends G.c_2 {

    public final HomeFragment homeFragment;

    public HomeSharedElementCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void d(ArrayList arrayList, s.e_2 sharedElements) {
        boolean matches;
        HomeFragment homeFragment = this.homeFragment;
        RecyclerView recyclerView = homeFragment.recyclerView;
        ProductListType productListType = homeFragment.openedItemType;
        Promotion.BannerPosition bannerPosition = homeFragment.openedFeaturedPosition;
        // When no row matches, the search falls back to index 0. A featured position absent from
        // homeItems therefore checks the first row instead.
        int i = 0;
        while (true) {
            if (i >= homeFragment.homeItems.size()) {
                i = 0;
                break;
            }
            if (productListType == ProductListType.RECENTLY_VIEWED) {
                matches = ((HomeItem) homeFragment.homeItems.get(i)).getHomeItemType() == HomeItem.HomeItemType.RECENTLY_PRODUCTS;
            } else {
                // Featured rows match only when both the type and the position equal
                // openedFeaturedPosition. Because of &&, the cast runs only after the type check
                // passes.
                matches = ((HomeItem) homeFragment.homeItems.get(i)).getHomeItemType() == HomeItem.HomeItemType.FEATURED_PRODUCTS && ((FeaturedProductsItem) homeFragment.homeItems.get(i)).getPosition() == bannerPosition;
            }
            if (matches) {
                break;
            } else {
                i++;
            }
        }
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so a row
        // scrolled off screen maps nothing.
        A0.p0_2 rowHolder = (A0.p0_2) recyclerView.findViewHolderForAdapterPosition(i);
        if (rowHolder != null) {
            // The row holder is cast by the opened type; a row of another holder class maps nothing.
            A0.p0_2 itemHolder = homeFragment.openedItemType == ProductListType.RECENTLY_VIEWED ? (rowHolder instanceof ProductsSectionHolder ? (A0.p0_2) ((ProductsSectionHolder) rowHolder).recyclerView.findViewHolderForAdapterPosition(homeFragment.openedItemPosition) : null) : (rowHolder instanceof FeaturedProductsHolder ? (A0.p0_2) ((FeaturedProductsHolder) rowHolder).recyclerView.findViewHolderForAdapterPosition(homeFragment.openedItemPosition) : null);
            if (itemHolder != null) {
                // Only the first transition name in arrayList is used, so arrayList must hold at
                // least one name.
                sharedElements.put((String) arrayList.get(0), itemHolder.a.findViewById(R.id.image));
            }
        }
    }
}
