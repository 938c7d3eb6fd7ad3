/*
 * Holds a ProductDetailFragment together with the HtmlDescriptionFragment it opened;
 * VariantClickListener sets one as that dialog's dataSource.
 */
package app.product;

import app.checkout.HtmlDescriptionFragment;

public final class DescriptionDialogHolder {
    public final ProductDetailFragment owner;
    public final HtmlDescriptionFragment descriptionDialog;

    public DescriptionDialogHolder(ProductDetailFragment owner, HtmlDescriptionFragment descriptionDialog) {
        this.owner = owner;
        this.descriptionDialog = descriptionDialog;
    }
}
