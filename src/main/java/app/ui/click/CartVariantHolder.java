/*
 * Binds one non-gift row of CartAdapter: a quantity field with decrease and increase buttons,
 * prices, an option list, a limit notice and a backorder hint. The constructor finds and styles
 * the views and attaches the click and text listeners once. bind then rebuilds the option adapter
 * for the item and resolves the selected variant through OptionUtils. It hands the views to
 * CartAdapter's static helpers for prices, quantity controls, the notice and the backorder label.
 */
package app.ui.click;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.font.FontLoader;
import app.font.FontWeight;
import app.layout.DividerDecoration;
import app.layout.DividerStyle;
import app.model.catalog.Product2;
import app.product.variants.VariantAdapter;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.ArrayList;

public final class CartVariantHolder extends BaseCartHolder {
    /**
     * Source of items and context; the same adapter is also passed to the base holder.
     */
    public final CartAdapter parentAdapter;
    public final TextView noticeText;
    public final LinearLayout detailsLayout;
    public final TextView increaseButton;
    public final EditText quantityInput;
    public final TextView decreaseButton;
    public final TextView helpText;
    public final TextView priceText;
    public final TextView stockText;
    public final RecyclerView variantList;
    public final TextView titleText;
    /**
     * Replaced on every bind, so its selection reflects the item currently shown.
     */
    public VariantAdapter optionsAdapter;

