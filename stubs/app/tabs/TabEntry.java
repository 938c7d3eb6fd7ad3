// material TabLayout's Tab under the name the app uses, with its position as a field.
package app.tabs;

import com.google.android.material.tabs.TabLayout;

public final class TabEntry {
    public final TabLayout.Tab tab;
    public final int position;

    public TabEntry(TabLayout.Tab tab) {
        this.tab = tab;
        // Fixed at creation; the Tab's own position follows later moves.
        this.position = tab.getPosition();
    }
}
