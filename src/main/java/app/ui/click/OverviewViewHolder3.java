/*
 * Binds a product cell that shows name, stock label, rating, price and an add-to-cart button with
 * a progress stepper. The constructor looks up the views once, localizes the button text, and
 * assigns typefaces and the rating text color. bindItem runs the base binding, fills the text
 * fields through OverviewAdapter's static helpers, and then sets button visibility and state. For
 * the compact single-row view type, the cell is trimmed down after the helpers have run.
 */
package app.ui.click;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.font.FontLoader;
import app.font.FontWeight;
import app.listeners.MultiClickListener;
import app.model.catalog.Product;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ListingConfig;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeRatingBar;

public final class OverviewViewHolder3 extends OverviewViewHolder {

    public final Button actionButton;
    public final TextView nameText;
    public final ApptonizeCircularProgressIndicator stepper;
    public final TextView priceText;
    public final FrameLayout container;
    public final LinearLayout ratingLayout;
    public final ApptonizeRatingBar ratingBar;
    public final TextView variantsText;

    public final OverviewAdapter parentAdapter;

    public OverviewViewHolder3(OverviewAdapter overviewAdapter, View view) {
        super(overviewAdapter, view);
        this.parentAdapter = overviewAdapter;
        this.variantsText = (TextView) view.findViewById(R.id.stock_label);
        this.nameText = (TextView) view.findViewById(R.id.product_name);
        this.ratingLayout = (LinearLayout) view.findViewById(R.id.rating_layout);
        this.ratingBar = (ApptonizeRatingBar) view.findViewById(R.id.rating_bar);
        this.priceText = (TextView) view.findViewById(R.id.price_text);
        this.container = (FrameLayout) view.findViewById(R.id.product_cell__add_cart_button);
        this.actionButton = (Button) view.findViewById(R.id.product_cell__button_layout);
        this.stepper = (ApptonizeCircularProgressIndicator) view.findViewById(R.id.product_cell_stepper);
        this.actionButton.setText(ResourceStrings.getText(R.string.add_to_cart));
        // priceText is passed to bindRating later and is colored here with the rating-star color
        // from the store configuration.
        this.priceText.setTextColor(StoreConfig.getRatingBarStarColor(this.priceText.getContext()));
        this.nameText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.priceView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.finalPriceView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.variantsText.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        this.priceText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.actionButton.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        // Clicks on the add-to-cart button go to a MultiClickListener built with code 23 and this
        // holder.
        this.actionButton.setOnClickListener(new MultiClickListener(23, this));
    }

    @Override
    public final void bindItem(final int position, final int viewType) {
        super.bindItem(position, viewType);
        OverviewAdapter overviewAdapter = this.parentAdapter;
        // The cast assumes the entry at a bound position is a Product; any other type throws
        // ClassCastException.
        Product product = (Product) overviewAdapter.items.get(position);
        OverviewAdapter.bindTitle(overviewAdapter, position, this.nameText, product.getName());
        Product.StockSummary allVariants = product.getAllVariants();
        OverviewAdapter.bindStockLabel(overviewAdapter, position, this.variantsText, allVariants);
        OverviewAdapter.bindRating(this.parentAdapter, this.ratingLayout, this.ratingBar, this.priceText, product.getAverageRating(), product.getNumberOfRatings());
        // The single-row layout hides stock and rating and uses smaller text.
        if (viewType == ListingConfig.OverviewView.OVERVIEW_3_ROW_1.viewType()) {
            this.variantsText.setVisibility(8);
            this.ratingLayout.setVisibility(8);
            this.nameText.setTextSize(2, 14.0f);
            this.priceView.setTextSize(2, 12.0f);
            this.finalPriceView.setTextSize(2, 12.0f);
        }
        // The button container is VISIBLE only when the adapter's hasLocalLookbook flag is set,
        // and GONE otherwise.
        this.container.setVisibility(overviewAdapter.hasLocalLookbook ? 0 : 8);
        // A product counts as available when its variant summary exists and has stock above 0 or
        // allows backorder, for example 0 in stock with backorder on. It counts as loading when
        // the adapter's timestamp equals the product id.
        OverviewAdapter.bindButtonState(overviewAdapter, this.actionButton, this.stepper, (product.getAllVariants() != null && (product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder())), overviewAdapter.timestamp == product.getId());
    }
}
