/*
 * Serves two kinds of list from one adapter, chosen by the constructor's type. Type 0 shows cart
 * summary rows from CartItem objects in CartItemHolder, and any other type shows product reviews
 * from ProductReview objects in RatingViewHolder. The owner assigns items after construction, and
 * the list must hold the class that matches the type. Every callback branches on the same type, so
 * creation, ids and binding stay consistent.
 */
package app.ui.click;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.content.PriceFormatter;
import app.image.ImageScaleTarget;
import app.model.catalog.ProductReview;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.ArrayList;
import java.util.Objects;

public final class CartListAdapter extends A0.M_2 {


    /**
     * Fixed at construction: 0 selects cart rows, and every other value selects review rows.
     */
    public final int type;

    public CartListAdapter(final int type) {
        this.type = type;
    }

    /**
     * Null until the owner sets it; the count is then 0, so no row is bound.
     */
    public ArrayList items;

    @Override
    public final int a() {
        switch (type){
            case 0:{
                return items == null ? 0 : items.size();
            }
            default: {
                return items == null ? 0 : items.size();
            }
        }
    }

    /**
     * Cart rows use the same id hash as CartAdapter, over id, variant, option ids and gift flag.
     * Review rows use the review's own id.
     */
    @Override
    public final long b(int position) {
        switch (type){
            case 0:{
                return Objects.hash(((CartItem) items.get(position)).getId(), ((CartItem) items.get(position)).getSelectedVariantId(), ((CartItem) items.get(position)).getSelectedOptionsIds(), ((CartItem) items.get(position)).isGift());
            }
            default: {
                return ((ProductReview) items.get(position)).getId();
            }
        }
    }

    @Override
    public final void i(A0.p0_2 holder, int position) {
        switch (type){
            case 0:{
                CartItemHolder holder1 = (CartItemHolder) holder;
                {
                    CartListAdapter cartListAdapter = holder1.adapter;
                    CartItem cartItem = (CartItem) cartListAdapter.items.get(position);
                    String selectedVariantImgUrl = cartItem.getSelectedVariantImgUrl();

                    // A null or blank variant image URL falls back to the small image, the same
                    // rule as CartAdapter.getItemImageUrl.
                    final String itemImageUrl = selectedVariantImgUrl != null && !selectedVariantImgUrl.trim().isEmpty() ?  selectedVariantImgUrl : cartItem.getImgUrlSmall();

                    com.bumptech.glide.k_2 requestBuilder = ((com.bumptech.glide.k_2) com.bumptech.glide.c_2.c(holder1.productImage.getContext()).t(itemImageUrl).j()).M_3(((f1.f_2)((f1.f_2)new f1.f_2().l()).h()).g(P0.l_2.b));
                    // The image request ends in an ImageScaleTarget that shows the result in the
                    // product image with FIT_CENTER scaling.
                    requestBuilder.Q(new ImageScaleTarget(holder1.productImage, ImageView.ScaleType.FIT_CENTER), requestBuilder);

                    holder1.nameText.setText(cartItem.getName());
                    // Formats with the price formatter's locale: the quantity label, a space, then
                    // the count, e.g. the label followed by 3.
                    holder1.quantityText.setText(String.format(PriceFormatter.getLocale(), "%s %d", ResourceStrings.getText(R.string.order_qty), cartItem.getQuantity()));

                    // Options are hidden when there are none, or when the only value is "default"
                    // ignoring case and surrounding spaces. Otherwise they are joined, e.g. "Red,
                    // XL".
                    if (cartItem.getSelectedOptionsValues().isEmpty() || cartItem.getSelectedOptionsValues().size() == 1 && ((String) cartItem.getSelectedOptionsValues().get(0)).trim().equalsIgnoreCase("default")) {
                        holder1.optionsText.setVisibility(View.GONE);
                    } else {
                        holder1.optionsText.setText(TextUtils.join(", ", cartItem.getSelectedOptionsValues()));
                        holder1.optionsText.setVisibility(View.VISIBLE);
                    }

                    // Gift lines hide the original price and show the gift label in place of a
                    // price.
                    if (!cartItem.isGift()) {
                        // Uses the same rule as CartAdapter.bindPrices: a non-zero original price,
                        // and either the ex-VAT setting is off or the user is logged in.
                        holder1.originalPriceText.setVisibility(cartItem.getOriginalPriceRespectVat() != 0.0 && (!StoreConfig.isRegisteredUsersExclVat() || PreferenceStore.isLoggedIn()) ? View.VISIBLE : View.GONE);
                        holder1.originalPriceText.setText(PriceFormatter.format(cartItem.getOriginalPriceRespectVat()));
                        holder1.priceText.setText(PriceFormatter.format(cartItem.getPriceRespectVat()));
                    } else {
                        holder1.originalPriceText.setVisibility(View.GONE);
                        holder1.priceText.setText(ResourceStrings.getText(R.string.gift));
                    }
                }
                break;
            }
            default: {
                // Review rows take the author, formatted date, content and star count from the
                // ProductReview at this position.
                RatingViewHolder holder1 = (RatingViewHolder) holder;
                ProductReview productReview = (ProductReview) holder1.adapter.items.get(position);
                String author = productReview.getAuthor();
                holder1.titleView.setText(author);
                holder1.reviewCountView.setText(productReview.getDateTimeFormatted());
                holder1.dateView.setText(productReview.getContent());
                holder1.ratingBar.setRating(productReview.getStars());
            }
        }
    }

    /**
     * Only cart rows have a product image to hand to the image library call.
     */
    @Override
    public final void p(A0.p0_2 holder){
        switch (type){
            case 0:{
                CartItemHolder v = (CartItemHolder) holder;
                com.bumptech.glide.c_2.c(v.productImage.getContext()).p(v.productImage);
            }
            default: {
            }
        }
    }

    /**
     * The layout depends only on the adapter's type, not on viewType.
     */
    @Override
    public final A0.p0_2 k(ViewGroup viewGroup, int viewType) {
        switch (type){
            case 0:{
                final View cartItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_cart_line_item, viewGroup, false);
                CartItemHolder holder = new CartItemHolder(this, cartItemView);
                return holder;
            }
            default: {
                final View ratingView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_dialog_item_rating, viewGroup, false);
                RatingViewHolder holder = new RatingViewHolder(this, ratingView);
                return holder;
            }
        }
    }
}
