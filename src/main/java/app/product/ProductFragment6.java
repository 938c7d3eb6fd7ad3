/*
 * Drives a product detail screen: onCreateView binds views and creates the skeleton animators, V
 * restores the product identity and cached listing fields from saved state or q, and
 * trackProductView fills every section from a loaded Product2. Variant picks come back from
 * VariantAdapter through onVariantSelected and onVariantChanged, which recompute price, stock
 * label, images and add-to-cart state from the product field. showLoadingPlaceholders starts the
 * animators and hideLoadingView stops them, both branching on the same StoreConfig flags. The
 * animators are only assigned when the custom loader is enabled, so both loading methods rely on
 * that setup having run. d0 writes state under the keys V reads back, and onPause cancels pending
 * calls and dismisses every snackbar this screen stores.
 */
package app.product;

import messagebar.MessageBar;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import callbacks.ClickCallback;
import app.listeners.ClickListener;
import app.checkout.ResultHandler;
import app.content.AnimationFactory;
import app.content.LevelIcons;
import app.content.SnackbarFactory;
import app.content.UrlUtils;
import app.filtercache.AppCache;
import app.font.FontLoader;
import app.font.FontWeight;
import m0.u_2;
import app.layout.DividerDecoration;
import app.layout.DividerStyle;
import app.animation.AnimationController;
import app.model.catalog.Product;
import app.model.catalog.Product2;
import app.network.api.ApiService2;
import app.animation.Animator2;
import app.product.variants.OptionsAnimatorFactory;
import app.product.variants.VariantAdapter;
import app.ui.click.ActionClickListener;
import app.product.ProductView;
import app.logging.ErrorLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;
import nl.ixlevik.ixlevik.app.utils.ProfileViewState;
import nl.ixlevik.ixlevik.app.utils.SectionBuilder;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.utils.ToolbarViewHolder;
import nl.ixlevik.ixlevik.app.widget.DescriptionWebView;

/**
 * Product detail screen.
 * Shows product images, title, price, variant picker, stock info,
 * description, recommendations and reviews.
 */
public class ProductFragment6 extends BaseProductFragment implements ProductView {

    public static final int DEFAULT_MODE = 0;

    // -- View references --
    public LinearLayout priceContainer;
    /**
     * Bound in onCreateView; apart from that lookup, its only use here is as the view that
     * titleLoader animates.
     */
    public RelativeLayout descriptionContainer;
    /**
     * Despite its name, its text is set once in onCreateView, and updatePrice shows it only when
     * the product reports many prices.
     */
    public TextView titleText;
    /**
     * Its visibility comes once from the startup setting isShowTextAtPrice, and its text is fixed
     * in onCreateView.
     */
    public TextView priceText2;
    /**
     * trackProductView sets its visibility per variant case. The LOADER_4 placeholder path hides
     * it while loading.
     */
    public RecyclerView variantsRecycler;

    // -- Adapters --
    public VariantAdapter variantsAdapter;

    /**
     * stockContainer is animated by brandLoader, stockText3 by stockLoader and brandContainer by
     * optionsLoader. Go by these pairings, not by the field names. stockText3 shows only the
     * low-stock counts set in updateStockLabel.
     */
    public FrameLayout stockContainer;
    public TextView stockText3;
    public LinearLayout brandContainer;
    public ImageButton shareButton;
    public ImageButton wishlistButton;
    /**
     * These three views are looked up only when the description is folded and stay null otherwise,
     * so every use sits behind an isDescriptionFolded check.
     */
    public RelativeLayout descriptionLayout;
    public TextView descriptionTitle;
    public ImageButton expandButton;

    // Description body views
    public WebView descriptionWebView;
    /**
     * descriptionFade and readMoreText are looked up only when the description is not folded.
     * footerContainer is made visible by loadProductById before a fetch.
     */
    public View descriptionFade;
    public TextView readMoreText;
    public LinearLayout footerContainer;

    // -- Loading animators --
    public AnimationController topLoader;
    /**
     * Each Animator2 wraps one view given to AnimationFactory.create in onCreateView. Its public
     * running flag is what the start and stop guards test, so repeated calls never restart a
     * running animation.
     */
    public Animator2 priceLoader;
    public Animator2 titleLoader;
    /**
     * Unlike the Animator2 fields, this is built by VariantAdapter.createDecoration on the variant
     * list and is checked with isRunning() rather than a running field.
     */
    public AnimationController variantsLoader;
    public Animator2 brandLoader;
    public Animator2 deliveryLoader;
    public Animator2 stockLoader;
    public Animator2 extraLoader;
    public Animator2 specsLoader;
    public Animator2 optionsLoader;
    public Animator2 descriptionLoader;
    public Animator2 webLoader;
    public Animator2 readMoreLoader;
    public Animator2 recommendationsLoader;
    public Animator2 reviewsLoader;

    // -- State --
    public boolean isDescriptionShown = false;
    /**
     * isDescriptionExpanded is written by d0 and read back by V. V always resets
     * isDescriptionShown to false instead of restoring it, and trackProductView resets both to
     * false on every bind.
     */
    public boolean isDescriptionExpanded = false;

    @Override
    public final Product2.ProductVariant getSelectedVariant(ArrayList<String> ids) {
        // Matches the adapter's currently selected ids against the given ids through OptionUtils.
        // onVariantChanged checks the same lookup for null, so a caller should expect no match.
        return OptionUtils.findVariantByOptions(variantsAdapter.selectedVariantIds, ids);
    }

    @Override
    public final int getQuantity() {
        // Always 1, whatever the screen shows.
        return 1;
    }

    @Override
    public final boolean hasStock() {
        // Fixed answer: this screen always reports stock as available.
        return true;
    }

    @Override
    public final boolean hasRecommendations() {
        return true;
    }

