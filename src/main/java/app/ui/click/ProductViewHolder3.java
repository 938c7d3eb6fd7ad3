/*
 * Binds a product cell with an editable quantity, minus and plus controls, and an add-to-cart
 * button that shows a level icon or a progress stepper. The constructor wires the controls: minus,
 * plus and add go to QuantityClickListener2 with codes 0, 1 and 2. The quantity field gets an
 * InputWatcher of kind 0, which writes parsed numbers back into the product at this holder's
 * position. bindItem copies the product's quantity, name, brand, stock and rating into the views,
 * and derives availability and loading state for the add button.
 */
package app.ui.click;

import android.animation.AnimatorInflater;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.content.LevelIcons;
import app.font.FontLoader;
import app.font.FontWeight;
import app.model.catalog.Product;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeRatingBar;

public final class ProductViewHolder3 extends OverviewViewHolder {

    public final TextView header;
    public final EditText quantityInput;
    public final ApptonizeRatingBar ratingBar;
    public final TextView priceText;
    public final LinearLayout ratingLayout;
    public final FrameLayout addButton;
    public final ImageView addIcon;
    public final ApptonizeCircularProgressIndicator stepper;
    public final TextView nameText;
    public final TextView brandText;
    public final TextView variantsText;
    public final LinearLayout variantsLayout;

    public final OverviewAdapter parentAdapter;

    public ProductViewHolder3(OverviewAdapter overviewAdapter, View view) {
        super(overviewAdapter, view);
        this.parentAdapter = overviewAdapter;
        this.header = (TextView) view.findViewById(R.id.header);
        this.variantsText = (TextView) view.findViewById(R.id.stock_label);
        this.brandText = (TextView) view.findViewById(R.id.brand_name);
        this.ratingLayout = (LinearLayout) view.findViewById(R.id.rating_layout);
        this.ratingBar = (ApptonizeRatingBar) view.findViewById(R.id.rating_bar);
        this.priceText = (TextView) view.findViewById(R.id.price_text);
        this.nameText = (TextView) view.findViewById(R.id.product_name);
        this.variantsLayout = (LinearLayout) view.findViewById(R.id.variants_layout);
        // minusButton and plusButton are needed only for wiring their listeners, so they stay
        // local.
        TextView minusButton = (TextView) view.findViewById(R.id.quantity_minus);
        this.quantityInput = (EditText) view.findViewById(R.id.quantity_input);
        TextView plusButton = (TextView) view.findViewById(R.id.quantity_plus);
        this.addButton = (FrameLayout) view.findViewById(R.id.product_cell__add_cart_button);
        LinearLayout buttonLayout = (LinearLayout) view.findViewById(R.id.product_cell__button_layout);
        this.addIcon = (ImageView) view.findViewById(R.id.cart_icon_view);
        this.stepper = (ApptonizeCircularProgressIndicator) view.findViewById(R.id.product_cell_stepper);
        this.header.setText(ResourceStrings.getText(R.string.price_from));
        this.addIcon.setImageResource(LevelIcons.getLevelSeal());
        // The add button background is tinted with the cart button color, using SRC_ATOP so the
        // tint paints only over the drawable's opaque pixels.
        this.addButton.setBackgroundTintList(ColorStateList.valueOf(StoreConfig.getCartButtonColor(this.addButton.getContext())));
        this.addButton.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        this.addButton.setStateListAnimator(AnimatorInflater.loadStateListAnimator(this.addButton.getContext(), R.animator.foreground_tint_selector));
        this.priceText.setTextColor(StoreConfig.getRatingBarStarColor(this.priceText.getContext()));
        this.nameText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.header.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.priceView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.finalPriceView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.brandText.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        this.variantsText.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        this.priceText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.quantityInput.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        minusButton.setOnClickListener(new QuantityClickListener2(this, 0));
        plusButton.setOnClickListener(new QuantityClickListener2(this, 1));
        // Because this watcher is attached before any bind, every later setText on quantityInput,
        // including the one in bindItem, also runs its quantity update.
        this.quantityInput.addTextChangedListener(new InputWatcher(0, this));
        this.addButton.setOnClickListener(new QuantityClickListener2(this, 2));
    }

    @Override
    public final void bindItem(final int position, final int viewType) {
        super.bindItem(position, viewType);
        OverviewAdapter overviewAdapter = this.parentAdapter;
        Product product = (Product) overviewAdapter.items.get(position);
        // Setting the text fires the kind-0 InputWatcher, which parses the text and stores it on
        // the product at getPosition(). When that position is -1, nothing is stored.
        this.quantityInput.setText(String.valueOf(product.getQuantity()));
        // The price_from header is VISIBLE only for products with several prices, and GONE
        // otherwise.
        this.header.setVisibility(product.isManyPrices() ? 0 : 8);
        OverviewAdapter.bindTitle(overviewAdapter, position, this.nameText, product.getName());
        OverviewAdapter.bindBrandName(overviewAdapter, position, this.brandText, product.getBrand());
        OverviewAdapter.bindStockLabel(overviewAdapter, position, this.variantsText, product.getAllVariants());
        OverviewAdapter.bindRating(this.parentAdapter, this.ratingLayout, this.ratingBar, this.priceText, product.getAverageRating(), product.getNumberOfRatings());
        this.variantsLayout.setVisibility(0);
        Product.StockSummary allVariants = product.getAllVariants();
        // Available needs a non-null variant summary plus either stock above 0 or backorder. For
        // example, stock 0 without backorder disables the add button.
        boolean available = allVariants != null && (product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder());
        // Loading holds when the adapter's timestamp field equals this product's id, and only rows
        // whose product id matches swap the icon for the stepper.
        boolean loading = overviewAdapter.timestamp == product.getId();
        this.addButton.setEnabled(available);
        // Unavailable products tint the icon with the cart button color. Available ones use -1,
        // which as an ARGB int is opaque white.
        this.addIcon.setImageTintList(ColorStateList.valueOf(!available ? StoreConfig.getCartButtonColor(this.addIcon.getContext()) : -1));
        this.addIcon.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
        // Icon and stepper visibility are always opposite, so exactly one of them shows.
        this.addIcon.setVisibility(loading ? 8 : 0);
        this.stepper.setVisibility(loading ? 0 : 8);
    }
}
