// Stand-in for the Shopify Storefront cartCreate mutation's response (Mutation > CartCreatePayload > Cart > cost > totalAmount) under the names the app reads it by.
package app.cart;

import a5.b_2;
import app.network.response.BaseResponse;

public final class CartResponse extends BaseResponse {
    /** cartCreate */
    public Payload getData() {
        return (Payload) get("cartCreate");
    }

    public static final class Payload extends BaseResponse {
        public Cart getCart() {
            return (Cart) get("cart");
        }
    }

    public static final class Cart extends BaseResponse {
        /** id */
        public b_2 getCheckout() {
            return (b_2) get("id");
        }

        /** cost */
        public Cost getTotals() {
            return (Cost) get("cost");
        }
    }

    public static final class Cost extends BaseResponse {
        /** totalAmount */
        public Money getSummary() {
            return (Money) get("totalAmount");
        }
    }

    public static final class Money extends BaseResponse {
        public String getAmount() {
            return (String) get("amount");
        }
    }
}
