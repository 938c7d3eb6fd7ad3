/*
 * Shows one product's detail screen: it fills price, stock, images, variant list and an HTML
 * description from a Product2, and runs placeholder animations while data is missing. State comes
 * from the saved bundle or the launch arguments (V), is written back under the same keys (d0), and
 * drives onCreateView, which wires views and then either shows a fast preview from the argument
 * fields or binds a loaded product through trackProductView. Variant callbacks from VariantAdapter
 * update price, stock and images for the current choice. onPause cancels pending calls and message
 * bars, and Y tears down the description WebView.
 */
package app.product;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.AnimationController;
import app.animation.Animator2;
import m0.u_2;
import app.checkout.ResultHandler;
import app.content.AnimationFactory;
import app.content.LevelIcons;
import app.content.SnackbarFactory;
import app.content.UrlUtils;
import app.product.ProductView;
import app.filtercache.AppCache;
import app.font.FontLoader;
import app.font.FontWeight;
import app.layout.DividerDecoration;
import app.layout.DividerStyle;
import app.logging.ErrorLogger;
import app.model.catalog.Product;
import app.model.catalog.Product2;
import app.network.api.ApiService2;
import app.product.variants.OptionsAnimatorFactory;
import app.product.variants.VariantAdapter;
import messagebar.MessageBar;
import app.ui.click.ActionClickListener;
import callbacks.ClickCallback;
import app.listeners.ClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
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
 * Implements ProductView, and onCreateView passes this fragment to VariantAdapter, so the adapter
 * reaches back into the variant callbacks below. Most views and shared fields (product,
 * productEan, scrollView, emptyLoader and others) come from BaseProductFragment and are bound by
 * its bindViews call.
 */
public class ProductFragment extends BaseProductFragment implements ProductView {

    /**
     * Passed as the index argument to getHTMLDescriptionFormatted in both description layouts,
     * folded and unfolded.
     */
    public static final int defaultIndex = 0;

    /**
     * Bound only when the description is not folded; in folded mode it stays null, and the code
     * reads it only in the unfolded branches.
     */
    public View descriptionDivider;

    public ImageButton shareButton;
    public LinearLayout priceLayout2;
    public RelativeLayout detailsLayout;
    public TextView priceHint;
    public RecyclerView variantsRecycler;
    public ConstraintLayout cartLayout;


    public ImageButton wishlistButton;
    public FrameLayout backFrame;


    /**
     * Made visible by loadProductByUrl together with emptyLoader when a URL request starts.
     */
    public LinearLayout loadingLayout;

    /**
     * Container, header label and toggle exist only in the folded description layout, while the
     * more text exists only in the unfolded one; descriptionWebView is looked up in both and is
     * set to null by Y.
     */
    public RelativeLayout descriptionContainer;
    public TextView descriptionLabel;
    public ImageButton descriptionToggle;
    public WebView descriptionWebView;
    public TextView descriptionMoreText;

    /**
     * Created in onCreateView before any product is bound, because trackProductView and the
     * variant callbacks read selectedVariantIds and call updateData and selectVariants on it.
     */
    public VariantAdapter variantAdapter;

    /**
     * These loaders and the Animator2 fields below are assigned only when
     * StoreConfig.isCustomLoader() is true, and hideLoadingView and showLoadingPlaceholders read
     * them with no null check, so those two methods require that mode. descriptionAnimation exists
     * only in folded mode, and webAnimation and moreAnimation only in unfolded mode.
     */
    public AnimationController productLoader;
    public AnimationController variantsLoader;

    public Animator2 priceAnimation;
    public Animator2 detailsAnimation;
    public Animator2 cartAnimation;
    public Animator2 buttonAnimation;
    public Animator2 stockAnimation;
    public Animator2 titleAnimation;
    public Animator2 imageAnimation;
    public Animator2 descriptionAnimation;
    public Animator2 webAnimation;
    public Animator2 moreAnimation;
    public Animator2 footerAnimation;
    public Animator2 sideAnimation;

    public TextView stockText2;

    /**
     * Both flags are reset to false each time a product is bound. Only isDescriptionExpanded
     * survives a saved state; isLoadingDescription is forced to false on restore.
     */
    public boolean isDescriptionExpanded = false;
    public boolean isLoadingDescription = false;

    /**
     * Resolves the variant for a set of chosen option values by matching them against the ids the
     * adapter holds as selected.
     */
    @Override
    public final Product2.ProductVariant getSelectedVariant(ArrayList<String> selectedOptions) {
        return OptionUtils.findVariantByOptions(variantAdapter.selectedVariantIds, selectedOptions);
    }

    @Override
    public final u_2 getPagerFragment() {
        return this;
    }

    /**
     * These overrides return fixed values no matter which product is shown: a quantity of 1, stock
     * present, and recommendations present.
     */
    @Override
    public final int getQuantity() {
        return 1;
    }

    @Override
    public final boolean hasStock() {
        return true;
    }

    @Override
    public final boolean hasRecommendations() {
        return true;
    }

