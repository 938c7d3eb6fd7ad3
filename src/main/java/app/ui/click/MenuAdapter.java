/*
 * Feeds the navigation menu list. The items list holds a mix of ButtonItem and MenuItem2 objects,
 * and getItemViewType maps them to types 0 and 1. onCreateViewHolder inflates a
 * BackCloseViewHolder or a CategoryViewHolder2 sized by menuItemHeight, and onBindViewHolder fills
 * it. setItems replaces the whole list together with the selected id and type, which the bind step
 * uses to colour the current entry. Most of the layout depends on StoreConfig.getNavigationMenu(),
 * which is read again on every bind.
 */
package app.ui.click;

import nl.ixlevik.ixlevik.R;
import app.filtercache.AppCache;
import app.menu.MenuController;
import nl.ixlevik.ixlevik.app.model.ButtonItem;
import nl.ixlevik.ixlevik.app.model.MenuItem2;
import app.model.catalog.CatalogData;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import A0.M_2;
import A0.p0_2;
import app.content.UrlUtils;
import nl.ixlevik.ixlevik.app.utils.CategoryUtils;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public final class MenuAdapter extends M_2 {

    public final MenuController configProvider;
    /**
     * The view holders read entries from this list through their adapter field. Any entry that is
     * neither a ButtonItem nor a MenuItem2 gets view type -1.
     */
    public final ArrayList items;
    /**
     * Both selection fields are set only by setItems and either one may be null. The bind step
     * checks selectedType first and then selectedId.
     */
    public Long selectedId = null;
    public nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2.MenuType selectedType = null;

    /**
     * Returns the row height in pixels for the current menu style. Styles 4, 7, 8, 10_DEMO and 12
     * use menu_item_heights_3, styles 13 to 15 use menu_item_heights_2, and all other styles use
     * menu_item_heights. getDimension returns a float that the cast truncates, so 47.9 becomes 47.
     */
    public static int menuItemHeight(Context context) {
        return (int) ((StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_4
                || StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_7
                || StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_8
                || StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_10_DEMO
                || StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_12) ? context.getResources().getDimension(R.dimen.menu_item_heights_3)
                : (StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_13
                || StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_14
                || StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_15) ? context.getResources().getDimension(R.dimen.menu_item_heights_2)
                : context.getResources().getDimension(R.dimen.menu_item_heights));
    }

    public MenuAdapter(MenuController configProvider) {
        items = new ArrayList();
        this.configProvider = configProvider;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a back/close row and type 1 is a menu entry. Type -1 gets no holder, because
        // onCreateViewHolder returns null for it.
        if (items.get(position) instanceof ButtonItem) return 0;
        else if (items.get(position) instanceof MenuItem2) return 1;
        else return -1;
    }

    @Override
    public void onBindViewHolder(p0_2 viewHolder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 0 -> {
                BackCloseViewHolder holder = (BackCloseViewHolder) viewHolder;
                ButtonItem item = (ButtonItem) holder.adapter.items.get(position);

                // BACK_AND_CLOSE shows both buttons, BACK or CLOSE shows only that one, and any
                // other type hides both. GONE also removes the hidden button's space from the
                // layout.
                holder.backButton.setVisibility((item.getButtonType() == ButtonItem.ButtonType.BACK || item.getButtonType() == ButtonItem.ButtonType.BACK_AND_CLOSE)
                        ? View.VISIBLE : View.GONE);
                holder.closeButton.setVisibility((item.getButtonType() == ButtonItem.ButtonType.CLOSE || item.getButtonType() == ButtonItem.ButtonType.BACK_AND_CLOSE)
                        ? View.VISIBLE : View.GONE);
            }
            case 1 -> {
                CategoryViewHolder2 holder = (CategoryViewHolder2) viewHolder;
                MenuAdapter adapter = holder.adapter;
                final MenuItem2 item = (MenuItem2) adapter.items.get(position);

                // Only CATEGORY items resolve a catalog category: the item's url is converted to a
                // category id and looked up in the cached product categories. Any other type, or a
                // failed lookup, leaves the category null and sends the row to the no-image
                // branch.
                CatalogData.Category category = item.getType() == nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2.MenuType.CATEGORY
                        ? CategoryUtils.findFirstCategory(UrlUtils.parseLong(item.getUrl(), -1L), AppCache.getProductCategories()) : null;
                // An image is shown only in menu styles 13 to 15, and only when a category was
                // found.
                if (category != null && (StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_13
                        || StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_14
                        || StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_15)) {
                    holder.imageContainer.setVisibility(View.VISIBLE);

                    ImageView imageView = holder.categoryImage;

                    // Loads the category's small image with no animation and automatic disk
                    // caching. onViewRecycled clears this load, so a reused row does not finish a
                    // stale request.
                    RequestBuilder builder = Glide.with(imageView.getContext()).load(category.getImgUrlSmall());
                    RequestOptions options = new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                    ArrayList<W0.e_2> transformations = new ArrayList<>();
                    // FIT_CENTER and CENTER_CROP each add one transformation, and any other
                    // resizing value leaves the list empty.
                    switch (AppCache.getStartupSettings().getCategoryPage().getImageResizing()) {
                        case FIT_CENTER -> transformations.add(new W0.u_2());
                        case CENTER_CROP -> transformations.add(new W0.h());
                    }
                    builder.apply(options.transform(transformations.toArray(new W0.e_2[0]))).into(imageView);
                } else {
                    // In styles 13 to 15, an entry without a category keeps its image space
                    // (INVISIBLE), so its title sits where it does in rows that have an image.
                    // Other styles remove the container's space entirely (GONE).
                    if (StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_13
                            || StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_14
                            || StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_15) {
                        holder.imageContainer.setVisibility(View.INVISIBLE);
                    } else {
                        holder.imageContainer.setVisibility(View.GONE);
                    }
                }
                // The listed styles indent the title by nesting level, and any other style shows
                // the plain name.
                if (StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_1 ||
                        StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_4 ||
                        StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_5 ||
                        StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_7 ||
                        StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_8 ||
                        StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_9 ||
                        StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_10_DEMO ||
                        StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_12 ||
                        StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_13 ||
                        StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_14 ||
                        StoreConfig.getNavigationMenu() == StartupConfig.StyleSettings.MenuStyle.MENU_15) {
                    String itemText = item.getName();
                    // For example, root level 2 gives a char array of eight '\0' characters, each
                    // replaced by a space, so eight spaces come before the name. Level 0 adds no
                    // spaces, and a negative level would throw when the array is created.
                    int branches = item.getRootLevel();
                    // Indent by four spaces per level
                    String spaces = new String(new char[branches * 4]).replace('\0', ' ');
                    holder.titleView.setText(spaces + itemText);
                } else {
                    String itemText = item.getName();
                    holder.titleView.setText(itemText);
                }

                // The main colour is used when the item's type matches selectedType or, failing
                // that, when its identifier equals selectedId. The last branch sets the default
                // colour again on every bind, so a recycled row does not keep an old highlight.
                if (adapter.selectedType != null && nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2.MenuType.equals(adapter.selectedType, item.getType())) {
                    holder.titleView.setTextColor(StoreConfig.getMainColor(holder.titleView.getContext()));
                } else if (adapter.selectedId != null && adapter.selectedId.longValue() == item.getIdentifier()) {
                    holder.titleView.setTextColor(StoreConfig.getMainColor(holder.titleView.getContext()));
                } else {
                    holder.titleView.setTextColor(holder.titleView.getContext().getColor(R.color.menuTitle));
                }

                // A URL_BRANDS entry with null or empty submenus hides its arrow but keeps the
                // arrow's space, and the next line makes that row non-clickable. Every other entry
                // shows the arrow and stays clickable.
                holder.arrowImage.setVisibility((item.getType() == nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2.MenuType.URL_BRANDS && (item.getSubMenus() == null || item.getSubMenus().isEmpty()))
                        ? View.INVISIBLE : View.VISIBLE);
                holder.itemView.setClickable(item.getType() != nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2.MenuType.URL_BRANDS || (item.getSubMenus() != null && !item.getSubMenus().isEmpty()));
            }
        }
    }

    @Override
    public p0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both row layouts are inflated without attaching them to the parent. Their height is then
        // overwritten with menuItemHeight, so the row height follows the menu style rather than
        // the layout file.
        switch (viewType) {
            case 0 -> {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_menu_back, parent, false);
                ViewGroup.LayoutParams params = v.getLayoutParams();
                params.height = menuItemHeight(v.getContext());
                v.setLayoutParams(params);
                return new BackCloseViewHolder(this, v);
            }
            case 1 -> {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_menu, parent, false);
                ViewGroup.LayoutParams params = v.getLayoutParams();
                params.height = menuItemHeight(v.getContext());
                v.setLayoutParams(params);
                return new CategoryViewHolder2(this, v);
            }
            // An unknown type yields null. getItemViewType returns -1 only for items of other
            // classes.
            default -> {
                return null;
            }
        }
    }

    @Override
    public void onViewRecycled(p0_2 holder) {
        // Only category rows load images, so only they need their Glide request cleared.
        if (holder instanceof CategoryViewHolder2) {
            CategoryViewHolder2 categoryHolder = (CategoryViewHolder2) holder;
            Glide.with(categoryHolder.categoryImage.getContext()).clear(categoryHolder.categoryImage);
        }
    }

    /**
     * values must be non-null, because addAll throws on null. Passing null for both selection
     * arguments leaves no row highlighted. notifyDataSetChanged then rebinds every row.
     */
    public void setItems(List values, Long selectedCategoryId, nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2.MenuType selectedType) {
        items.clear();
        items.addAll(values);
        selectedId = selectedCategoryId;
        this.selectedType = selectedType;
        notifyDataSetChanged();
    }
}
