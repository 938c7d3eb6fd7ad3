package app.callbacks;

import nl.ixlevik.ixlevik.app.model.ProductOption;

/**
 * Hears the option picker (AttributeFragment): a value was picked, or the selection was reset.
 */
public interface VariantChangeCallback {
    void onOptionSelected(ProductOption option);

    /**
     * Called when the selection is reset and no option is left picked.
     */
    void onOptionCleared();
}
