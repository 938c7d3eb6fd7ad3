// Stands in for appcompat's MenuPresenter.Callback of a Toolbar under the names the merged menu callbacks use.
package app.menu;

import android.view.MenuItem;

public interface PresenterCallback {
    boolean onToolbarItemClick(MenuModel menu, MenuItem item);

    void onPanelPrepared(MenuModel menu);
}
