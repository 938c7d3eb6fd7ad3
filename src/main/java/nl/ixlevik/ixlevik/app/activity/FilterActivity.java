/*
 * Lets the user narrow a product overview or a text search by category, filter values, brand and
 * price, and returns the choice to the caller as a result intent. In OVERVIEW mode two REST calls
 * are made; in SEARCH mode one search call is made. markLoadedAndStart then starts a FilterTask or
 * a BrandFilterTask once every flag in loadedFlags is true. onPause cancels calls and running
 * tasks, and onResume restarts a cancelled task or reloads when no filter list is cached. Back
 * presses close bottom sheets and act only when the selection changed.
 */
package nl.ixlevik.ixlevik.app.activity;

import app.collection.FlagMap;

import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;

import app.listeners.FilterLoadCallback;
import app.listeners.FilterAction;
import app.listeners.FilterActivityHolder;
import callbacks.SnackbarActionListener;

import app.checkout.SearchMode;
import app.checkout.FilterBottomSheet;
import app.checkout.FilterListFragment;

import messagebar.MessageBar;

import callbacks.ActionCallback;

import listeners.FilterFragmentListener;
import listener.FragmentInteractionListener;

import network.ApiCall;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.filter.task.FilterTask;
import app.filter.task.BrandFilterTask;

import com.google.android.gms.internal.measurement.y1;

import app.content.SnackbarFactory;
import app.content.ColorUtils;

import g.g_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import androidx.fragment.app.FragmentManager;
import m0.u_2;
import androidx.fragment.app.FragmentTransaction;

import app.model.catalog.FilterSettings;
import app.filtercache.AppCache;
import app.filtercache.FilterList;
import app.filtercache.Preferences;
import app.network.api.ApiService2;
import app.parcel.CategoryLoadCallback;
import app.font.FontWeight;
import app.font.FontLoader;
import arrays.ArraySearch;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.utils.CategoryUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.model.Filter;
import nl.ixlevik.ixlevik.app.model.CategoryFilter;
import nl.ixlevik.ixlevik.app.model.PriceFilter;
import nl.ixlevik.ixlevik.app.model.Filter2;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

/**
 * Filter state lives in public fields so that the static helpers below can read and change it
 * through an activity reference.
 */
public class FilterActivity extends g_2 implements FragmentInteractionListener, FilterFragmentListener
{
    public static final int DEFAULT_MODE = 0;

    /**
     * -1 means no category; in SEARCH mode reloadData sends null instead, and clearing the search
     * category in onBackPressed resets it to -1.
     */
    public long categoryId = -1L;
    public String searchInput = null;
    public SearchMode pageType = null;

    /**
     * findSelectedCategory casts every element to CategoryFilter, so this list must hold only
     * those.
     */
    public ArrayList topFilters = null;
    public PriceFilter priceFilter = null;
    /**
     * Each element is a Filter2 group whose sub-filters carry the selectable values that
     * collectSelectedFilterIds reads.
     */
    public ArrayList filterList = null;
    public long[] filteredProductIds = null;
    public CategoryFilter selectedCategory = null;
    /**
     * onBackPressed compares a fresh collection with this set to decide whether to refilter or
     * search again, and in SEARCH mode only its first id is sent as the brand.
     */
    public LinkedHashSet<Long> selectedFilterIds = null;

    public ActionCallback overviewCallback;
    public BrandFilterTask searchTask;
    public FilterTask filterTask;
    public FilterTask overviewTask;
    /**
     * One flag per load action; the local filter or search task starts only once all of them are
     * true.
     */
    public FlagMap<FilterAction, Boolean> loadedFlags;
    public FilterLoadCallback filterCallback;
    public FilterActivityHolder searchCallback;
    public ApiCall overviewCall;

    /**
     * Kept so dismissSnackbars can close them; they are not cleared after dismissal.
     */
    public MessageBar connectionSnackbar;
    public MessageBar errorSnackbar;

