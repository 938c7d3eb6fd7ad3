/*
 * Handles order-detail responses for RecentlyPurchasedFragment in two modes chosen by kind. Mode 0
 * loads the current page of up to five orders; any other value handles the silent order set. Each
 * response is stored in a map under its order key. Only when every order of the batch is present
 * does the callback gather their products, drop those listed in the deleted-products preference
 * and those already loaded, and post an ItemsAddRunnable to the recycler view. Failures go to
 * onOrdersLoadFailed or cancelSilentOrderRequests, and cancelled requests are ignored.
 */
package app.checkout;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.model.catalog.Product;
import app.customer.Order;
import app.logging.ErrorLogger;
import network.ApiCall;
import network.ApiResponse;
import network.ResultCallback;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;

public final class PageLoadCallback implements ResultCallback {

    /**
     * 0 selects the paged flow; every other value selects the silent flow.
     */
    public final int kind;
    public final RecentlyPurchasedFragment listFragment;
    /**
     * Order id the response is stored under. It must match an entry of orderIds or silentOrderIds
     * for the completeness checks to pass.
     */
    public final String key;

    public PageLoadCallback(RecentlyPurchasedFragment container, String id2, int type) {
        kind = type;
        listFragment = container;
        key = id2;
    }

    @Override
    public final void onResult(ApiCall request, ApiResponse result) {
        switch (kind) {
            case 0x0:
                // A cancelled request is ignored entirely and does not take the failure path.
                if (request.isCanceled()) {
                    return;
                }

                OptionalModuleUtils.warmUpFirst();

                // An unsuccessful response or an empty body falls through to onOrdersLoadFailed
                // below.
                if (result.response.isSuccessful()) {
                    Order response = (Order) result.data;
                    if (response != null) {
                        listFragment.loadedOrderIds.put(key, response);

                        // Wait until every order of the current page has been loaded
                        for (int s = 0; s < 0x5; s++) {
                            int offset = listFragment.ordersLoadingOffset + s;
                            if (offset >= listFragment.orderIds.length) {
                                break;
                            } else if (listFragment.loadedOrderIds.get(listFragment.orderIds[offset]) == null) {
                                return;
                            }
                        }

                        // If products are already on screen, a ProgressItemRunnable is posted in
                        // mode 2; otherwise the loading state is hidden directly.
                        listFragment.isOrdersLoading = false;
                        if (!listFragment.loadedProducts.isEmpty()) {
                            listFragment.recyclerView.post(new ProgressItemRunnable(listFragment, 0x2));
                        } else {
                            listFragment.hideLoadingState();
                        }

                        // The set drops duplicate products across the page's orders, as defined by
                        // Product equality, and keeps first-seen order.
                        LinkedHashSet<Product> list = new LinkedHashSet<>();
                        ArrayList deletedProductIds;
                        // The preference is read under a lock on PreferenceStore. A missing
                        // preference yields a null list, and then nothing is filtered out.
                        synchronized (PreferenceStore.class) {
                            deletedProductIds = ProductDatabaseHelper.jsonToIdList(PreferenceStore.getString2("deleted_recently_purchased_products", null));
                        }
                        for (int s = 0; s < 0x5; s++) {
                            int offset = listFragment.ordersLoadingOffset + s;
                            if (offset >= listFragment.orderIds.length) {
                                break;
                            } else if (listFragment.loadedOrderIds.get(listFragment.orderIds[offset]).getProducts() != null) {
                                for (Order.OrderProduct p : listFragment.loadedOrderIds.get(listFragment.orderIds[listFragment.ordersLoadingOffset + s]).getProducts()) {
                                    if (deletedProductIds == null || !deletedProductIds.contains(p.getId())) {
                                        list.add(new Product(p));
                                    }
                                }
                            }
                        }

                        // Removes products already shown, so only new ones are posted.
                        list.removeAll(listFragment.loadedProducts);
                        // The offset advances by five even on a short last page. For example, 10
                        // becomes 15, which is at least 12, so the list is marked finished.
                        listFragment.ordersLoadingOffset += 0x5;
                        listFragment.isOrdersListFinished = listFragment.ordersLoadingOffset >= listFragment.orderIds.length;
                        // The expected total is set before the new items are posted.
                        listFragment.loadedProductsSize = listFragment.loadedProducts.size() + list.size();

                        listFragment.recyclerView.post(new ItemsAddRunnable(listFragment, list, 0x0));
                        return;
                    }
                }

                RecentlyPurchasedFragment.onOrdersLoadFailed(listFragment);
                break;

            default:
                if (request.isCanceled()) {
                    return;
                }

                OptionalModuleUtils.warmUpFirst();

                if (result.response.isSuccessful()) {
                    Order response = (Order) result.data;
                    if (response != null) {
                        // Silent mode waits for every id in silentOrderIds and does not touch the
                        // page offset.
                        listFragment.unusedOrderMap.put(key, response);

                        for (String orderId : listFragment.silentOrderIds) {
                            if (listFragment.unusedOrderMap.get(orderId) == null) {
                                return;
                            }
                        }

                        LinkedHashSet<Product> list = new LinkedHashSet<>();
                        ArrayList deletedProductIds;
                        synchronized (PreferenceStore.class) {
                            deletedProductIds = ProductDatabaseHelper.jsonToIdList(PreferenceStore.getString2("deleted_recently_purchased_products", null));
                        }
                        for (String currentOrderKey : listFragment.silentOrderIds) {
                            if (listFragment.unusedOrderMap.get(currentOrderKey).getProducts() != null) {
                                for (Order.OrderProduct p : listFragment.unusedOrderMap.get(currentOrderKey).getProducts()) {
                                    if (deletedProductIds == null || !deletedProductIds.contains(p.getId())) {
                                        list.add(new Product(p));
                                    }
                                }
                            }
                        }

                        list.removeAll(listFragment.loadedProducts);
                        listFragment.loadedProductsSize = listFragment.loadedProducts.size() + list.size();

                        listFragment.recyclerView.post(new ItemsAddRunnable(listFragment, list, 0x1));
                        return;
                    }
                }

                // One failed silent request cancels the remaining silent requests.
                RecentlyPurchasedFragment.cancelSilentOrderRequests(listFragment);
                break;

        }
    }

    @Override
    public final void onError(ApiCall request, Throwable throwable) {
        // Transport errors take the same routes as failed responses after being logged; cancelled
        // requests are still ignored.
        switch (kind) {
            case 0x0:
                if (request.isCanceled()) {
                    return;
                }

                ErrorLogger.log(throwable, throwable);
                RecentlyPurchasedFragment.onOrdersLoadFailed(listFragment);
                break;

            default:
                if (request.isCanceled()) {
                    return;
                }

                ErrorLogger.log(throwable, throwable);
                RecentlyPurchasedFragment.cancelSilentOrderRequests(listFragment);
                break;

        }
    }
}
