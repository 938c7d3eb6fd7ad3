/*
 * Shows a list of filters with a header, reset and back controls, and a found-count. newInstance
 * packs the page type, title, category, price and regular filters and the product count into a
 * Bundle, and V reads them back. On recreation V instead takes the page type, title and count from
 * saved state and the filters from the cache. W inflates and styles the layout and builds a list
 * ordered category, regular filters, price. Clicks go through FilterClickListener2 to the host,
 * which must implement FragmentInteractionListener.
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

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.font.FontLoader;
import app.font.FontWeight;

import listener.FragmentInteractionListener;

import app.logging.ErrorLogger;

import app.content.LevelIcons;
import app.content.PriceFormatter;
import app.filtercache.AppCache;
import app.filtercache.FilterList;
import app.filtercache.Preferences;
import app.layout.DividerDecoration;
import app.layout.DividerStyle;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.CategoryFilter;
import nl.ixlevik.ixlevik.app.model.PriceFilter;
import app.ui.click.FilterAdapter;
import nl.ixlevik.ixlevik.app.utils.CategoryUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.ArrayList;

public class FilterListFragment extends m0.u_2 {

    /**
     * V fills these before W runs, and configureFilters needs categoryFilter, regularFilters and
     * priceFilter set, since it reads and adds them without null checks.
     */
    public SearchMode pageType = null;
    public String toolbarTitle = "";
    public CategoryFilter categoryFilter = null;
    public PriceFilter priceFilter = null;
    public ArrayList regularFilters = null;
    public int productsFound;

    public RelativeLayout root;
    public LinearLayout headerLayout;
    public ImageButton backButton;
    public TextView titleView, sectionTitle;
    public TextView resetButton;
    public TextView countView;
    public RecyclerView filterList;

    /**
     * Set in U from E() and cleared in Z; FilterClickListener2 casts it to FilterActivity.
     */
    public FragmentInteractionListener listener;

    /**
     * The keys here must match the ones V reads, including "productsFoundCount"; renaming only one
     * side makes V read null or 0.
     */
    public static FilterListFragment newInstance(SearchMode pageType, String title, CategoryFilter categoryFilter, PriceFilter priceFilter, ArrayList regularFilters, int productsFound) {
        FilterListFragment fragment = new FilterListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pageType", pageType);
        bundle.putString("toolbarTitle", title);
        bundle.putParcelable("categoryFilter", categoryFilter);
        bundle.putParcelable("priceFilter", priceFilter);
        bundle.putParcelableArrayList("regularFilters", regularFilters);
        bundle.putInt("productsFoundCount", productsFound);
        fragment.o0(bundle);
        return fragment;
    }

    @Override
    public final void U(Context context) {
        super.U(context);

        try {
            // A host that does not implement the interface is first recorded with Crashlytics,
            // then a new ClassCastException naming the required interface is thrown.
            listener = (FragmentInteractionListener) E();
        } catch (ClassCastException cce) {
            FirebaseCrashlytics.getInstance().recordException(cce);
            throw new ClassCastException(E().toString() + " must implement " + FragmentInteractionListener.class.getSimpleName());
        }
    }

    @Override
    public final void Z() {
        super.Z();
        listener = null;
    }

    @Override
    public final void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);

        // On recreation the filters come from the filter cache, not the bundle; with no cache they
        // come from the fragment arguments.
        if (savedInstanceState != null) {
            this.pageType = (SearchMode) savedInstanceState.getSerializable("pageType");
            this.toolbarTitle = savedInstanceState.getString("toolbarTitle");
            // The category root is rebuilt from the cached top list for the restored page type
            // rather than being unparcelled.
            FilterList cachedFilter = AppCache.getFilterList();
            if (cachedFilter != null) {
                categoryFilter = CategoryUtils.buildCategoryRoot(pageType, cachedFilter.topList);
                priceFilter = cachedFilter.filterSettings;
                this.regularFilters = cachedFilter.bottomList;
            } else if (q != null) {
                this.categoryFilter = q.getParcelable("categoryFilter");
                this.priceFilter = q.getParcelable("priceFilter");
                this.regularFilters = q.getParcelableArrayList("regularFilters");
            }
            // The count comes from saved state in both the cache and the no-cache path.
            productsFound = savedInstanceState.getInt("productsFoundCount");
        } else {
            if (q == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }
            this.pageType = (SearchMode) q.getSerializable("pageType");
            this.toolbarTitle = q.getString("toolbarTitle");
            this.categoryFilter = q.getParcelable("categoryFilter");
            this.priceFilter = q.getParcelable("priceFilter");
            this.regularFilters = q.getParcelableArrayList("regularFilters");
            this.productsFound = q.getInt("productsFoundCount");
        }
    }

    @Override
    public final void d0(Bundle outState) {
        outState.putSerializable("pageType", pageType);
        outState.putString("toolbarTitle", toolbarTitle);
        // The filters do not go into outState. They are stored in Preferences under
        // "FILTER_TOP_LIST" as a FilterList of the category's sub-filters, the price filter and
        // the regular filters. Only the page type, title and count go into the bundle.
        FilterList filterList = new FilterList(this.categoryFilter.getSubFilters(), this.priceFilter, this.regularFilters);
        Preferences.putParcelable("FILTER_TOP_LIST", filterList);
        outState.putInt("productsFoundCount", productsFound);
    }

    @Override
    public final View W(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_filter_list, container, false);

        root = view.findViewById(R.id.root_layout_6);
        backButton = view.findViewById(R.id.back_button_1);
        titleView = view.findViewById(R.id.title_view_10);
        resetButton = view.findViewById(R.id.reset_button_1);
        headerLayout = view.findViewById(R.id.header_layout_2);
        sectionTitle = view.findViewById(R.id.section_title);
        countView = view.findViewById(R.id.count_view_2);
        filterList = view.findViewById(R.id.filter_list);

        Context context = inflater.getContext();
        root.setBackgroundColor(StoreConfig.getBackgroundColor(context));

        backButton.setImageResource(LevelIcons.getLevelFrame());

        Context pageContext = inflater.getContext();
        // Texts, colours and fonts are set first, then the list adapter is built from the filter
        // fields.
        configurePage(pageContext);
        configureFilters(pageContext);

        // Each code selects a FilterClickListener2 branch: 0 back, 1 reset, and 2 on the header,
        // which also goes back.
        backButton.setOnClickListener(new FilterClickListener2(this, 0));
        resetButton.setOnClickListener(new FilterClickListener2(this, 1));
        headerLayout.setOnClickListener(new FilterClickListener2(this, 2));

        return view;
    }

    private void configurePage(Context context) {
        titleView.setText(toolbarTitle);
        resetButton.setText(ResourceStrings.getText(R.string.filters_reset));
        sectionTitle.setText(ResourceStrings.getText(R.string.view_results));
        // Any count other than 1 picks the plural string, so 0 and 5 use items_found and only 1
        // uses item_found. The number is formatted with PriceFormatter's locale.
        countView.setText(String.format(PriceFormatter.getLocale(), "%d %s", productsFound, ResourceStrings.getText(productsFound != 1 ? R.string.items_found : R.string.item_found)));

        int headerColor = StoreConfig.getMainColor(context);
        headerLayout.setBackgroundColor(headerColor);

        titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        resetButton.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        sectionTitle.setTypeface(FontLoader.getTypeface(FontWeight.MEDIUM));
        countView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
    }

    private void configureFilters(Context context) {
        ArrayList combinedList = new ArrayList<>();
        // The category row appears only when it has sub-filters. With 2 regular filters the list
        // has 4 rows, or 3 when the category has none, and the price filter is always last.
        if (!categoryFilter.getSubFilters().isEmpty()) {
            combinedList.add(categoryFilter);
        }
        combinedList.addAll(regularFilters);
        combinedList.add(priceFilter);

        FilterAdapter adapter = new FilterAdapter();
        adapter.filters = combinedList;
        adapter.listener = this;
        filterList.setAdapter(adapter);
        // With no item animator, adapter changes redraw the rows without animation.
        filterList.setItemAnimator(null);

        ErrorLogger.setupList(1, filterList);
        DividerStyle style = DividerStyle.DEFAULT;
        filterList.addItemDecoration(new DividerDecoration(context, style.color, style.size, style.size));
    }
}
