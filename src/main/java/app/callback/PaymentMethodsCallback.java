package app.callback;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.checkout.ActionClickListener6;
import app.checkout.PaymentFragment;
import app.content.ErrorParser;
import app.content.SnackbarFactory;
import app.content.Toaster;
import app.logging.ErrorLogger;
import app.model.checkout.PaymentSummary;

import java.util.ArrayList;

import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Retrofit callback of the payment page's method list (kind 5): fills the method adapter, or shows
 * the error with a retry that loads the methods again.
 */
public final class PaymentMethodsCallback implements Z6.g_2 {
    public final PaymentFragment fragment;
    public final Context context;
    public final String purchaseOrderId;
    public final String purchaseOrderIdentifier;
    public final int kind;

    public PaymentMethodsCallback(PaymentFragment fragment, Context context, String purchaseOrderId, String purchaseOrderIdentifier, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.purchaseOrderId = purchaseOrderId;
        this.purchaseOrderIdentifier = purchaseOrderIdentifier;
        this.kind = kind;
    }

    public final void hideLoading() {
        this.fragment.methodsLoading.setVisibility(View.GONE);
        this.fragment.paymentMethodList.setVisibility(View.VISIBLE);
    }

    public final void showError(String[] messages) {
        Toaster.make(this.context, messages == null ? ResourceStrings.getText(2131886290) : TextUtils.join(",\n", messages)).show();
        this.fragment.retrySnackbar = SnackbarFactory.make(this.fragment.coordinatorLayout, ResourceStrings.getText(2131886744), -2);
        this.fragment.retrySnackbar.setAction(ResourceStrings.getText(2131886745), new ActionClickListener6(this.fragment, this.context, this.purchaseOrderId, this.purchaseOrderIdentifier, 0));
        this.fragment.retrySnackbar.show();
    }

    @Override
    public final void g(Z6.d_2 call, Z6.Q_2 response) {
        if (call.r()) {
            return;
        }
        OptionalModuleUtils.warmUpFirst();
        hideLoading();
        PaymentSummary body = (PaymentSummary) response.b;
        if (!response.a.e() || body == null) {
            showError(ErrorParser.parse(response, ResourceStrings.getText(2131886290)).getErrorMessage());
            return;
        }
        ArrayList<PaymentSummary.PaymentMethod> methods = body.getPaymentMethods() == null ? new ArrayList<>() : body.getPaymentMethods();
        this.fragment.paymentMethodAdapter.items = methods;
        this.fragment.paymentMethodAdapter.selectedPosition = -1;
        for (int i = 0; i < methods.size(); i++) {
            if (methods.get(i).isSelected()) {
                this.fragment.paymentMethodAdapter.selectedPosition = i;
                break;
            }
        }
        this.fragment.paymentMethodAdapter.d();
    }

    @Override
    public final void p(Z6.d_2 call, Throwable t) {
        if (call.r()) {
            return;
        }
        ErrorLogger.log(t, t);
        hideLoading();
        showError(null);
    }
}
