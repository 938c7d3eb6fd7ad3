/*
 * Places a category tile's name label once the image request it is attached to in bindCategory
 * calls back. b() centres the name in its parent, and a(Object) puts it below the image container
 * with an 8 dp top gap. Both edit the same RelativeLayout params and remove the rule the other
 * adds. Both make the name visible, which bind had hidden.
 */
package app.ui.click;

import android.widget.RelativeLayout;

import app.content.DensityUtils;
import app.model.catalog.CatalogData;

import f1.e_2;

import nl.ixlevik.ixlevik.R;

public final class CategoryImageListener implements e_2 {
    public final CategoryViewHolder3 holder;
    public final CatalogData.Category category;

    public CategoryImageListener(CategoryViewHolder3 categoryViewHolder3, CatalogData.Category category) {
        this.holder = categoryViewHolder3;
        this.category = category;
    }

    @Override // f1.e_2
    public final void b() {
        CategoryViewHolder3 categoryViewHolder3 = this.holder;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) categoryViewHolder3.nameText.getLayoutParams();
        // Zero top margin, so the centred label is not pushed down by the gap a(Object) sets.
        layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
        // The params may still hold BELOW from an earlier a(Object) on this holder, and it would
        // fight the centring.
        layoutParams.removeRule(RelativeLayout.BELOW);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        categoryViewHolder3.nameText.setLayoutParams(layoutParams);
        categoryViewHolder3.nameText.setText(this.category.getName());
        categoryViewHolder3.nameText.setVisibility(0);
    }

    @Override // f1.e_2
    public final void a(Object obj) {
        CategoryViewHolder3 categoryViewHolder3 = this.holder;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) categoryViewHolder3.nameText.getLayoutParams();
        // The 8 dp gap goes through DensityUtils and is truncated to int pixels.
        layoutParams.setMargins(layoutParams.leftMargin, (int) DensityUtils.dpToPx(8.0f), layoutParams.rightMargin, layoutParams.bottomMargin);
        // Undoes b()'s centring so BELOW alone places the label under R.id.image_container.
        layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.image_container);
        categoryViewHolder3.nameText.setLayoutParams(layoutParams);
        categoryViewHolder3.nameText.setText(this.category.getName());
        categoryViewHolder3.nameText.setVisibility(0);
    }
}
