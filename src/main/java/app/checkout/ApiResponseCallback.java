/*
 * Handles order-list responses for RecentlyPurchasedFragment, and type picks one of two modes.
 * Type 0 handles the first list. It hides the loading state and shows an error on failure. On
 * success it resets the fragment's paging state and loads orders from offset 0, then sends a
 * second getOrders request answered by a type 1 instance. Type 1 compares the ids of that second
 * list with orderIds and starts a separate getOrder request for each id not already held. Both
 * modes ignore calls where apiCall.r() is true.
 */
package app.checkout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import app.customer.OrderSummary;
import app.content.ErrorParser;
import app.network.api.ApiService2;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import sorting.DateComparator;
import app.logging.ErrorLogger;

public final class ApiResponseCallback implements Z6.g_2 {

    /**
     * 0 selects the first-list handling. Any other value takes the default branches, which handle
     * the follow-up list.
     */
    public final int type;

    public final RecentlyPurchasedFragment fragment;

    /**
     * Both strings reach getOrders, getOrder, loadOrdersByIds and showOrdersError unchanged, and
     * are copied into the follow-up callback.
     */
    public final String inputState;

    public final String state;

    public ApiResponseCallback(RecentlyPurchasedFragment recentlyPurchasedFragment, String str, String str2, int i) {
        this.type = i;
        this.fragment = recentlyPurchasedFragment;
        this.inputState = str;
        this.state = str2;
    }

    @Override
    public final void p(Z6.d_2 apiCall, Throwable th) {
        switch (type) {
            case 0:
                if (apiCall.r()) {
                    return;
                }
                ErrorLogger.log(th, th);
                RecentlyPurchasedFragment recentlyPurchasedFragment = this.fragment;
                recentlyPurchasedFragment.hideLoadingState();
                // A thrown failure passes null as the message, unlike the response branches, which
                // pass parsed error messages.
                RecentlyPurchasedFragment.showOrdersError(recentlyPurchasedFragment, this.inputState, this.state, null);
                return;
            default:
                if (apiCall.r()) {
                    return;
                }
                // In follow-up mode a failure is only logged, and no fragment state changes.
                ErrorLogger.log(th, th);
                return;
        }
    }

