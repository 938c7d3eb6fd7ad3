/*
 * Shows a flat list of menu titles, indented by level and coloured when selected. setItems
 * replaces the contents of items and the selection, then calls d(). k creates a TitleViewHolder
 * from body_title, and i indents and colours the title at a position. The fields selectedType and
 * selectedId are shared between setItems and i.
 */
package app.ui.click;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.menu.MenuController;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.TypedMenuItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu adapter:
 * - Uses TypedMenuItem
 */
public final class MenuAdapter2 extends A0.M_2 {

    public ArrayList<TypedMenuItem> items;
    public MenuController listener;

    public MenuItem2.MenuType selectedType;
    public Long selectedId;

    public static String indent(MenuAdapter2 adapter, String s, int multiplier) {
        // Builds a string of multiplier spaces from a char array of NUL characters, so
        // indent(adapter, "Wine", 2) gives "  Wine". A negative multiplier throws
        // NegativeArraySizeException.
        String padding = new String(new char[multiplier]).replace('\0', ' ');
        return padding + s;
    }

    @Override
    public final A0.p0_2 k(ViewGroup parent, int viewType) {
        return new TitleViewHolder(this,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.body_title, parent, false)
        );
    }

    @Override
    public final void i(A0.p0_2 holder, int position) {
        TitleViewHolder h = (TitleViewHolder) holder;
        MenuAdapter2 adapter = h.adapter;
        TypedMenuItem item = adapter.items.get(position);

        // ---- TEXT FORMATTING ----
        if (item.getMenuType() == TypedMenuItem.MenuType.SUBITEM) {
            // SUBITEM → shift with 10 spaces
            h.titleView.setText(indent(adapter,item.getName(), 10));
        } else if(item.getMenuType() == TypedMenuItem.MenuType.SUBCATEGORY) {
            // SUBCATEGORY rows get the same 10-space indent as SUBITEM rows. All other types get
            // 2.
            h.titleView.setText(indent(adapter, item.getName(), 10));
        } else {
            // Main items
            h.titleView.setText(indent(adapter, item.getName(), 2));
        }

        // ---- SELECTED HIGHLIGHT (by type or identifier) ----
        boolean isSelected =
                (adapter.selectedType != null &&
                        MenuItem2.MenuType.equals(adapter.selectedType,item.getType())) ||
                        (adapter.selectedId != null &&
                                adapter.selectedId == item.getIdentifier());


        // A row is highlighted when its type equals the selected type or its identifier equals the
        // selected id. When both are null, nothing is highlighted and every row is grey.
        if (isSelected) {
            h.titleView.setTextColor(h.titleView.getContext().getColor(R.color.boozylightblue));
        } else {
            h.titleView.setTextColor(h.titleView.getContext().getColor(R.color.grey));
        }
    }

    @Override
    public final int a() {
        return items == null ? 0 : items.size();
    }

    /**
     * Update menu items + selection state
     */
    public final void setItems(List<TypedMenuItem> newItems,
                         Long selectedIdentifier,
                         MenuItem2.MenuType selectedType) {

        // items must be non-null here, unlike in a(), which treats null as zero rows. The existing
        // list is emptied and refilled in place.
        items.clear();
        items.addAll(newItems);

        this.selectedId = selectedIdentifier;
        this.selectedType = selectedType;

        d();
    }
}
