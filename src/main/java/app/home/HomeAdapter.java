/*
 * Turns a mixed list of home page items into rows of a scrolling list. c maps each item's type or
 * style to an integer view type, k inflates a matching holder for that type, and i fills that
 * holder from the item at the same position. Featured product rows, recently viewed rows and
 * content block rows each hold a nested RecyclerView that gets a fresh adapter, layout manager,
 * listeners and decorations on every fill. The shared savedScrollStates map, keyed by row
 * position, lets horizontal nested rows come back at an earlier offset. findItemsByPosition,
 * removeSection and insertSection replace the block of featured items tied to one BannerPosition,
 * stop the timers of removed items and then call a.e or a.d with the start index and count.
 */
package app.home;

import A0.M_2;
import A0.W_2;
import A0.p0_2;

import app.model.Promotion.BannerPosition;

import app.callbacks.TimerCallback;

import app.checkout.HomeFragment;

import app.content.DensityUtils;

import app.decoration.ItemSpacing;

import app.filtercache.AppCache;

import app.font.FontLoader;
import app.font.FontWeight;
import app.font.TextLevel;

import app.layout.DividerDecoration;
import app.layout.DividerStyle;
import app.layout.DividerStyleMapper;

import app.model.catalog.Product;

import app.product.variants.ProductAdapter;
import app.product.variants.ProductListType;

import android.content.Context;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings2.SearchType;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HeaderSettings.HeaderStyle;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HomepageSettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HomepageSettings.FeaturedProductStyle;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HomepageSettings.RecentlyViewedStyle;
import nl.ixlevik.ixlevik.app.model.homepage.ContentBlockItem;
import nl.ixlevik.ixlevik.app.model.homepage.FeaturedHeaderItem;
import nl.ixlevik.ixlevik.app.model.homepage.FeaturedProductsItem;
import nl.ixlevik.ixlevik.app.model.homepage.FeaturedTimerItem;
import nl.ixlevik.ixlevik.app.model.homepage.HeaderItem;
import nl.ixlevik.ixlevik.app.model.homepage.HomeItem;
import nl.ixlevik.ixlevik.app.model.homepage.ProductsSection;
import nl.ixlevik.ixlevik.app.model.homepage.SearchItem;
import nl.ixlevik.ixlevik.app.utils.HeaderViewHolder;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;

/**
 * Each holder built in k is given this adapter, and i reads the row item back through the holder's
 * adapter or owner field rather than through this.items directly.
 */
public final class HomeAdapter extends M_2 {

	public HomeFragment clickHandler;
	/**
	 * Home rows in display order; an index here is the position passed to c and i. a treats null
	 * as an empty list, but c, i, findItemsByPosition, removeSection and insertSection read it
	 * without a null check.
	 */
	public ArrayList<HomeItem> items;
	/**
	 * Handed to each HomeBlockAdapter built for a content block row as its clickHandler.
	 */
	public HomeFragment bannerActions;
	/**
	 * Saved nested-list states keyed by row position. i reads it when binding horizontal featured
	 * rows and recently viewed rows, and removeSection drops the entries of removed positions, so
	 * it must be set before either runs.
	 */
	public LinkedHashMap<Integer, Parcelable> savedScrollStates;
	/**
	 * Passed to every ProductAdapter that i builds for featured and recently viewed rows.
	 */
	public HomeFragment productActions;

	/**
	 * Row count for the list; 0 when items has not been set yet.
	 */
	@Override public final int a() {
		return this.items == null ? 0 : this.items.size();
	}

	/**
	 * Fixed codes cover featured headers (3001 and 3002), featured products (3003), recently
	 * viewed (4001) and content blocks (5001), while header and search items return the viewType
	 * of their own style enum. Any other item type yields -1, which matches none of the fixed-code
	 * branches in i or k.
	 */
	@Override public final int c(int position) {
		switch (this.items.get(position).getHomeItemType()) {
			case FEATURED_PRODUCTS:
				return 3003;
			case FEATURED_HEADER1:
               return 3001;
			case FEATURED_HEADER2:
               return 3002;
			case HEADER:
               // One view type per header style, so k can choose a layout and holder class for
               // each style.
               return ((HeaderItem) this.items.get(position)).getHeaderStyleType().viewType();
			case RECENTLY_PRODUCTS:
				return 4001;
			case CONTENTBLOCKS:
				return 5001;
			case SEARCHBAR:
				return ((SearchItem) this.items.get(position)).getSearchType().viewType();
		}
      return -1;
	}

