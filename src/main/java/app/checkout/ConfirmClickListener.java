/*
 * Starts checkout on the cart screen from a button click, with index choosing the variant.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int index;
    public final CartFragment owner;
    public final Context context;
    
    public ConfirmClickListener(CartFragment owner, Context context, int index) {
        this.index = index;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
     case 0: ;
     if (!owner.cartProducts.isEmpty()) {
          owner.checkout(context, false);
        }
     
     return;
     default:
     // Index 0 checks out with false whenever the cart has items. Any other index checks out with
     // true, and only when the loyalty cart is off.
     if (!CartFragment.isLoyaltyCartEnabled() && !owner.cartProducts.isEmpty()) {
          owner.checkout(context, true);
        }
        }
    }
}
