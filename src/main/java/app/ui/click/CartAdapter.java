/*
 * Binds the checkout cart list: each CartItem in items becomes either a gift row (CartHolder) or a
 * variant row with quantity controls (CartVariantHolder), chosen by the item's gift flag. The
 * static helpers hold the per-row rules that the holders call while binding. They pick the image
 * URL, resolve which prices to show, colour and enable the quantity buttons, build the order-limit
 * notice and show the backorder label. A row's id is a hash of the item's id, selected variant,
 * selected options and gift flag.
 */
package app.ui.click;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.checkout.CartFragment;
import app.content.PriceFormatter;
import app.filtercache.AppCache;
import app.font.FontLoader;
import app.font.FontWeight;
import app.model.catalog.Product2;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.CartPageSettings;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The view type from c, the holder built by k and the cast in i must agree: gifts are type 1 with
 * CartHolder, and everything else is type 0 with CartVariantHolder.
 */
public final class CartAdapter extends A0.M_2 {
    public CartFragment cartState;
    /**
     * Raw list read by position in every callback, so each element must be a CartItem or the casts
     * fail; a null list counts as zero rows.
     */
    public ArrayList items;
    /**
     * Passed to each VariantAdapter that CartVariantHolder creates while binding.
     */
    public m0.M_2 context;

    public CartAdapter(m0.M_2 context, ArrayList items, CartFragment cartState) {
        this.context = context;
        this.items = items;
        this.cartState = cartState;
    }

    /**
     * Disabling also drops the key listener, so the field keeps showing the quantity but ignores
     * keys; enabling sets the input type again but does not install a listener itself.
     */
    public static void setQuantityEditable(EditText input, boolean editable) {
        input.setFocusable(editable);
        input.setFocusableInTouchMode(editable);
        input.setCursorVisible(editable);
        input.setClickable(editable);
        if (editable) {
            input.setInputType(2);
        } else {
            input.setKeyListener(null);
            input.setInputType(0);
        }
    }

    /**
     * Prefers the selected variant's image. A null, empty or whitespace-only URL such as "  "
     * falls back to the item's small image.
     */
    public static String getItemImageUrl(CartAdapter cartAdapter, int position) {
        ArrayList items = cartAdapter.items;
        String selectedVariantImgUrl = ((CartItem)items.get(position)).getSelectedVariantImgUrl();
        if (selectedVariantImgUrl != null && !selectedVariantImgUrl.trim().isEmpty()) {
            return selectedVariantImgUrl;
        }
        return ((CartItem)items.get(position)).getImgUrlSmall();
    }

