/*
 * Prepares the views of one order-product row for ProductAdapter. It looks up the views, sets
 * regular fonts and a semi-bold price, styles an old-price view with the original-price colour and
 * a stroke, then hides it. It attaches ActionClickListener kind 0 to the whole row.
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

public final class ProductHolder extends A0.p0_2 {

    public final ProductAdapter adapter;
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView quantityView;
    public final TextView variantView;
    public final TextView priceView;

    public ProductHolder(ProductAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        imageView = itemView.findViewById(R.id.img_item);
        nameView = itemView.findViewById(R.id.text_name);
        quantityView = itemView.findViewById(R.id.text_quantity);
        variantView = itemView.findViewById(R.id.text_variant);
        final LinearLayout priceContainer = itemView.findViewById(R.id.linear_price);
        TextView oldPriceView = itemView.findViewById(R.id.text_price_old);
        priceView = itemView.findViewById(R.id.text_price);

        nameView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        quantityView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        variantView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        oldPriceView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        priceView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        oldPriceView.setTextColor(StoreConfig.getOriginalPriceTextColor(oldPriceView.getContext()));

        // The background must be a GradientDrawable or the cast fails. mutate() gives this view
        // its own drawable state, so setting the stroke width and colour does not change other
        // views sharing the same background.
        GradientDrawable strikeThrough = (GradientDrawable) oldPriceView.getBackground().mutate();
        strikeThrough.setStroke((int) oldPriceView.getResources().getDimension(R.dimen.productlist_strikethrough_thickness), StoreConfig.getOriginalPriceTextColor(oldPriceView.getContext()));
        // oldPriceView is a local, so once it is hidden here, no other method of this holder can
        // show it.
        oldPriceView.setVisibility(View.GONE);

        itemView.setOnClickListener(new ActionClickListener(this, 0, itemView));
    }
}
