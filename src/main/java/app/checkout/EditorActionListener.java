/*
 * Handles the keyboard editor action for three forms, with the type choosing what the shared u_2
 * reference is cast to: the email entry, the checkout discount code, or the shop id dialog. Each
 * branch reacts only to action id 6 (EditorInfo.IME_ACTION_DONE). It calls
 * OptionalModuleUtils.warmUpFirst() and then submits the field's content with the captured
 * Context.
 */
package app.checkout;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import m0.u_2;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    public final u_2 this$0;
    public final Context val$c;

    public EditorActionListener(u_2 baseFragment, Context context, int i) {
        this.type = i;
        this.this$0 = baseFragment;
        this.val$c = context;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        Context context = this.val$c;
        u_2 baseFragment = this.this$0;
        switch (this.type) {
            case 0:
                EmailEntryFragment loginFragment = (EmailEntryFragment) baseFragment;
                // Any other action id is ignored and returns false without submitting.
                if (i != 6) {
                    return false;
                }
                OptionalModuleUtils.warmUpFirst();
                loginFragment.submitEmail(context);
                // Returns false even after submitting, so the action is not reported as consumed
                // and the TextView's default handling still runs.
                return false;
            case 1:
                CheckoutFragment checkoutFragment = (CheckoutFragment) baseFragment;
                if (i != 6) {
                    return false;
                }
                OptionalModuleUtils.warmUpFirst();
                // The discount text is trimmed, so "  ABC " is sent as "ABC". The order id and
                // identifier come from purchaseOrderData as it stands when the key is pressed.
                checkoutFragment.applyDiscountCode(this.val$c, checkoutFragment.purchaseOrderData.getPurchaseOrderId(), checkoutFragment.purchaseOrderData.getPurchaseOrderIdentifier(), checkoutFragment.discountInput.getText().toString().trim());
                return false;
            default:
                ShopIdDialogFragment shopIdDialogFragment = (ShopIdDialogFragment) baseFragment;
                if (i != 6) {
                    return false;
                }
                OptionalModuleUtils.warmUpFirst();
                // The shop id is trimmed before it is applied, in the same way as the discount
                // code.
                shopIdDialogFragment.applyShopId(context, shopIdDialogFragment.shopIdInput.getText().toString().trim());
                return false;
        }
    }
}
