/*
 * Holds the views of one read-only cart summary row that CartListAdapter fills while binding. The
 * constructor only looks up the views and applies colours and fonts.
 */
package app.ui.click;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.font.FontLoader;
import app.font.FontWeight;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public final class CartItemHolder extends A0.p0_2 {
    /**
     * Owning adapter; CartListAdapter reads the bound item from its items through this field.
     */
    public final CartListAdapter adapter;
    public final ImageView productImage;
    public final TextView optionsText;
    public final TextView priceText;
    public final TextView quantityText;
    public final TextView nameText;
    public final TextView originalPriceText;

    public CartItemHolder(CartListAdapter cartListAdapter, View view) {
        super(view);
        this.adapter = cartListAdapter;
        this.productImage = view.findViewById(R.id.cart_item_product_img_green);
        this.nameText = view.findViewById(R.id.cart_item_name);
        this.quantityText = view.findViewById(R.id.cart_item_quantity);
        this.optionsText = view.findViewById(R.id.cart_item_options);
        LinearLayout linearLayout = view.findViewById(R.id.cart_item_price_container_green);
        this.originalPriceText = view.findViewById(R.id.cart_item_price_original_green);
        this.priceText = view.findViewById(R.id.cart_item_price_actual_green);
        // The original price uses the store's colour for both its text and its border. mutate
        // gives this row its own copy of the background, so the stroke change does not reach other
        // views sharing that drawable.
        this.originalPriceText.setTextColor(StoreConfig.getOriginalPriceTextColor(this.originalPriceText.getContext()));
        GradientDrawable drawable = (GradientDrawable) this.originalPriceText.getBackground().mutate();
        drawable.setStroke((int) this.originalPriceText.getResources().getDimension(R.dimen.original_price_stroke), StoreConfig.getOriginalPriceTextColor(this.originalPriceText.getContext()));
        // Name, quantity, options and original price use the regular font, while the current price
        // is semi-bold.
        this.nameText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.quantityText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.optionsText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.originalPriceText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.priceText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
    }
}
