/*
 * Search screen that shows suggestions or recent searches while the user types. On submit it
 * records the query in a recent-search table and opens a product list for it. The barcode flag
 * comes from the arguments newInstance writes, or after recreation from saved state with the typed
 * input and loaded hints, under the keys onSaveInstanceState uses. onCreateView wires the views,
 * the suggestion adapter and the click listeners that call performSearch or start the scanner,
 * whose result onActivityResult turns into a product page. onDestroy cancels the pending request
 * and drops queued handler work.
 */
package app.checkout;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.content.AnalyticsLogger;
import app.content.LevelIcons;
import app.filtercache.AppCache;
import app.layout.DividerDecoration;
import app.layout.DividerStyle;
import app.ui.click.InputWatcher;
import app.ui.click.SearchSuggestionAdapter;
import app.state.AppState;
import androidx.fragment.app.FragmentActivity;
import callbacks.ClickCallback;
import app.ui.callback.DelayedAction;
import contracts.ResultContract;
import app.font.FontLoader;
import app.font.FontWeight;
import m0.u_2;
import androidx.activity.result.ActivityResultLauncher;
import app.logging.ErrorLogger;
import app.product.ProductFragmentBuilder;
import network.ApiCall;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;
import nl.ixlevik.ixlevik.app.utils.BottomNavigationBinder;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class SearchFragment extends u_2 {
    public static final int ZERO = 0;
    /**
     * When true the barcode button opens the scanner. When false it clears the input, and it is
     * only visible and clickable on a view created with text in the input.
     */
    public boolean barcodeEnabled;
    public ImageButton backButton;
    public ImageButton barcodeButton;
    public TextView emptyText;
    public Handler handler;
    public SearchSuggestionAdapter hintsAdapter;
    /**
     * Hints kept across recreation. A restore can leave this null, and then the adapter starts in
     * history mode.
     */
    public ArrayList loadedHints = new ArrayList<>();
    public ImageView logoImage;
    public ProductDatabaseHelper historyDb;
    public MainActivity host;
    public ApiCall pendingRequest;
    /**
     * Registered in onCreateView and set to null in onDestroyView; SearchClickListener checks for
     * null before launching.
     */
    public ActivityResultLauncher permissionLauncher;
    public RelativeLayout rootLayout;
    public RecyclerView resultsRecycler;
    public EditText searchInput;
    public LinearLayout submitLayout;
    /**
     * Saved and restored with the state, then given to the adapter as its query.
     */
    public String userInput = "";

    /**
     * Only the scanner flag travels in the arguments. onCreate throws if a fragment without them
     * is created without saved state.
     */
    public static SearchFragment newInstance(boolean enableBarcodeScanner) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("enableBarcodeScanner", enableBarcodeScanner);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a MainActivity is recorded to Crashlytics, then a
            // ClassCastException naming the activity is rethrown, so attaching fails.
            this.host = (MainActivity) getActivity();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(getActivity().toString() + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the arguments, so the scanner flag survives recreation
        // along with the input and hints.
        if (savedInstanceState != null) {
            this.userInput = savedInstanceState.getString("userInput");
            this.loadedHints = savedInstanceState.getStringArrayList("loadedHints");
            this.barcodeEnabled = savedInstanceState.getBoolean("enableBarcodeScanner");
            return;
        }
        BaseBundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalArgumentException("getArguments() == null");
        }
        this.barcodeEnabled = arguments.getBoolean("enableBarcodeScanner");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        ResultContract contract = new ResultContract(0);
        ClickCallback resultCallback = new ClickCallback(20, this);
        // The launcher must be registered while the fragment is at most created, or this throws.
        this.permissionLauncher = registerForActivityResult(contract, resultCallback);
        MainActivity mainActivity = (MainActivity) this.host;
        ErrorLogger.setupActivity(mainActivity, false, false, 1);
        // The drawer selection is set to no item id (-1) with the search menu type.
        mainActivity.setSelectedNavItem(-1L, MenuItem2.MenuType.URL_SEARCH);
        BottomNavigationBinder navigationBar = mainActivity.bottomNavigation;
        TabBarItem.TabDestination destination;
        // The search tab is passed only when a bottom bar exists and contains that destination;
        // otherwise setSelectedMenuItem gets null.
        if (navigationBar != null) {
            destination = TabBarItem.TabDestination.SEARCH;
            if (!navigationBar.hasDestination(destination)) {
                destination = null;
            }
        } else {
            destination = null;
        }
        mainActivity.setSelectedMenuItem(destination);
        View view = inflater.inflate(2131558489, container, false);
        this.historyDb = new ProductDatabaseHelper(inflater.getContext());
        this.rootLayout = (RelativeLayout) view.findViewById(2131362583);
        this.backButton = (ImageButton) view.findViewById(2131361922);
        this.searchInput = (EditText) view.findViewById(2131362744);
        this.barcodeButton = (ImageButton) view.findViewById(2131362149);
        this.submitLayout = (LinearLayout) view.findViewById(2131362866);
        this.logoImage = (ImageView) view.findViewById(2131362867);
        this.emptyText = (TextView) view.findViewById(2131362868);
        this.resultsRecycler = (RecyclerView) view.findViewById(2131362746);
        this.rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(inflater.getContext()));
        this.backButton.setImageResource(2131232084);
        this.barcodeButton.setImageResource(this.barcodeEnabled ? 2131231793 : 2131231794);
        this.logoImage.setImageResource(LevelIcons.getLevelEmblem());
        // The submit area shows only when the input holds text. Without a scanner, the barcode
        // button follows the same rule; INVISIBLE (4) keeps its space in the layout so the header
        // does not shift.
        if (this.searchInput.getText().toString().trim().isEmpty()) {
            this.submitLayout.setVisibility(8);
            if (!this.barcodeEnabled) {
                this.barcodeButton.setVisibility(4);
                this.barcodeButton.setClickable(false);
            }
        } else {
            this.submitLayout.setVisibility(0);
            if (!this.barcodeEnabled) {
                this.barcodeButton.setVisibility(0);
                this.barcodeButton.setClickable(true);
            }
        }
        this.searchInput.setHint(ResourceStrings.getText(2131886321));
        this.searchInput.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.emptyText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.handler = new Handler();
        // The adapter starts on recent searches when no hints are loaded, null included, and on
        // suggestions otherwise.
        ArrayList loadedHints = this.loadedHints;
        ArrayList recentSearches = this.historyDb.getRecentSearches();
        String userInput = this.userInput;
        SearchSuggestionAdapter searchSuggestionAdapter = new SearchSuggestionAdapter();
        searchSuggestionAdapter.suggestions = loadedHints;
        searchSuggestionAdapter.historyItems = recentSearches;
        searchSuggestionAdapter.searchRepository = this;
        searchSuggestionAdapter.query = userInput;
        searchSuggestionAdapter.showingHistory = loadedHints == null || loadedHints.isEmpty();
        this.hintsAdapter = searchSuggestionAdapter;
        // Stable ids must be set before setAdapter, because RecyclerView rejects the change once
        // the adapter has observers.
        searchSuggestionAdapter.setHasStableIds(true);
        this.resultsRecycler.setAdapter(this.hintsAdapter);
        // With no item animator, suggestion updates are redrawn without animations.
        this.resultsRecycler.setItemAnimator(null);
        ErrorLogger.setupList(1, this.resultsRecycler);
        RecyclerView recyclerView = this.resultsRecycler;
        DividerStyle style = DividerStyle.DEFAULT;
        int size = style.color;
        float margin = style.size;
        // The style's size is used for both margin arguments of the divider.
        recyclerView.addItemDecoration(new DividerDecoration(inflater.getContext(), size, margin, margin));
        this.searchInput.post(new DelayedAction(10, this));
        this.searchInput.addTextChangedListener(new InputWatcher(4, this));
        this.searchInput.setOnEditorActionListener(new SearchEditorActionListener(2, this));
        // Modes 0, 1 and 2 select submit, back and barcode-or-clear in SearchClickListener.
        this.submitLayout.setOnClickListener(new SearchClickListener(this, 0));
        this.backButton.setOnClickListener(new SearchClickListener(this, 1));
        this.barcodeButton.setOnClickListener(new SearchClickListener(this, 2));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView registers a fresh launcher along with the new view.
        this.permissionLauncher = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // host is null from here on, so code that casts it must not run after detach.
        this.host = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Canceling makes callbacks that check isCanceled return without touching the destroyed
        // fragment.
        if (this.pendingRequest != null) {
            this.pendingRequest.cancel();
        }
        if (this.handler != null) {
            // A null token removes every runnable and message posted to this handler, including
            // delayed ones.
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Same keys that onCreate reads back when the fragment is recreated.
        outState.putString("userInput", this.userInput);
        outState.putStringArrayList("loadedHints", this.loadedHints);
        outState.putBoolean("enableBarcodeScanner", this.barcodeEnabled);
    }

    /**
     * The barcode scanner (request 4) returns the EAN it read; the product page loads the product
     * by it.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a canceled scan, or a result without an "ean" extra, is
        // ignored.
        if (requestCode == 4 && resultCode == -1 && data != null && data.getStringExtra("ean") != null) {
            ProductFragmentBuilder builder = new ProductFragmentBuilder();
            builder.args.putString("productEAN", data.getStringExtra("ean"));
            ((MainActivity) this.host).navigateTo(builder.createFragment(), null);
        }
    }

    /**
     * The keyboard is hidden and a "search" analytics event is logged with the raw query. The
     * recent-search table is updated, and then a product list is opened with the sort, view and
     * title settings.
     */
    public final void performSearch(String query) {
        ((InputMethodManager) getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.searchInput.getWindowToken(), 0);
        FragmentActivity activity = getActivity();
        Bundle eventParams = new Bundle();
        eventParams.putString("search_term", query);
        AnalyticsLogger.logEvent(activity, "search", eventParams);
        ProductDatabaseHelper historyDb = this.historyDb;
        // Locking the helper keeps the check and the following insert or update of one search
        // together when several searches run at once.
        synchronized (historyDb) {
            // Runs of whitespace collapse to one space before the history lookup, so "  red
            // shoes " is stored as "red shoes".
            String normalized = query.replaceAll("\\s+", " ").trim();
            // A new term is inserted with the current time. A known term only gets its time
            // updated, so repeating a search does not add a second row.
            if (!historyDb.hasRecentSearch(normalized)) {
                ContentValues values = new ContentValues();
                SQLiteDatabase database = historyDb.getWritableDatabase();
                AtomicReference appState = AppState.current;
                values.put("date_time_ms", Long.valueOf(System.currentTimeMillis()));
                values.put("search_input", normalized);
                database.insert("recent_search_history_table", null, values);
                OptionalModuleUtils.warmUpFirst();
                database.close();
            } else {
                SQLiteDatabase database = historyDb.getWritableDatabase();
                ContentValues values = new ContentValues();
                AtomicReference appState = AppState.current;
                values.put("date_time_ms", Long.valueOf(System.currentTimeMillis()));
                database.update("recent_search_history_table", values, "search_input = ?", new String[]{normalized});
                OptionalModuleUtils.warmUpFirst();
                database.close();
            }
        }
        MainActivity mainActivity = (MainActivity) this.host;
        String sortingType = null;
        boolean defaultFound = false;
        Bundle bundle = new Bundle();
        // The first available overview view becomes the preview type, both on the activity and in
        // the list's arguments.
        bundle.putSerializable("productsPreviewType", mainActivity.productsPreviewType = StoreConfig.getAvailableOverviewViews()[0]);
        ArrayList<StartupConfig.ListingConfig.SortOption> sortOptions = AppCache.getStartupSettings().getSearchPage().getSortOptions();
        // The sort order is the first option marked default, e.g. [price, name (default)] gives
        // name's value.
        if (sortOptions != null && !sortOptions.isEmpty()) {
            for (StartupConfig.ListingConfig.SortOption sortOption : sortOptions) {
                if (sortOption.isDefault()) {
                    sortingType = sortOption.getValue();
                    defaultFound = true;
                    break;
                }
            }
        }
        // Without a default option the first one is used.
        if (!defaultFound) {
            // With no default, [price, name] gives price's value; a null or empty list leaves the
            // sort type null.
            sortingType = (sortOptions == null || sortOptions.isEmpty()) ? null : sortOptions.get(0).getValue();
        }
        mainActivity.productsSortingType = sortingType;
        bundle.putString("productsSortingType", mainActivity.productsSortingType);
        mainActivity.productsLoadingType = ProductListSource.BY_SEARCH_INPUT;
        bundle.putSerializable("productsLoadingType", mainActivity.productsLoadingType);
        bundle.putSerializable("pageType", SearchMode.SEARCH);
        bundle.putLong("selectedNavDrawerId", -1L);
        bundle.putString("searchInput", query);
        // The title is the resource text followed by the query in quotes, e.g. prefix + "
        // \"shoes\"".
        bundle.putString("toolbarTitle", ResourceStrings.getText(2131886706) + " \"" + query + "\"");
        AppCache.clearFilterCache();
        u_2 productsListFragment = new ProductsListFragment();
        productsListFragment.setArguments(bundle);
        // The untrimmed query passed in is what the list receives as its search input and shows in
        // its title.
        mainActivity.navigateTo(productsListFragment, null);
    }
}
