/*
 * On each click, calls RecentlyPurchasedFragment.loadOrdersByIds with the ids, offset and two
 * strings captured at construction, so each click repeats a load from that fixed offset.
 */
package app.checkout;

import android.view.View;

public final class SelectOptionClickListener implements View.OnClickListener {

    public final RecentlyPurchasedFragment fragment;

    /**
     * The array is held by reference, so changes made to it later are seen at click time.
     */
    public final String[] orderIds;

    public final int offset;

    public final String inputState;

    public final String state;

    public SelectOptionClickListener(RecentlyPurchasedFragment recentlyPurchasedFragment, String[] strArr, int i, String str, String str2) {
        this.fragment = recentlyPurchasedFragment;
        this.orderIds = strArr;
        this.offset = i;
        this.inputState = str;
        this.state = str2;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.loadOrdersByIds(this.orderIds, this.offset, this.inputState, this.state);
    }
}
