/*
 * Turns a list of home-screen entries into rows, one row layout per entry. Each entry's content
 * block style gives a view type, with a null entry standing for a header. k inflates the holder
 * and layout for that type, and i binds it. Carousel rows get a nested ItemAdapter, and slider
 * rows get a BlockAdapter in a ViewPager2 with a dots indicator and an optional delayed post.
 * Every other row is handed to its holder's bindRow. The public fields are read at bind time, and
 * the casts in i must agree with the holder class that k chose for the same type. p undoes the
 * per-holder registrations that slider binding makes.
 */
package app.home;

import A0.g0_2;
import A0.p0_2;

import callbacks.ClickCallback;
import app.checkout.HomeFragment;
import common.HeaderViewHolder;
import app.content.DensityUtils;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.f_2;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

/**
 * Declares no constructor. Every field is public and set by the caller, and binding reads the
 * fields each time, so a change affects rows bound after it.
 */
public final class HomeBlockAdapter extends A0.M_2 {
    public HomeFragment clickHandler;
    /**
     * Passed on as the child adapters' imageUrl and, for slider rows, applied through C.n_2
     * against slider_row_container.
     */
    public String title;
    /**
     * Raw list whose entries may be null (header rows) or HomeItem values; entries at carousel and
     * slider positions are also cast to HomeSections.HomeItemGroup.
     */
    public ArrayList items;
    /**
     * Must be non-null before any carousel or slider row binds, because createRequestOptions
     * switches on it.
     */
    public StartupConfig.StyleSettings2.ImageResizing scaleType;
    /**
     * Handed to each nested adapter as its textColor.
     */
    public Integer groupId;

    /**
     * Builds a new f1.f_2 on every call, so rows never share one options object. Its contents
     * depend on scaleType and on the row's view type.
     */
    public static f1.f_2 createRequestOptions(HomeBlockAdapter adapter, int viewType) {
        f1.f_2 requestOptions = (f1.f_2) new f1.f_2().g(P0.l_2.b);
        ArrayList<N0.m_2> list = new ArrayList<>();

        // A null scaleType makes this switch throw NullPointerException. Values other than
        // CENTER_CROP and FIT_CENTER add nothing to the list.
        switch (adapter.scaleType) {
            case CENTER_CROP:
                list.add(new W0.h());
                break;
            case FIT_CENTER:
                list.add(new W0.u_2());
                break;
        }

        // Only these four view types get the extra W0.y_2 entry, built from 6 dp converted to
        // pixels and truncated to an int. With FIT_CENTER and C_2_ROW_10, for example, the list
        // holds W0.u_2 then W0.y_2.
        if (viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_7.viewType()
                || viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_9.viewType()
                || viewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_10.viewType()
                || viewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_15.viewType()) {
            list.add(new W0.y_2((int) DensityUtils.dpToPx(6.0f)));
        }

        // toArray allocates a W0.e_2 array, so anything added to the list must be assignable to
        // W0.e_2 or an ArrayStoreException is thrown. When no case matched, an empty array is
        // passed.
        return (f1.f_2) requestOptions.I((N0.m_2[]) list.toArray(new W0.e_2[0]));
    }

    /**
     * True only for C_1_ROW_19 and C_1_ROW_20. Those slider rows get a padded item list, a hidden
     * dots indicator and a 4000 ms delayed post. The adapter argument plays no part in the result.
     */
    public static boolean isLoopingRow(HomeBlockAdapter adapter, int viewType) {
        return viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_19.viewType()
                || viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_20.viewType();
    }

    /**
     * Covers S_ROW_1, S_ROW_2 and the C_1 rows listed. C_1_ROW_14 and C_1_ROW_20 are absent even
     * though this adapter builds and binds rows for them, and no C_2, C_3 or C_4 type is included.
     */
    public static boolean isFullWidthRow(int viewType) {
        return viewType == StartupConfig.HomepageSettings.HomeLayout.S_ROW_1.viewType()
                || viewType == StartupConfig.HomepageSettings.HomeLayout.S_ROW_2.viewType()
                || viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_1.viewType()
                || viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_2.viewType()
                || viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_3.viewType()
                || viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_4.viewType()
                || viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_5.viewType()
                || viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_6_DUPLICATE_OF_1_ROW_5.viewType()
                || viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_7.viewType()
                || viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_8.viewType()
                || viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_9.viewType()
                || viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_10_DEMO.viewType()
                || viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_11_DEMO.viewType()
                || viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_12.viewType()
                || viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_13.viewType()
                || viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_15.viewType()
                || viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_16.viewType()
                || viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_17.viewType()
                || viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_19.viewType();
    }

