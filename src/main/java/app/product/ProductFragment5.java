/*
 * Drives a product detail screen. It inflates and wires the layout, then fills it either from a
 * Product2 or from lightweight fields that are present before a product is loaded. It keeps price,
 * images, stock label and quantity controls in step with the chosen variant. requestLoad enqueues
 * a network call, and trackProductView applies a Product2 and picks an initial variant;
 * onVariantSelected, onVariantChanged and onProductUpdated then refresh the screen as options
 * change. Shimmer placeholders created in W are started by showLoadingPlaceholders and stopped by
 * hideLoadingView, and the folded-description setting decides which description views exist, so
 * every later use branches on that same flag. State goes into a Bundle in d0 and comes back in V
 * under matching keys.
 */
package app.product;

import messagebar.MessageBar;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.checkout.ResultHandler;
import app.content.AnimationFactory;
import app.content.LevelIcons;
import app.content.SnackbarFactory;
import app.content.UrlUtils;
import app.filtercache.AppCache;
import app.layout.DividerDecoration;
import app.layout.DividerStyle;
import app.model.catalog.Product;
import app.model.catalog.Product2;
import app.model.catalog.Product2.ProductImage;
import app.model.catalog.Product2.ProductOption;
import app.model.catalog.Product2.ProductVariant;
import app.network.api.ApiService2;
import app.product.variants.RecommendationAdapter;
import app.product.variants.VariantAdapter;
import app.ui.click.ActionClickListener;
import callbacks.ClickCallback;
import app.listeners.ClickListener;
import app.product.ProductView;
import app.font.FontLoader;
import app.font.FontWeight;
import app.animation.AnimationController;
import app.logging.ErrorLogger;
import network.ApiCall;
import app.animation.Animator2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;
import nl.ixlevik.ixlevik.app.utils.ProfileViewState;
import nl.ixlevik.ixlevik.app.utils.SectionBuilder;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.utils.ToolbarViewHolder;
import nl.ixlevik.ixlevik.app.widget.DescriptionWebView;

/**
 * Holds the quantity stepper, stock label, option list and description views; inherited fields
 * such as product, productEan, addToCartMainButton and the snackbars are shared with the base
 * class.
 */
public class ProductFragment5 extends BaseProductFragment implements ProductView {

    /**
     * Index passed to getHTMLDescriptionFormatted each time the description HTML is built.
     */
    public static final int DEFAULT_INDEX = 0;

    public LinearLayout priceContainer;
    public TextView stockStatusText;
    public TextView decreaseButtonText;
    public TextView quantityText2;
    public TextView increaseButtonText;
    public ImageButton favoriteButton;
    public ImageButton shareButton;
    public WebView descriptionWebView;
    public LinearLayout actionBar;
    public View actionDivider;
    public YouTubePlayerView videoPlayer;
    public LinearLayout bottomContainer;
    public TextView descriptionLabel;
    public TextView quantityLabel;
    public ConstraintLayout productContainer;
    /**
     * Placeholder animations, created in W only when isCustomLoader is true; the description ones
     * also need the web view check there to pass. showLoadingPlaceholders and hideLoadingView call
     * them directly, so they rely on the same conditions.
     */
    public Animator2 productShimmer;
    public AnimationController recommendationsShimmer;
    public Animator2 priceShimmer;
    public Animator2 titleShimmer;
    public Animator2 brandShimmer;
    public Animator2 mediaShimmer;
    public Animator2 imageShimmer;
    public Animator2 descriptionShimmer;
    public Animator2 variantShimmer;
    public Animator2 reviewShimmer;

    /**
     * The folded layout uses descriptionContainer, descriptionTitle and descriptionToggle, and the
     * unfolded layout uses descriptionLabel and descriptionDivider; W looks up only one group, so
     * the other stays null.
     */
    public View descriptionDivider;
    public RelativeLayout descriptionContainer;
    public TextView descriptionTitle;
    public ImageButton descriptionToggle;
    public RecyclerView optionsRecycler;
    public VariantAdapter optionsAdapter;
    /**
     * When true, the price layout is shown and prices follow the selected variant or the product;
     * when false, prices are hidden and the options list is shown. It is set in trackProductView
     * and kept in the saved state.
     */
    public boolean isPriceTextVisible;
    /**
     * Current stepper value: reset to 1 for each new product, and set to the variant's minimum
     * order amount when a variant is selected.
     */
    public int selectedQuantity = 1;
    /**
     * Reset to false in V and in trackProductView, and not written by d0.
     */
    public boolean isDescriptionLoaded = false;
    /**
     * Saved and restored across state changes, and cleared whenever a new product is applied.
     */
    public boolean isDescriptionExpanded = false;

    /**
     * Returns the text for a quantity that breaks a variant's order limits, or null when none is
     * broken. With a null variant it also returns null.
     */
    public static String getOrderLimitMessage(int quantity, ProductVariant variant) {
        if (variant != null) {
            // The upper limit is the max order amount for backorder variants, and the smaller of
            // stock and max for the others. Example: stock 3, max 10, no backorder, quantity 5
            // gives min(3,10)=3, which is below 5, so this branch is entered.
            if (variant.getMaxOrderAmount() < quantity && variant.isBackorder()
                    || Math.min(variant.getInStock(), variant.getMaxOrderAmount()) < quantity && !variant.isBackorder()) {
                // The max-order message takes priority over the stock messages when both limits
                // are exceeded. Example: max 2, stock 1, quantity 3 returns the max message
                // formatted with 2.
                if (variant.getMaxOrderAmount() < quantity) {
                    return String.format(ResourceStrings.getText(2131886527),
                            Integer.valueOf(variant.getMaxOrderAmount()));
                }
                // Stock of exactly one uses a fixed string, and stock above one is formatted with
                // the count (3 in the example above). Stock of zero or less with no backorder
                // matches neither, so it falls through to the minimum check.
                if (variant.getInStock() == 1) {
                    return ResourceStrings.getText(2131886616);
                }
                if (variant.getInStock() > 1) {
                    return String.format(ResourceStrings.getText(2131886617),
                            Integer.valueOf(variant.getInStock()));
                }
            }
            // Checked only when no upper-limit message was returned. Example: minimum 5, quantity
            // 2 returns the minimum message formatted with 5.
            if (variant.getMinOrderAmount() > quantity && variant.getMinOrderAmount() > quantity) {
                return String.format(ResourceStrings.getText(2131886531),
                        Integer.valueOf(variant.getMinOrderAmount()));
            }
        }
        // setOrderLimitMessage hides the label when it receives this null.
        return null;
    }

    @Override
    public final ProductVariant getSelectedVariant(ArrayList optionIds) {
        return OptionUtils.findVariantByOptions(optionsAdapter.selectedVariantIds, optionIds);
    }

    @Override
    public final m0.u_2 getPagerFragment() {
        return this;
    }

    @Override
    public final int getQuantity() {
        return selectedQuantity;
    }

    @Override
    public final boolean hasStock() {
        return false;
    }

    @Override
    public final boolean hasRecommendations() {
        return false;
    }

