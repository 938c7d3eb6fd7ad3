/*
 * Shows a single product's page: it reads identifiers, preview values and badge data from a
 * saved-state bundle or the argument bundle, builds and wires the view tree in W, and renders the
 * full product in trackProductView once a Product2 is available. Until then, under the custom
 * loader, per-section placeholder animators are started by showLoadingPlaceholders and stopped
 * together by hideLoadingView. The options list calls back into onVariantSelected and
 * onVariantChanged, which update prices, stock labels, cart buttons and images for the chosen
 * variant. The product field, the preview fields and the animator fields are shared across these
 * methods; d0 writes the keys that V reads back, and b0 and Y release pending calls, notices and
 * the description WebView.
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

import app.ui.click.ActionClickListener;
import app.animation.Animator2;
import app.network.api.ApiService2;
import app.checkout.ResultHandler;
import app.content.AnimationFactory;
import app.content.LevelIcons;
import app.content.SnackbarFactory;
import app.content.UrlUtils;
import app.filtercache.AppCache;
import app.font.FontLoader;
import app.font.FontWeight;
import callbacks.ClickCallback;
import app.listeners.ClickListener;
import app.layout.DividerDecoration;
import app.layout.DividerStyle;
import app.product.ProductView;
import app.animation.AnimationController;
import app.model.catalog.Product;
import app.model.catalog.Product2;
import messagebar.MessageBar;
import app.product.variants.OptionsAnimatorFactory;
import app.product.variants.VariantAdapter;
import app.logging.ErrorLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.ClickActionListener;
import nl.ixlevik.ixlevik.app.utils.OptionUtils;
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper;
import nl.ixlevik.ixlevik.app.utils.ProfileViewState;
import nl.ixlevik.ixlevik.app.utils.SectionBuilder;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.utils.ToolbarViewHolder;
import nl.ixlevik.ixlevik.app.widget.DescriptionWebView;

/**
 * Second product page layout, a ProductView on top of BaseProductFragment; the fields below hold
 * its section views, the options adapter and one loading animator per section.
 */
public class ProductFragment2 extends BaseProductFragment implements ProductView {

    /**
     * Passed to getHTMLDescriptionFormatted each time the description HTML is built.
     */
    public static final int INITIAL_VALUE = 0;
    /**
     * Placeholder animators, one per page section; W creates them only when
     * StoreConfig.isCustomLoader() is true, and they are started and stopped as a group.
     */
    public Animator2 priceAnimator;
    public Animator2 originalPriceAnimator;
    public AnimationController optionsListAnimator;
    public Animator2 stockAnimator;
    public Animator2 shippingAnimator;
    public Animator2 stockLabelAnimator;
    public Animator2 ratingAnimator;
    public Animator2 infoAnimator;
    public AnimationController optionsAnimator;
    public Animator2 descriptionPanelAnimator;
    public Animator2 descriptionMoreAnimator;
    public Animator2 buttonAnimator;
    public Animator2 footerAnimator;
    public Animator2 descriptionWebAnimator;
    public LinearLayout loadingContainer;
    public ImageButton descriptionToggle;
    public RelativeLayout descriptionPanel;
    public LinearLayout priceContainer;
    public RelativeLayout originalPriceContainer;
    public RecyclerView optionsRecycler;
    public TextView descriptionTitle;
    public TextView descriptionMoreText;
    public TextView stockLabel;
    public TextView priceHintText;
    public ConstraintLayout infoLayout;
    public WebView descriptionWebView;
    public View descriptionOverlay;
    public FrameLayout descriptionContainer;
    /**
     * Options list adapter; its selectedVariantIds are what getSelectedVariant and
     * onVariantChanged match against the product's variants.
     */
    public VariantAdapter optionsAdapter;
    public ImageButton shareButton;
    public ImageButton wishlistButton;
    /**
     * Reset to false on restore and for every rendered product; it is never written to saved
     * state.
     */
    public boolean descriptionExpanded = false;
    /**
     * Saved and restored under the isDescriptionExpanded key, and cleared by trackProductView for
     * each rendered product.
     */
    public boolean descriptionWasExpanded = false;

