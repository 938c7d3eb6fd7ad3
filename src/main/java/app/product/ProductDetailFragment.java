/*
 * Shows a single product page: onCreate reads the product id, URL, EAN and preview fields from
 * saved state or the arguments, and onCreateView builds the toolbar, header and views.
 * onCreateView then either draws a preview from those fields or renders a loaded product through
 * trackProductView. The lists selectedOptions, variants and selectedVariants are filled by
 * trackProductView and shared by applyOptionSelection, showOptionsDialog, updateVariantDisplay and
 * addToCart, which writes cart lines through databaseHelper. onSaveInstanceState writes the same
 * keys onCreate reads back, and onPause cancels pending calls and dismisses the snackbars the
 * other methods store.
 */
package app.product;

import app.checkout.AttributeFragment;
import app.content.AnimationFactory;
import app.content.LevelIcons;
import app.content.SnackbarFactory;
import app.content.UrlUtils;
import app.filtercache.AppCache;
import app.model.catalog.Product2;
import app.model.catalog.Product;
import app.product.variants.OptionsAnimatorFactory;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.animation.AnimationController;
import app.font.FontLoader;
import app.font.FontWeight;
import m0.u_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import callbacks.ClickCallback;
import app.listeners.ClickListener;
import app.animation.Animator2;
import messagebar.MessageBar;
import app.widget.IconImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ProductPageSettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings2.AnimationStyle;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings2.LoaderStyle;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;
import nl.ixlevik.ixlevik.app.utils.ProfileViewState;
import nl.ixlevik.ixlevik.app.utils.SectionBuilder;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.utils.ToolbarViewHolder;

/**
 * The fixed overrides below make this page report that it has recommendations and stock and that
 * it always adds a quantity of one.
 */
public class ProductDetailFragment extends BaseProductFragment {

    public static final int STATE_NONE = 0;

    /**
     * Found in onCreateView after bindViews; favoriteIcon switches between the glow and border
     * level icons depending on whether the product is in the wishlist.
     */
    public IconImageView shareIcon;
    public IconImageView descriptionIcon;
    public IconImageView favoriteIcon;
    public LinearLayout priceContainer;
    public TextView priceLabel;

    // Loading animators
    public AnimationController dataLoader;
    /**
     * Each animator wraps one view: price wraps priceContainer, quantity wraps loaderContainer,
     * delivery wraps quantityLayout, stock wraps stockMessageLayout, bundle wraps
     * recommendationsLayout and rating wraps reviewsLayout.
     */
    public Animator2 priceAnimator;
    public Animator2 quantityAnimator;
    public Animator2 deliveryAnimator;
    public Animator2 stockAnimator;
    public Animator2 bundleAnimator;
    public Animator2 ratingAnimator;

    // Options
    public ArrayList<Product2.ProductOption> selectedOptions;
    /**
     * selectedOptions holds all of the product's options, variants holds its variants, and
     * selectedVariants holds the chosen option value ids, which applyOptionSelection keeps sorted.
     */
    public ArrayList<Product2.ProductVariant> variants;
    public ArrayList<String> selectedVariants;

    /**
     * Returns the fragment itself, so the base class works with it through that type.
     */
    @Override
    public final u_2 getPagerFragment() {
        return this;
    }

    @Override
    public final boolean hasRecommendations() {
        return true;
    }

    @Override
    public final boolean hasStock() {
        return true;
    }

    /**
     * addToCart also adds one unit per tap, either as a new line or by raising an existing line by
     * one.
     */
    @Override
    public final int getQuantity() {
        return 1;
    }

