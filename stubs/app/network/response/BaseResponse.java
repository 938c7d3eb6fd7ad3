// Stand-in for Shopify's GraphQL support AbstractResponse under the name the app's cart checkout uses.
package app.network.response;

public abstract class BaseResponse extends app.response.BaseResponse {
}