	/**
	 * Fills the identifier, preview, badge and flag fields, either from the saved bundle when one
	 * exists or from the argument bundle in q; only the restore branch brings back the selection
	 * position, the two transition flags, the expansion flag and viewTracked.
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
			// The flags are rebuilt as new AtomicBoolean instances from keys whose names differ
			// from the fields; d0 writes the same keys, so renaming a key on one side only makes
			// the restore fall back to false.
			animationPending = new AtomicBoolean(savedInstanceState.getBoolean("isRecommendationProductWasOpened"));
			animationDone = new AtomicBoolean(savedInstanceState.getBoolean("postponedEnterTransitionStarted"));
			descriptionExpanded = false;
			descriptionWasExpanded = savedInstanceState.getBoolean("isDescriptionExpanded");
			viewTracked = savedInstanceState.getBoolean("isFirebaseAnalyticsViewItemSent");
			// Returning here means a restored instance never rereads its arguments; everything
			// comes from the saved bundle.
			return;
		}
		// With no saved state the argument bundle is required, and a missing one fails fast with
		// IllegalArgumentException instead of leaving the fields unset.
		Bundle arguments = q;
		if (arguments == null) {
			throw new IllegalArgumentException("getArguments() == null");
		}
		// Missing keys fall back to Bundle defaults: 0 for the id and prices, false for the flags
		// and null for strings and parcelables.
		productId = arguments.getLong("productId");
		productUrl = q.getString("productUrl");
		productEan = q.getString("productEAN");
		product = q.getParcelable("loadedProduct");
		productImageUrl = q.getString("productImageUrl");
		// The brand arrives here as productBrand, but d0 and the restore branch above use
		// productBrandStr.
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
	}

	/**
	 * Builds and wires the view tree. The order matters: the description layout is attached before
	 * its views are looked up, the options adapter exists before any preview or product rendering
	 * touches it, and the animators exist before the preview and loading calls near the end.
	 */
	@Override
	public final View W(LayoutInflater inflater, ViewGroup container) {
		((MainActivity) callback).updateNavigation();
		View root = inflater.inflate(R.layout.fragment_product2, container, false);

        animationDone = new AtomicBoolean();

        // This helper is also read for the wishlist and cart counts below and for the wishlist
        // check in trackProductView.
        databaseHelper = new ProductDatabaseHelper(inflater.getContext());
		
		// Setup new ProfileViewState
	    ProfileViewState profileViewState = new ProfileViewState();
	    // The top bar is configured through ProfileViewState; the wishlist count and cart quantity
	    // go through its spacing and padding fields, and this fragment is its click listener.
	    profileViewState.container = (ViewGroup) root.findViewById(R.id.profile_container);
	    profileViewState.layoutType = StoreConfig.getTopBarProductPage2();
	    profileViewState.columnCount = 6;
	    profileViewState.spacing = databaseHelper.getWishlistCount();
	    profileViewState.padding = databaseHelper.getShoppingCartQuantity();
	    profileViewState.clickListener = this;
	    profileViewState.longClickListener = new ClickListener(this, 12, inflater);
        profileViewState.order = new ClickCallback(24, this);

        // Create the toolbar view holder
        cartManager = new ToolbarViewHolder(profileViewState);
        // The custom header is built only when a header style is configured; otherwise
        // toolbar_container is left as inflated.
        if (StoreConfig.getProductPageHeaderStyle() != null) {
            // Setup the header
            SectionBuilder sectionBuilder = new SectionBuilder();
            sectionBuilder.container = (ViewGroup) root.findViewById(R.id.toolbar_container);
            sectionBuilder.headerType = StoreConfig.getProductPageHeaderStyle();
            sectionBuilder.spacing = 3;
            sectionBuilder.listener = new ActivityPayloadListener(this);
            sectionBuilder.itemConfig = AppCache.getStartupCustomContent().getHeaderStyleProductPageHeader();
            sectionBuilder.build();
        }

        bindViews(root);
        shareButton = root.findViewById(R.id.imageButtonShare);
        optionsRecycler = root.findViewById(R.id.recyclerViewOptions);
        descriptionContainer = root.findViewById(R.id.descriptionFrame);
        wishlistButton = root.findViewById(R.id.imageButtonWishlist);
        priceContainer = root.findViewById(R.id.linearLayoutProductPrice);
        originalPriceContainer = root.findViewById(R.id.relativeLayoutOriginalPrice);
        stockLabel = root.findViewById(R.id.textViewStockLabel);
		priceHintText = root.findViewById(R.id.textViewPriceHint);
        infoLayout = root.findViewById(R.id.constraintLayoutInfo);
        loadingContainer = root.findViewById(R.id.linearLayoutLoadingContainer);

        // The description block is inflated separately into this container: layout_toolbar_15 for
        // the folded style, layout_toolbar_14 otherwise.
        FrameLayout customViewContainer = root.findViewById(R.id.customViewContainer);

        // Inflate the description layout that matches the configured style
        View customView = LayoutInflater.from(G()).inflate(StoreConfig.isDescriptionFolded() ? R.layout.layout_toolbar_15 : R.layout.layout_toolbar_14, null, false);

		// The inflated view must join the root's hierarchy first, because the root.findViewById
		// calls below only find the description views once it is attached; looked up before this
		// they would be null.
		customViewContainer.addView(customView, new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		));

        // Each style has its own description views: folded has a panel, a title and a toggle,
        // unfolded has a 'more' text and an overlay. Every later use of these fields sits behind
        // the same StoreConfig.isDescriptionFolded() check.
        if (StoreConfig.isDescriptionFolded()) {
            descriptionPanel = root.findViewById(R.id.relativeLayoutDescriptionPanel);
            descriptionTitle = root.findViewById(R.id.textViewDescriptionTitle);
            descriptionToggle = root.findViewById(R.id.imageButtonDescriptionToggle);
        } else {
			descriptionMoreText = root.findViewById(R.id.textViewDescriptionMore);
            descriptionOverlay = root.findViewById(R.id.descriptionBackground);
        }

        // The WebView is looked up in both styles and gets the HTML description in
        // trackProductView.
        descriptionWebView = root.findViewById(R.id.descriptionTextView);

        applyTheme(inflater.getContext());

        // The wishlist icon starts as the border version; trackProductView switches it to the glow
        // version when the product is in the wishlist.
        wishlistButton.setImageResource(LevelIcons.getLevelBorder());
        shareButton.setImageResource(LevelIcons.getLevelPlate());
        if (StoreConfig.isDescriptionFolded()) {
            descriptionToggle.setImageResource(R.drawable.icon_arrow_down_5);
        }

        // If store is configured to display a label next to price, show it
        priceHintText.setVisibility(AppCache.getStartupSettings().getProductPage().isShowTextAtPrice() ? View.VISIBLE : View.GONE);

        Context context = inflater.getContext();
        bindContent(context);
        priceHintText.setText(ResourceStrings.getText(R.string.price_incl_vat));
        if (StoreConfig.isDescriptionFolded()) {
            descriptionTitle.setText(ResourceStrings.getText(R.string.productdescription_title));
        } else {
			descriptionMoreText.setText(ResourceStrings.getText(R.string.read_more));
        }

