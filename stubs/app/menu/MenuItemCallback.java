// Stands in for appcompat's MenuBuilder.Callback under the names the merged menu callbacks use.
package app.menu;

public interface MenuItemCallback {
    boolean onMenuItemSelected(MenuModel menu);

    void onMenuModeChange(MenuModel menu, boolean closeAll);
}
