package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.product.BaseProductFragment;

/**
 * Watches an image pager's adapter. Kind 3 is the product page's pager: its dots show only when
 * there is more than one image, so a lone image has no dot under it.
 */
public final class ImageDataObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final BaseProductFragment fragment;

    public ImageDataObserver(int kind, BaseProductFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Only onChanged is overridden, so item-range notifications leave the dots as they are.
     */
    @Override
    public final void onChanged() {
        // A missing adapter counts as no images and hides the dots.
        int count = fragment.imageAdapter == null ? 0 : fragment.imageAdapter.getItemCount();
        fragment.dotsIndicator.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
    }
}
