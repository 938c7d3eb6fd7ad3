/*
 * Binds a product cell whose only extra control is an add-to-cart button with a progress stepper.
 * The constructor sets typefaces on the inherited price views, localizes and styles the button,
 * and sends its clicks to a MultiClickListener with code 21. bindItem runs the base binding first.
 * It then shows the button container only when the adapter has hasLocalLookbook set, and hands
 * availability and loading state to OverviewAdapter.bindButtonState.
 */
package app.ui.click;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import app.font.FontLoader;
import app.font.FontWeight;
import app.listeners.MultiClickListener;
import app.model.catalog.Product;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class ButtonViewHolder extends OverviewViewHolder {

    public final Button actionButton;
    public final ApptonizeCircularProgressIndicator stepper;
    public final FrameLayout container;

    public final OverviewAdapter parentAdapter;

    public ButtonViewHolder(OverviewAdapter overviewAdapter, View view) {
        super(overviewAdapter, view);
        this.parentAdapter = overviewAdapter;
        this.priceView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.finalPriceView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.container = (FrameLayout) view.findViewById(R.id.product_cell__add_cart_button);
        this.actionButton = (Button) view.findViewById(R.id.product_cell__button_layout);
        this.stepper = (ApptonizeCircularProgressIndicator) view.findViewById(R.id.product_cell_stepper);
        this.actionButton.setText(ResourceStrings.getText(R.string.add_to_cart));
        this.actionButton.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.actionButton.setOnClickListener(new MultiClickListener(21, this));
    }

    @Override
    public final void bindItem(final int position, final int viewType) {
        super.bindItem(position, viewType);
        OverviewAdapter overviewAdapter = this.parentAdapter;
        Product product = (Product) overviewAdapter.items.get(position);
        this.container.setVisibility(overviewAdapter.hasLocalLookbook ? 0 : 8);
        // Available means the product has variant data whose total stock is above 0 or that allows
        // backorder, so stock 0 with backorder on still counts. Loading is true only when the
        // adapter's timestamp field equals this product's id.
        OverviewAdapter.bindButtonState(overviewAdapter, this.actionButton, this.stepper, (product.getAllVariants() != null && (product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder())), overviewAdapter.timestamp == product.getId());
    }
}
