/*
 * Sends a click on a list row to the action that row stands for. innerType picks one of cases 0 to
 * 28 or the default, and holder supplies the row. Every branch casts holder to the holder type it
 * expects and ignores the click when getPosition() returns -1. Otherwise it reads the clicked item
 * from that holder's adapter by position. The branches cover wishlist toggles, region and sort
 * choices, category navigation, search suggestions, cart and wishlist removals, variant selection,
 * and home-page blocks, banners, featured products and search entry points. Several branches
 * change adapter or fragment state first and only then notify the adapter, read counts or open a
 * new screen, so the order of steps matters.
 */
package app.ui.click;

import app.callbacks.VariantChangeCallback;
import app.checkout.AttributeFragment;
import app.checkout.CartFragment;
import app.checkout.HomeFragment;
import app.checkout.ItemSearchDialogFragment;
import app.checkout.ProductListSource;
import app.checkout.ProductsListFragment;
import app.checkout.SearchMode;
import app.content.SnackbarFactory;
import app.content.Toaster;
import app.filtercache.AppCache;
import app.home.CarouselItemHolder;
import app.home.CarouselRowHolder;
import app.home.DividerTextRowHolder;
import app.home.DualTextRowHolder;
import app.home.FooterHolder;
import app.home.HeaderBodyHolder;
import app.home.HeaderCaptionHolder;
import app.home.HeaderDescriptionHolder;
import app.home.HeaderSubtitleHolder;
import app.home.HeaderTitleHolder;
import app.home.HeadlineRowHolder;
import app.home.HomeAdapter;
import app.home.ImageRowHolder;
import app.home.ItemViewHolder;
import app.home.MediaRowHolder;
import app.home.ProductsSectionHolder;
import app.home.SearchBannerHolder;
import app.home.SearchHeaderHolder;
import app.home.SearchHolder;
import app.home.SimpleTextRowHolder;
import app.home.SliderHolder;
import app.home.TextImageHolder;
import app.home.ThemedTextRowHolder;
import app.listeners.ActionClickListener2;
import app.model.catalog.CatalogData;
import app.model.catalog.Product;
import app.ui.listener.ProductListListener;
import messagebar.MessageBar;
import A0.p0_2;
import arrays.ArraySearch;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.activity.SortByActivity;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.model.ProductOption;
import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections;
import nl.ixlevik.ixlevik.app.model.gson.startup.Country;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.model.homepage.FeaturedHeaderItem;
import nl.ixlevik.ixlevik.app.model.homepage.FeaturedProductsItem;
import nl.ixlevik.ixlevik.app.model.homepage.HeaderItem;
import nl.ixlevik.ixlevik.app.model.homepage.ProductsSection;
import nl.ixlevik.ixlevik.app.utils.CategoryUtils;
import nl.ixlevik.ixlevik.app.utils.FieldWrapper;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

/**
 * Both fields are final, so the pairing of holder and innerType set at construction stays fixed
 * for the life of the listener.
 */
public final class ItemClickListener implements View.OnClickListener {
   // Selects which kind of holder this listener was created for.
   public final int innerType;
   /**
    * The row that each branch casts to its own concrete holder type. If innerType does not match
    * the holder's actual class, the cast in onClick throws ClassCastException when the row is
    * clicked, not when the listener is built.
    */
   public final p0_2 holder;

   /**
    * Nothing here checks that innerType fits the holder. The caller must pass a holder of the
    * class that the matching case casts to. Any value outside 0 to 28 falls to the default branch,
    * which needs a SearchHolder.
    */
   public ItemClickListener(p0_2 holder, int innerType) {
      this.innerType = innerType;
      this.holder = holder;
   }

