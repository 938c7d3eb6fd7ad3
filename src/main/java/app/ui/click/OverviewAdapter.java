/*
 * Turns a list of products into list rows whose layout depends on one configured OverviewView
 * style, a lookbook flag and, for OVERVIEW_S_ROW_1, a repeating eight-item pattern that mixes
 * full-width and paired cards. c derives an integer code for each position, k inflates the
 * matching layout and holder for that code, i binds the holder, and p clears Glide images held by
 * a holder. A null item yields code 0 and a loading row. The static bind helpers fill button,
 * brand, stock, title and rating views, and use getRowType and getRowPositions to look at the
 * other items in the same row, so a label can stay INVISIBLE rather than GONE when a neighbour
 * shows one. createAnimation uses the same code-to-layout grouping as k.
 */
package app.ui.click;

import app.checkout.ProductsListFragment;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import A0.p0_2;

import app.animation.AnimationController;

import app.content.AnimationFactory;
import app.content.PriceFormatter;

import app.filtercache.AppCache;

import app.glide.transform.ColorFilterTransformation;

import app.model.catalog.Product;

import A0.M_2;

import app.collection.FlagMap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import f1.f_2;

import common.HeaderViewHolder;

import app.image.ImageScaleTarget;

import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;

import nl.ixlevik.ixlevik.R;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ListingConfig.OverviewView;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeRatingBar;

import P0.l_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Holds the state the static helpers read through their adapter argument; each helper takes the
 * adapter explicitly instead of using this.
 */
public final class OverviewAdapter extends M_2 {
    /**
     * Products in display order; a null entry marks a loading row with code 0. a() copes with a
     * null list, but c, getRowType and the bind helpers index it directly.
     */
    public ArrayList<Product> items;
    public ProductsListFragment clickListener;
    /**
     * Layout style for every product row; when it is OVERVIEW_S_ROW_1, c and getRowType replace it
     * per position with OVERVIEW_1_ROW_1 or OVERVIEW_2_ROW_7, so that value itself never reaches
     * k.
     */
    public OverviewView rowType;
    public long timestamp;
    /**
     * When true, position 0 is the lookbook row and the eight-item pattern is counted from
     * position 1; it also hides every stock label in bindStockLabel.
     */
    public boolean hasLocalLookbook;

