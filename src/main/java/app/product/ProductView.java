package app.product;

import java.util.ArrayList;

import app.model.catalog.Product2;

/**
 * A product page as the variant picker (VariantAdapter) sees it: a variant to show, a changed
 * selection with the ids before and after, or a reset selection.
 */
public interface ProductView {
    void onVariantSelected(Product2.ProductVariant variant, boolean restoring);

    void onVariantChanged(Product2.ProductVariant variant, String previousId, String currentId, ArrayList previousIds, ArrayList selectedIds, ArrayList availableVariants, boolean restoring);

    /**
     * Unlike the other two, this carries no variant and no restoring flag.
     */
    void onProductUpdated(String previousId, String currentId, ArrayList previousIds, ArrayList selectedIds, ArrayList availableVariants);
}