    @Override
    public final void hideEmptyState() {
        // Runs only while the empty view exists and is showing, and restores the app bar and
        // scroll view that showEmptyState hid.
        if (emptyLoader != null && emptyLoader.getVisibility() != View.GONE) {
            emptyLoader.setVisibility(View.GONE);
            appBarLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideLoadingView() {
        // Stops only the animators that are running and then shows contentLayout, which
        // showLoadingPlaceholders may have set to GONE.
        if (dataLoader.isRunning()) dataLoader.stop();
        if (priceAnimator.running) priceAnimator.stop();
        if (quantityAnimator.running) quantityAnimator.stop();
        if (deliveryAnimator.running) deliveryAnimator.stop();
        if (stockAnimator.running) stockAnimator.stop();
        if (bundleAnimator.running) bundleAnimator.stop();
        if (ratingAnimator.running) ratingAnimator.stop();
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void trackProductView(Context context, Product2 product, boolean isEan) {
        // The base call runs first, and the page is then filled from the loaded product: header,
        // prices, stock, images, cart button, reviews and recommendations.
        super.trackProductView(context, product, isEan);

        setTopBarTitle(product.getName(), product.getFullTitle(), product.getBrand());
        setProductLabel(product, 15.0);
        setBrandName(product.getBrand());
        setSubtitle(product.getFullTitle());

        setPrices(product.getOriginalPriceRespectVat(), product.getPriceRespectVat());

        updateStockStatus(
                product.getDeliveryTimeFrame(),
                product.getVariants()
        );
        setImages(product.getImages());
        BaseProductFragment.updateAddToCartButton(addToCartMainButton, product);
        // The express add-to-cart stays visible only when at least one variant is in stock and
        // express checkout is switched on in the store config.
        setAddToCartVisible(!OptionUtils.allVariantsOutOfStock(product.getVariants(), true) && StoreConfig.isShowExpressCheckout2());
        updateStock(product.getVariants());
        loadBrandImage(product.getExtraData());
        setReviews(product.getAverageRating(), product.getNumberOfReviews());
        ArrayList<Product> recommendations = product.getRecommendations();
        setBrandAndVariants(product.getBrand(), recommendations);
        setRecommendationsVisible(product.getSpecifications());

        // Options
        selectedOptions.clear();
        variants.clear();
        selectedVariants.clear();
        // Options are handled only when the product has both options and variants. The labelled
        // break skips the single-value preselection once a selection made from the EAN has been
        // applied.
        optionSelection:
        if (product.getOptions() != null && !product.getOptions().isEmpty() && product.getVariants() != null && !product.getVariants().isEmpty()) {
            selectedOptions.addAll(product.getOptions());
            variants.addAll(product.getVariants());

            // Если продукт открыт по ean - выбираем опции варианта с этим ean
            if (isEan) {
                // A null result means no variant matched the EAN, so control falls through to the
                // single-value rule below.
                ArrayList<String> optionsByEan = OptionUtils.getOptionIdsByEan(productEan, product.getVariants());
                if (optionsByEan != null) {
                    applyOptionSelection(optionsByEan);
                    break optionSelection;
                }
            }

            // Иначе при настройке single variant HIDE или PREVIEW выбираются опции с единственным значением
            if (OptionUtils.hasSingleValueOption(product.getOptions(), product.getVariants())
                    && (StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE ||
                    StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.PREVIEW)) {
                ArrayList<String> singleValueOptionIds = OptionUtils.getSingleValueOptionIds(product.getOptions(), product.getVariants());
                applyOptionSelection(singleValueOptionIds);
            }
        }

        // The description icon is shown only when the formatted HTML description is not empty.
        String htmlDescription = product.getHTMLDescriptionFormatted(context, 0);
        if (!htmlDescription.isEmpty()) {
            descriptionIcon.setVisibility(View.VISIBLE);
        } else {
            descriptionIcon.setVisibility(View.GONE);
        }

        // The wishlist state sets both the heart icon and the overlay state of the toolbar holder,
        // so the two stay in step.
        if (databaseHelper.isInWishlist(product.getId())) {
            favoriteIcon.setImageResource(LevelIcons.getLevelGlow());
            cartManager.setOverlayState(true);
        } else {
            favoriteIcon.setImageResource(LevelIcons.getLevelBorder());
            cartManager.setOverlayState(false);
        }
    }

    @Override
    public final void loadProduct(Context context, Long productId, String productUrl, String productEan, String[] barList) {
        // Shows the given lines joined by a comma and a line break, or a resource text when
        // barList is null, hides the scroll view, and opens a snackbar whose action is a
        // FragmentClickListener given the product id, URL, EAN and code 5.
        if (barList == null) {
            quantityText.setText(ResourceStrings.getText(2131886288));
        } else {
            quantityText.setText(TextUtils.join(",\n", barList));
        }
        scrollView.setVisibility(View.INVISIBLE);
        quantityText.setVisibility(View.VISIBLE);
        // The duration -2 keeps the snackbar open until it is dismissed. It is stored in
        // snackbar3 so onPause can dismiss it.
        MessageBar bar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(2131886744), -2);
        bar.setAction(ResourceStrings.getText(2131886745),
                new FragmentClickListener(ProductDetailFragment.this, context, productId, productUrl, productEan, 5));
        snackbar3 = bar;
        bar.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Saved state wins over the arguments. It also restores fields the arguments never carry:
        // adapter position, the two animation flags, the options and the analytics flag.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            productId = savedInstanceState.getLong("productId");
            productUrl = savedInstanceState.getString("productUrl");
            productEan = savedInstanceState.getString("productEAN");
            product = savedInstanceState.getParcelable("loadedProduct");
            productImageUrl = savedInstanceState.getString("productImageUrl");
            // The brand is saved under productBrandStr, while the arguments use productBrand, so
            // the two paths read different keys.
            productBrand = savedInstanceState.getString("productBrandStr");
            productName = savedInstanceState.getString("productName");
            productFullTitle = savedInstanceState.getString("productFullTitle");
            productPrice = savedInstanceState.getDouble("productPrice");
            productOriginalPrice = savedInstanceState.getDouble("productOriginalPrice");
            productIsManyPrices = savedInstanceState.getBoolean("productIsManyPrices");
            productAllVariants = savedInstanceState.getParcelable("productAllVariants");
            variants = savedInstanceState.getParcelableArrayList("productVariants");
            badgeProductLabelName = savedInstanceState.getString("badgeProductLabelName");
            badgeProductLabelColor = savedInstanceState.getInt("badgeProductLabelColor");
            badgeIsSale = savedInstanceState.getBoolean("badgeIsSale");
            badgeDiscountPercentage = savedInstanceState.getDouble("badgeDiscountPercentage");
            supportSharedTransitionAnim = savedInstanceState.getBoolean("supportSharedTransitionAnim");
            selectedPosition = savedInstanceState.getInt("openedItemAdapterPosition");
            // Both flags are rebuilt from plain booleans. onSaveInstanceState calls get() on each,
            // so both must be non-null by then.
            animationPending = new AtomicBoolean(savedInstanceState.getBoolean("isRecommendationProductWasOpened"));
            animationDone = new AtomicBoolean(savedInstanceState.getBoolean("postponedEnterTransitionStarted"));
            selectedOptions = savedInstanceState.getParcelableArrayList("productOptions");
            variants = savedInstanceState.getParcelableArrayList("productVariants");
            viewTracked = savedInstanceState.getBoolean("isFirebaseAnalyticsViewItemSent");
        } else {
            // When there is no saved state, the arguments in q are required, and the fragment
            // fails fast without them.
            if (q == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }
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
            variants = q.getParcelableArrayList("productVariants");
            badgeProductLabelName = q.getString("badgeProductLabelName");
            badgeProductLabelColor = q.getInt("badgeProductLabelColor");
            badgeIsSale = q.getBoolean("badgeIsSale");
            badgeDiscountPercentage = q.getDouble("badgeDiscountPercentage");
            supportSharedTransitionAnim = q.getBoolean("supportSharedTransitionAnim");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        ((MainActivity) callback).updateNavigation();
        View view = inflater.inflate(2131558484, container, false);
        // The flag is replaced with a new false value each time the view is built, including after
        // a restore in onCreate.
        animationDone = new AtomicBoolean();
        databaseHelper = new ProductDatabaseHelper(inflater.getContext());

        // Toolbar setup: the fields named spacing and padding carry the wishlist count and cart
        // quantity, which ToolbarViewHolder receives together with this fragment and two click
        // callbacks.
        ProfileViewState s = new ProfileViewState();
        s.container = view.findViewById(2131362919);
        s.layoutType = StoreConfig.getTopBarProductPage2();
        s.columnCount = 6;
        s.spacing = databaseHelper.getWishlistCount();
        s.padding = databaseHelper.getShoppingCartQuantity();
        s.clickListener = ProductDetailFragment.this;
        s.longClickListener = new ClickListener(ProductDetailFragment.this, 14, inflater);
        s.order = new ClickCallback(26, ProductDetailFragment.this);
        cartManager = new ToolbarViewHolder(s);

        // The custom header section is built only when a product page header style is configured.
        if (StoreConfig.getProductPageHeaderStyle() != null) {
            SectionBuilder b = new SectionBuilder();
            b.container = view.findViewById(2131362576);
            b.headerType = StoreConfig.getProductPageHeaderStyle();
            b.spacing = 3;
            b.listener = new DetailActivityPayloadListener(ProductDetailFragment.this);
            b.itemConfig = AppCache.getStartupCustomContent().getHeaderStyleProductPageHeader();
            b.build();
        }

        // bindViews must run before the code below, which uses views it binds such as imagePager,
        // the layouts wrapped by the animators and the add-to-cart buttons.
        bindViews(view);

        shareIcon = view.findViewById(2131362761);
        descriptionIcon = view.findViewById(2131362328);
        favoriteIcon = view.findViewById(2131362348);
        priceContainer = view.findViewById(2131362635);
        priceLabel = view.findViewById(2131362156);

        applyTheme(inflater.getContext());

        favoriteIcon.setImageResource(LevelIcons.getLevelBorder());
        descriptionIcon.setImageResource(2131232069);
        shareIcon.setImageResource(LevelIcons.getLevelPlate());
        // The price caption is shown only when the startup product page settings ask for text at
        // the price.
        priceLabel.setVisibility(AppCache.getStartupSettings().getProductPage().isShowTextAtPrice() ? View.VISIBLE : View.GONE);

        Context c = inflater.getContext();
        bindContent(c);

        priceLabel.setText(ResourceStrings.getText(2131886297));
        priceLabel.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));

        // INIT - переменные options
        selectedOptions = new ArrayList<>();
        variants = new ArrayList<>();
        selectedVariants = new ArrayList<>();

        // The animators are created only with the custom loader. hideLoadingView and
        // showLoadingPlaceholders use them without null checks, so those paths rely on the custom
        // loader being on.
        if (StoreConfig.isCustomLoader()) {
            dataLoader = OptionsAnimatorFactory.wrapPager(imagePager);
            priceAnimator = AnimationFactory.create(priceContainer);
            quantityAnimator = AnimationFactory.create(loaderContainer);
            deliveryAnimator = AnimationFactory.create(quantityLayout);
            stockAnimator = AnimationFactory.create(stockMessageLayout);
            bundleAnimator = AnimationFactory.create(recommendationsLayout);
            ratingAnimator = AnimationFactory.create(reviewsLayout);
        }

        // Preview path: needs the custom loader, fast loading and a shared transition, with no
        // product loaded yet. Example: when opened from a list with a name and price passed in,
        // the header and prices come from those fields, and showLoadingState below still runs
        // because product is null.
        if ((StoreConfig.isCustomLoader() && StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim) && product == null) {
            // Preview from the data passed in before the product is loaded
            setTopBarTitle(productName, productFullTitle, productBrand);
            setLabelAndSale(badgeProductLabelName, badgeProductLabelColor, badgeIsSale, badgeDiscountPercentage);
            setBrandName(productBrand);
            setSubtitle(productFullTitle);
            setPrices(productOriginalPrice, productPrice);
            if (productImageUrl != null && !productImageUrl.isEmpty()) {
                // The single preview URL is used for both the full and the small image.
                setImages(new ArrayList<>(Collections.singletonList(new Product2.ProductImage(productImageUrl, productImageUrl))));
            }
            updateTotalStock(productAllVariants);
            if (variants != null) {
                updateStock(variants);
            }
        } else if (product != null) {
            trackProductView(requireContext(), product, productEan != null);
        }

        // The loading state is shown only with the custom loader and no product, which is also the
        // only case where the animators exist.
        if (StoreConfig.isCustomLoader() && product == null) {
            showLoadingState();
        }

        // The integer passed to each listener picks the action: 0 main add-to-cart, 1 add-to-cart,
        // 2 share, 3 description; the wishlist listener gets 0 here and 1 in the addToCart
        // snackbar.
        addToCartMainButton.setOnClickListener(new VariantClickListener(ProductDetailFragment.this, c, 0));
        addToCartButton.setOnClickListener(new VariantClickListener(ProductDetailFragment.this, c, 1));
        shareIcon.setOnClickListener(new VariantClickListener(ProductDetailFragment.this, c, 2));
        descriptionIcon.setOnClickListener(new VariantClickListener(ProductDetailFragment.this, c, 3));
        favoriteIcon.setOnClickListener(new WishlistClickListener(ProductDetailFragment.this, 0));
        ((MainActivity) callback).updateMenuBadges(databaseHelper.getWishlistCount(), databaseHelper.getShoppingCartQuantity());

        return view;
    }

