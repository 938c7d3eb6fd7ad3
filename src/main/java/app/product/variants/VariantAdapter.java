/*
 * Lists a product's options and tracks which option value ids the user has chosen, resolving them
 * against a variant list through OptionUtils. The display mode picks the row type. Mode 2 with the
 * CARTPAGE_3 cart layout gives grid rows of option tiles, each backed by a nested OptionAdapter,
 * and every other case gives a single row showing the matched value, with an optional image and
 * prices. The selection changes through selectVariants or VariantSelectionListener. Each replaces
 * selectedIds, refreshes the list with d() and then reports to the ProductView callback.
 * updateData replaces all the lists at once.
 */
package app.product.variants;

import A0.M_2;
import A0.p0_2;

import app.animation.AnimationController;
import app.content.AnimationFactory;
import app.content.PriceFormatter;
import app.content.UrlUtils;
import app.filtercache.AppCache;
import app.home.PositionScrollListener;
import app.listeners.ClickListener;
import app.model.catalog.Product2;
import app.product.ProductView;

import com.bumptech.glide.Glide;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.ProductOption;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.CartPageSettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ProductPageSettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class VariantAdapter extends M_2 {

    public final m0.M_2 host;
    /**
     * Set only in display mode 2. VariantSelectionListener closes its fragment after a clear only
     * when this is true.
     */
    public boolean fullWidth;
    /**
     * VariantViewHolder reads this once, when it is built, to center or start-align its title.
     */
    public boolean showVariantImages;
    public final ProductView callback;
    /**
     * Maps a row position, as an Integer key, to a saved layout state for that row's inner list; a
     * missing key makes the row start at its first item.
     */
    public final HashMap scrollStates;
    public final int displayMode;
    /**
     * Holds Product2.ProductOption items, the same objects that visibleItems holds.
     */
    public final ArrayList products;
    /**
     * Passed to OptionUtils as the list that selections are resolved against, for example in
     * findVariantByOptions.
     */
    public final ArrayList selectedVariantIds;
    /**
     * Either every option, or only the multi-value options when a single-value option exists and
     * the single-variant mode is HIDE. The constructor and updateData rebuild it by the same rule.
     */
    public ArrayList visibleItems;
    /**
     * The chosen option value ids. The selection paths sort this list before comparing, so the
     * same ids in a different order count as no change.
     */
    public final ArrayList selectedIds;

    /**
     * Starts with an empty selection list.
     */
    public VariantAdapter(m0.M_2 host, ArrayList products, ArrayList selectedVariantIds, int displayMode, ProductView callback) {
        this(host, products, selectedVariantIds, new ArrayList(), displayMode, callback);
    }

    public static AnimationController createDecoration(RecyclerView recyclerView) {
        return AnimationFactory.create(recyclerView, R.layout.view_divider_tlbr, 1);
    }

    @Override
    public final int a() {
        ArrayList items = this.visibleItems;
        return items == null ? 0 : items.size();
    }

    @Override
    public final long b(int position) {
        Product2.ProductOption option = (Product2.ProductOption) this.visibleItems.get(position);
        return Objects.hash(option.getId());
    }

    @Override
    public final int c(int position) {
        // The type does not depend on position. For example, mode 1 with any cart layout gives 1,
        // and mode 2 gives 2 only with CARTPAGE_3.
        int viewType = this.displayMode;
        if (viewType == 2) {
            CartPageSettings.CartPageLayout pageLayout = StoreConfig.getCartPageLayout();
            if (pageLayout == CartPageSettings.CartPageLayout.CARTPAGE_3) {
                return 2;
            }
        }

        return 1;
    }

    @Override
    public final void i(p0_2 holder, int position) {
        int viewType = this.c(position);
        switch (viewType) {
            case 1: {
                VariantViewHolder variantViewHolder = (VariantViewHolder) holder;
                VariantAdapter adapter = variantViewHolder.adapter;
                Product2.ProductOption option = (Product2.ProductOption) adapter.visibleItems.get(position);
                ArrayList selectedIds = adapter.selectedIds;
                boolean hasMatch = OptionUtils.hasAnyMatchingValue(option, selectedIds);
                TextView title = variantViewHolder.title;
                TextView price = variantViewHolder.price;
                TextView originalPrice = variantViewHolder.originalPrice;
                ImageView image = variantViewHolder.image;
                // When no selected id matches a value of this option, the row shows the option
                // name and hides its image and prices.
                if (!hasMatch) {
                    title.setText(option.getName());
                    image.setVisibility(View.GONE);
                    originalPrice.setVisibility(View.GONE);
                    price.setVisibility(View.GONE);
                    return;
                }

                Product2.ProductOption.ProductOptionValue optionValue = OptionUtils.findMatchingValue(option, selectedIds);
                Product2.ProductVariant productVariant = null;
                if (optionValue != null) {
                    // The variant is looked up from a one-element list holding only this value's
                    // id, not the whole selection.
                    List valueIds = Collections.singletonList(optionValue.getId());
                    ArrayList optionIds = new ArrayList<>(valueIds);
                    productVariant = OptionUtils.findVariantByOptions(adapter.selectedVariantIds, optionIds);
                }

                title.setText(optionValue == null ? "" : optionValue.getName());
                Uri url;
                // The assignment inside the condition runs only after the earlier checks pass, so
                // the URL is parsed only when images are enabled and the variant has an image.
                if (AppCache.getStartupSettings().getProductPage().isShowVariantImagesInDropdown()
                        && productVariant != null && productVariant.getImage() != null
                        && (url = UrlUtils.parseUri(productVariant.getImage().getImgT())) != null) {
                    image.setVisibility(View.VISIBLE);
                    Glide.with(image.getContext()).load(url)
                            .apply(((f1.f_2) ((f1.f_2) new f1.f_2().l()).h()).g(P0.l_2.b))
                            .into(image);
                } else {
                    image.setVisibility(View.GONE);
                }

                // Prices appear only in mode 1 on PRODUCT_PAGE_9 with a resolved variant. Both
                // price views are made visible first, and the next statement may hide the original
                // price again. Because && binds tighter than ||, the login check applies only
                // together with the excl-VAT flag.
                if (adapter.displayMode == 1
                        && StoreConfig.getProductPageLayout() == ProductPageSettings.ProductPageLayout.PRODUCT_PAGE_9
                        && productVariant != null) {
                    originalPrice.setVisibility(View.VISIBLE);
                    price.setVisibility(View.VISIBLE);
                    // The original price is hidden when it is zero or prices are reserved for logged-in users
                    originalPrice.setVisibility(productVariant.getOriginalPriceRespectVat() == 0.0
                            || StoreConfig.isRegisteredUsersExclVat() && !PreferenceStore.isLoggedIn() ? View.GONE : View.VISIBLE);
                    originalPrice.setText(PriceFormatter.format(productVariant.getOriginalPriceRespectVat()));
                    price.setText(PriceFormatter.format(productVariant.getPriceRespectVat()));
                    return;
                }

                // Both price views are hidden explicitly because a reused holder may still show
                // prices from an earlier bind.
                originalPrice.setVisibility(View.GONE);
                price.setVisibility(View.GONE);
                return;
            }
            case 2:
            case 3: {
                VariantGroupViewHolder viewHolder = (VariantGroupViewHolder) holder;
                VariantAdapter adapter = viewHolder.adapter;
                Product2.ProductOption option = (Product2.ProductOption) adapter.visibleItems.get(position);
                RecyclerView optionList = viewHolder.optionList;
                // Drop listeners left from an earlier bind before adding the one for this position
                optionList.clearOnScrollListeners();

                PositionScrollListener runnable = new PositionScrollListener(viewHolder, position, 2);
                optionList.addOnScrollListener(runnable);

                TextView title = viewHolder.title;
                title.setText(option.getName());

                ArrayList selectedIds = adapter.selectedIds;
                Product2.ProductOption.ProductOptionValue optionValue = OptionUtils.findMatchingValue(option, selectedIds);
                String selectedId = null;
                if (optionValue != null) {
                    selectedId = optionValue.getId();
                }

                ArrayList variants = adapter.selectedVariantIds;
                ArrayList options = OptionUtils.toOptionItems(option, selectedId, variants);
                ArrayList selectedOptions = new ArrayList(selectedIds);
                // Removing this row's own value leaves the other options' choices. For example,
                // with a selection of [a1, b2] on the row whose value is a1, only [b2] is used to
                // find matching variants and to set which tiles are active.
                selectedOptions.remove(selectedId);
                ArrayList matchingVariants = OptionUtils.findVariantsByOptions(variants, selectedOptions);
                OptionUtils.updateActiveStates(adapter.displayMode, selectedOptions, options, variants, matchingVariants);

                if (viewType == 2) {
                    optionList.getContext();
                    int spanCount;
                    // For example, 2 or 3 options give 3 columns, and 5 options give 4 columns.
                    if (options.size() > 3) {
                        spanCount = 4;
                    } else {
                        spanCount = 3;
                    }

                    optionList.setLayoutManager(new GridLayoutManager(optionList.getContext(), spanCount));
                } else if (viewType == 3) {
                    optionList.getContext();
                    // Orientation 0 is LinearLayoutManager's horizontal orientation, so type 3
                    // shows its tiles in one scrolling line.
                    optionList.setLayoutManager(new LinearLayoutManager(optionList.getContext(), 0, false));
                }

                HashMap scrollStates = adapter.scrollStates;
                // A new layout manager is set on every bind, so the saved position for this row is
                // restored here, or the list is moved to its start.
                if (scrollStates.get(position) != null) {
                    Parcelable layoutState = (Parcelable) scrollStates.get(position);
                    optionList.getLayoutManager().onRestoreInstanceState(layoutState);
                } else {
                    optionList.getLayoutManager().scrollToPosition(0);
                }

                // Grid rows use text cells, and type 3 rows use image cells.
                boolean compact = viewType == 2;
                ClickListener clickListener = new ClickListener(viewHolder, 9, option);
                OptionAdapter optionAdapter = new OptionAdapter();
                optionAdapter.options = options;
                optionAdapter.compact = compact;
                optionAdapter.clickListener = clickListener;
                optionAdapter.selectedPosition = -1;
                int i = 0;

                // Records the first selected option's index; it stays -1 when none is selected.
                while (i < options.size()) {
                    if (((ProductOption) options.get(i)).isSelected()) {
                        optionAdapter.selectedPosition = i;
                        break;
                    }

                    ++i;
                }

                // Stored on the holder before it is attached, so the row's click listener can
                // reach it.
                viewHolder.optionAdapter = optionAdapter;
                optionAdapter.r(true);
                optionList.setAdapter(viewHolder.optionAdapter);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final p0_2 k(ViewGroup parent, int viewType) {
        // Types 2 and 3 share the group holder but inflate different layouts; any other type
        // returns null.
        p0_2 viewHolder = null;
        switch (viewType) {
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_variant_item, parent, false);
                viewHolder = new VariantViewHolder(this, view);
                break;
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_variant_row, parent, false);
                viewHolder = new VariantGroupViewHolder(this, view);
                break;
            }
            case 3: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_variant_row_3, parent, false);
                viewHolder = new VariantGroupViewHolder(this, view);
                break;
            }
        }

        return viewHolder;
    }

    @Override
    public final void p(p0_2 holder) {
        if (holder instanceof VariantViewHolder) {
            VariantViewHolder viewHolder = (VariantViewHolder) holder;
            // Cancels the row image's Glide request so it does not load into a reused holder.
            Glide.with(viewHolder.image.getContext()).clear(viewHolder.image);
        }
    }

    /**
     * Each of these three helpers passes products and the current selection to OptionUtils.
     */
    public final ArrayList getAvailableVariants() {
        return OptionUtils.getMatchingValueNames(this.products, this.selectedIds);
    }

    public final ArrayList getSelectableVariants() {
        return OptionUtils.getUnmatchedOptionNames(this.products, this.selectedIds);
    }

    public final boolean hasVariantSelection() {
        return OptionUtils.allOptionsMatched(this.products, this.selectedIds);
    }

    public final void selectVariants(ArrayList variantIds) {
        ArrayList previousIds = new ArrayList(this.selectedIds);
        // Sorts the caller's list in place as well as selectedIds, so the comparison ignores
        // order. previousIds was copied before sorting, so it keeps the old order.
        Collections.sort(variantIds);
        Collections.sort(this.selectedIds);
        if (!variantIds.equals(this.selectedIds)) {
            this.selectedIds.clear();
            this.selectedIds.addAll(variantIds);
            this.d();
            // onVariantSelected fires only when every option has a value, and its variant may be
            // null. onVariantChanged fires on every real change and gets "" for an id that does
            // not resolve. Both receive true, and the adapter's own selectedIds list is passed,
            // not a copy.
            if (this.hasVariantSelection()) {
                Product2.ProductVariant variant = OptionUtils.findVariantByOptions(this.selectedVariantIds, this.selectedIds);
                this.callback.onVariantSelected(variant == null ? null : variant, true);
            }
            Product2.ProductVariant previousVariant = OptionUtils.findVariantByOptions(this.selectedVariantIds, previousIds);
            String previousId = previousVariant == null ? "" : previousVariant.getId();
            Product2.ProductVariant currentVariant = OptionUtils.findVariantByOptions(this.selectedVariantIds, this.selectedIds);
            String currentId = currentVariant != null ? currentVariant.getId() : "";
            Product2.ProductVariant changedVariant = currentVariant == null ? null : currentVariant;
            ProductView callback = this.callback;
            ArrayList availableVariants = this.getAvailableVariants();
            callback.onVariantChanged(changedVariant, previousId, currentId, previousIds, this.selectedIds, availableVariants, true);
        }
    }

    /**
     * Clears every list before refilling it, so a null argument leaves that list empty. The
     * visible options are then rebuilt by the same rule the constructor uses.
     */
    public final void updateData(ArrayList products, ArrayList selectedVariantIds) {
        this.products.clear();
        this.visibleItems.clear();
        this.selectedVariantIds.clear();
        this.selectedIds.clear();
        if (products != null) {
            this.products.addAll(products);
        }

        if (selectedVariantIds != null) {
            this.selectedVariantIds.addAll(selectedVariantIds);
        }

        if (OptionUtils.hasSingleValueOption(this.products, this.selectedVariantIds) && StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE) {
            this.visibleItems = OptionUtils.getMultiValueOptions(this.products, this.selectedVariantIds);
        } else {
            this.visibleItems = new ArrayList(this.products);
        }

        this.d();
    }

    /**
     * Stores the caller's lists directly, so the later clears and refills in this class and in
     * VariantSelectionListener change those same list objects.
     */
    public VariantAdapter(m0.M_2 host, final ArrayList products, final ArrayList selectedVariantIds, final ArrayList selectedIds, final int displayMode, final ProductView callback) {
        super();
        this.products = products;
        this.selectedVariantIds = selectedVariantIds;
        this.selectedIds = selectedIds;
        this.displayMode = displayMode;
        this.scrollStates = new HashMap();
        this.callback = callback;
        // Mode 2 always shows variant images. In mode 1, PRODUCT_PAGE_17 turns them on, the listed
        // layouts turn them off, and any other layout keeps the default of false.
        if (displayMode == 2) {
            this.fullWidth = true;
            this.showVariantImages = true;
        } else if (displayMode == 1) {
            this.fullWidth = false;
            ProductPageSettings.ProductPageLayout pageLayout = StoreConfig.getProductPageLayout();
            switch (pageLayout) {
                case PRODUCT_PAGE_17:
                    this.showVariantImages = true;
                    break;
                case PRODUCT_PAGE_1:
                case PRODUCT_PAGE_3:
                case PRODUCT_PAGE_9:
                case PRODUCT_PAGE_18:
                case PRODUCT_PAGE_20:
                    this.showVariantImages = false;
                    break;
                default:
                    break;
            }
        }

        if (OptionUtils.hasSingleValueOption(products, selectedVariantIds) && StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE) {
            this.visibleItems = OptionUtils.getMultiValueOptions(products, selectedVariantIds);
        } else {
            this.visibleItems = new ArrayList(products);
        }

        this.host = host;
    }
}
