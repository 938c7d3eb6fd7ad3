/*
 * Polls the payment status once per second until the value stored on the payment fragment is
 * final. Each run checks receivedPaymentStatus, which PaymentStatusCallback3 sets from an earlier
 * poll's reply. A final status finishes the order through the host; otherwise a new poll is fired
 * and this runnable is reposted on the fragment's handler.
 */
package app.checkout;

import nl.ixlevik.ixlevik.app.activity.MainActivity;

import app.model.checkout.PaymentStatusResponse;


public final class PaymentStatusPoller implements Runnable {
    public final PaymentFragment paymentPresenter;
    public final String orderNumber;
    public final String accessKey;
    public final boolean allowAwaiting;

    public PaymentStatusPoller(PaymentFragment paymentPresenter, String orderNumber, String accessKey, boolean allowAwaiting) {
        this.paymentPresenter = paymentPresenter;
        this.allowAwaiting = allowAwaiting;
        this.orderNumber = orderNumber;
        this.accessKey = accessKey;
    }

    @Override
    public final void run() {
        PaymentStatusResponse.PaymentStatus.PaymentStatusValue status = paymentPresenter.receivedPaymentStatus;
        // Final means CANCELLED, PAID, or AWAITING only when allowAwaiting is true; e.g. AWAITING
        // with allowAwaiting false polls again after 1000 ms.
        if (status == PaymentStatusResponse.PaymentStatus.PaymentStatusValue.CANCELLED || status == PaymentStatusResponse.PaymentStatus.PaymentStatusValue.PAID || (allowAwaiting && status == PaymentStatusResponse.PaymentStatus.PaymentStatusValue.AWAITING)) {
            MainActivity host = paymentPresenter.paymentListener;
            long timeMs = paymentPresenter.paymentLeavingTimeMs;
            String orderId = paymentPresenter.paymentOrderId;
            String paymentMethod = paymentPresenter.paymentMethodId;
            MainActivity mainActivity = (MainActivity) host;
            if ("invoice".equalsIgnoreCase(paymentMethod)) {
                mainActivity.clearCart();
            }
            mainActivity.handlePurchaseOrderStatus(status, timeMs, orderId, orderNumber, accessKey, true);
        } else {
            paymentPresenter.pollOrderStatus(orderNumber, accessKey, allowAwaiting);
            paymentPresenter.handler.postDelayed(this, 1000);
        }
    }
}
