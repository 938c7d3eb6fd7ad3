/*
 * Handles the minus, plus and add taps for a ProductViewHolder3 row, chosen by mode (0 minus, 1
 * plus, any other value add). Like ProductClickListener, each branch reads the Product at the
 * holder's current adapter position in parentAdapter's items and changes it in place. It differs
 * by writing the quantity into an input field, and by always passing true as the second
 * setFavorite argument instead of the adapter's lookbook flag.
 */
package app.ui.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.catalog.Product;

public final class QuantityClickListener2 implements View.OnClickListener
{
    public final ProductViewHolder3 owner;

    public QuantityClickListener2(ProductViewHolder3 owner, int mode)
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
                ProductViewHolder3 owner = this.owner;

                // NO_POSITION means the holder is not tied to a current row, so the tap is
                // dropped.
                if (owner.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Product product = owner.parentAdapter.items.get(owner.getAdapterPosition());

                // Never drops below 1: 2 becomes 1, while 1 is left unchanged.
                if ((product.getQuantity() - 1) >= 1)
                {
                    product.setQuantity(product.getQuantity() - 1);
                    owner.quantityInput.setText(String.valueOf(product.getQuantity()));
                }
                break;
            }
            case 1:
            {
                ProductViewHolder3 owner = this.owner;

                if (owner.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Product product = owner.parentAdapter.items.get(owner.getAdapterPosition());

                product.setQuantity(product.getQuantity() + 1);
                owner.quantityInput.setText(String.valueOf(product.getQuantity()));
                // Focus moves to the input and the cursor goes after the last digit; for example,
                // 9 becomes "10" with the cursor at index 2.
                owner.quantityInput.requestFocus();
                owner.quantityInput.setSelection(owner.quantityInput.getText().length());
                break;
            }
            default:
            {
                ProductViewHolder3 owner = this.owner;

                if (owner.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                OverviewAdapter adapter = owner.parentAdapter;

                Product product = adapter.items.get(owner.getAdapterPosition());

                long timestamp = adapter.timestamp;
                // Add taps are ignored while timestamp holds any value other than -1.
                if (timestamp != -1) return;

                // Addable with a local lookbook, or when variant data exists with stock above 0 or
                // backorder allowed.
                boolean quantity = adapter.hasLocalLookbook || product.getAllVariants() != null
                        && (product.getAllVariants() == null || product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder());

                if (quantity)
                {
                    adapter.clickListener.setFavorite(product, true);
                }
            }
        }
    }
}