        // Typefaces
        stockLabel.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        priceHintText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        if (StoreConfig.isDescriptionFolded()) {
			descriptionTitle.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
		} else {
			descriptionMoreText.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
		}

		// The adapter starts with empty option and variant lists, which trackProductView replaces
		// through updateData.
		optionsAdapter = new VariantAdapter(F(), new ArrayList(), new ArrayList(), 1, this);
		optionsAdapter.showVariantImages = true;
		optionsRecycler.setAdapter(optionsAdapter);
		optionsRecycler.setItemAnimator(null);
		ErrorLogger.setupList(1, optionsRecycler);
		optionsRecycler.addItemDecoration(new DividerDecoration(
			context,
			DividerStyle.DIVIDER_3.color,
			DividerStyle.DIVIDER_3.size,
			DividerStyle.DIVIDER_3.size
		));

		// Animators are created only under the custom loader, yet hideLoadingView and
		// showLoadingPlaceholders dereference them without null checks, so both may only run when
		// this setting is on.
		if (StoreConfig.isCustomLoader()) {
			// LOADER_5 gives the options list one blank option and one blank variant, so a row is
			// visible while loading; trackProductView later replaces them with the real data.
			if (StoreConfig.getProductLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_5) {
				OptionList options = new OptionList();
				options.add(new Product2.ProductOption());
				VariantList variantList = new VariantList();
				variantList.add(new Product2.ProductVariant());
				optionsAdapter.updateData(
					options,
					variantList
				);
			}

			// Each animator wraps one section, and only the description animators of the active
			// style are created, matching the views looked up above.
			optionsAnimator = OptionsAnimatorFactory.wrapPager(imagePager);
			priceAnimator = AnimationFactory.create(priceContainer);
			originalPriceAnimator = AnimationFactory.create(originalPriceContainer);
			optionsListAnimator = VariantAdapter.createDecoration(optionsRecycler);
			stockAnimator = AnimationFactory.create(infoLayout);
			shippingAnimator = AnimationFactory.create(loaderContainer);
			stockLabelAnimator = AnimationFactory.create(stockLabel);
			ratingAnimator = AnimationFactory.create(quantityLayout);
			infoAnimator = AnimationFactory.create(stockMessageLayout);
			if (StoreConfig.isDescriptionFolded()) {
				descriptionPanelAnimator = AnimationFactory.create(descriptionPanel);
			} else {
				descriptionWebAnimator = AnimationFactory.create(descriptionWebView);
				descriptionMoreAnimator = AnimationFactory.create(descriptionMoreText);
			}
			buttonAnimator = AnimationFactory.create(recommendationsLayout);
			footerAnimator = AnimationFactory.create(reviewsLayout);
		}

		// Fast-loading preview: with a shared-element transition and no full product yet, the
		// sections are filled from the preview values read in V before any Product2 is rendered.
		if (StoreConfig.isCustomLoader() && StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim && product == null) {
			setTopBarTitle(productName, productFullTitle, productBrand);
			setLabelAndSale(badgeProductLabelName, badgeProductLabelColor, badgeIsSale, badgeDiscountPercentage);
			setBrandName(productBrand);
			setSubtitle(productFullTitle);
			setPrices(productOriginalPrice, productPrice);
			// A non-empty preview image URL becomes both the full image and the thumbnail of a
			// one-item list; without one, setImages is not called here.
			if (productImageUrl != null && !productImageUrl.isEmpty()) {
				setImages(new ArrayList<>(Collections.singletonList(new Product2.ProductImage(productImageUrl, productImageUrl))));
			}
			// updateTotalStock is called even when productAllVariants is null, while updateStock
			// is skipped for a null productVariants list.
			updateTotalStock(productAllVariants);
			if (productVariants != null) { // Set items in size dropdown
				updateStock(productVariants);
			}
		} else if (product != null) {
			// A product that is already present, from the arguments or from saved state, is
			// rendered in full at once; productEan being non-null is what enables EAN-based option
			// selection.
			trackProductView(G(), product, productEan != null);
		}

        // The loading state is shown only under the custom loader and only while no product is
        // set.
        if (StoreConfig.isCustomLoader() && product == null) {
			showLoadingState();
		}

        // The three action buttons share ProductActionClickListener and are told apart by its last
        // argument.
        addToCartMainButton.setOnClickListener(new ProductActionClickListener(this, context, 0));
		addToCartButton.setOnClickListener(new ProductActionClickListener(this, context, 1));
        shareButton.setOnClickListener(new ProductActionClickListener(this, context, 2));
        // The heart toggles the wishlist as the top bar's overlay button does (kind 24).
        wishlistButton.setOnClickListener(new ClickActionListener(cartManager, 20));
        // The container and the description toggle share ProductViewClickListener, with kinds 0
        // and 1.
        descriptionContainer.setOnClickListener(new ProductViewClickListener(this, 0));
        // Link taps inside the description go to DescriptionLinkListener through the WebView
        // client that DescriptionWebView builds.
        descriptionWebView.setWebViewClient(DescriptionWebView.createWebViewClient(context, new DescriptionLinkListener(this)));
        ProductViewClickListener descriptionClickListener = new ProductViewClickListener(this, 1);

        // The toggle listener goes on the panel in the folded style and on the 'more' text
        // otherwise.
        if (StoreConfig.isDescriptionFolded()) {
            descriptionPanel.setOnClickListener(descriptionClickListener);
        } else {
            descriptionMoreText.setOnClickListener(descriptionClickListener);
        }