    @Override
    public final u_2 getPagerFragment() {
        // The fragment itself is returned as the u_2 instance.
        return this;
    }

    @Override
    public final void hideEmptyState() {
        // Acts only when emptyLoader exists and is not already GONE. It then brings back the app
        // bar and scroll view that showEmptyState hid.
        if (emptyLoader != null && emptyLoader.getVisibility() != View.GONE) {
            emptyLoader.setVisibility(View.GONE);
            appBarLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showEmptyState() {
        // The app bar and scroll view become INVISIBLE rather than GONE, so they keep their layout
        // space while the empty view shows. The brand text is removed completely.
        if (emptyLoader != null && emptyLoader.getVisibility() != View.VISIBLE) {
            appBarLayout.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            brandText.setVisibility(View.GONE);
            emptyLoader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showLoadingPlaceholders() {
        // Content stays visible only with fast loading plus a shared transition. In that case
        // onCreateView has already filled title, price and image from the cached listing fields,
        // so hiding them would blank data that is on screen.
        if (!StoreConfig.isFastLoadingEnabled() || !supportSharedTransitionAnim) {
            contentLayout.setVisibility(View.GONE);
        }
        // The related section is hidden in every case until loading finishes.
        relatedLayout.setVisibility(View.GONE);

        // With fast loading and a shared transition, the top, price and title skeletons are
        // skipped because that data is already shown. The loader style then decides which other
        // sections animate. Any style other than LOADER_3, 4 or 5 starts nothing.
        if (StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim) {
            if (StoreConfig.getProductLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_3) {
                if (!variantsLoader.isRunning()) variantsLoader.start();
                if (!brandLoader.running) brandLoader.start();
                // The delivery skeleton runs only when express checkout is enabled. The extra
                // skeleton runs only when hasConfiguredText is true. Both rules repeat in every
                // branch below.
                if (!deliveryLoader.running && StoreConfig.isShowExpressCheckout2()) deliveryLoader.start();
                if (!stockLoader.running) stockLoader.start();
                if (!extraLoader.running && StoreConfig.hasConfiguredText()) extraLoader.start();
                if (!specsLoader.running) specsLoader.start();
                if (!optionsLoader.running) optionsLoader.start();
                // The fold setting must pick the same animators that onCreateView created. Only
                // descriptionLoader exists when folded, and only webLoader and readMoreLoader
                // exist otherwise.
                if (StoreConfig.isDescriptionFolded()) {
                    if (!descriptionLoader.running) descriptionLoader.start();
                } else {
                    if (!webLoader.running) webLoader.start();
                    if (!readMoreLoader.running) readMoreLoader.start();
                }
                if (!recommendationsLoader.running) recommendationsLoader.start();
                if (!reviewsLoader.running) reviewsLoader.start();
            } else if (StoreConfig.getProductLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_4) {
                // Variant list stays hidden for this loader style
                variantsRecycler.setVisibility(View.GONE);
                if (!stockLoader.running) stockLoader.start();
                if (!extraLoader.running && StoreConfig.hasConfiguredText()) extraLoader.start();
                if (!specsLoader.running) specsLoader.start();
                if (!optionsLoader.running) optionsLoader.start();
                if (StoreConfig.isDescriptionFolded()) {
                    if (!descriptionLoader.running) descriptionLoader.start();
                } else {
                    if (!webLoader.running) webLoader.start();
                    if (!readMoreLoader.running) readMoreLoader.start();
                }
                if (!recommendationsLoader.running) recommendationsLoader.start();
                if (!reviewsLoader.running) reviewsLoader.start();
            } else if (StoreConfig.getProductLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_5) {
                if (!stockLoader.running) stockLoader.start();
                if (!extraLoader.running && StoreConfig.hasConfiguredText()) extraLoader.start();
                if (!specsLoader.running) specsLoader.start();
                if (!optionsLoader.running) optionsLoader.start();
                if (StoreConfig.isDescriptionFolded()) {
                    if (!descriptionLoader.running) descriptionLoader.start();
                } else {
                    if (!webLoader.running) webLoader.start();
                    if (!readMoreLoader.running) readMoreLoader.start();
                }
                if (!recommendationsLoader.running) recommendationsLoader.start();
                if (!reviewsLoader.running) reviewsLoader.start();
            }
        } else {
            // Fresh load — animate all skeletons
            if (!topLoader.isRunning()) topLoader.start();
            // Every Animator2 start here is guarded by its running flag, so calling this method
            // again while loading leaves active animations untouched.
            if (!priceLoader.running) priceLoader.start();
            if (!titleLoader.running) titleLoader.start();
            if (!variantsLoader.isRunning()) variantsLoader.start();
            if (!brandLoader.running) brandLoader.start();
            if (!deliveryLoader.running && StoreConfig.isShowExpressCheckout2()) deliveryLoader.start();
            if (!stockLoader.running) stockLoader.start();
            if (!extraLoader.running && StoreConfig.hasConfiguredText()) extraLoader.start();
            if (!specsLoader.running) specsLoader.start();
            if (!optionsLoader.running) optionsLoader.start();
            if (StoreConfig.isDescriptionFolded()) {
                if (!descriptionLoader.running) descriptionLoader.start();
            } else {
                if (!webLoader.running) webLoader.start();
                if (!readMoreLoader.running) readMoreLoader.start();
            }
            if (!recommendationsLoader.running) recommendationsLoader.start();
            if (!reviewsLoader.running) reviewsLoader.start();
        }
    }

    @Override
    public final void hideLoadingView() {
        // Stop skeleton animations
        if (topLoader.isRunning()) topLoader.stop();

        // Stops run unconditionally, unlike the starts, because the running guards already skip
        // animators that were never started. Examples are the delivery skeleton without express
        // checkout and the extra skeleton without configured text.
        if (priceLoader.running) priceLoader.stop();
        if (titleLoader.running) titleLoader.stop();

        if (variantsLoader.isRunning()) variantsLoader.stop();

        if (brandLoader.running) brandLoader.stop();
        if (deliveryLoader.running) deliveryLoader.stop();
        if (stockLoader.running) stockLoader.stop();
        if (extraLoader.running) extraLoader.stop();
        if (specsLoader.running) specsLoader.stop();
        if (optionsLoader.running) optionsLoader.stop();

        // This branch must mirror the fold check used when the animators were created, since the
        // animators of the other branch are null.
        if (StoreConfig.isDescriptionFolded()) {
            if (descriptionLoader.running) descriptionLoader.stop();
        } else {
            if (webLoader.running) webLoader.stop();
            if (readMoreLoader.running) readMoreLoader.stop();
        }

        if (recommendationsLoader.running) recommendationsLoader.stop();
        if (reviewsLoader.running) reviewsLoader.stop();

        // Content is revealed last, after every skeleton has stopped.
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void trackProductView(Context context, Product2 product, boolean isQrScan) {
        // The superclass call runs first, then each section is filled straight from the product.
        // Example: if every variant is out of stock, the express add-to-cart stays hidden even
        // when express checkout is enabled.
        super.trackProductView(context, product, isQrScan);
        setTopBarTitle(product.getName(), product.getFullTitle(), product.getBrand());
        setProductLabel(product, 15.0);
        setBrandName(product.getBrand());
        setSubtitle(product.getFullTitle());
        updatePrice(product.getOriginalPriceRespectVat(), product.getPriceRespectVat(), product.isManyPrices());
        updateStockStatus(product.getDeliveryTimeFrame(), product.getVariants());
        setImages(product.getImages());
        updateAddToCartButton(addToCartMainButton, product);
        setAddToCartVisible(!OptionUtils.allVariantsOutOfStock(product.getVariants(), true) && StoreConfig.isShowExpressCheckout2());
        // Clears the low-stock text first. Only the single-valued case further down fills it again
        // from the first variant.
        updateStockLabel(null);
        updateStock(product.getVariants());
        loadBrandImage(product.getExtraData());
        setReviews(product.getAverageRating(), product.getNumberOfReviews());
        ArrayList<Product> recommendations = product.getRecommendations();
        setBrandAndVariants(product.getBrand(), recommendations);
        setRecommendationsVisible(product.getSpecifications());

        // Variant picker: preselect from EAN or config, otherwise show the full list
        ArrayList<Product2.ProductOption> options = product.getOptions();
        // Leaving this labeled block with break skips the later fallbacks. An EAN match wins
        // first, then single-value preselection, and otherwise the full list is shown with nothing
        // preselected.
        bindVariants:
        {
            if (options != null && !product.getOptions().isEmpty()
                    && product.getVariants() != null && !product.getVariants().isEmpty()) {
                variantsAdapter.updateData(product.getOptions(), product.getVariants());
                // Callers in this class pass productEan != null here, so this path runs whenever
                // an EAN is known. A null selection from the lookup falls through to the
                // single-value handling.
                if (isQrScan) {
                    ArrayList selection = OptionUtils.getOptionIdsByEan(productEan, product.getVariants());
                    if (selection != null) {
                        // Example: if every option has one value and the single-variant mode is
                        // HIDE, the list is GONE but the selection still reaches the adapter. In
                        // PREVIEW mode, or with any multi-valued option, the list stays visible.
                        variantsRecycler.setVisibility(OptionUtils.areAllOptionsSingleValued(product.getOptions(), product.getVariants())
                                && StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE
                                ? View.GONE : View.VISIBLE);
                        variantsAdapter.selectVariants(selection);
                        break bindVariants;
                    }
                }
                // The HIDE and PREVIEW modes both preselect the single-valued options. Any other
                // mode falls through and shows the list without a selection.
                if (OptionUtils.hasSingleValueOption(product.getOptions(), product.getVariants())) {
                    StartupConfig.AppSettings.SingleVariantMode pickerMode = StoreConfig.getShowSingleVariant2();
                    StartupConfig.AppSettings.SingleVariantMode hideMode = StartupConfig.AppSettings.SingleVariantMode.HIDE;
                    if (pickerMode == hideMode
                            || StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.PREVIEW) {
                        variantsRecycler.setVisibility(OptionUtils.areAllOptionsSingleValued(product.getOptions(), product.getVariants())
                                && StoreConfig.getShowSingleVariant2() == hideMode ? View.GONE : View.VISIBLE);
                        variantsAdapter.selectVariants(OptionUtils.getSingleValueOptionIds(product.getOptions(), product.getVariants()));
                        break bindVariants;
                    }
                }
                // Fallback for everything not preselected above. When every option has one value,
                // the stock label is taken from the first variant, which the outer check
                // guarantees exists.
                variantsRecycler.setVisibility(View.VISIBLE);
                if (OptionUtils.areAllOptionsSingleValued(product.getOptions(), product.getVariants())) {
                    updateStockLabel(product.getVariants().get(0));
                }
            } else {
                // Missing or empty options or variants clear the adapter, so no stale rows from an
                // earlier product remain.
                variantsAdapter.updateData(null, null);
                variantsRecycler.setVisibility(View.GONE);
            }
        }

        isDescriptionShown = false;
        isDescriptionExpanded = false;
        // Folded mode resets the expand arrow and keeps the WebView hidden, but still loads the
        // HTML so expanding can show it at once. An empty description hides the whole section.
        if (StoreConfig.isDescriptionFolded()) {
            expandButton.setRotation(0.0F);
            descriptionWebView.setVisibility(View.GONE);
            if (product.getDescriptionLength() != 0) {
                descriptionLayout.setVisibility(View.VISIBLE);
                descriptionWebView.loadDataWithBaseURL(null, this.product.getHTMLDescriptionFormatted(context, 0),
                        "text/html", "UTF-8", null);
            } else {
                descriptionLayout.setVisibility(View.GONE);
            }
        } else {
            // Unfolded mode shows the text inline. Example: when the description is longer than an
            // integer resource, the fade and read-more link appear and the WebView height is
            // capped to a dimension resource. Otherwise the height is -2, which is WRAP_CONTENT,
            // and both extras are hidden.
            descriptionFade.setAlpha(1.0F);
            readMoreText.setText(ResourceStrings.getText(2131886683));
            if (product.getDescriptionLength() != 0) {
                descriptionWebView.setVisibility(View.VISIBLE);
                descriptionWebView.loadDataWithBaseURL(null, product.getHTMLDescriptionFormatted(context, 0),
                        "text/html", "UTF-8", null);
                descriptionFade.setVisibility(product.getDescriptionLength() > getResources().getInteger(2131427401)
                        ? View.VISIBLE : View.GONE);
                readMoreText.setVisibility(product.getDescriptionLength() > getResources().getInteger(2131427401)
                        ? View.VISIBLE : View.GONE);
                descriptionWebView.getLayoutParams().height = product.getDescriptionLength() > getResources().getInteger(2131427401)
                        ? (int) getResources().getDimension(2131166123) : -2;
                descriptionWebView.requestLayout();
            } else {
                descriptionWebView.setVisibility(View.GONE);
                descriptionFade.setVisibility(View.GONE);
                readMoreText.setVisibility(View.GONE);
            }
        }

        // The wishlist icon and the toolbar overlay state both follow the database. The return
        // stops the not-in-wishlist branch from overwriting them.
        if (databaseHelper.isInWishlist(product.getId())) {
            wishlistButton.setImageResource(LevelIcons.getLevelGlow());
            cartManager.setOverlayState(true);
            return;
        }
        wishlistButton.setImageResource(LevelIcons.getLevelBorder());
        cartManager.setOverlayState(false);
    }

    @Override
    public final void loadProduct(Context context, Long productId, String url, String ean, String[] brands) {
        // Brands are joined by a comma and a line break, so {"A","B"} shows as "A,\nB". A null
        // array shows a fixed resource text.
        brandText.setText(brands == null
                ? ResourceStrings.getText(2131886288)
                : TextUtils.join(",\n", brands));
        scrollView.setVisibility(View.INVISIBLE);
        brandText.setVisibility(View.VISIBLE);
        // The snackbar is indefinite, so it stays until its action runs or something dismisses it.
        // The retry listener carries the same id, url and EAN with action code 1. Storing it in
        // snackbar2 lets onPause dismiss it.
        MessageBar retry = SnackbarFactory.make(coordinatorLayout,
                ResourceStrings.getText(2131886744),
                Snackbar.LENGTH_INDEFINITE);
        retry.setAction(ResourceStrings.getText(2131886745),
                new FragmentClickListener(this, context, productId, url, ean, 1));
        snackbar2 = retry;
        retry.show();
    }

    @Override
    public final void V(Bundle state) {
        // The superclass runs first. Each key below mirrors a put in d0 exactly, so renaming a key
        // on one side breaks restore.
        super.V(state);
        // Saved state takes precedence over q. It also restores animation flags and the
        // analytics-sent flag, which q never carry.
        if (state != null) {
            productId = state.getLong("productId");
            productUrl = state.getString("productUrl");
            productEan = state.getString("productEAN");
            product = state.getParcelable("loadedProduct");
            productImageUrl = state.getString("productImageUrl");
            // The brand is saved under "productBrandStr" but read from q under
            // "productBrand"; each key must match its own writer.
            productBrand = state.getString("productBrandStr");
            productName = state.getString("productName");
            productFullTitle = state.getString("productFullTitle");
            productPrice = state.getDouble("productPrice");
            productOriginalPrice = state.getDouble("productOriginalPrice");
            productIsManyPrices = state.getBoolean("productIsManyPrices");
            productAllVariants = state.getParcelable("productAllVariants");
            productVariants = state.getParcelableArrayList("productVariants");
            badgeProductLabelName = state.getString("badgeProductLabelName");
            badgeProductLabelColor = state.getInt("badgeProductLabelColor");
            badgeIsSale = state.getBoolean("badgeIsSale");
            badgeDiscountPercentage = state.getDouble("badgeDiscountPercentage");
            supportSharedTransitionAnim = state.getBoolean("supportSharedTransitionAnim");
            selectedPosition = state.getInt("openedItemAdapterPosition");
            animationPending = new AtomicBoolean(state.getBoolean("isRecommendationProductWasOpened"));
            animationDone = new AtomicBoolean(state.getBoolean("postponedEnterTransitionStarted"));
            // Only the expanded flag survives recreation. The shown flag always starts false.
            isDescriptionShown = false;
            isDescriptionExpanded = state.getBoolean("isDescriptionExpanded");
            viewTracked = state.getBoolean("isFirebaseAnalyticsViewItemSent");
        } else if (q != null) {
            // This path fills only the product and listing fields. selectedPosition, the two
            // AtomicBoolean fields, the description flags and viewTracked keep whatever values
            // they already had.
            productId = q.getLong("productId");
            productUrl = q.getString("productUrl");
            productEan = q.getString("productEAN");
            product = q.getParcelable("loadedProduct");
            productImageUrl = q.getString("productImageUrl");
            productBrand = q.getString("productBrand");
            productName = q.getString("productName");
            productFullTitle = q.getString("productFullTitle");
            productPrice = q.getDouble("productPrice");
            productOriginalPrice = q.getDouble("productOriginalPrice");
            productIsManyPrices = q.getBoolean("productIsManyPrices");
            productAllVariants = q.getParcelable("productAllVariants");
            productVariants = q.getParcelableArrayList("productVariants");
            badgeProductLabelName = q.getString("badgeProductLabelName");
            badgeProductLabelColor = q.getInt("badgeProductLabelColor");
            badgeIsSale = q.getBoolean("badgeIsSale");
            badgeDiscountPercentage = q.getDouble("badgeDiscountPercentage");
            supportSharedTransitionAnim = q.getBoolean("supportSharedTransitionAnim");
        } else {
            // A fragment with neither saved state nor q cannot identify a product, so
            // creating it fails right away.
            throw new IllegalArgumentException("getArguments() == null");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        ((MainActivity) callback).updateNavigation();

        // Inflated without attaching (false). The returned root is attached by the fragment
        // machinery.
        View root = inflater.inflate(2131558481, container, false);

        // A fresh false flag is created with every view, replacing any earlier instance.
        animationDone = new AtomicBoolean();
        databaseHelper = new ProductDatabaseHelper(inflater.getContext());

        // Top bar
        ProfileViewState barConfig = new ProfileViewState();
        // The wishlist count is stored in the config's spacing field and the cart quantity in its
        // padding field. ToolbarViewHolder receives both along with this fragment as click
        // listener, the long-click listener and the ordered callback with code 22.
        barConfig.container = root.findViewById(2131362919);
        barConfig.layoutType = StoreConfig.getTopBarProductPage2();
        barConfig.columnCount = 6;
        barConfig.spacing = databaseHelper.getWishlistCount();
        barConfig.padding = databaseHelper.getShoppingCartQuantity();
        barConfig.clickListener = this;
        barConfig.longClickListener = new ClickListener(this, 10, inflater);
        barConfig.order = new ClickCallback(22, this);
        cartManager = new ToolbarViewHolder(barConfig);

        // Header style section
        if (StoreConfig.getProductPageHeaderStyle() != null) {
            SectionBuilder sectionBuilder = new SectionBuilder();
            sectionBuilder.container = root.findViewById(2131362576);
            sectionBuilder.headerType = StoreConfig.getProductPageHeaderStyle();
            sectionBuilder.spacing = 3;
            sectionBuilder.listener = new ProductCartCallback(this);
            sectionBuilder.itemConfig = AppCache.getStartupCustomContent().getHeaderStyleProductPageHeader();
            sectionBuilder.build();
        }

        // Bind views
        super.bindViews(root);
        priceContainer = root.findViewById(2131362635);
        descriptionContainer = root.findViewById(2131362633);
        titleText = root.findViewById(2131362619);
        priceText2 = root.findViewById(2131362156);
        variantsRecycler = root.findViewById(2131362632);
        stockContainer = root.findViewById(2131361881);
        stockText3 = root.findViewById(2131362163);
        brandContainer = root.findViewById(2131361951);
        shareButton = root.findViewById(2131362762);
        wishlistButton = root.findViewById(2131362349);
        footerContainer = root.findViewById(2131362643);

        // Inflate description content based on fold setting
        FrameLayout descContainer = root.findViewById(2131362077);
        LayoutInflater inflater2 = LayoutInflater.from(requireContext());
        View descContent = inflater2.inflate(
                StoreConfig.isDescriptionFolded()
                        ? 2131558583
                        : 2131558582,
                null, false);
        // Full width and wrap-content height (-1 and -2).
        descContainer.addView(descContent, new ViewGroup.LayoutParams(-1, -2));

        if (StoreConfig.isDescriptionFolded()) {
            descriptionLayout = root.findViewById(2131362626);
            descriptionTitle = root.findViewById(2131362628);
            expandButton = root.findViewById(2131362627);
        } else {
            readMoreText = root.findViewById(2131362661);
            descriptionFade = root.findViewById(2131362080);
        }
        descriptionWebView = root.findViewById(2131362079);

        // Theming runs after all views are bound so it can reach them.
        super.applyTheme(inflater.getContext());

        if (StoreConfig.isDescriptionFolded()) {
            // The expand icon is set only in folded mode, since expandButton is null otherwise.
            expandButton.setImageResource(2131232085);
        }

        wishlistButton.setImageResource(LevelIcons.getLevelBorder());
        shareButton.setImageResource(LevelIcons.getLevelPlate());
        priceText2.setVisibility(AppCache.getStartupSettings().getProductPage().isShowTextAtPrice() ? View.VISIBLE : View.GONE);

        Context ctx = inflater.getContext();
        super.bindContent(ctx);

        titleText.setText(ResourceStrings.getText(2131886660));
        priceText2.setText(ResourceStrings.getText(2131886297));

        if (StoreConfig.isDescriptionFolded()) {
            descriptionTitle.setText(ResourceStrings.getText(2131886668));
        } else {
            readMoreText.setText(ResourceStrings.getText(2131886683));
        }

        // Labels typography
        titleText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        priceText2.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        stockText3.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        // Content typography
        if (StoreConfig.isDescriptionFolded()) {
            descriptionTitle.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        } else {
            readMoreText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        }

        // Fix spacing for reviews and recommendations titles
        RelativeLayout.LayoutParams reviewParams = (RelativeLayout.LayoutParams) reviewsText.getLayoutParams();
        reviewParams.setMargins(reviewParams.leftMargin, (int) getResources().getDimension(2131165266),
                reviewParams.rightMargin, (int) getResources().getDimension(2131165266));
        reviewsText.setLayoutParams(reviewParams);

        RelativeLayout.LayoutParams recoParams = (RelativeLayout.LayoutParams) recommendationsTitle.getLayoutParams();
        recoParams.setMargins(recoParams.leftMargin, (int) getResources().getDimension(2131165266),
                recoParams.rightMargin, (int) getResources().getDimension(2131165266));
        recommendationsTitle.setLayoutParams(recoParams);

        // Variant adapter setup
        variantsAdapter = new VariantAdapter(F(), new ArrayList<>(), new ArrayList<>(), 1, this);
        variantsAdapter.showVariantImages = true;
        variantsRecycler.setAdapter(variantsAdapter);
        variantsRecycler.setItemAnimator(null);
        ErrorLogger.setupList(1, variantsRecycler);
        variantsRecycler.addItemDecoration(new DividerDecoration(ctx,
                DividerStyle.DIVIDER_3.color, DividerStyle.DIVIDER_3.size, DividerStyle.DIVIDER_3.size));

        // Loading animators
        if (StoreConfig.isCustomLoader()) {
            // Dummy variant template for loading state
            if (StoreConfig.getProductLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_5) {
                VariantList dummyOptions = new VariantList();
                dummyOptions.add(new Product2.ProductOption());
                OptionList dummyVariants = new OptionList();
                dummyVariants.add(new Product2.ProductVariant());
                variantsAdapter.updateData(dummyOptions, dummyVariants);
            }

            // All animators are created only inside this block. With the custom loader off they
            // stay null.
            topLoader = OptionsAnimatorFactory.wrapPager(imagePager);
            priceLoader = AnimationFactory.create(priceContainer);
            titleLoader = AnimationFactory.create(descriptionContainer);
            variantsLoader = VariantAdapter.createDecoration(variantsRecycler);
            brandLoader = AnimationFactory.create(stockContainer);
            deliveryLoader = AnimationFactory.create(loaderContainer);
            stockLoader = AnimationFactory.create(stockText3);
            extraLoader = AnimationFactory.create(quantityLayout);
            specsLoader = AnimationFactory.create(stockMessageLayout);
            optionsLoader = AnimationFactory.create(brandContainer);
            if (StoreConfig.isDescriptionFolded()) {
                descriptionLoader = AnimationFactory.create(descriptionLayout);
            } else {
                webLoader = AnimationFactory.create(descriptionWebView);
                readMoreLoader = AnimationFactory.create(readMoreText);
            }
            recommendationsLoader = AnimationFactory.create(recommendationsLayout);
            reviewsLoader = AnimationFactory.create(reviewsLayout);
        }

        // Populate from cached data if shared transition
        if (StoreConfig.isCustomLoader() && StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim && product == null) {
            setTopBarTitle(productName, productFullTitle, productBrand);
            setLabelAndSale(badgeProductLabelName, badgeProductLabelColor, badgeIsSale, badgeDiscountPercentage);
            setBrandName(productBrand);
            setSubtitle(productFullTitle);
            updatePrice(productOriginalPrice, productPrice, productIsManyPrices);

            if (productImageUrl != null && !productImageUrl.isEmpty()) {
                ArrayList<Product2.ProductImage> imageList = new ArrayList<>(
                        Collections.singletonList(new Product2.ProductImage(productImageUrl, productImageUrl)));
                setImages(imageList);
            }

            updateTotalStock(productAllVariants);
            if (productVariants != null) {
                updateStock(productVariants);
            }
        } else if (product != null) {
            trackProductView(requireContext(), product, productEan != null);
        }

        // The loading state is shown whenever the custom loader is on and no product is loaded,
        // whether or not cached data was drawn above.
        if (StoreConfig.isCustomLoader() && product == null) {
            showLoadingState();
        }

        // Click listeners
        addToCartMainButton.setOnClickListener(new ProductDetailClickListener(this, ctx, 0));
        addToCartButton.setOnClickListener(new ProductDetailClickListener(this, ctx, 1));
        shareButton.setOnClickListener(new ProductDetailClickListener(this, ctx, 2));
        wishlistButton.setOnClickListener(new ProductToggleClickListener(this, 0));

        // WebView for description
        descriptionWebView.setWebViewClient(DescriptionWebView.createWebViewClient(ctx, new ProductActionCallback(this)));

        // Description fold/expand toggle
        ProductToggleClickListener expandListener = new ProductToggleClickListener(this, 1);
        if (StoreConfig.isDescriptionFolded()) {
            descriptionLayout.setOnClickListener(expandListener);
        } else {
            readMoreText.setOnClickListener(expandListener);
        }

        MainActivity mainActivity = (MainActivity) callback;
        // The menu badges get the same wishlist and cart counts that were passed to the toolbar
        // config.
        mainActivity.updateMenuBadges(databaseHelper.getWishlistCount(), databaseHelper.getShoppingCartQuantity());

        return root;
    }

    @Override
    public final void Y() {
        // After setting N, the WebView is stopped and cleared, then removed from its parent before
        // destroy is called. Nulling the field makes a second call skip the whole teardown through
        // the null check.
        N = true;
        if (descriptionWebView != null) {
            descriptionWebView.stopLoading();
            descriptionWebView.clearHistory();
            descriptionWebView.clearCache(true);
            descriptionWebView.removeAllViews();
            if (descriptionWebView.getParent() != null) {
                ((ViewGroup) descriptionWebView.getParent()).removeView(descriptionWebView);
            }
            descriptionWebView.destroy();
            descriptionWebView = null;
        }
    }

    @Override
    public final void onPause() {
        // Cancels all three pending calls so no result arrives after pause. Dismisses all three
        // stored snackbars, including the retry bar from loadProduct (snackbar2) and the offline
        // bar from loadProductById (snackbar).
        super.onPause();
        dismissDialog();
        if (productCall != null) productCall.cancel();
        if (search != null) search.cancel();
        if (pendingCall != null) pendingCall.cancel();
        if (snackbar != null) snackbar.dismiss();
        if (snackbar3 != null) snackbar3.dismiss();
        if (snackbar2 != null) snackbar2.dismiss();
    }

    @Override
    public final void c0() {
        // If a product is already present, the screen is rebound from it. Otherwise the stored id,
        // url and EAN go to addToWishlist.
        N = true;
        if (product != null) {
            trackProductView(requireContext(), product, productEan != null);
        } else {
            addToWishlist(requireContext(), productId, productUrl, productEan);
        }
    }

    @Override
    public final void d0(Bundle state) {
        // Each key here must match the one V reads. The brand goes under "productBrandStr", and
        // both AtomicBoolean flags are stored as their current values.
        state.putLong("productId", productId);
        state.putString("productUrl", productUrl);
        state.putString("productEAN", productEan);
        state.putParcelable("loadedProduct", product);
        state.putString("productImageUrl", productImageUrl);
        state.putString("productBrandStr", productBrand);
        state.putString("productName", productName);
        state.putString("productFullTitle", productFullTitle);
        state.putDouble("productPrice", productPrice);
        state.putDouble("productOriginalPrice", productOriginalPrice);
        state.putBoolean("productIsManyPrices", productIsManyPrices);
        state.putParcelable("productAllVariants", productAllVariants);
        state.putParcelableArrayList("productVariants", productVariants);
        state.putString("badgeProductLabelName", badgeProductLabelName);
        state.putInt("badgeProductLabelColor", badgeProductLabelColor);
        state.putBoolean("badgeIsSale", badgeIsSale);
        state.putDouble("badgeDiscountPercentage", badgeDiscountPercentage);
        state.putBoolean("supportSharedTransitionAnim", supportSharedTransitionAnim);
        state.putInt("openedItemAdapterPosition", selectedPosition);
        state.putBoolean("isRecommendationProductWasOpened", animationPending.get());
        state.putBoolean("postponedEnterTransitionStarted", animationDone.get());
        state.putBoolean("isDescriptionExpanded", isDescriptionExpanded);
        state.putBoolean("isFirebaseAnalyticsViewItemSent", viewTracked);
    }

    @Override
    public final void g0(Bundle savedInstanceState) {
        if (!StoreConfig.isCustomLoader()
                || StoreConfig.getProductAnimationStyle() != StartupConfig.StyleSettings2.AnimationStyle.ANIMATION_2
                || !StoreConfig.isFastLoadingEnabled()
                || !supportSharedTransitionAnim
                || animationPending.get()) {

            // Example: with a pending animation under ANIMATION_2, j0 runs only if the
            // recommendation mode is not NONE and the product has a non-empty recommendation list.
            // Otherwise nothing happens, and the fallback below is not reached.
            if (StoreConfig.isCustomLoader()
                    && StoreConfig.getProductAnimationStyle() == StartupConfig.StyleSettings2.AnimationStyle.ANIMATION_2
                    && StoreConfig.isFastLoadingEnabled()
                    && animationPending.get()) {
                if (StoreConfig.getProductRecommendations() != StartupConfig.ProductPageSettings.RecommendationMode.NONE) {
                    if (product != null && product.getRecommendations() != null && !product.getRecommendations().isEmpty()) {
                        j0();
                        return;
                    }
                }
            } else if (StoreConfig.isCustomLoader() && StoreConfig.isFastLoadingEnabled()
                    && supportSharedTransitionAnim && savedInstanceState == null) {
                j0();
            }
        } else {
            setupTransitions();
            if (savedInstanceState == null) {
                j0();
            }
        }
    }

    @Override
    public final void onProductUpdated(String title, String description, ArrayList images,
                                ArrayList variants, ArrayList options) {
        // The parameters are not read. Every value is reread from the product field, so it must be
        // set before this is called.
        updatePrice(product.getOriginalPriceRespectVat(), product.getPriceRespectVat(), product.isManyPrices());
        updateStockLabel(null);
        updateStockStatus(product.getDeliveryTimeFrame(), product.getVariants());
        setImages(product.getImages());
        updateAddToCartButton(addToCartMainButton, product);
        setAddToCartVisible(!OptionUtils.allVariantsOutOfStock(product.getVariants(), true) && StoreConfig.isShowExpressCheckout2());
        updateStock(product.getVariants());
    }

    @Override
    public final void onVariantSelected(Product2.ProductVariant variant, boolean isSelected) {
        // A null variant clears the price to zero, hides the stock label and the delivery message,
        // and disables and hides the add-to-cart. Product images are restored only when isSelected
        // is false.
        if (variant == null) {
            updatePrice(0.0, 0.0, false);
            updateStockLabel(null);
            setDeliveryMessage(null, false);
            if (!isSelected) {
                setImages(product.getImages());
            }
            setAddToCartState(addToCartMainButton, false);
            setAddToCartVisible(false);
            setStockVisible(false);
        } else {
            // The variant's own price is shown, and the many-prices label is always hidden for a
            // concrete variant.
            updatePrice(variant.getOriginalPriceRespectVat(), variant.getPriceRespectVat(), false);

            // The low-stock text shows only when every option is single-valued. With several
            // choices it is cleared.
            if (OptionUtils.areAllOptionsSingleValued(product.getOptions(), product.getVariants())) {
                updateStockLabel(variant);
            } else {
                updateStockLabel(null);
            }

            setDeliveryMessage(product.getDeliveryTimeFrame(), variant.getInStock() > 0);

            // The variant image replaces the gallery only when both the full and thumbnail URLs
            // parse. If either is missing or fails to parse, the product's full image set is
            // shown.
            if (!isSelected) {
                if (variant.getImage() != null) {
                    Uri imgUri = UrlUtils.parseUri(variant.getImage().getImg());
                    if (imgUri == null) {
                        setImages(product.getImages());
                    } else {
                        Uri thumbUri = UrlUtils.parseUri(variant.getImage().getImgS());
                        if (thumbUri == null) {
                            setImages(product.getImages());
                        } else {
                            ArrayList<Product2.ProductImage> vImages = new ArrayList<>(
                                    Collections.singletonList(
                                            new Product2.ProductImage(imgUri.toString(), thumbUri.toString())));
                            setImages(vImages);
                        }
                    }
                } else {
                    setImages(product.getImages());
                }
            }

            // Example: stock 0 without backorder disables the button unless back-in-stock
            // notifications are on. In that case it shows the not-in-stock label, otherwise it
            // hides the stock line. Stock 5 resets the button and shows the count. Stock 0 or
            // below with backorder shows the backorder label.
            if (variant.getInStock() <= 0 && !variant.isBackorder()) {
                setAddToCartState(addToCartMainButton, StoreConfig.isBackInStockNotifications2());
                setAddToCartVisible(false);
                if (StoreConfig.isBackInStockNotifications2()) {
                    String text = ResourceStrings.getText(2131886612);
                    setStockLabel(StoreConfig.getNotInStockColor(requireContext()), text, true);
                } else {
                    setStockVisible(false);
                }
            } else if (variant.getInStock() > 0) {
                resetAddToCartButton(addToCartMainButton);
                setAddToCartVisible(StoreConfig.isShowExpressCheckout2());
                setStockText(variant.getInStock(), StoreConfig.getStockColor(requireContext()), StoreConfig.isShowStock2());
            } else if (variant.isBackorder()) {
                resetAddToCartButton(addToCartMainButton);
                setAddToCartVisible(StoreConfig.isShowExpressCheckout2());
                String backLabel = ResourceStrings.getText(2131886147);
                setStockLabel(StoreConfig.getBackorderColor(requireContext()), backLabel, StoreConfig.isShowStock2());
            }
        }
    }

    public final void loadProductById(String url) {
        // When offline, an indefinite snackbar offers a retry that carries the same url with
        // action code 21. It is kept in snackbar so onPause can dismiss it.
        if (!ApptonizeApplication.connectivity.isConnected()) {
            MessageBar offline = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(2131886742), Snackbar.LENGTH_INDEFINITE);
            offline.setAction(ResourceStrings.getText(2131886745), new ActionClickListener(this, 21, url));
            snackbar = offline;
            offline.show();
        } else {
            // The footer and the empty loader are shown before the request, unless the loader is
            // already visible.
            if (emptyLoader != null && emptyLoader.getVisibility() != View.VISIBLE) {
                footerContainer.setVisibility(View.VISIBLE);
                emptyLoader.setVisibility(View.VISIBLE);
            }
            // The call is kept in productCall so onPause can cancel it. Its result goes to a
            // ResultHandler with code 16.
            productCall = ApiService2.create(0, false).getProductByUrl(url);
            productCall.enqueue(new ResultHandler(this, url, 16));
        }
    }

    public final void updateStockLabel(Product2.ProductVariant variant) {
        // Only the stock layouts PRODUCT_STOCK_2, 3 and 5 show low-stock text. Example: stock 1
        // gives a fixed text, stock 2 or 3 gives a formatted text with the count, and stock 4, 0
        // or a null variant hides the label. Every other layout always hides it.
        switch (AppCache.getStartupSettings().getProductPage().getStockLayout()) {
            case PRODUCT_STOCK_2:
            case PRODUCT_STOCK_3:
            case PRODUCT_STOCK_5:
                if (variant != null && variant.getInStock() == 1) {
                    stockText3.setText(ResourceStrings.getText(2131886616));
                    stockText3.setVisibility(View.VISIBLE);
                    break;
                } else if (variant != null && variant.getInStock() >= 2 && variant.getInStock() <= 3) {
                    stockText3.setText(String.format(ResourceStrings.getText(2131886617), variant.getInStock()));
                    stockText3.setVisibility(View.VISIBLE);
                    break;
                } else {
                    stockText3.setVisibility(View.GONE);
                    break;
                }
            default:
                stockText3.setVisibility(View.GONE);
                break;
        }
    }

    public final void updatePrice(double originalPrice, double price, boolean manyPrices) {
        // titleText serves as the many-prices marker. It is visible only when manyPrices is true.
        setPrices(originalPrice, price);
        titleText.setVisibility(manyPrices ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onVariantChanged(Product2.ProductVariant variant, String name, String ean,
                                ArrayList images, ArrayList variantIds,
                                ArrayList colorImageUrls, boolean isSelected) {
        // Acts only when isSelected is false and the adapter holds no variant selection. It
        // previews the matching variant's image, using the same both-URLs rule as
        // onVariantSelected, and then hides the stock line.
        if (!isSelected && !variantsAdapter.hasVariantSelection()) {
            Product2.ProductVariant matchedVariant = OptionUtils.findVariantByOptions(variantsAdapter.selectedVariantIds, variantIds);
            // When no variant matches, the gallery is left as it is and only the stock line is
            // hidden.
            if (matchedVariant != null) {
                if (matchedVariant.getImage() != null) {
                    Uri imgUri = UrlUtils.parseUri(matchedVariant.getImage().getImg());
                    if (imgUri == null) {
                        setImages(product.getImages());
                    } else {
                        Uri thumbUri = UrlUtils.parseUri(matchedVariant.getImage().getImgS());
                        if (thumbUri == null) {
                            setImages(product.getImages());
                        } else {
                            ArrayList<Product2.ProductImage> singleImage = new ArrayList<>(
                                    Collections.singletonList(
                                            new Product2.ProductImage(imgUri.toString(), thumbUri.toString())));
                            setImages(singleImage);
                        }
                    }
                } else {
                    setImages(product.getImages());
                }
            }
            setStockVisible(false);
        }
    }
}
