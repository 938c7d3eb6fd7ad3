/*
 * Full-screen list of specifications shown inside MainActivity. onAttach requires the host to be a
 * MainActivity, and onCreate loads the specifications list from saved state or the required
 * arguments. Before inflating its toolbar and list, onCreateView clears the activity's selected
 * navigation and menu items. Rows come from a DetailAdapter, the toolbar's action button is
 * hidden, and the back button gets a ClickHandler of kind 22. The list is saved and restored under
 * a single key.
 */
package app.checkout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.font.FontLoader;
import app.font.FontWeight;
import app.home.ClickHandler;
import app.ui.click.DetailAdapter;
import m0.u_2;
import app.logging.ErrorLogger;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.ArrayList;

public class SpecificationsFragment extends u_2 {
    public TextView titleView;
    public TextView actionView;
    public RecyclerView recyclerView;
    public RelativeLayout toolbar;
    public ImageButton backButton;
    /**
     * Host activity reference set in onAttach and cleared in onDetach; onCreateView casts and
     * calls it, so it must be set by then.
     */
    public MainActivity mListener;
    public DetailAdapter adapter;
    public ArrayList specifications;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            mListener = (MainActivity) getActivity();

        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            // A host that is not a MainActivity is reported to Crashlytics and rethrown with the
            // activity's name in the message.
            throw new ClassCastException(getActivity().toString()
                    + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Saved state and arguments both use the "specificationsList" key.
            specifications = savedInstanceState.getParcelableArrayList("specificationsList");
        } else {
            Bundle arguments = this.q;
            if (arguments == null) {
                // Missing arguments on first creation fail at once, so callers must pass a bundle
                // carrying the list.
                throw new IllegalArgumentException("getArguments() == null");
            }

            specifications = arguments.getParcelableArrayList("specificationsList");
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        ErrorLogger.setupActivity((MainActivity) mListener, false, false, 1);

        // Remove selected menu item
        ((MainActivity) mListener).setSelectedNavItem(-1L, null);
        ((MainActivity) mListener).setSelectedMenuItem(null);

        View view = inflater.inflate(R.layout.fragment_specifications, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        backButton = view.findViewById(R.id.back_button);
        titleView = view.findViewById(R.id.title);
        actionView = view.findViewById(R.id.action_button);
        recyclerView = view.findViewById(R.id.specifications_list);

        toolbar.setBackgroundColor(StoreConfig.getBackgroundColor(inflater.getContext()));
        backButton.setImageResource(R.drawable.ic_back_arrow);
        titleView.setText(ResourceStrings.getText(R.string.specifications));
        // The close label is set even though the next step hides this button.
        actionView.setText(ResourceStrings.getText(R.string.toolbar_close_button));

        // Hide confirm button
        actionView.setVisibility(View.GONE);

        titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        actionView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));

        adapter = new DetailAdapter();
        // The adapter holds the fragment's own list reference rather than a copy.
        adapter.items = specifications;
        adapter.r(true);

        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        ErrorLogger.setupList(OrientationHelper.VERTICAL, recyclerView);

        backButton.setOnClickListener(new ClickHandler(22, this));

        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Kept while the view is rebuilt from the back stack; onAttach sets it again.
        mListener = null;
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // Writes the list under the key onCreate reads back.
        outState.putParcelableArrayList("specificationsList", specifications);
    }
}
