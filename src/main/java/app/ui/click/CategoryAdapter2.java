/*
 * Adapts a list of catalog categories to rows whose look follows
 * StoreConfig.getCategoryPageLayout(). k creates one holder class per group of layouts, and i
 * binds through the same grouping. p passes the image views of three holder kinds to the c_2
 * chain. Null entries in the list get view type 0 and a loading row instead of a category. Images
 * for layouts 6, 8 and 9 use options from createRequestOptions, which reads the image resizing
 * setting and the current layout.
 */
package app.ui.click;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;


import com.bumptech.glide.c_2;

import app.model.catalog.CatalogData;
import app.checkout.CartBottomSheet;
import common.HeaderViewHolder;
import app.content.DensityUtils;
import app.filtercache.AppCache;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import app.image.ImageScaleTarget;

import java.util.ArrayList;

public final class CategoryAdapter2 extends A0.M_2 {
    /**
     * May be null, and a() then reports 0. It may also hold null entries, which c() maps to view
     * type 0 and b() maps to id 0.
     */
    public final ArrayList categories;
    public final CartBottomSheet pageListener;

    public CategoryAdapter2(ArrayList categories, CartBottomSheet pageListener) {
        this.categories = categories;
        this.pageListener = pageListener;
    }

    /**
     * Starts from f1.f_2().h().g(P0.l_2.b), then collects extra entries. It adds W0.u_2 for
     * FIT_CENTER resizing, W0.h for CENTER_CROP and none for any other value, plus a W0.y_2 built
     * from 6dp in pixels for layouts 4 and 7. Example: CENTER_CROP on CATEGORYPAGE_7 passes [W0.h,
     * W0.y_2] to J, while FIT_CENTER on CATEGORYPAGE_1 passes [W0.u_2].
     */
    public static f1.f_2 createRequestOptions(CategoryAdapter2 categoryAdapter2) {
        f1.f_2 requestOptions = new f1.f_2().h().g(P0.l_2.b);
        ArrayList arrayList = new ArrayList();
        switch (AppCache.getStartupSettings().getCategoryPage().getImageResizing()) {
            case FIT_CENTER:
                arrayList.add(new W0.u_2());
                break;
            case CENTER_CROP:
                arrayList.add(new W0.h());
                break;
            default:
                break;
        }
        if (StoreConfig.getCategoryPageLayout() == StartupConfig.CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_4 || StoreConfig.getCategoryPageLayout() == StartupConfig.CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_7) {
            // The (int) cast drops the fraction of the pixel value.
            arrayList.add(new W0.y_2((int) DensityUtils.dpToPx(6.0f)));
        }
        // toArray uses a W0.e_2 array, so every entry added above must be a W0.e_2 or the copy
        // throws ArrayStoreException. With nothing added, an empty array is passed.
        return requestOptions.J((N0.m_2[]) arrayList.toArray(new W0.e_2[0]));
    }

    @Override 
    public int a() {
        if (this.categories == null) {
            return 0;
        }
        return this.categories.size();
    }

    @Override 
    public long b(int i) {
        if (c(i) == 0) {
            return 0L;
        }
        return ((CatalogData.Category) this.categories.get(i)).getId();
    }

    @Override 
    public int c(int i) {
        return this.categories.get(i) == null ? 0 : 1;
    }

