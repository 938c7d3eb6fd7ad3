/*
 * Reacts to a shopper picking or clearing a value in one option list on a product page. A pick
 * removes itemId from the shared selection list and adds the new value's id. If every option group
 * then has a value, it shows the matching variant, adds it to the cart by the normal or checkout
 * path, and resets the selection; otherwise it reopens the options dialog. A clear empties the
 * selection, rebuilds the list fragment's rows and restores product-level price, stock, images and
 * button state. Both callbacks change selectedIds in place, so the page sees the new selection.
 */
package app.product;

import android.content.Context;
import android.net.Uri;

import app.checkout.AttributeFragment;
import app.content.UrlUtils;
import app.model.catalog.Product2;
import app.callbacks.VariantChangeCallback;
import nl.ixlevik.ixlevik.app.model.ProductOption;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

import java.util.ArrayList;
import java.util.Collections;

public final class CartSelectionListener implements VariantChangeCallback {
    public final ProductDetailFragment page;
    /**
     * Selection list shared with the caller; both callbacks clear and refill this same instance
     * instead of replacing it.
     */
    public final ArrayList selectedIds;
    public final String itemId;
    public final boolean isCheckout;
    public final Context context;
    public final Product2.ProductOption options;
    public final AttributeFragment listFragment;

    public CartSelectionListener(ProductDetailFragment page, ArrayList selectedIds, String itemId, boolean isCheckout, Context context, Product2.ProductOption options, AttributeFragment listFragment) {
        this.page = page;
        this.selectedIds = selectedIds;
        this.itemId = itemId;
        this.isCheckout = isCheckout;
        this.context = context;
        this.options = options;
        this.listFragment = listFragment;
    }

