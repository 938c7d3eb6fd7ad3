/*
 * Binds a product row in a fuller list layout with a price-from label, a stock label, a rating
 * with its count, and an add button. The constructor finds and styles the views once; bindItem
 * takes the Product at the given position from the shared OverviewAdapter and hands title, brand,
 * stock text and rating to the adapter's static bind helpers. The add button's busy state comes
 * from comparing the adapter's timestamp with the product id, and its taps go to
 * MultiClickListener in mode 20 with this holder.
 */
package app.ui.click;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.MultiClickListener;
import app.model.catalog.Product;

import app.font.FontLoader;
import app.font.FontWeight;

import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeRatingBar;

public final class ProductViewHolder2 extends OverviewViewHolder
{
    public final Button addButton;
    public final FrameLayout quantityContainer;
    public final ApptonizeCircularProgressIndicator quantityView;
    public final OverviewAdapter adapter12;
    public final TextView brandText;
    public final TextView nameText;
    public final LinearLayout ratingContainer;
    public final ApptonizeRatingBar ratingBar;
    public final TextView ratingCountText;
    public final TextView variantsText;
    public final TextView manyPricesLabel;

    public ProductViewHolder2(OverviewAdapter adapter, View view)
    {
        super(adapter, view);

        this.adapter12 = adapter;
        manyPricesLabel = view.findViewById(R.id.manyPricesLabel);
        ratingContainer = view.findViewById(R.id.ratingContainer);
        ratingBar = view.findViewById(R.id.ratingBar);
        ratingCountText = view.findViewById(R.id.ratingCountText);
        variantsText = view.findViewById(R.id.variants);
        brandText = view.findViewById(R.id.brand);
        nameText = view.findViewById(R.id.name);
        quantityContainer = view.findViewById(R.id.quantity_container);
        addButton = view.findViewById(R.id.button_add);
        quantityView = view.findViewById(R.id.quantity_view);

        manyPricesLabel.setText(ResourceStrings.getText(R.string.price_from));
        addButton.setText(ResourceStrings.getText(R.string.add));

        // The rating count text takes the same configured color as the rating stars.
        this.ratingCountText.setTextColor(StoreConfig.getRatingBarStarColor(ratingCountText.getContext()));

        this.nameText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.manyPricesLabel.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.priceView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.finalPriceView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.brandText.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        this.ratingCountText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.variantsText.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        this.addButton.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));

        this.addButton.setOnClickListener(new MultiClickListener(20, this));
    }

    @Override
    public void bindItem(int position, int viewType)
    {
        super.bindItem(position, viewType);

        OverviewAdapter adapter = this.adapter12;
        Product data = adapter.items.get(position);

        // The price-from label appears only when the product reports many prices; otherwise GONE
        // removes it from the layout entirely.
        this.manyPricesLabel.setVisibility(data.isManyPrices() ? View.VISIBLE : View.GONE);

        OverviewAdapter.bindTitle(adapter, position, this.nameText, data.getName());
        OverviewAdapter.bindBrandName(adapter, position, this.brandText, data.getBrand());
        // The whole variant data, possibly null, goes to the helper, which sets the stock text
        // from it.
        OverviewAdapter.bindStockLabel(adapter, position, this.variantsText, data.getAllVariants());

        float rating = data.getAverageRating();
        int ratingCount = data.getNumberOfRatings();
        // Average and count go to bindRating with the container, bar and count view, so all three
        // rating views are set together.
        OverviewAdapter.bindRating(adapter, this.ratingContainer, this.ratingBar, this.ratingCountText, rating, ratingCount);

        // The quantity stepper shows only with a local lookbook, unlike CompactProductViewHolder,
        // which always shows it.
        this.quantityContainer.setVisibility(adapter.hasLocalLookbook ? View.VISIBLE : View.GONE);

        // Null variant data counts as out of stock; otherwise stock above 0 or allowed backorder
        // makes the product addable. Only the row whose id equals the adapter's timestamp is bound
        // as adding to cart.
        boolean inStock = data.getAllVariants() != null && (data.getAllVariants().getTotalStock() > 0 || data.getAllVariants().isBackorder());
        boolean addingToCart  = adapter.timestamp == data.getId();
        OverviewAdapter.bindButtonState(adapter, this.addButton, this.quantityView, inStock, addingToCart);
    }
}
