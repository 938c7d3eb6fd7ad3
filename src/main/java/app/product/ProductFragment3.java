/*
 * Drives a product detail screen: it inflates and wires the views, fills them from a Product2, and
 * keeps price, stock, discount, images and quantity in step with the variant the user picks. V
 * restores product fields from a saved bundle or from q, and d0 writes the same keys back. W reads
 * those fields to either prefill the screen or bind the full product. trackProductView binds
 * everything, onVariantSelected and onVariantChanged react to the options list, and
 * updateQuantityControls and buildQuantityMessage enforce per-variant order limits. The loading
 * and empty states are toggled by paired show and hide methods that start and stop a set of
 * animators created in W.
 */
package app.product;

import messagebar.MessageBar;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.AnimationController;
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
import app.layout.DividerDecoration;
import app.layout.DividerStyle;
import app.logging.ErrorLogger;
import app.model.catalog.Product2;
import app.network.api.ApiService2;
import app.animation.Animator2;
import app.product.variants.OptionsAnimatorFactory;
import app.product.variants.VariantAdapter;
import app.ui.click.ActionClickListener;
import app.product.ProductView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;
import nl.ixlevik.ixlevik.app.utils.ProfileViewState;
import nl.ixlevik.ixlevik.app.utils.SectionBuilder;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.utils.ToolbarViewHolder;
import nl.ixlevik.ixlevik.app.widget.DescriptionWebView;

/**
 * Product page variant whose option list, quantity stepper and description are built here on top
 * of BaseProductFragment. Most view fields are public and assigned in W, so any method touching
 * them must run after W has inflated the layout.
 */
public class ProductFragment3 extends BaseProductFragment implements ProductView {

    /**
     * View references looked up in W. Those that W does not look up itself are used from the base
     * class.
     */
    public FrameLayout frameContainer;
    public LinearLayout infoContainer;
    public RelativeLayout detailsContainer;
    public LinearLayout progressContainer;
    /**
     * expandContainer, expandLabel and expandButton are only assigned when
     * StoreConfig.isDescriptionFolded() is true, and stay null otherwise. Every use of them sits
     * behind the same check.
     */
    public RelativeLayout expandContainer;
    public TextView expandLabel;
    /**
     * descriptionContainer and descriptionLabel are only assigned when the description is not
     * folded. They are the counterpart of the fold views above and are read only under the
     * opposite branch of the same check.
     */
    public View descriptionContainer;
    public TextView descriptionLabel;

    public TextView priceLabel, priceNote;
    public TextView statusText;
    public LinearLayout discountContainer;
    public TextView discountText;

    public RecyclerView optionsList;
    public LinearLayout buttonsContainer;
    public View dividerView;

    public ImageButton plusButton, favoriteButton;
    public ImageButton expandButton;

    /**
     * Assigned in W for both description modes. Y destroys it and sets it to null.
     */
    public WebView descriptionView;

    public TextView minusButton, plusQuantityButton;
    public EditText quantityInput;
    /**
     * Passed as the second argument to getHTMLDescriptionFormatted in both description branches of
     * trackProductView.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * Quantity the user intends to order. It starts at 1, and trackProductView, onProductUpdated
     * and the null-variant path of onVariantSelected reset it to 1. It is saved and restored under
     * "selectedQuantity" and returned by getQuantity.
     */
    public int selectedQuantity = 1;
    /**
     * Created in W with empty lists. Its selection (hasVariantSelection, selectedIds,
     * selectedVariantIds) is the source for every variant lookup here, so it must exist before
     * trackProductView or updateQuantityControls runs.
     */
    public VariantAdapter variantAdapter;
    /**
     * Set to false on every bind in trackProductView and on restore in V. d0 does not save it.
     */
    public boolean optionsResolved = false;
    /**
     * Saved and restored under "isDescriptionExpanded", and cleared each time trackProductView
     * binds a product.
     */
    public boolean descriptionExpanded = false;

    /**
     * The animators are created in W only when StoreConfig.isCustomLoader() is true.
     * showLoadingPlaceholders and hideLoadingView read their running flags without null checks, so
     * they depend on that setting.
     */
    public AnimationController imageSliderController;
    public Animator2 headerAnimator;
    public Animator2 titleAnimator;
    public Animator2 priceAnimator;
    public Animator2 optionsAnimator;
    public Animator2 ratingAnimator;
    public Animator2 recommendationsAnimator;
    /**
     * Created only in folded-description mode. descriptionAnimator and descriptionLabelAnimator
     * below are created only in the unfolded mode.
     */
    public Animator2 expandAnimator;
    public Animator2 descriptionAnimator;
    public Animator2 descriptionLabelAnimator;
    public Animator2 specsAnimator;
    public Animator2 reviewsAnimator;



    /**
     * Returns this fragment itself as the pager fragment.
     */
    @Override
    public final m0.u_2 getPagerFragment() {
        return this;
    }

    /**
     * Resolves the variant whose option ids match selectedIds, using the adapter's
     * selectedVariantIds as the second input to OptionUtils.findVariantByOptions.
     */
    @Override
    public final Product2.ProductVariant getSelectedVariant(ArrayList selectedIds) {
        return OptionUtils.findVariantByOptions(variantAdapter.selectedVariantIds, selectedIds);
    }

    @Override
    public final int getQuantity() {
        return selectedQuantity;
    }

    /**
     * Returns true for any product.
     */
    @Override
    public final boolean hasStock() {
        return true;
    }

    @Override
    public final boolean hasRecommendations() {
        return true;
    }

