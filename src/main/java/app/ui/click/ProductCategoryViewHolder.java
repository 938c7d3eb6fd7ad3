/*
 * Binds a category list item whose name and accent bar start hidden on every bind. Some category
 * page layouts adjust the name text and the accent position. The category's small image is then
 * loaded into the image view through Glide, with a LabelImageListener given this holder and the
 * category. The accent bar takes the store's main color once, in the constructor.
 */
package app.ui.click;

import android.view.View;
import android.widget.RelativeLayout;
import app.font.FontWeight;
import app.font.FontLoader;
import app.model.catalog.CatalogData.Category;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public final class ProductCategoryViewHolder extends CategoryViewHolder3 {
    public final View accentView;
    public final CategoryAdapter2 adapter9;

    public ProductCategoryViewHolder(CategoryAdapter2 itemAdapter, View view) {
        super(itemAdapter, view);
        this.adapter9 = itemAdapter;
        this.accentView = view.findViewById(R.id.accent);
        this.nameText.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        this.accentView.setBackgroundColor(StoreConfig.getMainColor(this.accentView.getContext()));
    }

    @Override
    public final void bindCategory(int i) {
        CategoryAdapter2 categoryAdapter = this.adapter9;
        Category category = (Category) categoryAdapter.categories.get(i);
        // Visibility 4 is INVISIBLE, so the name and the accent keep their space in the layout
        // while hidden.
        this.nameText.setVisibility(4);
        this.accentView.setVisibility(4);
        if (StoreConfig.getCategoryPageLayout() == StartupConfig.CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_4) {
            this.nameText.setAllCaps(true);
        } else if (StoreConfig.getCategoryPageLayout() == StartupConfig.CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_7) {
            this.nameText.setMaxLines(2);
            // Gravity 17 is CENTER. addRule(14, -1) is CENTER_HORIZONTAL set to true, which
            // centers the accent horizontally in its RelativeLayout parent.
            this.nameText.setGravity(17);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.accentView.getLayoutParams();
            layoutParams.addRule(14, -1);
            this.accentView.setLayoutParams(layoutParams);
        }
        // The request options come from the adapter, and the listener receives both this holder
        // and the category.
        com.bumptech.glide.c_2.c(this.imageView.getContext()).t(category.getImgUrlSmall()).R(new LabelImageListener(this, category)).M_3(CategoryAdapter2.createRequestOptions(categoryAdapter)).P(this.imageView);
    }
}
