/*
 * Click listener that asks the cart bottom sheet to load lookbooks; both index branches make the
 * same call, so index has no effect.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

public final class NavigateClickListener implements View.OnClickListener {
    public final int index;
    public final CartBottomSheet owner;
    public final Context context;
    
    public NavigateClickListener(CartBottomSheet owner, Context context, int index) {
        this.index = index;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
     case 0: ;
     owner.loadLookbooks(context);
     return;
     default:
     owner.loadLookbooks(context);
        }
    }
}
