/*
 * Declares the backend's REST endpoints for Retrofit: each method names a path relative to the
 * base URL the service is built with, and Retrofit generates the implementation. Reads are GETs
 * whose arguments become query parameters. Writes are POSTs or PUTs that send one D_2 body and add
 * a JSON Content-Type header. Every endpoint asks for JSON, and each method returns d_2 of its
 * response type.
 */
package app.network.api;

import Z6.d_2;

import app.customer.CustomerProfile;
import app.customer.CustomerResult;
import app.customer.CustomerSummary;
import app.customer.Order;
import app.customer.OrderCustomer;
import app.customer.OrderMessage;
import app.customer.OrderSummary;
import app.model.PromotionsResponse;
import app.model.ContentBlock;
import app.model.ProductGroup;
import app.model.Promotion;
import app.model.catalog.CatalogData;
import app.model.catalog.FilterCategoryItem;
import app.model.catalog.FilterSettings;
import app.model.catalog.Product;
import app.model.catalog.Product2;
import app.model.catalog.ProductReview;
import app.model.checkout.OrderPayment;
import app.model.checkout.PaymentStatusResponse;
import app.model.checkout.PaymentSummary;
import app.model.checkout.PurchaseOrder;
import app.model.checkout.PurchaseOrder2;
import app.model.checkout.PurchaseOrder3;
import app.model.checkout.PurchaseOrderShipping;
import app.model.checkout.PurchaseOrderWithLoyalty;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig2;

import app.model.wishlist.WishlistShareResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.GET;

import java.util.ArrayList;
import java.util.Map;

import t6.D_2;

public interface ApiService {
    /**
     * Product ids travel as a long here but as a String for variants.
     */
    @GET("product/reviews")
    @Headers({"Accept: application/json"})
    d_2<ArrayList<ProductReview>> getProductReviews(@Query("productid") long j);

    /**
     * Declared as Void, so no response body is parsed.
     */
    @POST("reviews/create")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    d_2<Void> createReview(@Body D_2 body);

    @GET("startup")
    @Headers({"Accept: application/json"})
    d_2<StartupConfig2> getStartup(@Query("version") String version);

    /**
     * Takes the cart's product ids, comma-separated, as "id" (CartFragment sends them so).
     */
    @GET("shoppingcart/check")
    @Headers({"Accept: application/json"})
    d_2<PromotionsResponse> getShoppingCart(@Query("id") String shopId);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a missing customer identifier
     * drops that parameter instead of sending an empty one.
     */
    @GET("usermanagement/account")
    @Headers({"Accept: application/json"})
    d_2<CustomerProfile> getAccount(@Query("customerid") String customerId, @Query("customeridentifier") String customerIdentifier);

    @POST("usermanagement/login")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    d_2<CustomerSummary> login(@Body D_2 body);

    @PUT("usermanagement/account")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    d_2<CustomerResult> updateAccount(@Body D_2 body);

    /**
     * Account removal is requested with a GET and no body; Void means nothing in the reply is
     * read.
     */
    @GET("usermanagement/removalrequest")
    @Headers({"Accept: application/json"})
    d_2<Void> requestAccountRemoval(@Query("customerid") String customerId, @Query("customeridentifier") String customerIdentifier);

    @GET("usermanagement/orders")
    @Headers({"Accept: application/json"})
    d_2<ArrayList<OrderSummary>> getOrders(@Query("customerid") String customerId, @Query("customeridentifier") String customerIdentifier);

    /**
     * The order id and both customer values are sent together; any null one is left out of the
     * URL.
     */
    @GET("usermanagement/order")
    @Headers({"Accept: application/json"})
    d_2<Order> getOrder(@Query("id") String orderId, @Query("customerid") String customerId, @Query("customeridentifier") String customerIdentifier);

    /**
     * Like login and register, this call sends its request data only in the JSON body.
     */
    @POST("usermanagement/resetpassword")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    d_2<OrderMessage> resetPassword(@Body D_2 body);

    @POST("usermanagement/register")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    d_2<OrderCustomer> register(@Body D_2 body);

    /**
     * Takes no parameters; the list is decoded directly from the reply.
     */
    @GET("featuredproducts")
    @Headers({"Accept: application/json"})
    d_2<ArrayList<Promotion>> getFeaturedProducts();

    /**
     * Filters are fetched per category, while productfiltervalues takes no category.
     */
    @GET("products/filters")
    @Headers({"Accept: application/json"})
    d_2<CatalogData> getProductFilters(@Query("categoryid") long categoryId);

    @GET("productfiltervalues")
    @Headers({"Accept: application/json"})
    d_2<ArrayList<FilterCategoryItem>> getProductFilterValues();