    @Override
    public final View W(LayoutInflater inflater, ViewGroup container) {

        ((MainActivity) callback).updateNavigation();
        View view = inflater.inflate(R.layout.store_products_product, container, false);

        // A fresh flag (false) for each inflated view; d0 saves its value and V rebuilds it from
        // the saved state.
        animationDone = new AtomicBoolean();
        databaseHelper = new ProductDatabaseHelper(inflater.getContext());

        // Toolbar settings: the local database's cart quantity and wishlist count go into padding
        // and spacing, with this fragment as click listener. The ToolbarViewHolder built from them
        // is kept as cartManager, whose overlay state trackProductView later switches with the
        // wishlist flag.
        ProfileViewState builder = new ProfileViewState();
        builder.container = view.findViewById(R.id.MarketplaceItem);
        builder.layoutType = StoreConfig.getTopBarProductPage2();
        builder.columnCount = 6;
        builder.padding = databaseHelper.getShoppingCartQuantity();
        builder.spacing = databaseHelper.getWishlistCount();
        builder.clickListener = this;
        builder.longClickListener = new ClickListener(this, 15, inflater);
        builder.order = new ClickCallback(27, this);
        cartManager = new ToolbarViewHolder(builder);

        // The extra header section is built only when a header style is configured, using the
        // startup custom content for its item settings.
        if (StoreConfig.getProductPageHeaderStyle() != null) {
            SectionBuilder sectionBuilder =
                    new SectionBuilder();

            sectionBuilder.container = view.findViewById(R.id.IconButton);
            sectionBuilder.headerType = StoreConfig.getProductPageHeaderStyle();
            sectionBuilder.spacing = 3;
            sectionBuilder.listener = new ProductFragmentCallback(this);
            sectionBuilder.itemConfig = AppCache.getStartupCustomContent().getHeaderStyleProductPageHeader();

            sectionBuilder.build();
        }

        // super.bindViews runs on the inflated view first; the lookups below then search that same
        // tree.
        super.bindViews(view);
        productContainer = view.findViewById(R.id.ProformaContainer);
        priceContainer = view.findViewById(R.id.ProductMarketplace);
        stockStatusText = view.findViewById(R.id.ProductAddressText);
        decreaseButtonText = view.findViewById(R.id.ProductCarrierInfo);
        quantityText2 = view.findViewById(R.id.ProductAttributesRepeatingVariable);
        increaseButtonText = view.findViewById(R.id.ProductCostFacadeFallback);
        favoriteButton = view.findViewById(R.id.InputRetailerPage);
        shareButton = view.findViewById(R.id.ServiceArea);
        quantityLabel = view.findViewById(R.id.ImageInnerCampaign);
        optionsRecycler = view.findViewById(R.id.ProductOfferStoreDisplay);
        actionBar = view.findViewById(R.id.ActionProform);
        actionDivider = view.findViewById(R.id.HeaderAddressGroup);
        videoPlayer = view.findViewById(R.id.ProductInfo);
        bottomContainer = view.findViewById(R.id.ProductOfferContainer);

        // The description block is inflated separately and added to this container, so its views
        // only become findable from view after addView.
        FrameLayout attributeContainer = view.findViewById(R.id.ProductAttributesRepeatingFixed);
        LayoutInflater layoutInflater = LayoutInflater.from(G());

        // Determine which layout to inflate based on the style
        int layoutResId = StoreConfig.isDescriptionFolded()
                ? R.layout.store_products_product_description_collapsed_attribute_style4
                : R.layout.store_products_product_description_attribute_style4;

        // Inflate the description layout
        View contentView = layoutInflater.inflate(layoutResId, null, false);

        // Set up layout parameters
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Attach the inflated layout to the attribute container
        attributeContainer.addView(contentView, params);

        // These lookups go through view and only work because contentView was attached to
        // attributeContainer just above.
        if (StoreConfig.isDescriptionFolded()) {
            // Initialize the collapsible description views
            descriptionContainer = view.findViewById(R.id.ProformaAndActions);
            descriptionTitle = view.findViewById(R.id.ProformaIndicator);
            descriptionToggle = view.findViewById(R.id.ProformaIndicatorCarrier);

        } else {

            descriptionLabel = view.findViewById(R.id.ProductNetworkPage);
            descriptionDivider = view.findViewById(R.id.ImageService);
        }

        descriptionWebView = view.findViewById(R.id.ImageOffer);

        // The inflater's context is used from here on for theming, the divider, the listeners and
        // the web view client.
        final Context context = inflater.getContext();

        super.applyTheme(context);

        actionBar.setBackgroundColor(StoreConfig.getBackgroundColor(context));

        favoriteButton.setImageResource(LevelIcons.getLevelBorder());
        shareButton.setImageResource(LevelIcons.getLevelPlate());

        // Only the folded layout has a toggle icon; it starts in its collapsed form and
        // trackProductView resets its rotation to 0.
        if (StoreConfig.isDescriptionFolded()) {
            descriptionToggle.setImageResource(R.drawable.ic_expand_button);
        }

        super.bindContent(context);

        Y.a(videoPlayer);

        // The folded layout shows a fixed title, while the unfolded one starts its label at the
        // read-more text that trackProductView sets again.
        if (StoreConfig.isDescriptionFolded()) {
            descriptionTitle.setText(ResourceStrings.getText(2131886668));
        } else {
            descriptionLabel.setText(ResourceStrings.getText(R.string.read_more));
        }

        quantityLabel.setText(ResourceStrings.getText(R.string.quantity));

        // quantityText is an inherited field and quantityText2 is this class's own counter; both
        // get the regular weight.
        stockStatusText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        quantityLabel.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        quantityText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        quantityText2.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        if (StoreConfig.isDescriptionFolded()) {
            descriptionTitle.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));

        } else {
            descriptionLabel.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));

        }

        // The adapter starts with empty option and variant lists; trackProductView fills it later
        // through updateData.
        optionsAdapter = new VariantAdapter(F(), new ArrayList<>(), new ArrayList<>(), 1, this);

        optionsAdapter.r(true);
        optionsRecycler.setAdapter(optionsAdapter);
        // With no item animator, data swaps from updateData and selectVariants redraw without
        // change animations.
        optionsRecycler.setItemAnimator(null);
        ErrorLogger.setupList(1, optionsRecycler);
        DividerStyle dividerStyle = DividerStyle.DIVIDER_3;
        float dividerSize = dividerStyle.size;
        // DIVIDER_3's size is used for both size arguments of the decoration.
        optionsRecycler.addItemDecoration(new DividerDecoration(context, dividerStyle.color, dividerSize, dividerSize));

        // Placeholders exist only for the custom loader; without it every shimmer field stays
        // null.
        if (StoreConfig.isCustomLoader()) {

            // For LOADER_5 the adapter gets one empty ProductOption and one empty ProductVariant
            // before real data arrives.
            if (StoreConfig.getProductLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_5) {
                ItemList list = new ItemList();
                list.add(new ProductOption());
                EntryList list2 = new EntryList();
                list2.add(new ProductVariant());
                optionsAdapter.updateData(list, list2);
            }

            productShimmer = AnimationFactory.create(productContainer);
            recommendationsShimmer = RecommendationAdapter.createShimmer(relatedRecycler);
            priceShimmer = AnimationFactory.create(priceContainer);
            titleShimmer = AnimationFactory.create(subtitleText2);
            brandShimmer = AnimationFactory.create(brandNameText);

            // The description shimmers need a web view and both O() and E() to pass. Otherwise
            // warmUpThird is called, and any exception from the check goes to warmUpSecond instead
            // of stopping W.
            try {
                if (descriptionWebView != null && O() && E() != null) {

                    if (StoreConfig.isDescriptionFolded()) {
                        mediaShimmer = AnimationFactory.create(descriptionContainer);
                    } else {
                        imageShimmer = AnimationFactory.create(descriptionWebView);
                        descriptionShimmer = AnimationFactory.create(descriptionLabel);
                    }

                } else {
                    OptionalModuleUtils.warmUpThird();
                }
            } catch (Exception e) {
                OptionalModuleUtils.warmUpSecond();
            }
            // Variant and review shimmers are created whatever the outcome of the description
            // check.
            variantShimmer = AnimationFactory.create(relatedLayout);
            reviewShimmer = AnimationFactory.create(reviewsLayout);
        }

        // Fast path: with no product yet, the header, price, image and stock are filled from the
        // lightweight fields read in V, so the screen shows content before the full product is
        // loaded.
        if (StoreConfig.isCustomLoader() && StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim && product == null) {

            setTopBarTitle(productName, productFullTitle, productBrand);
            setLabelAndSale(badgeProductLabelName, badgeProductLabelColor, badgeIsSale, badgeDiscountPercentage);
            setBrandName(productBrand);
            setSubtitle(productFullTitle);

            setPrices(productOriginalPrice, productPrice);

            // Both a null and an empty image URL skip setImages. A non-empty URL is used as both
            // the big and the small image of a single ProductImage.
            if (productImageUrl != null) {

                if (!productImageUrl.isEmpty()) {

                    setImages(new ArrayList<>(Collections.singletonList(new ProductImage(productImageUrl, productImageUrl))));

                }

            }

            // Stock for all variants is updated first; the per-variant list is applied only when
            // it was supplied.
            updateTotalStock(productAllVariants);

            if (productVariants != null) {
                updateStock(productVariants);
            }

        } else if (product != null) {
            // A product already present, passed in or restored, is applied in full. A non-null
            // productEan sets the flag that lets trackProductView try selecting the variant by
            // EAN.
            trackProductView(G(), product, productEan != null);
        }

        // Without a product the loading state is shown while the product is fetched.
        if (StoreConfig.isCustomLoader() && product == null) {
            showLoadingState();
        }

        // A product with no options or no variants uses the plain stepper (minimum 1, no upper
        // bound). Otherwise the limits of the currently selected variant apply, and with no
        // selection both buttons are greyed.
        if (product != null && (product.getOptions() == null || product.getOptions().isEmpty() || product.getVariants() == null || product.getVariants().isEmpty())) {
            updateQuantityOnly(selectedQuantity);
        } else {
            updateQuantity(selectedQuantity, optionsAdapter.hasVariantSelection() ? OptionUtils.findVariantByOptions(optionsAdapter.selectedVariantIds, optionsAdapter.selectedIds) : null);
        }

        // ProductButtonListener2 and ProductActionListener2 take a number that tells apart the
        // actions attached to the decrease, increase, add-to-cart, share and favorite views.
        decreaseButtonText.setOnClickListener(new ProductButtonListener2(this, 2));
        increaseButtonText.setOnClickListener(new ProductButtonListener2(this, 3));
        addToCartMainButton.setOnClickListener(new ProductActionListener2(this, context, 0));
        addToCartButton.setOnClickListener(new ProductActionListener2(this, context, 1));
        shareButton.setOnClickListener(new ProductActionListener2(this, context, 2));
        favoriteButton.setOnClickListener(new ProductButtonListener2(this, 4));

        // The web view client is attached only under the same web view check as the description
        // shimmers, with the same warmUpThird and warmUpSecond fallbacks.
        try {
            if (descriptionWebView != null && O() && E() != null) {
                descriptionWebView.setWebViewClient(DescriptionWebView.createWebViewClient(context, new ProductDialogBridge(this)));
            } else {
                OptionalModuleUtils.warmUpThird();
            }
        } catch (Exception e) {
            OptionalModuleUtils.warmUpSecond();
        }

        // Listener for expanding/collapsing the description
        ProductButtonListener2 toggleButtonClickListener = new ProductButtonListener2(this, 0);

        // The one toggle listener goes on whichever description view exists for the current folded
        // setting.
        if (StoreConfig.isDescriptionFolded()) {
            descriptionContainer.setOnClickListener(toggleButtonClickListener);
        } else {
            descriptionLabel.setOnClickListener(toggleButtonClickListener);
        }

        ((MainActivity) callback).updateMenuBadges(databaseHelper.getWishlistCount(), databaseHelper.getShoppingCartQuantity());
        return view;

    }

    @Override
    public final void Y() {
        N = true;

        WebView webView = descriptionWebView;

        if (webView != null) {
            // Loading stops before history, cache and child views are cleared, so nothing in
            // flight repopulates them.
            webView.stopLoading();
            descriptionWebView.clearHistory();
            descriptionWebView.clearCache(true);
            descriptionWebView.removeAllViews();

            // The web view is removed from its parent before destroy, so the hierarchy no longer
            // holds a destroyed view.
            if (descriptionWebView.getParent() != null) {
                ((ViewGroup) descriptionWebView.getParent()).removeView(descriptionWebView);
            }

            descriptionWebView.destroy();
            descriptionWebView = null;
        }

    }

    @Override
    public final void b0() {
        super.b0();
        dismissDialog();
        ApiCall productCall = this.productCall;
        // Each call is cancelled only if present, and the fields keep their references afterwards.
        if (productCall != null) {
            productCall.cancel();
        }
        ApiCall search = this.search;
        if (search != null) {
            search.cancel();
        }
        ApiCall pendingCall = this.pendingCall;
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        MessageBar snackbar = this.snackbar;
        if (snackbar != null) {
            snackbar.dismiss();
        }
        MessageBar snackbar2 = this.snackbar2;
        if (snackbar2 != null) {
            snackbar2.dismiss();
        }
        MessageBar snackbar3 = this.snackbar3;
        if (snackbar3 != null) {
            snackbar3.dismiss();
        }
    }

    @Override
    public final void c0() {
        N = true;
        if (product != null) {
            // Same deep-link rule as in W: a non-null productEan sets the flag.
            trackProductView(G(), product, productEan != null);
            return;
        }
        addToWishlist(G(), productId, productUrl, productEan);
    }

    @Override
    public final void g0(Bundle bundle) {
        if (StoreConfig.isCustomLoader() && StoreConfig.getProductAnimationStyle()
                == StartupConfig.StyleSettings2.AnimationStyle.ANIMATION_2
                && StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim && !animationPending.get()) {
            // When animationPending is false on this path, j0 runs once, and a second time when
            // bundle is null, and the method returns.
            j0();
            if (bundle == null) {
                j0();
            }
            return;
        }
        // Reached with animationPending true. j0 runs only when recommendations are enabled and
        // the loaded product has a non-empty recommendation list.
        if (StoreConfig.isCustomLoader() && StoreConfig.getProductAnimationStyle()
                == StartupConfig.StyleSettings2.AnimationStyle.ANIMATION_2
                && StoreConfig.isFastLoadingEnabled() && animationPending.get()) {
            if (StoreConfig.getProductRecommendations()
                    != StartupConfig.ProductPageSettings.RecommendationMode.NONE) {
                if (product != null && product.getRecommendations() != null && !product.getRecommendations().isEmpty()) {
                    j0();
                    return;
                }
            }
        } else if (StoreConfig.isCustomLoader() && StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim
                && bundle == null) {
            // Other cases with custom loader, fast loading and shared transition call j0 only on a
            // fresh start, when bundle is null.
            j0();
        }
    }

    /**
     * Requests the product whose key is passed in, or offers a retry when the device has no
     * connection.
     */
    public final void requestLoad(final String key) {

        if (!ApptonizeApplication.connectivity.isConnected()) {

            // Offline: the duration value -2 is passed to SnackbarFactory.make, and the retry
            // action gets an ActionClickListener that carries the same key.
            MessageBar a = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -2);

            a.setAction(ResourceStrings.getText(R.string.snackbar_retry), new ActionClickListener(this, 25, key));
            // Stored in snackbar so b0 can dismiss it.
            snackbar = a;
            a.show();
            return;

        }

        // The loader and bottom container are shown only when the loader exists and is not visible
        // already, so repeated calls don't set them again.
        if (emptyLoader != null) {
            if (emptyLoader.getVisibility() != View.VISIBLE) {
                bottomContainer.setVisibility(View.VISIBLE);
                emptyLoader.setVisibility(View.VISIBLE);
            }
        }

        // Stored in productCall so b0 can cancel it; the result goes to a ResultHandler built with
        // this fragment and the key.
        productCall = ApiService2.create(0, false).getProductByUrl(key);
        productCall.enqueue(new ResultHandler(this, key, 20));

    }

    @Override
    public final void loadProduct(Context context, Long id, String url, String ean, String[] errors) {
        // A null errors array uses a fixed string; otherwise the entries are joined, for example
        // {"a","b"} gives "a,\nb".
        brandText.setText(errors == null ? ResourceStrings.getText(2131886288) : TextUtils.join(",\n", errors));
        scrollView.setVisibility(View.INVISIBLE);
        actionBar.setVisibility(View.GONE);
        actionDivider.setVisibility(View.GONE);
        brandText.setVisibility(View.VISIBLE);
        // Stored in snackbar3, the third bar that b0 dismisses.
        MessageBar retrySnackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(2131886744), -2);
        retrySnackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new FragmentClickListener(this, context, id, url, ean, 6));
        snackbar3 = retrySnackbar;
        retrySnackbar.show();
    }

    @Override
    public final void hideLoadingView() {

        Animator2 productShimmer = this.productShimmer;

        if (productShimmer.running) {
            productShimmer.stop();
        }
        if (recommendationsShimmer.isRunning()) {
            recommendationsShimmer.stop();
        }

        Animator2 priceShimmer = this.priceShimmer;

        if (priceShimmer.running) {
            priceShimmer.stop();
        }

        Animator2 titleShimmer = this.titleShimmer;

        if (titleShimmer.running) {
            titleShimmer.stop();
        }
        Animator2 brandShimmer = this.brandShimmer;

        if (brandShimmer.running) {
            brandShimmer.stop();
        }

        if (StoreConfig.isDescriptionFolded()) {
            Animator2 mediaShimmer = this.mediaShimmer;

            if (mediaShimmer.running) {
                mediaShimmer.stop();
            }
        } else {
            Animator2 imageShimmer = this.imageShimmer;

            if (imageShimmer.running) {
                imageShimmer.stop();
            }

            Animator2 descriptionShimmer = this.descriptionShimmer;

            if (descriptionShimmer.running) {
                descriptionShimmer.stop();
            }
        }

        Animator2 variantShimmer = this.variantShimmer;

        if (variantShimmer.running) {
            variantShimmer.stop();
        }

        Animator2 reviewShimmer = this.reviewShimmer;

        if (reviewShimmer.running) {
            reviewShimmer.stop();
        }
        // Content and actions are shown even if no shimmer was running, so calling this twice has
        // the same result as calling it once.
        contentLayout.setVisibility(View.VISIBLE);
        actionBar.setVisibility(View.VISIBLE);
        actionDivider.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showLoadingPlaceholders() {
        // Keep the content visible when fast loading runs with a shared transition
        if (!StoreConfig.isFastLoadingEnabled() || !supportSharedTransitionAnim) {
            contentLayout.setVisibility(View.GONE);
        }

        // These are hidden on both paths, including when the content stays visible.
        dotsIndicator.setVisibility(View.INVISIBLE);
        videoPlayer.setVisibility(View.GONE);
        recommendationsLayout.setVisibility(View.GONE);
        actionBar.setVisibility(View.GONE);
        actionDivider.setVisibility(View.GONE);

        // The fast shared-transition path only animates the parts that the lightweight fields from
        // V cannot fill: title, description and reviews. Product, price and brand were already
        // filled in W.
        if (StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim) {

            // Only LOADER_3, LOADER_4 and LOADER_5 start anything here; any other loader style on
            // this path starts no shimmer.
            if (StoreConfig.getProductLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_3) {

                if (!titleShimmer.running && StoreConfig.hasConfiguredText()) {
                    titleShimmer.start();
                }
                if (StoreConfig.isDescriptionFolded()) {
                    Animator2 mediaShimmer = this.mediaShimmer;

                    if (!mediaShimmer.running) {
                        mediaShimmer.start();
                    }
                } else {
                    Animator2 imageShimmer = this.imageShimmer;

                    if (!imageShimmer.running) {
                        imageShimmer.start();
                    }

                    Animator2 descriptionShimmer = this.descriptionShimmer;

                    if (!descriptionShimmer.running) {
                        descriptionShimmer.start();
                    }
                }
                Animator2 reviewShimmer = this.reviewShimmer;

                if (!reviewShimmer.running) {
                    reviewShimmer.start();
                }
            } else if (StoreConfig.getProductLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_4) {

                // LOADER_4 differs from the other two only in hiding the options list while
                // loading.
                optionsRecycler.setVisibility(View.GONE);
                if (!titleShimmer.running && StoreConfig.hasConfiguredText()) {
                    titleShimmer.start();
                }
                if (StoreConfig.isDescriptionFolded()) {
                    Animator2 mediaShimmer = this.mediaShimmer;

                    if (!mediaShimmer.running) {
                        mediaShimmer.start();
                    }
                } else {
                    Animator2 imageShimmer = this.imageShimmer;

                    if (!imageShimmer.running) {
                        imageShimmer.start();
                    }

                    Animator2 descriptionShimmer = this.descriptionShimmer;

                    if (!descriptionShimmer.running) {
                        descriptionShimmer.start();
                    }
                }
                Animator2 reviewShimmer = this.reviewShimmer;

                if (!reviewShimmer.running) {
                    reviewShimmer.start();
                }

            } else if (StoreConfig.getProductLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_5) {

                if (!titleShimmer.running && StoreConfig.hasConfiguredText()) {
                    titleShimmer.start();
                }
                if (StoreConfig.isDescriptionFolded()) {

                    Animator2 mediaShimmer = this.mediaShimmer;

                    if (!mediaShimmer.running) {
                        mediaShimmer.start();
                    }

                } else {
                    Animator2 imageShimmer = this.imageShimmer;

                    if (!imageShimmer.running) {
                        imageShimmer.start();
                    }

                    Animator2 descriptionShimmer = this.descriptionShimmer;

                    if (!descriptionShimmer.running) {
                        descriptionShimmer.start();
                    }
                }
                Animator2 reviewShimmer = this.reviewShimmer;

                if (!reviewShimmer.running) {
                    reviewShimmer.start();
                }
            }
        } else {

            // Without the fast path every placeholder runs, including the whole product container,
            // recommendations and price.
            Animator2 productShimmer = this.productShimmer;

            if (!productShimmer.running) {
                productShimmer.start();
            }

            if (!recommendationsShimmer.isRunning()) {
                recommendationsShimmer.start();
            }

            Animator2 priceShimmer = this.priceShimmer;

            if (!priceShimmer.running) {
                priceShimmer.start();
            }

            // The title shimmer starts only when configured text exists, the same rule as in the
            // branches above.
            if ((!titleShimmer.running)) {
                if (StoreConfig.hasConfiguredText()) {
                    titleShimmer.start();
                }
            }

            if (StoreConfig.isDescriptionFolded()) {
                Animator2 mediaShimmer = this.mediaShimmer;

                if (!mediaShimmer.running) {
                    mediaShimmer.start();
                }
            } else {
                Animator2 imageShimmer = this.imageShimmer;

                if (!imageShimmer.running) {
                    imageShimmer.start();
                }

                Animator2 descriptionShimmer = this.descriptionShimmer;

                if (!descriptionShimmer.running) {
                    descriptionShimmer.start();
                }
            }

            Animator2 reviewShimmer = this.reviewShimmer;

            if (!reviewShimmer.running) {
                reviewShimmer.start();
            }
        }
    }

    @Override
    public final void showEmptyState() {
        if (emptyLoader != null) {
            if (emptyLoader.getVisibility() != View.VISIBLE) {
                appBarLayout.setVisibility(View.INVISIBLE);
                scrollView.setVisibility(View.INVISIBLE);

                actionBar.setVisibility(View.GONE);
                actionDivider.setVisibility(View.GONE);
                brandText.setVisibility(View.GONE);
                emptyLoader.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void hideEmptyState() {

        if (emptyLoader != null) {
            if (emptyLoader.getVisibility() != View.GONE) {
                emptyLoader.setVisibility(View.GONE);
                actionBar.setVisibility(View.VISIBLE);
                actionDivider.setVisibility(View.VISIBLE);
                appBarLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);

        // Keys here must match the ones d0 writes, or restored values fall back to the Bundle
        // defaults (0, false or null).
        if (savedInstanceState != null) {

            isPriceTextVisible = savedInstanceState.getBoolean("isPriceTextVisible");
            productId = savedInstanceState.getLong("productId");
            productUrl = savedInstanceState.getString("productUrl");
            productEan = savedInstanceState.getString("productEAN");
            product = savedInstanceState.getParcelable("loadedProduct");

            productImageUrl = savedInstanceState.getString("productImageUrl");
            productBrand = savedInstanceState.getString("productBrandStr");
            productName = savedInstanceState.getString("productName");
            productFullTitle = savedInstanceState.getString("productFullTitle");
            productPrice = savedInstanceState.getDouble("productPrice");

            productOriginalPrice = savedInstanceState.getDouble("productOriginalPrice");

            productIsManyPrices = savedInstanceState.getBoolean("productIsManyPrices");
            productAllVariants = savedInstanceState.getParcelable("productAllVariants");
            productVariants = savedInstanceState.getParcelableArrayList("productVariants");

            badgeProductLabelName = savedInstanceState.getString("badgeProductLabelName");
            badgeProductLabelColor = savedInstanceState.getInt("badgeProductLabelColor");
            badgeIsSale = savedInstanceState.getBoolean("badgeIsSale");

            badgeDiscountPercentage = savedInstanceState.getDouble("badgeDiscountPercentage");

            supportSharedTransitionAnim = savedInstanceState.getBoolean("supportSharedTransitionAnim");
            selectedPosition = savedInstanceState.getInt("openedItemAdapterPosition");

            // Both flags are rebuilt as new AtomicBoolean objects, replacing whatever instances
            // existed before.
            animationPending = new AtomicBoolean(savedInstanceState.getBoolean("isRecommendationProductWasOpened"));
            animationDone = new AtomicBoolean(savedInstanceState.getBoolean("postponedEnterTransitionStarted"));

            selectedQuantity = savedInstanceState.getInt("selectedQuantity");
            // Not restored; it starts false again after every restore.
            isDescriptionLoaded = false;
            isDescriptionExpanded = savedInstanceState.getBoolean("isDescriptionExpanded");
            // Keeps the view-tracked flag so restoring does not lose it.
            viewTracked = savedInstanceState.getBoolean("isFirebaseAnalyticsViewItemSent");

        } else {
            // Without saved state the bundle is required; a null one throws
            // IllegalArgumentException. Fields not read in this branch, such as selectedQuantity
            // and the animation flags, keep their current values.
            BaseBundle arguments = this.q;
            if (arguments == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }

            productId = arguments.getLong("productId");
            productUrl = this.q.getString("productUrl");
            productEan = this.q.getString("productEAN");
            product = this.q.getParcelable("loadedProduct");

            productImageUrl = this.q.getString("productImageUrl");
            // The launch bundle uses the key productBrand, while saved state uses productBrandStr,
            // so each path must keep its own key.
            productBrand = this.q.getString("productBrand");
            productName = this.q.getString("productName");
            productFullTitle = this.q.getString("productFullTitle");
            productPrice = this.q.getDouble("productPrice");

            productOriginalPrice = this.q.getDouble("productOriginalPrice");

            productIsManyPrices = this.q.getBoolean("productIsManyPrices");
            productAllVariants = this.q.getParcelable("productAllVariants");
            productVariants = this.q.getParcelableArrayList("productVariants");

            badgeProductLabelName = this.q.getString("badgeProductLabelName");
            badgeProductLabelColor = this.q.getInt("badgeProductLabelColor");
            badgeIsSale = this.q.getBoolean("badgeIsSale");

            badgeDiscountPercentage = this.q.getDouble("badgeDiscountPercentage");

            supportSharedTransitionAnim = this.q.getBoolean("supportSharedTransitionAnim");
        }
    }

    @Override
    public final void d0(Bundle outState) {
        // Zapisanie danych do outState
        outState.putBoolean("isPriceTextVisible", this.isPriceTextVisible);
        outState.putLong("productId", productId);
        outState.putString("productUrl", productUrl);
        outState.putString("productEAN", productEan);
        outState.putParcelable("loadedProduct", product);

        outState.putString("productImageUrl", productImageUrl);
        // Saved under productBrandStr, the key the restore branch of V reads.
        outState.putString("productBrandStr", productBrand);
        outState.putString("productName", productName);
        outState.putString("productFullTitle", productFullTitle);
        outState.putDouble("productPrice", productPrice);
        outState.putDouble("productOriginalPrice", productOriginalPrice);
        outState.putBoolean("productIsManyPrices", productIsManyPrices);
        outState.putParcelable("productAllVariants", productAllVariants);
        outState.putParcelableArrayList("productVariants", productVariants);

        outState.putString("badgeProductLabelName", badgeProductLabelName);
        outState.putInt("badgeProductLabelColor", badgeProductLabelColor);
        outState.putBoolean("badgeIsSale", badgeIsSale);

        outState.putDouble("badgeDiscountPercentage", badgeDiscountPercentage);
        outState.putBoolean("supportSharedTransitionAnim", supportSharedTransitionAnim);

        outState.putInt("openedItemAdapterPosition", selectedPosition);
        // Only the current values of the two AtomicBoolean flags are stored, and V wraps them in
        // new objects.
        outState.putBoolean("isRecommendationProductWasOpened", animationPending.get());
        outState.putBoolean("postponedEnterTransitionStarted", animationDone.get());

        outState.putInt("selectedQuantity", selectedQuantity);
        outState.putBoolean("isDescriptionExpanded", isDescriptionExpanded);

        outState.putBoolean("isFirebaseAnalyticsViewItemSent", this.viewTracked);
    }

    @Override
    public final void trackProductView(Context context, Product2 response, boolean fromDeepLink) {
        // Call super to update base model
        super.trackProductView(context, response, fromDeepLink);

        // The top bar gets name, full title and brand.
        setTopBarTitle(response.getName(), response.getFullTitle(), response.getBrand());

        setProductLabel(response, 0.0);

        setBrandName(response.getBrand());
        // The subtitle is set from the product name.
        setSubtitle(response.getName());
        updateStockStatus(response.getDeliveryTimeFrame(), response.getVariants());

        // Set images
        setImages(response.getImages());

        BaseProductFragment.updateAddToCartButton(addToCartMainButton, response);

        // Add-to-cart is shown only when at least one variant is available and stock display is
        // on; setting either condition off hides it.
        boolean allOutOfStock2 = OptionUtils.allVariantsOutOfStock(response.getVariants(), true);
        boolean showStock2 = StoreConfig.isShowStock2();
        // Show / hide based on out-of-stock and user settings
        setAddToCartVisible(!allOutOfStock2 && showStock2);

        // Update stock for all variants
        updateStock(response.getVariants());

        // Brand image and review summary come from the extra data, the average rating and the
        // review count.
        loadBrandImage(response.getExtraData());
        setReviews(response.getAverageRating(), response.getNumberOfReviews());
        ArrayList<Product> recommendations = response.getRecommendations();
        setBrandAndVariants(response.getBrand(), recommendations);

        setRecommendationsVisible(response.getSpecifications());

        // Labelled block: every `break optionsSetup` leaves the option setup once a variant has
        // been chosen, skipping the default-variant search further down.
        optionsSetup:
        {
            // Options and variants must both be non-empty to use the option list; otherwise the
            // product is priced as a whole in the else branch.
            if (response.getOptions() != null && !response.getOptions().isEmpty() && response.getVariants() != null && !response.getVariants().isEmpty()) {
                optionsAdapter.updateData(response.getOptions(), response.getVariants());

                // When some option has a single value and the mode is HIDE or PREVIEW, the single
                // values are selected automatically.
                if (OptionUtils.hasSingleValueOption(response.getOptions(), response.getVariants())) {

                    StartupConfig.AppSettings.SingleVariantMode singleVariantMode = StoreConfig.getShowSingleVariant2();
                    if (singleVariantMode == StartupConfig.AppSettings.SingleVariantMode.HIDE || StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.PREVIEW) {
                        // Options are hidden only when every option is single-valued and the mode
                        // is HIDE. Example: in PREVIEW mode, or in HIDE mode with one multi-valued
                        // option, the list stays visible and prices stay hidden.
                        boolean hideOptions = OptionUtils.areAllOptionsSingleValued(response.getOptions(), response.getVariants()) &&
                                StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE;

                        isPriceTextVisible = hideOptions;
                        optionsRecycler.setVisibility(hideOptions ? View.GONE : View.VISIBLE);
                        priceLayout.setVisibility(isPriceTextVisible ? View.VISIBLE : View.GONE);

                        // Try EAN selection first
                        if (fromDeepLink) {
                            // Deep link: the variant whose EAN matches productEan is selected; a
                            // null result falls back to the single-value ids below.
                            ArrayList<ProductVariant> variants = response.getVariants();
                            ArrayList ids = OptionUtils.getOptionIdsByEan(productEan, variants);
                            if (ids != null) {
                                optionsAdapter.selectVariants(ids);
                                break optionsSetup;
                            }
                        }

                        // Fall back to standard single-valued selection
                        optionsAdapter.selectVariants(OptionUtils.getSingleValueOptionIds(response.getOptions(), response.getVariants()));
                        // Single-value selection ends the block even when the ids select nothing.
                        break optionsSetup;
                    }
                }

                // General case: prices are hidden and follow the option list instead.
                isPriceTextVisible = false;
                optionsRecycler.setVisibility(View.VISIBLE);
                priceLayout.setVisibility(View.GONE);

                // Try EAN selection first
                if (fromDeepLink) {
                    ArrayList<ProductVariant> variants = response.getVariants();
                    ArrayList ids = OptionUtils.getOptionIdsByEan(productEan, variants);
                    if (ids != null) {
                        optionsAdapter.selectVariants(ids);
                        break optionsSetup;
                    }
                }

                // Picks the first default variant that is in stock or on backorder, else the first
                // variant that is. Example: A (stock 0, no backorder), B (stock 2), C (default,
                // stock 5) gives C; if C had stock 0 and no backorder, B.
                ProductVariant best = null;
                ProductVariant fallback = null;
                for (ProductVariant v : response.getVariants()) {
                    if (v.isDefault() && (v.getInStock() > 0 || v.isBackorder())) {
                        best = v;
                        break;
                    }
                    if (fallback == null && (v.getInStock() > 0 || v.isBackorder())) {
                        fallback = v;
                    }
                }

                if (best == null) {
                    best = fallback;
                }
                // With no in-stock or backorder variant, nothing is selected and the stepper below
                // gets a null variant.
                if (best != null) {
                    optionsAdapter.selectVariants(best.getOptionIds());
                }
            } else {
                // Without usable options the adapter is cleared and the product's own prices are
                // shown.
                isPriceTextVisible = true;
                optionsAdapter.updateData(null, null);
                optionsRecycler.setVisibility(View.GONE);
                priceLayout.setVisibility(View.VISIBLE);
                setPrices(response.getOriginalPriceRespectVat(), response.getPriceRespectVat());
            }
        }

        // Each new product starts the stepper at 1, using the same variant rule as W.
        selectedQuantity = 1;

        if (product != null && (product.getOptions() == null || product.getOptions().isEmpty() || product.getVariants() == null || product.getVariants().isEmpty())) {
            updateQuantityOnly(selectedQuantity);
        } else {
            updateQuantity(selectedQuantity, optionsAdapter.hasVariantSelection() ? OptionUtils.findVariantByOptions(optionsAdapter.selectedVariantIds, optionsAdapter.selectedIds) : null);
        }

        // Both flags are reset so the description starts collapsed for the new product.
        isDescriptionLoaded = false;
        isDescriptionExpanded = false;

        try {
            // The description is loaded only while the web view exists and O(), E() and P_3 pass;
            // otherwise warmUpThird runs, and any exception goes to warmUpSecond.
            if (descriptionWebView != null && O() && E() != null && P_3 != null) {

                if (StoreConfig.isDescriptionFolded()) {

                    // Folded layout: the toggle is reset and the web view starts hidden. The
                    // container appears only when the description length is not zero.
                    descriptionToggle.setRotation(0.0f);

                    descriptionWebView.setVisibility(View.GONE);
                    if (response.getDescriptionLength() != 0) {

                        descriptionContainer.setVisibility(View.VISIBLE);
                        // The HTML is loaded into the hidden web view from this.product, and only
                        // the clickable container is shown.
                        descriptionWebView.loadDataWithBaseURL(null,
                                this.product.getHTMLDescriptionFormatted(context, DEFAULT_INDEX), "text/html", "UTF-8", null);

                    } else {
                        descriptionContainer.setVisibility(View.GONE);
                    }

                } else {

                    // The divider's alpha and the label's text are restored to their starting
                    // values for the new product.
                    descriptionDivider.setAlpha(1.0f);
                    descriptionLabel.setText(ResourceStrings.getText(R.string.read_more));

                    if (response.getDescriptionLength() != 0) {

                        descriptionWebView.setVisibility(View.VISIBLE);
                        descriptionWebView.loadDataWithBaseURL(null, response.getHTMLDescriptionFormatted(context, DEFAULT_INDEX), "text/html", "UTF-8", null);
                        // The length is compared with the descriptionLength integer resource. For
                        // example, with a limit of 300 a length of 450 shows the divider and
                        // read-more label and gives the web view the fixed descriptionHeight; a
                        // length of 200 hides both and wraps the content.
                        descriptionDivider.setVisibility(response.getDescriptionLength() > K().getInteger(R.integer.descriptionLength) ? View.VISIBLE : View.GONE);
                        descriptionLabel.setVisibility(response.getDescriptionLength() > K().getInteger(R.integer.descriptionLength) ? View.VISIBLE : View.GONE);
                        descriptionWebView.getLayoutParams().height = response.getDescriptionLength() > K().getInteger(R.integer.descriptionLength) ? (int) K().getDimension(R.dimen.descriptionHeight) : ViewGroup.LayoutParams.WRAP_CONTENT;
                        // Changing LayoutParams.height in place does not take effect until a
                        // layout pass is requested.
                        descriptionWebView.requestLayout(); // Request layout after setting the height

                    } else {
                        descriptionWebView.setVisibility(View.GONE);
                        descriptionDivider.setVisibility(View.GONE);
                        descriptionLabel.setVisibility(View.GONE);
                    }
                }
            } else {
                OptionalModuleUtils.warmUpThird();
            }
        } catch (Exception e) {
            OptionalModuleUtils.warmUpSecond();
        }

        // Video
        if (response.getExtraData() != null && response.getExtraData().getData2() != null && !response.getExtraData().getData2().trim().isEmpty()) {
            // A video is shown only when the extra data's getData2 is non-blank after trimming.
            videoPlayer.setVisibility(View.VISIBLE);
            YouTubePlayerView view = videoPlayer;
            VideoPlayerCallback listener = new VideoPlayerCallback(response);
            // Depending on o, the VideoPlayerCallback either runs at once with the player from l
            // or is added to q.
            X4.e_2 playerConfig = X4.e_2.of(view);
            if (playerConfig.o) {
                listener.a(playerConfig.l.getYoutubePlayer$core_release());
            } else {
                playerConfig.q.add(listener);
            }
        } else {
            videoPlayer.setVisibility(View.GONE);
        }

        // The wishlist membership of the product id sets both the favorite icon and the toolbar
        // overlay state.
        if (databaseHelper.isInWishlist(response.getId())) {
            favoriteButton.setImageResource(LevelIcons.getLevelGlow());
            cartManager.setOverlayState(true);
        } else {
            favoriteButton.setImageResource(LevelIcons.getLevelBorder());
            cartManager.setOverlayState(false);
        }
    }

    /**
     * Sets the stepper for a variant: decrease is coloured while the quantity is above the
     * minimum, and increase while it is below the upper limit used by getOrderLimitMessage. A null
     * variant greys both.
     */
    public final void updateQuantity(int quantity, ProductVariant variant) {

        selectedQuantity = quantity;
        quantityText2.setText(String.valueOf(quantity));
        if (variant == null) {
            setQuantityColor(decreaseButtonText, false);
            setQuantityColor(increaseButtonText, false);
        } else {
            // Example: minimum 1, stock 4, max 10, no backorder, quantity 4: decrease is active (4
            // > 1), increase is grey because min(4,10)=4 is not above 4.
            setQuantityColor(decreaseButtonText, quantity > variant.getMinOrderAmount());
            setQuantityColor(increaseButtonText,
                    variant.getMaxOrderAmount() > quantity && variant.isBackorder() ||
                            Math.min(variant.getInStock(), variant.getMaxOrderAmount()) > quantity && !variant.isBackorder());
        }
        // Hides any limit message; callers that need one set it again afterwards through
        // setOrderLimitMessage.
        stockStatusText.setVisibility(View.GONE);
    }

    /**
     * Stepper for products without variants: the only bound is 1. At quantity 1 decrease is grey,
     * and increase is always coloured.
     */
    public final void updateQuantityOnly(int quantity) {

        selectedQuantity = quantity;
        quantityText2.setText(String.valueOf(quantity));
        setQuantityColor(decreaseButtonText, quantity > 1);
        setQuantityColor(increaseButtonText, true);
        stockStatusText.setVisibility(View.GONE);
    }

    @Override
    public final void onVariantSelected(ProductVariant variant, boolean override) {
        // Null means no complete variant: prices show zero where the price layout is used,
        // add-to-cart is disabled and hidden, and the stepper resets to 1.
        if (variant == null) {

            if (isPriceTextVisible) {
                setPrices(0.0, 0.0);
            }

            // Unless override is set, images fall back to the product's own images.
            if (!override) {
                setImages(this.product.getImages());
            }

            // Add-to-cart is disabled, hidden and the stock label removed before the stepper reset
            // below.
            BaseProductFragment.setAddToCartState(addToCartMainButton, false);
            setAddToCartVisible(false);
            setStockVisible(false);
            selectedQuantity = 1;

            // The same option/variant test as elsewhere picks the plain stepper; otherwise
            // updateQuantity gets the null variant and greys both buttons.
            if (product != null && (product.getOptions() == null || product.getOptions().isEmpty() || product.getVariants() == null || product.getVariants().isEmpty())) {
                updateQuantityOnly(selectedQuantity);
                return;
            }
            updateQuantity(selectedQuantity, variant);
            return;
        }
        // Prices follow the variant only where the price layout is shown.
        if (isPriceTextVisible) {

            setPrices(variant.getOriginalPriceRespectVat(), variant.getPriceRespectVat());
        }
        if (!override) {
            if (variant.getImage() != null) {
                // The variant image is used only when both the big and the small URL parse;
                // otherwise the product images are shown.
                Uri bigImageUri = UrlUtils.parseUri(variant.getImage().getImg());

                if (bigImageUri != null) {

                    Uri smallImageUri = UrlUtils.parseUri(variant.getImage().getImgS());

                    if (smallImageUri != null) {

                        setImages(new ArrayList<>(Collections.singletonList(new ProductImage(bigImageUri.toString(), smallImageUri.toString()))));
                    } else {
                        setImages(this.product.getImages());
                    }

                } else {
                    setImages(this.product.getImages());
                }

            } else {
                setImages(this.product.getImages());
            }
        }

        // Out of stock without backorder: the button is disabled unless back-in-stock
        // notifications are on, the add button is hidden, and a not-in-stock label appears only
        // with notifications on.
        if (variant.getInStock() <= 0 && !variant.isBackorder()) {
            BaseProductFragment.setAddToCartState(addToCartMainButton, StoreConfig.isBackInStockNotifications2());
            setAddToCartVisible(false);

            if (StoreConfig.isBackInStockNotifications2()) {
                String notInStock = ResourceStrings.getText(R.string.not_in_stock);
                setStockLabel(StoreConfig.getNotInStockColor(G()), notInStock, true);
            } else {
                setStockVisible(false);
            }
        } else if (variant.getInStock() > 0) {
            // In stock: the button is reset and visibility and stock count follow the
            // stock-display setting.
            BaseProductFragment.resetAddToCartButton(addToCartMainButton);
            setAddToCartVisible(StoreConfig.isShowStock2());
            setStockText(variant.getInStock(), StoreConfig.getStockColor(G()), StoreConfig.isShowStock2());
        } else if (variant.isBackorder()) {
            // Backorder with no stock: the button is reset and a backorder label is shown under
            // the same setting.
            BaseProductFragment.resetAddToCartButton(addToCartMainButton);
            setAddToCartVisible(StoreConfig.isShowStock2());
            String backorderText = ResourceStrings.getText(R.string.backorder);
            setStockLabel(StoreConfig.getBackorderColor(G()), backorderText, StoreConfig.isShowStock2());
        }
        // The stepper starts at the variant's minimum order amount. Example: a minimum of 3 shows
        // 3 with decrease greyed, since 3 > 3 is false.
        selectedQuantity = variant.getMinOrderAmount();
        if (product != null && (product.getOptions() == null || product.getOptions().isEmpty() || product.getVariants() == null || product.getVariants().isEmpty())) {
            updateQuantityOnly(selectedQuantity);
        } else {
            updateQuantity(selectedQuantity, variant);
        }
        // Runs after the stepper update, because updateQuantity hides the label that this call may
        // show again.
        setOrderLimitMessage(getOrderLimitMessage(selectedQuantity, variant));
    }

    /**
     * Only the text colour changes: the regular icon colour when enabled, the divider colour when
     * not. Listeners stay attached either way.
     */
    public final void setQuantityColor(TextView carrierInfo, boolean enabled) {

        carrierInfo.setTextColor(enabled ? StoreConfig.getRegularIconsColor(G()) : G().getColor(R.color.colorDivider));

    }

    @Override
    public final void onVariantChanged(ProductVariant variant, String idProduct, String name, ArrayList options, ArrayList optionIds, ArrayList images, boolean override) {
        // Both conditions must hold; with override true or a complete selection nothing changes
        // here.
        if (!override && !optionsAdapter.hasVariantSelection()) {

            ProductVariant placeholderVariant =
                    OptionUtils.findVariantByOptions(optionsAdapter.selectedVariantIds, optionIds);

            if (placeholderVariant != null) {

                if (placeholderVariant.getImage() != null) {
                    Uri bigImageUri = UrlUtils.parseUri(placeholderVariant.getImage().getImg());

                    if (bigImageUri != null) {

                        Uri smallImageUri = UrlUtils.parseUri(placeholderVariant.getImage().getImgS());

                        if (smallImageUri != null) {
                            setImages(new ArrayList<>(Collections.singletonList(new ProductImage(bigImageUri.toString(), smallImageUri.toString()))));
                        } else {
                            setImages(product.getImages());
                        }

                    } else {
                        setImages(product.getImages());
                    }

                } else {
                    setImages(product.getImages());
                }

            }
            // The stock label is hidden whether or not a matching variant was found.
            setStockVisible(false);
        }
    }

    /**
     * A null text hides the label and any other text shows it; getOrderLimitMessage is the source
     * used in onVariantSelected.
     */
    public final void setOrderLimitMessage(String text) {

        stockStatusText.setText(text);
        // Visibility follows the text, so an empty but non-null string still shows the label.
        stockStatusText.setVisibility(text == null ? View.GONE : View.VISIBLE);

    }

    @Override
    public final void onProductUpdated(String idProduct, String name, ArrayList options, ArrayList variants, ArrayList productImages) {

        if (isPriceTextVisible) {

            // Product-level prices are applied only when the price layout is visible.
            setPrices(product.getOriginalPriceRespectVat(), product.getPriceRespectVat());
        }

        setImages(this.product.getImages());

        BaseProductFragment.updateAddToCartButton(addToCartMainButton, product);

        boolean allOutOfStock2 = OptionUtils.allVariantsOutOfStock(this.product.getVariants(), true);
        boolean showStock2 = StoreConfig.isShowStock2();
        // Show / hide based on out-of-stock and user settings
        setAddToCartVisible(!allOutOfStock2 && showStock2);

        // Update stock for all variants
        updateStock(this.product.getVariants());

        // The quantity reset follows the same option/variant test as W and trackProductView.
        selectedQuantity = 1;

        if (product != null && (product.getOptions() == null || product.getOptions().isEmpty() || product.getVariants() == null || product.getVariants().isEmpty())) {
            updateQuantityOnly(selectedQuantity);
        } else {
            updateQuantity(selectedQuantity, optionsAdapter.hasVariantSelection() ? OptionUtils.findVariantByOptions(optionsAdapter.selectedVariantIds, optionsAdapter.selectedIds) : null);
        }
    }
}
