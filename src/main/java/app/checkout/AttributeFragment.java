/*
 * Shows a titled list of product options in a RecyclerView, with a reset button that can be
 * hidden. newInstance packs the title, the options and the reset flag into a bundle. onCreate
 * reads these three values back from saved state if there is any, and otherwise from q.
 * onCreateView builds a VariantAdapter that starts on the first selected option and has this
 * fragment as its listener. onSaveInstanceState writes the values again so they survive
 * recreation.
 */
package app.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.VariantChangeCallback;

import app.font.FontLoader;
import app.font.FontWeight;
import app.home.ClickHandler;
import app.ui.click.VariantAdapter;

import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import app.logging.ErrorLogger;

import v2.e_2;

public class AttributeFragment extends e_2 {
    public VariantAdapter adapter;
    public ArrayList items;
    public String title;
    public boolean resetVisible;
    public VariantChangeCallback viewModel;
    public TextView titleView;
    public TextView resetButton;
    public RecyclerView recyclerView;

    /**
     * The list's elements must be Parcelable to go into the bundle. The keys written here are the
     * ones onCreate reads when there is no saved state.
     */
    public static AttributeFragment newInstance(String title, ArrayList itemsList, boolean isResetVisible) {
        AttributeFragment fragment = new AttributeFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("itemsList", itemsList);
        args.putString("title", title);
        args.putBoolean("isResetVisible", isResetVisible);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over q, and it is read under the keys that
        // onSaveInstanceState writes, so the list comes from "items" here and not from
        // "itemsList".
        if (savedInstanceState != null) {
            this.items = savedInstanceState.getParcelableArrayList("items");
            this.title = savedInstanceState.getString("title");
            this.resetVisible = savedInstanceState.getBoolean("isResetVisible");
            return;
        }
        Bundle args = this.q;
        // Without saved state, a null q is a hard error rather than an empty list.
        if (args == null) {
            throw new IllegalArgumentException("getArguments() == null");
        }
        this.items = args.getParcelableArrayList("itemsList");
        this.title = this.q.getString("title");
        this.resetVisible = this.q.getBoolean("isResetVisible");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131558463, container, false);
        this.titleView = (TextView) view.findViewById(2131362910);
        this.resetButton = (TextView) view.findViewById(2131362680);
        this.recyclerView = (RecyclerView) view.findViewById(2131362834);
        inflater.getContext();
        this.titleView.setText(this.title);
        this.resetButton.setText(ResourceStrings.getText(2131886319));
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden reset button takes no space in the
        // layout.
        if (this.resetVisible) {
            this.resetButton.setVisibility(0);
        } else {
            this.resetButton.setVisibility(8);
        }
        this.titleView.setTypeface(FontLoader.getTypeface(FontWeight.MEDIUM));
        this.resetButton.setTypeface(FontLoader.getTypeface(FontWeight.MEDIUM));
        ArrayList variants = this.items;
        VariantAdapter adapter = new VariantAdapter();
        // -1 means no option is selected, and the loop keeps only the first selected one: for
        // options [off, on, on], selectedPosition ends at 1. Every item must be a ProductOption,
        // or the cast throws.
        adapter.selectedPosition = -1;
        adapter.variants = variants;
        adapter.listener = this;
        for (int i = 0; i < variants.size(); i++) {
            if (((nl.ixlevik.ixlevik.app.model.ProductOption) variants.get(i)).isSelected()) {
                adapter.selectedPosition = i;
                break;
            }
        }
        this.adapter = adapter;
        // Stable ids must be switched on before setAdapter, because RecyclerView refuses the
        // change once the adapter has registered observers.
        adapter.setHasStableIds(true);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setItemAnimator(null);
        ErrorLogger.setupList(1, this.recyclerView);
        this.resetButton.setOnClickListener(new ClickHandler(23, this));
        return view;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("items", this.items);
        outState.putString("title", this.title);
        outState.putBoolean("isResetVisible", this.resetVisible);
    }
}