    /**
     * Full bind of a loaded product, run after the base class's own tracking. It fills header,
     * prices, stock, discount, images, add-to-cart, reviews and recommendations. It then decides
     * option list visibility and preselection, resets the quantity, lays out the description and
     * sets the wishlist icon. isTrackedByIntent is true when the caller has an EAN, as in W and
     * c0, and turns on EAN-based preselection.
     */
    @Override
    public final void trackProductView(Context context, Product2 product, boolean isTrackedByIntent) {
        super.trackProductView(context, product, isTrackedByIntent);
        setTopBarTitle(product.getName(), product.getFullTitle(), product.getBrand());
        setProductLabel(product, 15.0);
        setBrandName(product.getBrand());
        setSubtitle(product.getFullTitle());
        setPrices(product.getOriginalPriceRespectVat(), product.getPriceRespectVat(), product.isManyPrices());
        updateStockStatus(product.getDeliveryTimeFrame(), product.getVariants());
        setDiscountText(OptionUtils.getDefaultVariant(product.getVariants()));
        setImages(product.getImages());
        updateAddToCartButton(addToCartMainButton, product);
        // Express add-to-cart is shown only when at least one variant is in stock (the second
        // argument to allVariantsOutOfStock is true) and the store enables express checkout.
        setAddToCartVisible(!OptionUtils.allVariantsOutOfStock(product.getVariants(), true) && StoreConfig.isShowExpressCheckout2());
        updateStock(product.getVariants());
        loadBrandImage(product.getExtraData());
        setReviews(product.getAverageRating(), product.getNumberOfReviews());
        setBrandAndVariants(product.getBrand(), product.getRecommendations());
        setRecommendationsVisible(product.getSpecifications());

        // A product with no options or no variants gets an emptied adapter and a hidden list. The
        // quantity step below then takes its null-variant path.
        if (product.getOptions() == null || product.getOptions().isEmpty() || product.getVariants() == null || product.getVariants().isEmpty()) {
            variantAdapter.updateData(null, null);
            optionsList.setVisibility(View.GONE);
        } else {
            variantAdapter.updateData(product.getOptions(), product.getVariants());
            // With an EAN, the variant carrying that EAN is preselected. When no variant matches,
            // getOptionIdsByEan yields null and the single-value rule below applies instead.
            if (isTrackedByIntent) {
                ArrayList<Product2.ProductVariant> productVariants = product.getVariants();
                ArrayList<String> optionIdsByEan = OptionUtils.getOptionIdsByEan(productEan, productVariants);
                if (optionIdsByEan != null) {
                    // The list is hidden only when every option has a single value and the mode is
                    // HIDE. For example, with colour and size each having one value, HIDE gives
                    // GONE while PREVIEW gives VISIBLE. With one multi-valued option it is VISIBLE
                    // in both modes.
                    optionsList.setVisibility(
                            (!OptionUtils.areAllOptionsSingleValued(product.getOptions(), product.getVariants()) ||
                                StoreConfig.getShowSingleVariant2() != StartupConfig.AppSettings.SingleVariantMode.HIDE
                            ) ? View.VISIBLE : View.GONE
                    );
                    variantAdapter.selectVariants(optionIdsByEan);
                } else if (OptionUtils.hasSingleValueOption(product.getOptions(), product.getVariants()) &&
                        (StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE || StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.PREVIEW)
                ) {
                    // A product with at least one single-valued option, in HIDE or PREVIEW mode,
                    // gets those values preselected so the user only picks the options that have
                    // choices. Visibility follows the same rule as above.
                    optionsList.setVisibility(
                            (!OptionUtils.areAllOptionsSingleValued(product.getOptions(), product.getVariants()) ||
                                StoreConfig.getShowSingleVariant2() != StartupConfig.AppSettings.SingleVariantMode.HIDE
                            ) ? View.VISIBLE : View.GONE
                    );
                    variantAdapter.selectVariants(OptionUtils.getSingleValueOptionIds(product.getOptions(), product.getVariants()));
                } else {
                    // Without a preselection the user must choose every option, so the list is
                    // always shown.
                    optionsList.setVisibility(View.VISIBLE);
                }
            } else if (OptionUtils.hasSingleValueOption(product.getOptions(), product.getVariants()) &&
                    (StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE ||
                            StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.PREVIEW)) {
                // Same single-value preselection as in the EAN branch, for binds that carry no
                // EAN.
                optionsList.setVisibility(
                        (!OptionUtils.areAllOptionsSingleValued(product.getOptions(), product.getVariants()) ||
                            StoreConfig.getShowSingleVariant2() != StartupConfig.AppSettings.SingleVariantMode.HIDE
                        ) ? View.VISIBLE : View.GONE
                );
                variantAdapter.selectVariants(OptionUtils.getSingleValueOptionIds(product.getOptions(), product.getVariants()));
            }else {
                optionsList.setVisibility(View.VISIBLE);
            }
        }

        // A newly bound product always starts at quantity 1, before the limits of the preselected
        // variant are applied.
        selectedQuantity = 1;
        // Reads the field this.product, not the parameter. Without options or variants there is no
        // variant to limit the quantity. Note that updateQuantityControls does nothing while the
        // adapter reports no selection.
        if (this.product != null && (this.product.getOptions() == null || this.product.getOptions().isEmpty()
                || this.product.getVariants() == null || this.product.getVariants().isEmpty())) {
            updateQuantityControls(selectedQuantity,
                    null, true);
        } else {
            Product2.ProductVariant selectedVariant = null;
            // A variant is looked up only when the adapter has a full selection; otherwise null is
            // passed and the generic limits apply.
            if (variantAdapter.hasVariantSelection()) {
                ArrayList<String> selectedIds = variantAdapter.selectedIds;
                selectedVariant = OptionUtils.findVariantByOptions(variantAdapter.selectedVariantIds, selectedIds);
            }
            updateQuantityControls(selectedQuantity, selectedVariant, true);
        }
        optionsResolved = false;
        descriptionExpanded = false;
        // In folded mode the arrow rotation is reset and the web view stays hidden until expanded.
        // The HTML is loaded in advance, and only when the description is non-empty, so that
        // unfolding needs no load.
        if (StoreConfig.isDescriptionFolded()) {
            expandButton.setRotation(0f);
            descriptionView.setVisibility(View.GONE);
            if (product.getDescriptionLength() != 0) {
                expandContainer.setVisibility(View.VISIBLE);
                descriptionView.loadDataWithBaseURL(null, this.product.getHTMLDescriptionFormatted(context, DEFAULT_STATE), "text/html", "UTF-8", null);
            } else expandContainer.setVisibility(View.GONE);
        }else {
            // In unfolded mode the description is shown directly. A long text gets a fixed-height
            // preview and a label for expanding; a short one just wraps.
            descriptionContainer.setAlpha(1.0f);
            descriptionLabel.setText(ResourceStrings.getText(2131886683));

            if (product.getDescriptionLength() != 0) {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.loadDataWithBaseURL(null, product.getHTMLDescriptionFormatted(context, DEFAULT_STATE), "text/html", "UTF-8", null);
                // All three settings share one test: the description length must be strictly
                // greater than the integer read through K(). A length equal to that value counts
                // as short, so it wraps with the label hidden.
                descriptionContainer.setVisibility(product.getDescriptionLength() > K().getInteger(2131427401) ? View.VISIBLE : View.GONE);
                descriptionLabel.setVisibility(product.getDescriptionLength() > K().getInteger(2131427401) ? View.VISIBLE : View.GONE);
                descriptionView.getLayoutParams().height = product.getDescriptionLength() > K().getInteger(2131427401) ?
                        (int) K().getDimension(2131166123) : ViewGroup.LayoutParams.WRAP_CONTENT;
                // The height was changed on the existing LayoutParams object in place, so a layout
                // request is needed for the new height to take effect.
                descriptionView.requestLayout();
            }
            else {
                descriptionView.setVisibility(View.GONE);
                descriptionContainer.setVisibility(View.GONE);
                descriptionLabel.setVisibility(View.GONE);
            }

        }
        // The wishlist state picks both the icon and the toolbar overlay state, so they cannot
        // disagree.
        if (databaseHelper.isInWishlist(product.getId())) {
            favoriteButton.setImageResource(LevelIcons.getLevelGlow());
            cartManager.setOverlayState(true);
        } else {
            favoriteButton.setImageResource(LevelIcons.getLevelBorder());
            cartManager.setOverlayState(false);
        }
    }


