/*
 * Routes clicks from many screens (product lists, cart, wishlist, reviews, login, profile,
 * checkout, payment and shop-selection dialogs) through one listener class, with the integer
 * action choosing a switch branch. Each branch casts target to the screen or view holder it
 * expects, and extra to whatever that branch needs: a View, a Context, a String, a CartItem or
 * another click listener. List branches read the clicked item from the holder's adapter and open a
 * product page with a shared-element image. Form branches validate input, check connectivity, show
 * a progress state, build a JSON body and start an ApiService2 call whose handle is stored on the
 * fragment. The branches share no state beyond the three final fields read at click time.
 */
package app.ui.click;

import nl.ixlevik.ixlevik.app.listeners.SharedElementMap;

import wishlist.WishlistStore;

import app.model.catalog.Product;
import app.model.catalog.Product2;

import app.content.LoadingDialogFactory;
import app.content.SnackbarFactory;
import app.content.Toaster;

import app.customer.CustomerProfile;
import app.customer.Order;

import app.model.Promotion;

import app.checkout.CustomerFormFragment;
import app.checkout.CartFragment;
import app.checkout.CartBottomSheet;
import app.checkout.EmailEntryFragment;
import app.checkout.LoginFragment2;
import app.checkout.LoginResponseCallback;
import app.checkout.CheckoutStepFragment;
import app.checkout.CountryCode;
import app.checkout.CountryPickerDialog;
import app.checkout.CustomerDetailsFragment;
import app.checkout.LoginFragment;
import app.checkout.NoticeFragment;
import app.checkout.OrderDetailFragment;
import app.checkout.PageFragment;
import app.checkout.PaymentFragment;
import app.checkout.ProductRatingFragment;
import app.checkout.ProductsListFragment;
import app.checkout.ProfileFragment;
import app.checkout.ResultHandler;
import app.checkout.SharedElementMapper;
import app.checkout.ShopIdDialogFragment;
import app.checkout.TransitionEndListener;
import app.checkout.WishlistFragment2;

import app.ui.listener.ProductListListener;

import app.logging.ErrorLogger;

import app.network.api.ApiService2;

import app.callback.PaymentMethodsCallback;
import app.model.checkout.PaymentSummary;

import app.product.BaseProductFragment;
import app.product.ProductFragment;
import app.product.ProductFragment2;
import app.product.ProductFragment3;
import app.product.ProductFragment5;
import app.product.ProductFragment6;
import app.product.ProductFragmentBuilder;

import app.requests.ReviewCallback;

