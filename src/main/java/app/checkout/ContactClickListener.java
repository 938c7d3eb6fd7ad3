/*
 * Reloads orders in the recently purchased screen using the two stored strings. Because the kind-0
 * branch and the default branch make the identical loadOrders call, the kind value never changes
 * what a tap does.
 */
package app.checkout;

import android.view.View;

public final class ContactClickListener implements View.OnClickListener {
    public final int kind;
    public final RecentlyPurchasedFragment fragment;
    public final String primary;
    public final String secondary;

    public ContactClickListener(RecentlyPurchasedFragment fragment, String primary, String secondary, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.fragment.loadOrders(this.primary, this.secondary);
                return;
            default:
                this.fragment.loadOrders(this.primary, this.secondary);
                return;
        }
    }
}
