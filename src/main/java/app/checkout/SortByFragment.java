/*
 * Full-screen sort-options screen whose attached activity must implement SortingListener. The
 * available sort options and the selected sort type come from saved state or from the required
 * arguments. onCreateView shows the options through an OptionAdapter that has this fragment as its
 * callback target. The toolbar's back button and action button, labelled as a reset, each get a
 * SortClickListener with a different kind. The options and selection are saved under the same keys
 * the arguments use, so a recreated fragment reads them the same way.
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

import app.content.LevelIcons;
import app.font.FontLoader;
import app.font.FontWeight;
import app.layout.DividerDecoration;
import app.layout.DividerStyle;
import app.ui.click.OptionAdapter;
import m0.u_2;
import app.logging.ErrorLogger;
import listeners.SortingListener;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.ArrayList;

public class SortByFragment extends u_2 {
    public TextView titleView;
    public TextView applyButton;
    public RecyclerView recyclerView;
    public RelativeLayout toolbar;
    public ImageButton filterButton;
    /**
     * Set in onAttach and cleared in onDestroyView; only onAttach assigns it again.
     */
    public SortingListener mListener;
    public String selectedSortType;
    public OptionAdapter adapter;
    public ArrayList<StartupConfig.ListingConfig.SortOption> sortOptions;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // The cast fails when the host activity is not a SortingListener; the failure is
            // reported to Crashlytics and rethrown with a message naming the activity and the
            // required interface.
            mListener = (SortingListener) getActivity();

        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(getActivity().toString()
                    + " must implement " + SortingListener.class.getSimpleName());
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            sortOptions = savedInstanceState.getParcelableArrayList("availableSortByOptions");
            // Both values use the same keys as the arguments, so restoring and first creation fill
            // the same fields.
            selectedSortType = savedInstanceState.getString("selectedSortingType");

        } else {
            Bundle arguments = getArguments();
            if (arguments == null) {
                // Creating this fragment without arguments fails immediately.
                throw new IllegalArgumentException("getArguments() == null");
            }

            sortOptions = arguments.getParcelableArrayList("availableSortByOptions");
            selectedSortType = arguments.getString("selectedSortingType");
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_sort_by, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        filterButton = view.findViewById(R.id.back_button);
        titleView = view.findViewById(R.id.title);
        applyButton = view.findViewById(R.id.action_button);
        recyclerView = view.findViewById(R.id.options_list);

        toolbar.setBackgroundColor(StoreConfig.getBackgroundColor(inflater.getContext()));
        filterButton.setImageResource(LevelIcons.getLevelFrame());
        titleView.setText(ResourceStrings.getText(R.string.sorting));
        applyButton.setText(ResourceStrings.getText(R.string.sort_by_reset));

        titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        applyButton.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));

        // The adapter is given the option list, the selected sort type and this fragment; a null
        // selection is passed on as it is.
        adapter = new OptionAdapter(
                sortOptions
                , selectedSortType
                , this);
        adapter.r(true);

        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        ErrorLogger.setupList(OrientationHelper.VERTICAL, recyclerView);

        // Draws dividers between rows in the default divider color, with the default size given
        // for both size arguments.
        recyclerView.addItemDecoration(new DividerDecoration(inflater.getContext(), DividerStyle.DEFAULT.color, DividerStyle.DEFAULT.size, DividerStyle.DEFAULT.size));

        // The two buttons share one listener class and differ only in the kind number passed along
        // with this fragment: 0 for the back button, 1 for the action button.
        filterButton.setOnClickListener(
                new SortClickListener(this, 0));
        applyButton.setOnClickListener(
                new SortClickListener(this, 1));

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        mListener = null;
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // Keys match those onCreate reads from saved state.
        outState.putParcelableArrayList("availableSortByOptions", sortOptions);
        outState.putString("selectedSortingType", selectedSortType);
    }
}
