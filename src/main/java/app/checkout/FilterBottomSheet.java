/*
 * A bottom-sheet fragment that lists the filter values of one filter type. newInstance passes the
 * title, type and list in its arguments. On recreation, the title and type come from the saved
 * bundle, but the list comes from Preferences under FILTER_BOTTOM_LIST, which onSaveInstanceState
 * writes. onCreateView binds the views and builds a FilterListAdapter over the same filter
 * objects. For single-choice types it marks and scrolls to the selected entry. It then wires
 * FilterClickListener kinds 0, 1 and 2 to back, reset and apply. The hosting activity must
 * implement FilterFragmentListener.
 */
package app.checkout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import app.filtercache.Preferences;
import app.layout.DividerDecoration;
import app.layout.DividerStyle;
import app.ui.click.FilterListAdapter;

import app.logging.ErrorLogger;

import app.font.FontLoader;
import app.font.FontWeight;

import m0.u_2;

import listeners.FilterFragmentListener;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.CategoryFilter;
import nl.ixlevik.ixlevik.app.model.Filter;
import nl.ixlevik.ixlevik.app.model.Filter.FilterType;
import nl.ixlevik.ixlevik.app.model.Filter2;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public class FilterBottomSheet extends u_2 {

  public String title;

  public FilterType filterType;

  /**
   * The adapter is given this list as its items, so selection changes made through the adapter act
   * on these same Filter objects.
   */
  public ArrayList<Filter> filters;

  public FilterFragmentListener listener;

  public ImageButton backButton;

  public TextView titleView;

  public TextView resetButton;

  public RecyclerView recyclerView;

  public LinearLayout applyButton;

  public TextView applyText;

  public FilterListAdapter adapter;

  public RelativeLayout rootLayout;

  /**
   * Use this factory: on a first creation, onCreate throws when no arguments are set.
   */
  public static FilterBottomSheet newInstance(
      String title, FilterType filterType, ArrayList<Filter> filters) {
    final FilterBottomSheet fragment = new FilterBottomSheet();
    final Bundle args = new Bundle();
    args.putString("toolbarTitle", title);
    args.putSerializable("filterType", filterType);
    args.putParcelableArrayList("filtersList", filters);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    try {
      // A failed cast is recorded and then rethrown with a message naming the required interface.
      listener = (FilterFragmentListener) getActivity();
    } catch (ClassCastException e) {
      FirebaseCrashlytics.getInstance().recordException(e);
      throw new ClassCastException(
          getActivity().toString()
              + " must implement "
              + FilterFragmentListener.class.getSimpleName());
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // On restore, the list is read back from Preferences. If nothing is stored, an empty list is
    // stored and used, so filters is not null on this path.
    if (savedInstanceState != null) {
      title = savedInstanceState.getString("toolbarTitle");
      filterType = (FilterType) savedInstanceState.getSerializable("filterType");
      final ArrayList<Filter> states =
          Preferences.getArrayList("FILTER_BOTTOM_LIST", Filter.CREATOR, false, null);
      if (states == null) {
        filters = new ArrayList<>();
        Preferences.putArrayList("FILTER_BOTTOM_LIST", filters, true);
      } else {
        filters = states;
      }
    } else {
      Bundle arguments = getArguments();
      if (arguments == null) {
        throw new IllegalArgumentException("getArguments() == null");
      }
      title = arguments.getString("toolbarTitle");
      filterType = (FilterType) arguments.getSerializable("filterType");
      filters = arguments.getParcelableArrayList("filtersList");
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    final View view = inflater.inflate(2131558469, container, false);
    rootLayout = (RelativeLayout) view.findViewById(R.id.layRoot);
    backButton = (ImageButton) view.findViewById(R.id.ivTopBack);
    titleView = (TextView) view.findViewById(R.id.tvTopTitle);
    resetButton = (TextView) view.findViewById(R.id.clearFilterTextView);
    recyclerView = (RecyclerView) view.findViewById(R.id.rvFilterGroup);
    applyButton = (LinearLayout) view.findViewById(R.id.btnApplyFilter);
    applyText = (TextView) view.findViewById(R.id.tvApplyFilter);
    final Context context = inflater.getContext();
    rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context));
    applyButton.setBackgroundColor(StoreConfig.getMainColor(context));
    backButton.setImageResource(2131232084);
    final Context context2 = inflater.getContext();
    titleView.setText(title);
    resetButton.setText(ResourceStrings.getText(2131886319));
    applyText.setText(ResourceStrings.getText(2131886317));
    titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
    resetButton.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
    applyText.setTypeface(FontLoader.getTypeface(FontWeight.MEDIUM));
    final FilterListAdapter adapter = new FilterListAdapter();
    // -1 means no selected position.
    adapter.filterCount = -1;
    adapter.filterItem = filterType;
    adapter.items = filters;
    // Remember the position of the selected single-choice filter
    if (filterType == FilterType.CATEGORY
        || filterType == FilterType.SEARCH_BRAND
        || filterType == FilterType.SEARCH_CATEGORY) {
      // This loop does not break, so the last selected entry wins, while the scroll loop below
      // stops at the first. With entries 2 and 5 selected, filterCount becomes 5 but the list
      // scrolls to 2.
      for (int i = 0; i < filters.size(); i++) {
        if (filters.get(i) instanceof CategoryFilter
                && ((CategoryFilter) filters.get(i)).isSelected()
            || filters.get(i) instanceof Filter2
                && ((Filter2) filters.get(i)).isSelected()) {
          adapter.filterCount = i;
        }
      }
    }
    this.adapter = adapter;
    recyclerView.setAdapter(adapter);
    // With the item animator removed, row changes redraw without animation.
    recyclerView.setItemAnimator(null);
    ErrorLogger.setupList(1, recyclerView);
    recyclerView.addItemDecoration(
        new DividerDecoration(
            context2,
            DividerStyle.DEFAULT.color,
            DividerStyle.DEFAULT.size,
            DividerStyle.DEFAULT.size));
    if (filterType == FilterType.CATEGORY
        || filterType == FilterType.SEARCH_BRAND
        || filterType == FilterType.SEARCH_CATEGORY) {
      for (int i = 0; i < filters.size(); i++) {
        if (filters.get(i) instanceof CategoryFilter
                && ((CategoryFilter) filters.get(i)).isSelected()
            || filters.get(i) instanceof Filter2
                && ((Filter2) filters.get(i)).isSelected()) {
          // The cast relies on ErrorLogger.setupList having installed a LinearLayoutManager.
          final LinearLayoutManager layoutManager =
              (LinearLayoutManager) recyclerView.getLayoutManager();
          layoutManager.scrollToPositionWithOffset(i, 0);
          break;
        }
      }
    }
    backButton.setOnClickListener(new FilterClickListener(this, 0));
    // The reset button is hidden only for the CATEGORY type.
    if (filterType == FilterType.CATEGORY) {
      resetButton.setVisibility(View.GONE);
    } else {
      resetButton.setVisibility(View.VISIBLE);
      resetButton.setOnClickListener(new FilterClickListener(this, 1));
    }
    applyButton.setOnClickListener(new FilterClickListener(this, 2));
    return view;
  }

  @Override
  public final void onDetach() {
    super.onDetach();
    // The listener is cleared on detach, not with the view: a view rebuilt from the back stack
    // gets no new onAttach.
    listener = null;
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    outState.putString("toolbarTitle", title);
    outState.putSerializable("filterType", filterType);
    // The list is saved in Preferences rather than in the bundle, and a null list is saved as an
    // empty one, so onCreate's restore always finds a list.
    Preferences.putArrayList(
        "FILTER_BOTTOM_LIST", filters == null ? new ArrayList<>() : filters, true);
  }
}
