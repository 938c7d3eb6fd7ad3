/*
 * Adapts a product list, where null entries stand for loading rows, to card holders whose class
 * and layout follow layoutType. getItemViewType splits rows into products (0) and loading rows
 * (1). onCreateViewHolder and onBindViewHolder group the layout types the same way, so the casts
 * in binding and recycling meet the class created for that type. Holders read the adapter's public
 * fields for display flags, the wishlist store and image settings, and recycling clears each
 * card's Glide image request.
 */
package app.product.variants;

import A0.M_2;
import A0.p0_2;

import app.model.catalog.Product;

import app.model.Promotion;

import app.font.FontLoader;
import app.font.FontWeight;



import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;

import wishlist.WishlistStore;

import m0.u_2;

import com.bumptech.glide.Glide;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

public final class ProductAdapter extends M_2 {
    /**
     * Chooses the holder class, item layout, span count and image URL size, and is read by the
     * holders for card sizing and for which badges to show.
     */
    public final ProductListType layoutType;
    public final boolean showFavorite;
    /**
     * Holds the WishlistStore given to the constructor; its users cast it back to WishlistStore.
     */
    public final u_2 favorites;
    /**
     * May be null, which getItemCount reports as 0 rows; null entries inside it are loading rows.
     */
    public final ArrayList items;
    public final boolean showSale;
    /**
     * Only handed on to the wishlist store by ImageReadyCallback.
     */
    public final Promotion.BannerPosition filter;
    public final boolean showExtra;
    public final StartupConfig.StyleSettings2.ImageResizing imageResizing;
    /**
     * Passed by every card holder's constructor with the image view's id, so all cards of one
     * adapter share it.
     */
    public final String layoutKey;

    public ProductAdapter(ArrayList items, ProductListType layoutType, Promotion.BannerPosition filter, boolean showFavorite, boolean showSale, boolean showExtra, StartupConfig.StyleSettings2.ImageResizing imageResizing, String layoutKey, WishlistStore favorites) {
        super();
        this.items = items;
        this.layoutType = layoutType;
        this.filter = filter;
        this.showFavorite = showFavorite;
        this.showSale = showSale;
        this.showExtra = showExtra;
        this.imageResizing = imageResizing;
        this.layoutKey = layoutKey;
        this.favorites = (u_2) favorites;
    }

    @Override
    public final long getItemId(int position) {
        long itemId;
        // Loading rows all share id 0; product rows use their product id.
        if (this.getItemViewType(position) == 1) {
            itemId = 0L;
        } else {
            itemId = ((Product) this.items.get(position)).getId();
        }

        return itemId;
    }

    @Override
    public final void onBindViewHolder(p0_2 holder, int position) {
        // Loading rows need no binding. The layout-type groups here match those in
        // onCreateViewHolder, so each cast meets the holder class that was created.
        if (this.getItemViewType(position) == 0) {
            switch (this.layoutType) {
                case RECOMMENDATION:
                case RECENTLY_VIEWED:
                case FEATURED_PRODUCT_2:
                case FEATURED_PRODUCT_3:
                case FEATURED_PRODUCT_5:
                case FEATURED_PRODUCT_7:
                case FEATURED_PRODUCT_9:
                    ((CompactProductHolder) holder).bind(position);
                    break;
                case FEATURED_PRODUCT_4:
                case FEATURED_PRODUCT_6:
                    ((BrandProductHolder) holder).bind(position);
                    break;
                case FEATURED_PRODUCT_8:
                    ((LargeProductHolder) holder).bind(position);
            }
        }

    }

    @Override
    public final p0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        p0_2 holder;
        // getItemViewType yields only 0 or 1; any other view type gets a null holder.
        if (viewType != 0) {
            if (viewType == 1) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_loading, parent, false);
                holder = new p0_2(view);
                ApptonizeCircularProgressIndicator loadingView = (ApptonizeCircularProgressIndicator) view.findViewById(R.id.contentLoading);
                // The indicator is shown when the loading row is created, because that row never
                // goes through binding.
                loadingView.setVisibility(0);
            } else {
                holder = null;
            }
        } else {
            switch (this.layoutType) {
                case RECOMMENDATION:
                case RECENTLY_VIEWED:
                case FEATURED_PRODUCT_2:
                case FEATURED_PRODUCT_3:
                case FEATURED_PRODUCT_5:
                case FEATURED_PRODUCT_7:
                case FEATURED_PRODUCT_9:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product, parent, false);
                    holder = new CompactProductHolder(this, view);
                    break;
                case FEATURED_PRODUCT_4:
                case FEATURED_PRODUCT_6:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product_brand, parent, false);
                    holder = new BrandProductHolder(this, view);
                    break;
                case FEATURED_PRODUCT_8:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product_large, parent, false);
                    // Only the large layout gets a semi-bold product name, set once at creation.
                    ProductViewHolder largeHolder = new LargeProductHolder(this, view);
                    largeHolder.nameView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
                    holder = largeHolder;
                    break;
                default:
                    holder = null;
            }
        }

        return holder;
    }

    @Override
    public final void onViewRecycled(p0_2 holder) {
        // Clearing the Glide request cancels any pending load into the reused image view, so a
        // late result for the old product cannot appear on the next one. Loading-row holders match
        // no branch and are left alone.
        if (holder instanceof CompactProductHolder) {
            ImageView compactImage = ((CompactProductHolder) holder).image;
            Glide.with(compactImage.getContext()).clear(compactImage);
        } else if (holder instanceof BrandProductHolder) {
            ImageView brandImage = ((BrandProductHolder) holder).image;
            Glide.with(brandImage.getContext()).clear(brandImage);
        } else if (holder instanceof LargeProductHolder) {
            ImageView largeImage = ((LargeProductHolder) holder).image;
            Glide.with(largeImage.getContext()).clear(largeImage);
        }

    }

    @Override
    public final int getItemCount() {
        int count;
        // A null list counts as empty.
        if (this.items == null) {
            count = 0;
        } else {
            count = this.items.size();
        }

        return count;
    }

    // A null item is shown as a loading row (view type 1).
    @Override
    public final int getItemViewType(int position) {
        int viewType;
        if (this.items.get(position) == null) {
            viewType = 1;
        } else {
            viewType = 0;
        }

        return viewType;
    }

    public static String getImageUrl(ProductAdapter adapter, int position) {
        // Only the large layout loads the full-size image; every other type loads the small one.
        // The position must hold a product, since a null item would throw on the cast call.
        if (adapter.layoutType != ProductListType.FEATURED_PRODUCT_8) {
            return ((Product) adapter.items.get(position)).getImgUrlSmall();
        } else {
            return ((Product) adapter.items.get(position)).getImgUrl();
        }
    }

    public static int getSpanCount(ProductListType layoutType) {
        int spanCount;
        // FEATURED_PRODUCT_4 and _6 lay cards out two per row; every other type, including null,
        // gives 1.
        if (layoutType != ProductListType.FEATURED_PRODUCT_4 && layoutType != ProductListType.FEATURED_PRODUCT_6) {
            spanCount = 1;
        } else {
            spanCount = 2;
        }

        return spanCount;
    }
}
