/*
 * Binds a product cell with a title and an add-to-cart button backed by a progress stepper. The
 * constructor sets typefaces on the title and inherited price views, localizes the button text,
 * and sends its clicks to a MultiClickListener with code 22. bindItem runs the base binding,
 * writes the name through OverviewAdapter.bindTitle, and then sets the button's visibility and
 * state.
 */
package app.ui.click;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.font.FontLoader;
import app.font.FontWeight;
import app.listeners.MultiClickListener;
import app.model.catalog.Product;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class TitleButtonViewHolder extends OverviewViewHolder {

    public final Button actionButton;
    public final TextView nameText;
    public final ApptonizeCircularProgressIndicator stepper;
    public final FrameLayout container;

    public final OverviewAdapter parentAdapter;

    public TitleButtonViewHolder(OverviewAdapter overviewAdapter, View view) {
        super(overviewAdapter, view);
        this.parentAdapter = overviewAdapter;
        this.nameText = (TextView) view.findViewById(R.id.product_name);
        this.nameText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.priceView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.finalPriceView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.container = (FrameLayout) view.findViewById(R.id.product_cell__add_cart_button);
        this.actionButton = (Button) view.findViewById(R.id.product_cell__button_layout);
        this.stepper = (ApptonizeCircularProgressIndicator) view.findViewById(R.id.product_cell_stepper);
        this.actionButton.setText(ResourceStrings.getText(R.string.add_to_cart));
        this.actionButton.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.actionButton.setOnClickListener(new MultiClickListener(22, this));
    }

    @Override
    public final void bindItem(final int position, final int viewType) {
        super.bindItem(position, viewType);
        OverviewAdapter overviewAdapter = this.parentAdapter;
        // The row's item is read from the adapter by position and cast to Product, so a
        // non-Product entry at that position throws ClassCastException.
        Product product = (Product) overviewAdapter.items.get(position);
        OverviewAdapter.bindTitle(overviewAdapter, position, this.nameText, product.getName());
        // Shown (0) only when hasLocalLookbook is true, and GONE (8) otherwise.
        this.container.setVisibility(overviewAdapter.hasLocalLookbook ? 0 : 8);
        // bindButtonState gets two flags. Available is true when variant data exists with stock
        // above 0 or backorder allowed. Loading is true when the adapter's timestamp equals this
        // product's id.
        OverviewAdapter.bindButtonState(overviewAdapter, this.actionButton, this.stepper, (product.getAllVariants() != null && (product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder())), overviewAdapter.timestamp == product.getId());
    }
}
