/*
 * A view holder for a detailed product row, like the compact holder but without brand text or
 * layout changes by view type. The constructor looks up views and sets labels, fonts and the
 * add-to-cart handler once. bindItem calls the superclass, then fills title, stock, rating, image
 * visibility and button state through the static OverviewAdapter helpers.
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
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeRatingBar;

public final class ProductDetailHolder extends OverviewViewHolder {
    /**
     * Kept so that bindItem can read items, hasLocalLookbook and timestamp.
     */
    public final OverviewAdapter overviewAdapter;
    public final TextView priceText, variantsText, subtitleText, nameText;
    public final LinearLayout ratingLayout;
    public final ApptonizeRatingBar ratingBar;
    public final FrameLayout imageFrame;
    public final Button actionButton;
    public final ApptonizeCircularProgressIndicator favoriteView;

    public ProductDetailHolder(OverviewAdapter overviewAdapter, View view) {
        super(overviewAdapter, view);
        this.overviewAdapter = overviewAdapter;
        // Field names differ from the ids: subtitleText is R.id.brand and variantsText is
        // R.id.stockLabel.
        this.priceText = (TextView) view.findViewById(R.id.price);
        this.variantsText = (TextView) view.findViewById(R.id.stockLabel);
        this.ratingLayout = (LinearLayout) view.findViewById(R.id.rating_layout);
        this.ratingBar = (ApptonizeRatingBar) view.findViewById(R.id.rating_bar);
        this.subtitleText = (TextView) view.findViewById(R.id.brand);
        this.nameText = (TextView) view.findViewById(R.id.title);
        this.imageFrame = (FrameLayout) view.findViewById(R.id.image_frame);
        this.actionButton = (Button) view.findViewById(R.id.add_to_cart_button);
        this.favoriteView = (ApptonizeCircularProgressIndicator) view.findViewById(R.id.favorite_view);
        this.priceText.setText(ResourceStrings.getText(R.string.price_from));
        this.actionButton.setText(ResourceStrings.getText(R.string.add_to_cart));
        this.subtitleText.setTextColor(StoreConfig.getRatingBarStarColor(this.subtitleText.getContext()));
        this.nameText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.priceText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        // priceView and finalPriceView come from OverviewViewHolder and are set up by the super
        // constructor.
        this.priceView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.finalPriceView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.variantsText.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        this.subtitleText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.actionButton.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.actionButton.setOnClickListener(new MultiClickListener(24, this));
    }

    @Override
    public final void bindItem(int i, int i2) {
        super.bindItem(i, i2);
        OverviewAdapter overviewAdapter = this.overviewAdapter;
        // i must index a Product in overviewAdapter.items.
        Product product = (Product) overviewAdapter.items.get(i);
        this.priceText.setVisibility(product.isManyPrices() ? View.VISIBLE : View.GONE);
        OverviewAdapter.bindTitle(overviewAdapter, i, this.nameText, product.getName());
        OverviewAdapter.bindStockLabel(overviewAdapter, i, this.variantsText, product.getAllVariants());
        OverviewAdapter.bindRating(overviewAdapter, this.ratingLayout, this.ratingBar, this.subtitleText, product.getAverageRating(), product.getNumberOfRatings());
        // Image visibility depends only on hasLocalLookbook; the view type i2 goes to super but is
        // not used here.
        this.imageFrame.setVisibility(overviewAdapter.hasLocalLookbook ? View.VISIBLE : View.GONE);
        // Button state is bound on every call. The button is available when variants exist with
        // stock above 0 or backorder allowed; the last flag compares the adapter's timestamp with
        // the product id.
        OverviewAdapter.bindButtonState(overviewAdapter, this.actionButton, this.favoriteView, product.getAllVariants() != null && (product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder()), overviewAdapter.timestamp == product.getId());
    }
}