    /**
     * Acts only when an empty loader exists and is not already GONE. It swaps that loader for the
     * app bar and scroll view, the reverse of showEmptyState.
     */
    @Override
    public final void hideEmptyState() {
        if (emptyLoader != null && emptyLoader.getVisibility() != View.GONE) {
            emptyLoader.setVisibility(View.GONE);
            appBarLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops each placeholder animation that is still running, then reveals contentLayout, which
     * showLoadingPlaceholders hides unless fast loading with a shared transition is active. The
     * running checks let this run safely when only some animations were started, for example in
     * the fast-preview loader styles.
     */
    @Override
    public final void hideLoadingView() {
        if (productLoader.isRunning()) {
            productLoader.stop();
        }
        if (priceAnimation.running) {
            priceAnimation.stop();
        }
        if (detailsAnimation.running) {
            detailsAnimation.stop();
        }
        if (variantsLoader.isRunning()) {
            variantsLoader.stop();
        }
        if (cartAnimation.running) {
            cartAnimation.stop();
        }
        if (buttonAnimation.running) {
            buttonAnimation.stop();
        }
        if (stockAnimation.running) {
            stockAnimation.stop();
        }
        if (titleAnimation.running) {
            titleAnimation.stop();
        }
        if (imageAnimation.running) {
            imageAnimation.stop();
        }
        // The folded flag decides which description animators were created, so the same flag picks
        // which ones to stop.
        if (StoreConfig.isDescriptionFolded()) {
            if (descriptionAnimation.running) {
                descriptionAnimation.stop();
            }
        } else {
            if (webAnimation.running) {
                webAnimation.stop();
            }
            if (moreAnimation.running) {
                moreAnimation.stop();
            }
        }
        if (footerAnimation.running) {
            footerAnimation.stop();
        }
        if (sideAnimation.running) {
            sideAnimation.stop();
        }
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Binds a fully loaded product into every section. The super call runs first, then title,
     * labels, prices, stock, images, reviews and recommendations, then the variant list, the
     * description and the wishlist icon. onCreateView calls it when a product arrives in the
     * arguments, and c0 calls it again while one is held; hasEan is productEan != null at both
     * call sites.
     */
    @Override
    public final void trackProductView(Context context, Product2 product, boolean hasEan) {
        super.trackProductView(context, product, hasEan);
        setTopBarTitle(product.getName(), product.getFullTitle(), product.getBrand());
        setProductLabel(product, 15.0);
        setBrandName(product.getBrand());
        setSubtitle(product.getFullTitle());
        setPrices(product.getOriginalPriceRespectVat(), product.getPriceRespectVat());
        updateStockStatus(product.getDeliveryTimeFrame(), product.getVariants());
        setImages(product.getImages());
        // The add-to-cart button shows only when at least one variant is not out of stock and
        // express checkout is enabled. For example, three variants that are all out of stock hide
        // it whatever the setting is.
        setAddToCartVisible(!OptionUtils.allVariantsOutOfStock(product.getVariants(), true) && StoreConfig.isShowExpressCheckout2());
        // Clears the low-stock text first; the variant branches below may set it again for a
        // single-valued product.
        updateStockLabel(null);
        updateStock(product.getVariants());
        loadBrandImage(product.getExtraData());
        setReviews(product.getAverageRating(), product.getNumberOfReviews());
        ArrayList<Product> relatedProducts = product.getRecommendations();
        setBrandAndVariants(product.getBrand(), relatedProducts);
        setRecommendationsVisible(product.getSpecifications());
        // The variant list is used only when both options and variants are non-empty. Otherwise
        // the adapter is emptied and the list hidden, in the final else.
        if (product.getOptions() != null && !product.getOptions().isEmpty() && product.getVariants() != null && !product.getVariants().isEmpty()) {
            variantAdapter.updateData(product.getOptions(), product.getVariants());
            if (hasEan) {
                ArrayList<Product2.ProductVariant> variants = product.getVariants();
                // A non-null result means the launch EAN matched a variant, and its option ids are
                // preselected. A null result falls through to the same single-value handling used
                // when there is no EAN.
                ArrayList<String> selectedOptions = OptionUtils.getOptionIdsByEan(productEan, variants);
                if (selectedOptions != null) {
                    // The list is hidden only when every option has a single value and the mode is
                    // HIDE. For example, Color {red} with Size {M} is hidden under HIDE but shown
                    // under PREVIEW, and the single values are still selected in the adapter
                    // either way.
                    variantsRecycler.setVisibility(OptionUtils.areAllOptionsSingleValued(product.getOptions(), product.getVariants())
                            && StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE ? View.GONE : View.VISIBLE);
                    variantAdapter.selectVariants(selectedOptions);
                } else {
                    // Takes effect when at least one option has only one value and the mode is
                    // HIDE or PREVIEW; those single values are then preselected so the user picks
                    // only the rest.
                    if (OptionUtils.hasSingleValueOption(product.getOptions(), product.getVariants())
                            && (StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE || StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.PREVIEW)) {
                        variantsRecycler.setVisibility(OptionUtils.areAllOptionsSingleValued(product.getOptions(), product.getVariants())
                                && StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE ? View.GONE : View.VISIBLE);
                        ArrayList<String> singleSelectedOptions = OptionUtils.getSingleValueOptionIds(product.getOptions(), product.getVariants());
                        variantAdapter.selectVariants(singleSelectedOptions);
                    } else {
                        variantsRecycler.setVisibility(View.VISIBLE);
                        if (OptionUtils.areAllOptionsSingleValued(product.getOptions(), product.getVariants())) {
                            // Reached when no single-value preselection applies. If every option
                            // is single-valued, the first variant's stock drives the label; the
                            // earlier non-empty check ensures index 0 exists.
                            updateStockLabel(product.getVariants().get(0));
                        }
                    }
                }
            } else {
                // Same rules as the EAN-miss branch above, applied when the screen was opened
                // without an EAN.
                if (OptionUtils.hasSingleValueOption(product.getOptions(), product.getVariants())
                        && (StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE || StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.PREVIEW)) {
                    variantsRecycler.setVisibility(OptionUtils.areAllOptionsSingleValued(product.getOptions(), product.getVariants())
                            && StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE ? View.GONE : View.VISIBLE);
                    ArrayList<String> singleSelectedOptions = OptionUtils.getSingleValueOptionIds(product.getOptions(), product.getVariants());
                    variantAdapter.selectVariants(singleSelectedOptions);
                } else {
                    variantsRecycler.setVisibility(View.VISIBLE);
                    if (OptionUtils.areAllOptionsSingleValued(product.getOptions(), product.getVariants())) {
                        updateStockLabel(product.getVariants().get(0));
                    }
                }

            }
        } else {
            // Clears any skeleton or earlier rows so a product without options shows no stale
            // variants.
            variantAdapter.updateData(null, null);
            variantsRecycler.setVisibility(View.GONE);
        }
        // Starts each bind collapsed, regardless of the expanded state restored from a saved
        // bundle.
        isLoadingDescription = false;
        isDescriptionExpanded = false;
        if (StoreConfig.isDescriptionFolded()) {
            // Collapsed state: the toggle is unrotated and the WebView hidden. The HTML is still
            // loaded now, so expanding only has to show it.
            descriptionToggle.setRotation(0f);
            descriptionWebView.setVisibility(View.GONE);
            if (product.getDescriptionLength() != 0) {
                descriptionContainer.setVisibility(View.VISIBLE);
                // This call reads the held product field rather than the method parameter; the two
                // are the same object whenever the held product is what was passed in.
                descriptionWebView.loadDataWithBaseURL(null,
                        this.product.getHTMLDescriptionFormatted(context, defaultIndex),
                        "text/html", "UTF-8", null);
            } else {
                descriptionContainer.setVisibility(View.GONE);
            }
        } else {
            // Unfolded layout: the divider is made fully opaque and the link text is reset to
            // "read more" for a fresh collapsed start.
            descriptionDivider.setAlpha(1.0f);
            descriptionMoreText.setText(ResourceStrings.getText(R.string.read_more));
            if (product.getDescriptionLength() != 0) {
                this.descriptionWebView.setVisibility(View.VISIBLE);
                this.descriptionWebView.loadDataWithBaseURL(
                        null,
                        product.getHTMLDescriptionFormatted(context, defaultIndex),
                        "text/html",
                        "UTF-8",
                        null
                );
                // A description longer than the integer resource threshold shows the divider and
                // "read more" and caps the WebView height at the more_max_height dimension. A
                // length equal to the threshold counts as short, because the test is strictly
                // greater, and the WebView gets wrap_content.
                this.descriptionDivider.setVisibility(product.getDescriptionLength() > getResources().getInteger(R.integer.more_visibility_threshold) ? View.VISIBLE : View.GONE);
                this.descriptionMoreText.setVisibility(product.getDescriptionLength() > getResources().getInteger(R.integer.more_visibility_threshold) ? View.VISIBLE : View.GONE);
                this.descriptionWebView.getLayoutParams().height = product.getDescriptionLength() > getResources().getInteger(R.integer.more_visibility_threshold) ? (int) getResources().getDimension(R.dimen.more_max_height) : ViewGroup.LayoutParams.WRAP_CONTENT;
                // The height was changed by mutating the existing layout params, so a layout pass
                // must be requested for it to apply.
                this.descriptionWebView.requestLayout();
            } else {
                this.descriptionWebView.setVisibility(View.GONE);
                this.descriptionDivider.setVisibility(View.GONE);
                this.descriptionMoreText.setVisibility(View.GONE);
            }
        }
        // The wishlist icon and the toolbar overlay state both follow whether the product id is
        // stored in the local wishlist database.
        if (databaseHelper.isInWishlist(product.getId())) {
            wishlistButton.setImageResource(LevelIcons.getLevelGlow());
            cartManager.setOverlayState(true);
        } else {
            wishlistButton.setImageResource(LevelIcons.getLevelBorder());
            cartManager.setOverlayState(false);
        }
    }

    /**
     * Despite its name, this shows the load-failure state: the brand text becomes the given lines
     * joined by a comma and line break (for {"a","b"} it reads "a,\nb"), or a generic error text
     * when output is null. The content is hidden and a message bar offers a retry that carries the
     * same id, url and EAN. The bar is stored in snackbar3 so onPause can dismiss it.
     */
    @Override
    public final void loadProduct(final Context context, final Long id, final String url, final String ean, final String[] output) {
        brandText.setText(output == null ? ResourceStrings.getText(R.string.error_loading_data_text) : TextUtils.join(",\n", output));
        scrollView.setVisibility(View.INVISIBLE);
        brandText.setVisibility(View.VISIBLE);
        MessageBar retryBar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_request_cannot_be_processed), -2);
        retryBar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new FragmentClickListener(this, context, id, url, ean, 2));
        snackbar3 = retryBar;
        retryBar.show();
    }