    @Override
    public final void onOptionSelected(ProductOption newItem) {
        // Snapshot taken before any change, used later to look up the variant that was selected
        // before this pick.
        ArrayList previousIds = new ArrayList<>(selectedIds);
        ArrayList<String> tempSelected = new ArrayList<>(selectedIds);
        // remove drops only the first occurrence of itemId, and if itemId is absent the new id is
        // simply appended. Example: [a1, b2] with itemId b2 and new id b3 gives [a1, b3].
        tempSelected.remove(itemId);
        tempSelected.add(newItem.getId());

        // Both lists are sorted so the comparison ignores order; sorting selectedIds here also
        // reorders the shared list in place.
        Collections.sort(tempSelected);
        Collections.sort(selectedIds);

        // Re-picking the value already selected gives an equal list, so nothing is changed, added
        // or redrawn.
        if (tempSelected.equals(selectedIds)) {
            return;
        }

        selectedIds.clear();
        selectedIds.addAll(tempSelected);

        // A complete selection, with a value for every option group, is required before a variant
        // is resolved and added to the cart.
        if (OptionUtils.allOptionsMatched(page.selectedOptions, selectedIds)) {
            Product2.ProductVariant findVariantByOptions = OptionUtils.findVariantByOptions(page.variants, selectedIds);
            page.updateVariantDisplay(findVariantByOptions == null ? null : findVariantByOptions, false);

            // The checkout path also passes the context and a flag that is true only when the
            // configured payment flow is the checkout sheet kit; both paths get a copy because the
            // list is cleared right after.
            if (!isCheckout) {
                page.addToCart(new ArrayList(selectedIds));
            } else {
                page.addToCartFromList(context, new ArrayList(selectedIds), StoreConfig.getPaymentFlow2() == StartupConfig.AppSettings.PaymentFlow.SHOPIFY_CHECKOUT_SHEET_KIT);
            }
            // Reset after the add so the next pick starts from an empty selection.
            selectedIds.clear();

            // When an option has a single value and the single-variant mode is HIDE or PREVIEW,
            // those ids are put back, so the next selection already contains them.
            if (OptionUtils.hasSingleValueOption(page.selectedOptions, page.variants) && (StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE || StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.PREVIEW)) {
                selectedIds.addAll(OptionUtils.getSingleValueOptionIds(page.selectedOptions, page.variants));
            }
        } else {
            // Incomplete selection: the options dialog is reopened with the updated list so the
            // remaining groups can be chosen.
            page.showOptionsDialog(context, selectedIds, isCheckout);
        }

        Product2.ProductVariant findByOptions1 = OptionUtils.findVariantByOptions(page.variants, previousIds);
        if(findByOptions1 != null){
            findByOptions1.getId();
        }
        Product2.ProductVariant findByOptions2 = OptionUtils.findVariantByOptions(page.variants, selectedIds);
        if(findByOptions2 != null){
            findByOptions2.getId();
        }
        OptionUtils.getMatchingValueNames(page.selectedOptions, selectedIds);

        // Images change only while page.selectedVariants does not match all options. A matching
        // variant's own large and small image pair is shown when both URLs parse; otherwise the
        // product's image list is restored. Stock is hidden in this branch even when no variant
        // matches.
        if (!OptionUtils.allOptionsMatched(page.selectedOptions, page.selectedVariants)) {
            Product2.ProductVariant findVariant = OptionUtils.findVariantByOptions(page.variants, selectedIds);
            if (findVariant != null) {
                if (findVariant.getImage() != null) {
                    Uri imageUri = UrlUtils.parseUri(findVariant.getImage().getImg());
                    if (imageUri != null) {
                        Uri smallImageUri = UrlUtils.parseUri(findVariant.getImage().getImgS());
                        if (smallImageUri != null) {
                            page.setImages(new ArrayList<>(Collections.singletonList(new Product2.ProductImage(imageUri.toString(), smallImageUri.toString()))));
                        } else {
                            page.setImages(page.product.getImages());
                        }
                    } else {
                        page.setImages(page.product.getImages());
                    }
                } else {
                    page.setImages(page.product.getImages());
                }
            }
            page.setStockVisible(false);
        }
    }
    @Override
    public final void onOptionCleared() {
        // Snapshot of the selection before it is cleared, used for the variant lookup below.
        ArrayList<String> previousOptions = new ArrayList<>(selectedIds);
        selectedIds.clear();
        // Same single-value reseeding as after an add, so a cleared selection still holds ids for
        // options that have only one value.
        if (OptionUtils.hasSingleValueOption(page.selectedOptions, page.variants) && (StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE || StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.PREVIEW)) {
            selectedIds.addAll(OptionUtils.getSingleValueOptionIds(page.selectedOptions, page.variants));
        }
        // Rows for this option are rebuilt with no value selected and their active states
        // recomputed against all variants, then they replace the list fragment's items in place;
        // notifyDataSetChanged makes the list redraw.
        ArrayList optionItems = OptionUtils.toOptionItems(options, null, page.variants);
        OptionUtils.updateAllActiveStates(optionItems, page.variants, 1);
        listFragment.items.clear();
        listFragment.items.addAll(optionItems);
        listFragment.adapter.notifyDataSetChanged();
        Product2.ProductVariant findByOptions1 = OptionUtils.findVariantByOptions(page.variants, previousOptions);
        if(findByOptions1 != null){
            findByOptions1.getId();
        }
        Product2.ProductVariant findByOptions2 = OptionUtils.findVariantByOptions(page.variants, selectedIds);
        if(findByOptions2 != null){
            findByOptions2.getId();
        }
        OptionUtils.getMatchingValueNames(page.selectedOptions, selectedIds);
        // With no variant chosen, prices, stock status, images and the add-to-cart button go back
        // to the product-level values.
        page.setPrices(page.product.getOriginalPriceRespectVat(), page.product.getPriceRespectVat());
        page.updateStockStatus(page.product.getDeliveryTimeFrame(), page.product.getVariants());
        page.setImages(page.product.getImages());
        BaseProductFragment.updateAddToCartButton(page.addToCartMainButton, page.product);
        // Add-to-cart stays visible only when at least one variant is in stock and express
        // checkout is enabled; either condition failing hides it.
        page.setAddToCartVisible(!(OptionUtils.allVariantsOutOfStock(page.product.getVariants(), true) || !StoreConfig.isShowExpressCheckout2()));
        page.updateStock(page.product.getVariants());
    }
}
