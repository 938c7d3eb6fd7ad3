/*
 * A bottom navigation bar whose styling is split into two stages. The constructor reads only theme
 * attributes (horizontal item translation and an optional minimum height) and installs a c_2
 * object through n_2.d. Colours and label visibility come from the startup settings in AppCache
 * and from StoreConfig, which setup applies when reapplyTheme is called. reapplyTheme is therefore
 * needed after startup settings load, and calling it again applies any new values.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import I2.n_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.filtercache.AppCache;

import androidx.appcompat.widget.TintTypedArray;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

import o2.a_2;

import u2.c_2;
import u2.f_2;

public class ApptonizeBottomNavigationView extends f_2 {

    public ApptonizeBottomNavigationView(Context context, AttributeSet set) {
        super(context, set);

        // Default style attribute and default style resource
        TintTypedArray themeEnforcer = n_2.i(
                getContext(),
                set,
                a_2.e,
                2130968704,
                2131952502
        );
        // The wrapped TypedArray is read by attribute index: 0 for minimum height and 2 for item
        // horizontal translation.
        TypedArray a = (TypedArray)themeEnforcer.getWrappedTypeArray();

        setItemHorizontalTranslationEnabled(a.getBoolean(2, true));

        // Minimum height is set only when the attribute is present, so a layout without it keeps
        // the view's default height.
        if (a.hasValue(0)) {
            setMinimumHeight(
                    a.getDimensionPixelSize(0, 0)
            );
        }

        a.getBoolean(1, true);

        // Recycled after all reads; reading the array after this point is not allowed.
        themeEnforcer.recycle();

        n_2.d(this, new c_2());

        // Colours come from AppCache startup settings, so setup must only run once those settings
        // are loaded: MainActivity calls reapplyTheme when it builds the frame.
    }

    /**
     * Does nothing in the layout preview, since AppCache has no startup settings there.
     */
    private void setup(Context context) {
        if (! isInEditMode()) {
            // Index 0 pairs with the unchecked state and index 1 with the checked state, matching
            // the order of the states array below.
            int[] tintIconsList = new int[] {
                AppCache.getStartupSettings().getLayout().getTabBarIconsInactiveColorInt(context),
                AppCache.getStartupSettings().getLayout().getTabBarIconsActiveColorInt(context)
            };

            // Text shares the inactive colour with icons, but when checked it uses the text colour
            // instead of the icon colour.
            int[] tintTextList = new int[] {
                AppCache.getStartupSettings().getLayout().getTabBarIconsInactiveColorInt(context),
                AppCache.getStartupSettings().getLayout().getTabBarTextColorInt(context)
            };

            // ColorStateList uses the first matching row. A checked, enabled item fails row 0
            // (which requires not checked) and matches row 1, so it gets the active icon colour
            // and the text colour. A disabled item matches neither row.
            int[][] states = new int[][] { new int[]{-android.R.attr.state_checked, android.R.attr.state_enabled}, new int[] {android.R.attr.state_checked, android.R.attr.state_enabled } };

            setItemTextColor(new ColorStateList(states, tintTextList));
            setItemIconTintList(new ColorStateList(states, tintIconsList));
            // The background comes from the same layout settings as the tints, so all colours
            // update together.
            setBackgroundColor(AppCache.getStartupSettings().getLayout().getTabBarColorInt(context));

            StartupConfig.StyleSettings navigationSettings = AppCache.getStartupSettings().getNavigation();
            boolean showText;

            // The tab bar variant decides labels. TABBAR_0 follows the server's navigation
            // setting, TABBAR_3, 4, 8 and 10 always show text, and every other variant hides it.
            switch (StoreConfig.getTabBar2()) {
                case TABBAR_0:
                    showText = navigationSettings.isTabBarShowText();
                    break;
                case TABBAR_3:
                case TABBAR_4:
                case TABBAR_8:
                case TABBAR_10:
                    showText = true;
                    break;
                default:
                    showText = false;
                    break;
            }

            // 1 = labeled, 2 = unlabeled
            setLabelVisibilityMode(showText ? 1 : 2);
        }
    }

    /**
     * Public entry point into setup, using the activity as the context for colour lookups.
     */
    public final void reapplyTheme(MainActivity mainActivity) {
        setup(mainActivity);
    }
}
