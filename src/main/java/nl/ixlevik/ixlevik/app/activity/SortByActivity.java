/*
 * Shows a list of sort options and returns the chosen sort value to the caller as an activity
 * result. onCreate restores selectedSortingType and pageType, from saved state if there is any and
 * otherwise from the intent extras. It then styles the screen and, on first creation only, adds a
 * SortByFragment filled with the search page's or the overview page's sort options from AppCache.
 * When back is pressed and nothing is left on the back stack, onBackPressed reads the fragment
 * adapter's selection into selectedSortingType, puts it in the result intent and finishes.
 * onSaveInstanceState writes the same two keys that onCreate reads back.
 */
package nl.ixlevik.ixlevik.app.activity;

import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;

import app.ui.click.OptionAdapter;

import app.checkout.SearchMode;
import app.checkout.SortByFragment;

import listeners.SortingListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.content.ColorUtils;

import app.filtercache.AppCache;

import app.font.FontLoader;

import app.font.FontWeight;

import java.util.ArrayList;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public class SortByActivity extends AppCompatActivity implements SortingListener {
    public TextView titleView;
    // state variables
    public String selectedSortingType;
    /**
     * Stays null unless saved state or the intent supplies it. Any value other than
     * SearchMode.SEARCH, null included, makes onCreate load the overview page's sort options.
     */
    public SearchMode pageType = null;

    public RelativeLayout rootLayout;

    /**
     * The result is delivered only once the back stack is empty. replaceFragment never adds its
     * fragment to the back stack, so with no other entries the first back press goes straight to
     * the result path.
     */
    @Override
    public final void onBackPressed() {
        // If there are entries on the back stack, pop one
        if (this.getSupportFragmentManager().getBackStackEntryCount() != 0) {
            this.getSupportFragmentManager().popBackStack();
        } else {
            // nothing on the back stack.
            // Before finishing this activity, update the selection
            Fragment fragment = this.getSupportFragmentManager()
                    .findFragmentById(R.id.sub_activity_container);
            // If the container holds no SortByFragment, selectedSortingType keeps whatever
            // onCreate read or restored.
            if (fragment instanceof SortByFragment) {
                OptionAdapter adapter = ((SortByFragment) fragment).adapter;
                ArrayList<StartupConfig.ListingConfig.SortOption> options = adapter.items;
                StartupConfig.ListingConfig.SortOption selectedOption;
                if (options != null && !options.isEmpty()) {
                    // no selection falls back to the first option
                    int selectedPosition = adapter.selectedIndex;
                    // The adapter's selectedIndex must be -1 or a valid position. With options [a,
                    // b, c], index -1 gives a and index 2 gives c.
                    selectedOption = selectedPosition == -1 ? options.get(0) : options.get(selectedPosition);
                } else {
                    selectedOption = null;
                }
                // A null or empty option list leaves no choice, so the caller receives null.
                selectedSortingType = selectedOption != null ? selectedOption.getValue() : null;
            }
            Intent data = new Intent();
            data.putExtra("selectedSortingType", selectedSortingType);
            // RESULT_OK is sent even when the extra is null, so the caller has to handle a missing
            // sorting type.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subpage);

        // If there is neither saved state nor intent extras, both fields keep their defaults of
        // null.
        if (savedInstanceState != null) {
            // Recover your saved instance state
            selectedSortingType = savedInstanceState.getString("selectedSortingType");
            // getSerializable returns null for an absent key, so pageType can end up null here.
            pageType = (SearchMode) savedInstanceState.getSerializable("pageType");
        } else if (getIntent().getExtras() != null) {
            // otherwise read the values passed with the intent
            selectedSortingType = getIntent().getExtras()
                    .getString("selectedSortingType");
            pageType = (SearchMode) getIntent().getExtras()
                    .getSerializable("pageType");
        }

        // view containers
        rootLayout = findViewById(R.id.root_layout);
        CoordinatorLayout toolbar = findViewById(R.id.toolbar);
        LinearLayout header = findViewById(R.id.header);
        ConstraintLayout headerContent = findViewById(R.id.header_content);

        // back button
        ApptonizeCircularProgressIndicator backButton = findViewById(R.id.back_button);

        titleView = findViewById(R.id.title_view);

        rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(this));

        if (AppCache.getStartupSettings().getLayout().getSystemTrayColor() == StartupConfig.SystemTraySettings.SystemTrayTheme.LIGHT)
            ColorUtils.setLightStatusBar(this.getWindow()); // dark icons
        else
            ColorUtils.setDarkStatusBar(this.getWindow()); // white icons

        // From API 27 (O_MR1) the status bar is tinted. If the startup tab bar is not empty and
        // the tab bar style is not TABBAR_5, it takes the layout's tab bar colour, otherwise
        // white. Older versions get the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ColorUtils.setStatusBarColor(this.getWindow(), (!AppCache.getStartupTabBar().isEmpty() && StoreConfig.getTabBar2() != StartupConfig.StyleSettings.TabBarStyle.TABBAR_5) ? AppCache.getStartupSettings().getLayout().getTabBarColorInt(this) : Color.WHITE);
        } else {
            ColorUtils.setDefaultStatusBar(this.getWindow());
        }

        titleView.setText(ResourceStrings.getText(R.string.sort_by_title));
        titleView.setTypeface(FontLoader.getTypeface(FontWeight.MEDIUM));

        // On recreation the FragmentManager restores the existing fragment itself. Adding another
        // one here would put a second SortByFragment in the container.
        if (savedInstanceState == null) {
            // only when creating the activity the first time, add the fragment
            replaceFragment(new SortByFragment(),
                    pageType == SearchMode.SEARCH
                            ? AppCache.getStartupSettings().getSearchPage().getSortOptions()
                            : AppCache.getStartupSettings().getOverviewPage().getSortOptions(),
                    selectedSortingType);
        }
    }

    /**
     * Puts the options under "availableSortByOptions" and the current selection under
     * "selectedSortingType" into the fragment's arguments, which survive recreation. The
     * transaction is skipped entirely if the activity is finishing or destroyed.
     */
    private void replaceFragment(SortByFragment fragment,
                                 ArrayList<StartupConfig.ListingConfig.SortOption> sortOptions,
                                 String selectedSortingType) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("availableSortByOptions", sortOptions);
        args.putString("selectedSortingType", selectedSortingType);
        fragment.setArguments(args);
        if (!isFinishing() && !isDestroyed()) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            // first remove the old fragment
            if (fragmentManager.getBackStackEntryCount() > 0) {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, down to and
                // including the bottom one.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            // then add the new fragment
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Added to the container that onBackPressed reads it back from; not put on the back
            // stack.
            fragmentTransaction.add(R.id.sub_activity_container, fragment, SortByFragment.class.getCanonicalName());
            // This commit is still allowed after state has been saved. The cost is that the add
            // may be lost if the activity is later restored from that state.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * pageType is stored as a Serializable to match the getSerializable call in onCreate.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("selectedSortingType", selectedSortingType);
        outState.putSerializable("pageType", pageType);
    }
}
