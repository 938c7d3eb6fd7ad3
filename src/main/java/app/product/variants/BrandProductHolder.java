/*
 * Binds product cards that show a brand line and a "from" price marker on top of the shared card
 * binding. bind runs the base binding first, shows the marker only for multi-priced products, and
 * shows the brand when it is non-blank. For a blank brand in a multi-column layout, it checks the
 * other items of the same grid row to choose between an invisible and a removed brand slot.
 */
package app.product.variants;

import android.view.View;
import android.widget.TextView;

import app.model.catalog.Product;

import app.font.FontLoader;
import app.font.FontWeight;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.ArrayList;
import java.util.Iterator;

public final class BrandProductHolder extends ProductViewHolder {

    public final ProductAdapter listAdapter;
    public final TextView manyPricesView;
    public final TextView brandView;

    public BrandProductHolder(ProductAdapter adapter, View view) {
        super(adapter, view);
        this.listAdapter = adapter;
        this.manyPricesView = (TextView) view.findViewById(R.id.many_prices_textview);
        this.brandView = (TextView) view.findViewById(R.id.product_brand_textview);
        // The "from" text is set once per holder; bind only toggles its visibility.
        this.manyPricesView.setText(ResourceStrings.getText(R.string.price_from));
        this.manyPricesView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.brandView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
    }

    @Override
    public final void bind(int position) {
        super.bind(position);
        // The adapter binds only view type 0, so this item is a non-null Product.
        Product product = (Product) this.listAdapter.items.get(position);
        TextView textView = this.manyPricesView;
        int visibility;
        // VISIBLE (0) for products with many prices, GONE (8) otherwise.
        if (product.isManyPrices()) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        textView.setVisibility(visibility);
        String brand = product.getBrand();
        textView = this.brandView;
        if (brand != null && !brand.trim().isEmpty()) {
            textView.setText(brand);
            textView.setVisibility(0);
        } else if (this.listAdapter.items.get(position) != null && this.listAdapter.layoutType != null && ProductAdapter.getSpanCount(this.listAdapter.layoutType) > 1) {
            // Keep the brand space when another item in the same grid row shows a brand.
            ArrayList rowPositions;
            int spanCount;
            Iterator iterator;
            scanRow:
            {
                rowPositions = new ArrayList();
                if (this.listAdapter.items.get(position) == null) {
                    spanCount = 0;
                } else {
                    spanCount = ProductAdapter.getSpanCount(this.listAdapter.layoutType);
                }

                // rowStart rounds position down to its row's first column: with spanCount 2 and
                // position 5, rowStart is 4 and the row is [4, 5]. The loop also stops at
                // getItemCount, so position 4 in a list of 5 gives just [4].
                int rowStart = position - position % spanCount;
                for (int index = rowStart; index < rowStart + spanCount && index < this.listAdapter.getItemCount(); ++index) {
                    rowPositions.add(index);
                }

                iterator = rowPositions.iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        break scanRow;
                    }

                    int rowPosition = (Integer) iterator.next();
                    ArrayList items = this.listAdapter.items;
                    // Null entries are loading rows and are skipped; the current position has a
                    // blank brand, so it never matches.
                    if (items.get(rowPosition) != null) {
                        brand = ((Product) items.get(rowPosition)).getBrand();
                        if (brand != null && !brand.trim().isEmpty()) {
                            break;
                        }
                    }
                }

                // Reached only when a row neighbour has a brand: INVISIBLE (4) keeps the slot's
                // space, and bind returns here.
                textView.setVisibility(4);
                return;
            }

            // No item in the row has a brand, so GONE (8) drops the slot.
            textView.setVisibility(8);
        } else {
            // Single-column layouts also remove the empty brand slot.
            textView.setVisibility(8);
        }
    }
}
