/*
 * Builds the views for a single variant row: image, title, original price and price. It sets the
 * chevron icon and styles the original price's text and border stroke with the store's
 * original-price color. It aligns the title by the adapter's showVariantImages flag and gives
 * regular weight to the title and original price and semi-bold to the price. VariantAdapter fills
 * these views at bind time. Clicks on the container, not the whole item view, go to a ClickHandler
 * created with code 5 and this holder.
 */
package app.product.variants;

import A0.p0_2;

import app.font.FontLoader;
import app.font.FontWeight;
import app.home.ClickHandler;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public final class VariantViewHolder extends p0_2 {

    public final VariantAdapter adapter;
    public final ImageView image;
    public final TextView title;
    public final TextView originalPrice;
    public final TextView price;

    public VariantViewHolder(VariantAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        ConstraintLayout container = (ConstraintLayout) view.findViewById(R.id.container);
        image = (ImageView) view.findViewById(R.id.image);
        title = (TextView) view.findViewById(R.id.title);
        LinearLayout priceScrim = (LinearLayout) view.findViewById(R.id.priceScrim);
        originalPrice = (TextView) view.findViewById(R.id.originalPrice);
        price = (TextView) view.findViewById(R.id.price);

        ((ImageButton) view.findViewById(R.id.dropIcon)).setImageResource(R.drawable.ic_chevron_down_outline);

        // The original price background must be a GradientDrawable for the cast below. It is
        // mutated first so the stroke change applies only to this view and not to the drawable
        // state shared from the resource.
        originalPrice.setTextColor(StoreConfig.getOriginalPriceTextColor(originalPrice.getContext()));

        // Apply original price styling (border color and width)
        ((GradientDrawable)originalPrice.getBackground().mutate()).setStroke(
            (int)originalPrice.getResources().getDimension(R.dimen.original_price_border_width),
            StoreConfig.getOriginalPriceTextColor(originalPrice.getContext())
        );

        // The flag is read only here, so changing showVariantImages later does not affect holders
        // that already exist.
        if(adapter.showVariantImages) {
            title.setGravity(Gravity.CENTER);
        }
        else {
            title.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        }

        title.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        originalPrice.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        price.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));

        View.OnClickListener v = new ClickHandler(5, this);
        container.setOnClickListener(v);
    }
}
