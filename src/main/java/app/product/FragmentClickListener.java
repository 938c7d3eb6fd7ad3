/*
 * Click handler that adds a product to the wishlist through one of several product fragment
 * classes, chosen by type. With 0 it calls addToWishlist on the target as a BaseProductFragment; 1
 * to 5 first cast the target to a specific subclass, and any other value casts to
 * ProductFragment5. The id, label and detail given at construction are passed on unchanged, with
 * the stored context.
 */
package app.product;

import android.content.Context;
import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    public final BaseProductFragment target;
    public final Context context;
    public final Long id;
    public final String label;
    public final String detail;

    public FragmentClickListener(BaseProductFragment target, Context context, Long id, String label, String detail, int type) {
        this.type = type;
        this.target = target;
        this.context = context;
        this.id = id;
        this.label = label;
        this.detail = detail;
    }
    @Override
    public final void onClick(View view) {
        int type = this.type;
        Context context = null;
        BaseProductFragment baseProductFragment = this.target;
        // Each cast must match the target's runtime class; a type paired with another fragment
        // class throws ClassCastException on click.
        switch (type) {
            case 0:
                context = this.context;
                baseProductFragment.addToWishlist(context, this.id, this.label, this.detail);
                return;
            case 1:
                context = this.context;
                ((ProductFragment6) baseProductFragment).addToWishlist(context, this.id, this.label, this.detail);
                return;
            case 2:
                context = this.context;
                ((ProductFragment) baseProductFragment).addToWishlist(context, this.id, this.label, this.detail);
                return;
            case 3:
                context = this.context;
                ((ProductFragment2) baseProductFragment).addToWishlist(context, this.id, this.label, this.detail);
                return;
            case 4:
                context = this.context;
                ((ProductFragment3) baseProductFragment).addToWishlist(context, this.id, this.label, this.detail);
                return;
            case 5:
                context = this.context;
                ((ProductDetailFragment) baseProductFragment).addToWishlist(context, this.id, this.label, this.detail);
                return;
            default:
                context = this.context;
                ((ProductFragment5) baseProductFragment).addToWishlist(context, this.id, this.label, this.detail);
        }
    }
}
