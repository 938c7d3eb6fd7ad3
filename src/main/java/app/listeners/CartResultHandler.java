/*
 * Receives a cart result and, unless the activity's fetch task has been cancelled, posts it to the
 * UI thread as a kind-0 DeferredTask together with the cart items and gift items; that task places
 * the order. Always returns Unit.INSTANCE.
 */
package app.listeners;

import app.cart.CartResult;
import app.function.ResultFunction;
import app.result.Unit;

import java.util.ArrayList;

import nl.ixlevik.ixlevik.app.activity.MainActivity;

public final class CartResultHandler implements ResultFunction {
    public final MainActivity activity;
    public final ArrayList items;
    public final ArrayList gifts;

    public CartResultHandler(MainActivity activity, ArrayList items, ArrayList gifts) {
        this.activity = activity;
        this.items = items;
        this.gifts = gifts;
    }

    @Override
    public final Object apply(Object obj) {
        CartResult cartResult = (CartResult) obj;
        MainActivity activity = this.activity;
        // When the fetch was cancelled the result is dropped, and no UI work is scheduled.
        if (!activity.fetchTask.cancelled) {
            activity.runOnUiThread(new DeferredTask(activity, cartResult, this.items, this.gifts, 0));
        }
        return Unit.INSTANCE;
    }
}
