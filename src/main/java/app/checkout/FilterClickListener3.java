/*
 * On each click, forwards seven values captured at construction to
 * PaymentFragment.sendPaymentRequest.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public final class FilterClickListener3 implements View.OnClickListener {

    public final PaymentFragment fragment;

    public final Context context;

    public final String contentRef;

    public final String subTag;

    public final String contentId;

    public final String contentName;

    public final boolean flag;

    /**
     * The map is stored by reference, so changes made to it after construction show up in later
     * clicks.
     */
    public final HashMap config;

    public FilterClickListener3(PaymentFragment paymentFragment, Context context, String str, String str2, String str3, String str4, boolean z, HashMap map) {
        this.fragment = paymentFragment;
        this.context = context;
        this.contentRef = str;
        this.subTag = str2;
        this.contentId = str3;
        this.contentName = str4;
        this.flag = z;
        this.config = map;
    }

    @Override
    public final void onClick(View view) {
        // Arguments go in constructor order: the context, then the four strings, the flag and the
        // map.
        this.fragment.sendPaymentRequest(this.context, this.contentRef, this.subTag, this.contentId, this.contentName, this.flag, this.config);
    }
}