    @Override 
    public void i(A0.p0_2 viewHolder, int i) {
        // Only category rows are bound; null entries keep the unbound loading row from k. Each
        // group below casts to the holder class that k creates for the same layout, so the two
        // switches must keep the same grouping.
        if (c(i) == 1) {
            switch (StoreConfig.getCategoryPageLayout()) {
                case CATEGORYPAGE_1:
                case CATEGORYPAGE_2:
                case CATEGORYPAGE_3:
                case CATEGORYPAGE_5:
                    ((CategoryViewHolder3) viewHolder).bindCategory(i);
                    break;
                case CATEGORYPAGE_4:
                case CATEGORYPAGE_7:
                    ((ProductCategoryViewHolder) viewHolder).bindCategory(i);
                    break;
                case CATEGORYPAGE_6:
                case CATEGORYPAGE_8:
                    CategoryPageViewHolder categoryPageViewHolder = (CategoryPageViewHolder) viewHolder;
                    CategoryAdapter2 categoryAdapter2 = categoryPageViewHolder.adapter;
                    // Indentation example: rootLevel 2 builds a string of 8 NUL chars, and each is
                    // replaced by a space, so "Shoes" shows after eight spaces. Level 0 adds
                    // nothing.
                    CatalogData.Category category = (CatalogData.Category) categoryAdapter2.categories.get(i);
                    // indent the name by four spaces per level
                    categoryPageViewHolder.titleView.setText(new String(new char[category.getRootLevel() * 4]).replace((char) 0, ' ') + category.getName());
                    // The image container is GONE (8) for layout 6 and for top-level categories in
                    // layout 8. Only categories below the root in layout 8 show it, with the small
                    // image URL and the options from createRequestOptions.
                    if (StoreConfig.getCategoryPageLayout() != StartupConfig.CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_8 || category.getRootLevel() == 0) {
                        categoryPageViewHolder.container.setVisibility(8);
                        break;
                    } else {
                        categoryPageViewHolder.container.setVisibility(0);
                        ImageView imageView = categoryPageViewHolder.image;
                        c_2.c(imageView.getContext()).t(category.getImgUrlSmall()).M_3(createRequestOptions(categoryAdapter2)).P(imageView);
                        break;
                    }
                case CATEGORYPAGE_9:
                    // Layout 9 uses the full image URL instead of the small one. It hands Q an
                    // ImageScaleTarget with FIT_CENTER together with the request itself.
                    CategoryImageViewHolder categoryImageViewHolder = (CategoryImageViewHolder) viewHolder;
                    CategoryAdapter2 imageAdapter = categoryImageViewHolder.adapter;
                    CatalogData.Category category2 = (CatalogData.Category) imageAdapter.categories.get(i);
                    categoryImageViewHolder.titleView.setText(category2.getName());
                    ImageView imageView2 = categoryImageViewHolder.image;
                    com.bumptech.glide.k_2 requestBuilder = c_2.c(imageView2.getContext()).t(category2.getImgUrl());
                    com.bumptech.glide.k_2 request = ((com.bumptech.glide.k_2) requestBuilder.j()).M_3(createRequestOptions(imageAdapter));
                    request.Q(new ImageScaleTarget(imageView2, ImageView.ScaleType.FIT_CENTER), request);
                    break;
                default:
                    break;
            }
        }
    }

    @Override 
    public A0.p0_2 k(ViewGroup viewGroup, int i) {
        // View type 0 gets a HeaderViewHolder over list_item_loading. For type 1, a layout outside
        // the listed cases breaks out and reaches the default, which returns null, as any other
        // view type does.
        switch (i) {
            case 0:
                return new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_loading, viewGroup, false));

            case 1:
                switch (StoreConfig.getCategoryPageLayout()) {
                    case CATEGORYPAGE_1:
                    case CATEGORYPAGE_2:
                    case CATEGORYPAGE_3:
                    case CATEGORYPAGE_5:
                        return new CategoryViewHolder3(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_category3, viewGroup, false));
                    case CATEGORYPAGE_4:
                    case CATEGORYPAGE_7:
                        return new ProductCategoryViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_category5, viewGroup, false));
                    case CATEGORYPAGE_6:
                    case CATEGORYPAGE_8:
                        return new CategoryPageViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_category6, viewGroup, false));
                    case CATEGORYPAGE_9:
                        return new CategoryImageViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_category7, viewGroup, false));
                    default:
                        break;
                }

            default:
                return null;
        }
    }

    @Override 
    public void p(A0.p0_2 viewHolder) {
        // Only CategoryViewHolder3, CategoryPageViewHolder and CategoryImageViewHolder have their
        // image view passed to c_2.c(...).p. ProductCategoryViewHolder and HeaderViewHolder get no
        // call here.
        if (viewHolder instanceof CategoryViewHolder3) {
            CategoryViewHolder3 categoryViewHolder3 = (CategoryViewHolder3) viewHolder;
            c_2.c(categoryViewHolder3.imageView.getContext()).p(categoryViewHolder3.imageView);
        } else if (viewHolder instanceof CategoryPageViewHolder) {
            CategoryPageViewHolder categoryPageViewHolder = (CategoryPageViewHolder) viewHolder;
            c_2.c(categoryPageViewHolder.image.getContext()).p(categoryPageViewHolder.image);
        } else if (viewHolder instanceof CategoryImageViewHolder) {
            CategoryImageViewHolder categoryImageViewHolder = (CategoryImageViewHolder) viewHolder;
            c_2.c(categoryImageViewHolder.image.getContext()).p(categoryImageViewHolder.image);
        }
    }
}
