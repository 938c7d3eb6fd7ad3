// Stand-in for the Shopify Storefront client (GraphClient) and its builder: a client for one shop domain and access token.
package app.content;

import android.content.Context;

import app.cart.CartSession;
import app.storefront.MutationCall;
import kotlin.jvm.functions.Function1;

public final class StorefrontClientFactory {
    /** Builds the client; the configure function may adjust its configuration. */
    public static GraphClient create(Context context, String shopDomain, String accessToken, Function1 configure) {
        CartSession config = new CartSession();
        if (configure != null) {
            configure.invoke(config);
        }
        // The configuration is dropped here, unlike Shopify's builder, which applies it.
        return new GraphClient(shopDomain, accessToken);
    }

    public static final class GraphClient {
        public final String shopDomain;
        public final String accessToken;

        GraphClient(String shopDomain, String accessToken) {
            this.shopDomain = shopDomain;
            this.accessToken = accessToken;
        }

        /** The call of a query or mutation (its text is what the query object writes). */
        public Z4.f_2 queryGraph(Object query) {
            return new Z4.f_2(shopDomain, accessToken, query.toString());
        }

        public MutationCall mutate(Object query) {
            return new MutationCall(shopDomain, accessToken, query.toString());
        }
    }
}
