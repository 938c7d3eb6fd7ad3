/*
 * Receives the cart-creation result and wraps it, with the product, quantity, variant and ids, in
 * a CheckoutRunnable. The runnable is posted on the fragment's handler, so the checkout work runs
 * on that handler's thread rather than inside the callback.
 */
package app.product;

import android.content.Context;
import android.os.Handler;

import app.cart.CartResult;
import app.functions.ResultListener;
import app.result.Unit;

import java.util.ArrayList;

public final class ProductAddCallback implements ResultListener {
    public final BaseProductFragment fragment;
    public final ArrayList ids;
    public final long productId;
    public final int quantity;
    public final String variantId;
    public final Context context;

    public ProductAddCallback(BaseProductFragment fragment, ArrayList ids, long productId, int quantity, String variantId, Context context) {
        this.fragment = fragment;
        this.ids = ids;
        this.productId = productId;
        this.quantity = quantity;
        this.variantId = variantId;
        this.context = context;
    }

    @Override
    public final Object onSuccess(Object value) {
        CartResult cartResult = (CartResult) value;
        BaseProductFragment fragment = this.fragment;
        // Nothing is posted once the fragment's lifecycle is DESTROYED, or when the handler is
        // null; in both cases the result is dropped and Unit is still returned.
        if (fragment.getLifecycle().getCurrentState() != androidx.lifecycle.Lifecycle.State.DESTROYED) {
            String variantId = this.variantId;
            Context context = this.context;
            ArrayList ids = this.ids;

            long productId = this.productId;

            int quantity = this.quantity;

            // The stored ids, product id, quantity, variant id and context are handed to the
            // runnable unchanged.
            CheckoutRunnable runnable2 = new CheckoutRunnable(fragment, cartResult, ids, productId, quantity, variantId, context);
            Handler handler = fragment.handler;
            if (handler != null) {
                handler.post(runnable2);
            }
        }
        return Unit.INSTANCE;
    }
}