    /**
     * Picks the layout an animation is built from for a list of the given style, grouped as in k;
     * styles with no branch, such as LOCAL_OVERVIEW_LOOKBOOK, return null, so callers must allow
     * for no animation.
     */
    public static AnimationController createAnimation(OverviewView rowType, RecyclerView recyclerView) {
        int type;
        // The mixed style has no layout of its own, so only its full-width card layout is used
        // here.
        if (rowType == OverviewView.OVERVIEW_S_ROW_1) {
            type = OverviewView.OVERVIEW_1_ROW_1.viewType();
        } else {
            type = rowType.viewType();
        }
        if ((type == OverviewView.OVERVIEW_IMAGELEFT_1.viewType()) ||
                (type == OverviewView.OVERVIEW_IMAGELEFT_4.viewType()) ||
                (type == OverviewView.OVERVIEW_IMAGELEFT_5.viewType())) {
            return AnimationFactory.create(recyclerView, R.layout.overview_imageleft_1, 20);
        } else if (type == OverviewView.OVERVIEW_IMAGELEFT_2.viewType()) {
            return AnimationFactory.create(recyclerView, R.layout.overview_imageleft_2, 20);
        } else if (type == OverviewView.OVERVIEW_IMAGELEFT_3.viewType()) {
            return AnimationFactory.create(recyclerView, R.layout.overview_imageleft_3, 20);
        } else if ((type == OverviewView.OVERVIEW_1_ROW_1.viewType()) ||
                (type == OverviewView.OVERVIEW_1_ROW_2.viewType()) ||
                (type == OverviewView.OVERVIEW_2_ROW_4.viewType()) ||
                (type == OverviewView.OVERVIEW_2_ROW_8_DUPLICATE_OF_OVERVIEW_2_ROW_4.viewType()) ||
                (type == OverviewView.OVERVIEW_2_ROW_11.viewType())) {
            return AnimationFactory.create(recyclerView, R.layout.overview_1_row_1, 20);
        } else if (type == OverviewView.OVERVIEW_2_ROW_13.viewType()) {
            return AnimationFactory.create(recyclerView, R.layout.overview_2_row_13, 20);
        } else if ((type == OverviewView.OVERVIEW_2_ROW_1.viewType()) ||
                (type == OverviewView.OVERVIEW_2_ROW_3.viewType()) ||
                (type == OverviewView.OVERVIEW_3_ROW_1.viewType())) {
            return AnimationFactory.create(recyclerView, R.layout.overview_2_row_1, 20);
        } else if (type == OverviewView.OVERVIEW_2_ROW_2.viewType()) {
            return AnimationFactory.create(recyclerView, R.layout.overview_2_row_2, 20);
        } else if (type == OverviewView.OVERVIEW_2_ROW_5.viewType()) {
            return AnimationFactory.create(recyclerView, R.layout.overview_2_row_5, 20);
        } else if (type == OverviewView.OVERVIEW_2_ROW_6.viewType()) {
            return AnimationFactory.create(recyclerView, R.layout.overview_2_row_6, 20);
        } else if ((type == OverviewView.OVERVIEW_2_ROW_7.viewType()) ||
                (type == OverviewView.OVERVIEW_2_ROW_9_DUPLICATE_OF_OVERVIEW_2_ROW_7.viewType()) ||
                (type == OverviewView.OVERVIEW_2_ROW_10.viewType())) {
            return AnimationFactory.create(recyclerView, R.layout.overview_2_row_7, 20);
        } else if (type == OverviewView.OVERVIEW_2_ROW_D1.viewType()) {
            return AnimationFactory.create(recyclerView, R.layout.overview_2_row_d1, 20);
        } else if (type == OverviewView.OVERVIEW_3_ROW_2.viewType()) {
            return AnimationFactory.create(recyclerView, R.layout.overview_3_row_2, 20);
        } else {
            return null;
        }
    }

    /**
     * Id for a position: 0 for a null item, found through c first so the null entry is never
     * dereferenced, otherwise the product's id.
     */
    @Override
    public final long b(int position) {
        if (c(position) == 0) {
            return 0;
        }
        return this.items.get(position).getId();
    }

    /**
     * A null list counts as zero items.
     */
    @Override
    public final int a() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    /**
     * The checks run in this order: a null item gives 0 even at position 0 with a lookbook, then
     * the lookbook slot, then a fixed style, then the mixed pattern. Example with OVERVIEW_S_ROW_1
     * and a lookbook: position 4 becomes offset 3 in isLeftColumn and gets OVERVIEW_1_ROW_1, while
     * position 5 becomes offset 4 and gets OVERVIEW_2_ROW_7.
     */
    @Override
    public final int c(int position) {
        if (this.items.get(position) == null) {
            return 0;
        }
        if (this.hasLocalLookbook && position == 0) {
            return OverviewView.LOCAL_OVERVIEW_LOOKBOOK.viewType();
        }
        if (this.rowType != OverviewView.OVERVIEW_S_ROW_1) {
            return this.rowType.viewType();
        }
        // Offsets 0 and 3 of each block of eight become OVERVIEW_1_ROW_1; the other six offsets
        // become OVERVIEW_2_ROW_7.
        if (isLeftColumn(position)) {
            return OverviewView.OVERVIEW_1_ROW_1.viewType();
        }
        return OverviewView.OVERVIEW_2_ROW_7.viewType();
    }

