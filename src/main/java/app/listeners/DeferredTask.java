/*
 * Runs one of three jobs, picked by kind. Kind 0, posted to the UI thread by CartResultHandler,
 * turns a cart result into a purchase order. On success with complete cart data it builds a JSON
 * body of products, an optional gift and the cart's id, checkout URL and total, then enqueues
 * createPurchaseOrder with a BrowserOrderHandler. On failure, or when data is missing, it hides
 * progress and shows a failure toast. Kind 1 forwards to UserMetadata.c. Any other kind finds a
 * transport backend by name on a scheduler, encodes the event and gives a SchedulingTask to the
 * scheduler's executor, reporting null or the error to a callback.
 */
package app.listeners;

import app.cart.CartFailure;
import app.cart.CartResult;
import app.cart.CartSuccess;
import app.cart.CartResponse;
import app.content.UrlUtils;
import app.logging.ErrorLogger;
import app.network.api.ApiService2;
import app.codec.RequestBodyFactory;
import media.MediaTypeUtil;
import app.network.response.BaseResponse;
import app.transport.backend.TransportFactory;
import app.transport.callback.TaskCallback;
import app.transport.encoding.EncodingTransport;
import app.transport.event.EventEncoding;
import app.transport.event.TransportContext;
import app.transport.scheduling.Scheduler;
import app.transport.store.ExecutorTask;
import app.transport.store.SchedulingTask;
import app.transport.sync.Executor;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import app.content.Toaster;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.CartItem;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeferredTask implements Runnable {
    /**
     * The four object slots hold different types per kind and are cast inside run.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object list;
    public final Object other;

    public DeferredTask(Object activity, Object result, Object items, Object gifts, int kind) {
        this.kind = kind;
        this.target = activity;
        this.payload = result;
        this.list = items;
        this.other = gifts;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object other = this.other;
        Object list = this.list;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                ArrayList items = (ArrayList) list;
                ArrayList gifts = (ArrayList) other;
                int i = MainActivity.REQUEST_CODE;
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.getClass();
                CartResult cartResult = (CartResult) payload;
                if (cartResult instanceof CartSuccess) {
                    // The response data must be a CartResponse, or the cast throws
                    // ClassCastException.
                    CartResponse cartResponse = (CartResponse) (BaseResponse) ((CartSuccess) cartResult).response.data;
                    if (cartResponse != null && cartResponse.getData() != null) {
                        cartResponse.getData().getCart();
                    }
                    OptionalModuleUtils.warmUpFirst();
                    // Hides the earlier progress indicator; on the success path it is shown again
                    // below while the order request runs.
                    mainActivity.hideProgress();

                    // A gap anywhere in the chain (response, data, cart, checkout, totals, summary
                    // or amount) gives the same failure toast, and no request is sent.
                    if (cartResponse == null || cartResponse.getData() == null ||
                            cartResponse.getData().getCart() == null ||
                            cartResponse.getData().getCart().getCheckout() == null ||
                            cartResponse.getData().getCart().getTotals() == null ||
                            cartResponse.getData().getCart().getTotals().getSummary() == null ||
                            cartResponse.getData().getCart().getTotals().getSummary().getAmount() == null) {

                        Toaster.make(mainActivity, ResourceStrings.getText(R.string.creating_order_failed)).show();
                    } else {
                        String cartId = cartResponse.getData().getCart().getCheckout().id;
                        // Read from the cart by key and cast to String, so a value of another type
                        // throws.
                        String checkoutUrl = (String) cartResponse.getData().getCart().get("checkoutUrl");
                        // Converts the summary amount into the double sent as "totalamount".
                        double doubleValue = UrlUtils.parseAmount(
                                cartResponse.getData().getCart().getTotals().getSummary().getAmount());


                        mainActivity.showProgress();

                        JSONObject root = new JSONObject();
                        try {
                            JSONArray products = new JSONArray();
                            // Each cart item becomes {"id", "numberofitems"} plus "variantid" only
                            // when the selected variant id is not blank after trimming; for
                            // example, "  " leaves the key out.
                            for (CartItem cartItemWrapper : (ArrayList<CartItem>) items) {
                                JSONObject product = new JSONObject();
                                product.put("id", cartItemWrapper.getId());
                                product.put("numberofitems", cartItemWrapper.getQuantity());
                                if (!cartItemWrapper.getSelectedVariantId().trim().isEmpty()) {
                                    product.put("variantid", cartItemWrapper.getSelectedVariantId());
                                }
                                products.put(product);
                            }
                            // Only the first gift item is sent; with two gifts, just gifts[0]'s
                            // gift id and product id go into "gift".
                            if (!gifts.isEmpty()) {
                                JSONObject gift = new JSONObject();
                                gift.put("giftid", ((CartItem) gifts.get(0)).getGiftId());
                                gift.put("productid", ((CartItem) gifts.get(0)).getId());
                                root.put("gift", gift);
                            }
                            root.put("products", products);
                            JSONObject shopifyCart = new JSONObject();
                            shopifyCart.put("cartid", cartId);
                            shopifyCart.put("checkouturl", checkoutUrl);
                            shopifyCart.put("totalamount", doubleValue);
                            root.put("shopifycart", shopifyCart);
                        } catch (JSONException e1) {
                            ErrorLogger.log(e1);
                        }
                        String body = root.toString();
                        Pattern typePattern = t6.w_2.d;
                        // The body is sent with the JSON media type and UTF-8 charset; the call is
                        // stored in mainActivity.pendingRequest before being enqueued, and
                        // BrowserOrderHandler kind 0 handles the reply.
                        t6.C_2 requestBody = RequestBodyFactory.create(body, MediaTypeUtil.of("application/json; charset=utf-8"));
                        (mainActivity.pendingRequest = ApiService2.create(0, false).createPurchaseOrder(requestBody)).enqueue(new BrowserOrderHandler(mainActivity, 0));
                    }
                } else if (cartResult instanceof CartFailure) {
                    // The failure path does not show progress again; it records the exception to
                    // Crashlytics, then hides progress and shows the same toast as missing data.
                    Throwable exception = ((CartFailure) cartResult).error;
                    exception.getMessage();
                    OptionalModuleUtils.warmUpThird();
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    mainActivity.hideProgress();
                    Toaster.make(mainActivity, ResourceStrings.getText(R.string.creating_order_failed)).show();
                }
                return;

            case 1:
                // For kind 1, target must be UserMetadata, payload a String, list a Map and other
                // a List.
                UserMetadata.c((UserMetadata) target, (String) payload, (Map) list, (List) other);
                return;

            default:
                TransportContext transportContext = (TransportContext) payload;
                String backendName = transportContext.backendName;
                TaskCallback taskCallback = (TaskCallback) list;
                EventEncoding eventEncoding = (EventEncoding) other;
                Scheduler scheduler = (Scheduler) target;
                scheduler.getClass();
                Logger logger = Scheduler.logger;
                try {
                    TransportFactory transportFactory = scheduler.backends.get(backendName);
                    // An unregistered backend name logs a warning, passes an
                    // IllegalArgumentException to the callback and schedules nothing.
                    if (transportFactory == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        taskCallback.onResult(new IllegalArgumentException(message));
                        return;
                    }
                    // The factory is cast to EncodingTransport so it can turn the incoming event
                    // encoding into the one that is scheduled.
                    EventEncoding instance = ((EncodingTransport) transportFactory).encode(eventEncoding);
                    Executor executor = scheduler.executor;
                    SchedulingTask taskExecutor = new SchedulingTask(scheduler, transportContext, instance);
                    ((ExecutorTask) executor).execute(taskExecutor);
                    // The callback gets null as soon as the task is handed to the executor, not
                    // when the task finishes.
                    taskCallback.onResult(null);
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    taskCallback.onResult(e);
                    return;
                }
        }
    }
}