    /**
     * A null list counts as zero rows, so no position is looked up before items is assigned.
     */
    @Override
    public int a() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    /**
     * View type 0 is reserved for null entries. k maps it to the header holder and i skips it, so
     * a layout whose viewType() returned 0 would be treated as a header.
     */
    @Override
    public int c(int position) {
        if (this.items.get(position) == null) {
            return 0;
        }
        // The entry's getContentBlockStyle() must be non-null here, or this throws
        // NullPointerException.
        return ((HomeSections.HomeItem) this.items.get(position)).getContentBlockStyle().viewType();
    }

    /**
     * Recomputes the view type through c, then picks one of three paths: carousel rows, slider
     * rows, or a holder-specific bindRow for everything else.
     */
    @Override
    public void i(p0_2 holder, int position) {
        int itemViewType = c(position);
        if (itemViewType == 0) {
            return;
        }
        // Carousel path, taken for S_ROW_1 and S_ROW_2. Its holder is the CarouselRowHolder that k
        // created for these types.
        if (itemViewType == StartupConfig.HomepageSettings.HomeLayout.S_ROW_1.viewType()
                || itemViewType == StartupConfig.HomepageSettings.HomeLayout.S_ROW_2.viewType()) {
            CarouselRowHolder carouselHolder = (CarouselRowHolder) holder;
            // The holder keeps the adapter it was built with, and k always passes this, so these
            // reads see this adapter's fields.
            HomeBlockAdapter adapter = carouselHolder.adapter;
            // The entry at this position must be a HomeItemGroup, or the cast throws
            // ClassCastException.
            HomeSections.HomeItemGroup homeItemGroup = (HomeSections.HomeItemGroup) adapter.items.get(position);
            ArrayList items = homeItemGroup.getItems();
            homeItemGroup.getHomeNumber();
            f1.f_2 requestOptions = createRequestOptions(adapter, itemViewType);
            ClickCallback listener = new ClickCallback(10, carouselHolder);
            // A new ItemAdapter is created on every bind and replaces whatever adapter the
            // holder's RecyclerView had before.
            ItemAdapter itemAdapter = new ItemAdapter();
            itemAdapter.viewType = itemViewType;
            itemAdapter.items = items;
            itemAdapter.imageUrl = adapter.title;
            itemAdapter.requestManager = requestOptions;
            itemAdapter.textColor = adapter.groupId;
            itemAdapter.listener = listener;
            carouselHolder.recyclerView.setAdapter(itemAdapter);
        } else if (itemViewType != StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_2.viewType()
                && itemViewType != StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_7.viewType()
                && itemViewType != StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_8.viewType()
                && itemViewType != StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_9.viewType()
                && itemViewType != StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_12.viewType()
                && itemViewType != StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_19.viewType()
                && itemViewType != StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_20.viewType()) {
            // Reached for non-zero types that are neither carousel nor slider rows. Each cast
            // below must name the same holder class k creates for that type, or it throws
            // ClassCastException. A type matching no test binds nothing.
            if (itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_3.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_1.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_4.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_5.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_6_DUPLICATE_OF_1_ROW_5.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_10_DEMO.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_11_DEMO.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_17.viewType()) {
                ((DualTextRowHolder) holder).bindRow(position, itemViewType);
            } else if (itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_13.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_15.viewType()) {
                ((ButtonRowHolder) holder).bindRow(position, itemViewType);
            } else if (itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_14.viewType()) {
                ((SimpleTextRowHolder) holder).bindRow(position, itemViewType);
            } else if (itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_16.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_2.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_3.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_4.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_5.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_6.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_7.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_11.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_13_DEMO.viewType()) {
                ((MediaRowHolder) holder).bindRow(position, itemViewType);
            } else if (itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_8.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_16.viewType()) {
                ((ThemedTextRowHolder) holder).bindRow(position, itemViewType);
            } else if (itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_9.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_12.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_14_DEMO.viewType()) {
                ((HeadlineRowHolder) holder).bindRow(position, itemViewType);
            } else if (itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_10.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_15.viewType()) {
                ((DividerTextRowHolder) holder).bindRow(position, itemViewType);
            } else if (itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_1.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_3_ROW_1.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_3_ROW_2.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_3_ROW_3.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_4_ROW_1.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_4_ROW_2.viewType()
                    || itemViewType == StartupConfig.HomepageSettings.HomeLayout.C_4_ROW_3.viewType()) {
                ((CarouselItemHolder) holder).bindRow(position, itemViewType);
            }
        } else {
            // Slider path, taken for C_1_ROW_2, 7, 8, 9, 12, 19 and 20, which k serves with
            // SliderHolder.
            SliderHolder sliderHolder = (SliderHolder) holder;
            HomeBlockAdapter adapter = sliderHolder.adapter;
            HomeSections.HomeItemGroup homeItemGroup = (HomeSections.HomeItemGroup) adapter.items.get(position);
            // A fresh C.n_2 takes the holder's container, then the title string keyed by
            // slider_row_container, then the container again. The title string is kept in str and
            // reused as the slider adapter's imageUrl.
            C.n_2 constraintSet = new C.n_2();
            ConstraintLayout constraintLayout = sliderHolder.container;
            constraintSet.c(constraintLayout);
            String str = adapter.title;
            constraintSet.l(R.id.slider_row_container, str);
            constraintSet.a(constraintLayout);

            // Non-looping rows, and looping rows with one item or none, use the group's own list.
            // Only looping rows with more than one item get a padded copy.
            ArrayList items;
            if (!isLoopingRow(adapter, itemViewType)) {
                items = homeItemGroup.getItems();
            } else {
                items = homeItemGroup.getItems();
                // For looping rows getItems() must be non-null, or size() throws. The copy leaves
                // the group's list untouched.
                if (items.size() > 1) {
                    items = new ArrayList(items);
                    // After the front insertion, index 1 holds the original first item, and the
                    // next line appends it. For [A, B, C] the pager list becomes [X, A, B, C, A],
                    // where X is the element returned by f_2.n(1, items).
                    items.add(0, (HomeSections.HomeItem) f_2.n(1, items));
                    items.add(items.size(), (HomeSections.HomeItem) items.get(1));
                }
            }
            homeItemGroup.getHomeNumber();
            // Built per bind with this slider's view type, so C_1_ROW_7 and C_1_ROW_9 sliders get
            // the extra 6 dp entry.
            f1.f_2 requestOptions = createRequestOptions(adapter, itemViewType);
            ClickCallback listener = new ClickCallback(11, sliderHolder);
            BlockAdapter blockAdapter = new BlockAdapter();
            blockAdapter.viewType = itemViewType;
            blockAdapter.items = items;
            blockAdapter.imageUrl = str;
            blockAdapter.imageOptions = requestOptions;
            blockAdapter.textColor = adapter.groupId;
            blockAdapter.clickCallback = listener;
            // autoScrollTask holds this BlockAdapter. It must be assigned before setAdapter below,
            // which reads it, and before the page-count check further down.
            sliderHolder.autoScrollTask = blockAdapter;
            blockAdapter.q(new g0_2(2, sliderHolder));

            ViewPager2 viewPager2 = sliderHolder.viewPager;
            viewPager2.setAdapter(sliderHolder.autoScrollTask);
            // Jumps to the group's stored position without smooth scrolling. For looping rows this
            // index refers to the padded list, where the original first item now sits at index 1.
            viewPager2.setCurrentItem(homeItemGroup.getSelectedItemPosition(), false);
            // Keeps one page on each side of the current page laid out.
            viewPager2.setOffscreenPageLimit(1);

            DotsIndicator dotsIndicator = sliderHolder.dotsIndicator;
            // setAdapter just above makes this non-null in practice. The check stops the indicator
            // from ever being attached to a pager with no adapter.
            A0.M_2 pagerAdapter = (A0.M_2) viewPager2.getAdapter();
            if (pagerAdapter == null) {
                throw new IllegalStateException("Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator");
            }
            // The indicator library registers its own adapter observer and page listener.
            dotsIndicator.setViewPager2(viewPager2);

            // Visibility 0 is View.VISIBLE. A three-item non-looping slider shows the dots, while
            // a single-page slider or any looping row hides them. For [X, A, B, C, A], the dots
            // would otherwise count the two padding pages.
            int i = (sliderHolder.autoScrollTask.a() <= 1 || isLoopingRow(adapter, itemViewType)) ? View.GONE : 0;
            dotsIndicator.setVisibility(i);

            // A new listener is created on each bind and stored on the holder, so that p can
            // unregister the same instance when the view is recycled.
            PageChangeListener pageChangeListener = new PageChangeListener(sliderHolder, itemViewType);
            sliderHolder.pageChangeListener = pageChangeListener;
            viewPager2.registerOnPageChangeCallback(pageChangeListener);

            // Only looping rows whose pager has more than one page schedule the delayed post. The
            // Handler is stored on the holder, so p can remove anything still pending.
            if (isLoopingRow(adapter, itemViewType) && viewPager2.getAdapter() != null && viewPager2.getAdapter().getItemCount() > 1) {
                sliderHolder.handler = new Handler();
                sliderHolder.handler.postDelayed(new A0.l_2(11, sliderHolder), 4000L);
            }
        }
    }

