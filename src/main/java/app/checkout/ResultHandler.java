/*
 * Multi-purpose callback object whose behaviour is fixed by the int kind, with target and context
 * holding the objects that kind works on. For network calls, g handles a response and p a failure.
 * Most kinds first take down their screen's loading state. They then open a product page, fill a
 * list, sign the customer in, start checkout or share a wishlist link, or else open the URL kept
 * in context or toast an error message. Dedicated constructors build kind 21, which pools objects
 * through obtain and recycle, and kinds 24 and 25, whose constructors only fill target and
 * context. The remaining members parse rollout JSON into a Z3.d_2, decode animated images, and
 * forward bitmaps, files and node output to the objects in target and context; each casts those
 * fields to the types it expects, so a caller must pair every method with a matching constructor.
 */
package app.checkout;

import android.content.Context;
import app.filtercache.AppCache;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import app.customer.CustomerSummary;
import app.customer.OrderCustomer;
import app.customer.OrderMessage;
import app.ui.click.CategoryAdapter2;
import app.ui.click.ObjectSupplier;
import app.model.ProductGroup;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import app.content.AnalyticsLogger;
import app.content.AppNavigator;
import app.content.ErrorParser;
import app.content.Toaster;
import app.logging.ErrorLogger;
import app.model.catalog.CatalogData;
import app.model.catalog.Product2;
import app.model.checkout.PurchaseOrder;
import app.product.DescriptionDialogHolder;
import app.product.BaseProductFragment;
import app.product.ProductFragment6;
import app.product.ProductFragment;
import app.product.ProductFragment2;
import app.product.ProductFragment3;
import app.product.ProductDetailFragment;
import app.product.ProductFragment5;
import app.product.ProductFragmentBuilder;
import app.model.PromotionsResponse;
import app.model.wishlist.WishlistShareResponse;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.SerializationException;

/**
 * Implements four interfaces at once; which of their methods is meaningful depends on how the
 * instance was built, since each one reads target and context under its own type assumptions.
 */
public final class ResultHandler implements Z6.g_2, N0.l_2, W0.o_2, Y6.r_2 {
    /**
     * Set once by a constructor and read only by the switches in p and g; the dedicated
     * constructors fix it to 21, 24 or 25, while the other constructors take it from the caller.
     */
    public final int kind;
    /**
     * For network kinds, the fragment or sheet the branch updates; elsewhere, the Supplier, map,
     * W3.l_2, j1.e_2, W0.b_2 or W3.d_2 the reading method casts it to. It is public and mutable,
     * and each read casts it afresh, so a replacement must keep the type the method expects.
     */
    public Object target;
    /**
     * Partner of target: a Context, a URL String or a TreeSet for network kinds, the pooled-deque
     * holder for kind 21, the listener set for kind 24, the provider for kind 25, and the pool,
     * stream, StringBuilder or W3.d_2 read by d, c, q and m, and parseRollouts.
     */
    public Object context;
    /**
     * The argument order is context, kind, target, unlike the m0.u_2 constructor below; both leave
     * the owning screen in target, where p and g cast it back.
     */
    public ResultHandler(Object context, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }
    /**
     * Same field layout as the previous constructor, with the owner typed as m0.u_2 so a fragment
     * can be passed directly; p and g later cast target to the concrete screen class for the kind.
     */
    public ResultHandler(m0.u_2 owner, Object context, int kind) {
        this.kind = kind;
        this.target = owner;
        this.context = context;
    }
    /**
     * Leaves target and context null, so only members that read neither field, such as h, can run
     * on this instance without a NullPointerException.
     */
    public ResultHandler(int kind) {
        this.kind = kind;
    }

    public ResultHandler(Supplier factory) {
        // Kind 21 marks the pooling instance; target keeps the factory that obtain calls when the
        // pool is empty.
        this.kind = 21;
        this.target = factory;
        // obtain and recycle cast the result of this object's get to SoftReference and dereference
        // it straight away, so get must yield a non-null SoftReference whenever they run.
        ObjectSupplier valueFactory = new ObjectSupplier(1);
        this.context = new V6.c_2(valueFactory, 0);
    }

    public ResultHandler(y3.c_2 provider) {
        this.kind = 25;
        // Collections.synchronizedMap makes each single map call lock on the wrapper; compound
        // steps such as check-then-put or iterating still need a block synchronized on the map
        // itself.
        this.target = Collections.synchronizedMap(new HashMap<>());
        this.context = provider;
    }

    public ResultHandler(e3.h app, z3.d_2 installations, W3.i fetchHandler, W3.d_2 cacheClient, Context context,
            String namespace, W3.n_2 metadataClient, ScheduledExecutorService executor) {
        this.kind = 24;
        // A LinkedHashSet keeps listeners in the order they were added and ignores a second add of
        // the same listener; this one instance is stored in context and also passed to the W3.l_2
        // constructor.
        LinkedHashSet listeners = new LinkedHashSet<>();
        this.context = listeners;
        this.target = new W3.l_2(app, installations, fetchHandler, cacheClient, context, namespace, listeners,
                metadataClient, executor);
    }

    /**
     * Ignores options and returns the constant 2 every time.
     */
    @Override
    public int h(N0.i options) {
        return 2;
    }