   /**
    * Reads innerType on each click and runs exactly one case. Every case does nothing when the
    * holder reports position -1, so clicks on rows that have no position are ignored.
    */
   @Override
   public final void onClick(View view) {
      // Only cases 20 and 26 use this value, passing it as the "pageType" argument of the product
      // list they open.
      SearchMode pageType = SearchMode.OVERVIEW;
      p0_2 holder = this.holder;
      switch(this.innerType) {
      // Toggles the clicked product in the wishlist, using its id for the membership test and
      // removal, and the whole product when adding.
      case 0: {
         OverviewViewHolder overviewHolder = (OverviewViewHolder)holder;
         // Position -1 would be an invalid index into the adapter's items, so the click is
         // dropped.
         if(overviewHolder.getPosition() != -1) {
            OverviewAdapter adapter = overviewHolder.adapter;
            ProductsListFragment fragment = adapter.clickListener;
            int position = overviewHolder.getPosition();
            Product product = (Product)adapter.items.get(position);
            if(fragment.cartManager.isInWishlist(product.getId())) {
               fragment.cartManager.removeFromWishlist(product.getId());
            } else {
               fragment.cartManager.addSummaryToWishlist(product);
            }

            // The counts are read after the wishlist change, so the top bar and MainActivity both
            // get the new wishlist total together with the current cart quantity.
            fragment.topBarController.setBadgeCounts(fragment.cartManager.getWishlistCount(), fragment.cartManager.getShoppingCartQuantity());
            ((MainActivity)fragment.host).updateCartBadges(fragment.cartManager.getWishlistCount(), fragment.cartManager.getShoppingCartQuantity());
            // Redraws only the clicked row, so it can reflect the toggled wishlist state.
            adapter.notifyItemChanged(overviewHolder.getPosition());
         }
         break;
      }
      // Picks a region from the list shown in the dialog and writes its name into the selection
      // handler's field.
      case 1: {
         CategoryViewHolder categoryHolder = (CategoryViewHolder)holder;
         if(categoryHolder.getPosition() != -1) {
            CategoryAdapter adapter = categoryHolder.adapter;
            ItemSearchDialogFragment sortFilter = adapter.sortFilter;
            // Reads from filteredCategories, so the position counts within the currently filtered
            // list, not any full list.
            Country.Region region = (Country.Region)adapter.filteredCategories.get(categoryHolder.getPosition());
            // "input_method" is the platform name of the input method service. Hiding against
            // searchInput's window token closes the keyboard opened for that input.
            InputMethodManager inputMethodManager = (InputMethodManager)sortFilter.E().getSystemService("input_method");
            inputMethodManager.hideSoftInputFromWindow(sortFilter.searchInput.getWindowToken(), 0);
            FieldWrapper selectionHandler = sortFilter.itemSelectionHandler;
            // Writes only when a handler exists and the stored value differs from the region name.
            // Picking the current region again leaves the value and its error state untouched. On
            // a change, the error is cleared right after the new value is set.
            if(selectionHandler != null && !selectionHandler.field.value.equals(region.getName())) {
               selectionHandler.field.setValue(region.getName(), true);
               selectionHandler.field.setError(null, true);
            }

            // Runs on every click that passes the position check, whether or not the field value
            // changed.
            sortFilter.t0(false, false);
         }
         break;
      }
      case 2: {
         LinkViewHolder linkHolder = (LinkViewHolder)holder;
         if(linkHolder.getPosition() != -1) {
            int position = linkHolder.getPosition();
            SortFilterAdapter adapter = linkHolder.adapter;
            // selectedPosition -1 means no row is selected. Example: with row 2 selected, clicking
            // row 2 sets -1 and redraws row 2. Clicking row 5 instead sets 5, then redraws row 2
            // and row 5.
            int previousPosition = adapter.selectedPosition;
            if(position == previousPosition) {
               adapter.selectedPosition = -1;
               if(previousPosition != -1) {
                  adapter.notifyItemChanged(previousPosition);
               }
            } else {
               adapter.selectedPosition = linkHolder.getPosition();
               if(previousPosition != -1) {
                  adapter.notifyItemChanged(previousPosition);
               }

               adapter.notifyItemChanged(adapter.selectedPosition);
            }

            // Navigation runs after the selection toggle and does not depend on it. The clicked
            // category's id is compared with the fragment's selectedCategoryId.
            CatalogData.Category category = (CatalogData.Category)adapter.items.get(linkHolder.getPosition());
            ProductsListFragment fragment = adapter.itemClickListener.fragment;
            // Clicking the category that is already open navigates up instead of opening it again.
            if(category.getId() == fragment.selectedCategoryId) {
               fragment.navigateUpCategory();
            } else {
               long categoryId = category.getId();
               fragment.openCategory(categoryId);
               // Looks up the id in the cached product categories. When it is not found, the
               // category is still opened, but nothing is added to history and the search header
               // keeps its items.
               CatalogData.Category foundCategory = CategoryUtils.findFirstCategory(categoryId, AppCache.getProductCategories());
               if(foundCategory != null) {
                  // The history list is appended to and then assigned to MainActivity, so both
                  // hold the same list object and later additions show up in both.
                  fragment.categoryHistory.add(foundCategory);
                  ((MainActivity)fragment.host).categoryHistoryIds = fragment.categoryHistory;
                  // The header is updated only for a category whose subcategory list is non-null
                  // and non-empty. A category with no subcategories leaves the previous header
                  // items in place.
                  if(foundCategory.getSubCategories() != null && !foundCategory.getSubCategories().isEmpty()) {
                     fragment.searchHeaderController.updateItems(categoryId, foundCategory.getSubCategories());
                  }
               }
            }
         }
         break;
      }
      // Runs a search with the suggestion string stored at the clicked position.
      case 3: {
         SearchActionViewHolder searchHolder = (SearchActionViewHolder)holder;
         if(searchHolder.getPosition() != -1) {
            searchHolder.adapter.searchRepository.performSearch((String)searchHolder.adapter.suggestions.get(searchHolder.getPosition()));
         }
         break;
      }
      case 4: {
         BaseCartHolder cartHolder = (BaseCartHolder)holder;
         // The position is read once and reused for the lookup, the removal and the notification,
         // so all three use the same index.
         int position = cartHolder.getPosition();
         if(position != -1) {
            CartAdapter adapter = cartHolder.adapter;
            // The item is fetched before it is removed from the list, so it can still be passed to
            // the database and kept for undo.
            CartItem item = (CartItem)adapter.items.get(position);
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
            CartFragment fragment = adapter.cartState;
            // Gifts and regular items leave the database through different calls. The flag true is
            // passed only for regular items.
            if(!item.isGift()) {
               fragment.productDatabase.removeFromCart(item, true);
            } else {
               fragment.productDatabase.removeGift(item);
            }

            // Kept on the fragment so the undo snackbars shown below can act on the deleted item.
            fragment.lastDeletedProduct = item;
            // When the cart quantity reaches zero, the empty state is shown. Any remaining gifts
            // are read from the database and then cleared from it.
            if(fragment.productDatabase.getShoppingCartQuantity() == 0) {
               fragment.showEmptyState(true);
               // Gifts are read before clearGifts, so this list still holds the gifts being
               // dropped.
               ArrayList remainingItems = fragment.productDatabase.getGifts();
               fragment.productDatabase.clearGifts();
               // The special snackbar appears only when the deleted item was not a gift and at
               // least one gift was cleared. Its action receives the removed item and the first
               // cleared gift. Example: deleting the last regular item while two gifts remain
               // clears both gifts and passes the first one.
               if(!fragment.lastDeletedProduct.isGift() && !remainingItems.isEmpty()) {
                  CartItem removedItem = fragment.lastDeletedProduct;
                  CartItem firstItem = (CartItem)remainingItems.get(0);
                  MessageBar messageBar = SnackbarFactory.make(fragment.snackbarParent, ResourceStrings.getText(2131886740), 0);
                  messageBar.setAction(ResourceStrings.getText(2131886747), new ActionClickListener2(fragment, removedItem, firstItem, 2));
                  // The bar is stored in undoSnackbar before it is shown, so the fragment keeps a
                  // reference to the bar currently on screen.
                  fragment.undoSnackbar = messageBar;
                  messageBar.show();
               } else {
                  // A deleted gift, or an empty cart with no gifts, gets the ordinary undo
                  // snackbar.
                  fragment.showUndoSnackbar(fragment.lastDeletedProduct);
               }
            } else {
               fragment.showUndoSnackbar(fragment.lastDeletedProduct);
            }

            // Runs after every removal, including the one that empties the cart, passing the
            // fragment's loadedVariants and loadedGifts.
            fragment.syncProducts(fragment.loadedVariants, fragment.loadedGifts);
         }
         break;
      }
      case 5: {
         app.ui.click.FooterHolder sortHolder = (app.ui.click.FooterHolder)holder;
         if(sortHolder.getPosition() != -1) {
            int position = sortHolder.getPosition();
            OptionAdapter adapter = sortHolder.adapter;
            int previousPosition = adapter.selectedIndex;
            // Clicking the option already selected does nothing: the index stays the same, the
            // activity gets no new value and there is no back navigation.
            if(position != previousPosition) {
               adapter.selectedIndex = sortHolder.getPosition();
               if(previousPosition != -1) {
                  // e is called for the previous index only when one was set, since -1 means none,
                  // and then always for the new index.
                  adapter.e(previousPosition);
               }

               adapter.e(adapter.selectedIndex);
               StartupConfig.ListingConfig.SortOption option = (StartupConfig.ListingConfig.SortOption)adapter.items.get(sortHolder.getPosition());
               SortByActivity activity = (SortByActivity)adapter.selectionListener.mListener;
               // The option's value is stored on SortByActivity before onBackPressed, so the new
               // value is in place before the activity goes back.
               activity.selectedSortingType = option.getValue();
               activity.onBackPressed();
            }
         }
         break;
      }
      case 6: {
         CardViewHolder variantHolder = (CardViewHolder)holder;
         if(variantHolder.getPosition() != -1) {
            VariantAdapter adapter = variantHolder.adapter;
            // Inactive variants ignore clicks, and the test on the next lines also skips a variant
            // that is already selected, so only a change of choice goes further.
            if(((ProductOption)adapter.variants.get(variantHolder.getPosition())).isActive()) {
               int position = variantHolder.getPosition();
               ArrayList variants = adapter.variants;
               if(!((ProductOption)variants.get(position)).isSelected()) {
                  int previousPosition = adapter.selectedPosition;
                  // The old option is unselected and its row redrawn while selectedPosition still
                  // points at it. Only then does the index move to the clicked row.
                  if(previousPosition != -1) {
                     ((ProductOption)variants.get(previousPosition)).setSelected(false);
                     adapter.notifyItemChanged(adapter.selectedPosition);
                  }

                  adapter.selectedPosition = variantHolder.getPosition();
                  ((ProductOption)variants.get(adapter.selectedPosition)).setSelected(true);
                  adapter.notifyItemChanged(adapter.selectedPosition);
                  ProductOption option = (ProductOption)variants.get(adapter.selectedPosition);
                  AttributeFragment fragment = adapter.listener;
                  VariantChangeCallback callback = fragment.viewModel;
                  // viewModel is optional. When it is null, the selection still changes but no
                  // callback runs. t0 is called in both cases.
                  if(callback != null) {
                     callback.onOptionSelected(option);
                  }

                  fragment.t0(false, false);
               }
            }
         }
         break;
      }
      case 7: {
         AbstractWishlistViewHolder wishlistHolder = (AbstractWishlistViewHolder)holder;
         int position = wishlistHolder.getPosition();
         if(position != -1) {
            WishlistAdapter adapter = wishlistHolder.adapter;
            // The product is read before removal, so the listener receives both the removed
            // product and the position it held.
            Product product = (Product)adapter.items.get(position);
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
            ((ProductListListener)adapter.stateStore).onItemRemoved(position, product);
         }
         break;
      }
      case 8: {
         WishlistFrameHolder frameHolder = (WishlistFrameHolder)holder;
         if(frameHolder.getPosition() != -1) {
            WishlistAdapter adapter = frameHolder.adapter;
            ArrayList items = adapter.items;
            // This acts only on products that are not yet in the cart. The buttons are swapped for
            // the badge before the store records the product.
            if(!((ProductListListener)adapter.stateStore).isInCart(((Product)items.get(frameHolder.getPosition())).getId())) {
               frameHolder.buttonRow.setVisibility(View.GONE);
               frameHolder.badgeContainer.setVisibility(View.VISIBLE);
               Product product = (Product)items.get(frameHolder.getPosition());
               ((ProductListListener)adapter.stateStore).onWishlistChanged(product, false);
            }
         }
         break;
      }
      case 9: {
         WishlistOverlayHolder overlayHolder = (WishlistOverlayHolder)holder;
         if(overlayHolder.getPosition() != -1) {
            WishlistAdapter adapter = overlayHolder.adapter;
            Product product = (Product)adapter.items.get(overlayHolder.getPosition());
            // Acts only while adapter.selectedId is -1L. Any other value ignores the click
            // entirely, with no toast.
            if(adapter.selectedId == -1L) {
               // Requires getAllVariants() to be non-null and either a total stock above zero or
               // backorder allowed. Example: stock 0 with backorder passes. Stock 0 without
               // backorder, or no variants object at all, shows the toast.
               if(product.getAllVariants() != null && (product.getAllVariants() == null || product.getAllVariants().getTotalStock() > 0 || product.getAllVariants().isBackorder())) {
                  ((ProductListListener)adapter.stateStore).onWishlistChanged(product, true);
               } else {
                  // The toast uses the clicked view's context and a string resource, and nothing
                  // is added to the wishlist.
                  Toaster.make(view.getContext(), ResourceStrings.getText(2131886636)).show();
               }
            }
         }
         break;
      }
      // The content block is opened through listener.target cast to CarouselRowHolder, using that
      // holder's adapter handler rather than this adapter's own. The target must therefore be a
      // CarouselRowHolder.
      case 10: {
         ItemViewHolder itemHolder = (ItemViewHolder)holder;
         if(itemHolder.getPosition() != -1) {
            ((CarouselRowHolder)itemHolder.adapter.listener.target).adapter.clickHandler.openContentBlock((HomeSections.HomeItem)itemHolder.adapter.items.get(itemHolder.getPosition()));
         }
         break;
      }
      // Cases 11 to 17 share one shape: the HomeItem at the clicked position goes to
      // openContentBlock on the holder's own adapter clickHandler.
      case 11: {
         CarouselItemHolder carouselHolder = (CarouselItemHolder)holder;
         if(carouselHolder.getPosition() != -1) {
            carouselHolder.adapter.clickHandler.openContentBlock((HomeSections.HomeItem)carouselHolder.adapter.items.get(carouselHolder.getPosition()));
         }
         break;
      }
      case 12: {
         DualTextRowHolder dualTextHolder = (DualTextRowHolder)holder;
         if(dualTextHolder.getPosition() != -1) {
            dualTextHolder.adapter.clickHandler.openContentBlock((HomeSections.HomeItem)dualTextHolder.adapter.items.get(dualTextHolder.getPosition()));
         }
         break;
      }
      case 13: {
         MediaRowHolder mediaHolder = (MediaRowHolder)holder;
         if(mediaHolder.getPosition() != -1) {
            mediaHolder.adapter.clickHandler.openContentBlock((HomeSections.HomeItem)mediaHolder.adapter.items.get(mediaHolder.getPosition()));
         }
         break;
      }
      case 14: {
         ThemedTextRowHolder themedTextHolder = (ThemedTextRowHolder)holder;
         if(themedTextHolder.getPosition() != -1) {
            themedTextHolder.adapter.clickHandler.openContentBlock((HomeSections.HomeItem)themedTextHolder.adapter.items.get(themedTextHolder.getPosition()));
         }
         break;
      }
      case 15: {
         HeadlineRowHolder headlineHolder = (HeadlineRowHolder)holder;
         if(headlineHolder.getPosition() != -1) {
            headlineHolder.adapter.clickHandler.openContentBlock((HomeSections.HomeItem)headlineHolder.adapter.items.get(headlineHolder.getPosition()));
         }
         break;
      }
      case 16: {
         DividerTextRowHolder dividerTextHolder = (DividerTextRowHolder)holder;
         if(dividerTextHolder.getPosition() != -1) {
            dividerTextHolder.adapter.clickHandler.openContentBlock((HomeSections.HomeItem)dividerTextHolder.adapter.items.get(dividerTextHolder.getPosition()));
         }
         break;
      }
      case 17: {
         SimpleTextRowHolder simpleTextHolder = (SimpleTextRowHolder)holder;
         if(simpleTextHolder.getPosition() != -1) {
            simpleTextHolder.adapter.clickHandler.openContentBlock((HomeSections.HomeItem)simpleTextHolder.adapter.items.get(simpleTextHolder.getPosition()));
         }
         break;
      }
      // Cases 18 and 19 reach the handler through clickCallback.target cast to SliderHolder, so
      // the enclosing slider's adapter decides how the block opens.
      case 18: {
         TextImageHolder textImageHolder = (TextImageHolder)holder;
         if(textImageHolder.getPosition() != -1) {
            ((SliderHolder)textImageHolder.adapter.clickCallback.target).adapter.clickHandler.openContentBlock((HomeSections.HomeItem)textImageHolder.adapter.items.get(textImageHolder.getPosition()));
         }
         break;
      }
      case 19: {
         ImageRowHolder imageHolder = (ImageRowHolder)holder;
         if(imageHolder.getPosition() != -1) {
            ((SliderHolder)imageHolder.adapter.clickCallback.target).adapter.clickHandler.openContentBlock((HomeSections.HomeItem)imageHolder.adapter.items.get(imageHolder.getPosition()));
         }
         break;
      }
      case 20: {
         FooterHolder featuredHolder = (FooterHolder)holder;
         if(featuredHolder.getPosition() != -1) {
            HomeAdapter adapter = featuredHolder.owner;
            FeaturedHeaderItem headerItem = (FeaturedHeaderItem)adapter.items.get(featuredHolder.getPosition());
            // Gathers the items the adapter finds for the header's position. When the map is
            // empty, the click does nothing.
            LinkedHashMap itemsByPosition = adapter.findItemsByPosition(headerItem.getPosition(), true);
            if(!itemsByPosition.isEmpty()) {
               StartupConfig.HomepageSettings.FeaturedProductStyle style = headerItem.getFeaturedProductStyle();
               StartupConfig.HomepageSettings.FeaturedProductStyle featuredProduct7 = StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_7;
               HomeFragment clickHandler = adapter.clickHandler;
               // The category route is taken only when the style is not FEATURED_PRODUCT_7 and the
               // header carries a category id. Otherwise the click falls to the product-id route
               // below.
               if(style != featuredProduct7 && headerItem.getCategoryId() != null) {
                  Long categoryId = headerItem.getCategoryId();
                  long categoryIdValue = categoryId;
                  MainActivity activity = (MainActivity)clickHandler.hostCallbacks;
                  CatalogData.Category category = CategoryUtils.findFirstCategory(categoryIdValue, AppCache.getProductCategories());
                  Bundle arguments = new Bundle();
                  // The first available overview view becomes the preview type. It is stored both
                  // on the activity and in the bundle, as are the sorting and loading type that
                  // follow.
                  activity.productsPreviewType = StoreConfig.getAvailableOverviewViews()[0];
                  arguments.putSerializable("productsPreviewType", activity.productsPreviewType);
                  String sorting;
                  // Sorting comes from the cached category when the id is found there, and is null
                  // otherwise.
                  if(category != null) {
                     sorting = category.getSorting();
                  } else {
                     sorting = null;
                  }

                  activity.productsSortingType = sorting;
                  arguments.putString("productsSortingType", sorting);
                  activity.productsLoadingType = ProductListSource.BY_CATEGORY_ID;
                  arguments.putSerializable("productsLoadingType", activity.productsLoadingType);
                  arguments.putSerializable("pageType", pageType);
                  arguments.putLong("selectedNavDrawerId", -1L);
                  arguments.putLong("selectedCategoryId", categoryIdValue);
                  // Cleared before the new fragment is created and shown, as in case 26.
                  AppCache.clearFilterCache();
                  ProductsListFragment fragment = new ProductsListFragment();
                  fragment.o0(arguments);
                  activity.navigateTo(fragment, null);
               } else {
                  // The linked sets keep first-seen order across all map entries and drop repeats.
                  // productIds removes duplicate ids even when the same id occurs in more than one
                  // entry.
                  LinkedHashSet<Product> products = new LinkedHashSet<>();
                  LinkedHashSet<Long> productIds = new LinkedHashSet<>();
                  Iterator iterator = itemsByPosition.entrySet().iterator();

                  while(iterator.hasNext()) {
                     // Each map value is cast to FeaturedProductsItem, and each of its products is
                     // added to both sets.
                     for(Product product : ((FeaturedProductsItem)((Map.Entry)iterator.next()).getValue()).getProducts()) {
                        products.add(product);
                        productIds.add(product.getId());
                     }
                  }

                  if(headerItem.getFeaturedProductStyle() == StartupConfig.HomepageSettings.FeaturedProductStyle.FEATURED_PRODUCT_7) {
                     Context context = featuredHolder.button.getContext();
                     // Products of a listed brand come first, the others follow in their order.
                     ArrayList<Long> preferredIds = new ArrayList<>();
                     ArrayList<Long> otherIds = new ArrayList<>();
                     // The ids here are compared against each product's brand id, not its product
                     // id.
                     AbstractCollection<Long> brandIds = new ProductDatabaseHelper(context).getMostViewedIds();
                     for(Product product : products) {
                        otherIds.add(Long.valueOf(product.getId()));
                        for(Long brandId : brandIds) {
                           if(product.getBrandId() == brandId.longValue()) {
                              preferredIds.add(Long.valueOf(product.getId()));
                              break;
                           }
                        }
                     }

                     // Example: products 11, 12 and 13 with brand ids 5, 7 and 5, and listed ids
                     // {5}. preferredIds is [11, 13] and otherIds is [11, 12, 13]. Removal leaves
                     // [12], and the result is [11, 13, 12].
                     otherIds.removeAll(preferredIds);
                     preferredIds.addAll(otherIds);
                     // After addAll, preferredIds holds every gathered id, so it is empty only
                     // when no products were found. In that case productIds is empty too, and
                     // nothing opens.
                     if(!preferredIds.isEmpty()) {
                        clickHandler.openProductsByIds(headerItem.getTitle(), ArraySearch.toPrimitive((Long[])preferredIds.toArray(new Long[0])));
                        return;
                     }
                  }

                  // Without FEATURED_PRODUCT_7, ids are opened in the order they were gathered,
                  // without reordering.
                  if(!productIds.isEmpty()) {
                     clickHandler.openProductsByIds(headerItem.getTitle(), ArraySearch.toPrimitive((Long[])productIds.toArray(new Long[0])));
                  }
               }
            }
         }
         break;
      }
      // Cases 21 to 25 share one shape: the content of the HeaderItem at the clicked position goes
      // to openBanner on the adapter's clickHandler.
      case 21: {
         HeaderTitleHolder titleHolder = (HeaderTitleHolder)holder;
         if(titleHolder.getPosition() != -1) {
            titleHolder.adapter.clickHandler.openBanner(((HeaderItem)titleHolder.adapter.items.get(titleHolder.getPosition())).getContent());
         }
         break;
      }
      case 22: {
         HeaderDescriptionHolder descriptionHolder = (HeaderDescriptionHolder)holder;
         if(descriptionHolder.getPosition() != -1) {
            descriptionHolder.adapter.clickHandler.openBanner(((HeaderItem)descriptionHolder.adapter.items.get(descriptionHolder.getPosition())).getContent());
         }
         break;
      }
      case 23: {
         HeaderSubtitleHolder subtitleHolder = (HeaderSubtitleHolder)holder;
         if(subtitleHolder.getPosition() != -1) {
            subtitleHolder.adapter.clickHandler.openBanner(((HeaderItem)subtitleHolder.adapter.items.get(subtitleHolder.getPosition())).getContent());
         }
         break;
      }
      case 24: {
         HeaderBodyHolder bodyHolder = (HeaderBodyHolder)holder;
         if(bodyHolder.getPosition() != -1) {
            bodyHolder.adapter.clickHandler.openBanner(((HeaderItem)bodyHolder.adapter.items.get(bodyHolder.getPosition())).getContent());
         }
         break;
      }
      case 25: {
         HeaderCaptionHolder captionHolder = (HeaderCaptionHolder)holder;
         if(captionHolder.getPosition() != -1) {
            captionHolder.adapter.clickHandler.openBanner(((HeaderItem)captionHolder.adapter.items.get(captionHolder.getPosition())).getContent());
         }
         break;
      }
      case 26: {
         ProductsSectionHolder sectionHolder = (ProductsSectionHolder)holder;
         if(sectionHolder.getPosition() != -1) {
            HomeAdapter adapter = sectionHolder.owner;
            HomeFragment clickHandler = adapter.clickHandler;
            // The section's own ids become the list. Sorting is null, the loading type is
            // BY_PRODUCTS_IDS_POST_SORTING, and sort and filter are forced hidden.
            long[] productsIds = ((ProductsSection)adapter.items.get(sectionHolder.getPosition())).getProductsIds();
            MainActivity activity = (MainActivity)clickHandler.hostCallbacks;
            Bundle arguments = new Bundle();
            activity.productsPreviewType = StoreConfig.getAvailableOverviewViews()[0];
            arguments.putSerializable("productsPreviewType", activity.productsPreviewType);
            activity.productsSortingType = null;
            arguments.putString("productsSortingType", null);
            activity.productsLoadingType = ProductListSource.BY_PRODUCTS_IDS_POST_SORTING;
            arguments.putSerializable("productsLoadingType", activity.productsLoadingType);
            arguments.putSerializable("pageType", pageType);
            arguments.putLong("selectedNavDrawerId", -1L);
            // Line breaks in the resource text are replaced by spaces, so a multi-line string
            // shows as a single-line title.
            arguments.putString("toolbarTitle", ResourceStrings.getText(2131886685).replace("\n", " "));
            arguments.putSerializable("productsIds", productsIds);
            arguments.putBoolean("forceHideSortFilter", true);
            AppCache.clearFilterCache();
            ProductsListFragment fragment = new ProductsListFragment();
            fragment.o0(arguments);
            activity.navigateTo(fragment, null);
         }
         break;
      }
      // Cases 27, 28 and the default all call openSearch on their adapter's clickHandler and read
      // no item from the list.
      case 27: {
         SearchHeaderHolder searchHeaderHolder = (SearchHeaderHolder)holder;
         if(searchHeaderHolder.getPosition() != -1) {
            searchHeaderHolder.adapter.clickHandler.openSearch();
         }
         break;
      }
      case 28: {
         SearchBannerHolder searchBannerHolder = (SearchBannerHolder)holder;
         if(searchBannerHolder.getPosition() != -1) {
            searchBannerHolder.adapter.clickHandler.openSearch();
         }
         break;
      }
      // Catches every innerType outside 0 to 28, so any such listener must be paired with a
      // SearchHolder.
      default: {
         SearchHolder searchHolder = (SearchHolder)holder;
         if(searchHolder.getPosition() != -1) {
            searchHolder.adapter.clickHandler.openSearch();
         }
         break;
      }
      }
   }
}