    /**
     * Only null hides the view; an empty string leaves a visible, empty label.
     */
    public static void setTextOrHide(CartAdapter cartAdapter, TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the backorder hint only for stock layouts CART_STOCK_3, CART_STOCK_4 and CART_STOCK_5,
     * using the variant whose id matches the item's selected variant id.
     */
    public static void updateBackorderLabel(CartAdapter cartAdapter, TextView textView, CartItem cartItem) {
        // Hidden first so that a reused row never keeps the previous item's label when no case
        // below applies.
        textView.setVisibility(View.GONE);
        CartPageSettings cartPage = AppCache.getStartupSettings().getCartPage();
        boolean isSupportedLayout = cartPage.getStockLayout() == CartPageSettings.CartStockLayout.CART_STOCK_3 || cartPage.getStockLayout() == CartPageSettings.CartStockLayout.CART_STOCK_4
                || cartPage.getStockLayout() == CartPageSettings.CartStockLayout.CART_STOCK_5;

        if (isSupportedLayout && cartItem.getVariants() != null && !cartItem.getVariants().isEmpty()) {
            Product2.ProductVariant matchedVariant = null;
            for (Product2.ProductVariant productVariant : cartItem.getVariants()) {
                // Ids are compared ignoring case, and the first match wins.
                if (productVariant.getId().equalsIgnoreCase(cartItem.getSelectedVariantId())) {
                    matchedVariant = productVariant;
                    break;
                }
            }
            if (matchedVariant == null) {
                return;
            }
            // An out-of-stock variant that allows backorder shows the plain order notice in all
            // three layouts, e.g. stock 0 with quantity 3.
            if (matchedVariant.getInStock() < 1 && matchedVariant.isBackorder()) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(ResourceStrings.getText(R.string.cart_we_will_order_one));
                return;
            }
            // Only CART_STOCK_5 reports partial stock. With stock 2, quantity 5 and backorder
            // allowed, the notice is followed by the stock text filled with 2.
            if (matchedVariant.getInStock() < cartItem.getQuantity() && matchedVariant.isBackorder()
                    && cartPage.getStockLayout() == CartPageSettings.CartStockLayout.CART_STOCK_5) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(String.format("%s " + ResourceStrings.getText(R.string.cart_stock_value), ResourceStrings.getText(R.string.cart_we_will_order_one), matchedVariant.getInStock()));
            }
        }
    }

    /**
     * Used for items with no options or variants. Decrease is coloured active only above 1,
     * increase is always active, the field stays editable and the notice is hidden.
     */
    public static void bindSingleQuantityControls(CartAdapter cartAdapter, TextView textView, TextView textView2, EditText input, TextView textView3, int quantity) {
        input.setText(String.valueOf(quantity));
        setPriceColor(textView, quantity > 1);
        setPriceColor(textView2, true);
        setQuantityEditable(input, true);
        textView3.setVisibility(View.GONE);
    }

    /**
     * textView gets the current price and textView2 the original price.
     */
    public static void bindPrices(CartAdapter cartAdapter, TextView textView, TextView textView2, CartItem cartItem, Product2.ProductVariant productVariant) {
        double originalPriceRespectVat;
        double priceRespectVat;
        // Prices come from the first source available: the variant's discount tier for the current
        // quantity, then the variant itself, then the cart item's stored prices when no variant is
        // given.
        Product2.ProductVariant.VariantQuantityDiscount quantityDiscountByQty = productVariant == null ? null : productVariant.getQuantityDiscountByQty(cartItem.getQuantity());
        if (quantityDiscountByQty != null) {
            originalPriceRespectVat = quantityDiscountByQty.getOriginalPriceRespectVat();
            priceRespectVat = quantityDiscountByQty.getPriceRespectVat();
        } else if (productVariant != null) {
            originalPriceRespectVat = productVariant.getOriginalPriceRespectVat();
            priceRespectVat = productVariant.getPriceRespectVat();
        } else {
            originalPriceRespectVat = cartItem.getOriginalPriceRespectVat();
            priceRespectVat = cartItem.getPriceRespectVat();
        }
        // The original price shows only when it is non-zero and either
        // StoreConfig.isRegisteredUsersExclVat() is false or the user is logged in. Its text is
        // set either way.
        textView2.setVisibility(originalPriceRespectVat != 0.0 && (!StoreConfig.isRegisteredUsersExclVat() || PreferenceStore.isLoggedIn()) ? View.VISIBLE : View.GONE);
        textView2.setText(PriceFormatter.format(originalPriceRespectVat));
        textView.setText(PriceFormatter.format(priceRespectVat));
    }

    /**
     * textView and textView2 are the decrease and increase controls, coloured active or grey.
     * Passing false for updateQuantityText leaves the field's current text untouched.
     */
    public static void bindQuantityControls(CartAdapter cartAdapter, TextView textView, TextView textView2, EditText input, TextView textView3, int quantity, Product2.ProductVariant productVariant, boolean updateQuantityText) {
        boolean quantityIncreasable;
        if (updateQuantityText) {
            input.setText(String.valueOf(quantity));
        }
        // Without a resolved variant no limits are known, so both buttons are grey and the field
        // is locked.
        if (productVariant == null) {
            setPriceColor(textView, false);
            setPriceColor(textView2, false);
            setQuantityEditable(input, false);
        } else {
            boolean quantityEditable;
            setPriceColor(textView, quantity > productVariant.getMinOrderAmount());
            // The upper cap is the max order amount when backorder is allowed, otherwise the
            // smaller of stock and max. E.g. with stock 3, max 10 and quantity 3, increase is grey
            // without backorder but active with it.
            setPriceColor(textView2, productVariant.getMaxOrderAmount() > quantity && productVariant.isBackorder()
                    || Math.min(productVariant.getInStock(), productVariant.getMaxOrderAmount()) > quantity && !productVariant.isBackorder());
            boolean quantityDeleteable = quantity > productVariant.getMinOrderAmount();
            quantityIncreasable =
                       productVariant.getMaxOrderAmount() > quantity && productVariant.isBackorder() || Math.min(productVariant.getInStock(), productVariant.getMaxOrderAmount()) > quantity && !productVariant.isBackorder();
            quantityEditable = quantityDeleteable || quantityIncreasable;
            setQuantityEditable(input, quantityEditable);
        }
        textView3.setVisibility(View.GONE);
    }

    /**
     * Returns the notice for a quantity outside the variant's bounds. It returns null when the
     * quantity is within bounds or no variant is known, and the upper-limit checks run before the
     * minimum check.
     */
    public static String buildLimitMessage(CartAdapter cartAdapter, Product2.ProductVariant productVariant, int quantity) {
        if (productVariant == null) {
            return null;
        }
        if (productVariant.getMaxOrderAmount() < quantity && productVariant.isBackorder()
                || Math.min(productVariant.getInStock(), productVariant.getMaxOrderAmount()) < quantity && !productVariant.isBackorder()) {
            if (productVariant.getMaxOrderAmount() < quantity) {
                return String.format(ResourceStrings.getText(R.string.max_order_amount), productVariant.getMaxOrderAmount());
            }
            // Example: without backorder, stock 2, max 10 and quantity 4 reach the formatted
            // message with 2. A stock of exactly 1 uses the singular string instead.
            if (productVariant.getInStock() == 1) {
                return ResourceStrings.getText(R.string.only_1_item_in_stock);
            }
            // Stock of 0 or less is reported as zero items.
            return String.format(ResourceStrings.getText(R.string.only_items_in_stock_formatted), Math.max(0, productVariant.getInStock()));
        }
        // Below the minimum, e.g. minimum 3 and quantity 1, the notice reports the minimum.
        if (productVariant.getMinOrderAmount() > quantity && productVariant.getMinOrderAmount() > quantity) {
            return String.format(ResourceStrings.getText(R.string.min_order_amount), productVariant.getMinOrderAmount());
        }
        return null;
    }

    /**
     * colorResId holds a resolved colour value: the store's icon colour when enabled,
     * secondaryLight otherwise.
     */
    public static void setPriceColor(TextView textView, boolean enabled) {
        int colorResId = enabled ? StoreConfig.getRegularIconsColor(textView.getContext()) : textView.getContext().getColor(R.color.secondaryLight);
        textView.setTextColor(colorResId);
    }

    @Override
    public final long b(int position) {
        ArrayList items = this.items;
        return Objects.hash(((CartItem) items.get(position)).getId(), ((CartItem) items.get(position)).getSelectedVariantId(), ((CartItem) items.get(position)).getSelectedOptionsIds(), ((CartItem) items.get(position)).isGift());
    }

    @Override
    public final int c(int position) {
        return ((CartItem) items.get(position)).isGift() ? 1 : 0;
    }

    @Override
    public final void i(A0.p0_2 holder, int position) {
        int viewType = this.c(position);
        if (viewType != 0) {
            if (viewType != 1) {
                return;
            }
            CartHolder holder1 = (CartHolder)holder;
            holder1.bind(position);
            return;
        }
        CartVariantHolder holder1 = (CartVariantHolder)holder;
        holder1.bind(position);
    }

    @Override
    public final int a() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final void p(A0.p0_2 holder){
        if(holder instanceof BaseCartHolder) {
            BaseCartHolder v = (BaseCartHolder) holder;
            com.bumptech.glide.c_2.c(v.imageView.getContext()).p(v.imageView);
        }
    }

    @Override
    public final A0.p0_2 k(ViewGroup viewGroup, int viewType) {
        if(viewType != 0) {
            if (viewType != 1) {
                return null;
            }
            // Gift rows get their label text and semi-bold font once, at creation, rather than on
            // every bind.
            final View itemViewHolder = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_cart_line_item_gift_single_variant, viewGroup, false);
            CartHolder holder = new CartHolder(this, itemViewHolder);
            TextView giftText = itemViewHolder.findViewById(R.id.cart_item_summary_gift_txt_green);
            giftText.setText(ResourceStrings.getText(R.string.gift));
            giftText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
            return holder;
        }
        final View itemViewHolder = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_cart_line_item_two_variants, viewGroup, false);
        CartVariantHolder holder1 = new CartVariantHolder(this, itemViewHolder);
        return holder1;
    }
}