    @Override
    public final void showEmptyState() {
        // Acts only when the empty view exists and is not already visible; it also hides
        // quantityText, which loadProduct may have shown.
        if (emptyLoader != null && emptyLoader.getVisibility() != View.VISIBLE) {
            appBarLayout.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            quantityText.setVisibility(View.GONE);
            emptyLoader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showLoadingPlaceholders() {
        // contentLayout is hidden unless the fast-loading shared-transition preview is active; in
        // that case the preview stays visible and only the lower sections pulse.
        if (!StoreConfig.isFastLoadingEnabled() || !supportSharedTransitionAnim) {
            contentLayout.setVisibility(View.GONE);
        }
        // The reviews text is hidden on every path.
        reviewsText.setVisibility(View.GONE);

        if (StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim) {
            // LOADER_3 starts quantity (only with express checkout), delivery (only with
            // configured text), stock, bundle and rating. LOADER_4 and LOADER_5 start the same set
            // without quantity, and any other style starts none.
            if (StoreConfig.getProductLoaderStyle() == LoaderStyle.LOADER_3) {
                if (!quantityAnimator.running && StoreConfig.isShowExpressCheckout2()) quantityAnimator.start();
                if (!deliveryAnimator.running && StoreConfig.hasConfiguredText()) deliveryAnimator.start();
                if (!stockAnimator.running) stockAnimator.start();
                if (!bundleAnimator.running) bundleAnimator.start();
                if (!ratingAnimator.running) ratingAnimator.start();
            } else if (StoreConfig.getProductLoaderStyle() == LoaderStyle.LOADER_4) {
                if (!deliveryAnimator.running && StoreConfig.hasConfiguredText()) deliveryAnimator.start();
                if (!stockAnimator.running) stockAnimator.start();
                if (!bundleAnimator.running) bundleAnimator.start();
                if (!ratingAnimator.running) ratingAnimator.start();
            } else if (StoreConfig.getProductLoaderStyle() == LoaderStyle.LOADER_5) {
                if (!deliveryAnimator.running && StoreConfig.hasConfiguredText()) deliveryAnimator.start();
                if (!stockAnimator.running) stockAnimator.start();
                if (!bundleAnimator.running) bundleAnimator.start();
                if (!ratingAnimator.running) ratingAnimator.start();
            }
        } else {
            // The full loading path also starts the image pager loader and the price animator.
            if (!dataLoader.isRunning()) dataLoader.start();
            if (!priceAnimator.running) priceAnimator.start();
            if (!quantityAnimator.running && StoreConfig.isShowExpressCheckout2()) quantityAnimator.start();
            if (!deliveryAnimator.running && StoreConfig.hasConfiguredText()) deliveryAnimator.start();
            if (!stockAnimator.running) stockAnimator.start();
            if (!bundleAnimator.running) bundleAnimator.start();
            if (!ratingAnimator.running) ratingAnimator.start();
        }
    }

    @Override
    public final void onPause() {
        // Cancels any pending calls and dismisses the stored snackbars; snackbar2 is set by
        // addToCart and snackbar3 by loadProduct.
        super.onPause();
        dismissDialog();
        if (productCall != null) productCall.cancel();
        if (search != null) search.cancel();
        if (pendingCall != null) pendingCall.cancel();
        if (snackbar != null) snackbar.dismiss();
        if (snackbar2 != null) snackbar2.dismiss();
        if (snackbar3 != null) snackbar3.dismiss();
    }

    @Override
    public final void c0() {
        // Marks the fragment as resumed, then renders the product if it is loaded; otherwise it
        // passes the id, URL and EAN to addToWishlist.
        resumed = true;
        if (product != null) {
            trackProductView(requireContext(), product, productEan != null);
        } else {
            addToWishlist(requireContext(), productId, productUrl, productEan);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Each key here must match the one onCreate reads, so renaming a key on one side alone
        // drops that value on restore.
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
        outState.putParcelableArrayList("productVariants", variants);
        outState.putString("badgeProductLabelName", badgeProductLabelName);
        outState.putInt("badgeProductLabelColor", badgeProductLabelColor);
        outState.putBoolean("badgeIsSale", badgeIsSale);
        outState.putDouble("badgeDiscountPercentage", badgeDiscountPercentage);
        outState.putBoolean("supportSharedTransitionAnim", supportSharedTransitionAnim);
        outState.putInt("openedItemAdapterPosition", selectedPosition);
        outState.putBoolean("isRecommendationProductWasOpened", animationPending.get());
        outState.putBoolean("postponedEnterTransitionStarted", animationDone.get());
        outState.putParcelableArrayList("productOptions", selectedOptions);
        outState.putParcelableArrayList("productVariants", variants);
        outState.putBoolean("isFirebaseAnalyticsViewItemSent", viewTracked);
    }

    @Override
    public final void g0(Bundle savedInstanceState) {
        // First branch: the custom loader with ANIMATION_2, fast loading and a shared transition,
        // not opened from a recommendation. It sets up transitions and calls j0 only on first
        // creation, not after a restore.
        if (StoreConfig.isCustomLoader() && StoreConfig.getProductAnimationStyle() == AnimationStyle.ANIMATION_2 && (StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim) && !animationPending.get()) {
            setupTransitions();
            if (savedInstanceState == null) j0();
        } else if (StoreConfig.isCustomLoader() && StoreConfig.getProductAnimationStyle() == AnimationStyle.ANIMATION_2 && StoreConfig.isFastLoadingEnabled() && animationPending.get()) {
            // When the page was opened from a recommendation, j0 runs only if recommendations are
            // enabled and the loaded product has at least one.
            if (StoreConfig.getProductRecommendations() != ProductPageSettings.RecommendationMode.NONE && product != null && product.getRecommendations() != null && !product.getRecommendations().isEmpty()) {
                j0();
            }
        } else if (StoreConfig.isCustomLoader() && StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim && savedInstanceState == null) {
            // Other animation styles with fast loading and a shared transition call j0 only on
            // first creation.
            j0();
        }
    }

    @Override
    public final Product2.ProductVariant getSelectedVariant(ArrayList<String> selectedValueIds) {
        // Callers in this class treat a null result as no matching variant.
        return OptionUtils.findVariantByOptions(variants, selectedValueIds);
    }

    public final void addToCart(ArrayList<String> selectedValueIds) {
        Product2.ProductVariant selectedVariant = OptionUtils.findVariantByOptions(variants, selectedValueIds);

        // With no matching variant, the cart line gets an empty variant id and a tax rate of 0.0.
        final String variantId = selectedVariant == null ? "" : selectedVariant.getId();
        final double taxRate = selectedVariant == null ? 0.0 : selectedVariant.getTaxRate();

        // A line matches on product, variant and chosen values. Example: a matching line with
        // quantity 2 becomes 3; otherwise a new line is added with quantity 1 and the value names.
        CartItem existing = databaseHelper.findCartItem(product.getId(), variantId, selectedValueIds);

        if (existing != null) {
            databaseHelper.updateCartQuantity(product.getId(), variantId, selectedValueIds, existing.getQuantity() + 1, true);
        } else {
            ArrayList<String> optionNames = OptionUtils.getMatchingValueNames(selectedOptions, selectedValueIds);
            databaseHelper.addConfigurableToCart(product, variantId, selectedValueIds, optionNames, taxRate, 1);
        }
        // The toolbar and the activity menu are both refreshed from the database after the write,
        // so their badges show the new counts.
        cartManager.setBadgeCounts(databaseHelper.getWishlistCount(), databaseHelper.getShoppingCartQuantity());
        ((MainActivity) callback).updateMenuBadges(databaseHelper.getWishlistCount(), databaseHelper.getShoppingCartQuantity());
        MessageBar bar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(2131886739), -1);
        bar.setAction(ResourceStrings.getText(2131886743),
                new WishlistClickListener(ProductDetailFragment.this, 1));
        // Stored in snackbar2 so onPause can dismiss it.
        snackbar2 = bar;
        bar.show();
    }

    public final void updateVariantDisplay(Product2.ProductVariant variant, boolean preserveImages) {
        // With no variant, prices are zeroed, delivery and stock are hidden, and add-to-cart is
        // disabled and hidden; images fall back to the product's unless preserveImages is set.
        if (variant == null) {
            setPrices(0.0, 0.0);
            setDeliveryMessage(null, false);
            if (!preserveImages) setImages(product.getImages());
            BaseProductFragment.setAddToCartState(addToCartMainButton, false);
            setAddToCartVisible(false);
            setStockVisible(false);
            return;
        }

        setPrices(variant.getOriginalPriceRespectVat(), variant.getPriceRespectVat());
        // The delivery message is marked in stock only for a positive stock count.
        setDeliveryMessage(product.getDeliveryTimeFrame(), variant.getInStock() > 0);

        if (!preserveImages) {
            // The variant image is used only when both the full and the small URL parse. Example:
            // a full URL that parses with a small URL that does not falls back to the product
            // images.
            if (variant.getImage() != null) {
                Uri imageUrl = UrlUtils.parseUri(variant.getImage().getImg());
                if (imageUrl != null) {
                    Uri smallImageUrl = UrlUtils.parseUri(variant.getImage().getImgS());
                    if (smallImageUrl != null) {
                        ArrayList<Product2.ProductImage> images = new ArrayList<>();
                        images.add(new Product2.ProductImage(
                                imageUrl.toString(),
                                smallImageUrl.toString()
                        ));
                        setImages(images);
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

        // Branch order matters: the third branch is reached only with stock of zero or less and
        // backorder allowed. Example: stock 0 with backorder shows the backorder label, while
        // stock 0 without it shows the not-in-stock case.
        if (variant.getInStock() <= 0 && !variant.isBackorder()) {
            // Out of stock: the main button's state follows the back-in-stock notification
            // setting, the express button is hidden, and the label appears only when notifications
            // are on.
            BaseProductFragment.setAddToCartState(addToCartMainButton, StoreConfig.isBackInStockNotifications2());
            setAddToCartVisible(false);

            if (StoreConfig.isBackInStockNotifications2()) {
                String stockText = ResourceStrings.getText(2131886612);
                int stockColor = StoreConfig.getNotInStockColor(requireContext());
                setStockLabel(stockColor, stockText, true);
            } else {
                setStockVisible(false);
            }
        } else if (variant.getInStock() > 0) {
            BaseProductFragment.resetAddToCartButton(addToCartMainButton);
            setAddToCartVisible(StoreConfig.isShowExpressCheckout2());
            // In stock: the button is reset, and the count is shown in the stock color when the
            // config shows stock.
            setStockText(variant.getInStock(), StoreConfig.getStockColor(requireContext()), StoreConfig.isShowStock2());
        } else if (variant.isBackorder()) {
            BaseProductFragment.resetAddToCartButton(addToCartMainButton);
            setAddToCartVisible(StoreConfig.isShowExpressCheckout2());
            String stockText = ResourceStrings.getText(2131886147);
            int stockColor = StoreConfig.getBackorderColor(requireContext());
            setStockLabel(stockColor, stockText, StoreConfig.isShowStock2());
        }
    }

    public final void applyOptionSelection(ArrayList<String> values) {
        // The old selection is copied before sorting so it can still be matched afterwards. Both
        // lists are sorted in place, including the caller's list, so equal sets in a different
        // order return early.
        ArrayList<String> previous = new ArrayList<>(selectedVariants);
        Collections.sort(values);
        Collections.sort(selectedVariants);
        if (values.equals(selectedVariants)) return;
        selectedVariants.clear();
        selectedVariants.addAll(values);
        // The variant is looked up and shown only when every option has a selected value.
        // preserveImages is true, so images are kept as they are.
        if (OptionUtils.allOptionsMatched(selectedOptions, selectedVariants)) {
            Product2.ProductVariant variant = OptionUtils.findVariantByOptions(variants, selectedVariants);
            updateVariantDisplay(variant, true);
        }
        Product2.ProductVariant previousVariant = OptionUtils.findVariantByOptions(variants, previous);
        String previousId = previousVariant != null ? previousVariant.getId() : null;
        Product2.ProductVariant currentVariant = OptionUtils.findVariantByOptions(variants, selectedVariants);
        String currentId = currentVariant != null ? currentVariant.getId() : null;
        ArrayList<String> matchingValueNames = OptionUtils.getMatchingValueNames(selectedOptions, selectedVariants);
    }

    public final void showOptionsDialog(Context context, ArrayList<String> selectedValueIds, boolean toCart) {
        // Only the first option without a selected value is offered
        for (Product2.ProductOption option : selectedOptions) {
            if (OptionUtils.hasAnyMatchingValue(option, selectedValueIds)) continue;

            // id выбранного значения для этой опции
            Product2.ProductOption.ProductOptionValue selectedValue = OptionUtils.findMatchingValue(option, selectedValueIds);
            // The id of the value this option already has among selectedValueIds, or null when
            // findMatchingValue finds none.
            final String selectedValueId = selectedValue == null ? null : selectedValue.getId();

            ArrayList items = OptionUtils.toOptionItems(option, selectedValueId, variants);
            // When the option yields no items, the loop ends without opening a dialog.
            if (items.isEmpty()) break;

            // This option's own value is removed, so enabledVariants are the variants that fit the
            // other selections; updateActiveStates then marks which items can still be chosen.
            ArrayList<String> otherSelections = new ArrayList<>(selectedValueIds);
            otherSelections.remove(selectedValueId);
            ArrayList<Product2.ProductVariant> enabledVariants = OptionUtils.findVariantsByOptions(variants, otherSelections);
            OptionUtils.updateActiveStates(1, otherSelections, items, variants, enabledVariants);

            AttributeFragment dialog = AttributeFragment.newInstance(option.getName(), items, true);
            // The listener gets the current selection, this option's value id, the toCart flag and
            // the dialog, so it can act on the user's choice.
            dialog.viewModel = new CartSelectionListener(ProductDetailFragment.this, selectedValueIds, selectedValueId, toCart, context, option, dialog);
            FragmentManager fragmentManager = getParentFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The dialog is added with no container view, tagged by class name;
            // commitAllowingStateLoss lets the transaction commit even after the state has been
            // saved.
            transaction.add(0, dialog, AttributeFragment.class.getSimpleName());
            transaction.commitAllowingStateLoss();
            break;
        }
    }

}