    /**
     * Every map entry becomes one query parameter, so the caller builds the whole search query;
     * Retrofit rejects null keys or values with an exception.
     */
    @GET("products/search")
    @Headers({"Accept: application/json"})
    d_2<FilterSettings> searchProducts(@QueryMap Map<String, String> params);

    @GET("products/autocomplete")
    @Headers({"Accept: application/json"})
    d_2<ArrayList<String>> getAutocompleteSuggestions(@Query("input") String query);

    /**
     * Paging goes by offset and quantity: offset 40 with quantity 20 gives
     * products?categoryid=7&offset=40&quantity=20 plus sorting; a null sorting is omitted.
     */
    @GET("products")
    @Headers({"Accept: application/json"})
    d_2<FilterSettings> getProductsByCategory(@Query("categoryid") long categoryId, @Query("offset") int offset, @Query("quantity") int quantity, @Query("sorting") String sorting);

    /**
     * Uses the same products path as the category query and differs only by sending brandid
     * instead of categoryid.
     */
    @GET("products")
    @Headers({"Accept: application/json"})
    d_2<FilterSettings> getProductsByBrand(@Query("brandid") long brandId, @Query("offset") int offset, @Query("quantity") int quantity, @Query("sorting") String sorting);

    /**
     * Unlike the single-product lookups, this one sends its input as a body.
     */
    @POST("products/productbyids")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    d_2<ArrayList<Product>> getProductsByIds(@Body D_2 body);

    /**
     * Three lookups share the product path and differ only in the query key: id, ean or
     * producturl.
     */
    @GET("product")
    @Headers({"Accept: application/json"})
    d_2<Product2> getProductById(@Query("id") long productId);

    @GET("product")
    @Headers({"Accept: application/json"})
    d_2<Product2> getProductByEan(@Query("ean") String ean);

    /**
     * Retrofit URL-encodes query values, so a full product URL can be passed as it is.
     */
    @GET("product")
    @Headers({"Accept: application/json"})
    d_2<Product2> getProductByUrl(@Query("producturl") String productUrl);

    /**
     * The id is a String here, unlike the long used by getProductById.
     */
    @GET("product/variants")
    @Headers({"Accept: application/json"})
    d_2<ArrayList<PromotionsResponse.ProductSummary>> getProductVariants(@Query("id") String productId);

    @GET("pages")
    @Headers({"Accept: application/json"})
    d_2<ContentBlock> getPage(@Query("id") long pageId);

    @POST("wishlist/shareurl")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    d_2<WishlistShareResponse> getWishlistShareUrl(@Body D_2 body);

    /**
     * The list and single-lookbook calls share a path prefix; the single one is keyed by a long
     * id.
     */
    @GET("lookbooks")
    @Headers({"Accept: application/json"})
    d_2<ArrayList<ProductGroup>> getLookbooks();

    @GET("lookbook")
    @Headers({"Accept: application/json"})
    d_2<ProductGroup> getLookbook(@Query("id") long lookbookId);

    /**
     * Among the purchase order endpoints, create is a POST, and every later change to the order is
     * a PUT with a JSON body.
     */
    @POST("purchaseorder/create")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    d_2<PurchaseOrder> createPurchaseOrder(@Body D_2 body);

    @PUT("purchaseorder/deliverymethod")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    d_2<PurchaseOrder2> updateDeliveryMethod(@Body D_2 body);

    /**
     * Declared as Object, so the reply is not bound to a model class.
     */
    @PUT("purchaseorder/paymentmethod")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    d_2<Object> updatePaymentMethod(@Body D_2 body);

    @PUT("purchaseorder/update")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    d_2<PurchaseOrderWithLoyalty> updatePurchaseOrder(@Body D_2 body);

    @PUT("purchaseorder/discountcode")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    d_2<PurchaseOrderShipping> applyDiscountCode(@Body D_2 body);

    @PUT("purchaseorder/removediscountcode")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    d_2<PurchaseOrder3> removeDiscountCode(@Body D_2 body);

    /**
     * Submitting returns an OrderPayment, unlike the other purchase order calls.
     */
    @PUT("purchaseorder/submit")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    d_2<OrderPayment> submitPurchaseOrder(@Body D_2 body);

    /**
     * Both payment calls identify the order by its id and identifier together.
     */
    @GET("purchaseorder/paymentmethods")
    @Headers({"Accept: application/json"})
    d_2<PaymentSummary> getPaymentMethods(@Query("purchaseorderid") String purchaseOrderId, @Query("purchaseorderidentifier") String purchaseOrderIdentifier);

    @GET("purchaseorder/paymentstatus")
    @Headers({"Accept: application/json"})
    d_2<PaymentStatusResponse> getPaymentStatus(@Query("purchaseorderid") String purchaseOrderId, @Query("purchaseorderidentifier") String purchaseOrderIdentifier);
}
