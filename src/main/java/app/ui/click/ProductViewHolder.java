/*
 * Holds one list row for a product in an overview, extending OverviewViewHolder, with a text
 * add-to-cart button instead of a tinted container. The constructor resolves the views once, sets
 * translated texts, the rating colour and fonts, and attaches a shared click listener to the
 * button. bindItem lets the base class bind, then reads the Product at the position and fills in
 * title, brand, stock label and rating through OverviewAdapter's static helpers. It then decides
 * whether the cart area shows and hands stock and the timestamp match to
 * OverviewAdapter.bindButtonState.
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

public final class ProductViewHolder extends OverviewViewHolder {
    public final OverviewAdapter productAdapter;
    public final TextView brandText;
    public final Button addButton;
    public final TextView nameText;
    public final ApptonizeRatingBar ratingBar;
    public final TextView ratingCountText;
    public final LinearLayout ratingLayout;
    public final ApptonizeCircularProgressIndicator quantityView;
    public final FrameLayout addToCartContainer;
    public final TextView variantsText;
    public final TextView priceLabel;

    public ProductViewHolder(OverviewAdapter adapter, View view) {
        super(adapter, view);

        this.productAdapter = adapter;
        priceLabel = view.findViewById(R.id.price_label);
        variantsText = view.findViewById(R.id.variants_text);
        brandText = view.findViewById(R.id.brand_text);
        ratingLayout = view.findViewById(R.id.ratingLinearLayout);
        ratingBar = view.findViewById(R.id.ratingBar);
        ratingCountText = view.findViewById(R.id.rating_count_text);
        nameText = view.findViewById(R.id.name_text);
        addToCartContainer = view.findViewById(R.id.add_to_cart_container);
        addButton = view.findViewById(R.id.add_button);
        quantityView = view.findViewById(R.id.quantity_view);

        // Translatable texts
        priceLabel.setText(ResourceStrings.getText(R.string.price_incl_vat));
        addButton.setText(ResourceStrings.getText(R.string.add_to_cart));

        // Rating count color
        ratingCountText.setTextColor(StoreConfig.getRatingBarStarColor(ratingCountText.getContext()));

        // Typefaces
        nameText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        priceLabel.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        // priceView and finalPriceView come from OverviewViewHolder, so super must run first for them to
        // be assigned.
        priceView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        finalPriceView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        brandText.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        variantsText.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        ratingCountText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        addButton.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));

        // Unlike the grid and compact rows, clicks are taken on the button, not on the whole
        // container.
        addButton.setOnClickListener(new MultiClickListener(27, this));
    }

    @Override
    public final void bindItem(int i, int i2) {
        super.bindItem(i, i2);
        OverviewAdapter adapter = this.productAdapter;
        Product product = (Product) adapter.items.get(i);
        // The price label is visible only for products that have several prices.
        this.priceLabel.setVisibility((product.isManyPrices() ? 0 : 8));
        OverviewAdapter.bindTitle(adapter, i, this.nameText, product.getName());
        OverviewAdapter.bindBrandName(adapter, i, this.brandText, product.getBrand());
        OverviewAdapter.bindStockLabel(adapter, i, this.variantsText, product.getAllVariants());
        OverviewAdapter.bindRating(this.productAdapter, this.ratingLayout, this.ratingBar, this.ratingCountText, product.getAverageRating(), product.getNumberOfRatings());
        // The cart area shows on every row only while adapter.hasLocalLookbook is true, and is
        // gone (8) on all rows otherwise.
        this.addToCartContainer.setVisibility((adapter.hasLocalLookbook ? 0 : 8));
        // A product counts as in stock when it has variants and either their total stock is above
        // zero or they allow backorder. For example, stock 0 with backorder gives true, and null
        // variants give false without reading stock.
        boolean inStock = product.getAllVariants() != null
                && (product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder());
        // The last argument is true only for rows whose product id equals adapter.timestamp.
        OverviewAdapter.bindButtonState(adapter, this.addButton, this.quantityView, inStock, adapter.timestamp == product.getId());
    }
}
