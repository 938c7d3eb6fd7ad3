/*
 * Searchable list dialog: it takes a list of parcelable items, shows them in a recycler through a
 * CategoryAdapter and wires a search field to that adapter. On first creation the items come from
 * the arguments bundle, and after recreation from saved state. The dialog window gets a
 * transparent background.
 */
package app.checkout;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.font.FontLoader;
import app.font.FontWeight;
import app.logging.ErrorLogger;
import app.tasks.TaskRunnable;
import app.ui.click.CategoryAdapter;
import app.ui.click.InputWatcher;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.FieldWrapper;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public class ItemSearchDialogFragment extends m0.m_2 {
    /**
     * The full, unfiltered list, saved under "items" so it survives recreation.
     */
    public ArrayList items;
    public CategoryAdapter adapter;
    public RecyclerView resultsList;
    public TextView titleView;
    public EditText searchInput;
    public FieldWrapper itemSelectionHandler;

    @Override
    public final void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);
        if (savedInstanceState != null) {
            // Saved state and arguments use different keys: "items" as written by d0, and
            // "itemsList" in the bundle held in q.
            this.items = savedInstanceState.getParcelableArrayList("items");
        } else {
            Bundle bundle = this.q;
            // Without saved state and without an arguments bundle, creation fails at once with
            // IllegalArgumentException.
            if (bundle == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }

            this.items = bundle.getParcelableArrayList("itemsList");
        }
    }

    @Override
    public final View W(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_category_search, container, false);
        titleView = view.findViewById(2131362910);
        searchInput = view.findViewById(R.id.searchInput);
        resultsList = view.findViewById(R.id.categoriesRecycler);
        inflater.getContext();
        titleView.setText(ResourceStrings.getText(R.string.select_province));
        searchInput.setHint(ResourceStrings.getText(R.string.search_hint));
        titleView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        searchInput.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        ArrayList list = this.items;
        CategoryAdapter categoriesAdapter = new CategoryAdapter();
        categoriesAdapter.categories = list;
        categoriesAdapter.sortFilter = this;
        // The adapter keeps the full list plus a separate copy for filtering, so narrowing the
        // results does not change items. The adapter also gets this dialog as its sortFilter.
        categoriesAdapter.filteredCategories = new ArrayList(list);
        this.adapter = categoriesAdapter;
        categoriesAdapter.r(true);
        resultsList.setAdapter(this.adapter);
        RecyclerView recycler = resultsList;
        // No item animator, so list changes made while typing appear without animation.
        recycler.setItemAnimator(null);
        ErrorLogger.setupList(1, recycler);
        // Posted so the TaskRunnable with code 9 runs after the input view is attached. Text
        // changes then go to the InputWatcher, and editor actions to the
        // SearchEditorActionListener.
        searchInput.post(new TaskRunnable(9, this));
        searchInput.addTextChangedListener(new InputWatcher(3, this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(1, this));
        return view;
    }

    @Override
    public final void d0(Bundle outState) {
        super.d0(outState);
        outState.putParcelableArrayList("items", this.items);
    }

    @Override
    public final Dialog v0(Bundle savedInstanceState) {
        Dialog dialog = super.v0(savedInstanceState);
        // A ColorDrawable with color value 0 is fully transparent in ARGB, replacing the window's
        // default background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }
}
