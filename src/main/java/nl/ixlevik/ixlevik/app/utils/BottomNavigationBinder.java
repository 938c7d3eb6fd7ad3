/*
 * Fills a navigation view's menu from a list of tab items, and later shows or hides a numeric
 * badge on one of those tabs. The constructor takes the view, the item list and the selection
 * listener from the AnimationController it receives. It then rebuilds the menu from scratch and
 * wires up the listener and a regular-weight typeface. Each menu entry's id is its destination's
 * id(), and that is the shared key: hasDestination checks the stored list by destination, and
 * updateBadge finds or creates its badge entry under the same id. A badge is attached only to a
 * button whose id matches, so a destination that was never added to the menu gets a badge object
 * with no button.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.SparseArray;
import android.view.MenuItem;

import app.content.LevelIcons;
import app.content.TabLayoutStyler;
import app.filtercache.AppCache;
import app.listeners.DeepLinkHandler;
import app.font.FontLoader;
import app.font.FontWeight;
import j2.AnimationController;
import nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class BottomNavigationBinder {
    public final u2.f_2 navigationView;
    /**
     * Raw list cast from the controller. Entries are treated as TabBarItem, and the list itself
     * may be null, which the constructor and hasDestination both check before use.
     */
    public final ArrayList items;
    /**
     * Passed unchanged to setOnItemSelectedListener, so this one instance handles selection for
     * every tab.
     */
    public final DeepLinkHandler itemSelectedListener;

    /**
     * Reads the three values from the controller by casting, so a controller holding other types
     * fails here with ClassCastException. The menu is emptied, rebuilt from the first five list
     * positions, made checkable, then given the listener and the typeface. With a null list the
     * menu ends up empty, but the listener and typeface are still applied.
     */
    public BottomNavigationBinder(AnimationController animationController) {
        this.navigationView = (u2.f_2) animationController.navigationView;
        this.items = (ArrayList) animationController.items;
        this.itemSelectedListener = (DeepLinkHandler) animationController.listener;
        // Clearing first means that building a second binder on the same view replaces the entries
        // instead of appending to them.
        this.navigationView.getMenu().clear();
        if (this.items != null) {
            // At most five entries are considered, counted by list position. An item with no
            // destination still uses up one of the five slots, so with six items where the third
            // has a null destination only four tabs appear and the sixth item is never read.
            for (int index = 0; index < this.items.size() && index < 5; index++) {
                if (((nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem)this.items.get(index)).getDestination() != null) {
                    // Group 1 matches the setGroupCheckable call after the loop. The item id is
                    // the destination's id(), which updateBadge later uses to find this button,
                    // and the order is the list index, so tabs keep the list order.
                    MenuItem item = this.navigationView.getMenu().add(1, ((nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem)this.items.get(index)).getDestination().id(), index, ((nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem)this.items.get(index)).getName());
                    nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem.TabDestination destination = ((nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem)this.items.get(index)).getDestination();
                    int icon;
                    // Destinations with no case of their own below end up with icon 0.
                    switch (destination) {
                        case HOME:
                            icon = LevelIcons.getLevelStripe();
                            break;
                        case MENU:
                            icon = LevelIcons.getLevelMarker();
                            break;
                        case WISHLIST:
                            icon = LevelIcons.getLevelBorder();
                            break;
                        case SEARCH:
                            icon = LevelIcons.getLevelEmblem();
                            break;
                        case CART:
                            icon = LevelIcons.getLevelSeal();
                            break;
                        // Icon sets 2 to 41 each pick their own drawable; any other value,
                        // including 1, 0 or a negative one, falls to the default case.
                        case PROFILE:
                            // icon variant follows the configured icon set
                            switch (StoreConfig.getIconSet2()) {
                                case 2:
                                    icon = 2131231545;
                                    break;
                                case 3:
                                    icon = 2131231556;
                                    break;
                                case 4:
                                    icon = 2131231567;
                                    break;
                                case 5:
                                    icon = 2131231570;
                                    break;
                                case 6:
                                    icon = 2131231571;
                                    break;
                                case 7:
                                    icon = 2131231572;
                                    break;
                                case 8:
                                    icon = 2131231573;
                                    break;
                                case 9:
                                    icon = 2131231574;
                                    break;
                                case 10:
                                    icon = 2131231535;
                                    break;
                                case 11:
                                    icon = 2131231536;
                                    break;
                                case 12:
                                    icon = 2131231537;
                                    break;
                                case 13:
                                    icon = 2131231538;
                                    break;
                                case 14:
                                    icon = 2131231539;
                                    break;
                                case 15:
                                    icon = 2131231540;
                                    break;
                                case 16:
                                    icon = 2131231541;
                                    break;
                                case 17:
                                    icon = 2131231542;
                                    break;
                                case 18:
                                    icon = 2131231543;
                                    break;
                                case 19:
                                    icon = 2131231544;
                                    break;
                                case 20:
                                    icon = 2131231546;
                                    break;
                                case 21:
                                    icon = 2131231547;
                                    break;
                                case 22:
                                    icon = 2131231548;
                                    break;
                                case 23:
                                    icon = 2131231549;
                                    break;
                                case 24:
                                    icon = 2131231550;
                                    break;
                                case 25:
                                    icon = 2131231551;
                                    break;
                                case 26:
                                    icon = 2131231552;
                                    break;
                                case 27:
                                    icon = 2131231553;
                                    break;
                                case 28:
                                    icon = 2131231554;
                                    break;
                                case 29:
                                    icon = 2131231555;
                                    break;
                                case 30:
                                    icon = 2131231557;
                                    break;
                                case 31:
                                    icon = 2131231558;
                                    break;
                                case 32:
                                    icon = 2131231559;
                                    break;
                                case 33:
                                    icon = 2131231560;
                                    break;
                                case 34:
                                    icon = 2131231561;
                                    break;
                                case 35:
                                    icon = 2131231562;
                                    break;
                                case 36:
                                    icon = 2131231563;
                                    break;
                                case 37:
                                    icon = 2131231564;
                                    break;
                                case 38:
                                    icon = 2131231565;
                                    break;
                                case 39:
                                    icon = 2131231566;
                                    break;
                                case 40:
                                    icon = 2131231568;
                                    break;
                                case 41:
                                    icon = 2131231569;
                                    break;
                                default:
                                    icon = 2131231534;
                                    break;
                            }
                            break;
                        // Same scheme as PROFILE: values 2 to 41 each pick a drawable from this
                        // destination's own set, and anything else uses the default.
                        case WHATSAPP:
                            switch (StoreConfig.getIconSet2()) {
                                case 2:
                                    icon = 2131231757;
                                    break;
                                case 3:
                                    icon = 2131231768;
                                    break;
                                case 4:
                                    icon = 2131231779;
                                    break;
                                case 5:
                                    icon = 2131231782;
                                    break;
                                case 6:
                                    icon = 2131231783;
                                    break;
                                case 7:
                                    icon = 2131231784;
                                    break;
                                case 8:
                                    icon = 2131231785;
                                    break;
                                case 9:
                                    icon = 2131231786;
                                    break;
                                case 10:
                                    icon = 2131231747;
                                    break;
                                case 11:
                                    icon = 2131231748;
                                    break;
                                case 12:
                                    icon = 2131231749;
                                    break;
                                case 13:
                                    icon = 2131231750;
                                    break;
                                case 14:
                                    icon = 2131231751;
                                    break;
                                case 15:
                                    icon = 2131231752;
                                    break;
                                case 16:
                                    icon = 2131231753;
                                    break;
                                case 17:
                                    icon = 2131231754;
                                    break;
                                case 18:
                                    icon = 2131231755;
                                    break;
                                case 19:
                                    icon = 2131231756;
                                    break;
                                case 20:
                                    icon = 2131231758;
                                    break;
                                case 21:
                                    icon = 2131231759;
                                    break;
                                case 22:
                                    icon = 2131231760;
                                    break;
                                case 23:
                                    icon = 2131231761;
                                    break;
                                case 24:
                                    icon = 2131231762;
                                    break;
                                case 25:
                                    icon = 2131231763;
                                    break;
                                case 26:
                                    icon = 2131231764;
                                    break;
                                case 27:
                                    icon = 2131231765;
                                    break;
                                case 28:
                                    icon = 2131231766;
                                    break;
                                case 29:
                                    icon = 2131231767;
                                    break;
                                case 30:
                                    icon = 2131231769;
                                    break;
                                case 31:
                                    icon = 2131231770;
                                    break;
                                case 32:
                                    icon = 2131231771;
                                    break;
                                case 33:
                                    icon = 2131231772;
                                    break;
                                case 34:
                                    icon = 2131231773;
                                    break;
                                case 35:
                                    icon = 2131231774;
                                    break;
                                case 36:
                                    icon = 2131231775;
                                    break;
                                case 37:
                                    icon = 2131231776;
                                    break;
                                case 38:
                                    icon = 2131231777;
                                    break;
                                case 39:
                                    icon = 2131231778;
                                    break;
                                case 40:
                                    icon = 2131231780;
                                    break;
                                case 41:
                                    icon = 2131231781;
                                    break;
                                default:
                                    icon = 2131231746;
                                    break;
                            }
                            break;
                        case MESSENGER:
                            icon = 2131231801;
                            break;
                        case LOOKBOOKS:
                            icon = 2131232070;
                            break;
                        // Covers any destination without a case above; 0 is still passed to
                        // setIcon.
                        default:
                            icon = 0;
                            break;
                    }
                    item.setIcon(icon);
                }
            }
        }
        // Runs after the loop so that it covers every item added to group 1. Items become
        // checkable but not exclusive, since the third argument is false.
        this.navigationView.getMenu().setGroupCheckable(1, true, false);
        this.navigationView.setOnItemSelectedListener(this.itemSelectedListener);
        TabLayoutStyler.applyTypeface(this.navigationView, FontLoader.getTypeface(FontWeight.REGULAR));
    }

    /**
     * Linear scan of the whole stored list, not just the first five entries used for the menu, so
     * it can report true for a destination that has no tab. Comparison is by reference, which for
     * enum constants is equality, and a null argument matches an item whose destination is null.
     * Returns false when the list is null or empty.
     */
    public final boolean hasDestination(nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem.TabDestination destination) {
        if (this.items != null) {
            Iterator<TabBarItem> iterator = this.items.iterator();
            while (iterator.hasNext()) {
                TabBarItem item = iterator.next();
                if (item.getDestination() == destination) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows n on the tab whose menu id equals destination.id(), or hides the badge when n is 0.
     * The badge entry is kept in a SparseArray keyed by that id. It is created, attached and
     * styled only on first use; later calls change only its number and visibility.
     */
    public final void updateBadge(nl.ixlevik.ixlevik.app.model.gson.startup.TabBarItem.TabDestination destination, int n) {
        int id = destination.id();
        u2.f_2 navigationView = this.navigationView;
        // Fast path: a badge already stored under this id is reused as it is, skipping creation,
        // attachment and styling.
        r2.a_2 badgeDrawable = (r2.a_2) navigationView.m.D.get(id);
        if (badgeDrawable == null) {
            int n2 = destination.id();
            u2.b_2 menuView = navigationView.m;
            // An id of -1 is rejected before anything is created, so a destination whose id() is
            // -1 throws IllegalArgumentException instead of storing a badge.
            if (n2 == -1) {
                throw new IllegalArgumentException(n2 + " is not a valid view id");
            }
            SparseArray badgeDrawables = menuView.D;
            r2.a_2 badgeDrawable2;
            // Storing the new entry under n2 means the next call for the same destination finds it
            // at the top of the method and skips this whole block.
            if ((badgeDrawable2 = (r2.a_2) badgeDrawables.get(n2)) == null) {
                Context context = menuView.getContext();
                badgeDrawable2 = new r2.a_2(context, null);
                badgeDrawables.put(n2, badgeDrawable2);
            }
            if (n2 == -1) {
                throw new IllegalArgumentException(n2 + " is not a valid view id");
            }
            L2.d_2 itemView = null;
            L2.d_2[] buttons;
            // Only a button whose id equals the destination id gets the badge. If none matches, or
            // the button array is null, the new entry is still stored but not attached, and later
            // calls do not retry because their lookup then succeeds.
            if ((buttons = menuView.q) != null) {
                for (L2.d_2 button : buttons) {
                    if (button.getId() == n2) {
                        itemView = button;
                        break;
                    }
                }
            }
            if (itemView != null) {
                itemView.setBadge(badgeDrawable2);
            }
            badgeDrawable = badgeDrawable2;

            r2.c_2 state = badgeDrawable.p;

            // Colors come from the startup layout settings and are read only here, so a later
            // change to those settings does not restyle a badge that already exists.
            int backgroundColor = AppCache.getStartupSettings().getLayout().getTabBarCircleBackgroundColorInt(navigationView.getContext());
            state.a.m = backgroundColor;
            state.b.m = backgroundColor;
            ColorStateList valueOf = ColorStateList.valueOf(state.b.m);
            R2.g_2 shapeDrawable = badgeDrawable.m;
            // The fill is replaced and the drawable invalidated only when the new color list is
            // not the same object as the current one.
            if (shapeDrawable.l.c != valueOf) {
                shapeDrawable.l(valueOf);
                badgeDrawable.invalidateSelf();
            }

            int textColor = AppCache.getStartupSettings().getLayout().getTabBarCircleColorInt(navigationView.getContext());
            // The text color is written, and the refresh run, only when it differs from the color
            // read back from the drawable.
            if (badgeDrawable.n.a.getColor() != textColor) {
                state.a.n = textColor;
                state.b.n = textColor;
                badgeDrawable.i();
            }

            state.a.I = 10;
            state.b.I = 10;
            badgeDrawable.l();
            state.a.K = 10;
            state.b.K = 10;
            badgeDrawable.l();
            state.a.H = 10;
            state.b.H = 10;
            badgeDrawable.l();
            state.a.J = 10;
            state.b.J = 10;
            badgeDrawable.l();

            if (state.b.w != 3) {
                state.a.w = 3;
                state.b.w = 3;
                badgeDrawable.j();
            }
        }
        if (n != 0) {
            // Clamping keeps negative values out of the count: n = -3 becomes 0 and a badge
            // showing zero is displayed, while n = 12 stays 12.
            int max = Math.max(0, n);

            I2.k_2 textDrawableHelper2 = badgeDrawable.n;
            r2.c_2 badgeState = badgeDrawable.p;
            // The count write and its refresh steps are skipped when the stored value already
            // equals max, so repeated calls with the same number only reassert visibility.
            if (badgeState.b.v != max) {
                badgeState.a.v = max;
                badgeState.b.v = max;
                if (!badgeState.a()) {
                    textDrawableHelper2.e = true;
                    badgeDrawable.h();
                    badgeDrawable.l();
                    badgeDrawable.invalidateSelf();
                }
            }

            // Visibility is set on every non-zero call, even when the count was unchanged, so a
            // badge hidden by an earlier call with 0 reappears.
            Boolean visible = Boolean.TRUE;
            badgeState.a.E = visible;
            badgeState.b.E = visible;
            badgeDrawable.setVisible(visible, false);

        } else {

            I2.k_2 textDrawableHelper3 = badgeDrawable.n;
            r2.c_2 badgeState2 = badgeDrawable.p;

            // The badge is hidden first, then the count is reset to -1. That reset, with its
            // refresh, is skipped when -1 is already stored, so repeated zero calls only re-hide.
            Boolean visible = Boolean.FALSE;
            badgeState2.a.E = visible;
            badgeState2.b.E = visible;
            badgeDrawable.setVisible(visible, false);

            if (badgeState2.b.v != -1) {
                badgeState2.a.v = -1;
                badgeState2.b.v = -1;
                if (!badgeState2.a()) {
                    textDrawableHelper3.e = true;
                    badgeDrawable.h();
                    badgeDrawable.l();
                    badgeDrawable.invalidateSelf();
                }
            }
        }
    }
}