import app.product.variants.ProductListType;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click listener shared by several screens; {@code action} selects the behaviour,
 * {@code target} and {@code extra} carry the objects that behaviour works on.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; 0 through 24 each have their own branch, and every
     * other value, negative ones included, falls to the default branch, which treats target as a
     * ProductFragment5.
     */
    public final int action;
    /**
     * The object the branch acts on, cast on each click to the type that branch needs, so a
     * mismatch between action and target type only shows up as a ClassCastException when the view
     * is clicked.
     */
    public final Object target;
    /**
     * Branch-specific argument: the clicked item view for the list branches, a Context for the
     * form and dialog branches, a String key for the loader branches, a CartItem for the cart
     * undo, and a View.OnClickListener for action 20.
     */
    public final Object extra;

    /**
     * The parameter order is target, action, extra, which differs from the field order, so callers
     * must pass the object first and the action code second.
     */
    public ActionClickListener(Object target, int action, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Only action 8 fills this. It stays null when the account page is missing, detached or
        // invalid, and the merge step skips null page values.
        JSONObject accountJson = null;
        // Shared by the validation branches (5 and 7). It records the last field that failed a
        // check, so whichever check runs last among the failing ones decides where focus lands.
        EditText firstInvalidInput = null;
        Object extra = this.extra;
        Object target = this.target;
        // Each case ends with return, so no branch falls through into the next one.
        switch (action) {
            // Clicked line of an order: shows a toast if the product is unavailable, otherwise
            // opens its product page with the row image as the shared element.
            case 0:
                {
                    ProductHolder holder = (ProductHolder) target;
                    // When b() returns -1 the holder has nothing to report and the click is
                    // ignored; every holder-based branch applies the same guard before touching
                    // adapter.items.
                    if (holder.b() != -1) {
                        ProductAdapter adapter = holder.adapter;
                        // Availability is checked before any navigation, so an unavailable order
                        // line never records an opened position or changes the host's transition
                        // setup.
                        if (!((Order.OrderProduct) adapter.items.get(holder.b())).isAvailable()) {
                            Toaster.make(view.getContext(), ResourceStrings.getText(2131886665)).show();
                        } else {
                            int position = holder.b();
                            Order.OrderProduct product = (Order.OrderProduct) adapter.items.get(position);
                            int imagePosition = holder.b();
                            String imgUrlSmall = ((Order.OrderProduct) adapter.items.get(imagePosition)).getImgUrlSmall();
                            int openedPosition = holder.b();
                            OrderDetailFragment host = adapter.host;
                            // The opened position is stored on the host before the product page is
                            // opened. It is written even when the transition setup below is
                            // skipped.
                            host.openedItemPosition = openedPosition;
                            // The host's opened flag is set and a shared-element mapper and an
                            // inflated transition with an end listener are installed only when the
                            // custom loader, the ANIMATION_2 product animation and fast loading
                            // are all enabled. In any other configuration the product is opened
                            // without these calls.
                            if (StoreConfig.isCustomLoader() && StoreConfig.getProductAnimationStyle()
                                    == StartupConfig.StyleSettings2.AnimationStyle.ANIMATION_2
                                    && StoreConfig.isFastLoadingEnabled()) {
                                host.productOpened.set(true);
                                host.p0(new SharedElementMapper(0, host));
                                Transition transition = TransitionInflater.from(host.G()).inflateTransition(2132082688);
                                transition.addListener(new TransitionEndListener(1, host));
                                host.q0(transition);
                            }
                            // The image used as the shared element is looked up inside the clicked
                            // item view passed as extra, and its transition name becomes the key
                            // in the shared-element map.
                            View imageView = (ImageView) ((View) extra).findViewById(2131362308);
                            MainActivity navigator = host.navigator;
                            long id = product.getId();
                            String brand = product.getBrand();
                            String name = product.getName();
                            String fullTitle = product.getName();
                            double priceRespectVat = product.getPriceRespectVat();
                            String transitionName = imageView.getTransitionName();
                            MainActivity activity = (MainActivity) navigator;
                            ProductFragmentBuilder builder = new ProductFragmentBuilder();
                            builder.setId(id);
                            builder.setImageUrl(imgUrlSmall);
                            builder.setBrand(brand);
                            builder.setName(name);
                            builder.setFullTitle(fullTitle);
                            builder.setPrice(priceRespectVat);
                            // Order lines supply no original price, variants, label, sale flag or
                            // discount, so these are fixed at 0.0, null, 0, false and 0.0. The
                            // name is also reused as the full title.
                            builder.setOriginalPrice(0.0);
                            builder.setManyPrices(false);
                            builder.setVariants(null);
                            builder.setLabelName(null);
                            builder.setLabelColor(0);
                            builder.setSale(false);
                            builder.setDiscountPercentage(0.0);
                            // prepare() is called after every setter and before build() in all
                            // three builder paths in this method, so new setter calls should go
                            // before it.
                            builder.prepare();
                            BaseProductFragment productFragment = builder.build();
                            SharedElementMap sharedElements = new SharedElementMap();
                            sharedElements.put(transitionName, imageView);
                            // The product page is opened through the host's MainActivity together
                            // with a one-entry map from transition name to image view.
                            activity.openProduct(productFragment, sharedElements);
                        }
                    }
                    return;
                }
            // Product in an overview list: the same opening path as an order line, but with the
            // full product data including variants, label and sale state.
            case 1:
                {
                    OverviewViewHolder holder = (OverviewViewHolder) target;
                    if (holder.b() != -1) {
                        OverviewAdapter adapter = holder.adapter;
                        ProductsListFragment host = adapter.clickListener;
                        int position = holder.b();
                        Product product = (Product) adapter.items.get(position);
                        String imageUrl = OverviewAdapter.getImageUrl(adapter, holder.b());
                        // The clicked position is recorded on the host before the optional
                        // transition setup, matching the order of steps in the order branch.
                        host.openedItemPosition = holder.b();
                        if (StoreConfig.isCustomLoader() && StoreConfig.getProductAnimationStyle()
                                == StartupConfig.StyleSettings2.AnimationStyle.ANIMATION_2
                                && StoreConfig.isFastLoadingEnabled()) {
                            host.productWasOpened.set(true);
                            host.p0(new SharedElementMapper(1, host));
                            Transition transition = TransitionInflater.from(host.G()).inflateTransition(2132082688);
                            transition.addListener(new TransitionEndListener(2, host));
                            host.q0(transition);
                        }
                        View imageView = (ImageView) ((View) extra).findViewById(2131362308);
                        MainActivity navigator = host.host;
                        long id = product.getId();
                        String brand = product.getBrand();
                        String name = product.getName();
                        String fullTitle = product.getFullTitle();
                        double priceRespectVat = product.getPriceRespectVat();
                        double originalPriceRespectVat = product.getOriginalPriceRespectVat();
                        boolean manyPrices = product.isManyPrices();
                        String productLabelName = product.getProductLabelName();
                        int productLabelColorInt = product.getProductLabelColorInt(host.G());
                        // The threshold is passed to isSale. PRODUCT_PAGE_9 uses 0.0 and every
                        // other layout uses 15.0, so the same product can get a different sale
                        // flag depending on the configured product page layout.
                        double saleThreshold;
                        if (StoreConfig.getProductPageLayout()
                                == StartupConfig.ProductPageSettings.ProductPageLayout.PRODUCT_PAGE_9) {
                            saleThreshold = 0.0;
                        } else {
                            saleThreshold = 15.0;
                        }
                        boolean sale = product.isSale(saleThreshold);
                        double discountPercentage = product.getDiscountPercentage();
                        // Unlike the order and cart branches, overview products pass their stock
                        // summary to setVariants.
                        Product.StockSummary allVariants = product.getAllVariants();
                        String transitionName = imageView.getTransitionName();
                        MainActivity activity = (MainActivity) navigator;
                        ProductFragmentBuilder builder = new ProductFragmentBuilder();
                        builder.setId(id);
                        builder.setImageUrl(imageUrl);
                        builder.setBrand(brand);
                        builder.setName(name);
                        builder.setFullTitle(fullTitle);
                        builder.setPrice(priceRespectVat);
                        builder.setOriginalPrice(originalPriceRespectVat);
                        builder.setManyPrices(manyPrices);
                        builder.setVariants(allVariants);
                        builder.setLabelName(productLabelName);
                        builder.setLabelColor(productLabelColorInt);
                        builder.setSale(sale);
                        builder.setDiscountPercentage(discountPercentage);
                        builder.prepare();
                        BaseProductFragment productFragment = builder.build();
                        SharedElementMap sharedElements = new SharedElementMap();
                        sharedElements.put(transitionName, imageView);
                        activity.openProduct(productFragment, sharedElements);
                    }
                    return;
                }
            // Cart line: opens the product page for a cart item, passing its variant list through
            // the builder's arguments and no sale or label data.
            case 2:
                {
                    CartVariantHolder holder = (CartVariantHolder) target;
                    if (holder.b() != -1) {
                        CartAdapter adapter = holder.parentAdapter;
                        CartFragment host = adapter.cartState;
                        int position = holder.b();
                        // The CartItem supplies id, brand, price, original price and variants; its
                        // name serves as both name and full title.
                        CartItem item = (CartItem) adapter.items.get(position);
                        String imageUrl = CartAdapter.getItemImageUrl(adapter, holder.b());
                        host.openedItemPosition = holder.b();
                        // This is the same three-condition transition setup as the other list
                        // branches, but it sets the cart host's itemOpened flag and uses mapper
                        // and listener codes 2 and 3.
                        if (StoreConfig.isCustomLoader() && StoreConfig.getProductAnimationStyle()
                                == StartupConfig.StyleSettings2.AnimationStyle.ANIMATION_2
                                && StoreConfig.isFastLoadingEnabled()) {
                            host.itemOpened.set(true);
                            host.p0(new SharedElementMapper(2, host));
                            Transition transition = TransitionInflater.from(host.G()).inflateTransition(2132082688);
                            transition.addListener(new TransitionEndListener(3, host));
                            host.q0(transition);
                        }
                        View imageView = (ImageView) ((View) extra).findViewById(2131362308);
                        MainActivity navigator = host.mainActivityListener;
                        long id = item.getId();
                        String brand = item.getBrand();
                        String name = item.getName();
                        String fullTitle = item.getName();
                        double priceRespectVat = item.getPriceRespectVat();
                        double originalPriceRespectVat = item.getOriginalPriceRespectVat();
                        ArrayList<Product2.ProductVariant> variants = item.getVariants();
                        String transitionName = imageView.getTransitionName();
                        MainActivity activity = (MainActivity) navigator;
                        ProductFragmentBuilder builder = new ProductFragmentBuilder();
                        builder.setId(id);
                        builder.setImageUrl(imageUrl);
                        builder.setBrand(brand);
                        builder.setName(name);
                        builder.setFullTitle(fullTitle);
                        builder.setPrice(priceRespectVat);
                        builder.setOriginalPrice(originalPriceRespectVat);
                        builder.setManyPrices(false);
                        // Cart variants go straight into the arguments bundle under
                        // "productVariants" instead of through setVariants, because they are a
                        // list of ProductDetail.Variant rather than a Product.StockSummary.
                        builder.args.putParcelableArrayList("productVariants", variants);
                        builder.setLabelName(null);
                        builder.setLabelColor(0);
                        builder.setSale(false);
                        builder.setDiscountPercentage(0.0);
                        builder.prepare();
                        BaseProductFragment productFragment = builder.build();
                        SharedElementMap sharedElements = new SharedElementMap();
                        sharedElements.put(transitionName, imageView);
                        activity.openProduct(productFragment, sharedElements);
                    }
                    return;
                }
            // Wishlist line: unavailable products only show a toast; available ones go to the
            // adapter's ProductListListener with the product, its small image URL, position and
            // clicked view.
            case 3:
                {
                    AbstractWishlistViewHolder holder = (AbstractWishlistViewHolder) target;
                    if (holder.b() != -1) {
                        WishlistAdapter adapter = holder.adapter;
                        // Availability is read from the same adapter item that is later opened, so
                        // an unavailable product never reaches openProductDetail.
                        if (!((Product) adapter.items.get(holder.b())).isAvailable()) {
                            Toaster.make(view.getContext(), ResourceStrings.getText(2131886665)).show();
                        } else {
                            int position = holder.b();
                            Product product = (Product) adapter.items.get(position);
                            int imagePosition = holder.b();
                            String imgUrlSmall = ((Product) adapter.items.get(imagePosition)).getImgUrlSmall();
                            int clickedPosition = holder.b();
                            ((ProductListListener) adapter.stateStore).openProductDetail(product, imgUrlSmall, clickedPosition, (View) extra);
                        }
                    }
                    return;
                }
            // Product in a variants product list: the opening is handed to the adapter's favorites
            // object as a WishlistStore, together with the adapter's layout type and
            // banner-position filter.
            case 4:
                {
                    app.product.variants.ProductViewHolder holder = (app.product.variants.ProductViewHolder) target;
                    if (holder.b() != -1) {
                        app.product.variants.ProductAdapter adapter = holder.adapter;
                        m0.u_2 host = adapter.favorites;
                        int position = holder.b();
                        Product product = (Product) adapter.items.get(position);
                        String imageUrl = app.product.variants.ProductAdapter.getImageUrl(adapter, holder.b());
                        int clickedPosition = holder.b();
                        // The list type and filter are read from the adapter at click time and
                        // passed along, so a changed adapter layout or filter is reflected on the
                        // next click.
                        ProductListType listType = adapter.layoutType;
                        Promotion.BannerPosition filter = adapter.filter;
                        ((WishlistStore) host).onProductOpened(product, imageUrl, clickedPosition, (View) extra, listType, filter);
                    }
                    return;
                }
            // Review submission: validates name, review text and star rating, then posts the
            // review as JSON through createReview.
            case 5:
                {
                    ProductRatingFragment fragment = (ProductRatingFragment) target;
                    // Errors from an earlier attempt are cleared first, so only the fields that
                    // fail this time show an error.
                    fragment.nameInput.setError(null);
                    fragment.reviewInput.setError(null);
                    boolean hasError;
                    if (TextUtils.isEmpty(fragment.reviewInput.getText().toString().trim())) {
                        fragment.reviewInput.setError(ResourceStrings.getText(2131886285));
                        firstInvalidInput = fragment.reviewInput;
                        hasError = true;
                    } else {
                        hasError = false;
                    }
                    // The name is checked after the review text, so when both are empty, both
                    // fields show an error and focus goes to the name field, because it was
                    // assigned last.
                    if (TextUtils.isEmpty(fragment.nameInput.getText().toString().trim())) {
                        fragment.nameInput.setError(ResourceStrings.getText(2131886285));
                        firstInvalidInput = fragment.nameInput;
                        hasError = true;
                    }
                    float rating = fragment.ratingBar.getRating();
                    Context context = (Context) extra;
                    // The rating check comes first. With 0 stars the toast is shown and the
                    // text-field errors set above stay visible, but focus is not moved. Field
                    // focus only happens once at least one star is given.
                    if (rating < 1.0F) {
                        Toaster.make(context, ResourceStrings.getText(2131886654)).show();
                    } else if (hasError) {
                        firstInvalidInput.requestFocus();
                    } else if (!ApptonizeApplication.connectivity.isConnected()) {
                        (fragment.pendingSubmit = SnackbarFactory.make(fragment.rootCoordinator, ResourceStrings.getText(2131886742), -1)).show();
                    } else {
                        // Customer id and identifier come from PreferenceStore here, whereas the
                        // account branches read them from the fragment's userData.
                        String customerId = PreferenceStore.getCustomerId();
                        String customerIdentifier = PreferenceStore.getCustomerIdentifier();
                        long productId = fragment.productId;
                        // The rating is truncated to an int for the request, so 4.5 stars is sent
                        // as score 4.
                        int score = (int) fragment.ratingBar.getRating();
                        String author = fragment.nameInput.getText().toString().trim();
                        String content = fragment.reviewInput.getText().toString().trim();
                        View loadingView = fragment.loadingView;
                        // The button is blanked and disabled and the loading view is shown only
                        // when a loading view exists and is not already VISIBLE (0), so a second
                        // tap while loading does not repeat the swap.
                        if (loadingView != null && loadingView.getVisibility() != 0) {
                            fragment.submitButton.setText("");
                            fragment.submitButton.setClickable(false);
                            fragment.loadingView.setVisibility(0);
                        }
                        // The body has the keys customerid, customeridentifier, productid, score,
                        // author and content. Author and content use the same trimmed text that
                        // passed validation.
                        JSONObject request = new JSONObject();
                        try {
                            request.put("customerid", customerId);
                            request.put("customeridentifier", customerIdentifier);
                            request.put("productid", productId);
                            request.put("score", score);
                            request.put("author", author);
                            request.put("content", content);
                        } catch (JSONException e) {
                            // A JSONException is only logged. The request still goes out with
                            // whatever keys were put before the failure.
                            ErrorLogger.log(e);
                        }
                        String json = request.toString();
                        Pattern mediaTypePattern = t6.w_2.d;
                        t6.C_2 body = e2.h.a(json, d3.a_2.b("application/json; charset=utf-8"));
                        (fragment.activeTask = ApiService2.create(0, false).createReview(body)).q(new ReviewCallback(fragment, context, 29, false));
                    }
                    return;
                }
            // Passes the String in extra to the cart bottom sheet's brand product loader.
            case 6:
                ((CartBottomSheet) target).loadBrandProducts((String) extra);
                return;
            // Account form: four checks set field errors, and if all pass the customer JSON is
            // sent with a password through updateAccount.
            case 7:
                {
                    LoginFragment2 fragment = (LoginFragment2) target;
                    fragment.emailInput.setError(null);
                    fragment.passwordInput.setError(null);
                    boolean hasError;
                    // The first check requires passwordInput to hold exactly the same untrimmed
                    // text as emailInput.
                    if (!fragment.passwordInput.getText().toString().equals(fragment.emailInput.getText().toString())) {
                        fragment.passwordInput.setError(ResourceStrings.getText(2131886294));
                        firstInvalidInput = fragment.passwordInput;
                        hasError = true;
                    } else {
                        hasError = false;
                    }
                    if (TextUtils.isEmpty(fragment.passwordInput.getText().toString())) {
                        fragment.passwordInput.setError(ResourceStrings.getText(2131886285));
                        firstInvalidInput = fragment.passwordInput;
                        hasError = true;
                    }
                    // The length check uses untrimmed text, so spaces count toward the minimum of
                    // 6 characters.
                    if (fragment.emailInput.getText().toString().length() < 6) {
                        fragment.emailInput.setError(ResourceStrings.getText(2131886293));
                        firstInvalidInput = fragment.emailInput;
                        hasError = true;
                    }
                    // The email-field checks run last, so when any email check fails, focus goes
                    // to emailInput even if a password check also failed. For example, email "abc"
                    // with an empty password marks both fields and focuses email.
                    if (TextUtils.isEmpty(fragment.emailInput.getText().toString())) {
                        fragment.emailInput.setError(ResourceStrings.getText(2131886285));
                        firstInvalidInput = fragment.emailInput;
                        hasError = true;
                    }
                    // firstInvalidInput is non-null whenever hasError is true, because every check
                    // that sets hasError also assigns it.
                    if (hasError) {
                        firstInvalidInput.requestFocus();
                    } else if (!ApptonizeApplication.connectivity.isConnected()) {
                        (fragment.dismissListener = SnackbarFactory.make(fragment.coordinatorLayout, ResourceStrings.getText(2131886742), -1)).show();
                    } else {
                        String customerId = fragment.userData.getCustomerId();
                        String customerIdentifier = fragment.userData.getCustomerIdentifier();
                        CustomerProfile.CustomerDetails customer = fragment.userData.getCustomer();
                        // The value sent as password is the trimmed text of emailInput.
                        String password = fragment.emailInput.getText().toString().trim();
                        View progressView = fragment.progressIndicator;
                        // Shows the progress indicator and hides the button (INVISIBLE, 4) only
                        // when the indicator exists and is not already visible.
                        if (progressView != null && progressView.getVisibility() != 0) {
                            fragment.submitButton.setVisibility(4);
                            fragment.submitButton.setClickable(false);
                            fragment.progressIndicator.setVisibility(0);
                        }
                        JSONObject request = new JSONObject();
                        try {
                            request.put("customerid", customerId);
                            request.put("customeridentifier", customerIdentifier);
                            // The stored customer is serialized first and then gets a "password"
                            // key, and the result is nested under "customer" next to the id and
                            // identifier.
                            JSONObject customerJson = customer.toJson();
                            customerJson.put("password", password);
                            request.put("customer", customerJson);
                        } catch (JSONException e) {
                            ErrorLogger.log(e);
                        }
                        String json = request.toString();
                        Pattern mediaTypePattern = t6.w_2.d;
                        t6.C_2 body = e2.h.a(json, d3.a_2.b("application/json; charset=utf-8"));
                        (fragment.pendingRequest = ApiService2.create(0, false).updateAccount(body)).q(new LoginResponseCallback(fragment, (Context) extra));
                    }
                    return;
                }
            // Profile save: validates the account page (pager index 0) and the details page (index
            // 1), switches to an invalid page if there is one, otherwise merges both pages and
            // sends them with the saved addresses through updateAccount.
            case 8:
                {
                    ProfileFragment fragment = (ProfileFragment) target;
                    CustomerDetailsFragment detailsPage = fragment.pagerAdapter.secondaryFragment;
                    // page to switch to when a form is invalid, -1 when both are valid
                    int invalidPage;
                    JSONObject detailsJson;
                    // A page counts only when it exists and is attached. A missing or detached
                    // page is neither validated nor included, so an unopened page does not block
                    // saving.
                    if (detailsPage != null && detailsPage.isAttached && !detailsPage.formBuilder.validate(null)) {
                        invalidPage = 1;
                        detailsJson = null;
                    } else {
                        CustomerDetailsFragment currentDetailsPage = fragment.pagerAdapter.secondaryFragment;
                        if (currentDetailsPage != null && currentDetailsPage.isAttached) {
                            detailsJson = currentDetailsPage.formBuilder.toJsonObject();
                            invalidPage = -1;
                        } else {
                            invalidPage = -1;
                            detailsJson = null;
                        }
                    }
                    CustomerFormFragment accountPage = fragment.pagerAdapter.customerFragment;
                    // The account page is checked after the details page, so when both are
                    // invalid, invalidPage ends as 0 and the pager shows the account page.
                    if (accountPage != null && accountPage.isAttached && !accountPage.formController.validate(null)) {
                        invalidPage = 0;
                    } else {
                        CustomerFormFragment currentAccountPage = fragment.pagerAdapter.customerFragment;
                        if (currentAccountPage != null && currentAccountPage.isAttached) {
                            accountJson = currentAccountPage.formController.toJsonObject();
                        }
                    }
                    // On an invalid page the pager jumps there without animation and nothing is
                    // sent. The connectivity check is only reached when both pages passed.
                    if (invalidPage != -1) {
                        fragment.viewPager.setCurrentItem(invalidPage, false);
                    } else if (!ApptonizeApplication.connectivity.isConnected()) {
                        (fragment.phoneVerification = SnackbarFactory.make(fragment.coordinator, ResourceStrings.getText(2131886742), -1)).show();
                    } else {
                        String customerId = fragment.userData.getCustomerId();
                        String customerIdentifier = fragment.userData.getCustomerIdentifier();
                        // merge the values of both pages into one customer object
                        JSONObject customerJson = new JSONObject();
                        // Account values are copied first and details values second, so a key
                        // present on both pages ends with the details page's value. For example,
                        // both holding "phone" sends the details page's phone.
                        JSONObject[] pageValues = {accountJson, detailsJson};
                        for (int i = 0; i < 2; i++) {
                            JSONObject pageJson = pageValues[i];
                            if (pageJson != null) {
                                Iterator<String> keys = pageJson.keys();
                                while (keys.hasNext()) {
                                    try {
                                        String key = keys.next();
                                        customerJson.put(key, pageJson.get(key));
                                    } catch (JSONException e) {
                                        ErrorLogger.log(e);
                                    }
                                }
                            }
                        }
                        // Addresses come from the stored user data, not from the form pages. Each
                        // address is serialized with its own default billing and delivery flags.
                        ArrayList<CustomerProfile.CustomerAddress> addresses = fragment.userData.getAddresses();
                        View progressView = fragment.progressView;
                        if (progressView != null && progressView.getVisibility() != 0) {
                            fragment.submitButton.setVisibility(4);
                            fragment.submitButton.setClickable(false);
                            fragment.progressView.setVisibility(0);
                        }
                        JSONObject request = new JSONObject();
                        try {
                            JSONArray addressArray = new JSONArray();
                            // A null or empty address list still sends "addresses" as an empty
                            // JSON array.
                            if (addresses != null && !addresses.isEmpty()) {
                                for (CustomerProfile.CustomerAddress address : addresses) {
                                    addressArray.put(address.toJson(address.isDefaultBillingAddress(), address.isDefaultDeliveryAddress()));
                                }
                            }
                            request.put("customerid", customerId);
                            request.put("customeridentifier", customerIdentifier);
                            request.put("customer", customerJson);
                            request.put("addresses", addressArray);
                        } catch (JSONException e) {
                            ErrorLogger.log(e);
                        }
                        String json = request.toString();
                        Pattern mediaTypePattern = t6.w_2.d;
                        t6.C_2 body = e2.h.a(json, d3.a_2.b("application/json; charset=utf-8"));
                        (fragment.countdown = ApiService2.create(0, false).updateAccount(body)).q(new ResultHandler(fragment, (Context) extra, 3));
                    }
                    return;
                }
            // Passes the Context in extra to the email fragment's submitEmail.
            case 9:
                ((EmailEntryFragment) target).submitEmail((Context) extra);
                return;
            // Login: when the form controller validates, the form's JSON object itself becomes the
            // login request body.
            case 10:
                {
                    LoginFragment fragment = (LoginFragment) target;
                    // When validate returns false, this branch does nothing else: no snackbar, no
                    // loading state and no request.
                    if (fragment.formController.validate(null)) {
                        if (!ApptonizeApplication.connectivity.isConnected()) {
                            (fragment.pendingRequest = SnackbarFactory.make(fragment.coordinatorLayout, ResourceStrings.getText(2131886742), -1).snackbar).show();
                        } else {
                            // The form's JSON is sent as is, with no customer id or identifier
                            // added, unlike the account and profile branches.
                            JSONObject request = fragment.formController.toJsonObject();
                            View loadingOverlay = fragment.loadingOverlay;
                            if (loadingOverlay != null && loadingOverlay.getVisibility() != 0) {
                                fragment.submitButton.setText("");
                                fragment.submitButton.setClickable(false);
                                fragment.loadingOverlay.setVisibility(0);
                            }
                            String json = request.toString();
                            Pattern mediaTypePattern = t6.w_2.d;
                            t6.C_2 body = e2.h.a(json, d3.a_2.b("application/json; charset=utf-8"));
                            (fragment.pendingJob = ApiService2.create(0, false).login(body)).q(new ResultHandler(fragment, (Context) extra, 5));
                        }
                    }
                    return;
                }
            // Passes the String in extra to the page fragment's URL loader.
            case 11:
                ((PageFragment) target).loadPageByUrl((String) extra);
                return;
            // Payment: checks that a method is selected and, where required, that all its options
            // are chosen, then submits the purchase order through submitPurchaseOrder.
            case 12:
                {
                    PaymentFragment fragment = (PaymentFragment) target;
                    PaymentSummary.PaymentMethod selectedMethod = fragment.paymentMethodAdapter.getSelectedItem();
                    Context context = (Context) extra;
                    // With no selected method only a toast is shown. Options and connectivity are
                    // not checked.
                    if (selectedMethod == null) {
                        Toaster.make(context, ResourceStrings.getText(2131886295)).show();
                    } else {
                        OptionGroupAdapter adapter = fragment.paymentMethodAdapter;
                        // The option check applies only when c() returns 0 for the selected
                        // position. For other results the method is submitted without checking its
                        // options.
                        if (adapter.c(adapter.selectedPosition) == 0) {
                            PaymentSummary.PaymentMethod method = fragment.paymentMethodAdapter.getSelectedItem();
                            // A null method is treated as having unselected options.
                            if (method != null ? !method.isAllOptionsSelected() : true) {
                                String message = ResourceStrings.getText(2131886655);
                                OptionGroupAdapter optionsAdapter = fragment.paymentMethodAdapter;
                                // Collects the label of each option whose key is missing from the
                                // method's selected options. For example, options with keys "a"
                                // and "b" and only "a" chosen give a toast ending in ": " plus the
                                // label of "b".
                                ArrayList missingOptions = new ArrayList<>();
                                PaymentSummary.PaymentMethod currentMethod = optionsAdapter.getSelectedItem();
                                if (currentMethod != null) {
                                    for (PaymentSummary.PaymentMethod.PaymentMethodOption option : currentMethod.getOptions()) {
                                        if (!currentMethod.getSelectedOptions().containsKey(option.getKey())) {
                                            missingOptions.add(option.getLabel());
                                        }
                                    }
                                }
                                // Labels are joined with ", " after the message and a colon, and
                                // the branch returns without checking connectivity.
                                Toaster.make(context,
                                        message + ": " + TextUtils.join(", ", (String[]) missingOptions.toArray(new String[0]))).show();
                                return;
                            }
                        }
                        String purchaseOrderId = fragment.purchaseOrderId;
                        String purchaseOrderIdentifier = fragment.purchaseOrderIdentifier;
                        // Connectivity is checked only after the method and its options pass, so
                        // option errors are reported even without a connection.
                        if (!ApptonizeApplication.connectivity.isConnected()) {
                            (fragment.errorSnackbar = SnackbarFactory.make(fragment.coordinatorLayout, ResourceStrings.getText(2131886742), -1)).show();
                        } else {
                            // The loading state is shown before the body is built, and the body
                            // carries only the purchase order id and identifier stored on the
                            // fragment.
                            fragment.showLoading();
                            JSONObject request = new JSONObject();
                            try {
                                request.put("purchaseorderid", purchaseOrderId);
                                request.put("purchaseorderidentifier", purchaseOrderIdentifier);
                            } catch (JSONException e) {
                                ErrorLogger.log(e);
                            }
                            String json = request.toString();
                            Pattern mediaTypePattern = t6.w_2.d;
                            t6.C_2 body = e2.h.a(json, d3.a_2.b("application/json; charset=utf-8"));
                            (fragment.submitCall = ApiService2.create(0, false).submitPurchaseOrder(body)).q(new PaymentMethodsCallback(fragment, context, purchaseOrderId, purchaseOrderIdentifier, 12));
                        }
                    }
                    return;
                }
            // Passes the String in extra to the products list's suggestion loader.
            case 13:
                ((ProductsListFragment) target).loadSuggestions((String) extra);
                return;
            // Registration: the same validate, connectivity, progress and form-JSON steps as
            // login, but sent through register with result code 9.
            case 14:
                {
                    CheckoutStepFragment fragment = (CheckoutStepFragment) target;
                    // An invalid form makes this branch do nothing else, as in the login branch.
                    if (fragment.formController.validate(null)) {
                        if (!ApptonizeApplication.connectivity.isConnected()) {
                            (fragment.stepListener = SnackbarFactory.make(fragment.coordinatorLayout, ResourceStrings.getText(2131886742), -1)).show();
                        } else {
                            JSONObject request = fragment.formController.toJsonObject();
                            View progressView = fragment.progressView;
                            if (progressView != null && progressView.getVisibility() != 0) {
                                fragment.submitButton.setText("");
                                fragment.submitButton.setClickable(false);
                                fragment.progressView.setVisibility(0);
                            }
                            String json = request.toString();
                            Pattern mediaTypePattern = t6.w_2.d;
                            t6.C_2 body = e2.h.a(json, d3.a_2.b("application/json; charset=utf-8"));
                            (fragment.pendingTask = ApiService2.create(0, false).register(body)).q(new ResultHandler(fragment, (Context) extra, 9));
                        }
                    }
                    return;
                }
            // Cart undo: restores the CartItem in extra to the cart database, then resyncs the
            // cart screen.
            case 15:
                {
                    CartFragment cartFragment = (CartFragment) target;
                    CartItem item = (CartItem) extra;
                    // Undo puts the removed item back. Gifts go through addGiftItem and leave the
                    // empty-state view as it is. Ordinary products call showEmptyState(false) after
                    // being restored.
                    if (!item.isGift()) {
                        cartFragment.productDatabase.addCartItem(item);
                        cartFragment.showEmptyState(false);
                    } else {
                        cartFragment.productDatabase.addGiftItem(item);
                    }
                    // The sync runs for both kinds, so the database and the screen agree after
                    // either restore.
                    cartFragment.syncProducts(cartFragment.loadedVariants, cartFragment.loadedGifts);
                    return;
                }
            // Country picker: saves a shop id chosen from the selected country's ordinal and the
            // current build environment.
            case 16:
                {
                    CountryPickerDialog dialog = (CountryPickerDialog) target;
                    CountryCode selectedCountry = dialog.selectedCountry;
                    // With no country selected, nothing is saved.
                    if (selectedCountry != null) {
                        int ordinal = selectedCountry.ordinal();
                        Context context = (Context) extra;
                        // Ordinals 0 and 1 each have separate shop ids for development, staging
                        // and production, checked in that order, so the first environment check
                        // that returns true decides the id.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        // Ordinals 2, 3 and 4 save an id only in production. In
                                        // any other environment, or for an ordinal above 4, the
                                        // click saves nothing.
                                        if (ordinal == 4 && ErrorLogger.isProduction()) {
                                            dialog.saveCountry(context, "SHOP_ID_PLACEHOLDER_1");
                                        }
                                    } else if (ErrorLogger.isProduction()) {
                                        dialog.saveCountry(context, "SHOP_ID_PLACEHOLDER_2");
                                    }
                                } else if (ErrorLogger.isProduction()) {
                                    dialog.saveCountry(context, "SHOP_ID_PLACEHOLDER_3");
                                }
                            } else if (ErrorLogger.isDevelopment()) {
                                dialog.saveCountry(context, "SHOP_ID_PLACEHOLDER_4");
                            } else if (ErrorLogger.isStaging()) {
                                dialog.saveCountry(context, "SHOP_ID_PLACEHOLDER_5");
                            } else if (ErrorLogger.isProduction()) {
                                dialog.saveCountry(context, "SHOP_ID_PLACEHOLDER_6");
                            }
                        } else if (ErrorLogger.isDevelopment()) {
                            dialog.saveCountry(context, "SHOP_ID_PLACEHOLDER_7");
                        } else if (ErrorLogger.isStaging()) {
                            dialog.saveCountry(context, "SHOP_ID_PLACEHOLDER_8");
                        } else if (ErrorLogger.isProduction()) {
                            dialog.saveCountry(context, "SHOP_ID_PLACEHOLDER_9");
                        }
                    }
                    return;
                }
            // Shop id dialog: passes the trimmed text of its input field and the Context in extra
            // to applyShopId.
            case 17:
                {
                    ShopIdDialogFragment dialog = (ShopIdDialogFragment) target;
                    // Trimming means surrounding whitespace typed into the field never reaches
                    // applyShopId.
                    String shopId = dialog.shopIdInput.getText().toString().trim();
                    dialog.applyShopId((Context) extra, shopId);
                    return;
                }
            // Passes the String in extra to the notice fragment's page loader.
            case 18:
                ((NoticeFragment) target).loadPage((String) extra);
                return;
            // Wishlist share: sends every wishlisted product id to getWishlistShareUrl while a
            // loading dialog is shown.
            case 19:
                {
                    WishlistFragment2 fragment = (WishlistFragment2) target;
                    // With an empty wishlist the click does nothing; otherwise every wishlisted id is shared.
                    if (fragment.cart.getWishlistCount() > 0) {
                        ArrayList selectedIds = fragment.cart.getWishlistIds();
                        if (!ApptonizeApplication.connectivity.isConnected()) {
                            (fragment.errorSnackbar = SnackbarFactory.make(fragment.coordinatorLayout, ResourceStrings.getText(2131886742), -1)).show();
                        } else {
                            // Any loading dialog still showing is dismissed before a new one is
                            // created and stored, so repeated taps never stack dialogs.
                            String loadingText = ResourceStrings.getText(2131886234);
                            Dialog loadingDialog = fragment.cartLoader;
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                fragment.cartLoader.dismiss();
                            }
                            (fragment.cartLoader = LoadingDialogFactory.create(fragment.G(), loadingText)).show();
                            // Each id becomes its own object inside "products". For example, ids 5
                            // and 9 produce {"products":[{"id":5},{"id":9}]}.
                            JSONObject request = new JSONObject();
                            try {
                                JSONArray products = new JSONArray();
                                for (Long productId : (ArrayList<Long>) selectedIds) {
                                    JSONObject productJson = new JSONObject();
                                    productJson.put("id", productId);
                                    products.put(productJson);
                                }
                                request.put("products", products);
                            } catch (JSONException e) {
                                ErrorLogger.log(e);
                            }
                            String json = request.toString();
                            Pattern mediaTypePattern = t6.w_2.d;
                            t6.C_2 body = e2.h.a(json, d3.a_2.b("application/json; charset=utf-8"));
                            (fragment.productRequest = ApiService2.create(0, false).getWishlistShareUrl(body)).q(new ResultHandler(fragment, (Context) extra, 14));
                        }
                    }
                    return;
                }
            // The click is forwarded unchanged to the listener in extra first, and only then is
            // a(1) called on target, so that listener runs before target is called.
            case 20:
                {
                    T2.g_2 bar = (T2.h) target;
                    ((View.OnClickListener) extra).onClick(view);
                    bar.a(1);
                    return;
                }
            // Passes the String in extra to ProductFragment6's id-based product loader.
            case 21:
                ((ProductFragment6) target).loadProductById((String) extra);
                return;
            // Passes the String in extra to ProductFragment's URL-based product loader.
            case 22:
                ((ProductFragment) target).loadProductByUrl((String) extra);
                return;
            // Passes the String in extra to ProductFragment2's EAN lookup.
            case 23:
                ((ProductFragment2) target).fetchProductByEan((String) extra);
                return;
            // Passes the String in extra to ProductFragment3's linked-product loader.
            case 24:
                ((ProductFragment3) target).loadLinkedProduct((String) extra);
                return;
            // Every action not matched above lands here, so target must be a ProductFragment5 and
            // extra a String for those codes, or the cast fails on click.
            default:
                ((ProductFragment5) target).requestLoad((String) extra);
                return;
        }
    }
}