    /**
     * Shows a failure state instead of content: the brand text is filled and made visible, the
     * scroll content and bottom buttons are hidden, and an indefinite message bar offers a retry
     * carrying the id, EAN and URL. A null brand array gives a default text, and {"A","B"} becomes
     * "A,\nB".
     */
    @Override
    public final void loadProduct(Context context, Long productId, String productEan, String productUrl, String[] productBrand) {
        brandText.setText(productBrand == null ? ResourceStrings.getText(2131886288) : TextUtils.join(",\n", productBrand));
        scrollView.setVisibility(View.INVISIBLE);
        buttonsContainer.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        brandText.setVisibility(View.VISIBLE);
        MessageBar retrySnackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(2131886744), -2);
        retrySnackbar.setAction(ResourceStrings.getText(2131886745), new FragmentClickListener(this,
                context, productId, productEan, productUrl, 4));
        // Kept in snackbar3 so that b0 can dismiss it.
        snackbar3 = retrySnackbar;
        retrySnackbar.show();
    }

    /**
     * Restores the product fields, preferring the saved bundle over q. With neither it throws
     * IllegalArgumentException. Only the saved-bundle branch restores selectedQuantity, the
     * animation flags, descriptionExpanded and viewTracked. With q the brand is read under
     * "productBrand", while the saved bundle uses "productBrandStr" as written by d0.
     */
    @Override
    public final void V(Bundle savedInstanceState) {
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
            // The restored flags are wrapped in new AtomicBoolean instances, replacing whatever
            // instances were present.
            animationPending = new AtomicBoolean(savedInstanceState.getBoolean("isRecommendationProductWasOpened"));
            animationDone = new AtomicBoolean(savedInstanceState.getBoolean("postponedEnterTransitionStarted"));
            selectedQuantity = savedInstanceState.getInt("selectedQuantity");
            // Option resolution always starts over after a restore, whatever the saved state was.
            optionsResolved = false;
            descriptionExpanded = savedInstanceState.getBoolean("isDescriptionExpanded");
            viewTracked = savedInstanceState.getBoolean("isFirebaseAnalyticsViewItemSent");
        } else if (q != null) {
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
        } else
            throw new IllegalArgumentException("getArguments() == null");
    }

    /**
     * Writes exactly the keys that the saved-bundle branch of V reads. A renamed key on either
     * side silently restores a default. animationPending and animationDone must be non-null here
     * because their values are read.
     */
    @Override
    public final void d0(Bundle outState) {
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
        outState.putBoolean("productIsManyPrices",productIsManyPrices);
        outState.putParcelable("productAllVariants", productAllVariants);
        outState.putParcelableArrayList("productVariants",productVariants);

        outState.putString("badgeProductLabelName",badgeProductLabelName);
        outState.putInt("badgeProductLabelColor",badgeProductLabelColor);
        outState.putBoolean("badgeIsSale",badgeIsSale);
        outState.putDouble("badgeDiscountPercentage",badgeDiscountPercentage);
        outState.putBoolean("supportSharedTransitionAnim",supportSharedTransitionAnim);
        outState.putInt("openedItemAdapterPosition", selectedPosition);
        outState.putBoolean("isRecommendationProductWasOpened", animationPending.get());
        outState.putBoolean("postponedEnterTransitionStarted", animationDone.get());
        outState.putInt("selectedQuantity", selectedQuantity);
        outState.putBoolean("isDescriptionExpanded", descriptionExpanded);
        outState.putBoolean("isFirebaseAnalyticsViewItemSent", viewTracked);
    }

    /**
     * Chooses whether to call j0, in three exclusive cases. With a custom loader, ANIMATION_2,
     * fast loading, shared transition and no pending flag, transitions are set up and j0 runs only
     * on a fresh start. With the same style and a pending flag, j0 runs only when recommendations
     * are enabled and the product has some. Otherwise, custom loader plus fast loading plus shared
     * transition on a fresh start still runs j0.
     */
    @Override
    public final void g0(Bundle savedInstanceState) {
        if (StoreConfig.isCustomLoader() && StoreConfig.getProductAnimationStyle() == StartupConfig.StyleSettings2.AnimationStyle.ANIMATION_2 && StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim && !animationPending.get()) {
            setupTransitions();
            if (savedInstanceState == null)
                j0();
        } else if (StoreConfig.isCustomLoader() && StoreConfig.getProductAnimationStyle() == StartupConfig.StyleSettings2.AnimationStyle.ANIMATION_2 && StoreConfig.isFastLoadingEnabled() && animationPending.get()) {
            if (StoreConfig.getProductRecommendations() != StartupConfig.ProductPageSettings.RecommendationMode.NONE && product != null &&
                    product.getRecommendations() != null && !product.getRecommendations().isEmpty())
                j0();
        } else if (StoreConfig.isCustomLoader() && StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim && savedInstanceState == null)
            j0();
    }

    /**
     * Inflates and wires the whole page, then either prefills from the passed fields or binds the
     * full product. It finishes by attaching click and text listeners and updating the menu
     * badges. The order matters: the adapter and animators must exist before the bind and the
     * quantity step use them.
     */
    @Override
    public final View W(LayoutInflater inflater, ViewGroup container) {
        ((MainActivity) callback).updateNavigation();
        View layout = inflater.inflate(2131558483, container, false);
        // A fresh flag on every inflate. d0 reads it, so it must exist before state is saved.
        animationDone = new AtomicBoolean();
        // Must be created before the toolbar state below reads counts from it and before
        // trackProductView checks the wishlist.
        databaseHelper = new ProductDatabaseHelper(inflater.getContext());

        ProfileViewState toolbarViewState = new ProfileViewState();
        toolbarViewState.container = (ViewGroup) layout.findViewById(R.id.toolbar);
        toolbarViewState.layoutType = StoreConfig.getTopBarProductPage2();
        toolbarViewState.columnCount = 6;
        toolbarViewState.spacing = databaseHelper.getWishlistCount();
        toolbarViewState.padding = databaseHelper.getShoppingCartQuantity();
        toolbarViewState.clickListener = this;
        toolbarViewState.longClickListener = new ClickListener(this, 13, inflater);
        toolbarViewState.order = new ClickCallback(25, this);
        cartManager = new ToolbarViewHolder(toolbarViewState);

        // The header section is built only when the store defines a header style.
        if (StoreConfig.getProductPageHeaderStyle() != null) {
            SectionBuilder sectionBuilder = new SectionBuilder();
            sectionBuilder.container = (ViewGroup) layout.findViewById(R.id.recommendations_header);
            sectionBuilder.headerType = StoreConfig.getProductPageHeaderStyle();
            sectionBuilder.spacing = 3;
            sectionBuilder.listener = new ActivityPayloadListener(this);
            sectionBuilder.itemConfig = AppCache.getStartupCustomContent().getHeaderStyleProductPageHeader();
            sectionBuilder.build();
        }
        bindViews(layout);

        frameContainer = layout.findViewById(R.id.image_frame);
        infoContainer = layout.findViewById(R.id.info_container);
        detailsContainer = layout.findViewById(R.id.details_container);
        statusText = layout.findViewById(2131362651);
        minusButton = layout.findViewById(R.id.minus);
        quantityInput = layout.findViewById(R.id.quantity);
        plusQuantityButton = layout.findViewById(R.id.plus);
        plusButton = layout.findViewById(R.id.plus_cart);
        favoriteButton = layout.findViewById(R.id.favorite_degustation);
        priceLabel = layout.findViewById(2131362619);
        priceNote = layout.findViewById(2131362156);
        discountContainer = layout.findViewById(R.id.discount_container);
        discountText = layout.findViewById(R.id.discount_text);
        optionsList = layout.findViewById(R.id.variant_options_list);
        buttonsContainer = layout.findViewById(R.id.buttons_container);
        dividerView = layout.findViewById(R.id.divider);
        progressContainer = layout.findViewById(R.id.progress_container);
        FrameLayout laySection = layout.findViewById(R.id.section_container);
        LayoutInflater sectionInflater = LayoutInflater.from(G());
        // One of two section layouts is chosen by fold mode. The fold or unfold views below are
        // looked up on layout after this view is added, so the lookups must stay after addView.
        View sectionView = sectionInflater.inflate(StoreConfig.isDescriptionFolded() ?
                2131558583 : 2131558582, null, false);
        laySection.addView(sectionView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (StoreConfig.isDescriptionFolded()) {
            expandContainer = layout.findViewById(R.id.descrip_fold_layout);
            expandLabel = layout.findViewById(R.id.product_description_fold);
            expandButton = layout.findViewById(R.id.product_description_fold_button);
        }
        else {
            descriptionLabel = layout.findViewById(R.id.product_description);
            descriptionContainer = layout.findViewById(R.id.product_web_container);
        }
        descriptionView = layout.findViewById(R.id.product_web_view);

        Context context = inflater.getContext();
        applyTheme(context);
        buttonsContainer.setBackgroundColor(StoreConfig.getBackgroundColor(context));
        // The fold arrow exists only in folded mode, so its image is set behind the same check.
        if (StoreConfig.isDescriptionFolded())
            expandButton.setImageResource(2131232085);
        favoriteButton.setImageResource(LevelIcons.getLevelBorder());
        plusButton.setImageResource(LevelIcons.getLevelPlate());
        // The note beside the price is shown only when the startup settings enable text at the
        // price.
        priceNote.setVisibility(AppCache.getStartupSettings().getProductPage().isShowTextAtPrice() ? View.VISIBLE : View.GONE);

        bindContent(inflater.getContext());
        priceLabel.setText(ResourceStrings.getText(2131886660));
        priceNote.setText(ResourceStrings.getText(2131886297));
        if (StoreConfig.isDescriptionFolded())
            expandLabel.setText(ResourceStrings.getText(2131886668));
        else
            descriptionLabel.setText(ResourceStrings.getText(2131886683));

        statusText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        priceLabel.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        priceNote.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        quantityInput.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        if (StoreConfig.isDescriptionFolded())
            expandLabel.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        else
            descriptionLabel.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        discountText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        // The reviews text and the recommendations title both get the same top and bottom margin
        // from K(), while their left and right margins are kept.
        RelativeLayout.LayoutParams reviewsLayoutParams = (RelativeLayout.LayoutParams) reviewsText.getLayoutParams();
        reviewsLayoutParams.setMargins(
                reviewsLayoutParams.leftMargin,
                (int) K().getDimension(2131165266),
                reviewsLayoutParams.rightMargin,
                (int) K().getDimension(2131165266)
        );
        reviewsText.setLayoutParams(reviewsLayoutParams);
        RelativeLayout.LayoutParams recommendationsTitleParams = (RelativeLayout.LayoutParams) recommendationsTitle.getLayoutParams();
        recommendationsTitleParams.setMargins(
                recommendationsTitleParams.leftMargin,
                (int) K().getDimension(2131165266),
                recommendationsTitleParams.rightMargin,
                (int) K().getDimension(2131165266)
        );
        recommendationsTitle.setLayoutParams(recommendationsTitleParams);
        variantAdapter = new VariantAdapter(F(), new ArrayList<>(), new ArrayList<>(), 1, this);
        variantAdapter.r(true);
        optionsList.setAdapter(variantAdapter);
        // A null item animator turns off RecyclerView change animations, so re-binding a selection
        // does not make rows flash.
        optionsList.setItemAnimator(null);
        ErrorLogger.setupList(1, optionsList);
        optionsList.addItemDecoration(new DividerDecoration(context,
                DividerStyle.DIVIDER_3.color, DividerStyle.DIVIDER_3.size, DividerStyle.DIVIDER_3.size));

        // The animators exist only with a custom loader; every later start or stop depends on this
        // setting.
        if (StoreConfig.isCustomLoader()) {
            if (StoreConfig.getProductLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_5) {
                // one placeholder option and variant so the list shows a row while loading
                ArrayList<Product2.ProductOption> options = new ProductOptionList();
                options.add(new Product2.ProductOption());
                ArrayList<Product2.ProductVariant> variants = new ProductVariantList();
                variants.add(new Product2.ProductVariant());
                variantAdapter.updateData(options, variants);
            }
            headerAnimator = AnimationFactory.create(frameContainer);
            imageSliderController = OptionsAnimatorFactory.wrapPager(imagePager);
            titleAnimator = AnimationFactory.create(infoContainer);
            priceAnimator = AnimationFactory.create(detailsContainer);
            optionsAnimator = AnimationFactory.create(discountContainer);
            ratingAnimator = AnimationFactory.create(quantityLayout);
            recommendationsAnimator = AnimationFactory.create(stockMessageLayout);
            if (StoreConfig.isDescriptionFolded())
                expandAnimator = AnimationFactory.create(expandContainer);
            else {
                descriptionAnimator = AnimationFactory.create(descriptionView);
                descriptionLabelAnimator = AnimationFactory.create(descriptionLabel);
            }
            specsAnimator = AnimationFactory.create(recommendationsLayout);
            reviewsAnimator = AnimationFactory.create(reviewsLayout);
        }
        // With fast loading and a shared transition, and no full product yet, the screen is
        // prefilled from the lightweight fields V restored (name, badge, prices, a single image
        // and stock) so it matches the item that was opened. A single URL is used as both the
        // image and its thumbnail.
        if (StoreConfig.isCustomLoader() && StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim && product == null) {
            setTopBarTitle(productName, productFullTitle, productBrand);
            setLabelAndSale(badgeProductLabelName, badgeProductLabelColor, badgeIsSale, badgeDiscountPercentage);
            setBrandName(productBrand);
            setSubtitle(productFullTitle);
            setPrices(productOriginalPrice, productPrice, productIsManyPrices);

            if (productImageUrl != null && !productImageUrl.isEmpty())
                setImages(new ArrayList<>(Collections.singletonList(new Product2.ProductImage(productImageUrl, productImageUrl))));
            updateTotalStock(productAllVariants);

            if (productVariants != null)
                updateStock(productVariants);
        } else if (product != null)
            trackProductView(G(), product, productEan != null);

        // Without a product the loading state is shown. This needs the custom loader, since only
        // then are the animators present.
        if (StoreConfig.isCustomLoader() && product == null)
            showLoadingState();
        if (product != null && (product.getOptions() == null || product.getOptions().isEmpty() || product.getVariants() == null || product.getVariants().isEmpty())) {
            updateQuantityControls(selectedQuantity,
                    null, true);
        } else {
            Product2.ProductVariant selectedVariant = null;
            if (variantAdapter.hasVariantSelection()) {
                ArrayList<String> selectedIds = variantAdapter.selectedIds;
                selectedVariant = OptionUtils.findVariantByOptions(variantAdapter.selectedVariantIds, selectedIds);
            }
            updateQuantityControls(selectedQuantity, selectedVariant, true);
        }

        minusButton.setOnClickListener(new ProductButtonListener(this, 1));
        plusQuantityButton.setOnClickListener(new ProductButtonListener(this, 2));
        quantityInput.addTextChangedListener(new QuantityTextWatcher(this));

        addToCartMainButton.setOnClickListener(new CartClickListener(this, context, 0));
        addToCartButton.setOnClickListener(new CartClickListener(this, context, 1));
        plusButton.setOnClickListener(new CartClickListener(this, context, 2));
        favoriteButton.setOnClickListener(new ProductButtonListener(this, 3));

        descriptionView.setWebViewClient(DescriptionWebView.createWebViewClient(context, new ProductLinkHandler(this)));
        ProductButtonListener descriptionFoldClick = new ProductButtonListener(this, 4);
        // The fold toggle goes on whichever view exists in the current mode: the fold row when
        // folded, the description label otherwise.
        if (StoreConfig.isDescriptionFolded())
            expandContainer.setOnClickListener(descriptionFoldClick);
        else
            descriptionLabel.setOnClickListener(descriptionFoldClick);

        ((MainActivity) callback).updateMenuBadges(databaseHelper.getWishlistCount(), databaseHelper.getShoppingCartQuantity());
        return layout;
    }

    /**
     * Starts the loading animators, each only if not already running, so repeated calls do not
     * restart them. With fast loading and a shared transition the header, image slider, title and
     * price animators are left alone, because W prefilled those parts, and content stays visible.
     * Loader styles other than 3, 4 or 5 then start nothing. The rating animator starts only when
     * StoreConfig.hasConfiguredText() is true.
     */
    @Override
    public final void showLoadingPlaceholders() {
        if (!StoreConfig.isFastLoadingEnabled() || !supportSharedTransitionAnim)
            contentLayout.setVisibility(View.GONE);
        dotsIndicator.setVisibility(View.INVISIBLE);
        relatedLayout.setVisibility(View.GONE);
        buttonsContainer.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);

        if (StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim) {
            if (StoreConfig.getProductLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_3) {
                if (!optionsAnimator.running)
                    optionsAnimator.start();
                if (!ratingAnimator.running && StoreConfig.hasConfiguredText())
                    ratingAnimator.start();
                if (!recommendationsAnimator.running)
                    recommendationsAnimator.start();
                if (StoreConfig.isDescriptionFolded()) {
                    if (!expandAnimator.running)
                        expandAnimator.start();
                }
                else {
                    if (!descriptionAnimator.running)
                        descriptionAnimator.start();
                    if (!descriptionLabelAnimator.running)
                        descriptionLabelAnimator.start();
                }
                if (!specsAnimator.running)
                    specsAnimator.start();
                if (!reviewsAnimator.running)
                    reviewsAnimator.start();
            } else if (StoreConfig.getProductLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_4) {
                // Only LOADER_4 also hides the options list during loading.
                optionsList.setVisibility(View.GONE);
                if (!optionsAnimator.running)
                    optionsAnimator.start();
                if (!ratingAnimator.running && StoreConfig.hasConfiguredText())
                    ratingAnimator.start();
                if (!recommendationsAnimator.running)
                    recommendationsAnimator.start();
                if (StoreConfig.isDescriptionFolded()) {
                    if (!expandAnimator.running)
                        expandAnimator.start();
                }
                else {
                    if (!descriptionAnimator.running)
                        descriptionAnimator.start();
                    if (!descriptionLabelAnimator.running)
                        descriptionLabelAnimator.start();
                }
                if (!specsAnimator.running)
                    specsAnimator.start();
                if (!reviewsAnimator.running)
                    reviewsAnimator.start();
            } else if (StoreConfig.getProductLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_5) {
                if (!optionsAnimator.running)
                    optionsAnimator.start();
                if (!ratingAnimator.running && StoreConfig.hasConfiguredText())
                    ratingAnimator.start();
                if (!recommendationsAnimator.running)
                    recommendationsAnimator.start();
                if (StoreConfig.isDescriptionFolded()) {
                    if (!expandAnimator.running)
                        expandAnimator.start();
                }
                else {
                    if (!descriptionAnimator.running)
                        descriptionAnimator.start();
                    if (!descriptionLabelAnimator.running)
                        descriptionLabelAnimator.start();
                }
                if (!specsAnimator.running)
                    specsAnimator.start();
                if (!reviewsAnimator.running)
                    reviewsAnimator.start();
            }
        }
        else {
            // Without the prefilled fast path, every part of the page is animated, header and
            // images included.
            if (!headerAnimator.running)
                headerAnimator.start();
            if (!imageSliderController.isRunning())
                imageSliderController.start();
            if (!titleAnimator.running)
                titleAnimator.start();
            if (!priceAnimator.running)
                priceAnimator.start();
            if (!optionsAnimator.running)
                optionsAnimator.start();
            if (!ratingAnimator.running && StoreConfig.hasConfiguredText())
                ratingAnimator.start();
            if (!recommendationsAnimator.running)
                recommendationsAnimator.start();
            if (StoreConfig.isDescriptionFolded()) {
                if (!expandAnimator.running)
                    expandAnimator.start();
            }
            else {
                if (!descriptionAnimator.running)
                    descriptionAnimator.start();
                if (!descriptionLabelAnimator.running)
                    descriptionLabelAnimator.start();
            }
            if (!specsAnimator.running)
                specsAnimator.start();
            if (!reviewsAnimator.running)
                reviewsAnimator.start();
        }
    }

    @Override
    public final void showEmptyState() {
        // Acts only when emptyLoader exists and is not yet visible, so a second call changes
        // nothing.
        if (emptyLoader != null && emptyLoader.getVisibility() != View.VISIBLE) {
            appBarLayout.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            buttonsContainer.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            brandText.setVisibility(View.GONE);
            emptyLoader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops every animator still running and brings back content, buttons and divider. It is the
     * counterpart of showLoadingPlaceholders and relies on the same custom-loader animators being
     * present.
     */
    @Override
    public final void hideLoadingView() {
        if (headerAnimator.running) headerAnimator.stop();
        if (imageSliderController.isRunning()) imageSliderController.stop();
        if (titleAnimator.running) titleAnimator.stop();
        if (priceAnimator.running) priceAnimator.stop();
        if (optionsAnimator.running) optionsAnimator.stop();
        if (ratingAnimator.running) ratingAnimator.stop();
        if (recommendationsAnimator.running) recommendationsAnimator.stop();
        if (StoreConfig.isDescriptionFolded()) {
            if (expandAnimator.running) expandAnimator.stop();
        }
        else {
            if (descriptionAnimator.running) descriptionAnimator.stop();
            if (descriptionLabelAnimator.running) descriptionLabelAnimator.stop();
        }
        if (specsAnimator.running) specsAnimator.stop();
        if (reviewsAnimator.running) reviewsAnimator.stop();
        contentLayout.setVisibility(View.VISIBLE);
        buttonsContainer.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideEmptyState() {
        // Mirror of showEmptyState: it restores the bars and content only when the empty loader is
        // actually showing.
        if (emptyLoader != null && emptyLoader.getVisibility() != View.GONE) {
            emptyLoader.setVisibility(View.GONE);
            buttonsContainer.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            appBarLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets N, then re-binds a loaded product with the same EAN rule as W. Without a product it
     * calls addToWishlist with the id, URL and EAN.
     */
    @Override
    public final void c0() {
        N = true;
        if (product != null)
            trackProductView(G(), product, productEan != null);
        else
            addToWishlist(G(), productId, productUrl, productEan);
    }

    /**
     * Sets N and tears down the description web view: it stops loading, clears history and cache,
     * and removes child views. It is detached from its parent before destroy and then set to null,
     * so later code must not use it.
     */
    @Override
    public final void Y() {
        N = true;
        if (descriptionView != null) {
            descriptionView.stopLoading();
            descriptionView.clearHistory();
            descriptionView.clearCache(true);
            descriptionView.removeAllViews();
            if (descriptionView.getParent() != null)
                ((ViewGroup) descriptionView.getParent()).removeView(descriptionView);
            descriptionView.destroy();
            descriptionView = null;
        }
    }

    /**
     * After the base call, cancels every pending network call and dismisses every message bar this
     * fragment keeps. Each one is checked for null because any of them may never have been
     * created.
     */
    @Override
    public final void b0() {
        super.b0();
        dismissDialog();
        if (productCall != null)
            productCall.cancel();
        if (search != null)
            search.cancel();
        if (pendingCall != null)
            pendingCall.cancel();
        if (snackbar != null)
            snackbar.dismiss();
        if (snackbar2 != null)
            snackbar2.dismiss();
        if (snackbar3 != null)
            snackbar3.dismiss();
    }


    /**
     * Refreshes prices, stock, discount, images and add-to-cart from the product field rather than
     * from the parameters. Quantity is reset to 1 and limited by the variant the adapter currently
     * resolves.
     */
    @Override
    public final void onProductUpdated(String productSku, String productEan, ArrayList productImages,
                                 ArrayList productMedias, ArrayList productVariants) {
        setPrices(product.getOriginalPriceRespectVat(), product.getPriceRespectVat(), product.isManyPrices());
        updateStockStatus(product.getDeliveryTimeFrame(), product.getVariants());
        setDiscountText(OptionUtils.getDefaultVariant(product.getVariants()));
        setImages(product.getImages());
        updateAddToCartButton(addToCartMainButton, product);
        setAddToCartVisible(!OptionUtils.allVariantsOutOfStock(product.getVariants(), true) && StoreConfig.isShowExpressCheckout2());
        updateStock(product.getVariants());

        selectedQuantity = 1;
        if (product != null && (product.getOptions() == null || product.getOptions().isEmpty() || product.getVariants() == null || product.getVariants().isEmpty())) {
            updateQuantityControls(selectedQuantity,
                    null, true);
        } else {
            Product2.ProductVariant selectedVariant = null;
            if (variantAdapter.hasVariantSelection()) {
                ArrayList<String> selectedIds = variantAdapter.selectedIds;
                selectedVariant = OptionUtils.findVariantByOptions(variantAdapter.selectedVariantIds, selectedIds);
            }
            updateQuantityControls(selectedQuantity, selectedVariant, true);
        }
    }

    @Override
    public final void onVariantChanged(Product2.ProductVariant variant, String productSku, String productEan, ArrayList productImages,
                                           ArrayList productMedias, ArrayList productVariants, boolean updateImages) {
        // Acts only for changes that do not update images while the adapter still lacks a full
        // selection. The partial selection passed as productMedias is resolved against the
        // adapter's variant ids.
        if (!updateImages && !variantAdapter.hasVariantSelection()) {
            Product2.ProductVariant updatedVariant = OptionUtils.findVariantByOptions(variantAdapter.selectedVariantIds, productMedias);
            if (updatedVariant != null) {
                // The variant's own image is used only when both the full image and the thumbnail
                // parse as URIs. If either fails, or the variant has no image, the full product
                // gallery is shown.
                if (updatedVariant.getImage() != null) {
                    Uri imgUri = UrlUtils.parseUri(updatedVariant.getImage().getImg());
                    if (imgUri != null) {
                        Uri thumbUri = UrlUtils.parseUri(updatedVariant.getImage().getImgS());
                        if (thumbUri != null) {
                            ArrayList<Product2.ProductImage> singleImageList =new ArrayList<>(Collections.singletonList(
                                    new Product2.ProductImage(imgUri.toString(), thumbUri.toString())
                            ));
                            setImages(singleImageList);
                        }
                        else {
                            setImages(product.getImages());
                        }
                    }
                    else {
                        setImages(product.getImages());
                    }
                }
                else {
                    setImages(product.getImages());
                }
            }
            // Stock is hidden whenever this branch runs, whether or not a variant was found,
            // because an incomplete selection has no single stock level.
            setStockVisible(false);
        }
    }

    /**
     * Updates the page for a complete selection (non-null) or a cleared one (null). When isScan is
     * true, images are left as they are in both cases.
     */
    @Override
    public final void onVariantSelected(Product2.ProductVariant selectedVariant, boolean isScan) {
        // A cleared selection zeroes the prices, clears delivery and discount, and disables and
        // hides add-to-cart. Stock is hidden and quantity returns to 1.
        if (selectedVariant == null) {
            setPrices(0.0, 0.0, false);
            setDeliveryMessage(null, false);
            setDiscountText(null);
            if (!isScan)
                setImages(product.getImages());
            setAddToCartState(addToCartMainButton, false);
            setAddToCartVisible(false);
            setStockVisible(false);
            selectedQuantity = 1;
            if (product != null && (product.getOptions() == null || product.getOptions().isEmpty() || product.getVariants() == null || product.getVariants().isEmpty())) {
                updateQuantityControls(selectedQuantity,
                        null, true);
            } else {
                updateQuantityControls(selectedQuantity,
                        selectedVariant, true);
            }
        } else {
            setPrices(selectedVariant.getOriginalPriceRespectVat(), selectedVariant.getPriceRespectVat(), false);
            setDeliveryMessage(product.getDeliveryTimeFrame(), selectedVariant.getInStock() > 0);
            setDiscountText(selectedVariant);
            if (!isScan) {
                if (selectedVariant.getImage() != null) {
                    Uri imgUri = UrlUtils.parseUri(selectedVariant.getImage().getImg());
                    if (imgUri != null) {
                        Uri thumbUri = UrlUtils.parseUri(selectedVariant.getImage().getImgS());
                        if (thumbUri != null) {
                            ArrayList<Product2.ProductImage> singleImageList = new ArrayList<>(Collections.singletonList(
                                    new Product2.ProductImage(imgUri.toString(), thumbUri.toString())
                            ));
                            setImages(singleImageList);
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
            // Stock cases: stock 0 without backorder disables the button unless back-in-stock
            // notifications are on, in which case a not-in-stock label appears. Stock 5 resets the
            // button and shows the count when stock display is on. Stock 0 with backorder resets
            // the button and shows a backorder label.
            if (selectedVariant.getInStock() <= 0 && !selectedVariant.isBackorder()) {
                setAddToCartState(addToCartMainButton, StoreConfig.isBackInStockNotifications2());
                setAddToCartVisible(false);
                if (StoreConfig.isBackInStockNotifications2()) {
                    String notInStockText = ResourceStrings.getText(2131886612);
                    setStockLabel(StoreConfig.getNotInStockColor(G()), notInStockText, true);
                } else {
                    setStockVisible(false);
                }
            } else {
                if (selectedVariant.getInStock() > 0) {
                    resetAddToCartButton(addToCartMainButton);
                    setAddToCartVisible(StoreConfig.isShowExpressCheckout2());
                    setStockText(selectedVariant.getInStock(), StoreConfig.getStockColor(G()), StoreConfig.isShowStock2());
                } else {
                    if (selectedVariant.isBackorder()) {
                        resetAddToCartButton(addToCartMainButton);
                        setAddToCartVisible(StoreConfig.isShowExpressCheckout2());
                        String backOrderText = ResourceStrings.getText(2131886147);
                        setStockLabel(StoreConfig.getBackorderColor(G()), backOrderText, StoreConfig.isShowStock2());
                    }
                }
            }

            if (product != null && (product.getOptions() == null || product.getOptions().isEmpty() || product.getVariants() == null || product.getVariants().isEmpty())) {
                updateQuantityControls(selectedQuantity,
                        null, true);
            } else {
                updateQuantityControls(selectedQuantity,
                        selectedVariant, true);
            }
            // The quantity is not reset on this path, so a quantity kept from an earlier variant
            // is checked against the new variant's limits.
            setStatusMessage(buildQuantityMessage(selectedQuantity, selectedVariant));
        }
    }

    /**
     * Loads the product behind a link from the description. When offline, an indefinite message
     * bar with a retry action carrying the link is shown and nothing is requested. Otherwise the
     * loading views are shown and the request is enqueued.
     */
    public final void loadLinkedProduct(String link) {
        if (!ApptonizeApplication.connectivity.isConnected()) {
            MessageBar offlineSnackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(2131886742), -2);
            offlineSnackbar.setAction(ResourceStrings.getText(2131886745), new ActionClickListener(this, 24, link));
            snackbar = offlineSnackbar;
            offlineSnackbar.show();
            return;
        }
        if (emptyLoader != null && emptyLoader.getVisibility() != View.VISIBLE) {
            progressContainer.setVisibility(View.VISIBLE);
            emptyLoader.setVisibility(View.VISIBLE);
        }
        (productCall = ApiService2.create(0, false).getProductByUrl(link)).enqueue(new ResultHandler(this, link, 19));
    }

    /**
     * A null text both clears and hides the status line, so callers pass null to remove a message.
     */
    public final void setStatusMessage(String text) {
        statusText.setText(text);
        statusText.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Disabling removes focus, cursor and key listener and sets TYPE_NULL so no keyboard input
     * reaches the field. Enabling sets a number input type, which in TextView also installs a
     * matching key listener.
     */
    public final void setQuantityInputEnabled(boolean enabled) {
        quantityInput.setFocusable(enabled);
        quantityInput.setFocusableInTouchMode(enabled);
        quantityInput.setCursorVisible(enabled);
        quantityInput.setClickable(enabled);
        if (enabled) {
            quantityInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            quantityInput.setKeyListener(null);
            quantityInput.setInputType(InputType.TYPE_NULL);
        }
    }

    /**
     * Enabled controls use the store's regular icon colour, and disabled ones a fixed colour
     * resource.
     */
    public final void applyTextColor(TextView textView, boolean enable) {
        textView.setTextColor(enable ? StoreConfig.getRegularIconsColor(G()) : G().getColor(2131099792));
    }

    /**
     * Sets the quantity and the enabled state of minus, plus and the input. It returns at once
     * while the adapter has no full selection, leaving even selectedQuantity unchanged. With no
     * variant, only minus depends on the quantity: it is enabled above 1.
     */
    public final void updateQuantityControls(int quantity, Product2.ProductVariant variant, boolean updateEditText) {
        if (!variantAdapter.hasVariantSelection())
            return;

        selectedQuantity = quantity;
        if (updateEditText)
            quantityInput.setText(String.valueOf(quantity));

        if (variant == null) {
            selectedQuantity = quantity;
            if (updateEditText)
                quantityInput.setText(String.valueOf(selectedQuantity));
            applyTextColor(minusButton, selectedQuantity > 1);
            applyTextColor(plusQuantityButton, true);
            setQuantityInputEnabled(true);
            statusText.setVisibility(View.GONE);
        } else {
            // For example, with min 1, stock 3, max 10 and no backorder at quantity 3, minus is
            // enabled (3 > 1). Plus is disabled because min(3, 10) = 3 is not above 3, and the
            // input stays enabled. With backorder, only the max limits plus.
            applyTextColor(minusButton, quantity > variant.getMinOrderAmount());
            applyTextColor(plusQuantityButton,
                    variant.getMaxOrderAmount() > quantity && variant.isBackorder() ||
                            Math.min(variant.getInStock(), variant.getMaxOrderAmount()) > quantity && !variant.isBackorder());
            setQuantityInputEnabled(quantity > variant.getMinOrderAmount() ||
                    variant.getMaxOrderAmount() > quantity && variant.isBackorder() ||
                    Math.min(variant.getInStock(), variant.getMaxOrderAmount()) > quantity && !variant.isBackorder());
        }
        // Any quantity message is hidden after the limits change; onVariantSelected sets it again
        // afterwards.
        statusText.setVisibility(View.GONE);
    }

    /**
     * Delegates the two prices to the two-argument overload and shows priceLabel only for products
     * with several prices.
     */
    public final void setPrices(double oldPrice, double newPrice, boolean manyPrices) {
        setPrices(oldPrice, newPrice);
        priceLabel.setVisibility(manyPrices ? View.VISIBLE : View.GONE);
    }

    /**
     * Joins the trimmed, non-blank quantity-discount descriptions with newlines, skipping null
     * entries. For example, ["  10% off ", "", "20% off"] gives "10% off\n20% off".
     */
    public final void setDiscountText(Product2.ProductVariant variant) {
        StringBuilder finalExtraText = new StringBuilder();
        if (variant != null && variant.getQuantityDiscounts() != null && !variant.getQuantityDiscounts().isEmpty()) {

            for (Product2.ProductVariant.VariantQuantityDiscount qd : variant.getQuantityDiscounts()) {
                if (qd != null && qd.getDescriptionRespectVat() != null && !qd.getDescriptionRespectVat().trim().isEmpty()) {
                    if (finalExtraText.length() == 0) {
                        finalExtraText.append(qd.getDescriptionRespectVat().trim());
                    } else {
                        finalExtraText.append("\n");
                        finalExtraText.append(qd.getDescriptionRespectVat().trim());
                    }
                }
            }
        }
        // The block is hidden when there is no text, and also when the store restricts excl-VAT
        // pricing to registered users and nobody is logged in.
        if (finalExtraText.length() == 0 || (StoreConfig.isRegisteredUsersExclVat() && !PreferenceStore.isLoggedIn())) {
            discountContainer.setVisibility(View.GONE);
        } else {
            discountText.setText(finalExtraText.toString());
            discountContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the message for a quantity outside the variant's limits, or null when it is within
     * them or no variant is given. An over-limit message takes precedence over a below-minimum
     * one.
     */
    public static String buildQuantityMessage(int quantity, Product2.ProductVariant selectedVariant) {
        if (selectedVariant != null) {
            // Over the limit means above max with backorder, or above min(stock, max) without it.
            // For example, with no backorder, stock 2, max 10 and quantity 3: min(2, 10) = 2 < 3,
            // max 10 is not below 3, and stock 2 > 1 gives the formatted stock message with 2.
            if (selectedVariant.getMaxOrderAmount() < quantity && selectedVariant.isBackorder() ||
                    Math.min(selectedVariant.getInStock(), selectedVariant.getMaxOrderAmount()) < quantity && !selectedVariant.isBackorder()) {
                if (selectedVariant.getMaxOrderAmount() < quantity) {
                    return String.format(ResourceStrings.getText(2131886527), selectedVariant.getMaxOrderAmount());
                } else {
                    // A stock of exactly 1 has its own unformatted text. A stock of 0 or less
                    // matches neither branch and falls through to the minimum check.
                    if (selectedVariant.getInStock() == 1) {
                        return ResourceStrings.getText(2131886616);
                    } else if (selectedVariant.getInStock() > 1) {
                        return String.format(ResourceStrings.getText(2131886617), selectedVariant.getInStock());
                    }
                }
            }
            // For example, with min order 2 and quantity 1, the minimum message is formatted with
            // 2.
            if (selectedVariant.getMinOrderAmount() > quantity) {
                if (selectedVariant.getMinOrderAmount() > quantity) {
                    return String.format(ResourceStrings.getText(2131886531), selectedVariant.getMinOrderAmount());
                }
            }
        }
        return null;
    }

}
