/*
 * Lists the products of an order for OrderDetailFragment. k inflates body_order_product into a
 * ProductHolder, and i fills the image, name, quantity, variant and price of the
 * Order.OrderProduct at a position. a() counts items, with null counting as zero. b(position)
 * turns a row's content into a long, and p acts on a holder's image view.
 */
package app.ui.click;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.checkout.OrderDetailFragment;
import app.content.PriceFormatter;
import app.content.UrlUtils;
import app.customer.Order;
import app.image.ImageScaleTarget;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.ArrayList;
import java.util.Objects;

public final class ProductAdapter extends A0.M_2 {

    public ArrayList<Order.OrderProduct> items;
    public OrderDetailFragment host;

    @Override
    public final int a() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final long b(int position) {
        // Objects.hash runs over id, name, both image URLs, the variant id (null without a
        // variant), quantity, both prices and tax rate. A change in any of these nearly always
        // gives a different value, and rows with equal fields give equal values.
        return Objects.hash(items.get(position).getId(), items.get(position).getName(), items.get(position).getImgUrl(),
                items.get(position).getImgUrlSmall(), items.get(position).getVariant() == null ? null : Long.valueOf(items.get(position).getVariant().getId()),
                items.get(position).getQuantity(), items.get(position).getPriceInclVat(), items.get(position).getPriceExclVat(),
                items.get(position).getTaxRate());
    }

    @Override
    public final void i(A0.p0_2 holder2, int position) {
        ProductHolder holder = (ProductHolder) holder2;
        ProductAdapter adapter = holder.adapter;
        Order.OrderProduct item = adapter.items.get(position);

        String transitionName = UrlUtils.toTransitionName(item.getImgUrl());
        holder.imageView.setTransitionName(transitionName);
        // The transition name uses getImgUrl while the image is loaded from getImgUrlSmall.
        // ImageLoadCallback kind 0 notifies host for this position.
        com.bumptech.glide.k_2 requestBuilder = ((com.bumptech.glide.k_2) com.bumptech.glide.c_2.c(holder.imageView.getContext())
                .t(adapter.items.get(position).getImgUrlSmall())
                .j())
                .M_3(((f1.f_2) new f1.f_2().h())
                        .g(P0.l_2.b))
                .R(new ImageLoadCallback(holder, position, 0));

        requestBuilder.Q(new ImageScaleTarget(holder.imageView, ImageView.ScaleType.FIT_CENTER), requestBuilder);
        holder.nameView.setText(item.getName());
        // Formats with the price locale, so the label Quantity and a quantity of 3 give "Quantity
        // 3".
        String name = String.format(
                PriceFormatter.getLocale(),
                "%s %d",
                ResourceStrings.getText(R.string.quantity),
                item.getQuantity()
        );
        holder.quantityView.setText(name);
        // The variant line is hidden when there is no variant, or when its trimmed name is empty
        // or equals default in any case, such as " Default ".
        if (item.getVariant() == null || item.getVariant().getName().trim().isEmpty() || item.getVariant().getName().trim().equalsIgnoreCase("default")) {
            holder.variantView.setVisibility(View.GONE);
        } else {
            holder.variantView.setText(item.getVariant().getName());
            holder.variantView.setVisibility(View.VISIBLE);
        }
        String formattedPrice = PriceFormatter.format(item.getPriceRespectVat());
        holder.priceView.setText(formattedPrice);
    }

    @Override
    public final A0.p0_2 k(ViewGroup parent, int viewType) {
        return new ProductHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.body_order_product, parent, false));
    }

    @Override
    public final void p(A0.p0_2 holder2) {
        // The cast requires holders created by k.
        ProductHolder holder = (ProductHolder) holder2;
        com.bumptech.glide.c_2.c(holder.imageView.getContext()).p(holder.imageView);
    }
}
