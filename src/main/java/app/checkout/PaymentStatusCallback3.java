/*
 * Receives one payment status reply for an order and records its status on the payment fragment,
 * where PaymentStatusPoller reads it on its next run. A status is final when it is CANCELLED,
 * PAID, or AWAITING with allowAwaiting set. A final status finishes the order at once through the
 * host activity, using the fragment's leaving time, order id and payment method. Non-final
 * statuses, missing bodies and failures leave the poller to keep checking.
 */
package app.checkout;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;

import app.model.checkout.PaymentStatusResponse;


import app.logging.ErrorLogger;

import network.ApiCall;
import network.ApiResponse;
import network.ResultCallback;

public final class PaymentStatusCallback3 implements ResultCallback {

    public final String orderNumber;
    public final String accessKey;
    public final boolean allowAwaiting;
    public final PaymentFragment paymentPresenter;

    public PaymentStatusCallback3(PaymentFragment paymentPresenter, String orderNumber, String accessKey, boolean allowAwaiting) {
        this.paymentPresenter = paymentPresenter;
        this.allowAwaiting = allowAwaiting;
        this.orderNumber = orderNumber;
        this.accessKey = accessKey;
    }

    @Override
    public final void onSuccess(ApiCall call, ApiResponse response) {
        if (call.isCanceled()) {
            return;
        }
        OptionalModuleUtils.warmUpFirst();
        if (response.rawResponse.isSuccessful()) {
            Object body = response.body;
            if (body != null) {
                PaymentStatusResponse statusResponse = (PaymentStatusResponse) body;
                if (statusResponse.getPaymentStatus() != null) {
                    if (statusResponse.getPaymentStatus().getPaymentStatus() != null) {
                        PaymentStatusResponse.PaymentStatus.PaymentStatusValue value = statusResponse.getPaymentStatus().getPaymentStatus();
                        // Stored for every non-null status, final or not, so the poller's next run
                        // acts on the latest value.
                        paymentPresenter.receivedPaymentStatus = value;
                        if (value == PaymentStatusResponse.PaymentStatus.PaymentStatusValue.CANCELLED || value == PaymentStatusResponse.PaymentStatus.PaymentStatusValue.PAID || (allowAwaiting && value == PaymentStatusResponse.PaymentStatus.PaymentStatusValue.AWAITING)) {
                            MainActivity host = paymentPresenter.paymentListener;
                            long timeMs = paymentPresenter.paymentLeavingTimeMs;
                            String orderId = paymentPresenter.paymentOrderId;
                            String paymentMethod = paymentPresenter.paymentMethodId;
                            MainActivity mainActivity = (MainActivity) host;
                            // Invoice payments, matched ignoring case, clear the cart before the
                            // order status is handled.
                            if ("invoice".equalsIgnoreCase(paymentMethod)) {
                                mainActivity.clearCart();
                            }
                            // The poller passes the same arguments, so both paths finish an order
                            // the same way.
                            mainActivity.handlePurchaseOrderStatus(value, timeMs, orderId, orderNumber, accessKey, true);
                            return;
                        }
                        return;
                    }
                    statusResponse.getPaymentStatus().getErrorMessage();
                }
            }
        }
    }

    @Override
    public final void onFailure(ApiCall call, Throwable th) {
        if (call.isCanceled()) {
            return;
        }
        // Failures are only logged; the fragment's status stays unchanged and the poller keeps
        // reposting itself.
        ErrorLogger.log(th, th);
    }
}