    /**
     * Every product code passes the position and code to OverviewViewHolder.bindItem, code 0 needs
     * no binding, and only the lookbook row is filled in here.
     */
    @Override
    public final void i(final p0_2 holder, final int position) {
        final int type = c(position);
        if (type == 0) {
            // header
        } else if ((type == OverviewView.OVERVIEW_IMAGELEFT_1.viewType()) ||
                (type == OverviewView.OVERVIEW_IMAGELEFT_4.viewType()) ||
                (type == OverviewView.OVERVIEW_IMAGELEFT_5.viewType())) {
            ((OverviewViewHolder) holder).bindItem(position, type);
        } else if (type == OverviewView.OVERVIEW_IMAGELEFT_2.viewType()) {
            ((OverviewViewHolder) holder).bindItem(position, type);
        } else if (type == OverviewView.OVERVIEW_IMAGELEFT_3.viewType()) {
            ((OverviewViewHolder) holder).bindItem(position, type);
        } else if ((type == OverviewView.OVERVIEW_1_ROW_1.viewType()) ||
                (type == OverviewView.OVERVIEW_1_ROW_2.viewType()) ||
                (type == OverviewView.OVERVIEW_2_ROW_4.viewType()) ||
                (type == OverviewView.OVERVIEW_2_ROW_8_DUPLICATE_OF_OVERVIEW_2_ROW_4.viewType()) ||
                (type == OverviewView.OVERVIEW_2_ROW_11.viewType())) {
            ((OverviewViewHolder) holder).bindItem(position, type);
        } else if (type == OverviewView.OVERVIEW_2_ROW_13.viewType()) {
            ((OverviewViewHolder) holder).bindItem(position, type);
        } else if ((type == OverviewView.OVERVIEW_2_ROW_7.viewType()) ||
                (type == OverviewView.OVERVIEW_2_ROW_9_DUPLICATE_OF_OVERVIEW_2_ROW_7.viewType()) ||
                (type == OverviewView.OVERVIEW_2_ROW_10.viewType())) {
            ((OverviewViewHolder) holder).bindItem(position, type);
        } else if (type == OverviewView.OVERVIEW_2_ROW_2.viewType()) {
            ((OverviewViewHolder) holder).bindItem(position, type);
        } else if (type == OverviewView.OVERVIEW_2_ROW_5.viewType()) {
            ((OverviewViewHolder) holder).bindItem(position, type);
        } else if (type == OverviewView.OVERVIEW_2_ROW_6.viewType()) {
            ((OverviewViewHolder) holder).bindItem(position, type);
        } else if (type == OverviewView.OVERVIEW_2_ROW_D1.viewType()) {
            ((OverviewViewHolder) holder).bindItem(position, type);
        } else if ((type == OverviewView.OVERVIEW_2_ROW_1.viewType()) ||
                (type == OverviewView.OVERVIEW_2_ROW_3.viewType()) ||
                (type == OverviewView.OVERVIEW_3_ROW_1.viewType())) {
            ((OverviewViewHolder) holder).bindItem(position, type);
        } else if (type == OverviewView.OVERVIEW_3_ROW_2.viewType()) {
            ((OverviewViewHolder) holder).bindItem(position, type);
        } else if (type == OverviewView.LOCAL_OVERVIEW_LOOKBOOK.viewType()) {
            // The adapter is read from the holder rather than from this, so the holder's own
            // adapter supplies the item and the image choices.
            OverviewViewHolder2 lookbookViewHolder = (OverviewViewHolder2) holder;
            final OverviewAdapter adapter = lookbookViewHolder.adapter;
            Product product = adapter.items.get(position);
            ImageView imageView = lookbookViewHolder.imageView;
            // Lookbook rows get the full-size URL from getImageUrl, no transformation and no
            // colour overlay (false), and are scaled with FIT_CENTER by ImageScaleTarget.
            RequestBuilder request = Glide.with(imageView.getContext()).load(getImageUrl(adapter, position)).dontTransform().apply(buildImageOptions(adapter, imageView.getContext(), false));
            request.into(new ImageScaleTarget(imageView, ImageView.ScaleType.FIT_CENTER));
            TextView textView = lookbookViewHolder.titleView;
            // A null or blank title hides the view; otherwise the trimmed title is parsed as HTML
            // with flag 0, so markup in the title shows as styled text.
            if ((product.getFullTitle() == null) || product.getFullTitle().trim().isEmpty()) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(Html.fromHtml(product.getFullTitle().trim(), 0));
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Code 0 inflates the loading layout with its progress indicator shown; each product code
     * inflates its group's layout with that group's holder class, and a code with no branch
     * returns null.
     */
    @Override
    public final p0_2 k(ViewGroup parent, int i) {
        if (i == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.overview_loading, parent, false);
            HeaderViewHolder headerViewHolder = new HeaderViewHolder(view);
            ((ApptonizeCircularProgressIndicator) view.findViewById(R.id.loadingView)).setVisibility(View.VISIBLE);
            return headerViewHolder;
        } else if ((i == OverviewView.OVERVIEW_IMAGELEFT_1.viewType()) ||
           (i == OverviewView.OVERVIEW_IMAGELEFT_4.viewType()) ||
          (i == OverviewView.OVERVIEW_IMAGELEFT_5.viewType())) {
            return new ProductCompactHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.overview_imageleft_1, parent, false));
        } else if (i == OverviewView.OVERVIEW_IMAGELEFT_2.viewType()) {
            return new CompactProductViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.overview_imageleft_2, parent, false));
        } else if (i == OverviewView.OVERVIEW_IMAGELEFT_3.viewType()) {
            return new ProductViewHolder2(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.overview_imageleft_3, parent, false));
        } else if (i == OverviewView.OVERVIEW_1_ROW_1.viewType() ||
            (i == OverviewView.OVERVIEW_1_ROW_2.viewType()) ||
            (i == OverviewView.OVERVIEW_2_ROW_4.viewType()) ||
            (i == OverviewView.OVERVIEW_2_ROW_8_DUPLICATE_OF_OVERVIEW_2_ROW_4.viewType()) ||
            (i == OverviewView.OVERVIEW_2_ROW_11.viewType())) {
            return new ProductGridHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.overview_1_row_1, parent, false));
        } else if (i == OverviewView.OVERVIEW_2_ROW_13.viewType()) {
            return new ProductViewHolder3(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.overview_2_row_13, parent, false));
        } else if ((i == OverviewView.OVERVIEW_2_ROW_7.viewType()) ||
            (i == OverviewView.OVERVIEW_2_ROW_9_DUPLICATE_OF_OVERVIEW_2_ROW_7.viewType()) ||
            (i == OverviewView.OVERVIEW_2_ROW_10.viewType())) {
            return new ProductDetailHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.overview_2_row_7, parent, false));
        } else if (i == OverviewView.OVERVIEW_2_ROW_2.viewType()) {
            return new TitleButtonViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.overview_2_row_2, parent, false));
        } else if (i == OverviewView.OVERVIEW_2_ROW_5.viewType()) {
            return new ButtonViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.overview_2_row_5, parent, false));
        } else if (i == OverviewView.OVERVIEW_2_ROW_6.viewType()) {
            return new TitleButtonViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.overview_2_row_6, parent, false));
        } else if (i == OverviewView.OVERVIEW_2_ROW_D1.viewType()) {
            return new ButtonViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.overview_2_row_d1, parent, false));
        } else if (i == OverviewView.OVERVIEW_2_ROW_1.viewType() ||
           (i == OverviewView.OVERVIEW_2_ROW_3.viewType()) ||
           (i == OverviewView.OVERVIEW_3_ROW_1.viewType())) {
            return new OverviewViewHolder3(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.overview_2_row_1, parent, false));
        } else if (i == OverviewView.OVERVIEW_3_ROW_2.viewType()) {
            return new OverviewViewHolder3(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.overview_3_row_2, parent, false));
        } else if (i == OverviewView.LOCAL_OVERVIEW_LOOKBOOK.viewType()) {
            return new OverviewViewHolder2(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.overview_lookbook, parent, false));
        } else {
            return null;
        }
    }

    /**
     * Clears Glide requests on the holder's image views, both images on product holders and the
     * single image on lookbook holders; this cancels pending loads and releases their resources,
     * so a reused view cannot receive a stale image.
     */
    @Override
    public final void p(p0_2 holder) {
        if (holder instanceof OverviewViewHolder) {
            Glide.with(((OverviewViewHolder) holder).imageView.getContext()).clear(((OverviewViewHolder) holder).imageView);
            Glide.with(((OverviewViewHolder) holder).extraImageView.getContext()).clear(((OverviewViewHolder) holder).extraImageView);
        } else if (holder instanceof OverviewViewHolder2) {
            Glide.with(((OverviewViewHolder2) holder).imageView.getContext()).clear(((OverviewViewHolder2) holder).imageView);
        }
    }

    /**
     * Full-size image for the lookbook and the OVERVIEW_1_ROW_1 and OVERVIEW_1_ROW_2 codes, the
     * small image for every other code; under OVERVIEW_S_ROW_1 this means offsets 0 and 3 load
     * full size.
     */
    public static String getImageUrl(OverviewAdapter adapter, int i) {
        int type = adapter.c(i);
        if (type == OverviewView.LOCAL_OVERVIEW_LOOKBOOK.viewType() ||
                (type == OverviewView.OVERVIEW_1_ROW_1.viewType()) ||
                (type == OverviewView.OVERVIEW_1_ROW_2.viewType())) {
            return adapter.items.get(i).getImgUrl();
        }
        return adapter.items.get(i).getImgUrlSmall();
    }

    /**
     * When z is true, a ColorFilterTransformation with the image_overlay colour is added on top of
     * the shared base options; otherwise the base options are returned unchanged.
     */
    public static f_2 buildImageOptions(OverviewAdapter adapter, Context context, boolean z) {
        f_2 g = new f_2().h().g(l_2.b);
        if (z) {
            return g.E(new ColorFilterTransformation(context.getColor(R.color.image_overlay)));
        }
        return g;
    }

    /**
     * Makes the same decision as c but returns the enum, and null for a null item; the bind
     * helpers read its spanCount, which getRowPositions uses as the number of items in a row.
     */
    public final OverviewView getRowType(int i) { if (this.items.get(i) == null) { return null; } if (this.hasLocalLookbook && i == 0) { return OverviewView.LOCAL_OVERVIEW_LOOKBOOK; } return this.rowType == OverviewView.OVERVIEW_S_ROW_1 ? isLeftColumn(i) ? OverviewView.OVERVIEW_1_ROW_1 : OverviewView.OVERVIEW_2_ROW_7 : this.rowType; }

    // positions 0 and 3 of each block of eight, counted after the lookbook item
    public final boolean isLeftColumn(int position) {
        // The lookbook takes position 0, so the pattern starts one place later; position 0 itself
        // becomes -1, giving offset -1, which is never a left-column item.
        if (this.hasLocalLookbook) {
            position--;
        }
        // Remainder modulo 8 by truncating division; without a lookbook, position 11 gives 11 - 8
        // = 3, a left-column item, and 12 gives 4, which is not.
        int offset = position - position / 8 * 8;
        return offset == 0 || offset == 3;
    }

    /**
     * Lists the positions that share a row with i.
     */
    public final ArrayList<Integer> getRowPositions(int i) {
        ArrayList<Integer> arrayList = new ArrayList();
        int spanCount;
        int i2;
        // Mixed style: offsets 0 and 3 are full width and belong to no pair, so they get an empty
        // list; offsets 1-2, 4-5 and 6-7 form pairs.
        if (this.rowType == OverviewView.OVERVIEW_S_ROW_1) {
            FlagMap flagMap = new FlagMap();
            // Only the int pairs are read, and each offset appears in exactly one pair, so the
            // map's iteration order does not change the result.
            flagMap.put(Integer.valueOf(1), new int[]{1, 2});
            flagMap.put(Integer.valueOf(3), new int[]{4, 5});
            flagMap.put(Integer.valueOf(4), new int[]{6, 7});
            // Offset within the block of eight, shifted by one when a lookbook holds position 0,
            // as in isLeftColumn.
            int i3 = this.hasLocalLookbook ? (i - 1) - (((i - 1) / 8) * 8) : i - ((i / 8) * 8);
            for (Map.Entry value : (Set<Map.Entry>) flagMap.entrySet()) {
                spanCount = 0;
                while (spanCount < ((int[]) value.getValue()).length) {
                    if (i3 != ((int[]) value.getValue())[spanCount]) {
                        spanCount++;
                    } else {
                        // A match at index 0 adds the next position when it exists, and a match at
                        // index 1 adds the previous one. Example without a lookbook: i = 12 has
                        // offset 4 and matches {4, 5} at index 0, giving [12, 13]; i = 13 gives
                        // [13, 12].
                        arrayList.add(Integer.valueOf(i));
                        if (spanCount == 0) {
                            if (i + 1 < a()) {
                                arrayList.add(Integer.valueOf(i + 1));
                            }
                        } else if (spanCount == 1) {
                            arrayList.add(Integer.valueOf(i - 1));
                        }
                        // The list already holds i at this point, so the first match always
                        // returns.
                        if (!arrayList.isEmpty()) {
                            return arrayList;
                        }
                    }
                }
            }
            return arrayList;
        }
        // Fixed styles split the list into rows of spanCount items counted from position 0. The
        // helpers in this class only get here after checking that getRowType(i) is non-null with a
        // span above one; a span of zero would make the modulo throw ArithmeticException.
        OverviewView type = getRowType(i);
        int rowSpan = type != null ? type.spanCount() : 0;
        // Row start: with span 2 and i = 5, i2 = 4 and the list is [4, 5]; the last row is cut
        // short at the item count.
        i2 = i - (i % rowSpan);
        for (spanCount = i2; spanCount < i2 + rowSpan && spanCount < a(); spanCount++) {
            arrayList.add(Integer.valueOf(spanCount));
        }
        return arrayList;
    }

    /**
     * z enables the button and picks the add_to_cart text, otherwise the not_in_stock_button text;
     * z2 clears the text and shows the progress indicator instead.
     */
    public static void bindButtonState(final OverviewAdapter adapter, Button button, ApptonizeCircularProgressIndicator loadingView, boolean z, boolean z2) {
        button.setEnabled(z);
        Context context = button.getContext();
        int cartButtonColor;
        if (z) {
            // -1 is the ARGB int for opaque white; a disabled button uses the store's cart button
            // colour instead.
            cartButtonColor = -1;
        } else {
            cartButtonColor = StoreConfig.getCartButtonColor(context);
        }
        button.setTextColor(cartButtonColor);
        if (z2) {
            button.setText("");
        } else {
            button.setText(ResourceStrings.getText(z ? R.string.add_to_cart : R.string.not_in_stock_button));
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so the indicator shows only while z2 is true.
        loadingView.setVisibility(z2 ? 0 : 8);
    }

    /**
     * Shows the item's own brand when the setting is on and str is non-blank.
     */
    public static void bindBrandName(OverviewAdapter adapter, int i, TextView textView, String str) {
        if (AppCache.getStartupSettings().getOverviewPage().isShowBrandName() && str != null && !str.trim().isEmpty()) {
            textView.setText(str);
            textView.setVisibility(View.VISIBLE);
            return;
        }
        // In a multi-item row, a sibling with a non-blank brand leaves this view INVISIBLE (4), so
        // it keeps its space next to the sibling's brand line; with no branded sibling, with the
        // setting off, or in a single-item row, the view is GONE.
        if (AppCache.getStartupSettings().getOverviewPage().isShowBrandName() && adapter.getRowType(i) != null && adapter.getRowType(i).spanCount() > 1) {
            Iterator<Integer> it = adapter.getRowPositions(i).iterator();
            while (it.hasNext()) {
                int intValue = it.next().intValue();
                if (adapter.items.get(intValue) != null && adapter.items.get(intValue).getBrand() != null
                        && !adapter.items.get(intValue).getBrand().trim().isEmpty()) {
                    textView.setVisibility(4);
                    return;
                }
            }
        }
        textView.setVisibility(View.GONE);
    }

    /**
     * Hidden (GONE) whenever hasLocalLookbook is set or the stock setting is off. Otherwise a
     * positive total stock wins over backorder, then backorder, then out of stock. With a null
     * summary in a multi-item row, any sibling with a non-null variant summary makes the view
     * INVISIBLE, since the inner stock test is true for every such summary; otherwise it is GONE.
     */
    public static void bindStockLabel(OverviewAdapter adapter, int i, TextView textView, Product.StockSummary stockSummary) { if (!adapter.hasLocalLookbook && AppCache.getStartupSettings().getOverviewPage().isShowStock() && stockSummary != null && stockSummary.getTotalStock() > 0) { textView.setTextColor(StoreConfig.getStockColor(textView.getContext())); textView.setText(ResourceStrings.getText(R.string.in_stock)); textView.setVisibility(View.VISIBLE); } else { if (!adapter.hasLocalLookbook && AppCache.getStartupSettings().getOverviewPage().isShowStock() && stockSummary != null && stockSummary.isBackorder()) { textView.setTextColor(StoreConfig.getBackorderColor(textView.getContext())); textView.setText(ResourceStrings.getText(R.string.backorder)); textView.setVisibility(View.VISIBLE); } else { if (!adapter.hasLocalLookbook && AppCache.getStartupSettings().getOverviewPage().isShowStock() && stockSummary != null && stockSummary.getTotalStock() <= 0 && !stockSummary.isBackorder()) { textView.setTextColor(StoreConfig.getNotInStockColor(textView.getContext())); textView.setText(ResourceStrings.getText(R.string.not_in_stock)); textView.setVisibility(View.VISIBLE); } else { if (!adapter.hasLocalLookbook && AppCache.getStartupSettings().getOverviewPage().isShowStock() && adapter.getRowType(i) != null && adapter.getRowType(i).spanCount() > 1) { Iterator<Integer> it = adapter.getRowPositions(i).iterator(); while (it.hasNext()) { int intValue = it.next().intValue(); if (AppCache.getStartupSettings().getOverviewPage().isShowStock() && adapter.items.get(intValue) != null && adapter.items.get(intValue).getAllVariants() != null && (adapter.items.get(intValue).getAllVariants().getTotalStock() > 0 || adapter.items.get(intValue).getAllVariants().isBackorder() || (adapter.items.get(intValue).getAllVariants().getTotalStock() <= 0 && !adapter.items.get(intValue).getAllVariants().isBackorder()))) { textView.setVisibility(4); return; } } } textView.setVisibility(View.GONE); } } } }
    /**
     * Single-item rows let the title use up to two lines; multi-item rows fix it at exactly two
     * lines, so every title in the row takes the same height.
     */
    public static void bindTitle(OverviewAdapter adapter, int i, TextView textView, String str) { if (adapter.getRowType(i) == null || adapter.getRowType(i).spanCount() <= 1) { textView.setMaxLines(2); } else { textView.setLines(2); } textView.setText(str); }
    /**
     * The rating container follows the isShowReviews setting, while the rating and count are set
     * either way; the count is formatted with PriceFormatter's locale, so 12 reviews show as (12).
     */
    public static void bindRating(OverviewAdapter adapter, LinearLayout linearLayout, ApptonizeRatingBar apptonizeRatingBar, TextView textView, float f, int i) { linearLayout.setVisibility(AppCache.getStartupSettings().getOverviewPage().isShowReviews() ? View.VISIBLE : View.GONE); apptonizeRatingBar.setRating(f); textView.setText(String.format(PriceFormatter.getLocale(), "(%d)", new Object[]{Integer.valueOf(i)})); }
}
