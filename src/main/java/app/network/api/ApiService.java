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
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

import app.model.wishlist.WishlistShareResponse;

import b7.a_2;
import b7.k_2;
import b7.o_2;
import b7.p_2;
import b7.t_2;
import b7.u_2;
import b7.f_2;

import java.util.ArrayList;
import java.util.Map;

import t6.D_2;

/**
 * Calls to the shop backend. Paths are relative and resolve against the api URL built in
 * ApiConfig.
 */
public interface ApiService {
    @f_2("product/reviews")
    @k_2({"Accept: application/json"})
    d_2<ArrayList<ProductReview>> getProductReviews(@t_2("productid") long j);

    @o_2("reviews/create")
    @k_2({"Accept: application/json", "Content-Type: application/json"})
    d_2<Void> createReview(@a_2 D_2 body);

    @f_2("startup")
    @k_2({"Accept: application/json"})
    d_2<StartupConfig> getStartup(@t_2("version") String version);

    /**
     * Takes a shop id as "id", unlike the product endpoints, which take a product id.
     */
    @f_2("shoppingcart/check")
    @k_2({"Accept: application/json"})
    d_2<PromotionsResponse> getShoppingCart(@t_2("id") String shopId);

    /**
     * Customer endpoints send both the id and the identifier as query parameters. Both belong to
     * the same customer.
     */
    @f_2("usermanagement/account")
    @k_2({"Accept: application/json"})
    d_2<CustomerProfile> getAccount(@t_2("customerid") String customerId, @t_2("customeridentifier") String customerIdentifier);

    @o_2("usermanagement/login")
    @k_2({"Accept: application/json", "Content-Type: application/json"})
    d_2<CustomerSummary> login(@a_2 D_2 body);

    @p_2("usermanagement/account")
    @k_2({"Accept: application/json", "Content-Type: application/json"})
    d_2<CustomerResult> updateAccount(@a_2 D_2 body);

    @f_2("usermanagement/removalrequest")
    @k_2({"Accept: application/json"})
    d_2<Void> requestAccountRemoval(@t_2("customerid") String customerId, @t_2("customeridentifier") String customerIdentifier);

    @f_2("usermanagement/orders")
    @k_2({"Accept: application/json"})
    d_2<ArrayList<OrderSummary>> getOrders(@t_2("customerid") String customerId, @t_2("customeridentifier") String customerIdentifier);

    @f_2("usermanagement/order")
    @k_2({"Accept: application/json"})
    d_2<Order> getOrder(@t_2("id") String orderId, @t_2("customerid") String customerId, @t_2("customeridentifier") String customerIdentifier);

    @o_2("usermanagement/resetpassword")
    @k_2({"Accept: application/json", "Content-Type: application/json"})
    d_2<OrderMessage> resetPassword(@a_2 D_2 body);

    @o_2("usermanagement/register")
    @k_2({"Accept: application/json", "Content-Type: application/json"})
    d_2<OrderCustomer> register(@a_2 D_2 body);

    @f_2("featuredproducts")
    @k_2({"Accept: application/json"})
    d_2<ArrayList<Promotion>> getFeaturedProducts();

    @f_2("products/filters")
    @k_2({"Accept: application/json"})
    d_2<CatalogData> getProductFilters(@t_2("categoryid") long categoryId);

    @f_2("productfiltervalues")
    @k_2({"Accept: application/json"})
    d_2<ArrayList<FilterCategoryItem>> getProductFilterValues();

    /**
     * Each map entry becomes one query parameter, so the caller sets all search criteria.
     */
    @f_2("products/search")
    @k_2({"Accept: application/json"})
    d_2<FilterSettings> searchProducts(@u_2 Map<String, String> params);

    @f_2("products/autocomplete")
    @k_2({"Accept: application/json"})
    d_2<ArrayList<String>> getAutocompleteSuggestions(@t_2("input") String query);

    /**
     * Paging uses offset and quantity. The next page starts at offset plus quantity, for example 0
     * and 20, then 20 and 20.
     */
    @f_2("products")
    @k_2({"Accept: application/json"})
    d_2<FilterSettings> getProductsByCategory(@t_2("categoryid") long categoryId, @t_2("offset") int offset, @t_2("quantity") int quantity, @t_2("sorting") String sorting);

