// Stand-in for the Shopify Storefront client's mutation GraphCall under the name the product page uses.
package app.storefront;

public final class MutationCall extends Z4.f_2 {
    public MutationCall(String shopDomain, String accessToken, String query) {
        super(shopDomain, accessToken, query);
    }
}
