/*
 * A view holder for a compact product row: the constructor looks up child views and sets fixed
 * labels, fonts and the add-to-cart click handler once, and bindItem fills them for each item.
 * Binding first calls the superclass, then hands title, brand, stock, rating and button state to
 * static OverviewAdapter helpers. The view type passed to bindItem selects the image-left
 * variants, which show the image frame; variant 5 also restyles the row.
 */
package app.ui.click;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import C.n_2;

import app.filtercache.AppCache;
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

public final class ProductCompactHolder extends OverviewViewHolder {
    /**
     * Kept so that bindItem can read items, hasLocalLookbook and timestamp from the adapter.
     */
    public final OverviewAdapter overviewAdapter;
    public final ConstraintLayout container;
    public final TextView priceText, variantsText, brandText, subtitleText, nameText;
    public final LinearLayout ratingLayout;
    public final ApptonizeRatingBar ratingBar;
    public final FrameLayout imageFrame;
    public final Button actionButton;
    public final ApptonizeCircularProgressIndicator favoriteView;

    public ProductCompactHolder(OverviewAdapter overviewAdapter, View view) {
        super(overviewAdapter, view);
        this.overviewAdapter = overviewAdapter;
        // Field names differ from the ids: brandText is R.id.label, subtitleText is R.id.brand and
        // variantsText is R.id.stockLabel. Any id missing from the layout yields null, and the
        // later setText or setTypeface calls then fail.
        this.container = (ConstraintLayout) view.findViewById(R.id.content_layout);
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
        // subtitleText is the text view passed to bindRating, so it takes the rating star colour.
        this.subtitleText.setTextColor(StoreConfig.getRatingBarStarColor(this.subtitleText.getContext()));
        this.nameText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        // priceView and finalPriceView are inherited from OverviewViewHolder and are set up by the
        // super constructor called above.
        this.priceView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.finalPriceView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.brandText.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        this.priceText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.variantsText.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        this.subtitleText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.actionButton.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        // The layout params are changed in place and set back on each view so the new zero end
        // margin takes effect.
        if (!AppCache.getStartupSettings().getOverviewPage().isAddToWishlist()) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.nameText.getLayoutParams();
            marginLayoutParams.setMarginEnd(0);
            this.nameText.setLayoutParams(marginLayoutParams);
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) this.brandText.getLayoutParams();
            marginLayoutParams2.setMarginEnd(0);
            this.brandText.setLayoutParams(marginLayoutParams2);
        }
        this.actionButton.setOnClickListener(new MultiClickListener(25, this));
    }

    @Override
    public final void bindItem(int i, int i2) {
        super.bindItem(i, i2);
        OverviewAdapter overviewAdapter = this.overviewAdapter;
        // i indexes overviewAdapter.items and must hold a Product there; i2 is the view type that
        // drives the layout choices below.
        Product product = (Product) overviewAdapter.items.get(i);
        // The "price from" label appears only for products that have many prices.
        this.priceText.setVisibility(product.isManyPrices() ? View.VISIBLE : View.GONE);
        OverviewAdapter.bindTitle(overviewAdapter, i, this.nameText, product.getName());
        OverviewAdapter.bindBrandName(overviewAdapter, i, this.brandText, product.getBrand());
        OverviewAdapter.bindStockLabel(overviewAdapter, i, this.variantsText, product.getAllVariants());
        OverviewAdapter.bindRating(overviewAdapter, this.ratingLayout, this.ratingBar, this.subtitleText, product.getAverageRating(), product.getNumberOfRatings());
        // Without a local lookbook, only IMAGELEFT_4 and IMAGELEFT_5 keep the image. In every
        // other case the frame is hidden and the method returns before the button state is bound.
        if (!overviewAdapter.hasLocalLookbook && i2 != StartupConfig.ListingConfig.OverviewView.OVERVIEW_IMAGELEFT_4.viewType() && i2 != StartupConfig.ListingConfig.OverviewView.OVERVIEW_IMAGELEFT_5.viewType()) {
            this.imageFrame.setVisibility(View.GONE);
            return;
        }
        this.imageFrame.setVisibility(View.VISIBLE);
        // IMAGELEFT_5 swaps fonts (regular brand, bold name), hides the inherited label container
        // and shortens the button text. It then returns without calling bindButtonState.
        if (i2 == StartupConfig.ListingConfig.OverviewView.OVERVIEW_IMAGELEFT_5.viewType()) {
            this.brandText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
            this.nameText.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
            this.labelContainer.setVisibility(View.GONE);
            this.actionButton.setText(ResourceStrings.getText(R.string.add));
            n_2 constraintSet = new n_2();
            constraintSet.c(this.container);
            constraintSet.g(R.id.image_frame).d.d0 = 1.0f;
            constraintSet.a(this.container);
            return;
        }
        // The button is available when variants exist and either total stock is above 0 or
        // backorder is allowed, so stock 0 with backorder still counts. The last flag is true when
        // the adapter's timestamp equals this product's id.
        OverviewAdapter.bindButtonState(overviewAdapter, this.actionButton, this.favoriteView, product.getAllVariants() != null && (product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder()), overviewAdapter.timestamp == product.getId());
    }
}
