/*
 * Kotlin callback that receives a cart result. Unless the owner's request was cancelled, it posts
 * a CheckoutSubmitTask carrying the result and the captured items, flag and context to the owner's
 * handler.
 */
package app.checkout;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

import app.cart.CartResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultHandlerCallback implements Function1 {
    public final CartFragment owner;
    public final ArrayList items;
    public final boolean flag;
    public final ArrayList extraItems;
    public final Context context;
    
    public ResultHandlerCallback(CartFragment owner, ArrayList items, boolean flag, ArrayList extraItems, Context context) {
        this.owner = owner;
        this.items = items;
        this.flag = flag;
        this.extraItems = extraItems;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        CartResult result = (CartResult) value;
        // A cancelled request or a null handler drops the result and nothing is posted. Unit is
        // returned either way, as a Function1 for a Kotlin Unit function requires.
        if (!owner.shopifyRequest.cancelled) {
          Context context = this.context;
          ArrayList items = this.items;
          boolean flag = this.flag;
          ArrayList extraItems = this.extraItems;
          CheckoutSubmitTask submitTask = new CheckoutSubmitTask(owner, result, items, flag, extraItems, context);
          Handler handler = owner.mainHandler;
          if (handler != null) {
            handler.post(submitTask);
         }
        }

        return Unit.INSTANCE;
    }
}
