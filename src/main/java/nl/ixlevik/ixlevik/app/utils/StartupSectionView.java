/*
 * Builds one startup section row inside a given container and picks the layout from the section's
 * SearchType. The constructor copies listeners from a FormSection and then runs four switches over
 * the same type, in order: inflate and attach the tile, look up its child views, set colours and
 * icons, and fill in text or the chip list. Later switches use fields filled by earlier ones, so
 * the order cannot change. Only the SEARCH_8 chip row creates an adapter, and updateItems later
 * refills that adapter's list and marks the selected chip.
 */
package nl.ixlevik.ixlevik.app.utils;

import app.ui.click.SortFilterAdapter;
import app.model.catalog.CatalogData;
import app.checkout.DynamicLinkShareAction;
import app.content.DensityUtils;
import app.content.LevelIcons;
import app.font.FontLoader;
import app.font.FontWeight;
import app.layout.DividerDecoration;
import app.layout.DividerStyle;
import views.ViewInflater;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Each instance keeps the views it found so callers can reach them after construction; a view
 * field stays null for any type whose cases do not set it.
 */
public final class StartupSectionView {
    /**
     * These come from FormSection's primaryText, secondaryText and hintText, and each one decides
     * whether its click target gets wired.
     */
    public final DynamicLinkShareAction mainListener;
    public final DynamicLinkShareAction firstActionListener;
    public final DynamicLinkShareAction secondActionListener;

    public RelativeLayout rowLayout;

    public ImageButton iconButton;
    public TextView titleView;
    public ImageButton leftButton;
    public ImageButton rightButton;

    public RecyclerView recyclerView;
    /**
     * Set only for SEARCH_8; updateItems does nothing while it is null.
     */
    public SortFilterAdapter adapter;