    public CartVariantHolder(CartAdapter cartAdapter, View view) {
        super(cartAdapter, view);
        this.parentAdapter = cartAdapter;
        this.variantList = view.findViewById(R.id.cart_variant_list);
        this.noticeText = view.findViewById(R.id.cart_limit_notice_green);
        this.titleText = view.findViewById(R.id.cart_item_quantity);
        this.detailsLayout = view.findViewById(R.id.container);
        this.decreaseButton = view.findViewById(R.id.cart_decrease_qty_green);
        this.quantityInput = view.findViewById(R.id.cart_variant_qty_green);
        this.increaseButton = view.findViewById(R.id.cart_increase_qty_green);
        LinearLayout linearLayout = view.findViewById(R.id.cart_item_price_container_green);
        // stockText holds the original-price view; bind passes it to CartAdapter.bindPrices as the
        // original price.
        this.stockText = view.findViewById(R.id.cart_item_price_original_green);
        this.priceText = view.findViewById(R.id.cart_item_price_actual_green);
        this.helpText = view.findViewById(R.id.cart_variant_backorder_info_text);
        this.titleText.setText(ResourceStrings.getText(R.string.quantity));
        this.stockText.setTextColor(StoreConfig.getOriginalPriceTextColor(this.stockText.getContext()));
        // mutate gives this row its own background copy, so the stroke in the store's
        // original-price colour does not change other views sharing the drawable.
        GradientDrawable drawable = (GradientDrawable) this.stockText.getBackground().mutate();
        drawable.setStroke((int) this.stockText.getResources().getDimension(R.dimen.original_price_stroke), StoreConfig.getOriginalPriceTextColor(this.stockText.getContext()));
        this.noticeText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.titleText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.quantityInput.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.stockText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.priceText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.helpText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR), Typeface.ITALIC);
        // With no item animator, updates to the option list appear without change animations.
        this.variantList.setItemAnimator(null);
        this.variantList.setLayoutManager(new LinearLayoutManager(this.variantList.getContext()));
        this.variantList.addItemDecoration(new DividerDecoration(
                this.variantList.getContext(),
                DividerStyle.DIVIDER_3.color,
                DividerStyle.DIVIDER_3.size,
                DividerStyle.DIVIDER_3.size
        ));
        view.setOnClickListener(new ActionClickListener(this, 2, view));

        // The decrease and increase buttons share one listener class, told apart by the codes 0
        // and 1. The text watcher follows edits to the quantity field.
        this.decreaseButton.setOnClickListener(new QuantityClickListener(this, 0));
        this.increaseButton.setOnClickListener(new QuantityClickListener(this, 1));
        this.quantityInput.addTextChangedListener(new QuantityTextWatcher(this));
    }

    @Override
    public final void bind(int pos) {
        // The base bind runs first; the item is then read from the parent adapter at the same
        // position.
        super.bind(pos);
        CartAdapter cartAdapter = this.parentAdapter;
        CartItem cartItem = (CartItem) cartAdapter.items.get(pos);
        // Items missing options or variants get an option adapter over empty lists with no
        // callback, so no selection exists.
        if (cartItem.getOptions() == null || cartItem.getOptions().isEmpty() || cartItem.getVariants() == null || cartItem.getVariants().isEmpty()) {
            this.optionsAdapter = new VariantAdapter(cartAdapter.context, new ArrayList(), new ArrayList(), 2, null);
        } else {
            // When options and variants are present, the adapter starts from the item's selected
            // option ids and reports changes through OptionsCallback.
            this.optionsAdapter = new VariantAdapter(cartAdapter.context, cartItem.getOptions(), cartItem.getVariants(), cartItem.getSelectedOptionsIds(), 2, new OptionsCallback(this, cartItem));
        }
        this.optionsAdapter.r(true);
        this.variantList.setAdapter(this.optionsAdapter);
        // The option list is hidden when nothing can be chosen. It is also hidden when
        // OptionUtils.hasSingleValueOption is true and the store's single-variant setting is HIDE.
        if (cartItem.getOptions() == null || cartItem.getOptions().isEmpty() || cartItem.getVariants() == null || cartItem.getVariants().isEmpty() || (OptionUtils.hasSingleValueOption(cartItem.getOptions(), cartItem.getVariants()) && StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE)) {
            this.variantList.setVisibility(View.GONE);
        } else {
            this.variantList.setVisibility(View.VISIBLE);
        }
        this.titleText.setVisibility(View.VISIBLE);
        this.detailsLayout.setVisibility(View.VISIBLE);
        Product2.ProductVariant selectedVariant = null;
        // A variant is looked up only when the option adapter has a selection. Otherwise null is
        // passed on, and bindPrices falls back to the cart item's prices.
        if (this.optionsAdapter.hasVariantSelection()) {
            selectedVariant = OptionUtils.findVariantByOptions(this.optionsAdapter.selectedVariantIds, this.optionsAdapter.selectedIds);
        }
        if (selectedVariant != null) {
            CartAdapter.bindPrices(cartAdapter, this.priceText, this.stockText, cartItem, selectedVariant);
        } else {
            CartAdapter.bindPrices(cartAdapter, this.priceText, this.stockText, cartItem, null);
        }
        // Items without options or variants use the single-quantity controls, which apply no stock
        // limits. Other items apply the resolved variant's minimum, maximum and stock.
        if (cartItem.getOptions() == null || cartItem.getOptions().isEmpty() || cartItem.getVariants() == null || cartItem.getVariants().isEmpty()) {
            CartAdapter.bindSingleQuantityControls(cartAdapter, this.decreaseButton, this.increaseButton, this.quantityInput, this.noticeText, cartItem.getQuantity());
        } else {
            int quantity = cartItem.getQuantity();
            Product2.ProductVariant variant = null;
            if (this.optionsAdapter.hasVariantSelection()) {
                variant = OptionUtils.findVariantByOptions(this.optionsAdapter.selectedVariantIds, this.optionsAdapter.selectedIds);
            }
            // true rewrites the field text with the stored quantity on each bind.
            CartAdapter.bindQuantityControls(cartAdapter, this.decreaseButton, this.increaseButton, this.quantityInput, this.noticeText, quantity, variant, true);
        }
        Product2.ProductVariant variant2 = null;
        if (this.optionsAdapter.hasVariantSelection()) {
            variant2 = OptionUtils.findVariantByOptions(this.optionsAdapter.selectedVariantIds, this.optionsAdapter.selectedIds);
        }
        // The notice is set after the quantity controls, which hide it, so a non-null message from
        // buildLimitMessage is what finally shows.
        CartAdapter.setTextOrHide(cartAdapter, this.noticeText, CartAdapter.buildLimitMessage(cartAdapter, variant2, cartItem.getQuantity()));
        // The backorder hint is decided from the item's selected variant id, independent of the
        // option adapter's selection.
        CartAdapter.updateBackorderLabel(cartAdapter, this.helpText, cartItem);
    }
}