    @Override
    public final void g(Z6.d_2 apiCall, Z6.Q_2 apiResponse) {
        R6.b_2 dateFormat;
        switch (type) {
            case 0:
                if (apiCall.r()) {
                    return;
                }
                OptionalModuleUtils.warmUpFirst();
                RecentlyPurchasedFragment recentlyPurchasedFragment = this.fragment;
                recentlyPurchasedFragment.hideLoadingState();
                if (apiResponse.a.e()) {
                    ArrayList arrayList = (ArrayList) apiResponse.b;
                    // A null body with a.e() true is handled as an error, with the same parsed
                    // message as a failed response.
                    if (arrayList == null) {
                        RecentlyPurchasedFragment.showOrdersError(recentlyPurchasedFragment, this.inputState, this.state, ErrorParser.parse(apiResponse, ResourceStrings.getText(2131886634)).getErrorMessage());
                        return;
                    }
                    dateFormat = R6.a_2.a("yyyy-MM-dd'T'HH:mm:ssZ");
                    // Sorting in reverse DateComparator order flips that comparator's order. Ids
                    // are then collected in this sorted order, so orderIds follows it.
                    Collections.sort(arrayList, Collections.reverseOrder(new DateComparator(dateFormat, 2)));
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        arrayList2.add(((OrderSummary) it.next()).getId());
                    }
                    // An empty list sets orderIds to null and shows the message view without
                    // loading anything.
                    if (arrayList2.isEmpty()) {
                        recentlyPurchasedFragment.orderIds = null;
                        recentlyPurchasedFragment.setMessageVisible(true);
                    } else {
                        // Offset, loaded products and the three flags are all reset before
                        // orderIds is replaced, so loadOrdersByIds starts from offset 0 with no
                        // products left from an earlier load.
                        recentlyPurchasedFragment.loadedProductsSize = 0;
                        recentlyPurchasedFragment.loadedProducts.clear();
                        recentlyPurchasedFragment.ordersLoadingOffset = 0;
                        recentlyPurchasedFragment.isOrdersLoading = false;
                        recentlyPurchasedFragment.isOrdersLoadingFailed = false;
                        recentlyPurchasedFragment.isOrdersListFinished = false;
                        recentlyPurchasedFragment.orderIds = (String[]) arrayList2.toArray(new String[0]);
                        recentlyPurchasedFragment.setMessageVisible(false);
                        recentlyPurchasedFragment.loadOrdersByIds(recentlyPurchasedFragment.orderIds, recentlyPurchasedFragment.ordersLoadingOffset, this.inputState, this.state);
                    }
                    // This second getOrders request is sent whether or not the list was empty, and
                    // it is kept in ordersRetryRequest. Its response goes to a type 1 callback,
                    // which compares ids against the orderIds set just above.
                    recentlyPurchasedFragment.ordersRetryRequest = ApiService2.create(525600, true).getOrders(this.inputState, this.state);
                    Z6.d_2 apiCallFetchOrders = recentlyPurchasedFragment.ordersRetryRequest;
                    ApiResponseCallback apiResponseCallback = new ApiResponseCallback(recentlyPurchasedFragment, this.inputState, this.state, 1);
                    apiCallFetchOrders.q(apiResponseCallback);
                    return;
                }
                RecentlyPurchasedFragment.showOrdersError(recentlyPurchasedFragment, this.inputState, this.state, ErrorParser.parse(apiResponse, ResourceStrings.getText(2131886634)).getErrorMessage());
                return;
            default:
                if (apiCall.r()) {
                    return;
                }
                OptionalModuleUtils.warmUpFirst();
                RecentlyPurchasedFragment recentlyPurchasedFragment2 = this.fragment;
                // A failed follow-up response, or one with a null body, leaves the fragment
                // untouched.
                if (apiResponse.a.e()) {
                    ArrayList arrayList3 = (ArrayList) apiResponse.b;
                    if (arrayList3 != null) {
                        dateFormat = R6.a_2.a("yyyy-MM-dd'T'HH:mm:ssZ");
                        Collections.sort(arrayList3, Collections.reverseOrder(new DateComparator(dateFormat, 2)));
                        ArrayList arrayList4 = new ArrayList();
                        Iterator it2 = arrayList3.iterator();
                        while (it2.hasNext()) {
                            arrayList4.add(((OrderSummary) it2.next()).getId());
                        }
                        if (!arrayList4.isEmpty()) {
                            String[] strArr = recentlyPurchasedFragment2.orderIds;
                            // When no ids are held yet, because orderIds is null or empty (for
                            // example after an empty first list), the follow-up list is treated as
                            // a first load: full reset and a load from offset 0.
                            if (strArr == null || strArr.length == 0) {
                                recentlyPurchasedFragment2.loadedProductsSize = 0;
                                recentlyPurchasedFragment2.loadedProducts.clear();
                                recentlyPurchasedFragment2.ordersLoadingOffset = 0;
                                recentlyPurchasedFragment2.isOrdersLoading = false;
                                recentlyPurchasedFragment2.isOrdersLoadingFailed = false;
                                recentlyPurchasedFragment2.isOrdersListFinished = false;
                                recentlyPurchasedFragment2.orderIds = (String[]) arrayList4.toArray(new String[0]);
                                recentlyPurchasedFragment2.setMessageVisible(false);
                                recentlyPurchasedFragment2.loadOrdersByIds(recentlyPurchasedFragment2.orderIds, recentlyPurchasedFragment2.ordersLoadingOffset, this.inputState, this.state);
                            } else {
                                // Otherwise only ids missing from orderIds are kept. With orderIds
                                // [a, b] and a new list [c, a, b], only c remains.
                                arrayList4.removeAll(Arrays.asList(recentlyPurchasedFragment2.orderIds));
                                if (!arrayList4.isEmpty()) {
                                    // silentOrderIds is replaced on each follow-up response, not
                                    // appended to.
                                    recentlyPurchasedFragment2.silentOrderIds = (String[]) arrayList4.toArray(new String[0]);
                                    for (String str : recentlyPurchasedFragment2.silentOrderIds) {
                                        // Each new id is put into unusedOrderMap with a null
                                        // value. Its getOrder request is stored in
                                        // silentOrderRequests under the same id, and its response
                                        // goes to a PageLoadCallback of type 1.
                                        recentlyPurchasedFragment2.unusedOrderMap.put(str, null);
                                        recentlyPurchasedFragment2.silentOrderRequests.put(str, ApiService2.create(525600, false).getOrder(str, this.inputState, this.state));
                                        ((Z6.d_2) recentlyPurchasedFragment2.silentOrderRequests.get(str)).q(new PageLoadCallback(recentlyPurchasedFragment2, str, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
