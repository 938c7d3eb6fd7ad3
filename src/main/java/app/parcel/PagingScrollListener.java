package app.parcel;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.RecentlyPurchasedFragment;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;

/**
 * Loads the next orders of the recently purchased page (kind 1) once the list is scrolled to
 * within 80 rows of its end, one page at a time.
 */
public final class PagingScrollListener extends A0.b0_2 {
    public final int kind;
    public final RecentlyPurchasedFragment fragment;

    public PagingScrollListener(int kind, RecentlyPurchasedFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        // No request while one runs, after a failure, once the list is finished, or before order
        // ids exist.
        if (fragment.isOrdersLoading || fragment.isOrdersLoadingFailed || fragment.isOrdersListFinished || fragment.orderIds == null) {
            return;
        }
        int totalItemCount = fragment.loadedProducts.size();
        int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // Example: 100 loaded with last visible row 25 gives 100 < 105, so the next page loads. An
        // empty list never triggers a load.
        if (totalItemCount == 0 || totalItemCount >= lastVisible + 80) {
            return;
        }
        // Continues from ordersLoadingOffset.
        fragment.loadOrdersByIds(fragment.orderIds, fragment.ordersLoadingOffset, PreferenceStore.getCustomerId(), PreferenceStore.getCustomerIdentifier());
    }
}