    /**
     * layoutData.position serves as the header style, and the errorText listener becomes the chip
     * adapter's item click listener.
     */
    public StartupSectionView(FormSection layoutData) {
        ViewGroup layoutContainer = layoutData.container;
        StartupConfig.StyleSettings2.SearchType searchType = layoutData.layoutType;
        int headerStyle = layoutData.position;
        mainListener = layoutData.primaryText;
        firstActionListener = layoutData.secondaryText;
        secondActionListener = layoutData.hintText;
        DynamicLinkShareAction testAdListener = layoutData.errorText;

        // The final listener fields are assigned before this return, because Java requires each
        // final field to be set on every path out of a constructor; for SEARCH_1 every view field
        // stays null.
        if (searchType == StartupConfig.StyleSettings2.SearchType.SEARCH_1) {
            return;
        }

        // ----- inflate view ------

        RelativeLayout renderView = null;

        // Types without a case here, such as SEARCH_12, inflate nothing. The later
        // switches have no case for them either, so no view is touched.
        switch (searchType) {
            case SEARCH_1:
                renderView = (RelativeLayout) ViewInflater.inflate(layoutContainer, R.layout.tile_level, null);
                break;
            case SEARCH_3:
                renderView = (RelativeLayout) ViewInflater.inflate(layoutContainer, R.layout.tile_news, null);
                break;
            case SEARCH_4:
                renderView = (RelativeLayout) ViewInflater.inflate(layoutContainer, R.layout.tile_search, null);
                break;
            case SEARCH_5_DUPLICATE_OF_SEARCH_3:
                renderView = (RelativeLayout) ViewInflater.inflate(layoutContainer, R.layout.tile_search_2, null);
                break;
            case SEARCH_6:
                renderView = (RelativeLayout) ViewInflater.inflate(layoutContainer, R.layout.tile_tile, null);
                break;
            case SEARCH_7:
                renderView = (RelativeLayout) ViewInflater.inflate(layoutContainer, R.layout.tile_text_ad, null);
                break;
            case SEARCH_8:
                renderView = (RelativeLayout) ViewInflater.inflate(layoutContainer, R.layout.tile_contact, null);
                break;
            case SEARCH_9:
                renderView = (RelativeLayout) ViewInflater.inflate(layoutContainer, R.layout.tile_media_ad, null);
                break;
            case SEARCH_10_OVERVIEW:
                renderView = (RelativeLayout) ViewInflater.inflate(layoutContainer, R.layout.tile_social, null);
                break;
        }

        if (renderView != null) {
            // The whole tile gets NavigationClickListener index 0 only when mainListener exists,
            // and SEARCH_10_OVERVIEW tiles get no tile-wide click. Indices 1 and 2 go to the two
            // action buttons further down, each guarded by its own listener.
            if (mainListener != null && searchType != StartupConfig.StyleSettings2.SearchType.SEARCH_10_OVERVIEW) {
                renderView.setOnClickListener(new NavigationClickListener(this, 0));
            }

            // The tile is attached before the lookups below, which search layoutContainer rather
            // than renderView and would not find views that were not yet added.
            layoutContainer.addView(renderView);
        }

        // ----- find views ------

        switch (searchType) {
            // findViewById returns the first view with a matching id in the container's tree, so
            // these ids must not repeat elsewhere in layoutContainer.
            case SEARCH_1:
                rowLayout = layoutContainer.findViewById(R.id.typeLevel1);
                iconButton = layoutContainer.findViewById(R.id.typeLevel1Icon);
                titleView = layoutContainer.findViewById(R.id.typeLevel1Text);
                break;
            case SEARCH_3:
                rowLayout = layoutContainer.findViewById(R.id.typeLevel2);
                titleView = layoutContainer.findViewById(R.id.typeLevel2Text);
                iconButton = layoutContainer.findViewById(R.id.typeLevel2Icon);
                break;
            case SEARCH_4:
                rowLayout = layoutContainer.findViewById(R.id.typeNews1);
                iconButton = layoutContainer.findViewById(R.id.typeNews1Icon);
                titleView = layoutContainer.findViewById(R.id.typeNews1Text);
                break;
            case SEARCH_5_DUPLICATE_OF_SEARCH_3: {
                rowLayout = layoutContainer.findViewById(R.id.typeNews2);
                layoutContainer.findViewById(R.id.typeNews2Image);
                titleView = layoutContainer.findViewById(R.id.typeNews2Text);
                break;
            }
            case SEARCH_6:
                rowLayout = layoutContainer.findViewById(R.id.typeSearch1);
                titleView = layoutContainer.findViewById(R.id.typeSearch1Text);
                iconButton = layoutContainer.findViewById(R.id.typeSearch1Icon);
                break;
            case SEARCH_7:
                rowLayout = layoutContainer.findViewById(R.id.typeSearch2);
                iconButton = layoutContainer.findViewById(R.id.typeSearch2Icon);
                break;
            case SEARCH_8:
                rowLayout = layoutContainer.findViewById(R.id.typeTile1);
                recyclerView = layoutContainer.findViewById(R.id.tileRecycler);
                break;
            case SEARCH_9:
                rowLayout = layoutContainer.findViewById(R.id.typeTile2);
                iconButton = layoutContainer.findViewById(R.id.typeTile2Icon);
                titleView = layoutContainer.findViewById(R.id.typeTile2Text);
                leftButton = layoutContainer.findViewById(R.id.typeTile2Action);
                rightButton = layoutContainer.findViewById(R.id.typeTile2Action2);
                break;
            case SEARCH_10_OVERVIEW:
                rowLayout = layoutContainer.findViewById(R.id.typeTile3);
                iconButton = layoutContainer.findViewById(R.id.typeTile3Icon);
                titleView = layoutContainer.findViewById(R.id.typeTile3Text);
                layoutContainer.findViewById(R.id.typeTile3Image);
                break;
        }

        // ----- style views ------

        switch (searchType) {
            // Each case dereferences views found above; if the inflated layout lacks one of those
            // ids, the lookup gives null and this throws NullPointerException.
            case SEARCH_1:
                iconButton.setImageResource(LevelIcons.getLevelEmblem());
                rowLayout.setBackgroundColor(StoreConfig.getBackgroundColor(rowLayout.getContext()));
                break;
            case SEARCH_3:
                iconButton.setImageResource(LevelIcons.getLevelEmblem());
                rowLayout.setBackgroundColor(StoreConfig.getBackgroundColor(rowLayout.getContext()));
                // mutate gives this view its own drawable state, so changing the stroke does not
                // alter other views that share the same background resource; the cast requires the
                // title background to be a GradientDrawable.
                GradientDrawable textBackground = (GradientDrawable) titleView.getBackground().mutate();
                // The stroke width is 2 dp converted by DensityUtils and truncated to whole
                // pixels, drawn in the main color.
                textBackground.setStroke((int) DensityUtils.dpToPx(2.0F), StoreConfig.getMainColor(titleView.getContext()));
                iconButton.setBackgroundColor(StoreConfig.getMainColor(iconButton.getContext()));
                break;
            case SEARCH_4:
                iconButton.setImageResource(LevelIcons.getLevelEmblem());
                rowLayout.setBackgroundColor(StoreConfig.getBackgroundColor(rowLayout.getContext()));
                break;
            case SEARCH_5_DUPLICATE_OF_SEARCH_3:
                rowLayout.setBackgroundColor(StoreConfig.getBackgroundColor(rowLayout.getContext()));
                break;
            case SEARCH_6:
                iconButton.setImageResource(LevelIcons.getLevelEmblem());
                rowLayout.setBackgroundColor(StoreConfig.getBackgroundColor(rowLayout.getContext()));
                break;
            case SEARCH_7:
                iconButton.setImageResource(LevelIcons.getLevelEmblem());
                rowLayout.setBackgroundColor(StoreConfig.getBackgroundColor(rowLayout.getContext()));
                break;
            case SEARCH_8:
                rowLayout.setBackgroundColor(StoreConfig.getBackgroundColor(rowLayout.getContext()));
                break;
            case SEARCH_9:
                iconButton.setImageResource(LevelIcons.getLevelEmblem());
                leftButton.setImageResource(LevelIcons.getLevelTag());
                rightButton.setImageResource(LevelIcons.getLevelTint());

                rowLayout.setBackgroundColor(StoreConfig.getBackgroundColor(rowLayout.getContext()));
                break;
            case SEARCH_10_OVERVIEW:
                iconButton.setImageResource(LevelIcons.getLevelEmblem());
                rowLayout.setBackgroundColor(StoreConfig.getBackgroundColor(rowLayout.getContext()));
                break;
        }

        // ----- show data ------

        switch (searchType) {
            // SEARCH_5_DUPLICATE_OF_SEARCH_3 is the only type with a semi-bold title; SEARCH_7 has
            // no title view and sets no text.
            case SEARCH_1:
                titleView.setText(ResourceStrings.getText(R.string.search));
                titleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
                break;
            case SEARCH_3:
                titleView.setText(ResourceStrings.getText(R.string.search));
                titleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
                break;
            case SEARCH_4:
                titleView.setText(ResourceStrings.getText(R.string.search));
                titleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
                break;
            case SEARCH_5_DUPLICATE_OF_SEARCH_3:
                titleView.setText(ResourceStrings.getText(R.string.search));
                titleView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
                break;
            case SEARCH_6:
                titleView.setText(ResourceStrings.getText(R.string.search));
                titleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
                break;
            case SEARCH_7:
                break;
            case SEARCH_8: {
                // The chip list starts empty, so the loop below finds nothing and selectedPosition
                // stays -1 until updateItems fills this same list.
                ArrayList<CatalogData.Category> chips = new ArrayList<>();

                SortFilterAdapter adapter = new SortFilterAdapter();
                // The adapter holds this list object itself, and updateItems changes it in place
                // rather than replacing it.
                adapter.items = chips;
                adapter.itemClickListener = testAdListener;
                adapter.selectedPosition = -1;

                for (int i = 0; i < chips.size(); i++) {
                    CatalogData.Category model = chips.get(i);
                    if (model.getId() == 0L) {
                        adapter.selectedPosition = i;
                        break;
                    }
                }

                this.adapter = adapter;

                // Stable ids must be turned on before setAdapter, because RecyclerView.Adapter
                // throws IllegalStateException if this is changed once observers are registered.
                this.adapter.setHasStableIds(true);

                recyclerView.setAdapter(this.adapter);
                // With no item animator, the notifyDataSetChanged call in updateItems redraws the
                // chips without change animations.
                recyclerView.setItemAnimator(null);
                // Chips scroll horizontally in normal, non-reversed order.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
                DividerStyle dividerStyle = DividerStyle.DIVIDER_4;
                recyclerView.addItemDecoration(new DividerDecoration(recyclerView.getContext(), dividerStyle.color, dividerStyle.size, dividerStyle.size));
                break;
            }
            case SEARCH_9:
                titleView.setText(ResourceStrings.getText(R.string.search_hint));
                titleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

                // An action button shows only when headerStyle is 2 and its listener exists. For
                // example, headerStyle 1 hides both buttons even with listeners, and headerStyle 2
                // with only firstActionListener shows the left button and hides the right one.
                leftButton.setVisibility(headerStyle == 2 && firstActionListener != null ? View.VISIBLE : View.GONE);
                rightButton.setVisibility(headerStyle == 2 && secondActionListener != null ? View.VISIBLE : View.GONE);

                if (headerStyle == 2) {
                    if (firstActionListener != null) {
                        leftButton.setOnClickListener(new NavigationClickListener(this, 1));
                    }
                    if (secondActionListener != null) {
                        rightButton.setOnClickListener(new NavigationClickListener(this, 2));
                    }
                }
                break;
            case SEARCH_10_OVERVIEW:
                titleView.setText(ResourceStrings.getText(R.string.search_hint));
                titleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
                break;
        }
    }

    /**
     * Replaces the chip list and selects the chip whose id matches; it only acts on SEARCH_8
     * sections, where the adapter was created.
     */
    public final void updateItems(long id, ArrayList<CatalogData.Category> items) {
        SortFilterAdapter adapter = this.adapter;
        if (adapter != null) {
            ArrayList<CatalogData.Category> currentItems = adapter.items;
            // The list is cleared before addAll, so passing the adapter's own list as items leaves
            // it empty; null items also leave it empty.
            currentItems.clear();
            if (items != null) {
                currentItems.addAll(items);
            }
            adapter.selectedPosition = -1;
            // The first matching id wins: for ids [5, 7, 7] and id 7, selectedPosition becomes 1,
            // and with no match it stays -1.
            for (int i = 0; i < currentItems.size(); i++) {
                CatalogData.Category model = currentItems.get(i);
                if (model.getId() == id) {
                    adapter.selectedPosition = i;
                    break;
                }
            }
            // Rebinds every chip, since the list may have changed in size and order.
            adapter.notifyDataSetChanged();
        }
    }
}