    public RelativeLayout rootLayout;
    public CoordinatorLayout snackbarLayout;
    public LinearLayout progressLayout;
    public ConstraintLayout messageLayout;
    public TextView messageText;
    public ApiCall searchCall;
    public ApiCall categoryCall;

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);

        // Only the ids, the search text and the mode go into the bundle; the larger filter lists
        // and the product ids are written outside it, to Preferences and AppCache.
        savedInstanceState.putLong("categoryId", categoryId);
        savedInstanceState.putString("searchInput", searchInput);
        savedInstanceState.putSerializable("pageType", pageType);
        Preferences.putParcelable("FILTER_TOP_LIST", new FilterList(topFilters, priceFilter, filterList));

        AppCache.setFilteredProductIds(filteredProductIds);

        savedInstanceState.putParcelable("currentSelectedCategory", selectedCategory);
        savedInstanceState.putSerializable("currentSelectedFiltersIds", selectedFilterIds);
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // A cached filter list means the filters were loaded before, so only a task cancelled in
        // onPause needs restarting; otherwise everything is fetched again.
        FilterList filterList = AppCache.getFilterList();
        if(filterList != null)
        {
            // Only the first cancelled task found is restarted, checked in the order filter,
            // overview, search. A task that finished before onPause was not cancelled there, so it
            // is not rerun.
            if(filterTask != null && filterTask.isCancelled())
            {
                // All three values are needed for the selection branch, which dereferences
                // selectedFilterIds and priceFilter; without them the task runs for the whole
                // category with no filter ids or price.
                if(selectedCategory == null || selectedFilterIds == null || priceFilter == null)
                {
                    filterTask = new FilterTask(categoryId, null, null, filterCallback, 0);
                } else
                {
                    filterTask = new FilterTask(selectedCategory != null ? selectedCategory.getId() : null, selectedFilterIds.toArray(new Long[0]), priceFilter.getCurrentValue(), filterCallback, 0);
                }
                filterTask.execute(new Void[0]);
            }
            else if(overviewTask != null && overviewTask.isCancelled())
            {
                // Same fallback as above, but with overviewCallback and last argument 1, as when
                // markLoadedAndStart first starts this task.
                if(selectedCategory == null || selectedFilterIds == null || priceFilter == null)
                {
                    overviewTask = new FilterTask(categoryId, null, null, overviewCallback, 1);
                } else
                {
                    overviewTask = new FilterTask(selectedCategory != null ? selectedCategory.getId() : null, selectedFilterIds.toArray(new Long[0]), priceFilter.getCurrentValue(), overviewCallback, 1);
                }
                overviewTask.execute(new Void[0]);
            }
            else if (searchTask != null && searchTask.isCancelled())
            {
                // The brand task takes only filter ids, so selectedCategory is not checked here,
                // unlike the two branches above.
                if(selectedFilterIds == null || priceFilter == null)
                {
                    searchTask = new BrandFilterTask(null, searchCallback);
                } else
                {
                    searchTask = new BrandFilterTask(selectedFilterIds.toArray(new Long[0]), searchCallback);
                }
                searchTask.execute(new Void[0]);
            }
        }
        else
        {
            // reloadData also covers the offline case by showing a retry bar instead of loading.
            reloadData();
        }
    }

    @Override
    public final void onPause()
    {
        super.onPause();

        // true keeps the progress view hidden while the activity is not in front.
        dismissSnackbars(true);
        
        // Pending calls are cancelled first and the tasks after, so no response or result arrives
        // while paused.
        cancelRequests();

        // A finished or already cancelled task is left alone. cancel(false) lets a running
        // background step complete but marks the task cancelled, which is what onResume checks.
        if(filterTask != null && !this.filterTask.isCancelled() && this.filterTask.getStatus() != AsyncTask.Status.FINISHED)
        {
            filterTask.cancel(false);
        }

        if(overviewTask != null && !this.overviewTask.isCancelled() && this.overviewTask.getStatus() != AsyncTask.Status.FINISHED)
        {
            overviewTask.cancel(false);
        }

        if(searchTask != null && !this.searchTask.isCancelled() && this.searchTask.getStatus() != AsyncTask.Status.FINISHED)
        {
            searchTask.cancel(false);
        }
    }

    //---REST Data LOADING---//

    public static void markLoadedAndStart(FilterActivity activity, FilterAction action)
    {
        // Each call marks one action loaded, and the flags the current mode never loads are forced
        // true so they do not block. Example in OVERVIEW: reloadData sets LOAD_FILTER_VALUES and
        // LOAD_PRODUCT_FILTERS to false; marking the first returns early, marking the second finds
        // all three true and starts the overview task.
        activity.loadedFlags.put(action, true);

        if(activity.pageType == SearchMode.OVERVIEW)
        {
            activity.loadedFlags.put(FilterAction.LOAD_PRODUCT_SEARCH_FILTERS, true);
        }
        else if (activity.pageType == SearchMode.SEARCH)
        {
            activity.loadedFlags.put(FilterAction.LOAD_FILTER_VALUES, true);
            activity.loadedFlags.put(FilterAction.LOAD_PRODUCT_FILTERS, true);
        }

        // Any flag still false means another load is pending, so this call returns and the last
        // load to be marked starts the task.
        for (Map.Entry<FilterAction, Boolean> next : activity.loadedFlags.entrySet())
        {
            if (!next.getValue())
            {
                return;
            }
        }

        activity.hideMessageLayout();

        // OVERVIEW always filters the whole category first, while SEARCH reuses the stored brand
        // selection when it and a price filter exist.
        if (activity.pageType == SearchMode.OVERVIEW)
        {
            activity.overviewTask = new FilterTask(activity.categoryId, null, null, activity.overviewCallback, 1);
            activity.overviewTask.execute(new Void[0]);

        }
        else if (activity.pageType == SearchMode.SEARCH)
        {
            if(activity.selectedFilterIds == null || activity.priceFilter == null)
            {
                activity.searchTask = new BrandFilterTask(null, activity.searchCallback);
            } else
            {
                activity.searchTask = new BrandFilterTask(activity.selectedFilterIds.toArray(new Long[0]), activity.searchCallback);
            }

            activity.searchTask.execute(new Void[0]);
        }
    }

    public final void reloadData()
    {
        // Offline: show a bar that stays until dismissed and stop; no flags are reset, so nothing
        // waits on calls that were never made.
        if(!ApptonizeApplication.connectivity.isConnected())
        {
            // -2: shown until dismissed
            MessageBar snackbar = SnackbarFactory.make(snackbarLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -2);
            // The retry listener gets 0 here and 1 in showErrorSnackbar.
            snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new SnackbarActionListener(this, 0));
            connectionSnackbar = snackbar;
            setProgressVisible(true);
            connectionSnackbar.show();

            return;
        }

        // The two OVERVIEW calls run in parallel; each flag is set false just before its call so
        // markLoadedAndStart waits for both.
        if (pageType == SearchMode.OVERVIEW)
        {
            showMessage(ResourceStrings.getText(R.string.load_filters));
            loadedFlags.put(FilterAction.LOAD_FILTER_VALUES, false);
            overviewCall = ApiService2.create(0, false).getProductFilterValues();
            overviewCall.enqueue(new FilterLoadCallback(this));

            // The same id goes into the request and its callback, tying the response to the
            // category it was asked for.
            final long categoryId = this.categoryId;
            showMessage(ResourceStrings.getText(R.string.load_filters));
            loadedFlags.put(FilterAction.LOAD_PRODUCT_FILTERS, false);
            categoryCall = ApiService2.create(0, false).getProductFilters(categoryId);
            categoryCall.enqueue(new CategoryLoadCallback(this, categoryId, 1));
        }
        else if (pageType == SearchMode.SEARCH)
        {
            final String input = searchInput;
            // -1 becomes null so searchProducts leaves the categoryid parameter out.
            final Long categoryId = (this.categoryId == -1L) ? null : Long.valueOf(this.categoryId);

            // Passes true for resetFilterData, unlike the brand search from onBackPressed, which
            // passes false.
            searchProducts(input, true, null, categoryId, null);
        }
    }

    public final void searchProducts(String word, boolean resetFilterData, Long brandId, Long categoryId, Double[] priceRange)
    {
        final int OFFSET = 0;
        final int QUANTITY = 0;

        showMessage(ResourceStrings.getText(R.string.load_filters));
        // Only the search flag is reset, since markLoadedAndStart forces the other two true in
        // SEARCH mode.
        loadedFlags.put(FilterAction.LOAD_PRODUCT_SEARCH_FILTERS, false);
        HashMap<String, String> parameters = new HashMap<>();
        // Parameters are sent as strings; optional ones below are omitted entirely rather than
        // sent empty.
        parameters.put("input", word);
        parameters.put("offset", String.valueOf(OFFSET));
        parameters.put("quantity", String.valueOf(QUANTITY));

        if (categoryId != null)
        {
            parameters.put("categoryid", String.valueOf(categoryId));
        }
        if (brandId != null)
        {
            parameters.put("brandid", String.valueOf(brandId));
        }
        // A price range is sent only with exactly two bounds: {10.0, 50.0} gives pricefrom 10.0
        // and priceto 50.0, while null or any other length sends no price.
        if (priceRange != null && priceRange.length == 2)
        {
            parameters.put("pricefrom", String.valueOf(priceRange[0]));
            parameters.put("priceto", String.valueOf(priceRange[1]));
        }

        // Stored in searchCall so cancelRequests can stop it in onPause.
        searchCall = ApiService2.create(0, false).searchProducts(parameters);
        searchCall.enqueue
        (
            new y1(this, resetFilterData, categoryId)
        );
    }

    //---Navigation---//

    public final void setProgressVisible(boolean visible)
    {
        // Null-checked because progressLayout is assigned only in onCreate.
        if(progressLayout != null)
        {
            progressLayout.setVisibility((visible) ? View.VISIBLE : View.GONE);
        }
    }

    public final void showFragment(FilterListFragment fragment)
    {
        // Skipped while finishing or destroyed, so no transaction is committed into an activity
        // that is going away.
        if(!isFinishing() && !isDestroyed())
        {
            FragmentManager formDelegate = getSupportFragmentManager();
            // Popping everything inclusively removes any open bottom sheets, so the new list
            // fragment becomes the only content.
            if(formDelegate.getBackStackEntryCount() > 0)
            {
                formDelegate.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

            FragmentTransaction fragmentTransaction = formDelegate.beginTransaction();
            // Added without a back stack entry, so onBackPressed sees a count of 0 while only this
            // fragment is shown and takes the exit path.
            fragmentTransaction.add(R.id.filter_fragment_layout, fragment, fragment.getClass().getCanonicalName());
            // commitAllowingStateLoss lets this run after onSaveInstanceState without throwing, at
            // the cost of the transaction not being kept if state is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public final void replaceFragmentAnimated(u_2 fragment)
    {
        if(!isFinishing() && !isDestroyed())
        {
            FragmentManager formDelegate = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = formDelegate.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.animator.filter_enter, R.animator.filter_exit, R.animator.filter_pop_enter, R.animator.filter_pop_exit);
            // Added on top of the list fragment rather than in place of it, so the list stays
            // alive and onBackPressed can read its edited filters after popping.
            fragmentTransaction.add(R.id.filter_fragment_layout, fragment, fragment.getClass().getCanonicalName());
            // The back stack entry name equals the fragment tag; onBackPressed relies on this to
            // find the top fragment by tag.
            fragmentTransaction.addToBackStack(fragment.getClass().getCanonicalName());
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public final void cancelRequests()
    {
        // Each call is null-checked because its field is set only once that request has been made.
        if(overviewCall != null)
        {
            overviewCall.cancel();
        }
        if(categoryCall != null)
        {
            categoryCall.cancel();
        }
        if(searchCall != null)
        {
            searchCall.cancel();
        }
    }

    public final void dismissSnackbars(boolean stayInvisible)
    {
        // Hiding the message layout also hides progress; the lines below set it to !stayInvisible
        // only if a snackbar exists, so with none it stays hidden.
        hideMessageLayout();

        if(connectionSnackbar != null)
        {
            setProgressVisible(!stayInvisible);
            connectionSnackbar.dismiss();
        }

        if(errorSnackbar != null)
        {
            setProgressVisible(!stayInvisible);
            errorSnackbar.dismiss();
        }
    }

    //---Basic---//

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filter);

        // Saved state takes precedence over intent extras; with neither, categoryId stays -1 and
        // pageType null.
        if(savedInstanceState != null)
        {
            categoryId = savedInstanceState.getLong("categoryId");
            searchInput = savedInstanceState.getString("searchInput");
            pageType = (SearchMode) savedInstanceState.getSerializable("pageType");

            // Filter lists come from AppCache rather than the bundle, and the product ids from
            // Preferences.
            FilterList filterList = AppCache.getFilterList();
            if(filterList != null)
            {
                this.topFilters = filterList.topList;
                this.priceFilter = filterList.filterSettings;
                this.filterList = filterList.bottomList;
            }
            filteredProductIds = Preferences.getLongArray("FILTERED_PRODUCTS_IDS");

            selectedCategory = savedInstanceState.getParcelable("currentSelectedCategory");
            // Unchecked cast of the set stored with putSerializable in onSaveInstanceState.
            selectedFilterIds = (LinkedHashSet<Long>) savedInstanceState.getSerializable("currentSelectedFiltersIds");
        }
        else if(getIntent().getExtras() != null)
        {
            // -1 is the default when the caller sends no category.
            categoryId = getIntent().getExtras().getLong("selectedCategoryId", -1L);
            searchInput = getIntent().getExtras().getString("selectedSearchInput");
            pageType = (SearchMode) getIntent().getExtras().getSerializable("pageType");
        }

        rootLayout = findViewById(R.id.filter_activity_layout);
        snackbarLayout = findViewById(R.id.filter_snackbar_layout);
        progressLayout = findViewById(R.id.progress_layout);
        messageLayout = findViewById(R.id.message_layout);
        ApptonizeCircularProgressIndicator loadingView = findViewById(R.id.loading_view);
        messageText = findViewById(R.id.message_text);

        rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(this));

        if(AppCache.getStartupSettings().getLayout().getSystemTrayColor() == StartupConfig.SystemTraySettings.SystemTrayTheme.LIGHT)
        {
            ColorUtils.setLightStatusBar(getWindow());
        }
        else
        {
            ColorUtils.setDarkStatusBar(getWindow());
        }

        // From O_MR1 on, the bar is white when there is no tab bar or the TABBAR_5 style is used,
        // and takes the tab bar color otherwise; older levels get the default status bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
        {
            if(AppCache.getStartupTabBar().isEmpty() || StoreConfig.getTabBar2() == StartupConfig.StyleSettings.TabBarStyle.TABBAR_5)
            {
                ColorUtils.setStatusBarColor(getWindow(), Color.WHITE);
            }
            else
            {
                ColorUtils.setStatusBarColor(getWindow(), AppCache.getStartupSettings().getLayout().getTabBarColorInt(this));
            }
        }
        else
        {
            ColorUtils.setDefaultStatusBar(getWindow());
        }

        messageText.setText(ResourceStrings.getText(R.string.filtering));
        messageText.setTypeface(FontLoader.getTypeface(FontWeight.MEDIUM));

        // All flags start false; markLoadedAndStart later forces true the ones the mode does not
        // load.
        FlagMap loadedFlags = new FlagMap();
        loadedFlags.put(FilterAction.LOAD_FILTER_VALUES, false);
        loadedFlags.put(FilterAction.LOAD_PRODUCT_FILTERS, false);
        loadedFlags.put(FilterAction.LOAD_PRODUCT_SEARCH_FILTERS, false);
        this.loadedFlags = loadedFlags;

        // The callbacks are created here, before onResume and reloadData hand them to tasks and
        // calls.
        filterCallback = new FilterLoadCallback(this);

        overviewCallback = new ActionCallback(17, this);

        searchCallback = new FilterActivityHolder(this);

        // On a fresh start with cached filters, the selection is rebuilt from them and the list is
        // shown at once; without a cache, onResume calls reloadData.
        if(savedInstanceState == null)
        {
            FilterList filterList = AppCache.getFilterList();
            if(filterList != null)
            {
                this.topFilters = filterList.topList;
                this.priceFilter = filterList.filterSettings;
                this.filterList = filterList.bottomList;
                this.filteredProductIds = Preferences.getLongArray("FILTERED_PRODUCTS_IDS");
                this.selectedCategory = findSelectedCategory(topFilters);
                this.selectedFilterIds = collectSelectedFilterIds(filterList.bottomList);

                // The product count is the number of filtered ids in OVERVIEW mode and the count
                // from the cached search filters otherwise.
                FilterListFragment fragment = FilterListFragment.newInstance(pageType,
                                                                            ResourceStrings.getText(R.string.filters_title),
                                                                            CategoryUtils.buildCategoryRoot(pageType, topFilters),
                                                                             priceFilter,
                                                                             filterList.bottomList,
                                                                             (pageType == SearchMode.OVERVIEW) ? this.filteredProductIds.length : AppCache.getLoadedSearchFilters().getNumberOfProducts());

                showFragment(fragment);
            }
        }
    }

    //---User Interaction---//

    public final void showMessage(String message)
    {
        // Showing a message also shows progress; hideMessageLayout reverses both.
        if(messageLayout != null)
        {
            setProgressVisible(true);
            messageText.setText(message);
            messageLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void hideMessageLayout()
    {
        if(messageLayout != null)
        {
            setProgressVisible(false);
            messageLayout.setVisibility(View.GONE);
        }
    }

    public static void showErrorSnackbar(FilterActivity activity, String error)
    {
        // -2: shown until dismissed
        MessageBar snackbar = SnackbarFactory.make(activity.snackbarLayout, error, -2);
        // Stored in errorSnackbar so dismissSnackbars can close it in onPause.
        snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new SnackbarActionListener(activity, 1));
        activity.errorSnackbar = snackbar;
        activity.setProgressVisible(true);
        activity.errorSnackbar.show();
    }

    @Override
    public final void onBackPressed()
    {
        // A non-empty back stack means a bottom sheet was added by replaceFragmentAnimated; the
        // screen is closed only when the stack is empty.
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        if(backStackCount != 0)
        {
            FragmentManager.BackStackEntry topEntry = getSupportFragmentManager().getBackStackEntryAt(backStackCount - 1);
            FragmentManager formDelegate = getSupportFragmentManager();

            // The top entry's name is the fragment's tag, so the sheet is looked up by that name.
            u_2 currentFragment = (u_2) formDelegate.findFragmentByTag(topEntry.getName());
            if(currentFragment instanceof FilterBottomSheet)
            {
                // The type is read before popping because it decides below what has to be
                // reloaded.
                Filter.FilterType previousFilterType = ((FilterBottomSheet) currentFragment).filterType;

                getSupportFragmentManager().popBackStack();
                // executePendingTransactions makes the pop take effect now, so findFragmentById
                // returns the list fragment underneath.
                getSupportFragmentManager().executePendingTransactions();

                u_2 mainFilterFragment = (u_2) getSupportFragmentManager().findFragmentById(R.id.filter_fragment_layout);
                if(!(mainFilterFragment instanceof FilterListFragment))
                {
                    return;
                }

                // The list fragment holds the edited filter objects; copying them back is what
                // lets the checks below see the new selection.
                this.topFilters = ((FilterListFragment) mainFilterFragment).categoryFilter.getSubFilters();
                this.priceFilter = ((FilterListFragment) mainFilterFragment).priceFilter;
                this.filterList = ((FilterListFragment) mainFilterFragment).regularFilters;

                switch (previousFilterType)
                {
                    // A different category changes the whole filter set, so all state and the
                    // cache are dropped and both OVERVIEW loads run again; the same category or
                    // none changes nothing.
                    case CATEGORY :
                    {
                        Filter selectedChild = findSelectedCategory(topFilters);
                        if(selectedChild == null || ((selectedCategory != null) && (selectedCategory.getId() == selectedChild.getId())))
                        {
                            break;
                        }

                        categoryId = selectedChild.getId();

                        topFilters = null;
                        priceFilter = null;
                        filterList = null;
                        filteredProductIds = null;
                        selectedCategory = null;
                        selectedFilterIds = null;

                        AppCache.clearFilterCache();

                        reloadData();

                        break;
                    }
                    case SEARCH_CATEGORY : // for search
                    {
                        Filter selectedChild = findSelectedCategory(topFilters);
                        // Deselecting the search category resets to no category and searches again
                        // without one.
                        if(selectedChild == null && selectedCategory != null)
                        {
                            categoryId = -1L;

                            topFilters = null;
                            priceFilter = null;
                            filterList = null;
                            filteredProductIds = null;
                            selectedCategory = null;
                            selectedFilterIds = null;

                            AppCache.clearFilterCache();

                            reloadData();

                            break;
                        }

                        if(selectedChild == null || ((selectedCategory != null) && (selectedCategory.getId() == selectedChild.getId())))
                        {
                            break;
                        }

                        categoryId = selectedChild.getId();

                        topFilters = null;
                        priceFilter = null;
                        filterList = null;
                        filteredProductIds = null;
                        selectedCategory = null;
                        selectedFilterIds = null;

                        // The default search filter values are read before the cache is cleared
                        // and written back after, so they survive the category change.
                        FilterSettings searchFilterValues = AppCache.getSearchFilterValues();
                        AppCache.clearFilterCache();
                        Preferences.putParcelable("DEF_SEARCH_FILTERS_VALUES", searchFilterValues);

                        reloadData();

                        break;
                    }
                    case SEARCH_BRAND : // for search
                    {
                        // Set equality ignores order, so only an added or removed selection counts
                        // as a change.
                        if(collectSelectedFilterIds(filterList).equals(selectedFilterIds))
                        {
                            break;
                        }
                        selectedFilterIds = collectSelectedFilterIds(filterList);
                        Long[] selectedArray = selectedFilterIds.toArray(new Long[0]);

                        // Only the first selected id is sent as brand: with {12, 40} brandid is
                        // 12, and with none no brand is sent.
                        searchProducts(searchInput, false, (selectedArray.length == 0) ? null : selectedArray[0], (selectedCategory != null) ? selectedCategory.getId() : null, priceFilter.getCurrentValue());

                        break;
                    }
                    case REGULAR :
                    {
                        if(collectSelectedFilterIds(filterList).equals(selectedFilterIds))
                        {
                            break;
                        }
                        selectedFilterIds = collectSelectedFilterIds(filterList);

                        // Regular filters are applied by a FilterTask with the current category,
                        // ids and price; no network call is made.
                        filterTask = new FilterTask((selectedCategory != null) ? selectedCategory.getId() : null, selectedFilterIds.toArray(new Long[0]), priceFilter.getCurrentValue(), filterCallback, 0);
                        filterTask.execute(new Void[0]);

                        break;
                    }
                    default:
                        break;
                }

                return;
            }

            // Any other fragment on top consumes the press without popping.
            return;
        }

        // The lists are persisted only when all three exist; a category change in a bottom sheet
        // sets them to null.
        if(topFilters != null && priceFilter != null && this.filterList != null)
        {
            Preferences.putParcelable("FILTER_TOP_LIST", new FilterList(topFilters, priceFilter, this.filterList));
        }

        Intent backResult = new Intent();
        // -1 and a null name mean no category was selected.
        backResult.putExtra("selectedCategoryId", selectedCategory == null ? -1L : selectedCategory.getId());
        backResult.putExtra("selectedCategoryName", selectedCategory == null ? null : selectedCategory.getName());

        // The boxed price is copied into a primitive array for the intent: no price filter or
        // value gives null, an empty value the shared empty array, and {10.0, 50.0} the same two
        // numbers.
        double[] selectedPrice = null;
        if(priceFilter != null)
        {
            Double[] currentValue = priceFilter.getCurrentValue();
            if(currentValue != null)
            {
                if(currentValue.length == 0)
                {
                    selectedPrice = ArraySearch.EMPTY_DOUBLE_ARRAY;
                }
                else
                {
                    selectedPrice = new double[currentValue.length];
                    for(int i = 0; i < currentValue.length; i++)
                    {
                        selectedPrice[i] = currentValue[i];
                    }
                }
            }
        }
        backResult.putExtra("selectedSearchPrice", selectedPrice);

        Long[] selectedArray = (selectedFilterIds == null) ? new Long[0] : selectedFilterIds.toArray(new Long[0]);
        // As in the brand search, only the first selected id is returned, or -1 when none is
        // selected.
        backResult.putExtra("selectedSearchBrandId", selectedArray.length == 0 ? -1L : selectedArray[0].longValue());

        backResult.putExtra("selectedSearchCategoryId", (selectedCategory != null) ? selectedCategory.getId() : -1L);
        // The product ids are stored in AppCache, as in onSaveInstanceState, before the result is
        // set and the activity finishes.
        AppCache.setFilteredProductIds(filteredProductIds);
        setResult(RESULT_OK, backResult);
        finish();
    }

    /**
     * Returns the first selected category, or null for a null list or when none is selected; an
     * element that is not a CategoryFilter makes the cast throw.
     */
    public static CategoryFilter findSelectedCategory(ArrayList list)
    {
        if (list != null)
        {
            Iterator iterator = list.iterator();
            while (iterator.hasNext())
            {
                CategoryFilter next = (CategoryFilter) iterator.next();
                if (next.isSelected())
                {
                    return next;
                }
            }
        }
        return null;
    }

    /**
     * Walks each Filter2 group and its sub-filters, collecting the ids of selected ones in
     * encounter order; a null list gives an empty set, never null. Example: groups [{3 selected,
     * 5}, {7 selected}] give {3, 7}, and an id selected in two groups appears once.
     */
    public static LinkedHashSet<Long> collectSelectedFilterIds(ArrayList list)
    {
        LinkedHashSet<Long> selectedFilterIds = new LinkedHashSet<>();
        if(list != null)
        {
            Iterator iterator = list.iterator();
            while (iterator.hasNext())
            {
                Iterator iteratorFilter = ((Filter2) iterator.next()).getSubFilters().iterator();
                while (iteratorFilter.hasNext())
                {
                    Filter2 filter = (Filter2) iteratorFilter.next();
                    if(filter.isSelected())
                    {
                        selectedFilterIds.add(filter.getId());
                    }
                }
            }
        }

        return selectedFilterIds;
    }
}
