/*
 * Reacts to edits of ProductFragment3's quantity field. It parses the trimmed text and passes the
 * number to updateQuantityControls, along with the matched variant when the product has options
 * and variants. Only afterTextChanged does any work; the other two callbacks are empty.
 */
package app.product;

import android.text.Editable;
import android.text.TextWatcher;

import app.content.UrlUtils;
import app.model.catalog.Product2;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;

public final class QuantityTextWatcher implements TextWatcher {
    public final ProductFragment3 fragment;

    public QuantityTextWatcher(ProductFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int quantity;
        Integer q = UrlUtils.parseIntOrNull(editable.toString().trim());
        ProductFragment3 fragment = this.fragment;
        // Text that does not parse to an Integer, or a missing product, leaves everything
        // unchanged.
        if (fragment.product != null && q != null) {
            quantity = q;
            if ((fragment.product.getOptions() != null && !fragment.product.getOptions().isEmpty() && fragment.product.getVariants() != null && !fragment.product.getVariants().isEmpty()) == false) {
                fragment.updateQuantityControls(quantity, null, false);
            } else {
                Product2.ProductVariant matchedVariant = null;
                if (fragment.variantAdapter.hasVariantSelection()) {
                    matchedVariant = OptionUtils.findVariantByOptions(fragment.variantAdapter.selectedVariantIds, fragment.variantAdapter.selectedIds);
                }
                // Only a matched variant yields a status message; with no match the number is
                // applied without variant limits.
                if (matchedVariant != null) {
                    fragment.updateQuantityControls(quantity, matchedVariant, false);
                    fragment.setStatusMessage(ProductFragment3.buildQuantityMessage(q, matchedVariant));
                } else {
                    fragment.updateQuantityControls(q, null, false);
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
}
