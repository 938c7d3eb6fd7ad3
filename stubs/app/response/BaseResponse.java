// Stand-in for Shopify's GraphQL support AbstractResponse under the name the app uses.
package app.response;

import a5.a_2;

public abstract class BaseResponse extends a_2 {
    public final Object get(String key) {
        return a(key);
    }
}
