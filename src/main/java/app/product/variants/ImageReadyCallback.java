/*
 * Glide listener attached to each bound product card that reports the card's position, the layout
 * type and the filter to the wishlist store once the image request ends.
 */
package app.product.variants;

import android.graphics.drawable.Drawable;

import request.ImageLoadListener;

import wishlist.WishlistStore;

public final class ImageReadyCallback implements ImageLoadListener {

    public final ProductViewHolder holder;
    public final int position;

    public ImageReadyCallback(ProductViewHolder holder, int position) {
        super();
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onImageLoaded(Object resource) {
        Drawable drawable = (Drawable) resource;
        ((WishlistStore) this.holder.adapter.favorites).onItemVisible(this.position, this.holder.adapter.layoutType, this.holder.adapter.filter);
    }

    /**
     * A failed load reports exactly like a successful one, so the store still hears about the item
     * when its image is missing.
     */
    @Override
    public final void onImageFailed() {
        ((WishlistStore) this.holder.adapter.favorites).onItemVisible(this.position, this.holder.adapter.layoutType, this.holder.adapter.filter);
    }
}