   /**
    * Recomputes the view type and tests it in the same order k does; the holder must be the class
    * k built for that type, or the cast in the matching branch throws. A type matching no branch
    * binds nothing.
    */
   @Override
	public final void i(p0_2 holder, int position) {
      int viewType = this.c(position);
      if (viewType == SearchType.SEARCH_3.viewType() || viewType == SearchType.SEARCH_5_DUPLICATE_OF_SEARCH_3.viewType()) {
         SearchHeaderHolder cast = (SearchHeaderHolder) holder;
      } else if (viewType == SearchType.SEARCH_4.viewType()) {
         SearchHolder cast = (SearchHolder) holder;
      } else if (viewType == SearchType.SEARCH_6.viewType()) {
         SearchBannerHolder cast = (SearchBannerHolder) holder;
      } else if (viewType == SearchType.SEARCH_7.viewType()) {
         PromoRowHolder cast = (PromoRowHolder) holder;
      } else if (viewType == SearchType.SEARCH_8.viewType()) {
         TitleRowHolder cast = (TitleRowHolder) holder;
      } else if (viewType == SearchType.SEARCH_9.viewType()) {
         BannerRowHolder cast = (BannerRowHolder) holder;
      } else if (viewType == SearchType.SEARCH_12.viewType()) {
         ProductRowHolder cast = (ProductRowHolder) holder;
      } else if (viewType == SearchType.SEARCH_13.viewType()) {
         OfferRowHolder cast = (OfferRowHolder) holder;
      } else if (viewType == HeaderStyle.HEADER_IMAGE_1.viewType()) {
         // Image-only header: the full-size image URL is chosen here, and the image view is hidden
         // when there is no content or the URL is missing or blank.
         HeaderTitleHolder cast = (HeaderTitleHolder) holder;
         HeaderItem item = (HeaderItem) cast.adapter.items.get(position);
         String imageUrl = null;
         if (item.getContent() != null) {
            if (item.getHeaderStyleType() == HeaderStyle.HEADER_IMAGE_1) {
               imageUrl = item.getContent().getImgUrl();
            } else {
               imageUrl = item.getContent().getImgUrlSmall();
            }
            String imgUrlSmall = item.getContent().getImgUrlSmall();

            // A whitespace-only URL counts as missing, so the view is hidden instead of being
            // handed an empty address to load.
            if (imageUrl != null && imageUrl.trim().isEmpty()) {
               imageUrl = null;
            }
         }
         boolean isDivider = HeaderViewHolder.isDividerHeader(item.getHeaderStyleType());
         HeaderViewHolder.applyDivider(cast.divider, isDivider);
         if (imageUrl == null) {
            cast.imageView.setVisibility(View.GONE);
         } else {
            cast.imageView.setVisibility(View.VISIBLE);
            f1.f_2 options = new f1.f_2();
            options = options.h();
            options = options.g(P0.l_2.b);

            // The configured header image resizing picks one extra option call, FIT_CENTER and
            // CENTER_CROP each having their own; any other configured value leaves the options as
            // built above.
            switch (AppCache.getStartupSettings().getHeaders().getImageResizing()) {
               case FIT_CENTER:
                  options.l();
                  break;
               case CENTER_CROP:
                  options.d();
                  break;
               default:
                  break;
            }
            // Hands imageUrl and the options to Glide with imageView as the target; p makes a
            // matching Glide call on the same view for this holder class.
            com.bumptech.glide.c_2.c(cast.imageView.getContext())
                  .t(imageUrl)
                  .M_3(options)
                  .P(cast.imageView);
         }
      } else if (viewType == HeaderStyle.HEADER_LEFT_1.viewType() || viewType == HeaderStyle.HEADER_LEFT_2.viewType() ||
            viewType == HeaderStyle.HEADER_LEFT_3.viewType() ||
            viewType == HeaderStyle.HEADER_CENTER_1.viewType() || viewType == HeaderStyle.HEADER_CENTER_2.viewType() ||
            viewType == HeaderStyle.HEADER_CENTER_3.viewType() ||
            viewType == HeaderStyle.HEADER_CENTER_DIVIDER_1.viewType() ||
            viewType == HeaderStyle.HEADER_CENTER_DIVIDER_2.viewType() ||
            viewType == HeaderStyle.HEADER_CENTER_DIVIDER_3.viewType() ||
            viewType == HeaderStyle.HEADER_1.viewType() ||
            viewType == HeaderStyle.HEADER_2.viewType() ||
            viewType == HeaderStyle.HEADER_31_DUPLICATE_OF_HEADER_2.viewType()) {
         // One holder class serves twelve text header styles, so alignment, image size, text
         // sizes, typefaces and subtitle color below are all chosen from the item's style.
         HeaderDescriptionHolder cast = (HeaderDescriptionHolder) holder;
         HeaderItem item = (HeaderItem) cast.adapter.items.get(position);
         String imageUrl = null;
         // Except for HEADER_1, when exactly one of text1 and text2 is non-blank a
         // ViewClickListener is set as that view's layout listener, index 0 for text1 and 1 for
         // text2. When both or neither hold text nothing is attached.
         if (item.getHeaderStyleType() != HeaderStyle.HEADER_1) {
            if (item.getContent() != null &&
                  item.getContent().getText1() != null && !item.getContent().getText1().trim().isEmpty() &&
                  (item.getContent().getText2() == null || item.getContent().getText2().trim().isEmpty())) {
               cast.text1View.setOnLayoutListener(new ViewClickListener(cast, 0));
            } else if (item.getContent() != null && item.getContent().getText2() != null && !item.getContent().getText2().trim().isEmpty() &&
                  (item.getContent().getText1() == null || item.getContent().getText1().trim().isEmpty())) {
               cast.text2View.setOnLayoutListener(new ViewClickListener(cast, 1));
            }
         }
         // The image URL is chosen by style, and a blank URL is turned into null so the image is
         // hidden below.
         if (item.getContent() != null) {
            if (item.getHeaderStyleType() == HeaderStyle.HEADER_IMAGE_1) {
               imageUrl = item.getContent().getImgUrl();
            } else {
               imageUrl = item.getContent().getImgUrlSmall();
            }
            String imgUrlSmall = item.getContent().getImgUrlSmall();

            if (imageUrl != null && imageUrl.trim().isEmpty()) {
               imageUrl = null;
            }
         }

         boolean isDivider = HeaderViewHolder.isDividerHeader(item.getHeaderStyleType());
         HeaderViewHolder.applyDivider(cast.dividerView, isDivider);

         // Without an image both imageView and accentView are hidden. With one, both are shown as
         // squares of 24 dp for HEADER_1 and 45 dp for every other style, each size cast down to
         // whole pixels.
         if (imageUrl == null) {
            cast.imageView.setVisibility(View.GONE);
            cast.accentView.setVisibility(View.GONE);
         } else {
            if (item.getHeaderStyleType() == HeaderStyle.HEADER_1) {
               cast.imageView.getLayoutParams().height = (int) DensityUtils.dpToPx(24f);
               cast.imageView.getLayoutParams().width = (int) DensityUtils.dpToPx(24f);
               cast.accentView.getLayoutParams().height = (int) DensityUtils.dpToPx(24f);
               cast.accentView.getLayoutParams().width = (int) DensityUtils.dpToPx(24f);
            } else {
               cast.imageView.getLayoutParams().height = (int) DensityUtils.dpToPx(45f);
               cast.imageView.getLayoutParams().width = (int) DensityUtils.dpToPx(45f);
               cast.accentView.getLayoutParams().height = (int) DensityUtils.dpToPx(45f);
               cast.accentView.getLayoutParams().width = (int) DensityUtils.dpToPx(45f);
            }
            cast.imageView.setVisibility(View.VISIBLE);
            cast.accentView.setVisibility(View.VISIBLE);
            // Each chained option call returns the options object that is kept for the next call
            // and the load.
            f1.f_2 options = new f1.f_2();
            options = options.l();
            options = options.h();
            options = options.g(P0.l_2.b);
            com.bumptech.glide.c_2.c(cast.imageView.getContext())
                  .t(imageUrl)
                  .M_3(options)
                  .P(cast.imageView);
         }
         // LEFT styles align both lines to the start and center the container vertically, while
         // every other style centers everything. The change is skipped when the inflated layout
         // has no textContainer.
         if (item.getHeaderStyleType() == HeaderStyle.HEADER_LEFT_1 ||
               item.getHeaderStyleType() == HeaderStyle.HEADER_LEFT_2 ||
               item.getHeaderStyleType() == HeaderStyle.HEADER_LEFT_3) {
            if (cast.textContainer != null) {
               cast.textContainer.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
               cast.text1View.setGravity(Gravity.START);
               cast.text2View.setGravity(Gravity.START);
            }
         } else if (cast.textContainer != null) {
            cast.textContainer.setGravity(Gravity.CENTER);
            cast.text1View.setGravity(Gravity.CENTER);
            cast.text2View.setGravity(Gravity.CENTER);
         }


         // Each line is shown only when its text is non-blank, so a header with only text1 shows a
         // single line and the hidden view takes no space.
         if (item.getContent() != null && item.getContent().getText1() != null && !item.getContent().getText1().trim().isEmpty()) {
            cast.text1View.setVisibility(View.VISIBLE);
            cast.text1View.setText(item.getContent().getText1());
         } else {
            cast.text1View.setVisibility(View.GONE);
         }
         if (item.getContent() != null && item.getContent().getText2() != null && !item.getContent().getText2().trim().isEmpty()) {
            cast.text2View.setVisibility(View.VISIBLE);
            cast.text2View.setText(item.getContent().getText2());
         } else {
            cast.text2View.setVisibility(View.GONE);
         }

         // HeaderViewHolder returns sizes in pixels for each style, hence the COMPLEX_UNIT_PX
         // unit.
         cast.text1View.setTextSize(TypedValue.COMPLEX_UNIT_PX, HeaderViewHolder.getPrimaryTextSize(item.getHeaderStyleType(), cast.text1View.getContext()));
         cast.text2View.setTextSize(TypedValue.COMPLEX_UNIT_PX, HeaderViewHolder.getSecondaryTextSize(item.getHeaderStyleType(), cast.text2View.getContext()));

         // Styles 2 and 3 of the left, center and center-divider families, plus HEADER_2 and
         // HEADER_31, get a semi-bold title; the style 1 variants and HEADER_1 fall through to
         // regular.
         switch (item.getHeaderStyleType()) {
            case HEADER_LEFT_2:
            case HEADER_LEFT_3:
            case HEADER_CENTER_2:
            case HEADER_CENTER_3:
            case HEADER_CENTER_DIVIDER_2:
            case HEADER_CENTER_DIVIDER_3:
            case HEADER_2:
            case HEADER_31_DUPLICATE_OF_HEADER_2:
               cast.text1View.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
               break;
            default:
               cast.text1View.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
         }
         cast.text2View.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR, TextLevel.THIRD));

