/*
 * Handles the minus, plus and add taps of a CompactProductViewHolder row, with mode fixed at
 * construction (0, 1 and 2 in that holder). Each branch resolves the holder's current adapter
 * position and works on the Product at that index in the adapter's items, so quantity changes edit
 * the model itself and are echoed straight into quantityText without a rebind.
 */
package app.ui.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.catalog.Product;

public final class ProductClickListener implements View.OnClickListener
{
    public final CompactProductViewHolder owner;

    public ProductClickListener(CompactProductViewHolder owner, int mode)
    {
        this.mode = mode;
        this.owner = owner;
    }

    public final int mode;

    @Override
    public final void onClick(View view)
    {
        switch (this.mode)
        {
            case 0:
            {
                CompactProductViewHolder owner = this.owner;

                // NO_POSITION means the holder is not tied to a current row, so the tap is dropped
                // instead of indexing items with -1.
                if (owner.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Product product = owner.adapter13.items.get(owner.getAdapterPosition());

                // Keeps the quantity at least 1: 3 becomes 2, but 1 stays 1.
                if ((product.getQuantity() - 1) >= 1)
                {
                    product.setQuantity(product.getQuantity() - 1);
                    owner.quantityText.setText(String.valueOf(product.getQuantity()));
                }
                break;
            }
            case 1:
            {
                CompactProductViewHolder owner = this.owner;

                if (owner.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Product product = owner.adapter13.items.get(owner.getAdapterPosition());

                product.setQuantity(product.getQuantity() + 1);
                owner.quantityText.setText(String.valueOf(product.getQuantity()));
                break;
            }
            default:
            {
                CompactProductViewHolder owner = this.owner;

                if (owner.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                OverviewAdapter adapter = owner.adapter13;

                Product product = adapter.items.get(owner.getAdapterPosition());

                long timestamp = adapter.timestamp;
                // -1 means no add is running; while timestamp holds any other value, further add
                // taps are ignored.
                if (timestamp != -1) return;

                // Addable when the adapter has a local lookbook, or when variant data exists and
                // shows stock above 0 or allows backorder.
                boolean quantity = adapter.hasLocalLookbook || product.getAllVariants() != null
                        && (product.getAllVariants() == null || product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder());

                if (quantity)
                {
                    adapter.clickListener.setFavorite(product, adapter.hasLocalLookbook);
                }
            }
        }
    }
}
