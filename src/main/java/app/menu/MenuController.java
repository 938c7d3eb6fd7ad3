/*
 * Builds and drives the navigation drawer menu. Static helpers turn startup menu data into trees
 * of model MenuItem2 entries numbered by depth-first ids, count those trees, and pick behavior
 * from the configured MenuStyle. Instance methods open and close the drawer and move between menu
 * levels. In stacked styles, menuStack holds one list per level: onItemClicked pushes a submenu,
 * slideTo animates it in across two recycler views, and popToRoot drops back to the bottom level.
 * The single-list style MENU_3 uses drawerRecyclerView alone and skips the stack, and the
 * selection in categoryId and menuType is handed to whichever adapter is shown.
 */
package app.menu;

import app.parcel.DrawerBinding;

import app.content.UrlUtils;

import app.drawer.DrawerViews;

import app.filtercache.AppCache;

import app.holder.MultiTypeHolder;

import app.layout.DividerDecoration;
import app.layout.DividerStyle;

import app.model.catalog.CatalogData;

import app.transition.MultiModeAnimatorListener;

import app.ui.click.MenuAdapter;
import app.ui.click.MenuAdapter2;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.ButtonItem;
import nl.ixlevik.ixlevik.app.model.TypedMenuItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.Article;
import nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings.MenuStyle;
import nl.ixlevik.ixlevik.app.utils.CategoryUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class MenuController {
    public MainActivity hostActivity;
    public MainActivity activity;
    /**
     * While true, onItemClicked and slideTo return without acting, so a click during a slide
     * cannot push a second level.
     */
    public boolean animating;
    public DrawerBinding drawerBinding;
    public RecyclerView drawerRecyclerView;
    /**
     * Selection passed along with every setItems call and written into the shown adapter by
     * refreshAdapter.
     */
    public Long categoryId;
    /**
     * One item list per drawer level; the bottom entry is the root and the top entry is what the
     * current list shows.
     */
    public Stack<ArrayList<nl.ixlevik.ixlevik.app.model.MenuItem2>> menuStack;
    public MenuItem2.MenuType menuType;
    public MenuAdapter2 menuAdapter;
    public TabLayout tabLayout;
    public RecyclerView recyclerView;
    public RecyclerView secondaryRecyclerView;
    /**
     * primaryItems is shown by MenuTabListener for tab 0 and secondaryItems for any other tab; in
     * the single-list style refreshAdapter acts only when one of them is set.
     */
    public ArrayList primaryItems;
    public ArrayList secondaryItems;
    public MenuAdapter adapter;
    public MenuAdapter secondaryAdapter;
    /**
     * With value 1, recyclerView is the current list and secondaryRecyclerView the other one; any
     * other value swaps the roles, as getRecyclerView shows.
     */
    public int layoutMode;

    /** Returns a copy of the stack in which every menu item is cloned. */
    public static Stack copyMenuStack(Stack stack) {
        Stack copy = new Stack<>();
        // A Stack iterates from bottom to top, so pushing the copies in that order keeps the same
        // level on top.
        for (ArrayList list : (Stack<ArrayList>) stack) {
            ArrayList listCopy = new ArrayList<>(list.size());
            for (nl.ixlevik.ixlevik.app.model.MenuItem2 menuItem : (ArrayList<nl.ixlevik.ixlevik.app.model.MenuItem2>) list) {
                listCopy.add(menuItem.clone());
            }
            copy.push(listCopy);
        }
        return copy;
    }

    /**
     * Returns a new list holding a clone of each startup menu item, in the same order.
     */
    public static ArrayList copyItems(ArrayList list) {
        ArrayList copy = new ArrayList<>(list.size());
        for (MenuItem2 menuItem : (ArrayList<MenuItem2>) list) {
            copy.add(menuItem.clone());
        }
        return copy;
    }

    /** Flattens the menu into typed rows, followed by the home and settings rows. */
    public static ArrayList buildTypedItems(long id, ArrayList subItems, ArrayList items) {
        // Ids are consecutive from the given id in row order; with id 10, two subItems and one
        // item with three submenus, the subitems get 10 and 11, the item 12, its submenus 13 to
        // 15, home 16 and settings 17.
        ArrayList result = new ArrayList<>();
        if (subItems != null) {
            for (MenuItem2 subItem : (ArrayList<MenuItem2>) subItems) {
                result.add(new TypedMenuItem(0, id, subItem, TypedMenuItem.MenuType.SUBITEM));
                id += 1L;
            }
        }
        for (MenuItem2 menuItem : (ArrayList<MenuItem2>) items) {
            // Both branches add the ITEM row; a non-null submenu list only adds one SUBCATEGORY
            // row per direct child, and deeper levels are not flattened.
            if (menuItem.getSubMenus() == null) {
                result.add(new TypedMenuItem(0, id, menuItem, TypedMenuItem.MenuType.ITEM));
                id += 1L;
                continue;
            }
            result.add(new TypedMenuItem(0, id, menuItem, TypedMenuItem.MenuType.ITEM));
            id += 1L;
            for (MenuItem2 subCategory : menuItem.getSubMenus()) {
                result.add(new TypedMenuItem(0, id, subCategory, TypedMenuItem.MenuType.SUBCATEGORY));
                id += 1L;
            }
        }
        // Home and settings rows always come last; settings takes id + 1 because id is not
        // advanced after the home row.
        result.add(new TypedMenuItem(0, id, new MenuItem2(ResourceStrings.getText(2131886150), MenuItem2.MenuType.UI_HOME.id()), TypedMenuItem.MenuType.HOME));
        result.add(new TypedMenuItem(0, id + 1L, new MenuItem2(ResourceStrings.getText(2131886723), MenuItem2.MenuType.UI_SETTINGS.id()), TypedMenuItem.MenuType.SETTINGS));
        return result;
    }

    public static void setupDivider(MainActivity mainActivity, MenuAdapter menuAdapter) {
        // Dividers are added only for MENU_4 to MENU_9, MENU_10_DEMO and MENU_11 to MENU_15; any
        // other style gets none.
        if (StoreConfig.getNavigationMenu() == MenuStyle.MENU_4 || StoreConfig.getNavigationMenu() == MenuStyle.MENU_5 || StoreConfig.getNavigationMenu() == MenuStyle.MENU_6 || StoreConfig.getNavigationMenu() == MenuStyle.MENU_7 || StoreConfig.getNavigationMenu() == MenuStyle.MENU_8 || StoreConfig.getNavigationMenu() == MenuStyle.MENU_9 || StoreConfig.getNavigationMenu() == MenuStyle.MENU_10_DEMO || StoreConfig.getNavigationMenu() == MenuStyle.MENU_11 || StoreConfig.getNavigationMenu() == MenuStyle.MENU_12 || StoreConfig.getNavigationMenu() == MenuStyle.MENU_13 || StoreConfig.getNavigationMenu() == MenuStyle.MENU_14 || StoreConfig.getNavigationMenu() == MenuStyle.MENU_15) {
            DividerStyle dividerStyle = DividerStyle.DEFAULT;
            float inset = dividerStyle.size;
            // The default style's size is used for both insets of the decoration.
            DividerDecoration dividerDecoration = new DividerDecoration(mainActivity, dividerStyle.color, inset, inset);
            dividerDecoration.itemFilter = new MultiTypeHolder(19, menuAdapter);
            // Handed to the drawer list that shows this adapter's rows, as its filter reads them.
            MenuController controller = menuAdapter.configProvider;
            (menuAdapter == controller.adapter ? controller.recyclerView : controller.secondaryRecyclerView).addItemDecoration(dividerDecoration);
        }
    }

    /** Counts the items including all nested submenus. */
    public static int countItems(ArrayList list) {
        // Adds one per entry plus, recursively, all its descendants; for A with children B and C,
        // C with child D, then E, the total is 5, and an empty list gives 0.
        int count = 0;
        for (nl.ixlevik.ixlevik.app.model.MenuItem2 menuItem : (ArrayList<nl.ixlevik.ixlevik.app.model.MenuItem2>) list) {
            count++;
            if (menuItem.getSubMenus() != null) {
                count = countItems(menuItem.getSubMenus()) + count;
            }
        }
        return count;
    }

    public static boolean isSingleListMenu() {
        // In this style getRecyclerView always returns drawerRecyclerView, and popToRoot and
        // slideTo do nothing.
        return StoreConfig.getNavigationMenu() == MenuStyle.MENU_3;
    }

    public static boolean isExtendedMenuStyle() {
        // True only for MENU_12, MENU_14 and MENU_15.
        return StoreConfig.getNavigationMenu() == MenuStyle.MENU_12 || StoreConfig.getNavigationMenu() == MenuStyle.MENU_14 || StoreConfig.getNavigationMenu() == MenuStyle.MENU_15;
    }

    public static boolean usesBackButton() {
        // Styles in which clicking an item that has a submenu list pushes a new level in
        // onItemClicked instead of handing the item to the activity.
        return StoreConfig.getNavigationMenu() == MenuStyle.MENU_2 || StoreConfig.getNavigationMenu() == MenuStyle.MENU_4 || StoreConfig.getNavigationMenu() == MenuStyle.MENU_6 || StoreConfig.getNavigationMenu() == MenuStyle.MENU_7 || StoreConfig.getNavigationMenu() == MenuStyle.MENU_8 || StoreConfig.getNavigationMenu() == MenuStyle.MENU_10_DEMO || StoreConfig.getNavigationMenu() == MenuStyle.MENU_11 || StoreConfig.getNavigationMenu() == MenuStyle.MENU_12 || StoreConfig.getNavigationMenu() == MenuStyle.MENU_13 || StoreConfig.getNavigationMenu() == MenuStyle.MENU_14 || StoreConfig.getNavigationMenu() == MenuStyle.MENU_15;
    }

    /** Numbers the menu items, expanding the brands entry into the cached brands. */
    public static ArrayList buildMenuItems(int level, int id, ArrayList items, boolean addParentEntry) {
        // Ids follow depth-first order: each entry takes id, its children take the ids after it,
        // and the loop moves id past the whole subtree; only brand entries use the level argument,
        // while other entries keep their own root level.
        ArrayList result = new ArrayList<>();
        for (nl.ixlevik.ixlevik.app.model.MenuItem2 menuItem : (ArrayList<nl.ixlevik.ixlevik.app.model.MenuItem2>) items) {
            if (menuItem.getType() == MenuItem2.MenuType.URL_BRANDS) {
                // With no cached brands the brands entry is left out, but the increment at the
                // loop end still consumes its id.
                if (!AppCache.getStartupBrands().isEmpty()) {
                    int brandId = id + 1;
                    ArrayList<nl.ixlevik.ixlevik.app.model.MenuItem2> brandItems = new ArrayList<>();
                    for (Article brand : (ArrayList<Article>) AppCache.getStartupBrands()) {
                        String title = brand.getTitle();
                        int typeId = MenuItem2.MenuType.BRAND.id();
                        String brandUrl = String.valueOf(brand.getId());
                        // Brand children sit one level below the brands entry, take ids from id +
                        // 1 upward, and carry the brand id as their URL.
                        brandItems.add(new nl.ixlevik.ixlevik.app.model.MenuItem2(level + 1, brandId, title, typeId, brandUrl, null));
                        brandId++;
                    }
                    String name = menuItem.getName();
                    int typeId = menuItem.getType().id();
                    String url = menuItem.getUrl();
                    result.add(new nl.ixlevik.ixlevik.app.model.MenuItem2(level, id, name, typeId, url, brandItems));
                    // Example: id 5 with three brands gives the brands ids 6 to 8 and the entry id
                    // 5, and id becomes 8 here.
                    id = countItems(brandItems) + id;
                    // In that example id moves to 9, and a copy of the brands entry with id 9 is
                    // put first in its child list, so it is numbered after the brands but shown
                    // before them; the loop end then moves id to 10.
                    if (addParentEntry) {
                        id++;
                        String parentName = menuItem.getName();
                        int parentTypeId = menuItem.getType().id();
                        String parentUrl = menuItem.getUrl();
                        brandItems.add(0, new nl.ixlevik.ixlevik.app.model.MenuItem2(level, id, parentName, parentTypeId, parentUrl, null));
                    }
                }
            } else if (menuItem.getSubMenus() != null && !menuItem.getSubMenus().isEmpty()) {
                // Nested calls pass false, so only brands entries in the list given by the caller
                // get the leading copy; children are numbered from id + 1.
                ArrayList children = buildMenuItems(menuItem.getRootLevel() + 1, id + 1, menuItem.getSubMenus(), false);
                int rootLevel = menuItem.getRootLevel();
                String name = menuItem.getName();
                int typeId = menuItem.getType().id();
                String url = menuItem.getUrl();
                result.add(new nl.ixlevik.ixlevik.app.model.MenuItem2(rootLevel, id, name, typeId, url, children));
                // Example: an entry at id 0 with two leaf children gives children 1 and 2, id
                // becomes 2 here and 3 after the loop increment.
                id += countItems(children);
            } else {
                int rootLevel = menuItem.getRootLevel();
                result.add(new nl.ixlevik.ixlevik.app.model.MenuItem2(rootLevel, id, menuItem));
            }
            id++;
        }
        return result;
    }

    /** Numbers the menu items, expanding items that link to a category into its subcategories. */
    public static ArrayList buildCategoryItems(ArrayList items, int level, int id) {
        ArrayList result = new ArrayList<>();
        for (nl.ixlevik.ixlevik.app.model.MenuItem2 menuItem : (ArrayList<nl.ixlevik.ixlevik.app.model.MenuItem2>) items) {
            String url = menuItem.getUrl();
            ArrayList productCategories = AppCache.getProductCategories();
            CatalogData.Category category = null;
            // An item counts as a category link only when its URL parses to a long that matches a
            // category in the cached product categories; otherwise category stays null.
            Long parsedCategoryId = UrlUtils.parseLong(url, null);
            if (parsedCategoryId != null) {
                category = CategoryUtils.findFirstCategory(parsedCategoryId, productCategories);
            }
            if (category != null) {
                if (category.getSubCategories() != null && !category.getSubCategories().isEmpty()) {
                    // Subcategories become temporary CATEGORY entries whose URL is the subcategory
                    // id; the recursive call renumbers them from id + 1 at level + 1 and expands
                    // each one that itself matches a cached category.
                    int firstChildId = id + 1;
                    ArrayList children = new ArrayList<>();
                    int childId = firstChildId;
                    for (CatalogData.Category subCategory : category.getSubCategories()) {
                        children.add(new nl.ixlevik.ixlevik.app.model.MenuItem2(level, childId, subCategory.getName(), MenuItem2.MenuType.CATEGORY.id(), String.valueOf(subCategory.getId()), null));
                        childId++;
                    }
                    ArrayList nested = buildCategoryItems(children, level + 1, firstChildId);
                    result.add(new nl.ixlevik.ixlevik.app.model.MenuItem2(level, id, menuItem.getName(), menuItem.getType().id(), menuItem.getUrl(), nested));
                    // Example: id 0 with two subcategories without children gives nested ids 1 and
                    // 2 and parent 0; id becomes 3, a CATEGORY copy of the parent with id 3 is put
                    // first in nested, and the loop end moves id to 4.
                    id = countItems(nested) + id + 1;
                    nested.add(0, new nl.ixlevik.ixlevik.app.model.MenuItem2(level, id, menuItem.getName(), MenuItem2.MenuType.CATEGORY.id(), menuItem.getUrl(), null));
                } else {
                    long itemId = id;
                    // A matched category without subcategories keeps its name and URL, but its
                    // type becomes CATEGORY.
                    result.add(new nl.ixlevik.ixlevik.app.model.MenuItem2(level, itemId, menuItem.getName(), MenuItem2.MenuType.CATEGORY.id(), menuItem.getUrl(), null));
                }
            } else if (menuItem.getSubMenus() != null && !menuItem.getSubMenus().isEmpty()) {
                // Unmatched items with submenus are numbered the same way and also get a leading
                // copy of themselves, but keep their own type rather than CATEGORY.
                ArrayList children = buildCategoryItems(menuItem.getSubMenus(), level + 1, id + 1);
                result.add(new nl.ixlevik.ixlevik.app.model.MenuItem2(level, id, menuItem.getName(), menuItem.getType().id(), menuItem.getUrl(), children));
                id = countItems(children) + id + 1;
                children.add(0, new nl.ixlevik.ixlevik.app.model.MenuItem2(level, id, menuItem.getName(), menuItem.getType().id(), menuItem.getUrl(), null));
            } else {
                long itemId = id;
                // An unmatched leaf keeps its own type.
                result.add(new nl.ixlevik.ixlevik.app.model.MenuItem2(level, itemId, menuItem.getName(), menuItem.getType().id(), menuItem.getUrl(), null));
            }
            id++;
        }
        return result;
    }

    public static ArrayList convertStartupItems(ArrayList items, int level, int id) {
        ArrayList result = new ArrayList<>();
        for (MenuItem2 menuItem : (ArrayList<MenuItem2>) items) {
            // Same depth-first numbering without brand or category expansion: an entry at id 0
            // whose child has one child gives ids 0, 1 and 2, and the next sibling gets 3.
            if (menuItem.getSubMenus() != null && !menuItem.getSubMenus().isEmpty()) {
                ArrayList children = convertStartupItems(menuItem.getSubMenus(), level + 1, id + 1);
                result.add(new nl.ixlevik.ixlevik.app.model.MenuItem2(level, id, menuItem, children));
                id += countItems(children);
            } else {
                result.add(new nl.ixlevik.ixlevik.app.model.MenuItem2(level, id, menuItem, null));
            }
            id++;
        }
        return result;
    }

    public final void closeDrawer() {
        DrawerBinding drawerBinding2 = this.drawerBinding;
        if (drawerBinding2 != null) {
            DrawerViews drawerViews = (DrawerViews) drawerBinding2.binding;
            DrawerLayout drawerLayout = drawerViews.drawerLayout;
            if (drawerLayout != null) {
                int gravity = drawerViews.gravity;
                // A null drawerLayout makes this method do nothing. Unlike openDrawer, menuList is
                // not required.
                // Closing with a missing drawer view throws. isDrawerOpen returns false in that
                // case instead.
                drawerLayout.closeDrawer(gravity);
            }
        }
    }

    /**
     * In the single-list style both roles return drawerRecyclerView; otherwise true gives the
     * shown list and false the off-screen one, which is recyclerView and secondaryRecyclerView
     * when layoutMode is 1 and the reverse for any other value.
     */
    public final RecyclerView getRecyclerView(boolean current) {
        if (isSingleListMenu()) {
            return this.drawerRecyclerView;
        }
        if (current) {
            if (this.layoutMode == 1) {
                return this.recyclerView;
            }
            return this.secondaryRecyclerView;
        }
        if (this.layoutMode == 1) {
            return this.secondaryRecyclerView;
        }
        return this.recyclerView;
    }

    public final boolean isDrawerOpen() {
        DrawerBinding drawerBinding2 = this.drawerBinding;
        if (drawerBinding2 != null) {
            DrawerViews drawerViews = (DrawerViews) drawerBinding2.binding;
            DrawerLayout drawerLayout = drawerViews.drawerLayout;
            // False whenever the binding, the layout or menuList is missing, the same checks
            // openDrawer makes.
            if (drawerLayout != null && drawerViews.menuList != null) {
                return drawerLayout.isDrawerOpen(drawerViews.gravity);
            }
        }
        return false;
    }

    public final void onItemClicked(nl.ixlevik.ixlevik.app.model.MenuItem2 menuItem) {
        if (!this.animating) {
            if (usesBackButton()) {
                // Any item with a submenu list, even an empty one, opens a new level; only items
                // without one reach the activity.
                if (menuItem.getSubMenus() != null) {
                    // The submenu list is copied so that the button row inserted at position 0
                    // leaves the item's own list unchanged.
                    ArrayList arrayList = new ArrayList<>(menuItem.getSubMenus());
                    // MENU_7, MENU_11 and MENU_13 get a close-only button row; the other
                    // back-button styles get a back-and-close row.
                    arrayList.add(0, (StoreConfig.getNavigationMenu() != MenuStyle.MENU_2 && StoreConfig.getNavigationMenu() != MenuStyle.MENU_4 && StoreConfig.getNavigationMenu() != MenuStyle.MENU_6 && StoreConfig.getNavigationMenu() != MenuStyle.MENU_8 && StoreConfig.getNavigationMenu() != MenuStyle.MENU_10_DEMO && StoreConfig.getNavigationMenu() != MenuStyle.MENU_12 && StoreConfig.getNavigationMenu() != MenuStyle.MENU_14 && StoreConfig.getNavigationMenu() != MenuStyle.MENU_15) ? new ButtonItem(ButtonItem.ButtonType.CLOSE) : new ButtonItem(ButtonItem.ButtonType.BACK_AND_CLOSE));
                    this.menuStack.push(arrayList);
                    // The new level slides in as a forward slide, entering from the right over the
                    // current list.
                    slideTo(this.menuStack.peek(), false);
                    return;
                }
                MainActivity mainActivity = this.activity;
                if (mainActivity != null) {
                    // When activity is null the click has no effect.
                    mainActivity.handleStartupMenuItem(menuItem.getIdentifier(), menuItem.getAsMenu());
                    return;
                }
            } else {
                // In styles without a back button every click, parent or leaf, goes straight to
                // the activity.
                MainActivity mainActivity2 = this.activity;
                if (mainActivity2 != null) {
                    mainActivity2.handleStartupMenuItem(menuItem.getIdentifier(), menuItem.getAsMenu());
                }
            }
        }
    }

    public final void openDrawer() {
        DrawerBinding drawerBinding2 = this.drawerBinding;
        if (drawerBinding2 != null) {
            DrawerViews drawerViews = (DrawerViews) drawerBinding2.binding;
            DrawerLayout drawerLayout = drawerViews.drawerLayout;
            // Needs both the layout and menuList; otherwise nothing happens.
            if (drawerLayout != null && drawerViews.menuList != null) {
                int gravity = drawerViews.gravity;
                drawerLayout.openDrawer(gravity);
            }
        }
    }

    public final void popToRoot() {
        // Does nothing in the single-list style or when only the root level is on the stack.
        if (!isSingleListMenu() && this.menuStack.size() > 1) {
            Stack<ArrayList<nl.ixlevik.ixlevik.app.model.MenuItem2>> stack = this.menuStack;
            // Stack is a Vector, so clearing subList(1, size) removes every level above the root
            // at once; the root is then shown on the current list without animation.
            stack.subList(1, stack.size()).clear();
            ((MenuAdapter) getRecyclerView(true).getAdapter()).setItems((List) this.menuStack.peek(), this.categoryId, this.menuType);
        }
    }

    public final void slideTo(ArrayList arrayList, boolean reverse) {
        // Ignored in the single-list style, while a slide is running, or without a drawer binding.
        if (!isSingleListMenu() && !this.animating) {
            DrawerBinding drawerBinding2 = this.drawerBinding;
            if (drawerBinding2 != null) {
                // Forward: the incoming list starts one menu width to the right at z 1 and slides
                // to 0 over the current list. Reverse: the incoming list sits at 0 below the
                // current list, which slides from 0 to the width to uncover it. With width 720 a
                // forward slide animates 720 to 0.
                int startX = reverse ? 0 : ((DrawerViews) drawerBinding2.binding).menuList.getWidth();
                int endX = reverse ? ((DrawerViews) this.drawerBinding.binding).menuList.getWidth() : 0;
                float currentZ = reverse ? 1.0f : 0.0f;
                float nextZ = !reverse ? 1.0f : 0.0f;
                getRecyclerView(true).setTranslationX(0);
                getRecyclerView(true).setTranslationZ(currentZ);
                View nextView = getRecyclerView(false);
                float start = startX;
                nextView.setTranslationX(start);
                getRecyclerView(false).setTranslationZ(nextZ);
                ((MenuAdapter) getRecyclerView(false).getAdapter()).setItems(arrayList, this.categoryId, this.menuType);
                // The new items are loaded into the off-screen list before the 300 ms decelerating
                // animation starts; each frame goes to SlideUpdateListener, which moves the
                // incoming list forward or the current list in reverse.
                ValueAnimator duration = ValueAnimator.ofFloat(start, endX).setDuration(300L);
                duration.setInterpolator(new DecelerateInterpolator());
                duration.addUpdateListener(new SlideUpdateListener(this, reverse));
                duration.addListener(new MultiModeAnimatorListener(11, this));
                duration.start();
            }
        }
    }

    public final void refreshAdapter() {
        // Pushes categoryId and menuType into the shown adapter and redraws every row without
        // replacing its items.
        if (isSingleListMenu()) {
            // In the single-list style the shown adapter is a MenuAdapter2, and it is updated only
            // when one of the tab lists is set.
            if (this.primaryItems != null || this.secondaryItems != null) {
                MenuAdapter2 menuAdapter2 = (MenuAdapter2) getRecyclerView(true).getAdapter();
                if (menuAdapter2 != null) {
                    Long l = this.categoryId;
                    MenuItem2.MenuType menuType2 = this.menuType;
                    menuAdapter2.selectedId = l;
                    menuAdapter2.selectedType = menuType2;
                    menuAdapter2.notifyDataSetChanged();
                }
            }
        } else if (this.menuStack != null) {
            MenuAdapter menuAdapter = (MenuAdapter) getRecyclerView(true).getAdapter();
            if (menuAdapter != null) {
                Long l2 = this.categoryId;
                MenuItem2.MenuType menuType3 = this.menuType;
                menuAdapter.selectedId = l2;
                menuAdapter.selectedType = menuType3;
                menuAdapter.notifyDataSetChanged();
            }
        }
    }
}