         // Style 1 of the left, center and center-divider families shows the subtitle in the
         // primary text color; every other style here uses the secondary text color.
         if (item.getHeaderStyleType() == HeaderStyle.HEADER_LEFT_1 ||
               item.getHeaderStyleType() == HeaderStyle.HEADER_CENTER_1 ||
               item.getHeaderStyleType() == HeaderStyle.HEADER_CENTER_DIVIDER_1) {
            cast.text2View.setTextColor(cast.text2View.getContext().getColor(R.color.primary_text));
         } else {
            cast.text2View.setTextColor(cast.text2View.getContext().getColor(R.color.secondary_text));
         }

      } else if (viewType == HeaderStyle.HEADER_32.viewType()) {
         // Single-line header with an optional image and accent; the line shows text1 from the
         // content, or an empty string when the item has no content.
         HeaderSubtitleHolder cast = (HeaderSubtitleHolder) holder;
         HeaderItem item = (HeaderItem) cast.adapter.items.get(position);
         String imageUrl = null;
         if (item.getContent() != null) {
            if (item.getHeaderStyleType() == HeaderStyle.HEADER_IMAGE_1) {
               imageUrl = item.getContent().getImgUrl();
            } else {
               imageUrl = item.getContent().getImgUrlSmall();
            }
            String imgUrlSmall = item.getContent().getImgUrlSmall();

            if (imageUrl != null && imageUrl.trim().isEmpty()) {
               imageUrl = null;
            }
         }
         String text1 = "";

         boolean isDivider = HeaderViewHolder.isDividerHeader(item.getHeaderStyleType());
         HeaderViewHolder.applyDivider(cast.dividerView, isDivider);

         // Image and accent are hidden or shown together, depending only on whether a usable URL
         // was found.
         if (imageUrl == null) {
            cast.imageView.setVisibility(View.GONE);
            cast.accentView.setVisibility(View.GONE);
         } else {
            cast.imageView.setVisibility(View.VISIBLE);
            cast.accentView.setVisibility(View.VISIBLE);
            f1.f_2 options = new f1.f_2();
            options = options.l();
            options = options.h();
            options = options.g(P0.l_2.b);

            com.bumptech.glide.c_2.c(cast.imageView.getContext())
                  .t(imageUrl)
                  .M_3(options)
                  .P(cast.imageView);
         }

         if (item.getContent() != null) {
            text1 = item.getContent().getText1();
         }
         cast.textView.setText(text1);
         cast.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, HeaderViewHolder.getPrimaryTextSize(item.getHeaderStyleType(), cast.textView.getContext()));
         cast.textView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
      } else if (viewType == HeaderStyle.HEADER_33.viewType()) {
         // Two-line text header with no image; the lines use the second and third text levels and
         // each is hidden when blank.
         HeaderBodyHolder cast = (HeaderBodyHolder) holder;
         HeaderItem item = (HeaderItem) cast.adapter.items.get(position);

         boolean isDivider = HeaderViewHolder.isDividerHeader(item.getHeaderStyleType());
         HeaderViewHolder.applyDivider(cast.dividerView, isDivider);

         if (item.getContent() != null && item.getContent().getText1() != null && !item.getContent().getText1().trim().isEmpty()) {
            cast.text1View.setVisibility(View.VISIBLE);
            cast.text1View.setText(item.getContent().getText1());
         } else {
            cast.text1View.setVisibility(View.GONE);
         }
         if (item.getContent() != null && item.getContent().getText2() != null && !item.getContent().getText2().trim().isEmpty()) {
            cast.text2View.setVisibility(View.VISIBLE);
            cast.text2View.setText(item.getContent().getText2());
         } else {
            cast.text2View.setVisibility(View.GONE);
         }

         cast.text1View.setTextSize(TypedValue.COMPLEX_UNIT_PX, HeaderViewHolder.getPrimaryTextSize(item.getHeaderStyleType(), cast.text1View.getContext()));
         cast.text2View.setTextSize(TypedValue.COMPLEX_UNIT_PX, HeaderViewHolder.getSecondaryTextSize(item.getHeaderStyleType(), cast.text2View.getContext()));

         cast.text1View.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR, TextLevel.SECOND));
         cast.text2View.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR, TextLevel.THIRD));
      } else if (viewType == HeaderStyle.HEADER_35.viewType()) {
         // Caption header: one light-weight line taken from text1, with the divider chosen by
         // style.
         HeaderCaptionHolder cast = (HeaderCaptionHolder) holder;
         HeaderItem item = (HeaderItem) cast.adapter.items.get(position);
         boolean isDivider = HeaderViewHolder.isDividerHeader(item.getHeaderStyleType());
         HeaderViewHolder.applyDivider(cast.dividerView, isDivider);

         String text1 = "";

         if (item.getContent() != null) {
            text1 = item.getContent().getText1();
         }
         cast.textView.setText(text1);
         cast.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, HeaderViewHolder.getPrimaryTextSize(item.getHeaderStyleType(), cast.textView.getContext()));
         cast.textView.setTypeface(FontLoader.getTypeface(FontWeight.LIGHT));
      } else if (viewType == 3003) {
         // Featured products row: the nested list is rebuilt on every bind, since a holder can be
         // reused for a different row.
         FeaturedProductsHolder cast = (FeaturedProductsHolder) holder;
         FeaturedProductsItem item = (FeaturedProductsItem) cast.owner.items.get(position);
         RecyclerView recyclerView = cast.recyclerView;

         // Removing every decoration first stops decorations from piling up each time a reused
         // holder is bound again. Scroll listeners are cleared for the same reason and replaced by
         // one built with this holder and position.
         while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
         }
         recyclerView.clearOnScrollListeners();
         recyclerView.addOnScrollListener(new PositionScrollListener(cast, position, 0));

         // Grid styles 4, 6 and 8 start flush at the left edge; the other styles get a start inset
         // from featured_products_padding_start.
         if (item.getFeaturedProductStyle() == FeaturedProductStyle.FEATURED_PRODUCT_4 ||
               item.getFeaturedProductStyle() == FeaturedProductStyle.FEATURED_PRODUCT_6 ||
               item.getFeaturedProductStyle() == FeaturedProductStyle.FEATURED_PRODUCT_8) {
            recyclerView.setPaddingRelative(0, recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
         } else {
            recyclerView.setPaddingRelative((int) recyclerView.getContext().getResources().getDimension(R.dimen.featured_products_padding_start), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
         }
         // With clipping off, items scroll through the padded area instead of being cut at the
         // padding edge.
         recyclerView.setClipToPadding(false);
         ProductListType productListType = FeaturedProductStyle.toProductType(item.getFeaturedProductStyle());

         // Style 6 shows at most six products: with 9 products only the first 6 reach the adapter,
         // and with 6 or fewer the whole list goes through the last branch.
         if (item.getProducts().size() > 6 && item.getFeaturedProductStyle() == FeaturedProductStyle.FEATURED_PRODUCT_6) {
            ArrayList<Product> products = new ArrayList<Product>(item.getProducts().subList(0, 6));
            cast.adapter = new ProductAdapter(products, productListType, item.getPosition(), item.isEnableAddToWishlist(), item.isEnableSaleBadge(), item.isEnablePrice(), item.getImageResizingType(), item.getImageRatioFormatted(), cast.owner.productActions);
         } else if (item.getProducts().size() > 0 && item.getFeaturedProductStyle() == FeaturedProductStyle.FEATURED_PRODUCT_7) {
            // Style 7 with at least one product reorders the list using the most viewed ids from
            // the local product database; an empty list falls through to the last branch.
            ArrayList<Product> items2 = new ArrayList<Product>();
            ArrayList<Product> products = item.getProducts();
            Context context = recyclerView.getContext();

            AbstractCollection<Long> mostViewedIds = new ProductDatabaseHelper(context).getMostViewedIds();

            // products whose brand id is in the stored list come first
            for (Product product : products) {
               for (Long mostViewedId : mostViewedIds) {
                  if (product.getBrandId() == mostViewedId) {
                     items2.add(product);
                     break;
                  }
               }
            }
            // The copy minus the products already placed (matched with equals) is appended in
            // original order, so each product appears once. Example: A (brand 2), B (brand 5), C
            // (brand 2) with stored ids [5] become B, A, C.
            ArrayList<Product> remainingProducts = new ArrayList<>(products);
            remainingProducts.removeAll(items2);
            items2.addAll(remainingProducts);

            cast.adapter = new ProductAdapter(items2, productListType, item.getPosition(), item.isEnableAddToWishlist(), item.isEnableSaleBadge(), item.isEnablePrice(), item.getImageResizingType(), item.getImageRatioFormatted(), cast.owner.productActions);
         } else {
            cast.adapter = new ProductAdapter(item.getProducts(), productListType, item.getPosition(), item.isEnableAddToWishlist(), item.isEnableSaleBadge(), item.isEnablePrice(), item.getImageResizingType(), item.getImageRatioFormatted(), cast.owner.productActions);
         }

         cast.adapter.r(true);
         recyclerView.setAdapter(cast.adapter);
         // With no item animator, a nested list swapped in on each bind shows no add or change
         // animations.
         recyclerView.setItemAnimator(null);
         // Grid styles take their column count from ProductAdapter for the list type, with
         // SpanLookup setting each item's span, and draw dividers above and below.
         if (item.getFeaturedProductStyle() == FeaturedProductStyle.FEATURED_PRODUCT_4 ||
               item.getFeaturedProductStyle() == FeaturedProductStyle.FEATURED_PRODUCT_6 ||
               item.getFeaturedProductStyle() == FeaturedProductStyle.FEATURED_PRODUCT_8) {
            SpanLookup sizeLookupFeature = new SpanLookup(cast, 1);
            GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), ProductAdapter.getSpanCount(productListType));
            layoutManager.setSpanSizeLookup(sizeLookupFeature);

            recyclerView.setLayoutManager(layoutManager);
            DividerDecoration decor = new DividerDecoration(recyclerView.getContext(), DividerStyle.DEFAULT.color, DividerStyle.DEFAULT.size, DividerStyle.DEFAULT.size);
            decor.drawTopDivider = true;
            decor.drawBottomDivider = true;
            recyclerView.addItemDecoration(decor);
         } else {
            // All other styles scroll horizontally (orientation 0) and restore a scroll state
            // saved per row position.
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), 0, false);

            recyclerView.setLayoutManager(layoutManager);

            Integer pos = position;

            // A saved state puts this row back at its earlier offset; without one the new layout
            // manager is scrolled to the first item.
            Parcelable recyclerViewState = cast.owner.savedScrollStates.get(pos);
            if (recyclerViewState != null) {
               recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
            } else {
               recyclerView.getLayoutManager().scrollToPosition(0);
            }

            DividerDecoration decor = new DividerDecoration(recyclerView.getContext(), DividerStyle.DIVIDER_2.color, DividerStyle.DIVIDER_2.size, DividerStyle.DIVIDER_2.size);

            recyclerView.addItemDecoration(decor);
         }
      } else if (viewType == 3001) {
         // Featured header: the title is semi-bold in every case, 14 sp at the second text level
         // for style 5, 20 sp for style 6 and 14 sp for the rest.
         FooterHolder cast = (FooterHolder) holder;
         FeaturedHeaderItem item = (FeaturedHeaderItem) cast.owner.items.get(position);

         cast.title.setText(item.getTitle());

         if (item.getFeaturedProductStyle() == FeaturedProductStyle.FEATURED_PRODUCT_5) {
            cast.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            cast.title.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD, TextLevel.SECOND));
         } else if (item.getFeaturedProductStyle() == FeaturedProductStyle.FEATURED_PRODUCT_6) {
            cast.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
            cast.title.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
         } else {
            cast.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            cast.title.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
         }
      } else if (viewType == 3002) {
         TimerHolder cast = (TimerHolder) holder;
         final FeaturedTimerItem item = (FeaturedTimerItem) cast.owner.items.get(position);

         cast.titleView.setText(item.getTitle());
         // The timer is started on each bind with a callback that holds the holder and the item. p
         // stops it for a timer holder, and removeSection stops it when the item is removed.
         item.startTimer(new TimerCallback(cast, 8, item));

      } else if (viewType == 4001) {
         // Recently viewed row: a horizontal product list with no banner position, rebuilt each
         // bind with the same decoration and listener reset as featured rows.
         ProductsSectionHolder cast = (ProductsSectionHolder) holder;
         final ProductsSection item = (ProductsSection) cast.owner.items.get(position);
         RecyclerView recyclerView = cast.recyclerView;

         while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
         }
         recyclerView.clearOnScrollListeners();
         recyclerView.addOnScrollListener(new PositionScrollListener(cast, position, 1));

         // RECENTLY_VIEWED_4 uses the second text level for the title and hides container; every
         // other style shows container.
         if (item.getRecentlyViewedStyle() == RecentlyViewedStyle.RECENTLY_VIEWED_4) {
           cast.titleView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD, TextLevel.SECOND));
         } else {
           cast.titleView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
         }

         int varibale = item.getRecentlyViewedStyle() == RecentlyViewedStyle.RECENTLY_VIEWED_4 ? View.GONE : View.VISIBLE;
         cast.container.setVisibility(varibale);
         cast.adapter = new ProductAdapter(item.getProducts(), ProductListType.RECENTLY_VIEWED, null, item.isEnableAddToWishlist(), item.isEnableSaleBadge(), item.isEnablePrice(), item.getImageResizingType(), item.getImageRatioFormatted(), cast.owner.productActions);
          cast.adapter.r(true);
          recyclerView.setAdapter(cast.adapter);
          recyclerView.setItemAnimator(null);

          LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), 0, false);

          recyclerView.setLayoutManager(layoutManager);

          Integer pos = position;

          Parcelable recyclerViewState = cast.owner.savedScrollStates.get(pos);
          if (recyclerViewState != null) {
             recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
          } else {
             recyclerView.getLayoutManager().scrollToPosition(0);
          }

          DividerDecoration decor = new DividerDecoration(recyclerView.getContext(), DividerStyle.DIVIDER_2.color, DividerStyle.DIVIDER_2.size, DividerStyle.DIVIDER_2.size);

          recyclerView.addItemDecoration(decor);

      } else if (viewType == 5001) {
         // Content block grid: a new HomeBlockAdapter receives the block's items, its image
         // resizing in scaleType, its image ratio in title and its custom text color in groupId,
         // with bannerActions as click handler.
         NestedListHolder cast = (NestedListHolder) holder;
          final ContentBlockItem item = (ContentBlockItem) cast.owner.items.get(position);

          RecyclerView list = cast.list;

          while (list.getItemDecorationCount() > 0) {
             list.removeItemDecorationAt(0);
          }
          HomeBlockAdapter blockAdapter = new HomeBlockAdapter();
          blockAdapter.items = item.getItems();
          blockAdapter.scaleType = item.getImageResizingType();
          blockAdapter.title = item.getImageRatioFormatted();
          blockAdapter.groupId = item.getCustomTextColor();
          blockAdapter.clickHandler = cast.owner.bannerActions;
          cast.adapter = blockAdapter;
          list.setAdapter(blockAdapter);
          list.setItemAnimator(null);
          SpanLookup sizeLookup = new SpanLookup(cast, 0);
          // A twelve-span grid lets SpanLookup give each block a share of the row width.
          GridLayoutManager layoutManager = new GridLayoutManager(list.getContext(), 12);
          layoutManager.setSpanSizeLookup(sizeLookup);

          list.setLayoutManager(layoutManager);
          // Dividers are added only when the block has items and its style maps to a divider
          // style; a null mapping means no divider decoration.
          final DividerStyle mockStyle = DividerStyleMapper.toDividerStyle(item.getContentBlockStyle());
          if (!item.getItems().isEmpty() && mockStyle != null) {
            DividerDecoration divider = new DividerDecoration(list.getContext(), mockStyle.color, mockStyle.size, mockStyle.size);

            divider.itemFilter = new W_2(14, cast);
            divider.drawTopDivider = item.hasTopDivider();
            divider.drawBottomDivider = item.hasBottomDivider();
            // Unless homepage margins are MARGIN_2, the four C_2_ROW styles also get an
            // ItemSpacing of 5 on the divider.
            if (AppCache.getStartupSettings().getHomePage().getMargins() != HomepageSettings.MarginType.MARGIN_2) {
               switch (item.getContentBlockStyle()) {
                   case C_2_ROW_14_DEMO:
                   case C_2_ROW_16:
                   case C_2_ROW_12:
                   case C_2_ROW_8:
                      divider.itemSpacing = new ItemSpacing(5);
                      break;
                   default:
                      break;
               }
            }
            list.addItemDecoration(divider);
         }
      }
   }

   /**
    * Inflates the layout for a view type and wraps it in the matching holder, passing this adapter
    * so the holder can read items later. SEARCH_3 and SEARCH_5 share one layout, as do the twelve
    * text header styles. A type matching no branch returns null.
    */
   @Override
	public final p0_2 k(ViewGroup parent, int viewType) {
		if (viewType == SearchType.SEARCH_3.viewType() || viewType == SearchType.SEARCH_5_DUPLICATE_OF_SEARCH_3.viewType()) {
			return new SearchHeaderHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.h_search_1_stl, parent, false));
		}
		if (viewType == SearchType.SEARCH_4.viewType()) {
			return new SearchHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.h_search_2_stl, parent, false));
		}
		if (viewType == SearchType.SEARCH_6.viewType()) {
			return new SearchBannerHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.h_search_4_btn_stl, parent, false));
		}
		if (viewType == SearchType.SEARCH_7.viewType()) {
			return new PromoRowHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.h_search_5_btn_stl, parent, false));
		}
		if (viewType == SearchType.SEARCH_8.viewType()) {
			return new TitleRowHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.h_search_6_btn_stl, parent, false));
		}
		if (viewType == SearchType.SEARCH_9.viewType()) {
			return new BannerRowHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.h_search_7_btn_stl, parent, false));
		}
		if (viewType == SearchType.SEARCH_12.viewType()) {
			return new ProductRowHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.h_search_10_list_stl, parent, false));
		}
		if (viewType == SearchType.SEARCH_13.viewType()) {
			return new OfferRowHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.h_search_11_list_stl, parent, false));
		}
		else if (viewType == HeaderStyle.HEADER_IMAGE_1.viewType()) {
			return new HeaderTitleHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.h_image_1_stl, parent, false));
		} else if (viewType == HeaderStyle.HEADER_LEFT_1.viewType() || viewType == HeaderStyle.HEADER_LEFT_2.viewType() ||
				viewType == HeaderStyle.HEADER_LEFT_3.viewType() ||
				viewType == HeaderStyle.HEADER_CENTER_1.viewType() || viewType == HeaderStyle.HEADER_CENTER_2.viewType() ||
				viewType == HeaderStyle.HEADER_CENTER_3.viewType() ||
				viewType == HeaderStyle.HEADER_CENTER_DIVIDER_1.viewType() ||
				viewType == HeaderStyle.HEADER_CENTER_DIVIDER_2.viewType() ||
				viewType == HeaderStyle.HEADER_CENTER_DIVIDER_3.viewType() ||
				viewType == HeaderStyle.HEADER_1.viewType() ||
				viewType == HeaderStyle.HEADER_2.viewType() ||
				viewType == HeaderStyle.HEADER_31_DUPLICATE_OF_HEADER_2.viewType()) {
			return new HeaderDescriptionHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.h_1_stl, parent, false));
		} else if (viewType == HeaderStyle.HEADER_32.viewType()) {
			return new HeaderSubtitleHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.h_3_stl, parent, false));
		} 
		else if (viewType == HeaderStyle.HEADER_33.viewType()) {
			return new HeaderBodyHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.h_4_header_web_view_stl, parent, false));
		} 
		else if (viewType == HeaderStyle.HEADER_35.viewType()) {
			return new HeaderCaptionHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.h_6_header_text_stl, parent, false));
		} else if (viewType == 3001) {
			return new FooterHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.f_1_header_stl, parent, false));
		} else if (viewType == 3002) {
			return new TimerHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.f_2_header_stl, parent, false));
		} else if (viewType == 3003) {
			return new FeaturedProductsHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.f_3_stl, parent, false));
		} else if (viewType == 4001) {
			return new ProductsSectionHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.f_6_stl, parent, false));
		}
		else if (viewType == 5001) {
			return new NestedListHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.f_5_stl, parent, false));
		}
		return null;
	}

   /**
    * Image header holders get a Glide call on their imageView. A timer holder also stops the timer
    * of the item at the index from holder.b(), skipped when that value is -1.
    */
   @Override
	public final void p(p0_2 holder) {
      if (holder instanceof HeaderTitleHolder) {
         HeaderTitleHolder cast = (HeaderTitleHolder) holder;
         com.bumptech.glide.c_2.c(cast.imageView.getContext()).p(cast.imageView);
      } else if (holder instanceof HeaderDescriptionHolder) {
         HeaderDescriptionHolder cast = (HeaderDescriptionHolder) holder;
         com.bumptech.glide.c_2.c(cast.imageView.getContext()).p(cast.imageView);
      } else if (holder instanceof HeaderSubtitleHolder) {
         HeaderSubtitleHolder cast = (HeaderSubtitleHolder) holder;
         com.bumptech.glide.c_2.c(cast.imageView.getContext()).p(cast.imageView);
      }
      if (holder instanceof TimerHolder) {
         int position = holder.b();
         if (position != -1) {
            FeaturedTimerItem item = (FeaturedTimerItem) this.items.get(position);
            item.stopTimer();
         }
      }
	}

   /**
    * Collects matching rows by index, in ascending order since the LinkedHashMap keeps the loop's
    * insertion order. With products set, only featured product rows at the position count;
    * otherwise both featured header kinds and featured product rows at the position do.
    */
   public final LinkedHashMap<Integer, HomeItem> findItemsByPosition(BannerPosition position, boolean products) {
      LinkedHashMap<Integer, HomeItem> map = new LinkedHashMap<>();
      // Example: rows Search, FeaturedHeader(TOP), FeaturedProducts(TOP), Header with position TOP
      // and products false give {1, 2}.
      for (int i = 0; i < this.items.size(); i++) {
         if (products && this.items.get(i).getHomeItemType() == HomeItem.HomeItemType.FEATURED_PRODUCTS &&
               ((FeaturedProductsItem) this.items.get(i)).getPosition() == position) {
            map.put(i, this.items.get(i));
         } else if (!products && (
               this.items.get(i).getHomeItemType() == HomeItem.HomeItemType.FEATURED_HEADER1 && ((FeaturedHeaderItem) this.items.get(i)).getPosition() == position ||
               this.items.get(i).getHomeItemType() == HomeItem.HomeItemType.FEATURED_HEADER2 && ((FeaturedTimerItem) this.items.get(i)).getPosition() == position ||
               this.items.get(i).getHomeItemType() == HomeItem.HomeItemType.FEATURED_PRODUCTS && ((FeaturedProductsItem) this.items.get(i)).getPosition() == position
         )) {
            map.put(i, this.items.get(i));
         }
      }
      return map;
   }

   /**
    * Drops the section for a banner position, clearing its scroll states and stopping its timers
    * before the rows leave the list.
    */
   public final void removeSection(BannerPosition position) {
      LinkedHashMap<Integer, HomeItem> deleteMap = findItemsByPosition(position, false);
      Integer start = null;
      Integer end = null;
      // Keys arrive in ascending index order, so start ends as the first matching index and end as
      // the last.
      for (int num : deleteMap.keySet()) {
         end = num;
         if (start == null) {
            start = num;
         }
      }
      // Nothing happens when the position has no rows or the indices fall outside the current
      // list.
      if (start != null && end != null && start < this.items.size() && end < this.items.size()) {
         for (Integer pos : deleteMap.keySet()) {
            // Scroll states and timers are cleared while the indices still point at the old items.
            this.savedScrollStates.remove(pos);
            if (this.items.get(pos).getHomeItemType() == HomeItem.HomeItemType.FEATURED_HEADER2) {
               ((FeaturedTimerItem) this.items.get(pos)).stopTimer();
            }
         }
         // Rows from start through end are removed as one range through the list view; example:
         // keys 3, 4 and 5 clear rows 3 to 5, then a.e is called with 3 and 3.
         List<HomeItem> subList = this.items.subList(start, end + 1);
         subList.clear();
         int removedCount = deleteMap.size();
         a.e(start, removedCount);
      }
   }

   /**
    * Replaces the section for a banner position with list, placed where the old section began.
    */
   public final void insertSection(BannerPosition position, ArrayList<HomeItem> list) {
      Integer start = null;
      // The first index of the current section is read before removeSection, since afterwards the
      // section can no longer be found; with no existing section nothing is inserted.
      for (int num : findItemsByPosition(position, false).keySet()) {
         start = num;
         break;
      }
      this.removeSection(position);

      // After removal start can equal items.size() when the section ended the list, which addAll
      // takes as an append. Example: a section at 3 to 5 replaced by 4 items fills 3 to 6, then
      // a.d is called with 3 and 4.
      if (start != null && start <= this.items.size() && !list.isEmpty()) {
         this.items.addAll(start, list);
         a.d(start, list.size());
      }
   }
}