    /**
     * Reads the IOException held in the m field of the j1.e_2 in target. When it is null the
     * method returns normally. When it is set, a non-null bitmap is first handed to pool.h and
     * only then is the exception thrown, so the pool receives the bitmap before the caller sees
     * the failure.
     */
    @Override
    public void b(Q0.a_2 pool, Bitmap bitmap) {
        try {
            IOException exception = ((j1.e_2) this.target).m;
            if (exception != null) {
                if (bitmap != null) {
                    pool.h(bitmap);
                }

                throw exception;
            }
        } catch (Throwable thrown) {
            // The overridden method declares no checked exceptions, so the IOException is rethrown unchecked.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Locks on the W0.x_2 held in context and sets its n to the length of its l array; code that
     * reads or writes n inside blocks synchronized on the same object sees this write in order.
     */
    @Override
    public void c() {
        W0.x_2 stream = (W0.x_2) this.context;
        synchronized (stream) {
            stream.n = stream.l.length;
        }
    }

    /**
     * The resource's get must return a BitmapDrawable, or the cast throws ClassCastException. Its
     * bitmap is wrapped as a W0.d_2 together with the pool from context, and the W0.b_2 in target
     * receives that wrapper with the same file and options; its boolean result is returned
     * unchanged.
     */
    @Override
    public boolean d(Object resource, File file, N0.i options) {
        BitmapDrawable drawable = (BitmapDrawable) ((P0.x_2) resource).get();
        Bitmap bitmap = drawable.getBitmap();
        Q0.a_2 pool = (Q0.a_2) this.context;
        W0.d_2 bitmapResource = new W0.d_2(pool, bitmap);
        return ((W0.b_2) this.target).d(bitmapResource, file, options);
    }



    /**
     * Builds one assignment per element of the g array, all stamped with the same f timestamp. For
     * each element, the parameter value is looked up first in the W3.d_2 held in context, then in
     * the one in target, and becomes the empty string if neither has it. A JSONException while
     * reading an element's own fields stops the whole parse, so no partial set is returned;
     * JSONExceptions from the value lookups are swallowed instead.
     */
    public Z3.d_2 parseRollouts(W3.e_2 configWithMetadataAsJson) throws FirebaseRemoteConfigClientException {
        JSONArray jsonArray = configWithMetadataAsJson.g;
        long timestamp =  configWithMetadataAsJson.f;
        HashSet rolloutAssignments = new HashSet<>();

        int i = 0;
        // An empty g array skips the loop and yields a Z3.d_2 over an empty set.
        while(i < jsonArray.length()) {
            try {
                JSONObject rolloutJson = jsonArray.getJSONObject(i);
                String rolloutId = rolloutJson.getString("rolloutId");
                JSONArray paramKeyJson = rolloutJson.getJSONArray("affectedParameterKeys");
                // Only the first key is used. For example, affectedParameterKeys of ["a", "b"]
                // logs this warning and records just "a"; with a single key nothing is logged.
                if (paramKeyJson.length() > 1) {
                    String paramKeyJsonStr = String.valueOf(paramKeyJson);
                    Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", rolloutId, paramKeyJsonStr));
                }

                // optString returns the given fallback when index 0 is absent, so an empty key
                // array does not throw here the way getString would.
                String firstParamKey = paramKeyJson.optString(0, "");
                W3.d_2 cachedOriginalDefaults = (W3.d_2)this.context;
                // c() may return null, and then this source is skipped. getString throws
                // JSONException when the key is missing; the inner catch treats that as a miss and
                // leaves defaultValue null.
                W3.e_2 defaults =  cachedOriginalDefaults.c();
                String defaultValue = null;
                if (defaults != null) {
                    try {
                        defaultValue = defaults.b.getString(firstParamKey);
                    } catch (JSONException ignored) {
                    }
                }

                if (defaultValue == null) {
                    // Target is consulted only after context misses, so a key present in both
                    // sources takes the value from context.
                    W3.d_2 cachedArmDefaults = (W3.d_2)this.target;
                    W3.e_2 configWithMetadata = cachedArmDefaults.c();
                    defaultValue = null;
                    if (configWithMetadata != null) {
                        try {
                            defaultValue = configWithMetadata.b.getString(firstParamKey);
                        } catch (JSONException ignored) {
                        }
                    }

                    if (defaultValue == null) {
                        // Ensures builder.d is never null when it is assigned below.
                        defaultValue = "";
                    }
                }

                int assignmentFlag = Z3.e_2.a;
                Z3.b_2 builder = new Z3.b_2();
                if (rolloutId == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                builder.a = rolloutId;
                // Unlike the value lookups, a missing variantId throws JSONException, which the
                // outer catch converts and which ends the loop.
                String variantId = rolloutJson.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                builder.b = variantId;
                if (firstParamKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.c = firstParamKey;
                builder.d = defaultValue;
                builder.e = timestamp;
                builder.f |= 1;
                // The HashSet keeps only one of any built objects that are equal under their
                // equals method.
                rolloutAssignments.add(builder.a());
                // The index advances only after a successful add; any exception leaves the method,
                // so a failing element is never retried.
                ++i;
            } catch (JSONException e) {
                // The JSONException that stopped the parse is kept as the cause.
                throw new FirebaseRemoteConfigClientException("Exception parsing rollouts metadata to create RolloutsState.", e);
            }
        }
        return new Z3.d_2(rolloutAssignments);
    }


    /**
     * ImageDecoder.decodeDrawable takes the V0.c_2, built from the requested width, height and
     * options, as its header listener. A non-animated result is rejected with an IOException
     * naming the drawable; an animated one is wrapped as a W0.B_2 with the constant 2.
     */
    public static W0.B_2 decodeAnimated(ImageDecoder.Source source, int width, int height, N0.i options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new V0.c_2(width, height, options));
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        } else {
            AnimatedImageDrawable animated = (AnimatedImageDrawable)drawable;
            return new W0.B_2(2, animated);
        }
    }

    /**
     * Failure callback for a network call. Behaviour is chosen by kind, which fixes the runtime
     * types of target and context; a mismatched kind fails with ClassCastException. Kinds 6 and 12
     * have no case: they only carry target and context (CheckoutCallback reads kind 6's, the font
     * request kind 12's) and are never handed to a call. The default branch serves kind 20, which
     * expects a ProductFragment5. Every branch acts only when call.r() is false, and otherwise
     * does nothing.
     */
    @Override
    public void p(Z6.d_2 call, Throwable t) {
        switch (this.kind) {
            case 0:
                // The same call.r() guard opens every case; when it is true the throwable is
                // neither logged nor shown to the user.
                if (!call.r()) {
                    ErrorLogger.log(t, t);
                    CartBottomSheet instance = (CartBottomSheet) this.target;

                    // The container and spinner are hidden only when progressView exists and is
                    // not already GONE; if it is already gone, the container is left as it is.
                    if (instance.progressView != null && instance.progressView.getVisibility() != View.GONE) {
                        instance.progressContainer.setVisibility(View.GONE);
                        instance.progressView.setVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                if (!call.r()) {
                    ErrorLogger.log(t, t);
                    CartBottomSheet cartBottomSheet = (CartBottomSheet) this.target;
                    if (cartBottomSheet.progressView != null && cartBottomSheet.progressView.getVisibility() != View.GONE) {
                        // Unlike kind 0, the list is made visible again after the spinner is
                        // hidden.
                        cartBottomSheet.progressView.setVisibility(View.GONE);
                        cartBottomSheet.recyclerView.setVisibility(View.VISIBLE);
                    }
                    // Null messages here, whereas the response path in g hands showLoadError the
                    // messages parsed from the response.
                    CartBottomSheet.showLoadError(cartBottomSheet,(Context) this.context, (String[]) null);
                }
                break;
            case 2:
                if (!call.r()) {
                    ErrorLogger.log(t, t);
                    HtmlDescriptionFragment instance = (HtmlDescriptionFragment) this.target;

                    if (instance.loadingView != null && instance.loadingView.getVisibility() != View.GONE) {
                        instance.contentLayout.setVisibility(View.GONE);
                        instance.loadingView.setVisibility(View.GONE);
                    }
                }
                break;
            case 3:
                if (!call.r()) {
                    ErrorLogger.log(t, t);
                    ProfileFragment.showSubmitButton((ProfileFragment) this.target);
                    // g's kind 3 passes this same resource id to ErrorParser, so both paths start
                    // from the same text.
                    String errorMsg = ResourceStrings.getText(2131886787);
                    (Toaster.make((Context) this.context, errorMsg)).show();
                }
                break;
            case 4:
                if (!call.r()) {
                    ErrorLogger.log(t, t);
                    EmailEntryFragment.hideLoading((EmailEntryFragment) this.target);
                    // Kinds 5, 9, 11, 14 and 15 pair with g in the same way, each through one
                    // resource id shared by its two paths; kinds 11 and 15 use the same id.
                    String errorMsg = ResourceStrings.getText(2131886721);
                    (Toaster.make((Context) this.context, errorMsg)).show();
                }
                break;
            case 5:
                if (!call.r()) {
                    ErrorLogger.log(t, t);
                    LoginFragment.hideLoading((LoginFragment) this.target);
                    String errorMsg = ResourceStrings.getText(2131886146);
                    (Toaster.make((Context) this.context, errorMsg)).show();
                }
                break;
            case 7:
                if (!call.r()) {
                    ErrorLogger.log(t, t);
                    PageFragment instance = (PageFragment) this.target;

                    if (instance.loadingIndicator != null && instance.loadingIndicator.getVisibility() != View.GONE) {
                        instance.loadingLayout.setVisibility(View.GONE);
                        instance.loadingIndicator.setVisibility(View.GONE);
                    }

                    // Even after a failure, the page at the context URL is shown. When the startup
                    // setting asks for it, it opens in the embedded WebView, with the URL entered
                    // in webViewClient.handledUrls before loadUrl starts; otherwise it opens
                    // through AppNavigator on the MainActivity listener.
                    if (AppCache.getStartupSettings().getGeneral().isShowWebPagesViaWebview()) {
                        (instance.webViewClient.handledUrls).add((String) this.context);
                        instance.webView.loadUrl((String) this.context);
                    } else {
                        AppNavigator.openUrl((MainActivity) instance.listener, (String) this.context);
                    }
                }
                break;
            case 8:
                if (!call.r()) {
                    ErrorLogger.log(t, t);
                    ProductsListFragment instance = (ProductsListFragment) this.target;

                    if (instance.progressView != null && instance.progressView.getVisibility() != View.GONE) {
                        instance.progressContainer.setVisibility(View.GONE);
                        instance.progressView.setVisibility(View.GONE);
                    }
                }
                break;
            case 9:
                if (!call.r()) {
                    ErrorLogger.log(t, t);

                    CheckoutStepFragment.hideProgress((CheckoutStepFragment) this.target);

                    String errorMsg = ResourceStrings.getText(2131886688);

                    (Toaster.make((Context) this.context, errorMsg)).show();
                }

                break;
            case 10:
                if (!call.r()) {
                    ErrorLogger.log(t, t);
                    CartFragment instance = (CartFragment) this.target;
                    CartFragment.showCartContent(instance);

                    // Kind 10's context is a TreeSet rather than a Context; any other type fails
                    // this cast.
                    CartFragment.showLoadError(instance, (TreeSet) this.context, (String[]) null);

                }
                break;
            case 11:
                if (!call.r()) {
                    ErrorLogger.log(t, t);
                    CartFragment instance = (CartFragment) this.target;
                    instance.hideCheckoutLoading();

                    String errorMsg = ResourceStrings.getText(2131886233);

                    (Toaster.make((Context) this.context, errorMsg)).show();
                }
                break;
            case 13:
                if (!call.r()) {
                    ErrorLogger.log(t, t);
                    NoticeFragment instance = (NoticeFragment) this.target;

                    // No null or visibility check here, unlike the other cases, so both views must
                    // exist when this callback runs.
                    instance.contentLayout.setVisibility(View.GONE);
                    instance.loadingView.setVisibility(View.GONE);

                    if (AppCache.getStartupSettings().getGeneral().isShowWebPagesViaWebview()) {
                        (instance.webViewClient.handledUrls).add((String) this.context);
                        instance.webView.loadUrl((String) this.context);
                    } else {
                        AppNavigator.openUrl((MainActivity) instance.listener, (String) this.context);
                    }
                }
                break;
            case 14:
                if (!call.r()) {
                    ErrorLogger.log(t, t);
                    WishlistFragment2 instance = (WishlistFragment2) this.target;

                    // The dialog is dismissed only while it is showing; a null or already closed
                    // loader is left alone.
                    if (instance.cartLoader != null && instance.cartLoader.isShowing()) {
                        instance.cartLoader.dismiss();
                    }
                    String errorMsg = ResourceStrings.getText(2131886279);

                    (Toaster.make((Context) this.context, errorMsg)).show();
                }
                break;
            case 15:
                if (!call.r()) {
                    ErrorLogger.log(t, t);

                    ((BaseProductFragment) this.target).hideLoader();

                    String errorMsg = ResourceStrings.getText(2131886233);

                    (Toaster.make((Context) this.context, errorMsg)).show();
                }
                break;
            case 16:
                if (!call.r()) {
                    ErrorLogger.log(t, t);
                    // Kinds 16 to 19 and the default differ only in the fragment class and in
                    // which container is hidden together with emptyLoader.
                    ProductFragment6 instance = (ProductFragment6) this.target;

                    if (instance.emptyLoader != null && instance.emptyLoader.getVisibility() != View.GONE) {
                        instance.footerContainer.setVisibility(View.GONE);
                        instance.emptyLoader.setVisibility(View.GONE);
                    }

                }
                break;
            case 17:
                if (!call.r()) {
                    ErrorLogger.log(t, t);
                    ProductFragment instance = (ProductFragment) this.target;

                    if (instance.emptyLoader != null && instance.emptyLoader.getVisibility() != View.GONE) {
                        instance.loadingLayout.setVisibility(View.GONE);
                        instance.emptyLoader.setVisibility(View.GONE);
                    }

                }
                break;
            case 18:
                if (!call.r()) {
                    ErrorLogger.log(t, t);
                    ProductFragment2 instance = (ProductFragment2) this.target;

                    if (instance.emptyLoader != null && instance.emptyLoader.getVisibility() != View.GONE) {
                        instance.loadingContainer.setVisibility(View.GONE);
                        instance.emptyLoader.setVisibility(View.GONE);
                    }

                }
                break;
            case 19:
                if (!call.r()) {
                    ErrorLogger.log(t, t);
                    ProductFragment3 instance = (ProductFragment3) this.target;

                    if (instance.emptyLoader != null && instance.emptyLoader.getVisibility() != View.GONE) {
                        instance.progressContainer.setVisibility(View.GONE);
                        instance.emptyLoader.setVisibility(View.GONE);
                    }

                }
                break;
            default:
                if (!call.r()) {
                    ErrorLogger.log(t, t);
                    ProductFragment5 instance = (ProductFragment5) this.target;

                    if (instance.emptyLoader != null && instance.emptyLoader.getVisibility() != View.GONE) {
                        instance.bottomContainer.setVisibility(View.GONE);
                        instance.emptyLoader.setVisibility(View.GONE);
                    }

                }
                break;
        }

    }


    /**
     * Writes node into the StringBuilder held in context at the given depth through node.F, with
     * target as the third argument. This override cannot throw IOException, so one is rethrown as
     * jsoup's unchecked SerializationException with the original as its cause.
     */
    @Override
    public void q(W6.p_2 node, int depth) {
        try {
            node.F((StringBuilder)this.context, depth, (W6.g_2)this.target);
        } catch (IOException e) {
            throw new SerializationException(e);
        }
    }
    /**
     * Returns an item to the deque reached through context's SoftReference. If that reference has
     * been cleared, or never held a deque, a new empty deque is stored and the item goes into it;
     * anything pooled in a cleared deque is lost.
     */
    public void recycle(Object item) {
        V6.c_2 threadLocal = (V6.c_2)this.context;
        ArrayDeque deque = (ArrayDeque)((SoftReference)threadLocal.get()).get();
        if (deque == null) {
            deque = new ArrayDeque();
            threadLocal.set(new SoftReference(deque));
        }

        // Keep at most 12 idle items per thread.
        if (deque.size() < 12) {
            // push adds at the head and obtain pops from the head, so the most recently recycled
            // item is the first one handed out again.
            deque.push(item);
        }
    }
    /**
     * Reuses a pooled item when there is one and asks target's Supplier otherwise. For example,
     * after recycle(a) and recycle(b), three calls return b, then a, then a new item from the
     * factory. Items are not reset here, so they come back in whatever state recycle received
     * them.
     */
    public Object obtain() {
        V6.c_2 threadLocal = (V6.c_2)this.context;
        ArrayDeque deque = (ArrayDeque)((SoftReference)threadLocal.get()).get();
        if (deque == null) {
            deque = new ArrayDeque();
            threadLocal.set(new SoftReference(deque));
        }

        return !deque.isEmpty() ? deque.pop() : ((Supplier)this.target).get();
    }

    /**
     * Response counterpart of p over the same kinds and the same target and context types. Each
     * branch runs only when call.r() is false and calls OptionalModuleUtils.warmUpFirst before
     * touching the UI. It then acts on the result when response.a.e() is true and response.b is
     * non-null. Branches that navigate or show a result return early or use else, so the fallback
     * at the end of the case runs only when that test fails; the fallback either opens the context
     * URL or toasts the parsed error.
     */
    @Override
    public void g(Z6.d_2 call, Z6.Q_2 response) {
        switch (this.kind) {
            case 0:
                if (!call.r()) {
                    OptionalModuleUtils.warmUpFirst();
                    final CartBottomSheet instance = (CartBottomSheet) this.target;

                    if (instance.progressView != null && instance.progressView.getVisibility() != View.GONE) {
                        instance.progressContainer.setVisibility(View.GONE);
                        instance.progressView.setVisibility(View.GONE);
                    }

                    // A resolved product is opened in the product page layout chosen by
                    // ProductPageSettings; any unlisted layout falls back to ProductFragment2.
                    // The product travels in the bundle under "loadedProduct", which the page
                    // reads back from its arguments. Returning here skips the browser fallback
                    // below.
                    if (response.a.e() && response.b != null) {
                        MainActivity activity = (MainActivity) instance.listener;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("loadedProduct", (Product2) response.b);
                        m0.u_2 productPage;
                        switch (StoreConfig.getProductPageLayout()) {
                            case PRODUCT_PAGE_1:
                                productPage = new ProductFragment2();
                                break;
                            case PRODUCT_PAGE_3:
                                productPage = new ProductDetailFragment();
                                break;
                            case PRODUCT_PAGE_9:
                                productPage = new ProductFragment5();
                                break;
                            case PRODUCT_PAGE_17:
                                productPage = new ProductFragment6();
                                break;
                            case PRODUCT_PAGE_18:
                                productPage = new ProductFragment();
                                break;
                            case PRODUCT_PAGE_20:
                                productPage = new ProductFragment3();
                                break;
                            default:
                                productPage = new ProductFragment2();
                                break;
                        }
                        productPage.o0(bundle);
                        activity.openProduct(productPage, null);
                        return;
                    }

                    // Reached when response.a.e() is false or response.b is null. The URL kept in
                    // context is opened through AppNavigator; this kind never loads it in the
                    // WebView as kind 7 may.
                    AppNavigator.openUrl((MainActivity) instance.listener, (String) this.context);
                }
                break;
            case 1:
                if (!call.r()) {
                    OptionalModuleUtils.warmUpFirst();
                    final CartBottomSheet instance = (CartBottomSheet) this.target;

                    if (instance.progressView != null && instance.progressView.getVisibility() != View.GONE) {
                        instance.progressView.setVisibility(View.GONE);
                        instance.recyclerView.setVisibility(View.VISIBLE);
                    }

                    if (response.a.e() && response.b != null) {
                        CategoryAdapter2 adapter = instance.adapter;

                        // response.b is taken as a list of ProductGroup; each entry becomes one
                        // CatalogData.Category, in the same order.
                        List<ProductGroup> lookbooks = (List<ProductGroup>) response.b;

                        // The adapter's list is replaced rather than appended to, so a reload
                        // never duplicates lookbooks; an empty response clears the list. The
                        // adapter is then told to refresh.
                        List<CatalogData.Category> result = new ArrayList<>(lookbooks.size());
                        for (ProductGroup lookbook : lookbooks)
                            result.add(new CatalogData.Category(lookbook));

                        adapter.categories.clear();
                        adapter.categories.addAll(result);
                        adapter.d();
                    }else{
                        // The parsed message array goes to showLoadError, where p's kind 1 passes
                        // null instead.
                        String[] errorMsg = ErrorParser.parse(response, ResourceStrings.getText(2131886288)).getErrorMessage();

                        CartBottomSheet.showLoadError(instance, (Context) this.context, errorMsg);
                    }


                }
                break;
            case 2:
                if (!call.r()) {
                    OptionalModuleUtils.warmUpFirst();
                    final HtmlDescriptionFragment cartBottomSheet = (HtmlDescriptionFragment) this.target;

                    if (cartBottomSheet.loadingView != null && cartBottomSheet.loadingView.getVisibility() != View.GONE) {
                        cartBottomSheet.contentLayout.setVisibility(View.GONE);
                        cartBottomSheet.loadingView.setVisibility(View.GONE);
                    }

                    String url = (String) this.context;

                    if (response.a.e() && response.b != null) {
                        // When dataSource is null, neither the product page nor the URL is opened;
                        // the loading views are already hidden either way.
                        DescriptionDialogHolder holder = cartBottomSheet.dataSource;
                        if (holder != null) {
                            ((MainActivity) holder.owner.callback).openProduct(productPage((Product2) response.b), null);
                        }
                    } else {
                        DescriptionDialogHolder holder = cartBottomSheet.dataSource;
                        if (holder != null) {
                            AppNavigator.openUrl((MainActivity) holder.owner.callback, url);
                        }
                    }
                }
                break;
            case 3:
                if (!call.r()) {
                    OptionalModuleUtils.warmUpFirst();
                    final ProfileFragment instance = (ProfileFragment) this.target;
                    // The submit button comes back before the result is read, for success and
                    // failure alike.
                    ProfileFragment.showSubmitButton(instance);

                    boolean isSuccess = response.a.e();

                    // On failure the parsed messages are joined with a comma and a newline. For
                    // example, ["Name required", "Email invalid"] shows as two lines, the first
                    // ending with a comma.
                    if (!isSuccess) {

                        String[] errorMesages = ErrorParser.parse(response, ResourceStrings.getText(2131886787)).getErrorMessage();

                        Toaster.make((Context) this.context, TextUtils.join(",\n", errorMesages)).show();
                    } else {
                        ((MainActivity) instance.listener).onBackPressed();
                    }
                }
                break;
            case 4:
                if (!call.r()) {
                    OptionalModuleUtils.warmUpFirst();
                    final EmailEntryFragment instance = (EmailEntryFragment) this.target;
                    EmailEntryFragment.hideLoading(instance);

                    boolean isSuccess = response.a.e();
                    Context context = (Context) this.context;

                    // Success also needs a body; a success status with a null response.b falls
                    // through to the error toast below.
                    if (isSuccess && response.b != null) {
                        OrderMessage orderMessage = (OrderMessage) response.b;

                        (Toaster.make(context, orderMessage.getMessage())).show();

                        instance.emailInput.getText().clear();

                        ((MainActivity) instance.listener).onBackPressed();
                        return;
                    }

                    // Shown for a failed status and for a success without a body, with the parsed
                    // messages joined as in kind 3.
                    String[] errorMesages = ErrorParser.parse(response, ResourceStrings.getText(2131886721)).getErrorMessage();

                    Toaster.make(context, TextUtils.join(",\n", errorMesages)).show();
                }
                break;
            case 5:
                if (!call.r()) {
                    OptionalModuleUtils.warmUpFirst();
                    final LoginFragment instance = (LoginFragment) this.target;
                    LoginFragment.hideLoading(instance);

                    boolean isSuccess = response.a.e();
                    Context context = (Context) this.context;

                    if (isSuccess && response.b != null) {

                        CustomerSummary customer = (CustomerSummary) response.b;

                        // Both ids must be non-null; if either is missing, even a successful
                        // response ends in the error toast after this block.
                        if (customer.getCustomerId() != null && customer.getCustomerIdentifier() != null) {
                            AnalyticsLogger.logEvent(context, "login", null);
                            // The two ids are stored before guest data is cleared and before
                            // updateNavigation below, so the navigation refresh runs with the
                            // customer already saved.
                            PreferenceStore.putString2("customer_id", customer.getCustomerId());
                            PreferenceStore.putString2("customer_identifier", customer.getCustomerIdentifier());

                            PreferenceStore.clearGuestData();

                            try {
                                // If t6.f_2(...).a() fails on the cache directory, the IOException
                                // is recorded to Crashlytics and printed, and sign-in continues;
                                // the customer ids are already stored at this point.
                                new t6.f_2(ApptonizeApplication.instance.getApplicationContext().getCacheDir()).a();
                            } catch (IOException ex) {
                                FirebaseCrashlytics.getInstance().recordException(ex);
                                ex.printStackTrace();
                            }

                            PreferenceStore.removeKey("featured_products_loaded_time");
                            // The host refreshes its navigation for the signed-in session.
                            ((MainActivity) instance.getActivity()).updateNavigation();

                            // With no listener, the tab switch and the pending action are skipped,
                            // yet the method still returns, so no error toast appears.
                            AccountTabsFragment accountTabsFragment = instance.listener;
                            if (accountTabsFragment != null) {
                                // A switch on an enum throws NullPointerException when the value
                                // is null, so nextStep must be set before this callback runs.
                                NavigationAction action = instance.nextStep;

                                MainActivity host = (MainActivity) accountTabsFragment.listener;
                                // Switches to tab 1 before replaying the pending action, so the
                                // replayed screen opens inside that tab: the review opens the
                                // rating page of the product the host noted, the order details go
                                // back to the cart, recently purchased opens the wishlist tabs and
                                // the profile the account screen; any other step only switches the
                                // tab.
                                host.selectTab(1);
                                // Continue with the action that was pending before signing in.
                                switch (action) {
                                    case OPEN_ADD_REVIEW:
                                        // The rating page takes the login page's place, so Back from it leads to the reviews.
                                        host.popBackStack(1);
                                        // host.productId must parse as a long; a null or
                                        // non-numeric value makes Long.parseLong throw
                                        // NumberFormatException here.
                                        host.navigateTo(ProductRatingFragment.newInstance(Long.parseLong(host.productId)), null);
                                        break;
                                    case OPEN_ORDER_DETAILS:
                                        host.openCart();
                                        break;
                                    case OPEN_RECENTLY_PURCHASED:
                                        host.showFragment(new WishlistFragment(), null);
                                        break;
                                    case OPEN_MY_PROFILE:
                                        host.replaceFragment(AccountFragment.newInstance(-1L));
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // Returning keeps the error toast below from running after a completed
                            // sign-in.
                            return;
                        }
                    }

                    // Reached on a failed status, a missing body, or a body lacking either id.
                    String[] errorMesages = ErrorParser.parse(response, ResourceStrings.getText(2131886146)).getErrorMessage();

                    Toaster.make(context, TextUtils.join(",\n", errorMesages)).show();
                }
                break;
            case 7:
                if (!call.r()) {
                    OptionalModuleUtils.warmUpFirst();
                    final PageFragment instance = (PageFragment) this.target;

                    if (instance.loadingIndicator != null && instance.loadingIndicator.getVisibility() != View.GONE) {
                        instance.loadingLayout.setVisibility(View.GONE);
                        instance.loadingIndicator.setVisibility(View.GONE);
                    }

                    // The same layout mapping appears in kinds 0 and 8, each in its own switch, so
                    // a layout added to one copy changes only that kind.
                    if (response.a.e() && response.b != null) {
                        MainActivity activity = (MainActivity) instance.listener;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("loadedProduct", (Product2) response.b);
                        m0.u_2 productPage;
                        switch (StoreConfig.getProductPageLayout()) {
                            case PRODUCT_PAGE_1:
                                productPage = new ProductFragment2();
                                break;
                            case PRODUCT_PAGE_3:
                                productPage = new ProductDetailFragment();
                                break;
                            case PRODUCT_PAGE_9:
                                productPage = new ProductFragment5();
                                break;
                            case PRODUCT_PAGE_17:
                                productPage = new ProductFragment6();
                                break;
                            case PRODUCT_PAGE_18:
                                productPage = new ProductFragment();
                                break;
                            case PRODUCT_PAGE_20:
                                productPage = new ProductFragment3();
                                break;
                            default:
                                productPage = new ProductFragment2();
                                break;
                        }
                        productPage.o0(bundle);
                        activity.openProduct(productPage, null);
                        return;
                    }

                    // Without a product, the URL is shown the same way as in p's kind 7, so a
                    // success without a body and a network failure end the same way.
                    boolean showWebPagesViaWebview = AppCache.getStartupSettings().getGeneral().isShowWebPagesViaWebview();
                    String url = (String) this.context;

                    if (showWebPagesViaWebview) {
                        (instance.webViewClient.handledUrls).add(url);
                        instance.webView.loadUrl(url);
                    } else {
                        AppNavigator.openUrl((MainActivity) instance.listener, url);
                    }
                }
                break;
            case 8:
                if (!call.r()) {
                    OptionalModuleUtils.warmUpFirst();
                    final ProductsListFragment instance = (ProductsListFragment) this.target;

                    if (instance.progressView != null && instance.progressView.getVisibility() != View.GONE) {
                        instance.progressContainer.setVisibility(View.GONE);
                        instance.progressView.setVisibility(View.GONE);
                    }

                    if (response.a.e() && response.b != null) {
                        // This fragment reaches its activity through host, where kinds 0 and 7 use
                        // listener.
                        MainActivity activity = (MainActivity) instance.host;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("loadedProduct", (Product2) response.b);
                        m0.u_2 productPage;
                        switch (StoreConfig.getProductPageLayout()) {
                            case PRODUCT_PAGE_1:
                                productPage = new ProductFragment2();
                                break;
                            case PRODUCT_PAGE_3:
                                productPage = new ProductDetailFragment();
                                break;
                            case PRODUCT_PAGE_9:
                                productPage = new ProductFragment5();
                                break;
                            case PRODUCT_PAGE_17:
                                productPage = new ProductFragment6();
                                break;
                            case PRODUCT_PAGE_18:
                                productPage = new ProductFragment();
                                break;
                            case PRODUCT_PAGE_20:
                                productPage = new ProductFragment3();
                                break;
                            default:
                                productPage = new ProductFragment2();
                                break;
                        }
                        productPage.o0(bundle);
                        activity.openProduct(productPage, null);
                        return;
                    }

                    AppNavigator.openUrl((MainActivity) instance.host, (String) this.context);
                }
                break;
            case 9:
                if (!call.r()) {
                    OptionalModuleUtils.warmUpFirst();
                    // Mirrors kind 5 for sign-up: the event is logged as sign_up, the body is an
                    // OrderCustomer, and the cache directory is not touched before the navigation
                    // refresh.
                    final CheckoutStepFragment instance = (CheckoutStepFragment) this.target;

                    CheckoutStepFragment.hideProgress(instance);

                    boolean isSuccess = response.a.e();
                    Context context = (Context) this.context;
                    if (isSuccess && response.b != null) {

                        OrderCustomer orderCustomer = (OrderCustomer) response.b;

                        if (orderCustomer.getCustomerId() != null && orderCustomer.getCustomerIdentifier() != null) {
                            AnalyticsLogger.logEvent(context, "sign_up", null);
                            PreferenceStore.putString2("customer_id", orderCustomer.getCustomerId());
                            PreferenceStore.putString2("customer_identifier", orderCustomer.getCustomerIdentifier());

                            PreferenceStore.clearGuestData();
                            // The host refreshes its navigation for the signed-in session.
                            ((MainActivity) instance.getActivity()).updateNavigation();

                            // A null host skips the tab switch and the pending action, but the
                            // method still returns without a toast.
                            AccountTabsFragment accountTabsFragment = instance.host;
                            if (accountTabsFragment != null) {
                                NavigationAction action = instance.nextStep;

                                MainActivity host = (MainActivity) accountTabsFragment.listener;
                                // Tab 1 is selected before the pending action runs, as in kind 5.
                                host.selectTab(1);
                                // Continue with the action that was pending before signing up.
                                switch (action) {
                                    case OPEN_ADD_REVIEW:
                                        // The rating page takes the login page's place, so Back from it leads to the reviews.
                                        host.popBackStack(1);
                                        host.navigateTo(ProductRatingFragment.newInstance(Long.parseLong(host.productId)), null);
                                        break;
                                    case OPEN_ORDER_DETAILS:
                                        host.openCart();
                                        break;
                                    case OPEN_RECENTLY_PURCHASED:
                                        host.showFragment(new WishlistFragment(), null);
                                        break;
                                    case OPEN_MY_PROFILE:
                                        host.replaceFragment(AccountFragment.newInstance(-1L));
                                        break;
                                    default:
                                        break;
                                }
                            }
                            return;
                        }
                    }

                    // Same error path as kind 5: a failed status, a missing body, or a body
                    // missing an id.
                    String[] errorMessages = ErrorParser.parse(response, ResourceStrings.getText(2131886688)).getErrorMessage();

                    Toaster.make(context, TextUtils.join(",\n", errorMessages)).show();
                }
                break;
            case 10:
                if (!call.r()) {
                    OptionalModuleUtils.warmUpFirst();
                    final CartFragment instance= (CartFragment) this.target;
                    CartFragment.showCartContent(instance);

                    if (response.a.e() && response.b != null) {
                        PromotionsResponse cartPromotionsResponse = (PromotionsResponse) response.b;

                        // Gifts and products are stored on the fragment first and then passed to
                        // syncProducts, so syncProducts receives the same lists the fields now
                        // hold.
                        instance.loadedGifts = cartPromotionsResponse.getGifts();

                        instance.loadedVariants = cartPromotionsResponse.getProducts();

                        instance.syncProducts(instance.loadedVariants, instance.loadedGifts);
                    } else {
                        String[] errorMessages = ErrorParser.parse(response, ResourceStrings.getText(2131886288)).getErrorMessage();


                        // The TreeSet from context goes along with the parsed messages; p's kind
                        // 10 passes null messages instead.
                        CartFragment.showLoadError(instance, (TreeSet) this.context, errorMessages);
                    }
                }
                break;
            case 11:
                if (!call.r()) {
                    OptionalModuleUtils.warmUpFirst();
                    final CartFragment instance = (CartFragment) this.target;
                    (instance).hideCheckoutLoading();

                    // setPurchaseOrder runs before startCheckout, so the host already holds the
                    // order's id and identifier when checkout begins; the return skips the error
                    // toast.
                    if (response.a.e() && response.b != null) {
                        PurchaseOrder checkoutInfo = (PurchaseOrder) response.b;
                        ((MainActivity) instance.mainActivityListener).setPurchaseOrder(checkoutInfo.getPurchaseOrderId(), checkoutInfo.getPurchaseOrderIdentifier());
                        ((MainActivity) instance.mainActivityListener).startCheckout(checkoutInfo.getTotalAmountInclVat(), checkoutInfo.getCheckoutUrl(), false);
                        return;
                    }

                    String[] errorMsg = ErrorParser.parse(response, ResourceStrings.getText(2131886233)).getErrorMessage();

                    Toaster.make((Context) this.context, TextUtils.join(",\n", errorMsg)).show();
                }
                break;
            case 13:
                if (!call.r()) {
                    OptionalModuleUtils.warmUpFirst();
                    final NoticeFragment instance = (NoticeFragment) this.target;

                    // Both views are hidden without null or visibility checks, as in p's kind 13.
                    instance.contentLayout.setVisibility(View.GONE);
                    instance.loadingView.setVisibility(View.GONE);

                    String url = (String) this.context;

                    if (response.a.e() && response.b != null) {
                        ((MainActivity) instance.listener).openProduct(productPage((Product2) response.b), null);
                    } else if (AppCache.getStartupSettings().getGeneral().isShowWebPagesViaWebview()) {

                        (instance.webViewClient.handledUrls).add(url);
                        instance.webView.loadUrl(url);
                    } else {

                        AppNavigator.openUrl((MainActivity) instance.listener, url);
                    }
                }
                break;
            case 14:
                if (!call.r()) {
                    OptionalModuleUtils.warmUpFirst();
                    final WishlistFragment2 instance = (WishlistFragment2) this.target;

                    if (instance.cartLoader != null && instance.cartLoader.isShowing()) {
                        instance.cartLoader.dismiss();
                    }

                    // The share runs only for a successful status with a body whose URL is
                    // non-null and not blank after trimming; a URL made only of spaces falls
                    // through to the error toast.
                    if (response.a.e() && response.b != null && ((WishlistShareResponse) response.b).getUrl() != null && !((WishlistShareResponse) response.b).getUrl().trim().isEmpty()) {

                        String url = ((WishlistShareResponse) response.b).getUrl();

                        // A plain-text ACTION_SEND intent carries the URL as EXTRA_TEXT.
                        // Intent.createChooser then wraps it with the resource title, so the user
                        // picks the receiving app; FLAG_ACTIVITY_NEW_TASK is set on the inner
                        // intent.
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_TEXT, url);
                        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        instance.r0(Intent.createChooser(share, ResourceStrings.getText(2131886725)));
                        return;
                    }

                    String[] errorMesages = ErrorParser.parse(response, ResourceStrings.getText(2131886279)).getErrorMessage();

                    Toaster.make((Context) this.context, TextUtils.join(",\n", errorMesages)).show();
                }
                break;
            case 15:
                if (!call.r()) {
                    OptionalModuleUtils.warmUpFirst();
                    final BaseProductFragment instance = (BaseProductFragment) this.target;

                    // Same checkout path as kind 11, but the activity comes from the fragment's
                    // callback rather than from mainActivityListener.
                    instance.hideLoader();

                    if (response.a.e() && response.b != null) {
                        PurchaseOrder checkoutInfo = (PurchaseOrder) response.b;
                        ((MainActivity) instance.callback).setPurchaseOrder(checkoutInfo.getPurchaseOrderId(), checkoutInfo.getPurchaseOrderIdentifier());
                        ((MainActivity) instance.callback).startCheckout(checkoutInfo.getTotalAmountInclVat(), checkoutInfo.getCheckoutUrl(), false);
                        return;
                    }

                    String[] errorMsg = ErrorParser.parse(response, ResourceStrings.getText(2131886233)).getErrorMessage();

                    Toaster.make((Context) this.context, TextUtils.join(",\n", errorMsg)).show();
                }
                break;
            case 16:
                if (!call.r()) {
                    OptionalModuleUtils.warmUpFirst();
                    // Kinds 16 to 19 and the default share this shape: hide emptyLoader together
                    // with the layout's own container, then open the product page built by
                    // productPage, or the context URL when there is no product.
                    final ProductFragment6 instance = (ProductFragment6) this.target;

                    if (instance.emptyLoader != null && instance.emptyLoader.getVisibility() != View.GONE) {
                        instance.footerContainer.setVisibility(View.GONE);
                        instance.emptyLoader.setVisibility(View.GONE);
                    }



                    // productPage builds the fragment through ProductFragmentBuilder, not through
                    // the layout switch used by kinds 0, 7 and 8.
                    if (response.a.e() && response.b != null) {
                        ((MainActivity) instance.callback).openProduct(productPage((Product2) response.b), null);
                    } else {
                        AppNavigator.openUrl((MainActivity) instance.callback, (String) this.context);
                    }
                }
                break;
            case 17:
                if (!call.r()) {
                    OptionalModuleUtils.warmUpFirst();
                    ProductFragment instance = (ProductFragment) this.target;

                    if (instance.emptyLoader != null && instance.emptyLoader.getVisibility() != View.GONE) {
                        instance.loadingLayout.setVisibility(View.GONE);
                        instance.emptyLoader.setVisibility(View.GONE);
                    }



                    if (response.a.e() && response.b != null) {
                        ((MainActivity) instance.callback).openProduct(productPage((Product2) response.b), null);
                    } else {
                        AppNavigator.openUrl((MainActivity) instance.callback, (String) this.context);
                    }
                }
                break;
            case 18:
                if (!call.r()) {
                    OptionalModuleUtils.warmUpFirst();

                    final ProductFragment2 instance = (ProductFragment2) this.target;

                    if (instance.emptyLoader != null && instance.emptyLoader.getVisibility() != View.GONE) {
                        instance.loadingContainer.setVisibility(View.GONE);
                        instance.emptyLoader.setVisibility(View.GONE);
                    }



                    if (response.a.e() && response.b != null) {
                        ((MainActivity) instance.callback).openProduct(productPage((Product2) response.b), null);
                    } else {
                        AppNavigator.openUrl((MainActivity) instance.callback, (String) this.context);
                    }
                }
                break;
            case 19:
                if (!call.r()) {
                    OptionalModuleUtils.warmUpFirst();
                    ProductFragment3 instance= (ProductFragment3) this.target;

                    if (instance.emptyLoader != null && instance.emptyLoader.getVisibility() != View.GONE) {
                        instance.progressContainer.setVisibility(View.GONE);
                        instance.emptyLoader.setVisibility(View.GONE);
                    }



                    if (response.a.e() && response.b != null) {
                        ((MainActivity) instance.callback).openProduct(productPage((Product2) response.b), null);
                    } else {
                        AppNavigator.openUrl((MainActivity) instance.callback, (String) this.context);
                    }
                }
                break;
            default:
                if (!call.r()) {
                    OptionalModuleUtils.warmUpFirst();
                    final ProductFragment5 instance = (ProductFragment5) this.target;

                    if (instance.emptyLoader != null && instance.emptyLoader.getVisibility() != View.GONE) {
                        instance.bottomContainer.setVisibility(View.GONE);
                        instance.emptyLoader.setVisibility(View.GONE);
                    }



                    if (response.a.e() && response.b != null) {
                        ((MainActivity) instance.callback).openProduct(productPage((Product2) response.b), null);
                    } else {
                        AppNavigator.openUrl((MainActivity) instance.callback, (String) this.context);
                    }
                }
                break;
        }
    }



    /**
     * Counterpart of q that calls node.G on the same StringBuilder and target. The "#text" test is
     * an exact, case-sensitive match on C(), and an IOException is rethrown the same way as in q.
     */
    @Override
    public void m(W6.p_2 node, int depth) {
        // Text nodes are skipped.
        if (!node.C().equals("#text")) {
            try {
                node.G((StringBuilder)this.context, depth, (W6.g_2)this.target);
            } catch (IOException e) {
                throw new SerializationException(e);
            }
        }

    }

    /**
     * The product page, in the configured layout, for a product the server resolved; the product
     * travels under "loadedProduct" so the page shows it without loading it again.
     */
    static BaseProductFragment productPage(Product2 product) {
        // Both the id and the parcelled product are set before createFragment, so whichever
        // fragment the builder returns receives both.
        ProductFragmentBuilder builder = new ProductFragmentBuilder();
        builder.setProductId(product.getId());
        builder.args.putParcelable("loadedProduct", product);
        return builder.createFragment();
    }

    /**
     * The type parameter is inferred as RuntimeException at the call site, so the compiler accepts
     * rethrowing a checked exception. The cast is erased at run time, so the original object is
     * thrown unchanged. The declared return type only lets callers write throw sneakyThrow(x); the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