    @Override
    public final void V(Bundle savedInstanceState) {
        // Restoring from a saved state must read the same keys that saveState writes; the brand is
        // stored under "productBrandStr" here, while the launch q below carry it under
        // "productBrand".
        super.V(savedInstanceState);
        if (savedInstanceState != null) {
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
            // The two transition flags are rebuilt as new AtomicBoolean objects from stored
            // booleans; g0 and d0 read them with get().
            animationPending = new AtomicBoolean(savedInstanceState.getBoolean("isRecommendationProductWasOpened"));
            animationDone = new AtomicBoolean(savedInstanceState.getBoolean("postponedEnterTransitionStarted"));
            // A restored fragment never resumes a description load in progress, but it keeps the
            // expanded flag. trackProductView resets that flag when it binds again.
            isLoadingDescription = false;
            isDescriptionExpanded = savedInstanceState.getBoolean("isDescriptionExpanded");
            viewTracked = savedInstanceState.getBoolean("isFirebaseAnalyticsViewItemSent");
        } else {
            // A fragment created without q has no product id, URL or EAN to load, so it
            // fails fast instead of continuing with default values.
            if (this.q == null) {
                throw new IllegalArgumentException("getArguments() == null");
            } else {
                // A fresh launch fills only the product and badge fields. selectedPosition, the
                // transition flags and the expanded flag keep their defaults here.
                productId = this.q.getLong("productId");
                productUrl = this.q.getString("productUrl");
                productEan = this.q.getString("productEAN");
                product = this.q.getParcelable("loadedProduct");
                productImageUrl = this.q.getString("productImageUrl");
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
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        ((MainActivity) callback).updateNavigation();
        // Inflates the screen, then builds the toolbar, the optional header and the view
        // references. It creates the variant adapter and, in custom-loader mode, the animators,
        // then binds either a preview or the loaded product and sets click listeners. Each later
        // step depends on the earlier ones: the adapter and animators must exist before
        // trackProductView or showLoadingState use them.
        View view = inflater.inflate(R.layout.fragment_product, container, false);
        // Replaces any value of this flag set before the view is created with a new false flag.
        animationDone = new AtomicBoolean(false);
        databaseHelper = new ProductDatabaseHelper(inflater.getContext());
        ProfileViewState topBarViewModel = new ProfileViewState();
        topBarViewModel.container = view.findViewById(R.id.product_menu_container);
        topBarViewModel.layoutType = StoreConfig.getTopBarProductPage2();
        // The model's spacing and padding fields receive the wishlist count and the cart quantity
        // read from the local database. The listeners receive this fragment.
        topBarViewModel.columnCount = 6;
        topBarViewModel.spacing = databaseHelper.getWishlistCount();
        topBarViewModel.padding = databaseHelper.getShoppingCartQuantity();
        topBarViewModel.clickListener = this;
        topBarViewModel.longClickListener = new ClickListener(this, 11, inflater);
        topBarViewModel.order = new ClickCallback(23, this);
        this.cartManager = new ToolbarViewHolder(topBarViewModel);
        // A product page header is built only when a header style is configured; otherwise the
        // container is left untouched.
        if (StoreConfig.getProductPageHeaderStyle() != null) {
            SectionBuilder sectionBuilder = new SectionBuilder();
            sectionBuilder.container = view.findViewById(R.id.product_header_container);
            sectionBuilder.headerType = StoreConfig.getProductPageHeaderStyle();
            sectionBuilder.spacing = 3;
            sectionBuilder.listener = new ProductCardCartCallback(this);
            sectionBuilder.itemConfig = AppCache.getStartupCustomContent().getHeaderStyleProductPageHeader();
            sectionBuilder.build();
        }
        // The base class binds its shared views first, so fields such as imagePager, priceLayout
        // and addToCartMainButton exist before the lines below use them.
        super.bindViews(view);
        shareButton = view.findViewById(R.id.product_share);
        priceLayout2 = view.findViewById(R.id.product_price_layout);
        detailsLayout = view.findViewById(R.id.product_details);
        priceHint = view.findViewById(R.id.product_display_prices_hint);
        variantsRecycler = view.findViewById(R.id.product_variants_list);
        cartLayout = view.findViewById(R.id.product_action_container);
        backFrame = view.findViewById(R.id.product_button_container);
        wishlistButton = view.findViewById(R.id.product_button);
        stockText2 = view.findViewById(R.id.product_product_stock_2);
        loadingLayout = view.findViewById(R.id.product_loading_layout);
        FrameLayout layoutContainer = view.findViewById(R.id.product_container_layout);
        LayoutInflater infl = LayoutInflater.from(getContext());
        // The folded or unfolded description layout is inflated into the container first, so the
        // description ids looked up next exist in the view tree.
        layoutContainer.addView(infl.inflate(StoreConfig.isDescriptionFolded() ? R.layout.layout_12a : R.layout.layout_12, null, false), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (StoreConfig.isDescriptionFolded()) {
            descriptionContainer = view.findViewById(R.id.product_description_layout);
            descriptionLabel = view.findViewById(R.id.product_description_header_text);
            descriptionToggle = view.findViewById(R.id.product_description_toggle);
        } else {
            descriptionMoreText = view.findViewById(R.id.product_more_text);
            descriptionDivider = view.findViewById(R.id.product_description_divider);
        }
        descriptionWebView = view.findViewById(R.id.product_description_webview);
        // The theme is applied after all views are bound, and the icons set next replace whatever
        // images the layouts declare.
        super.applyTheme(inflater.getContext());
        wishlistButton.setImageResource(LevelIcons.getLevelBorder());
        shareButton.setImageResource(LevelIcons.getLevelPlate());
        if (StoreConfig.isDescriptionFolded()) {
            descriptionToggle.setImageResource(R.drawable.icon_toggle);
        }
        // The price hint text appears only when the startup settings ask for text at the price.
        priceHint.setVisibility(AppCache.getStartupSettings().getProductPage().isShowTextAtPrice() ? View.VISIBLE : View.GONE);
        Context context = inflater.getContext();
        super.bindContent(context);
        // The base price layout is hidden after bindContent, because this screen shows prices
        // through priceLayout2.
        priceLayout.setVisibility(View.GONE);
        priceHint.setText(ResourceStrings.getText(R.string.price_incl_vat));
        if (StoreConfig.isDescriptionFolded()) {
            descriptionLabel.setText(ResourceStrings.getText(R.string.productdescription_title));
        } else {
            descriptionMoreText.setText(ResourceStrings.getText(R.string.read_more));
        }
        addToCartMainButton.setText(ResourceStrings.getText(R.string.add_to_cart));
        priceHint.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        stockText2.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        if (StoreConfig.isDescriptionFolded()) {
            descriptionLabel.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        } else {
            descriptionMoreText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        }
        // The adapter starts with empty option and variant lists and receives this fragment as its
        // listener.
        variantAdapter = new VariantAdapter(F(), new ArrayList<Product2.ProductOption>(), new ArrayList<Product2.ProductVariant>(), 1, this);
        variantAdapter.setHasStableIds(true);
        variantsRecycler.setAdapter(variantAdapter);
        // Without an item animator, variant row changes such as selection updates are applied
        // immediately with no animation.
        variantsRecycler.setItemAnimator(null);
        ErrorLogger.setupList(1, variantsRecycler);
        variantsRecycler.addItemDecoration(new DividerDecoration(context,
                DividerStyle.DIVIDER_3.color,
                DividerStyle.DIVIDER_3.size,
                DividerStyle.DIVIDER_3.size));
        // The animators exist only in custom-loader mode; each one wraps the view whose place it
        // holds while loading.
        if (StoreConfig.isCustomLoader()) {
            if (StoreConfig.getProductLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_5) {
                // One empty option and variant so the variant list has a row to show while loading
                CardVariantList skeletonOptions = new CardVariantList();
                skeletonOptions.add(new Product2.ProductOption());
                CardOptionList skeletonVariants = new CardOptionList();
                skeletonVariants.add(new Product2.ProductVariant());

                variantAdapter.updateData(skeletonOptions, skeletonVariants);
            }
            productLoader = OptionsAnimatorFactory.wrapPager(imagePager);
            priceAnimation = AnimationFactory.create(priceLayout2);
            detailsAnimation = AnimationFactory.create(detailsLayout);
            variantsLoader = VariantAdapter.createDecoration(variantsRecycler);
            cartAnimation = AnimationFactory.create(cartLayout);
            buttonAnimation = AnimationFactory.create(loaderContainer);
            stockAnimation = AnimationFactory.create(stockText2);
            titleAnimation = AnimationFactory.create(quantityLayout);
            imageAnimation = AnimationFactory.create(stockMessageLayout);
            if (StoreConfig.isDescriptionFolded()) {
                descriptionAnimation = AnimationFactory.create(descriptionContainer);
            } else {
                webAnimation = AnimationFactory.create(descriptionWebView);
                moreAnimation = AnimationFactory.create(descriptionMoreText);
            }
            footerAnimation = AnimationFactory.create(recommendationsLayout);
            sideAnimation = AnimationFactory.create(reviewsLayout);
        }
        // Fast preview: when no product object was passed, the title, badge, brand, prices, a
        // single image and stock come from the separate argument fields, so the screen has content
        // before the network result arrives.
        if (StoreConfig.isCustomLoader()
                && StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim && (product == null)) {
            setTopBarTitle(productName, productFullTitle, productBrand);
            setLabelAndSale(badgeProductLabelName, badgeProductLabelColor, badgeIsSale, badgeDiscountPercentage);
            setBrandName(productBrand);
            setSubtitle(productFullTitle);
            setPrices(productOriginalPrice, productPrice);
            // An image from the preview URL is shown only when the URL is non-empty; the same URL
            // is used for both the full image and the thumbnail.
            if (productImageUrl != null && !productImageUrl.isEmpty()) {
                setImages(new ArrayList<>(Collections.singletonList(new Product2.ProductImage(productImageUrl, productImageUrl))));
            }
            updateTotalStock(productAllVariants);
            if (productVariants != null) {
                updateStock(productVariants);
            }
        } else if (product != null) {
            // A product passed in the arguments or restored from state is bound at once, and no
            // loading state is shown for it.
            trackProductView(getContext(), product, productEan != null);
        }
        // Placeholders start only in custom-loader mode while no product is held; that is the mode
        // in which the animators were created above.
        if (StoreConfig.isCustomLoader() && (product == null)) {
            showLoadingState();
        }
        addToCartMainButton.setOnClickListener(new ProductCardClickListener(this, 0));
        addToCartButton.setOnClickListener(new ProductCardCheckoutListener(this, context, 0));
        shareButton.setOnClickListener(new ProductCardCheckoutListener(this, context, 1));
        backFrame.setOnClickListener(new ProductCardClickListener(this, 1));
        descriptionWebView.setWebViewClient(DescriptionWebView.createWebViewClient(context, new ProductCardActionCallback(this)));
        // A single listener instance serves expansion, attached to the whole container in folded
        // mode or to the "read more" text otherwise.
        ProductCardClickListener expandModule = new ProductCardClickListener(this, 2);
        if (StoreConfig.isDescriptionFolded()) {
            descriptionContainer.setOnClickListener(expandModule);
        } else {
            descriptionMoreText.setOnClickListener(expandModule);
        }
        ((MainActivity) callback).updateMenuBadges(databaseHelper.getWishlistCount(), databaseHelper.getShoppingCartQuantity());
        return view;
    }

    @Override
    public final void showEmptyState() {
        // Acts only when an empty loader exists and is not already visible. It hides the app bar,
        // the scroll view and the error text so only the loader shows.
        if (emptyLoader != null && emptyLoader.getVisibility() != View.VISIBLE) {
            appBarLayout.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            brandText.setVisibility(View.GONE);
            emptyLoader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showLoadingPlaceholders() {
        // With fast loading and a shared transition, the preview content stays visible and only
        // the parts the preview could not fill are animated. Otherwise the whole content is hidden
        // and every placeholder runs. Each start is guarded by a running check, so repeated calls
        // do not restart an animation.
        if (!(StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim)) {
            contentLayout.setVisibility(View.GONE);
        }
        relatedLayout.setVisibility(View.GONE);
        if (StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim) {
            // LOADER_3 animates everything except the image pager, price and details, which the
            // preview already filled. The express button runs only with express checkout enabled,
            // and the quantity area only when hasConfiguredText is true.
            if (StoreConfig.getProductLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_3) {
                if (!variantsLoader.isRunning()) {
                    variantsLoader.start();
                }
                if (!cartAnimation.running) {
                    cartAnimation.start();
                }
                if (!buttonAnimation.running && StoreConfig.isShowExpressCheckout2()) {
                    buttonAnimation.start();
                }
                if (!stockAnimation.running) {
                    stockAnimation.start();
                }
                if (!titleAnimation.running && StoreConfig.hasConfiguredText()) {
                    titleAnimation.start();
                }
                if (!imageAnimation.running) {
                    imageAnimation.start();
                }
                if (StoreConfig.isDescriptionFolded()) {
                    if (!descriptionAnimation.running) {
                        descriptionAnimation.start();
                    }
                } else {
                    if (!webAnimation.running) {
                        webAnimation.start();
                    }
                    if (!moreAnimation.running) {
                        moreAnimation.start();
                    }
                }
                if (!footerAnimation.running) {
                    footerAnimation.start();
                }
                if (!sideAnimation.running) {
                    sideAnimation.start();
                }
            } else if (StoreConfig.getProductLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_4) {
                variantsRecycler.setVisibility(View.GONE);
                if (!stockAnimation.running) {
                    stockAnimation.start();
                }
                if (!titleAnimation.running && StoreConfig.hasConfiguredText()) {
                    titleAnimation.start();
                }
                if (!imageAnimation.running) {
                    imageAnimation.start();
                }
                if (StoreConfig.isDescriptionFolded()) {
                    if (!descriptionAnimation.running) {
                        descriptionAnimation.start();
                    }
                } else {
                    if (!webAnimation.running) {
                        webAnimation.start();
                    }
                    if (!moreAnimation.running) {
                        moreAnimation.start();
                    }
                }
                if (!footerAnimation.running) {
                    footerAnimation.start();
                }
                if (!sideAnimation.running) {
                    sideAnimation.start();
                }
            } else if (StoreConfig.getProductLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_5) {
                if (!stockAnimation.running) {
                    stockAnimation.start();
                }
                if (!titleAnimation.running && StoreConfig.hasConfiguredText()) {
                    titleAnimation.start();
                }
                if (!imageAnimation.running) {
                    imageAnimation.start();
                }
                if (StoreConfig.isDescriptionFolded()) {
                    if (!descriptionAnimation.running) {
                        descriptionAnimation.start();
                    }
                } else {
                    if (!webAnimation.running) {
                        webAnimation.start();
                    }
                    if (!moreAnimation.running) {
                        moreAnimation.start();
                    }
                }
                if (!footerAnimation.running) {
                    footerAnimation.start();
                }
                if (!sideAnimation.running) {
                    sideAnimation.start();
                }
            }
        } else {
            // Without a fast preview, every placeholder is started, with the same conditions on
            // the express button and the quantity area as above.
            if (!productLoader.isRunning()) {
                productLoader.start();
            }
            if (!priceAnimation.running) {
                priceAnimation.start();
            }
            if (!detailsAnimation.running) {
                detailsAnimation.start();
            }
            if (!variantsLoader.isRunning()) {
                variantsLoader.start();
            }
            if (!cartAnimation.running) {
                cartAnimation.start();
            }
            if (!buttonAnimation.running && StoreConfig.isShowExpressCheckout2()) {
                buttonAnimation.start();
            }
            if (!stockAnimation.running) {
                stockAnimation.start();
            }
            if (!titleAnimation.running && StoreConfig.hasConfiguredText()) {
                titleAnimation.start();
            }
            if (!imageAnimation.running) {
                imageAnimation.start();
            }
            if (StoreConfig.isDescriptionFolded()) {
                if (!descriptionAnimation.running) {
                    descriptionAnimation.start();
                }
            } else {
                if (!webAnimation.running) {
                    webAnimation.start();
                }
                if (!moreAnimation.running) {
                    moreAnimation.start();
                }
            }
            if (!footerAnimation.running) {
                footerAnimation.start();
            }
            if (!sideAnimation.running) {
                sideAnimation.start();
            }
        }
    }

    @Override
    public final void Y() {
        // Releases the description WebView: loading is stopped, history and cache are cleared, the
        // view is removed from its parent before destroy, and the field is nulled. The null check
        // turns a second call into a no-op.
        this.resumed = true;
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
        // Cancels the three pending network calls that may be held and dismisses the three stored
        // message bars, so no result or prompt arrives while the screen is paused. Each one is
        // null-checked because each may never have been created.
        super.onPause();
        dismissDialog();
        if (productCall != null) {
            productCall.cancel();
        }
        if (search != null) {
            search.cancel();
        }
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        if (snackbar != null) {
            snackbar.dismiss();
        }
        if (snackbar2 != null) {
            snackbar2.dismiss();
        }
        if (snackbar3 != null) {
            snackbar3.dismiss();
        }
    }

    @Override
    public final void c0() {
        // While a product is held, the screen is bound again on each call. Otherwise addToWishlist
        // is called with the stored id, URL and EAN.
        this.resumed = true;
        if (product != null) {
            trackProductView(getContext(), product, productEan != null);
        } else {
            addToWishlist(getContext(), productId, productUrl, productEan);
        }
    }

    @Override
    public final void d0(Bundle outState) {
        // Writes the same keys that V reads back on restore, including the brand under
        // "productBrandStr". The two transition flags are stored as plain booleans taken from
        // their AtomicBoolean holders.
        outState.putLong("productId", productId);
        outState.putString("productUrl", productUrl);
        outState.putString("productEAN", productEan);
        outState.putParcelable("loadedProduct", product);
        outState.putString("productImageUrl", productImageUrl);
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
        outState.putBoolean("isRecommendationProductWasOpened", animationPending.get());
        outState.putBoolean("postponedEnterTransitionStarted", animationDone.get());
        outState.putBoolean("isDescriptionExpanded", isDescriptionExpanded);
        outState.putBoolean("isFirebaseAnalyticsViewItemSent", viewTracked);
    }

    /**
     * Decides when to start the postponed enter transition. With ANIMATION_2, fast loading and a
     * shared transition while animationPending is false, transitions are set up, and the start
     * happens only on a fresh creation (null bundle). When animationPending is true, the start
     * happens only if recommendations are enabled and the held product has a non-empty
     * recommendation list. For any other style with fast loading and a shared transition, the
     * start again happens only on a fresh creation.
     */
    @Override
    public final void g0(Bundle savedInstanceState) {
        if (StoreConfig.isCustomLoader()
                && StoreConfig.getProductAnimationStyle() == StartupConfig.StyleSettings2.AnimationStyle.ANIMATION_2 && StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim && !animationPending.get()) {
            setupTransitions();
            if (savedInstanceState == null) {
                startPostponedEnterTransition();
            }
        } else if (StoreConfig.isCustomLoader()
                && StoreConfig.getProductAnimationStyle() == StartupConfig.StyleSettings2.AnimationStyle.ANIMATION_2 && StoreConfig.isFastLoadingEnabled() && animationPending.get()) {
            if (StoreConfig.getProductRecommendations() != StartupConfig.ProductPageSettings.RecommendationMode.NONE) {
                if (product != null) {
                    if (product.getRecommendations() != null && !product.getRecommendations().isEmpty()) {
                        startPostponedEnterTransition();
                    }
                }
            }
        } else if (StoreConfig.isCustomLoader() && StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim) {
            if (savedInstanceState == null) {
                startPostponedEnterTransition();
            }
        }
    }

    /**
     * Rebinds price, stock, delivery, images and the add-to-cart button from the held product; the
     * method ignores its sku, EAN and option arguments and needs product to be non-null.
     */
    @Override
    public final void onProductUpdated(String sku, String ean, ArrayList selectedOptions, ArrayList selectedValues, ArrayList optionIds) {
        setPrices(product.getOriginalPriceRespectVat(), product.getPriceRespectVat());
        updateStockLabel(null);
        updateStockStatus(product.getDeliveryTimeFrame(), product.getVariants());
        setImages(product.getImages());
        setAddToCartVisible(!OptionUtils.allVariantsOutOfStock(product.getVariants(), true) && StoreConfig.isShowExpressCheckout2());
        updateStock(product.getVariants());
    }

    /**
     * Applies one variant choice. A null variant means no complete selection: prices become 0.0
     * and 0.0, the stock, delivery, add-to-cart and stock views are cleared, and the product
     * images return unless updateStock is true.
     */
    @Override
    public final void onVariantSelected(Product2.ProductVariant variant, boolean updateStock) {
        if (variant != null) {
            setPrices(variant.getOriginalPriceRespectVat(), variant.getPriceRespectVat());
        } else {
            setPrices(0.0, 0.0);
            updateStockLabel(null);
            setDeliveryMessage(null, false);
            if (!updateStock) {
                setImages(product.getImages());
            }
            setAddToCartVisible(false);
            setStockVisible(false);
            return;
        }
        // The low-stock text is shown per variant only when every option is single-valued;
        // otherwise it is cleared.
        if (OptionUtils.areAllOptionsSingleValued(product.getOptions(), product.getVariants())) {
            updateStockLabel(variant);
        } else {
            updateStockLabel(null);
        }
        setDeliveryMessage(product.getDeliveryTimeFrame(), variant.getInStock() > 0);
        // When updateStock is false, the variant's own image replaces the gallery, but only if
        // both the full image and the thumbnail parse to non-null URIs. In every other case the
        // product images are used.
        if (!updateStock) {
            if (variant.getImage() != null) {
                Uri imgUri = UrlUtils.parseUri(variant.getImage().getImg());
                if (imgUri != null) {
                    Uri thumbUri = UrlUtils.parseUri(variant.getImage().getImgS());
                    if (thumbUri != null) {
                        this.setImages(new ArrayList<>(Collections.singletonList(new Product2.ProductImage(imgUri.toString(), thumbUri.toString()))));
                    } else {
                        this.setImages(product.getImages());
                    }
                } else {
                    this.setImages(product.getImages());
                }
            } else {
                this.setImages(product.getImages());
            }
        }
        // Positive stock shows the count in the stock color. Zero or less with backorder shows the
        // backorder label; both of these keep add-to-cart tied to express checkout. For example,
        // inStock 0 with backorder set shows "backorder", while inStock 0 without it hides
        // add-to-cart and shows "not in stock" only when back-in-stock notifications are on.
        if (variant.getInStock() > 0 || variant.isBackorder()) {
            if (variant.getInStock() > 0) {
                setAddToCartVisible(StoreConfig.isShowExpressCheckout2());
                setStockText(variant.getInStock(), StoreConfig.getStockColor(getContext()), StoreConfig.isShowStock2());
            } else if (variant.isBackorder()) {
                setAddToCartVisible(StoreConfig.isShowExpressCheckout2());
                setStockLabel(StoreConfig.getBackorderColor(getContext()), ResourceStrings.getText(R.string.backorder), StoreConfig.isShowStock2());
            }
        } else {
            setAddToCartVisible(false);
            if (StoreConfig.isBackInStockNotifications2()) {
                setStockLabel(StoreConfig.getNotInStockColor(getContext()), ResourceStrings.getText(R.string.not_in_stock), true);
            } else {
                setStockVisible(false);
            }
        }
    }

    public final void loadProductByUrl(String url) {
        // When offline, this shows a retry message bar carrying the URL, stored as snackbar so
        // onPause can dismiss it. Otherwise it shows the loading views, if the empty loader is not
        // already visible, and enqueues the URL lookup. The call is kept in productCall so onPause
        // can cancel it, and ResultHandler receives this fragment and the URL.
        if (!ApptonizeApplication.connectivity.isConnected()) {
            MessageBar noConnectionBar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -2);
            noConnectionBar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new ActionClickListener(this, 22, url));
            snackbar = noConnectionBar;
            noConnectionBar.show();
        } else {
            if (emptyLoader != null && emptyLoader.getVisibility() != View.VISIBLE) {
                loadingLayout.setVisibility(View.VISIBLE);
                emptyLoader.setVisibility(View.VISIBLE);
            }
            productCall = ApiService2.create(0, false).getProductByUrl(url);
            productCall.enqueue(new ResultHandler(this, url, 17));
        }
    }

    public final void updateStockLabel(Product2.ProductVariant variant) {
        // Only stock layouts 2, 3 and 5 can show the low-stock text; every other layout hides it.
        switch (AppCache.getStartupSettings().getProductPage().getStockLayout()) {
            case PRODUCT_STOCK_2:
            case PRODUCT_STOCK_3:
            case PRODUCT_STOCK_5:
                // A count of exactly 1 uses the single-item text, and 2 to 3 use the formatted
                // text with the count; for inStock 3 the format receives 3. A count of 4 or more,
                // 0, or a null variant hides the text.
                if (variant != null && variant.getInStock() == 1) {
                    stockText2.setText(ResourceStrings.getText(R.string.only_1_item_in_stock));
                    stockText2.setVisibility(View.VISIBLE);
                } else if (variant != null && variant.getInStock() >= 2 && variant.getInStock() <= 3) {
                    stockText2.setText(String.format(ResourceStrings.getText(R.string.only_items_in_stock_formatted), variant.getInStock()));
                    stockText2.setVisibility(View.VISIBLE);
                } else {
                    stockText2.setVisibility(View.GONE);
                }
                break;
            default:
                stockText2.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onVariantChanged(Product2.ProductVariant variant, String sku, String ean, ArrayList selectedOptions, ArrayList selectedValues, ArrayList optionIds, boolean updateStock) {
        // Nothing is done when updateStock is true. The rest runs only when the adapter reports no
        // variant selection.
        if (updateStock) {
            return;
        }
        if (!this.variantAdapter.hasVariantSelection()) {
            // The passed variant is replaced by a lookup from the selected values. When found, its
            // image is used under the same two-URI rule as onVariantSelected, otherwise the
            // product images are used.
            variant = OptionUtils.findVariantByOptions(this.variantAdapter.selectedVariantIds, selectedValues);
            if (variant != null) {
                if (variant.getImage() != null) {
                    Uri imgUri = UrlUtils.parseUri(variant.getImage().getImg());
                    if (imgUri != null) {
                        Uri thumbUri = UrlUtils.parseUri(variant.getImage().getImgS());
                        if (thumbUri != null) {
                            this.setImages(new ArrayList<>(Collections.singletonList(new Product2.ProductImage(imgUri.toString(), thumbUri.toString()))));
                        } else {
                            this.setImages(product.getImages());
                        }
                    } else {
                        this.setImages(product.getImages());
                    }
                } else {
                    this.setImages(product.getImages());
                }
            }
            // The stock view is hidden whether or not a variant was found, because a partial
            // selection has no single stock count.
            setStockVisible(false);
        }
    }
}
