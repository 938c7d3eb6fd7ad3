// Stand-in for the Shopify Storefront client's GraphCall under its minified name: sends the query to the Storefront stand-in on a worker thread and hands the result (CartSuccess or CartFailure) to the callback unless cancelled.
package Z4;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.cart.CartFailure;
import app.cart.CartResult;
import app.cart.CartSuccess;
import app.content.StorefrontServer;
import kotlin.jvm.functions.Function1;

public class f_2 {
    private static final ExecutorService DISPATCHER = Executors.newCachedThreadPool();

    public final String shopDomain;
    public final String accessToken;
    public final String query;
    public volatile boolean cancelled;

    public f_2(String shopDomain, String accessToken, String query) {
        this.shopDomain = shopDomain;
        this.accessToken = accessToken;
        this.query = query;
    }

    public f_2 enqueue(Function1 callback) {
        DISPATCHER.execute(() -> {
            CartResult result;
            try {
                result = new CartSuccess(new CartSuccess.GraphResponse(StorefrontServer.answer(shopDomain, accessToken, query), Collections.emptyList()));
            } catch (Exception e) {
                result = new CartFailure(e);
            }
            if (!cancelled) {
                callback.invoke(result);
            }
        });
        return this;
    }

    /** enqueue */
    public f_2 a(Function1 callback) {
        return enqueue(callback);
    }

    public void cancel() {
        // Stops only the callback; the request runs on, unlike the library, which cancels it.
        cancelled = true;
    }
}
