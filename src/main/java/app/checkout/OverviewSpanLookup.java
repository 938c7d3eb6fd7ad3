/*
 * Tells the product grid how many spans each position takes, using the view type, the lookbook
 * flag and the row type of the owner's OverviewAdapter.
 */
package app.checkout;

import androidx.recyclerview.widget.GridLayoutManager;
import app.ui.click.OverviewAdapter;

public final class OverviewSpanLookup extends GridLayoutManager.SpanSizeLookup {
	public final ProductsListFragment owner;

	public OverviewSpanLookup(ProductsListFragment ctx) {
		super();
		this.owner = ctx;
	}

	@Override
	public final int getSpanSize(int position) {
		ProductsListFragment ctx = this.owner;
		// While the adapter is empty, every position takes one span.
		if (ctx.productsAdapter.getItemCount() != 0) {
			OverviewAdapter adapter = ctx.productsAdapter;
			// Positions of view type 0, and position 0 when a local lookbook is shown, take the
			// row type's full span count. Other items take one span, except under
			// OVERVIEW_S_ROW_1, where left-column items and right-column items use two different
			// span counts.
			if (adapter.getItemViewType(position) != 0 && (!adapter.hasLocalLookbook || position != 0)) {
				if (adapter.rowType == nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ListingConfig.OverviewView.OVERVIEW_S_ROW_1) {
					if (adapter.isLeftColumn(position)) {
						return nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_7.spanCount();
					} else {
						return nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ListingConfig.OverviewView.OVERVIEW_1_ROW_1.spanCount();
					}
				}
				return 1;
			}
			return adapter.rowType.spanCount();
		}
		return 1;
	}
}
