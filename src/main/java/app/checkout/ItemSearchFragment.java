/*
 * Dialog fragment that shows a searchable list of items, titled as a country picker, in a
 * RecyclerView. onCreate takes the item list from saved state or, on first creation, from the
 * required arguments. onCreateView inflates the layout and hands the list to a CountryAdapter with
 * this fragment as its listener. It also attaches a text watcher and an editor-action listener to
 * the search field. onSaveInstanceState writes the list back under the key onCreate reads, and
 * onCreateDialog makes the window background transparent.
 */
package app.checkout;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.font.FontLoader;
import app.font.FontWeight;
import app.ui.click.CountryAdapter;
import app.ui.click.InputWatcher;
import m0.m_2;
import app.logging.ErrorLogger;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.FieldWrapper;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import app.ui.callback.DelayedAction;

public class ItemSearchFragment extends m_2 {
    public TextView titleView;
    public RecyclerView recyclerView;
    public EditText searchField;
    public CountryAdapter adapter;
    /**
     * Full item list, set in onCreate and read by onCreateView and onSaveInstanceState, so
     * onCreate must run before either of them.
     */
    public ArrayList items;
    public FieldWrapper fieldWrapper;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Restored under "items", the key onSaveInstanceState writes, which differs from the
            // "itemsList" key used for the arguments.
            items = savedInstanceState.getParcelableArrayList("items");
        } else {
            Bundle arguments = getArguments();
            if (arguments == null) {
                // A first creation without arguments fails at once, so callers must supply a
                // bundle holding "itemsList".
                throw new IllegalArgumentException("getArguments() == null");
            }

            items = arguments.getParcelableArrayList("itemsList");
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_search_dialog, container, false);

        titleView = view.findViewById(R.id.dialog_title);
        searchField = view.findViewById(R.id.search_field);
        recyclerView = view.findViewById(R.id.items_list);
        
        titleView.setText(ResourceStrings.getText(R.string.choose_country));
        searchField.setHint(ResourceStrings.getText(R.string.search_hint));

        titleView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        searchField.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        adapter = new CountryAdapter();
        adapter.countries = items;
        adapter.listener = this;
        // The adapter keeps the full list and a separate copy as its filtered list, so narrowing
        // the copy leaves items intact; a null items list makes this copy constructor throw
        // NullPointerException.
        adapter.filteredCountries = new ArrayList(items);
        adapter.r(true);

        recyclerView.setAdapter(adapter);
        // Disables RecyclerView change animations.
        recyclerView.setItemAnimator(null);
        ErrorLogger.setupList(OrientationHelper.VERTICAL, recyclerView);

        searchField.post(new DelayedAction(7, this));
        searchField.addTextChangedListener(new InputWatcher(1, this));
        // Kind 0 makes the listener hide the keyboard on the IME search action without running a
        // search.
        searchField.setOnEditorActionListener(new SearchEditorActionListener(0, this));

        return view;
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelableArrayList("items", items);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Transparent background for the dialog window
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        return dialog;
    }
}
