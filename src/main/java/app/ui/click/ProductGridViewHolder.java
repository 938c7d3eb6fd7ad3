/*
 * Holds one grid cell for a product in an overview list, extending OverviewViewHolder for the
 * shared price views and binding. The constructor resolves the views once and sets the translated
 * price label, store colours, fonts and level seal. It also trims text margins when the overview
 * page has no wishlist button. bindItem lets the base class bind first, then reads the Product at
 * the position from the adapter's items and fills in title, brand, stock label and rating through
 * OverviewAdapter's static helpers. The adapter's timestamp decides whether the cell shows the
 * remove-button layout or the quantity indicator.
 */
package app.ui.click;

import android.animation.AnimatorInflater;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.content.LevelIcons;
import app.filtercache.AppCache;
import app.listeners.MultiClickListener;
import app.model.catalog.Product;
import app.font.FontLoader;
import app.font.FontWeight;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeRatingBar;

public final class ProductGridViewHolder extends OverviewViewHolder {
    public final OverviewAdapter productAdapter;
    public final TextView brandText;
    public final LinearLayout removeButtonLayout;
    public final TextView nameText;
    public final ApptonizeRatingBar ratingBar;
    public final TextView ratingCountText;
    public final LinearLayout ratingLayout;
    public final ApptonizeCircularProgressIndicator quantityView;
    public final FrameLayout addToCartContainer;
    public final TextView variantsText;
    public final TextView priceLabel;

    public ProductGridViewHolder(OverviewAdapter adapter, View view) {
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
        removeButtonLayout = view.findViewById(R.id.remove_button_layout);
        ImageView levelIcon = view.findViewById(R.id.level_icon_image);
        quantityView = view.findViewById(R.id.quantity_view);

        // Select icon
        levelIcon.setImageResource(LevelIcons.getLevelSeal());

        // Translatable texts
        priceLabel.setText(ResourceStrings.getText(R.string.price_incl_vat));

        // Set theme
        addToCartContainer.setBackgroundTintList(ColorStateList.valueOf(StoreConfig.getCartButtonColor(addToCartContainer.getContext())));
        // SRC_ATOP lays the store's cart colour over the container's background while keeping its
        // shape.
        addToCartContainer.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        addToCartContainer.setStateListAnimator(AnimatorInflater.loadStateListAnimator(addToCartContainer.getContext(), R.animator.add_cart_anim));
        ratingCountText.setTextColor(StoreConfig.getRatingBarStarColor(ratingCountText.getContext()));

        // Typefaces
        nameText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        priceView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        finalPriceView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        brandText.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        priceLabel.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        variantsText.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        ratingCountText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        // The setting is read from the cached startup settings once per holder, so a later change
        // only reaches cells created afterwards.
        if(!AppCache.getStartupSettings().getOverviewPage().isAddToWishlist()) {
            // No allotted margin to account for wishlist button
            ViewGroup.MarginLayoutParams nameTextLayoutParams = (ViewGroup.MarginLayoutParams) nameText.getLayoutParams();
            nameTextLayoutParams.setMarginEnd(0);
            // Setting the params back is what applies the new margin; changing the returned object
            // alone does not relayout the view.
            nameText.setLayoutParams(nameTextLayoutParams);
            ViewGroup.MarginLayoutParams brandTextLayoutParams = (ViewGroup.MarginLayoutParams) brandText.getLayoutParams();
            brandTextLayoutParams.setMarginEnd(0);
            brandText.setLayoutParams(brandTextLayoutParams);
        }

        // Clicks on the add-to-cart container reach the shared listener along with this holder.
        addToCartContainer.setOnClickListener(new MultiClickListener(28, this));
    }

    @Override
    public final void bindItem(int i, int i2) {
        super.bindItem(i, i2);
        OverviewAdapter adapter = this.productAdapter;
        Product product = (Product) adapter.items.get(i);
        // The price label is shown only when isManyPrices is true, with 0 meaning VISIBLE and 8
        // meaning GONE.
        this.priceLabel.setVisibility((product.isManyPrices() ? 0 : 8));
        OverviewAdapter.bindTitle(adapter, i, this.nameText, product.getName());
        OverviewAdapter.bindBrandName(adapter, i, this.brandText, product.getBrand());
        OverviewAdapter.bindStockLabel(adapter, i, this.variantsText, product.getAllVariants());
        OverviewAdapter.bindRating(this.productAdapter, this.ratingLayout, this.ratingBar, this.ratingCountText, product.getAverageRating(), product.getNumberOfRatings());
        this.addToCartContainer.setVisibility(0);
        // Exactly one of the two is shown. When adapter.timestamp equals the product id (say 7 and
        // 7), the remove layout is gone and the quantity indicator is visible; otherwise it is the
        // reverse.
        this.removeButtonLayout.setVisibility(adapter.timestamp == product.getId() ? 8 : 0);
        this.quantityView.setVisibility(adapter.timestamp == product.getId() ? 0 : 8);
    }
}
