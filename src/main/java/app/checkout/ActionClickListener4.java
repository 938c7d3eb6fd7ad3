/*
 * Handles clicks for several buttons of a RecentlyPurchasedFragment, with the type set at
 * construction choosing the action: reload orders from the current offset, open filters, or go to
 * the order list when logged in and ask for login otherwise. The fragment's listener is read at
 * click time and cast to WishlistFragment, so the filter and navigation branches need that
 * listener to be a WishlistFragment.
 */
package app.checkout;

import android.view.View;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;

public final class ActionClickListener4 implements View.OnClickListener {
    public final int type;
    public final RecentlyPurchasedFragment this$0;

    public ActionClickListener4(RecentlyPurchasedFragment recentlyPurchasedFragment, int i) {
        this.type = i;
        this.this$0 = recentlyPurchasedFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        RecentlyPurchasedFragment recentlyPurchasedFragment = this.this$0;
        switch (this.type) {
            case 0:
                // Uses the fragment's orderIds and ordersLoadingOffset as they are at the moment
                // of the click, together with the customer id and identifier read from
                // PreferenceStore.
                recentlyPurchasedFragment.loadOrdersByIds(recentlyPurchasedFragment.orderIds, recentlyPurchasedFragment.ordersLoadingOffset, PreferenceStore.getCustomerId(), PreferenceStore.getCustomerIdentifier());
                return;
            case 1:
                // Types 1 and 2 behave the same way, and a null listener turns the click into a
                // no-op.
                PageListener fragmentHandle = recentlyPurchasedFragment.listener;
                if (fragmentHandle != null) {
                    ((WishlistFragment) fragmentHandle).openFilters();
                    return;
                }
                return;
            case 2:
                PageListener fragmentHandle2 = recentlyPurchasedFragment.listener;
                if (fragmentHandle2 != null) {
                    ((WishlistFragment) fragmentHandle2).openFilters();
                    return;
                }
                return;
            default:
                // A logged-in user with a listener set navigates. A logged-in user without a
                // listener falls through and returns at the second check, doing nothing. Only a
                // logged-out user sees the login dialog.
                if (PreferenceStore.isLoggedIn()) {
                    PageListener fragmentHandle3 = recentlyPurchasedFragment.listener;
                    if (fragmentHandle3 != null) {
                        // MainActivity is reached through the WishlistFragment's own listener
                        // field, and getClass() throws NullPointerException before navigation if
                        // that field is null.
                        MainActivity mainActivity = (MainActivity) ((WishlistFragment) fragmentHandle3).listener;
                        mainActivity.getClass();
                        mainActivity.navigateTo(new OrderListFragment(), null);
                        return;
                    }
                }
                if (PreferenceStore.isLoggedIn()) {
                    return;
                }
                recentlyPurchasedFragment.showLoginRequiredDialog();
                return;
        }
    }
}
