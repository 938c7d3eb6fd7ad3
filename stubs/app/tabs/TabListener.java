// material TabLayout's OnTabSelectedListener under the name the app uses (onSelected = onTabSelected).
package app.tabs;

import com.google.android.material.tabs.TabLayout;

public interface TabListener extends TabLayout.OnTabSelectedListener {
    void onSelected(TabEntry tab);

    @Override
    default void onTabSelected(TabLayout.Tab tab) {
        onSelected(new TabEntry(tab));
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
    }
}
