/*
 * Places a category tile's name label and accent view once the image request it is attached to
 * calls back, for a ProductCategoryViewHolder. b() hides the accent and stretches the name over
 * the image container's height with centred text. a(Object) puts the name below the container
 * after an offset_height gap, sets its alignment by the store's category-page layout and shows the
 * accent. Each method removes the rules the other adds, because both edit the same params object.
 */
package app.ui.click;

import android.widget.RelativeLayout;

import app.model.catalog.CatalogData;

import f1.e_2;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public final class LabelImageListener implements e_2 {
    public final ProductCategoryViewHolder holder;
    public final CatalogData.Category category;

    public LabelImageListener(ProductCategoryViewHolder productCategoryViewHolder, CatalogData.Category category) {
        this.holder = productCategoryViewHolder;
        this.category = category;
    }

    @Override // f1.e_2
    public final void b() {
        ProductCategoryViewHolder productCategoryViewHolder = this.holder;
        // GONE (8), so the accent takes no space while the name spans the image area.
        productCategoryViewHolder.accentView.setVisibility(8);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) productCategoryViewHolder.nameText.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
        layoutParams.removeRule(RelativeLayout.BELOW);
        // Aligning both top and bottom to the image container gives the name that container's
        // height. Gravity 17 (CENTER) then centres the text inside it.
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image_container);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image_container);
        productCategoryViewHolder.nameText.setLayoutParams(layoutParams);
        productCategoryViewHolder.nameText.setGravity(17);
        productCategoryViewHolder.nameText.setText(this.category.getName());
        productCategoryViewHolder.nameText.setVisibility(0);
    }

    @Override
    public final void a(Object obj) {
        ProductCategoryViewHolder productCategoryViewHolder = this.holder;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) productCategoryViewHolder.nameText.getLayoutParams();
        // The gap comes from the offset_height dimension resource, which getDimension returns in
        // pixels, truncated to int.
        layoutParams.setMargins(layoutParams.leftMargin, (int) productCategoryViewHolder.nameText.getContext().getResources().getDimension(R.dimen.offset_height), layoutParams.rightMargin, layoutParams.bottomMargin);
        layoutParams.removeRule(RelativeLayout.ALIGN_TOP);
        layoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.image_container);
        productCategoryViewHolder.nameText.setLayoutParams(layoutParams);
        // CATEGORYPAGE_7 keeps centred text (17). Any other layout uses 8388611, which is
        // Gravity.START.
        if (StoreConfig.getCategoryPageLayout() == StartupConfig.CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_7) {
            productCategoryViewHolder.nameText.setGravity(17);
        } else {
            productCategoryViewHolder.nameText.setGravity(8388611);
        }
        productCategoryViewHolder.nameText.setText(this.category.getName());
        productCategoryViewHolder.nameText.setVisibility(0);
        productCategoryViewHolder.accentView.setVisibility(0);
    }
}
