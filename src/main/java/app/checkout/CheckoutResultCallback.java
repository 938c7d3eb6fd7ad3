/*
 * Takes a cart result from an asynchronous checkout call and, unless the fragment's checkout call
 * is marked cancelled, posts a CheckoutResultRunnable to the fragment's main handler. The runnable
 * carries the result, the items, the redeem-points flag and the context.
 */
package app.checkout;

import android.content.Context;
import android.os.Handler;

import app.cart.CartResult;

import t5.l_2;

import java.util.ArrayList;

public final class CheckoutResultCallback implements l_2 {
    public final CheckoutFragment fragment;
    public final ArrayList items;
    public final boolean redeemPoints;
    public final Context context;

    public CheckoutResultCallback(CheckoutFragment fragment, ArrayList items, boolean redeemPoints, Context context) {
        this.fragment = fragment;
        this.items = items;
        this.redeemPoints = redeemPoints;
        this.context = context;
    }

    @Override
    public final Object g(Object obj) {
        // The result is dropped if the call was cancelled or the handler is null. The method
        // returns h5.h.a in every case.
        CartResult cartResult = (CartResult) obj;
        CheckoutFragment checkoutFragment = this.fragment;
        if (!checkoutFragment.shopifyCheckoutCall.cancelled) {
            CheckoutResultRunnable resultRunnable = new CheckoutResultRunnable(checkoutFragment, cartResult, this.items, this.redeemPoints, this.context);
            Handler mainHandler = checkoutFragment.mainHandler;
            if (mainHandler != null) {
                mainHandler.post(resultRunnable);
            }
        }
        return h5.h.a;
    }
}