    /**
     * Inflates a layout for the view type, with attachToRoot false, and wraps it in the holder
     * class that i's casts expect. Unrecognised non-zero types return null.
     */
    @Override
    public p0_2 k(ViewGroup parent, int viewType) {
        p0_2 holder;
        // Null entries, reported by c as type 0, get the header layout.
        if (viewType == 0) {
            holder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_block_header, parent, false));
        } else if (viewType == StartupConfig.HomepageSettings.HomeLayout.S_ROW_1.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.S_ROW_2.viewType()) {
            holder = new CarouselRowHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_block_row_carousel, parent, false));
        } else if (viewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_1.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_3_ROW_1.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_4_ROW_1.viewType()) {
            holder = new CarouselItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_block_row_carousel_item, parent, false));
        } else if (viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_2.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_7.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_8.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_9.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_12.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_19.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_20.viewType()) {
            // Every type that i sends down the slider path must appear here, because i casts the
            // holder to SliderHolder.
            holder = new SliderHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_block_row_slider, parent, false));
        } else if (viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_3.viewType()) {
            // C_1_ROW_3 uses the plain dual-text layout, while the other dual-text types below use
            // the large variant; i binds all of them through DualTextRowHolder.bindRow.
            holder = new DualTextRowHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_block_row_dual_text, parent, false));
        } else if (viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_1.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_4.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_5.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_6_DUPLICATE_OF_1_ROW_5.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_10_DEMO.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_11_DEMO.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_17.viewType()) {
            holder = new DualTextRowHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_block_row_dual_text_large, parent, false));
        } else if (viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_13.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_15.viewType()) {
            holder = new ButtonRowHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_block_row_button, parent, false));
        } else if (viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_14.viewType()) {
            holder = new SimpleTextRowHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_block_row_simple_text, parent, false));
        } else if (viewType == StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_16.viewType()) {
            // C_1_ROW_16, C_2_ROW_2, C_2_ROW_3/5/6/7/13_DEMO, C_2_ROW_4 and C_2_ROW_11 all use
            // MediaRowHolder but inflate different layouts, so one holder class serves several
            // layout files.
            holder = new MediaRowHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_block_row_media_single, parent, false));
        } else if (viewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_2.viewType()) {
            holder = new MediaRowHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_block_row_media_grid, parent, false));
        } else if (viewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_3.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_5.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_6.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_7.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_13_DEMO.viewType()) {
            holder = new MediaRowHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_block_row_media, parent, false));
        } else if (viewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_4.viewType()) {
            holder = new MediaRowHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_block_row_media_top_heading, parent, false));
        } else if (viewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_8.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_16.viewType()) {
            holder = new ThemedTextRowHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_block_row_themed_text, parent, false));
        } else if (viewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_9.viewType()) {
            // home_block_row_media_grid is also inflated for MediaRowHolder in the C_2_ROW_2 case,
            // so two holder classes read views from this one layout.
            holder = new HeadlineRowHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_block_row_media_grid, parent, false));
        } else if (viewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_10.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_15.viewType()) {
            holder = new DividerTextRowHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_block_row_divider_text, parent, false));
        } else if (viewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_11.viewType()) {
            // C_2_ROW_11 pairs MediaRowHolder with the themed-text layout that ThemedTextRowHolder
            // also uses.
            holder = new MediaRowHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_block_row_themed_text, parent, false));
        } else if (viewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_12.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_14_DEMO.viewType()) {
            holder = new HeadlineRowHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_block_row_linear_headline, parent, false));
        } else if (viewType == StartupConfig.HomepageSettings.HomeLayout.C_3_ROW_2.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_3_ROW_3.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_4_ROW_2.viewType() ||
                viewType == StartupConfig.HomepageSettings.HomeLayout.C_4_ROW_3.viewType()) {
            holder = new CarouselItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.home_block_row_carousel_item_drop, parent, false));
        } else {
            // No layout matches here, for example C_1_ROW_18, which neither this method nor i
            // handles.
            holder = null;
        }
        return holder;
    }

    /**
     * Runs per recycled holder. The two instanceof checks are independent, so a holder matching
     * both gets both steps.
     */
    @Override
    public void p(p0_2 holder) {
        if (holder instanceof BaseRowHolder) {
            BaseRowHolder baseRowHolder = (BaseRowHolder) holder;
            // The image view and its own context are passed to the com.bumptech.glide call chain.
            com.bumptech.glide.c_2.c(baseRowHolder.imageView.getContext()).p(baseRowHolder.imageView);
        }
        if (holder instanceof SliderHolder) {
            SliderHolder sliderHolder = (SliderHolder) holder;
            if (sliderHolder.handler != null) {
                // A null token removes every pending callback and message on this handler,
                // including the 4000 ms post scheduled in i.
                sliderHolder.handler.removeCallbacksAndMessages(null);
            }
            if (sliderHolder.pageChangeListener != null) {
                // Removes the listener registered in i, so a later bind's listener does not sit
                // alongside this one on the same ViewPager2.
                sliderHolder.viewPager.unregisterOnPageChangeCallback(sliderHolder.pageChangeListener);
            }
        }
    }
}
