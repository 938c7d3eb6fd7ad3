/*
 * Handles two buttons of the sort screen, chosen by action. Action 0 goes back through the
 * SortByActivity host. Any other value resets the adapter selection to the default sort option.
 */
package app.checkout;

import android.view.View;

import app.ui.click.OptionAdapter;
import nl.ixlevik.ixlevik.app.activity.SortByActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

public final class SortClickListener implements View.OnClickListener {

    public final SortByFragment sortFragment;
    public final int action;

    public SortClickListener(SortByFragment sortFragment, int action) {
        this.action = action;
        this.sortFragment = sortFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ((SortByActivity) sortFragment.mListener).onBackPressed();
                break;
            }
            default: {
                OptionAdapter optionAdapter = this.sortFragment.adapter;
                // The selection goes to the first option marked default, so [price, name(default)]
                // gives index 1. With no default it becomes 0, and an empty list keeps -1.
                optionAdapter.selectedIndex = -1;
                for (int i = 0; i < optionAdapter.items.size(); i++) {
                    // Every item is cast to SortOption, so the adapter must hold only that type.
                    if (((StartupConfig.ListingConfig.SortOption) optionAdapter.items.get(i)).isDefault()) {
                        optionAdapter.selectedIndex = i;
                        break;
                    }
                }
                if (optionAdapter.selectedIndex == -1 && !optionAdapter.items.isEmpty()) {
                    optionAdapter.selectedIndex = 0;
                }
                optionAdapter.d();
                break;
            }
        }
    }
}