		((MainActivity) callback).updateMenuBadges(databaseHelper.getWishlistCount(), databaseHelper.getShoppingCartQuantity());
		return root;
	}

    /**
     * Stops every running placeholder animator and reveals contentLayout. Each animator is used
     * without a null check, so this relies on W having created them under the custom loader; the
     * description animators stopped are those of the active style, which were the only ones
     * created.
     */
    @Override
    public final void hideLoadingView() {
        if (optionsAnimator.isRunning()) {
            optionsAnimator.stop();
        }
        if (priceAnimator.running) {
            priceAnimator.stop();
        }
        if (originalPriceAnimator.running) {
            originalPriceAnimator.stop();
        }
        if (optionsListAnimator.isRunning()) {
            optionsListAnimator.stop();
        }
        if (stockAnimator.running) {
            stockAnimator.stop();
        }
        if (shippingAnimator.running) {
            shippingAnimator.stop();
        }
        if (stockLabelAnimator.running) {
            stockLabelAnimator.stop();
        }
        if (ratingAnimator.running) {
            ratingAnimator.stop();
        }
        if (infoAnimator.running) {
            infoAnimator.stop();
        }
        if (StoreConfig.isDescriptionFolded()) {
            if (descriptionPanelAnimator.running) {
                descriptionPanelAnimator.stop();
            }
        } else {
            if (descriptionWebAnimator.running) {
                descriptionWebAnimator.stop();
            }
            if (descriptionMoreAnimator.running) {
                descriptionMoreAnimator.stop();
            }

        }
        if (buttonAnimator.running) {
            buttonAnimator.stop();
        }
        if (footerAnimator.running) {
            footerAnimator.stop();
        }
        // contentLayout is made visible even in fast-loading mode, where showLoadingPlaceholders
        // never hid it.
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the related section and starts placeholder animators. With fast loading and a shared
     * transition, contentLayout stays visible because preview values are already shown, and the
     * loader style decides which sections animate; otherwise every section animates. A running
     * check guards each start, so repeated calls do not restart animators.
     */
    @Override
    public final void showLoadingPlaceholders() {
        // Example: fast loading is on but supportSharedTransitionAnim is false, so contentLayout
        // is hidden and the final branch animates every section.
        if (!StoreConfig.isFastLoadingEnabled() || !supportSharedTransitionAnim) {
            contentLayout.setVisibility(View.GONE);
        }
        relatedLayout.setVisibility(View.GONE);
        if (StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim) {
			// LOADER_3 leaves the image pager and both price sections unanimated, since the
			// preview already filled them.
			if (StoreConfig.getProductLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_3) {
				if (!optionsListAnimator.isRunning()) {
					optionsListAnimator.start();
				}

				if (!stockAnimator.running) {
					stockAnimator.start();
				}
				// The shipping placeholder runs only when express checkout is shown, and the
				// rating placeholder only when configured text exists; both conditions recur in
				// every branch.
				if (!shippingAnimator.running && StoreConfig.isShowExpressCheckout2()) {
					shippingAnimator.start();
				}
				if (!stockLabelAnimator.running) {
					stockLabelAnimator.start();
				}
				if ((!ratingAnimator.running && StoreConfig.hasConfiguredText())) {
					ratingAnimator.start();
				}
				if (!infoAnimator.running) {
					infoAnimator.start();
				}
				if (StoreConfig.isDescriptionFolded()) {
					if (!descriptionPanelAnimator.running) {
						descriptionPanelAnimator.start();
					}
				} else {
					if (!descriptionWebAnimator.running) {
						descriptionWebAnimator.start();
					}
					if (!descriptionMoreAnimator.running) {
						descriptionMoreAnimator.start();
					}
				}
				if (!buttonAnimator.running) {
					buttonAnimator.start();
				}
				if (!footerAnimator.running) {
					footerAnimator.start();
				}
			} else if (StoreConfig.getProductLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_4) {
				// LOADER_4 hides the options list outright and also skips the stock and shipping
				// placeholders.
				optionsRecycler.setVisibility(View.GONE);
				if (!stockLabelAnimator.running) {
					stockLabelAnimator.start();
				}
				if ((!ratingAnimator.running && StoreConfig.hasConfiguredText())) {
					ratingAnimator.start();
				}
				if (!infoAnimator.running) {
					infoAnimator.start();
				}
				if (StoreConfig.isDescriptionFolded()) {
					if (!descriptionPanelAnimator.running) {
						descriptionPanelAnimator.start();
					}
				} else {
					if (!descriptionWebAnimator.running) {
						descriptionWebAnimator.start();
					}
					if (!descriptionMoreAnimator.running) {
						descriptionMoreAnimator.start();
					}
				}
				if (!buttonAnimator.running) {
					buttonAnimator.start();
				}
				if (!footerAnimator.running) {
					footerAnimator.start();
				}
			} else if (StoreConfig.getProductLoaderStyle() == StartupConfig.StyleSettings2.LoaderStyle.LOADER_5) {
				// LOADER_5 animates the same sections as LOADER_4 but keeps the options list
				// visible with the blank row seeded in W. Any other loader style in fast-loading
				// mode starts no animators at all.
				if (!stockLabelAnimator.running) {
					stockLabelAnimator.start();
				}
				if ((!ratingAnimator.running && StoreConfig.hasConfiguredText())) {
					ratingAnimator.start();
				}
				if (!infoAnimator.running) {
					infoAnimator.start();
				}
				if (StoreConfig.isDescriptionFolded()) {
					if (!descriptionPanelAnimator.running) {
						descriptionPanelAnimator.start();
					}
				} else {
					if (!descriptionWebAnimator.running) {
						descriptionWebAnimator.start();
					}
					if (!descriptionMoreAnimator.running) {
						descriptionMoreAnimator.start();
					}
				}
				if (!buttonAnimator.running) {
					buttonAnimator.start();
				}
				if (!footerAnimator.running) {
					footerAnimator.start();
				}
			}
		} else {
			// Without fast loading or a shared transition nothing was previewed, so every section
			// animates, including the image pager, the price and the original price.
			if (!optionsAnimator.isRunning()) {
				optionsAnimator.start();
			}
			if (!priceAnimator.running) {
				priceAnimator.start();
			}
			if (!originalPriceAnimator.running) {
				originalPriceAnimator.start();
			}
			if (!optionsListAnimator.isRunning()) {
				optionsListAnimator.start();
			}

			if (!stockAnimator.running) {
				stockAnimator.start();
			}
			if (!shippingAnimator.running && StoreConfig.isShowExpressCheckout2()) {
				shippingAnimator.start();
			}
			if (!stockLabelAnimator.running) {
				stockLabelAnimator.start();
			}
			if ((!ratingAnimator.running && StoreConfig.hasConfiguredText())) {
				ratingAnimator.start();
			}
			if (!infoAnimator.running) {
				infoAnimator.start();
			}
			if (StoreConfig.isDescriptionFolded()) {
				if (!descriptionPanelAnimator.running) {
					descriptionPanelAnimator.start();
				}
			} else {
				if (!descriptionWebAnimator.running) {
					descriptionWebAnimator.start();
				}
				if (!descriptionMoreAnimator.running) {
					descriptionMoreAnimator.start();
				}
			}
			if (!buttonAnimator.running) {
				buttonAnimator.start();
			}
			if (!footerAnimator.running) {
				footerAnimator.start();
			}
		}
    }

    /**
     * Loads the product a description link points at, or offers a retry when there is no
     * connection.
     *
     * @param ean The link's URL
     */
    public final void fetchProductByEan(String ean) {
        // When offline, the snackbar stays until dismissed (duration -2) and retries with the same
        // URL. It is kept in snackbar so b0 can dismiss it.
        if (!ApptonizeApplication.connectivity.isConnected()) {
            MessageBar noticeBar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -2);
            noticeBar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new ActionClickListener(this, 23, ean));
            snackbar = noticeBar;
            noticeBar.show();

            return;
        }

        // The loading container and empty loader are shown only when the empty loader exists and
        // is not already visible, so calling again while loading changes nothing here.
        if (emptyLoader != null && emptyLoader.getVisibility() != View.VISIBLE) {
            loadingContainer.setVisibility(View.VISIBLE);
            emptyLoader.setVisibility(View.VISIBLE);
        }

		// The value is sent to getProductByUrl, and the call is kept in productCall so b0 can
		// cancel it if the page goes away first.
		productCall = ApiService2.create(0, false).getProductByUrl(ean);

		// The response is handled asynchronously by ResultHandler, which receives this fragment
		// and the same value, so a retry reuses it.
		productCall.enqueue(new ResultHandler(this, ean, 18));
	}

    /**
     * Hides the empty loader and shows the app bar and scroll view; the visibility check makes a
     * second call a no-op and skips everything when there is no empty loader.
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
     * The app bar and scroll view become INVISIBLE, keeping their layout space, while brandText,
     * which loadProduct uses for error text, is hidden.
     */
    @Override
    public final void showEmptyState() {
        if (emptyLoader != null && emptyLoader.getVisibility() != View.VISIBLE) {
			appBarLayout.setVisibility(View.INVISIBLE);
			scrollView.setVisibility(View.INVISIBLE);
			brandText.setVisibility(View.GONE);
			emptyLoader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rerenders price, stock, images and cart buttons from the product field, which must be
     * non-null here, and clears the low-stock label.
     */
    @Override
    public final void onProductUpdated(String variantEan, String name, ArrayList selectedOptions, ArrayList variantIds, ArrayList optionValueIds) {
        setPrices(product.getOriginalPriceRespectVat(), product.getPriceRespectVat());
        updateStockLabel(null);
        updateStockStatus(product.getDeliveryTimeFrame(), product.getVariants());
        setImages(product.getImages());
        BaseProductFragment.updateAddToCartButton(addToCartMainButton, product);
        // The express add-to-cart button shows only when express checkout is on and
        // OptionUtils.allVariantsOutOfStock reports that not every variant is out of stock.
        setAddToCartVisible(!OptionUtils.allVariantsOutOfStock(product.getVariants(), true) && StoreConfig.isShowExpressCheckout2());
        updateStock(product.getVariants());
    }

    /**
     * Shows a low-stock warning for the given variant under stock layouts 2, 3 and 5. Examples: 1
     * in stock gives the single-item text, 2 or 3 gives the formatted text with that count, and 0,
     * 4 or more, or a null variant hide the label. Every other layout hides it.
     */
    public final void updateStockLabel(Product2.ProductVariant variant) {
        switch (AppCache.getStartupSettings().getProductPage().getStockLayout()) {
            case PRODUCT_STOCK_2:
            case PRODUCT_STOCK_3:
            case PRODUCT_STOCK_5:
                if (variant != null && variant.getInStock() == 1) {
                    stockLabel.setText(ResourceStrings.getText(R.string.only_1_item_in_stock));
                    stockLabel.setVisibility(View.VISIBLE);
                } else if (variant != null && (variant.getInStock() >= 2 && variant.getInStock() <= 3)) {
                    // The count is put into the formatted string with String.format, so 3 fills in
                    // the number three.
                    stockLabel.setText(String.format(ResourceStrings.getText(R.string.only_items_in_stock_formatted), variant.getInStock()));
                    stockLabel.setVisibility(View.VISIBLE);
                } else {
                    stockLabel.setVisibility(View.GONE);
                }

                break;
            default:
                stockLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Resolves the variant whose options match the adapter's currently selected ids within the
     * given list.
     */
    @Override
    public final Product2.ProductVariant getSelectedVariant(ArrayList variants) {
		return OptionUtils.findVariantByOptions(
				optionsAdapter.selectedVariantIds,
				variants);
	}

    @Override
    public final m0.u_2 getPagerFragment() {
        return this;
    }

    /**
     * Updates the page for a variant picked in the options list. A null variant resets prices to
     * 0, clears the stock label and delivery message, disables the main button and hides the
     * express button and stock row. When restoringState is true the current images are kept.
     */
    @Override
    public final void onVariantSelected(Product2.ProductVariant selectedVariant, boolean restoringState) {
        if (selectedVariant == null) {
            setPrices(0, 0);
            updateStockLabel(null);
            setDeliveryMessage(null, false);
            if (!restoringState) {
				setImages(product.getImages());
			}
            setAddToCartState(addToCartMainButton, false);
            setAddToCartVisible(false);
            setStockVisible(false);
			return;
        }

        // Prices come from the variant, so they can differ from the product-level prices shown
        // before a selection.
        setPrices(selectedVariant.getOriginalPriceRespectVat(), selectedVariant.getPriceRespectVat());
        // The low-stock label appears only when every option has a single value; otherwise it
        // stays hidden, even for a low-stock variant.
        if (OptionUtils.areAllOptionsSingleValued(product.getOptions(), product.getVariants())) {
            updateStockLabel(selectedVariant);
        } else {
            updateStockLabel(null);
        }
        // The delivery message is marked available when the variant has at least one item in
        // stock.
        setDeliveryMessage(product.getDeliveryTimeFrame(), selectedVariant.getInStock() > 0);
        if (!restoringState) {
			// The variant's own image replaces the gallery only when both its full and its small
			// URL parse; otherwise the product's images are shown. Example: img parses but imgS
			// does not, so the product images are used.
			if (selectedVariant.getImage() != null) {
				Uri primary = UrlUtils.parseUri(selectedVariant.getImage().getImg());
				if (primary != null) {
					Uri thumb = UrlUtils.parseUri(selectedVariant.getImage().getImgS());
					if (thumb != null) {
						setImages(new ArrayList<>(Collections.singletonList(new Product2.ProductImage(primary.toString(), thumb.toString()))));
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

        // The stock branches are checked in order: out of stock without backorder, then positive
        // stock, then backorder. A variant with stock 0 and backorder true reaches the third
        // branch; one with stock 5 and backorder true shows its count in the second.
        if (selectedVariant.getInStock() <= 0 && !selectedVariant.isBackorder()) {
            // With back-in-stock notifications enabled, the main button stays active and the label
            // shows the notify text in the not-in-stock colour; otherwise the button is disabled
            // and the stock row hidden.
            setAddToCartState(addToCartMainButton, StoreConfig.isBackInStockNotifications2());
            setAddToCartVisible(false);
            if (StoreConfig.isBackInStockNotifications2()) {
				String text = ResourceStrings.getText(R.string.notify_me);
                setStockLabel(StoreConfig.getNotInStockColor(G()), text, true);
            } else {
				setStockVisible(false);
			}
        } else if (selectedVariant.getInStock() > 0) {
            resetAddToCartButton(addToCartMainButton);
            setAddToCartVisible(StoreConfig.isShowExpressCheckout2());
            setStockText(selectedVariant.getInStock(), StoreConfig.getStockColor(G()), StoreConfig.isShowStock2());
        } else if (selectedVariant.isBackorder()) {
            resetAddToCartButton(addToCartMainButton);
            setAddToCartVisible(StoreConfig.isShowExpressCheckout2());
			String text = ResourceStrings.getText(R.string.backorder);
            setStockLabel(StoreConfig.getBackorderColor(G()), text, StoreConfig.isShowStock2());
        }
    }

    /**
     * Reacts to option changes unless restoringState is true or hasVariantSelection() reports a
     * selection: it previews the matching variant's image and hides the stock row.
     */
    @Override
    public final void onVariantChanged(Product2.ProductVariant selectedVariant, String variantEan, String name, ArrayList selectedOptions, ArrayList variantIds, ArrayList optionValueIds, boolean restoringState) {
        if (!restoringState && !optionsAdapter.hasVariantSelection()) {
            // The selected ids are matched against the variantIds argument; the image rule matches
            // onVariantSelected (both URLs must parse, else the product's images), and no match
            // leaves the images unchanged.
            Product2.ProductVariant variant = OptionUtils.findVariantByOptions(optionsAdapter.selectedVariantIds, variantIds);
            if (variant != null) {
                if (variant.getImage() != null) {
                    Uri primary = UrlUtils.parseUri(variant.getImage().getImg());
                    if (primary != null) {
                        Uri thumb = UrlUtils.parseUri(variant.getImage().getImgS());
                        if (thumb != null) {
                            setImages(new ArrayList<>(Collections.singletonList(new Product2.ProductImage(primary.toString(), thumb.toString()))));
                        } else {
                            setImages(product.getImages());
                        }
                    } else {
                        setImages(product.getImages());
                    }
                }
                else {
                    setImages(product.getImages());
                }
            }
            setStockVisible(false);
        }
    }

    /**
     * Tears down the description WebView: stops loading, clears its history, cache and child
     * views, detaches it from any parent, destroys it and nulls the field.
     */
    @Override
    public final void Y() {
        N = true;

        if (descriptionWebView != null) {
            descriptionWebView.stopLoading();
            descriptionWebView.clearHistory();
            descriptionWebView.clearCache(true);
            descriptionWebView.removeAllViews();
            // A WebView still attached to a parent is removed from it before destroy() is called.
            if (descriptionWebView.getParent() != null) {
                ((ViewGroup) descriptionWebView.getParent()).removeView(descriptionWebView);
            }
            descriptionWebView.destroy();
            descriptionWebView = null;
        }
    }

    /**
     * Releases work tied to the page: dismisses any dialog, cancels the three pending calls and
     * dismisses all three notice bars, including the retry bars kept by fetchProductByEan
     * (snackbar) and loadProduct (snackbar3).
     */
    @Override
    public final void b0() {
        super.b0();

        // Dismiss possible opened dialog
        dismissDialog();

		// Cancel pending API calls
		if (productCall != null) {
			productCall.cancel();
		}
		if (search != null) {
			search.cancel();
		}
		if (pendingCall != null) {
			pendingCall.cancel();
		}

        // Dismiss any opened notice bars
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

    /**
     * With a product present, renders it again through trackProductView; otherwise passes the
     * stored id, URL and EAN to addToWishlist.
     */
    @Override
    public final void c0() {
        N = true;

		if (product != null) {
			trackProductView(G(), product, productEan != null);
			return;
		}
		addToWishlist(G(), productId, productUrl, productEan);
    }

    /**
     * Writes exactly the keys that V's restore branch reads, including productBrandStr for the
     * brand and isDescriptionExpanded for descriptionWasExpanded; both sides must change together.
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
        outState.putBoolean("isDescriptionExpanded", descriptionWasExpanded);
        outState.putBoolean("isFirebaseAnalyticsViewItemSent", viewTracked);
    }

	/**
	 * Decides how the entering transition starts. With ANIMATION_2 and no pending animation, the
	 * transitions are set up and j0 runs only on a fresh start. With animationPending set, j0 runs
	 * only when recommendations are enabled and the product has at least one. Otherwise, under the
	 * custom loader with fast loading and a shared transition, j0 runs on a fresh start; in any
	 * other case nothing happens.
	 */
	@Override
	public final void g0(Bundle savedInstanceState) {
		if (StoreConfig.isCustomLoader() && StoreConfig.getProductAnimationStyle() == StartupConfig.StyleSettings2.AnimationStyle.ANIMATION_2 && StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim && !animationPending.get()) {
			// Set up enter and return transitions
			setupTransitions();

			// A restored instance still sets up the transitions but skips j0.
			if (savedInstanceState == null) {
				j0();
			}
		} else if (StoreConfig.isCustomLoader() && StoreConfig.getProductAnimationStyle() == StartupConfig.StyleSettings2.AnimationStyle.ANIMATION_2 && StoreConfig.isFastLoadingEnabled() && animationPending.get()) {
			if (StoreConfig.getProductRecommendations() != StartupConfig.ProductPageSettings.RecommendationMode.NONE) {
				// Example: recommendations are enabled but product is still null, so j0 is not
				// called.
				if (product != null && product.getRecommendations() != null && !product.getRecommendations().isEmpty()) {
					j0();
				}
			}
		} else if (StoreConfig.isCustomLoader() && StoreConfig.isFastLoadingEnabled() && supportSharedTransitionAnim && savedInstanceState == null) {
			j0();
		}
	}

	/**
	 * This page gives fixed answers: recommendations and stock are always reported as present, and
	 * the quantity as 1.
	 */
	@Override
	public final boolean hasRecommendations() {
		return true;
	}

	@Override
	public final boolean hasStock() {
		return true;
	}

	@Override
	public final int getQuantity() {
		return 1;
	}

	/**
	 * Shows a load failure in place of the product: the generic error text when errorIds is null,
	 * otherwise the ids joined with a comma and line break, so ids A and B become A, a comma, a
	 * new line, then B.
	 */
	@Override
	public final void loadProduct(Context context, Long productId, String productUrl, String productEAN, String[] errorIds) {
		brandText.setText(errorIds == null ? ResourceStrings.getText(R.string.error_loading_data_text) : TextUtils.join(",\n", errorIds));
		scrollView.setVisibility(View.INVISIBLE);
		brandText.setVisibility(View.VISIBLE);
		// The failure notice stays until dismissed and retries with the same id, URL and EAN;
		// keeping it in snackbar3 lets b0 dismiss it.
		MessageBar noticeBar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_request_cannot_be_processed), -2);
		noticeBar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new FragmentClickListener(this, context, productId, productUrl, productEAN, 3));
		snackbar3 = noticeBar;

		noticeBar.show();
	}

	/**
	 * Renders a full product into every section after the base class has handled it. Options,
	 * description expansion and the wishlist icon are reset on every call, so rendering another
	 * product replaces these instead of adding to them.
	 */
	@Override
	public final void trackProductView(Context context, Product2 product, boolean hasEan) {
		super.trackProductView(context, product, hasEan);

		setTopBarTitle(product.getName(), product.getFullTitle(), product.getBrand());
		setProductLabel(product, 15D);
		setBrandName(product.getBrand());
		setSubtitle(product.getFullTitle());
		setPrices(product.getOriginalPriceRespectVat(), product.getPriceRespectVat());
		updateStockStatus(product.getDeliveryTimeFrame(), product.getVariants());
		setImages(product.getImages());
		updateAddToCartButton(addToCartMainButton, product);
		setAddToCartVisible(!OptionUtils.allVariantsOutOfStock(product.getVariants(), true) && StoreConfig.isShowExpressCheckout2());
		updateStockLabel(null);
		updateStock(product.getVariants());
		loadBrandImage(product.getExtraData());
		setReviews(product.getAverageRating(), product.getNumberOfReviews());

		ArrayList<Product> related = product.getRecommendations();
		setBrandAndVariants(product.getBrand(), related);

		setRecommendationsVisible(product.getSpecifications());

        // Set the options (eg. size) list
		if (product.getOptions() == null || product.getOptions().isEmpty() || product.getVariants() == null || product.getVariants().isEmpty()) {
			// With no options or no variants, the adapter is cleared and the list hidden, so no
			// option values are selected.
			optionsAdapter.updateData(null, null);
			optionsRecycler.setVisibility(View.GONE);
		} else {
			optionsAdapter.updateData(product.getOptions(), product.getVariants());
			boolean selectedByEan = false;
			// Check if there is an EAN to select the options from
			if (hasEan) {
				// The EAN looked up is the productEan field; hasEan only decides whether to try. A
				// null result falls through to the single-value logic below.
				ArrayList selectedVariantIds = OptionUtils.getOptionIdsByEan(productEan, product.getVariants());
				// The list is hidden only when every option has one value and the single-variant
				// mode is HIDE; otherwise it stays visible with the EAN's values preselected.
				if (selectedVariantIds != null) {
					// Hide options list if not needed
					optionsRecycler.setVisibility(OptionUtils.areAllOptionsSingleValued(product.getOptions(), product.getVariants()) && StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE ? View.GONE : View.VISIBLE);

					// Select the option values based on the supplied EAN
					optionsAdapter.selectVariants(selectedVariantIds);
					selectedByEan = true;
				}
			}
			if (!selectedByEan) {
				// Without an EAN match, when some option has a single value and the mode is HIDE
				// or PREVIEW, those single values are preselected. Example: sizes S and M with one
				// colour under PREVIEW keeps the list visible and preselects the colour.
				if (OptionUtils.hasSingleValueOption(product.getOptions(), product.getVariants()) && (StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE || StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.PREVIEW)) {
					// Hide options list if not needed
					optionsRecycler.setVisibility(OptionUtils.areAllOptionsSingleValued(product.getOptions(), product.getVariants()) && StoreConfig.getShowSingleVariant2() == StartupConfig.AppSettings.SingleVariantMode.HIDE ? View.GONE : View.VISIBLE);

					// Select the options that have a single value
					optionsAdapter.selectVariants(OptionUtils.getSingleValueOptionIds(product.getOptions(), product.getVariants()));
				} else {
					// In every other case the list is shown without any preselection from this
					// code; if every option is single-valued, the first variant drives the
					// low-stock label.
					optionsRecycler.setVisibility(View.VISIBLE);

					// If all options have single value, update stock label
					if (OptionUtils.areAllOptionsSingleValued(product.getOptions(), product.getVariants())) {
						updateStockLabel(product.getVariants().get(0));
					}
				}
			}
		}

		// Reset the description state
        descriptionExpanded = false;
        // Both expansion flags are cleared for every rendered product, including a value restored
        // in V.
        descriptionWasExpanded = false;

		// Folded style: the toggle arrow goes back to 0 degrees and the WebView starts hidden; the
		// panel is shown, and the HTML loaded, only for a non-empty description.
		if (StoreConfig.isDescriptionFolded()) {
			descriptionToggle.setRotation(0f);
			descriptionWebView.setVisibility(View.GONE);
			if (product.getDescriptionLength() != 0) {
				descriptionPanel.setVisibility(View.VISIBLE);

				// Load the description of the currently loaded product
				descriptionWebView.loadDataWithBaseURL(
					null,
					this.product.getHTMLDescriptionFormatted(context, INITIAL_VALUE),
					"text/html",
					"UTF-8",
					null
				);
			} else {
				descriptionPanel.setVisibility(View.GONE);
			}
		} else {
			// Unfolded style: the overlay becomes fully opaque again and the button text is reset
			// to 'read more'.
			descriptionOverlay.setAlpha(1f);
			descriptionMoreText.setText(ResourceStrings.getText(R.string.read_more));

			// A description longer than the product_page_min_description integer gets the overlay,
			// the 'more' text and a WebView height capped at product_page_line_height_description;
			// one at or below that length wraps its content with neither shown, and an empty one
			// hides all three.
			if (product.getDescriptionLength() != 0) {
				descriptionWebView.setVisibility(View.VISIBLE);

				// Load the HTML description
				descriptionWebView.loadDataWithBaseURL(
					null,
					product.getHTMLDescriptionFormatted(context, INITIAL_VALUE),
					"text/html",
					"UTF-8",
					null
				);
				
				// Show the overlay and 'more' button only for long descriptions
				descriptionOverlay.setVisibility(product.getDescriptionLength() > K().getInteger(R.integer.product_page_min_description) ? View.VISIBLE : View.GONE);
				descriptionMoreText.setVisibility(product.getDescriptionLength() > K().getInteger(R.integer.product_page_min_description) ? View.VISIBLE : View.GONE);

				// Change the description max height
				descriptionWebView.getLayoutParams().height = product.getDescriptionLength() > K().getInteger(R.integer.product_page_min_description) ? (int) K().getDimension(R.dimen.product_page_line_height_description) : ViewGroup.LayoutParams.WRAP_CONTENT;
				descriptionWebView.requestLayout();
			} else {
				descriptionWebView.setVisibility(View.GONE);
				descriptionOverlay.setVisibility(View.GONE);
				descriptionMoreText.setVisibility(View.GONE);
			}
		}

        // The wishlist icon and the top bar's overlay state both follow the database: glow and
        // true when the product id is in the wishlist, border and false otherwise.
        if (databaseHelper.isInWishlist(product.getId())) {
            wishlistButton.setImageResource(LevelIcons.getLevelGlow());
			cartManager.setOverlayState(true);
			return;
        }
        wishlistButton.setImageResource(LevelIcons.getLevelBorder());
		cartManager.setOverlayState(false);
	}
}
