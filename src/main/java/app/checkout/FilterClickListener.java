/*
 * Handles clicks on FilterBottomSheet's buttons, with kind fixed at construction. Kind 1 resets
 * the selection; every other kind calls onBackPressed on the owner's listener cast to
 * FilterActivity. A reset unselects every CategoryFilter and Filter2 in the adapter. For a
 * non-empty REGULAR list, it then rebuilds the items: selected first, then filters with exclusive
 * products, then the rest.
 */
package app.checkout;

import android.view.View;

import java.util.ArrayList;

import app.filtercache.AppCache;
import app.model.catalog.FilterCategoryItem;
import app.ui.click.FilterListAdapter;

import nl.ixlevik.ixlevik.app.activity.FilterActivity;
import nl.ixlevik.ixlevik.app.model.CategoryFilter;
import nl.ixlevik.ixlevik.app.model.Filter;
import nl.ixlevik.ixlevik.app.model.Filter.FilterType;
import nl.ixlevik.ixlevik.app.model.Filter2;

public final class FilterClickListener implements View.OnClickListener {

  public final int kind;

  public final FilterBottomSheet owner;

  public FilterClickListener(FilterBottomSheet owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        ((FilterActivity) owner.listener).onBackPressed();
        return;
      case 1:
        final FilterListAdapter adapter = owner.adapter;
        adapter.filterCount = -1;
        // filterCount is set to -1 first, so no position stays marked while the items are
        // unselected.
        for (int i = 0; i < adapter.items.size(); i++) {
          if (adapter.items.get(i) instanceof CategoryFilter) {
            ((CategoryFilter) adapter.items.get(i)).setSelected(false);
          } else if (adapter.items.get(i) instanceof Filter2) {
            ((Filter2) adapter.items.get(i)).setSelected(false);
          }
        }
        if (adapter.filterItem == FilterType.REGULAR
            && adapter.items != null
            && !adapter.items.isEmpty()) {
          final ArrayList<Filter> filters = new ArrayList<>();
          boolean visible = false;
          // Keeps the adapter items whose id matches a value in the first loaded category that has
          // any match, then stops. For example, with categories A (no matches), B (values 3 and 7
          // match) and C, the list becomes 3 then 7 in B's value order, and C is never scanned.
          for (final FilterCategoryItem cat : AppCache.getLoadedFilterValues()) {
            for (final FilterCategoryItem.FilterValue item : cat.getProductFilterValues()) {
              for (final Filter filter : (ArrayList<Filter>) adapter.items) {
                if (item.getId() == filter.getId()) {
                  filters.add(filter);
                  visible = true;
                }
              }
            }
            if (visible) {
              break;
            }
          }
          // From here on, adapter.items is a new list, no longer the sheet's own filters list.
          adapter.items = filters;
          final ArrayList<Filter> filterListSelected = new ArrayList<>();
          final ArrayList<Filter> filterListVisible = new ArrayList<>();
          final ArrayList<Filter> filterListInvisible = new ArrayList<>();
          // Every item in a REGULAR list is cast to Filter2 here; a different Filter subtype would
          // fail the cast.
          for (final Filter filter1 : (ArrayList<Filter>) adapter.items) {
            if (((Filter2) filter1).isSelected()) {
              filterListSelected.add(filter1);
            } else {
              if (adapter.countExclusiveProducts((Filter2) filter1) > 0) {
                filterListVisible.add(filter1);
              } else {
                filterListInvisible.add(filter1);
              }
            }
          }
          adapter.items.clear();
          adapter.items.addAll(filterListSelected);
          adapter.items.addAll(filterListVisible);
          adapter.items.addAll(filterListInvisible);
        }
        // d() is called on every reset, whether or not the list was rebuilt.
        adapter.d();
        return;
      // Kind 2, the apply button, lands here and behaves like back.
      default:
        ((FilterActivity) owner.listener).onBackPressed();
        return;
    }
  }
}
