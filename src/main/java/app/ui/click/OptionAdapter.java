/*
 * Presents sort options and highlights the one whose value matches the value given to the
 * constructor. The constructor records the matching index in selectedIndex. i fills each
 * FooterHolder with the option's display name. The chosen row gets the store's main color with
 * white text, and every other row gets a transparent background and a fixed text color. The
 * SortByFragment is kept in selectionListener.
 */
package app.ui.click;

import A0.M_2;
import A0.p0_2;


import app.checkout.SortByFragment;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Objects;

public final class OptionAdapter extends M_2 {
    public SortByFragment selectionListener;
    public int selectedIndex;
    public ArrayList items;

    public OptionAdapter(ArrayList items, String selectedValue, SortByFragment selectionListener) {
        this.items = items;
        this.selectionListener = selectionListener;
        // Starts at -1, so no row is highlighted when nothing matches or items is null.
        this.selectedIndex = -1;
        for (int i = 0; items != null && i < items.size(); i++) {
            // The loop does not stop at a match, so with duplicate values the last one wins;
            // Objects.equals also lets a null selectedValue match an option whose value is null.
            if (Objects.equals(((StartupConfig.ListingConfig.SortOption) items.get(i)).getValue(), selectedValue)) {
                this.selectedIndex = i;
            }
        }
    }

    @Override
    public final int a() {
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final long b(int position) {
        // Row ids combine the display name and the value, so options that differ in either one get
        // different hashes.
        return (long) Objects.hash(new Object[]{((StartupConfig.ListingConfig.SortOption) this.items.get(position)).getDisplayName(), ((StartupConfig.ListingConfig.SortOption) this.items.get(position)).getValue()});
    }

    @Override
    public final void i(p0_2 viewHolder, int position) {
        FooterHolder holder = (FooterHolder) viewHolder;
        OptionAdapter optionAdapter = holder.adapter;
        holder.actionText.setText(((StartupConfig.ListingConfig.SortOption) optionAdapter.items.get(position)).getDisplayName());
        int selected = optionAdapter.selectedIndex;
        View view = holder.container;
        TextView textView = holder.actionText;
        if (selected == position) {
            view.setBackgroundColor(StoreConfig.getMainColor(view.getContext()));
            // -1 is the ARGB int for opaque white; the 0 below is fully transparent.
            textView.setTextColor(-1);
            return;
        }
        view.setBackgroundColor(0);
        textView.setTextColor(textView.getContext().getColor(2131100807));
    }

    @Override
    public final p0_2 k(ViewGroup viewGroup, int viewType) {
        return new FooterHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(2131558616, viewGroup, false));
    }
}
