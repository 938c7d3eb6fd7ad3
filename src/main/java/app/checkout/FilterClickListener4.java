/*
 * Click listener that passes order option values, captured when the listener is made, to
 * CheckoutFragment.updateOrderOptions.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public final class FilterClickListener4 implements View.OnClickListener {
    public final CheckoutFragment owner;
    public final Context context;
    public final long itemId;
    public final String label;
    public final String value;
    public final boolean flag;
    public final HashMap options;
    
    public FilterClickListener4(CheckoutFragment owner, Context context, long itemId, String label, String value, boolean flag, HashMap options) {
        this.owner = owner;
        this.context = context;
        this.itemId = itemId;
        this.label = label;
        this.value = value;
        this.flag = flag;
        this.options = options;
    }

    @Override
    public final void onClick(View view) {
        // The options map is stored by reference, not copied, so changes made to it after
        // construction are seen at click time.
        boolean flag = this.flag;
        HashMap options = this.options;
        owner.updateOrderOptions(context, itemId, label, value, flag, options);
    }
}
