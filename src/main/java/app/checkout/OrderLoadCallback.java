/*
 * Binds an order's details on OrderDetailFragment. It returns at once when call.r() is true. A
 * usable response is stored on fragment.order, bound, and then shown. A non-success, a null body
 * or a thrown failure all end in showLoadError with the stored order id, customer id and token, so
 * a retry can repeat the same request.
 */
package app.checkout;

import app.customer.Order;
import app.logging.ErrorLogger;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;

/**
 * Order-detail callback of usermanagement/order: binds the loaded order, or offers a retry with
 * the same arguments.
 */
public final class OrderLoadCallback implements Z6.g_2 {

    public final OrderDetailFragment fragment;

    public final String orderId;

    public final String customerId;

    public final String token;

    public OrderLoadCallback(OrderDetailFragment fragment, String orderId, String customerId, String token) {
        this.fragment = fragment;
        this.orderId = orderId;
        this.customerId = customerId;
        this.token = token;
    }

    @Override
    public final void p(Z6.d_2 apiCall, Throwable th) {
        if (apiCall.r()) {
            return;
        }
        ErrorLogger.log(th, th);
        OrderDetailFragment.showLoadError(fragment, orderId, customerId, token);
    }

    @Override
    public final void g(Z6.d_2 apiCall, Z6.Q_2 apiResponse) {
        if (apiCall.r()) {
            return;
        }
        OptionalModuleUtils.warmUpFirst();
        if (apiResponse.a.e() && apiResponse.b != null) {
            // The order is stored before binding, so the fragment still holds it after this
            // callback.
            fragment.order = (Order) apiResponse.b;
            fragment.bindOrder(fragment.order);
            OrderDetailFragment.showLoadedOrder(fragment);
            return;
        }
        OrderDetailFragment.showLoadError(fragment, orderId, customerId, token);
    }
}