    @f_2("products")
    @k_2({"Accept: application/json"})
    d_2<FilterSettings> getProductsByBrand(@t_2("brandid") long brandId, @t_2("offset") int offset, @t_2("quantity") int quantity, @t_2("sorting") String sorting);

    @o_2("products/productbyids")
    @k_2({"Accept: application/json", "Content-Type: application/json"})
    d_2<ArrayList<Product>> getProductsByIds(@a_2 D_2 body);

    /**
     * These three share the "product" path and are told apart only by which query parameter is
     * sent: id, ean or producturl.
     */
    @f_2("product")
    @k_2({"Accept: application/json"})
    d_2<Product2> getProductById(@t_2("id") long productId);

    @f_2("product")
    @k_2({"Accept: application/json"})
    d_2<Product2> getProductByEan(@t_2("ean") String ean);

    @f_2("product")
    @k_2({"Accept: application/json"})
    d_2<Product2> getProductByUrl(@t_2("producturl") String productUrl);

    @f_2("product/variants")
    @k_2({"Accept: application/json"})
    d_2<ArrayList<PromotionsResponse.ProductSummary>> getProductVariants(@t_2("id") String productId);

    @f_2("pages")
    @k_2({"Accept: application/json"})
    d_2<ContentBlock> getPage(@t_2("id") long pageId);

    @o_2("wishlist/shareurl")
    @k_2({"Accept: application/json", "Content-Type: application/json"})
    d_2<WishlistShareResponse> getWishlistShareUrl(@a_2 D_2 body);

    @f_2("lookbooks")
    @k_2({"Accept: application/json"})
    d_2<ArrayList<ProductGroup>> getLookbooks();

    @f_2("lookbook")
    @k_2({"Accept: application/json"})
    d_2<ProductGroup> getLookbook(@t_2("id") long lookbookId);

    @o_2("purchaseorder/create")
    @k_2({"Accept: application/json", "Content-Type: application/json"})
    d_2<PurchaseOrder> createPurchaseOrder(@a_2 D_2 body);

    @p_2("purchaseorder/deliverymethod")
    @k_2({"Accept: application/json", "Content-Type: application/json"})
    d_2<PurchaseOrder2> updateDeliveryMethod(@a_2 D_2 body);

    /**
     * The response is typed as Object, so Gson gives back generic maps and lists rather than a
     * model class.
     */
    @p_2("purchaseorder/paymentmethod")
    @k_2({"Accept: application/json", "Content-Type: application/json"})
    d_2<Object> updatePaymentMethod(@a_2 D_2 body);

    @p_2("purchaseorder/update")
    @k_2({"Accept: application/json", "Content-Type: application/json"})
    d_2<PurchaseOrderWithLoyalty> updatePurchaseOrder(@a_2 D_2 body);

    @p_2("purchaseorder/discountcode")
    @k_2({"Accept: application/json", "Content-Type: application/json"})
    d_2<PurchaseOrderShipping> applyDiscountCode(@a_2 D_2 body);

    @p_2("purchaseorder/removediscountcode")
    @k_2({"Accept: application/json", "Content-Type: application/json"})
    d_2<PurchaseOrder3> removeDiscountCode(@a_2 D_2 body);

    @p_2("purchaseorder/submit")
    @k_2({"Accept: application/json", "Content-Type: application/json"})
    d_2<OrderPayment> submitPurchaseOrder(@a_2 D_2 body);

    /**
     * A purchase order is addressed by id plus identifier, both taken from the created order.
     */
    @f_2("purchaseorder/paymentmethods")
    @k_2({"Accept: application/json"})
    d_2<PaymentSummary> getPaymentMethods(@t_2("purchaseorderid") String purchaseOrderId, @t_2("purchaseorderidentifier") String purchaseOrderIdentifier);

    @f_2("purchaseorder/paymentstatus")
    @k_2({"Accept: application/json"})
    d_2<PaymentStatusResponse> getPaymentStatus(@t_2("purchaseorderid") String purchaseOrderId, @t_2("purchaseorderidentifier") String purchaseOrderIdentifier);
}
