/*
 * Pager adapter for the wishlist screen. It has one page, or two when the store's wishlist layout
 * is WISHLISTPAGE_7_DEV or WISHLISTPAGE_8. Page 0 is a WishlistFragment2 and page 1 a
 * RecentlyPurchasedFragment, each created fresh.
 */
package app.checkout;

import androidx.lifecycle.Lifecycle;

import m0.u_2;
import m0.M_2;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import J0.e_2;

public final class WishlistPagerAdapter extends e_2 {

    public WishlistPagerAdapter(final M_2 formDelegate, final Lifecycle lifecycle) {
        super(formDelegate, lifecycle);
    }

    @Override
    public int getItemCount() {
        return (StoreConfig.getWishlistPageLayout() == StartupConfig.WishlistPageSettings.WishlistPageLayout.WISHLISTPAGE_7_DEV ||
                StoreConfig.getWishlistPageLayout() == StartupConfig.WishlistPageSettings.WishlistPageLayout.WISHLISTPAGE_8 ? 2 : 1);
    }

    @Override
    public long getItemId(int position) {

        // Each page has a fixed id, 8000 and 9000; containsItem accepts exactly these two values,
        // and any other position maps to 0.
        switch (position) {
            case 0:
                return 8_000;

            case 1:
                return 9_000;

            default:
                return 0;
        }
    }

    @Override
    public boolean containsItem(long l) {
        return l == 8_000 || l == 9_000;
    }

    @Override
    public u_2 createFragment(int i) {

        switch (i) {
            case 0:
                return new WishlistFragment2();

            case 1:
                return new RecentlyPurchasedFragment();

            // Positions beyond 1 return null; getItemCount never exceeds 2.
            default:
                return null;
        }
    }
}
