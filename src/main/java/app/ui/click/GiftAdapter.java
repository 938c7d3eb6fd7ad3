/*
 * Shows gift products as rows with an image, a title and an add button, and enables the button
 * only when the cart total fixed at construction reaches the item's gift threshold. Rows are
 * GiftViewHolder instances, and their listeners report back to the GiftProductsFragment held here.
 * ItemActionListener stores a Handler in the handler field, and l removes that handler's pending
 * callbacks.
 */
package app.ui.click;

import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.GiftProductsFragment;
import app.content.PriceFormatter;
import app.image.ImageScaleTarget;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.ArrayList;
import java.util.Objects;

public final class GiftAdapter extends A0.M_2 {
    /**
     * Final, so button states reflect only the total passed to the constructor; a changed cart
     * total needs a new adapter.
     */
    public final double cartTotal;
    public final ArrayList items = new ArrayList();
    public final GiftProductsFragment listener;
    public Handler handler;

    public GiftAdapter(double cartTotal, GiftProductsFragment giftProductsFragment) {
        this.cartTotal = cartTotal;
        this.listener = giftProductsFragment;
    }

    @Override
    public final int a() {
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final long b(int i) {
        // Selected variant, selected options and gift flag are hashed with the id, so the same
        // product as a gift or with other choices gets a different id, apart from int hash
        // collisions.
        return (long) Objects.hash(((CartItem) this.items.get(i)).getId(), ((CartItem) this.items.get(i)).getSelectedVariantId(), ((CartItem) this.items.get(i)).getSelectedOptionsIds(), ((CartItem) this.items.get(i)).isGift());
    }

    @Override
    public final void i(A0.p0_2 viewHolder, int i) {
        GiftViewHolder giftViewHolder = (GiftViewHolder) viewHolder;
        GiftAdapter adapter = giftViewHolder.adapter;
        CartItem cartItem = (CartItem) adapter.items.get(i);
        ImageView imageView = giftViewHolder.imageView;
        com.bumptech.glide.k_2 request = ((com.bumptech.glide.k_2) com.bumptech.glide.c_2.c(imageView.getContext()).t(cartItem.getImgUrlSmall()).j()).M_3(((f1.f_2) ((f1.f_2) new f1.f_2().l()).h()).g(P0.l_2.b));
        request.Q(new ImageScaleTarget(imageView, ImageView.ScaleType.FIT_CENTER), request);
        giftViewHolder.titleView.setText(cartItem.getName());
        double giftFromAmount = cartItem.getGiftFromAmount();
        double total = adapter.cartTotal;
        Button button = giftViewHolder.addButton;
        // Equal amounts count as reached. Example: with a threshold of 50.0 and a total of 35.5
        // the code falls through, and the shortfall of 14.5 is formatted into the text below. Both
        // branches set text, colour and enabled state, so a holder bound again keeps nothing from
        // its earlier item.
        if (total >= giftFromAmount) {
            button.setText(ResourceStrings.getText(2131886188));
            button.setTextColor(-1);
            button.setEnabled(true);
            return;
        }
        Object[] objArr = {PriceFormatter.format(cartItem.getGiftFromAmount() - total)};
        // The filled-in text is trimmed and then parsed as HTML with flag 0, so markup in the
        // resource string is rendered on the button.
        button.setText(Html.fromHtml(String.format(ResourceStrings.getText(2131886754), objArr).trim(), 0));
        button.setTextColor(-16777216);
        button.setEnabled(false);
    }

    @Override
    public final A0.p0_2 k(ViewGroup viewGroup, int i) {
        return new GiftViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(2131558541, viewGroup, false));
    }

    @Override
    public final void l(RecyclerView recyclerView) {
        Handler currentHandler = this.handler;
        if (currentHandler != null) {
            currentHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void p(A0.p0_2 viewHolder) {
        GiftViewHolder giftViewHolder = (GiftViewHolder) viewHolder;
        com.bumptech.glide.c_2.c(giftViewHolder.imageView.getContext()).p(giftViewHolder.imageView);
    }
}
