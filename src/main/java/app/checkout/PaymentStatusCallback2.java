/*
 * Handles the payment-status response for PaymentFragment. The loading state is hidden first, then
 * the status either goes to the fragment's paymentListener or a failure is shown with both
 * references. For the failure message, the parsed server error of an unsuccessful response is used
 * first, then the status's own error message, then null for the default text.
 */
package app.checkout;

import android.content.Context;

import app.content.ErrorParser;
import app.logging.ErrorLogger;
import network.ApiCall;
import network.ApiResponse;
import network.ResultCallback;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import app.model.checkout.PaymentStatusResponse;

public final class PaymentStatusCallback2 implements ResultCallback {

    public final PaymentFragment owner;
    public final Context context;
    /**
     * Both references are passed through unchanged to the success and failure paths.
     */
    public final String orderReference;
    public final String secondaryReference;

    public PaymentStatusCallback2(PaymentFragment paymentFragment2, Context context2, String string, String string2) {
        owner = paymentFragment2;
        context = context2;
        orderReference = string;
        secondaryReference = string2;
    }

    @Override
    public final void onResult(ApiCall request, ApiResponse result) {
        // A cancelled request changes nothing, so the loading state stays as it was.
        if (request.isCanceled())
            return;

        OptionalModuleUtils.warmUpFirst();

        PaymentFragment.hideLoading(owner);

        if (!result.response.isSuccessful()) {
            // The error parser falls back to the generic payment-status error text.
            String[] errorMessage = ErrorParser.parse(result, ResourceStrings.getText(R.string.error_loading_payment_status)).getErrorMessage();
            PaymentFragment.showPaymentFailure(owner, context, orderReference, secondaryReference, errorMessage);
            return;
        }

        PaymentStatusResponse paymentStatusResponse = (PaymentStatusResponse) result.data;

        if (paymentStatusResponse != null && paymentStatusResponse.getPaymentStatus() != null) {
            if (paymentStatusResponse.getPaymentStatus().getPaymentStatus() != null) {
                // For invoice payments, matched case-insensitively, the listener's invoice
                // handling runs before the status is shown.
                if ("invoice".equalsIgnoreCase(owner.paymentMethodId)) {
                    owner.paymentListener.handleInvoicePayment();
                }
                owner.paymentListener.showPaymentStatus(paymentStatusResponse.getPaymentStatus().getPaymentStatus(), owner.paymentLeavingTimeMs, owner.paymentOrderId, orderReference, secondaryReference, false);
                return;
            }

            // When the status value is missing, its error message is shown, or the default failure
            // text without one.
            String errorMessage = paymentStatusResponse.getPaymentStatus().getErrorMessage();
            if (errorMessage != null && !errorMessage.trim().isEmpty()) {
                PaymentFragment.showPaymentFailure(owner, context, orderReference, secondaryReference, new String[]{errorMessage});
                return;
            }
        }
        // Reached when the body or its status object is null, or when the status value is missing
        // and its error message is null or blank.
        PaymentFragment.showPaymentFailure(owner, context, orderReference, secondaryReference, null);
    }

    @Override
    public final void onError(ApiCall request, Throwable throwable) {
        if (request.isCanceled())
            return;

        // A transport error is logged and then shown as a failure with the default text.
        ErrorLogger.log(throwable, throwable);

        PaymentFragment.hideLoading(owner);
        PaymentFragment.showPaymentFailure(owner, context, orderReference, secondaryReference, null);
    }
}
