/*
 * A view holder for grid-style product cells, set up in its constructor with views, labels, fonts
 * and the add-to-cart handler. For one row configuration, bindItem first rearranges the root
 * layout, then fills the texts through the adapter's static helpers. For two view types it shows
 * the image frame and sets a fixed button height before binding the button state.
 */
package app.ui.click;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import C.n_2;

import app.content.DensityUtils;
import app.font.FontLoader;
import app.font.FontWeight;
import app.listeners.MultiClickListener;
import app.model.catalog.Product;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeRatingBar;

public final class ProductGridHolder extends OverviewViewHolder {
    public final OverviewAdapter overviewAdapter;
    public final ConstraintLayout container;
    public final TextView priceText, variantsText, subtitleText, brandText, nameText;
    public final LinearLayout ratingLayout;
    public final ApptonizeRatingBar ratingBar;
    public final FrameLayout imageFrame;
    public final Button actionButton;
    public final ApptonizeCircularProgressIndicator favoriteView;

    public ProductGridHolder(OverviewAdapter overviewAdapter, View view) {
        super(overviewAdapter, view);
        this.overviewAdapter = overviewAdapter;
        // Uses rootLayout rather than content_layout; the rearrangement in bindItem is applied to
        // it.
        this.container = (ConstraintLayout) view.findViewById(R.id.rootLayout);
        this.priceText = (TextView) view.findViewById(R.id.price);
        this.variantsText = (TextView) view.findViewById(R.id.stockLabel);
        this.brandText = (TextView) view.findViewById(R.id.label);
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
        this.priceView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.finalPriceView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.brandText.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        this.variantsText.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        this.subtitleText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.actionButton.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.actionButton.setOnClickListener(new MultiClickListener(26, this));
    }

    @Override
    public final void bindItem(int i, int i2) {
        super.bindItem(i, i2);
        OverviewAdapter overviewAdapter = this.overviewAdapter;
        Product product = (Product) overviewAdapter.items.get(i);
        // Both must match: rowType is a setting for the whole adapter, while i2 is this item's
        // view type.
        if (overviewAdapter.rowType == StartupConfig.ListingConfig.OverviewView.OVERVIEW_S_ROW_1 && i2 == StartupConfig.ListingConfig.OverviewView.OVERVIEW_1_ROW_1.viewType()) {
            // Stack image, label and title vertically
            n_2 constraintSet = new n_2();
            constraintSet.c(this.container);
            constraintSet.d(R.id.image_layout, 0, 3);
            constraintSet.d(R.id.label, R.id.image_layout, 4);
            constraintSet.d(R.id.title, R.id.label, 4);
            constraintSet.a(this.container);
        }
        this.priceText.setVisibility(product.isManyPrices() ? View.VISIBLE : View.GONE);
        OverviewAdapter.bindTitle(overviewAdapter, i, this.nameText, product.getName());
        OverviewAdapter.bindBrandName(overviewAdapter, i, this.brandText, product.getBrand());
        OverviewAdapter.bindStockLabel(overviewAdapter, i, this.variantsText, product.getAllVariants());
        OverviewAdapter.bindRating(overviewAdapter, this.ratingLayout, this.ratingBar, this.subtitleText, product.getAverageRating(), product.getNumberOfRatings());
        // Without a local lookbook, only OVERVIEW_1_ROW_2 and OVERVIEW_2_ROW_11 show the image.
        // Otherwise the frame is hidden and the method returns before the button state is bound.
        if (!overviewAdapter.hasLocalLookbook && i2 != StartupConfig.ListingConfig.OverviewView.OVERVIEW_1_ROW_2.viewType() && i2 != StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_11.viewType()) {
            this.imageFrame.setVisibility(View.GONE);
            return;
        }
        this.imageFrame.setVisibility(View.VISIBLE);
        // The dp height passes through DensityUtils.dpToPx and the cast to int drops any fraction.
        // With a local lookbook and any other view type, the existing height is left unchanged.
        if (i2 == StartupConfig.ListingConfig.OverviewView.OVERVIEW_1_ROW_2.viewType()) {
            this.actionButton.getLayoutParams().height = (int) DensityUtils.dpToPx(46.0f);
        } else if (i2 == StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_11.viewType()) {
            this.actionButton.getLayoutParams().height = (int) DensityUtils.dpToPx(40.0f);
        }
        // The button is available when variants exist and either stock is above 0 or backorder is
        // allowed. The last flag is true when the adapter's timestamp equals this product's id.
        OverviewAdapter.bindButtonState(overviewAdapter, this.actionButton, this.favoriteView, product.getAllVariants() != null && (product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder()), overviewAdapter.timestamp == product.getId());
    }
}
