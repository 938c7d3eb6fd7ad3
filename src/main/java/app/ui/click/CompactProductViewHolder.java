/*
 * Binds one product row in a compact list layout by looking up its views, styling them once in the
 * constructor, and on each bindItem filling name, brand, rating, quantity and add-button state
 * from the Product at that position of the shared OverviewAdapter's items. Minus, plus and add
 * taps go to ProductClickListener with modes 0, 1 and 2, which read and change the same Product
 * and write the new quantity back into quantityText. The add button's busy state comes from
 * comparing the adapter's timestamp with the product id, the same field the listener checks before
 * allowing another add.
 */
package app.ui.click;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.content.DensityUtils;
import app.model.catalog.Product;

import app.font.FontLoader;
import app.font.FontWeight;

import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeRatingBar;

public final class CompactProductViewHolder extends OverviewViewHolder
{
    public final FrameLayout quantityContainer;
    public final ApptonizeCircularProgressIndicator quantityView;
    /**
     * Read by bindItem and by ProductClickListener to reach the adapter's items, timestamp,
     * hasLocalLookbook and click listener.
     */
    public final OverviewAdapter adapter13;
    public final Button addButton;
    public final ApptonizeRatingBar ratingBar;
    public final TextView brandText;
    public final TextView nameText;
    public final TextView quantityText;

    public CompactProductViewHolder(OverviewAdapter adapter, View view)
    {
        super(adapter, view);

        this.adapter13 = adapter;
        RelativeLayout ratingContainer = view.findViewById(R.id.rating_container);
        this.ratingBar = view.findViewById(R.id.ratingBar);
        TextView button_minus = view.findViewById(R.id.button_minus);
        this.quantityText = view.findViewById(R.id.quantity_text);
        TextView button_plus = view.findViewById(R.id.button_plus);
        this.quantityContainer = view.findViewById(R.id.quantity_container);
        this.addButton = view.findViewById(R.id.button_add);
        this.quantityView = view.findViewById(R.id.quantity_view);
        this.brandText = view.findViewById(R.id.brand);
        this.nameText = view.findViewById(R.id.name);

        this.addButton.setText(ResourceStrings.getText(R.string.add));

        // mutate() gives this label its own drawable state, so reshaping and recoloring it below
        // does not affect other views that load the same partial_rounded resource.
        this.discountLabel.setBackground(this.discountLabel.getContext().getDrawable(R.drawable.partial_rounded).mutate());
        GradientDrawable background = (GradientDrawable) this.discountLabel.getBackground().mutate();
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left; only indices 4 and 5 are non-zero, so just the bottom-right corner is
        // rounded, by 30dp.
        float[] radii = new float[]{0, 0, 0, 0, DensityUtils.dpToPx(30), DensityUtils.dpToPx(30), 0, 0};
        background.setCornerRadii(radii);
        background.setColor(StoreConfig.getSaleLabelColor(this.discountLabel.getContext()));

        this.nameText.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        this.brandText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.discountLabel.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.productLabel.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.priceView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.finalPriceView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.quantityText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.addButton.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));

        // The mode number selects the branch in ProductClickListener.onClick: 0 lowers the
        // quantity, 1 raises it, and any other value (2 here) runs the add path.
        button_minus.setOnClickListener(new ProductClickListener(this, 0));
        button_plus.setOnClickListener(new ProductClickListener(this, 1));
        this.addButton.setOnClickListener(new ProductClickListener(this, 2));
    }

    @Override
    public void bindItem(int position, int viewType)
    {
        super.bindItem(position, viewType);

        OverviewAdapter adapter = this.adapter13;
        Product data = adapter.items.get(position);

        this.quantityText.setText(String.valueOf(data.getQuantity()));

        // The bar is hidden when the adapter has a local lookbook or the product has no rating yet
        // (average 0), but the rating value is set either way.
        int visibility = !adapter.hasLocalLookbook && data.getAverageRating() > 0 ? View.VISIBLE : View.GONE;
        this.ratingBar.setVisibility(visibility);
        this.ratingBar.setRating(data.getAverageRating());

        OverviewAdapter.bindTitle(adapter, position, this.nameText, data.getName());
        OverviewAdapter.bindBrandName(adapter, position, this.brandText, data.getBrand());

        // Unlike ProductViewHolder2, which shows the quantity stepper only with a local lookbook,
        // this layout always shows it.
        this.quantityContainer.setVisibility(View.VISIBLE);

        // Null variant data counts as out of stock; otherwise stock above 0 or allowed backorder
        // makes the product addable. addingToCart is true only for the row whose id equals the
        // adapter's timestamp.
        boolean inStock = data.getAllVariants() != null && (data.getAllVariants().getTotalStock() > 0 || data.getAllVariants().isBackorder());
        boolean addingToCart   = adapter.timestamp == data.getId();
        OverviewAdapter.bindButtonState(adapter, this.addButton, this.quantityView, inStock, addingToCart);
    }
}
