/*
 * Holds one compact product row in an overview list, built on OverviewViewHolder, which supplies
 * the price views and the shared binding. The constructor looks up the row's views once, applies
 * store colours, fonts and the level seal, and hooks the add-to-cart area to a shared click
 * listener. bindItem first lets the base class bind, then fetches the Product at the position from
 * the adapter's items and fills in name, brand and rating through OverviewAdapter's static
 * helpers. The adapter's timestamp field decides which rows swap the add button for the quantity
 * indicator.
 */
package app.ui.click;

import android.animation.AnimatorInflater;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.content.LevelIcons;
import app.listeners.MultiClickListener;
import app.model.catalog.Product;
import app.font.FontLoader;
import app.font.FontWeight;
import app.font.TextLevel;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeRatingBar;

public final class ProductCompactViewHolder extends OverviewViewHolder {
    public final OverviewAdapter productAdapter;
    public final LinearLayout ratingLayout;
    public final ApptonizeRatingBar ratingBar;
    public final TextView ratingCountText;
    public final TextView brandText;
    public final TextView nameText;
    public final FrameLayout addToCartContainer;
    public final LinearLayout addButton;
    public final ApptonizeCircularProgressIndicator quantityView;

    public ProductCompactViewHolder(OverviewAdapter adapter, View view) {
        super(adapter, view);

        this.productAdapter = adapter;
        ratingLayout = view.findViewById(R.id.ratingLinearLayout);
        ratingBar = view.findViewById(R.id.ratingBar);
        ratingCountText = view.findViewById(R.id.rating_count_text);
        brandText = view.findViewById(R.id.brand_text);
        nameText = view.findViewById(R.id.name_text);
        addToCartContainer = view.findViewById(R.id.add_to_cart_container);
        addButton = view.findViewById(R.id.add_button);
        TextView actionText = view.findViewById(R.id.action_text);
        ImageView levelIcon = view.findViewById(R.id.level_icon_image);
        quantityView = view.findViewById(R.id.quantity_view);

        // Select icon
        levelIcon.setImageResource(LevelIcons.getLevelSeal());

        // Set theme
        addToCartContainer.setBackgroundTintList(ColorStateList.valueOf(StoreConfig.getCartButtonColor(addToCartContainer.getContext())));
        // SRC_ATOP tints the container's background with the store's cart colour while keeping the
        // background's shape.
        addToCartContainer.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        addToCartContainer.setStateListAnimator(AnimatorInflater.loadStateListAnimator(addToCartContainer.getContext(), R.animator.add_cart_anim));
        ratingCountText.setTextColor(StoreConfig.getRatingBarStarColor(ratingCountText.getContext()));

        // Typefaces
        nameText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD, TextLevel.SECOND));
        brandText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR, TextLevel.THIRD));
        ratingCountText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR, TextLevel.THIRD));
        priceView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR, TextLevel.THIRD));
        finalPriceView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR, TextLevel.THIRD));

        // Clicks are taken on the whole add-to-cart container, with this holder passed to the
        // listener.
        addToCartContainer.setOnClickListener(new MultiClickListener(29, this));
    }

    @Override
    public final void bindItem(int i, int i2) {
        super.bindItem(i, i2);
        OverviewAdapter adapter = this.productAdapter;
        Product product = (Product) adapter.items.get(i);
        String name = product.getName();
        OverviewAdapter.bindTitle(adapter, i, this.nameText, name);
        OverviewAdapter.bindBrandName(adapter, i, this.brandText, product.getBrand());
        OverviewAdapter.bindRating(this.productAdapter, this.ratingLayout, this.ratingBar, this.ratingCountText, product.getAverageRating(), product.getNumberOfRatings());
        // The container is made visible on every bind, so a recycled row never keeps a hidden
        // state.
        this.addToCartContainer.setVisibility(0);
        // Visibility 8 is GONE and 0 is VISIBLE. When adapter.timestamp equals this product's id
        // (e.g. both 42), the add button is removed and the quantity indicator is shown; every
        // other row gets the reverse.
        this.addButton.setVisibility(adapter.timestamp == product.getId() ? 8 : 0);
        this.quantityView.setVisibility(adapter.timestamp == product.getId() ? 0 : 8);
    }
}
