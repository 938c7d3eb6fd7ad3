/*
 * Adapts a wishlist product list to rows whose holder class and layout follow
 * StoreConfig.getWishlistPageLayout(). Null entries appear as a loading row with its progress
 * indicator visible. Layouts group in pairs: 1 and 8, 2 and 3_DEMO, 6 and 7_DEV.
 * inflateWishlistItem, k and i all use these same pairs. Holders read items, stateStore and
 * selectedId from the adapter while binding.
 */
package app.ui.click;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;

import app.animation.AnimationController;
import m0.u_2;
import app.model.catalog.Product;
import common.HeaderViewHolder;
import app.content.AnimationFactory;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import app.ui.listener.ProductListListener;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;

import java.util.ArrayList;

public final class WishlistAdapter extends A0.M_2 {
    public final ArrayList items;
    public final int layoutMode;
    /**
     * Holds the constructor's ProductListListener cast to u_2, so the listener passed in must be a
     * u_2 or the constructor throws ClassCastException. WishlistFrameHolder casts it back to
     * ProductListListener to call isInCart.
     */
    public final u_2 stateStore;
    /**
     * Starts at -1. WishlistOverlayHolder shows the check view instead of the seal image only for
     * the product whose id equals this value.
     */
    public long selectedId = -1L;

    public WishlistAdapter(ArrayList arrayList, int i, ProductListListener wishlistStore) {
        this.items = arrayList;
        this.layoutMode = i;
        this.stateStore = (u_2) wishlistStore;
    }

    // builds the controller over the item layout of the current wishlist page layout
    public static AnimationController inflateWishlistItem(int i, RecyclerView recyclerView) {
        // The parameter i goes to AnimationFactory.create unchanged. Any layout outside the three
        // pairs returns null here, and k also returns null for it.
        switch (StoreConfig.getWishlistPageLayout()) {
            case WISHLISTPAGE_1:
            case WISHLISTPAGE_8:
                return AnimationFactory.create(recyclerView, R.layout.list_item_wish, i);
            case WISHLISTPAGE_2:
            case WISHLISTPAGE_3_DEMO:
                return AnimationFactory.create(recyclerView, R.layout.list_item_wish2, i);
            case WISHLISTPAGE_6:
            case WISHLISTPAGE_7_DEV:
                return AnimationFactory.create(recyclerView, R.layout.list_item_wish3, i);
            default:
                return null;
        }
    }

    @Override 
    public int a() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    @Override 
    public long b(int i) {
        // Null entries are the loading rows, with view type 0 and id 0; other rows use the product
        // id.
        if (c(i) == 0) {
            return 0L;
        }
        return ((Product) this.items.get(i)).getId();
    }

    @Override 
    public int c(int i) {
        return this.items.get(i) == null ? 0 : 1;
    }

    @Override 
    public void i(A0.p0_2 viewHolder, int i) {
        // Binding casts to the holder that k made for the same layout, so both switches must keep
        // the same pairs. Loading rows are never bound.
        if (c(i) == 1) {
            switch (StoreConfig.getWishlistPageLayout()) {
                case WISHLISTPAGE_1:
                case WISHLISTPAGE_8:
                    ((WishlistItemViewHolder) viewHolder).bind(i);
                    break;
                case WISHLISTPAGE_2:
                case WISHLISTPAGE_3_DEMO:
                    ((WishlistFrameHolder) viewHolder).bind(i);
                    break;
                case WISHLISTPAGE_6:
                case WISHLISTPAGE_7_DEV:
                    ((WishlistOverlayHolder) viewHolder).bind(i);
                    break;
                default:
                    break;
            }
        }
    }

    @Override 
    public A0.p0_2 k(ViewGroup viewGroup, int i) {
        if (i != 0) {
            if (i != 1) {
                return null;
            }
            switch (StoreConfig.getWishlistPageLayout()) {
                case WISHLISTPAGE_1:
                case WISHLISTPAGE_8:
                    return new WishlistItemViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_wish, viewGroup, false));
                case WISHLISTPAGE_2:
                case WISHLISTPAGE_3_DEMO:
                    return new WishlistFrameHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_wish2, viewGroup, false));
                case WISHLISTPAGE_6:
                case WISHLISTPAGE_7_DEV:
                    return new WishlistOverlayHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_wish3, viewGroup, false));
                default:
                    break;
            }
            return null;
        }
        // For view type 0, the loading view's indicator is made VISIBLE (0) when the holder is
        // created.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_loading2, viewGroup, false);
        HeaderViewHolder headerViewHolder = new HeaderViewHolder(view);
        ((ApptonizeCircularProgressIndicator) view.findViewById(R.id.loading_view)).setVisibility(0);
        return headerViewHolder;
    }

    @Override 
    public void p(A0.p0_2 viewHolder) {
        // The frame and overlay holders extend AbstractWishlistViewHolder. Any holder of that type
        // has its image view passed to c_2.c(...).p, and the loading HeaderViewHolder gets no
        // call.
        if (viewHolder instanceof AbstractWishlistViewHolder) {
            AbstractWishlistViewHolder abstractWishlistViewHolder = (AbstractWishlistViewHolder) viewHolder;
            c_2.c(abstractWishlistViewHolder.image.getContext()).p(abstractWishlistViewHolder.image);
        }
    }
}
