package nl.ixlevik.ixlevik.app.model.gson.startup;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Settings implements Parcelable, Serializable {

    /**
     * Holds every server-supplied UI text as a String keyed by its JSON name. A key missing from
     * the response leaves its field null, so every reader has to handle null. A key the server
     * sends that has no field here is silently dropped.
     */
    public static class Translations implements Parcelable, Serializable {

        @SerializedName("cart_stock_value")                            private String cartStockValue;
        @SerializedName("cart_we_will_order_one")                      private String cartWeWillOrderOne;
                                                                       private String category;
        @SerializedName("category_not_found")                          private String categoryNotFound;
        @SerializedName("chamber_of_commerce")                         private String chamberOfCommerce;
        @SerializedName("change_password")                             private String changePassword;
        @SerializedName("change_password_failed")                      private String changePasswordFailed;
                                                                       private String checkout;
                                                                       private String choose;
        @SerializedName("choose_country")                              private String chooseCountry;
        @SerializedName("choose_gift")                                 private String chooseGift;
                                                                       private String city;
        @SerializedName("click_back_to_exit")                          private String clickBackToExit;
        @SerializedName("cod_button")                                  private String codButton;
        @SerializedName("company_name")                                private String companyName;
        @SerializedName("company_name_business")                       private String companyNameBusiness;
                                                                       private String condition;
        @SerializedName("confirm_password")                            private String confirmPassword;
        @SerializedName("confirmation_title")                          private String confirmationTitle;
        @SerializedName("continue_shopping")                           private String continueShopping;
        // Counter text
        @SerializedName("counter_text")                                private String counterText;
        @SerializedName("counter_text_day")                            private String counterTextDay;
        @SerializedName("counter_text_days")                           private String counterTextDays;
        @SerializedName("counter_text_hour")                           private String counterTextHour;
        @SerializedName("counter_text_hours")                          private String counterTextHours;
        @SerializedName("counter_text_minute")                         private String counterTextMinute;
        @SerializedName("counter_text_minutes")                        private String counterTextMinutes;
        @SerializedName("counter_text_second")                         private String counterTextSecond;
        @SerializedName("counter_text_seconds")                        private String counterTextSeconds;
                                                                       private String country;
        @SerializedName("creating_order_failed")                       private String creatingOrderFailed;
        @SerializedName("creating_share_link")                         private String creatingShareLink;
        @SerializedName("creating_short_link")                         private String creatingShortLink;
        @SerializedName("customer_reviews")                            private String customerReviews;
        @SerializedName("customer_type")                               private String customerType;
                                                                       private String date;
        @SerializedName("default_address")                             private String defaultAddress;
        @SerializedName("default_address_checkbox")                    private String defaultAddressCheckbox;
        @SerializedName("default_billing_address_checkbox")            private String defaultBillingAddressCheckbox;
        @SerializedName("default_delivery_address_checkbox")           private String defaultDeliveryAddressCheckbox;
        /**
         * This key and delivery_billing_addresses_missing further down are distinct JSON names.
         * Gson rejects a class where two fields declare the same serialized name, so
         * near-duplicates like these must stay spelled apart.
         */
        @SerializedName("default_delivery_billing_addresses_missing")  private String defaultDeliveryBillingAddressesMissing;
        @SerializedName("default_billing_address_missing")             private String defaultBillingAddressMissing;
        @SerializedName("default_delivery_address_missing")            private String defaultDeliveryAddressMissing;
        @SerializedName("deleting_address_failed")                     private String deletingAddressFailed;
        @SerializedName("delivery_address")                            private String deliveryAddress;
        @SerializedName("delivery_billing_address")                    private String deliveryBillingAddress;
        @SerializedName("delivery_billing_addresses_missing")          private String deliveryBillingAddressesMissing;
        @SerializedName("delivery_handling")                           private String deliveryHandling;
        @SerializedName("delivery_method")                             private String deliveryMethod;
                                                                       private String description;
                                                                       private String discount;
        @SerializedName("discount_code")                               private String discountCode;
                                                                       private String done;
                                                                       private String edit;
        @SerializedName("edit_address")                                private String editAddress;
        @SerializedName("edit_your_profile")                           private String editYourProfile;
        @SerializedName("email_address")                               private String emailAddress;
        @SerializedName("empty_orders")                                private String emptyOrders;
        @SerializedName("empty_previous_purchases")                    private String emptyPreviousPurchases;
        @SerializedName("empty_shopping_cart")                         private String emptyShoppingCart;
        @SerializedName("empty_wishlist")                              private String emptyWishlist;
        @SerializedName("enter_password")                              private String enterPassword;
        @SerializedName("enter_your_email")                            private String enterYourEmail;
        @SerializedName("enter_your_password")                         private String enterYourPassword;
        @SerializedName("error_billing_address_not_selected")          private String errorBillingAddressNotSelected;
        @SerializedName("error_creating_share_link")                   private String errorCreatingShareLink;
        @SerializedName("error_creating_short_link")                   private String errorCreatingShortLink;
        @SerializedName("error_delivery_address_not_selected")         private String errorDeliveryAddressNotSelected;
        @SerializedName("error_delivery_method_not_selected")          private String errorDeliveryMethodNotSelected;
        @SerializedName("error_email_invalid")                         private String errorEmailInvalid;
        @SerializedName("error_fdl_domain_missing")                    private String errorFdlDomainMissing;
        @SerializedName("error_field_required")                        private String errorFieldRequired;
        @SerializedName("error_google_play_services_missing")          private String errorGooglePlayServicesMissing;
        @SerializedName("error_loading_data_text")                     private String errorLoadingDataText;
        @SerializedName("error_loading_data_title")                    private String errorLoadingDataTitle;
        @SerializedName("error_loading_payment_methods")               private String errorLoadingPaymentMethods;
        @SerializedName("error_loading_payment_status")                private String errorLoadingPaymentStatus;
        @SerializedName("error_loading_shipment_status")               private String errorLoadingShipmentStatus;
        @SerializedName("error_password_invalid")                      private String errorPasswordInvalid;
        @SerializedName("error_password_match")                        private String errorPasswordMatch;
        @SerializedName("error_payment_method_not_selected")           private String errorPaymentMethodNotSelected;
        @SerializedName("error_url_not_found")                         private String errorUrlNotFound;
        /**
         * The Java name only mirrors the key; the content is whatever text the server sends.
         */
        @SerializedName("example_gmail_com")                           private String exampleGmailCom;
        @SerializedName("ex_vat")                                      private String exVat;
        @SerializedName("favorites_title")                             private String favoritesTitle;
        @SerializedName("filter_confirm")                              private String filterConfirm;
        /**
         * These seven keys are numbered and independent. Adding an eighth slot needs a new field
         * and a matching server key, because no list or index ties them together.
         */
        @SerializedName("featured_products_below_home_1")              private String featuredProductsBelowHome1;
        @SerializedName("featured_products_below_home_2")              private String featuredProductsBelowHome2;
        @SerializedName("featured_products_below_home_3")              private String featuredProductsBelowHome3;
        @SerializedName("featured_products_below_home_4")              private String featuredProductsBelowHome4;
        @SerializedName("featured_products_below_home_5")              private String featuredProductsBelowHome5;
        @SerializedName("featured_products_below_home_6")              private String featuredProductsBelowHome6;
        @SerializedName("featured_products_below_home_7")              private String featuredProductsBelowHome7;
                                                                       private String filtering;
        @SerializedName("filters_reset")                               private String filtersReset;
        @SerializedName("filters_title")                               private String filtersTitle;
        @SerializedName("find_product")                                private String findProduct;
        @SerializedName("first_name")                                  private String firstName;
        @SerializedName("for_the_attention_of")                        private String forTheAttentionOf;
        /**
         * Each formatting_* key is a separate server string for one screen and address kind.
         * Profile, picker, order, order history and guest order each have their own, so changing
         * one screen's text does not affect the others.
         */
        @SerializedName("formatting_profile_customer")                 private String formattingProfileCustomer;
        @SerializedName("formatting_profile_address")                  private String formattingProfileAddress;
        @SerializedName("formatting_profile_address_default")          private String formattingProfileAddressDefault;
        @SerializedName("formatting_profile_address_billing")          private String formattingProfileAddressBilling;
        @SerializedName("formatting_profile_address_delivery")         private String formattingProfileAddressDelivery;
        @SerializedName("formatting_picker_address")                   private String formattingPickerAddress;
        @SerializedName("formatting_picker_address_default")           private String formattingPickerAddressDefault;
        @SerializedName("formatting_picker_address_billing")           private String formattingPickerAddressBilling;
        @SerializedName("formatting_picker_address_delivery")          private String formattingPickerAddressDelivery;
        @SerializedName("formatting_order_address_billing")            private String formattingOrderAddressBilling;
        @SerializedName("formatting_order_address_delivery")           private String formattingOrderAddressDelivery;
        @SerializedName("formatting_order_history_address_billing")    private String formattingOrderHistoryAddressBilling;
        @SerializedName("formatting_order_history_address_delivery")   private String formattingOrderHistoryAddressDelivery;
        @SerializedName("formatting_guest_order_address_billing")      private String formattingGuestOrderAddressBilling;
        @SerializedName("formatting_guest_order_address_delivery")     private String formattingGuestOrderAddressDelivery;
        @SerializedName("forgot_password")                             private String forgotPassword;
        @SerializedName("free_shipping")                               private String freeShipping;
        @SerializedName("free_shipping_from")                          private String freeShippingFrom;
                                                                       private String gender;
        @SerializedName("gender_male")                                 private String genderMale;
        @SerializedName("gender_female")                               private String genderFemale;
                                                                       private String gift;
        @SerializedName("gifts_title")                                 private String giftsTitle;
        /**
         * The JSON key has no underscore between "order" and "history", while the Java name is
         * camel-cased. Keep the annotation as written, or the value stops binding.
         */
        @SerializedName("go_to_orderhistory")                          private String goToOrderHistory;
        @SerializedName("home_topbar_subtitle")                        private String homeTopbarSubtitle;
        @SerializedName("home_topbar_title")                           private String homeTopbarTitle;
        @SerializedName("house_number")                                private String houseNumber;
        @SerializedName("house_number_ext")                            private String houseNumberExt;
        @SerializedName("in_stock")                                    private String inStock;
                                                                       private String incl;
                                                                       private String information;
                                                                       private String item;
        @SerializedName("item_found")                                  private String itemFound;
                                                                       private String items;
        @SerializedName("items_found")                                 private String itemsFound;
        @SerializedName("last_name")                                   private String lastName;
        @SerializedName("load_filters")                                private String loadFilters;
        @SerializedName("log_in")                                      private String logIn;
        @SerializedName("login_required")                              private String loginRequired;
        @SerializedName("loyalty_description")                         private String loyaltyDescription;
        @SerializedName("loyalty_points")                              private String loyaltyPoints;
        @SerializedName("loyalty_discount_checkbox")                   private String loyaltyDiscountCheckbox;
        @SerializedName("loyalty_discount_benefits")                   private String loyaltyDiscountBenefits;
        @SerializedName("loyalty_gain_points")                         private String loyaltyGainPoints;
        /**
         * max_order_amount, min_order_amount and minimum_order_amount are three distinct keys.
         * They are not aliases of one another, and each can be null on its own.
         */
        @SerializedName("max_order_amount")                            private String maxOrderAmount;
                                                                       private String messages;
        @SerializedName("messages_page_button")                        private String messagesPageButton;
        @SerializedName("middle_name_optional")                        private String middleNameOptional;
        @SerializedName("min_order_amount")                            private String minOrderAmount;
        @SerializedName("minimum_order_amount")                        private String minimumOrderAmount;
        @SerializedName("mobile_phone_number")                         private String mobilePhoneNumber;
        @SerializedName("mobile_phone_number_required")                private String mobilePhoneNumberRequired;
                                                                       private String more;
        @SerializedName("more_from")                                   private String moreFrom;
        @SerializedName("my_profile")                                  private String myProfile;
                                                                       private String name;
        @SerializedName("new_customer")                                private String newCustomer;
        @SerializedName("new_customer_q")                              private String newCustomerQ;
        @SerializedName("new_password")                                private String newPassword;
                                                                       private String newsletters;
        @SerializedName("newsletters_description")                     private String newslettersDescription;
        @SerializedName("notify_me")                                   private String notifyMe;
        @SerializedName("no_browsers_found")                           private String noBrowsersFound;
        @SerializedName("no_gift_selected")                            private String noGiftSelected;
        @SerializedName("no_products_found")                           private String noProductsFound;
        @SerializedName("no_reviews")                                  private String noReviews;
        @SerializedName("no_thanks")                                   private String noThanks;
        @SerializedName("not_in_stock")                                private String notInStock;
        @SerializedName("not_in_stock_button")                         private String notInStockButton;
        /**
         * This single-item text and the plural formatted variant are two separate keys. Choosing
         * between them depends on the stock count and happens outside this class.
         */
        @SerializedName("only_1_item_in_stock")                        private String only1ItemInStock;
        @SerializedName("only_items_in_stock_formatted")               private String onlyItemsInStockFormatted;
        @SerializedName("only_registered_users")                       private String onlyRegisteredUsers;
        @SerializedName("open_with")                                   private String openWith;
        @SerializedName("order_as_a_guest")                            private String orderAsAGuest;
        @SerializedName("order_comment_header")                        private String orderCommentHeader;
        @SerializedName("order_comment_text")                          private String orderCommentText;
        @SerializedName("order_details")                               private String orderDetails;
        @SerializedName("order_number")                                private String orderNumber;
        /**
         * The status texts are only labels. Mapping a payment or shipping state from the order
         * data to one of these fields happens elsewhere, so a new status needs both a new key here
         * and a new mapping there.
         */
        @SerializedName("order_paymentstatus_awaiting")                private String orderPaymentStatusAwaiting;
        @SerializedName("order_paymentstatus_paid")                    private String orderPaymentStatusPaid;
        @SerializedName("order_qty")                                   private String orderQty;
        @SerializedName("order_shippingstatus_awaiting")               private String orderShippingStatusAwaiting;
        @SerializedName("order_shippingstatus_cancelled")              private String orderShippingStatusCancelled;
        @SerializedName("order_shippingstatus_shipped")                private String orderShippingStatusShipped;
        @SerializedName("order_title")                                 private String orderTitle;
        @SerializedName("orderpage_extra_information")                 private String orderPageExtraInformation;
                                                                       private String orders;
        @SerializedName("orders_load_failed")                          private String ordersLoadFailed;
                                                                       private String overview;
        @SerializedName("overview_product_not_in_stock")               private String overviewProductNotInStock;
                                                                       private String password;
        @SerializedName("password_invalid")                            private String passwordInvalid;
                                                                       private String pay;
        @SerializedName("pay_now")                                     private String payNow;
        @SerializedName("payment_failed")                              private String paymentFailed;
        @SerializedName("payment_method")                              private String paymentMethod;
        @SerializedName("payment_status")                              private String paymentStatus;
        @SerializedName("payment_title")                               private String paymentTitle;
                                                                       private String personal;
        /**
         * The key lacks underscores inside "phonenumber" and "textinfield", unlike the camel-cased
         * field name. The annotation must match the server spelling exactly.
         */
        @SerializedName("phonenumber_textinfield")                     private String phoneNumberTextInField;
        @SerializedName("phone_number")                                private String phoneNumber;
        @SerializedName("phone_number_required")                       private String phoneNumberRequired;
        @SerializedName("please_rate_item")                            private String pleaseRateItem;
        @SerializedName("please_select")                               private String pleaseSelect;
        @SerializedName("please_wait")                                 private String pleaseWait;
                                                                       private String postcode;
        @SerializedName("previous_purchases_title")                    private String previousPurchasesTitle;
                                                                       private String price;
        @SerializedName("price_from")                                  private String priceFrom;
        @SerializedName("price_incl_vat")                              private String priceInclVat;
        @SerializedName("proceed_to_payment")                          private String proceedToPayment;
        @SerializedName("processing_your_order")                       private String processingYourOrder;
        @SerializedName("productdescription_title")                    private String productDescriptionTitle;
        @SerializedName("product_express_checkout_button")             private String productExpressCheckoutButton;
        @SerializedName("product_not_available")                       private String productNotAvailable;
        @SerializedName("product_stock_dropdown")                      private String productStockDropdown;
        @SerializedName("product_stock_value")                         private String productStockValue;
        @SerializedName("prompt_move_camera_closer")                   private String promptMoveCameraCloser;
        @SerializedName("prompt_point_at_a_barcode")                   private String promptPointAtABarcode;
        @SerializedName("prompt_searching")                            private String promptSearching;
                                                                       private String province;
        @SerializedName("province_missing")                            private String provinceMissing;
                                                                       private String quantity;
        @SerializedName("rate_app")                                    private String rateApp;
        @SerializedName("rate_app_subtitle")                           private String rateAppSubtitle;
        @SerializedName("rate_us")                                     private String rateUs;
                                                                       private String rating;
        @SerializedName("read_less")                                   private String readLess;
        @SerializedName("read_more")                                   private String readMore;
        @SerializedName("receive_when_in_stock")                       private String receiveWhenInStock;
        @SerializedName("recently_viewed")                             private String recentlyViewed;
        @SerializedName("refresh_filters")                             private String refreshFilters;
                                                                       private String register;
        @SerializedName("registration_failed")                         private String registrationFailed;
        @SerializedName("related_products")                            private String relatedProducts;
        @SerializedName("release_notification_block_text")             private String releaseNotificationBlockText;
        @SerializedName("release_notification_block_title")            private String releaseNotificationBlockTitle;
        @SerializedName("release_notification_warning_text")           private String releaseNotificationWarningText;
        @SerializedName("release_notification_warning_title")          private String releaseNotificationWarningTitle;
        @SerializedName("removing_discountcode_failed")                private String removingDiscountcodeFailed;
        @SerializedName("request_password")                            private String requestPassword;
        @SerializedName("reset_password")                              private String resetPassword;
                                                                       private String reviews;
        @SerializedName("reviews_load_failed")                         private String reviewsLoadFailed;
        @SerializedName("saving_address_failed")                       private String savingAddressFailed;
                                                                       private String search;
        @SerializedName("search_hint")                                 private String searchHint;
        @SerializedName("search_q")                                    private String searchQ;
        @SerializedName("searched_for")                                private String searchedFor;
        @SerializedName("search_results_for")                          private String searchResultsFor;
        @SerializedName("see_also")                                    private String seeAlso;
        @SerializedName("select_address")                              private String selectAddress;
        @SerializedName("select_billing_address")                      private String selectBillingAddress;
        @SerializedName("select_country")                              private String selectCountry;
        @SerializedName("select_delivery_address")                     private String selectDeliveryAddress;
        @SerializedName("select_language")                             private String selectLanguage;
        @SerializedName("select_province")                             private String selectProvince;
        @SerializedName("selecting_delivery_method_failed")            private String selectingDeliveryMethodFailed;
        @SerializedName("selecting_payment_method_failed")             private String selectingPaymentMethodFailed;
        @SerializedName("send_reset_description")                      private String sendResetDescription;
        @SerializedName("send_reset_failed")                           private String sendResetFailed;
        @SerializedName("send_review")                                 private String sendReview;
                                                                       private String settings;
        @SerializedName("share_wishlist")                              private String shareWishlist;
        @SerializedName("share_with")                                  private String shareWith;
        /**
         * The JSON key is shippingstatus_status, but the field name drops the repeated word.
         * Renaming the field is safe; changing the key is not.
         */
        @SerializedName("shippingstatus_status")                       private String shippingStatus;
        /**
         * There is one key per country suffix. Supporting another country means adding another
         * field with its own key, since nothing here builds the name from a country code.
         */
        @SerializedName("shipping_cost_info_be")                       private String shippingCostInfoBe;
        @SerializedName("shipping_cost_info_nl")                       private String shippingCostInfoNl;
        @SerializedName("shopping_cart_title")                         private String shoppingCartTitle;
        @SerializedName("show_all")                                    private String showAll;
        @SerializedName("sign_out")                                    private String signOut;
        @SerializedName("snackbar_close")                              private String snackbarClose;
        @SerializedName("snackbar_failed_adding_to_cart")              private String snackbarFailedAddingToCart;
        @SerializedName("snackbar_failed_delete")                      private String snackbarFailedDelete;
        @SerializedName("snackbar_item_added_to_cart")                 private String snackbarItemAddedToCart;
        @SerializedName("snackbar_items_added_to_cart")                private String snackbarItemsAddedToCart;
        @SerializedName("snackbar_item_deleted")                       private String snackbarItemDeleted;
        @SerializedName("snackbar_no_connection")                      private String snackbarNoConnection;
        @SerializedName("snackbar_open")                               private String snackbarOpen;
        @SerializedName("snackbar_request_cannot_be_processed")        private String snackbarRequestCannotBeProcessed;
        @SerializedName("snackbar_retry")                              private String snackbarRetry;
        @SerializedName("snackbar_thank_you_review")                   private String snackbarThankYouReview;
        @SerializedName("snackbar_undo")                               private String snackbarUndo;
        /**
         * The sort labels map one-to-one onto server keys. Several keys (mostviewed, itemssold)
         * are run together without underscores, and the annotations keep them exactly as sent.
         */
        @SerializedName("sort_by_mostviewed")                          private String sortByMostviewed;
        @SerializedName("sort_by_name_asc")                            private String sortByNameAsc;
        @SerializedName("sort_by_name_desc")                           private String sortByNameDesc;
        @SerializedName("sort_by_newest")                              private String sortByNewest;
        @SerializedName("sort_by_itemssold")                           private String sortByItemsSold;
        @SerializedName("sort_by_price_asc")                           private String sortByPriceAsc;
        @SerializedName("sort_by_price_desc")                          private String sortByPriceDesc;
        @SerializedName("sort_by_relevant")                            private String sortByRelevant;
        @SerializedName("sort_by_reset")                               private String sortByReset;
        @SerializedName("sort_by_title")                               private String sortByTitle;
                                                                       private String sorting;
                                                                       private String specifications;
        @SerializedName("specify_delivery_address_for_discount")       private String specifyDeliveryAddressForDiscount;
        @SerializedName("spend_another_for_gift")                      private String spendAnotherForGift;
        @SerializedName("spend_more")                                  private String spendMore;
        @SerializedName("start_chat")                                  private String startChat;
                                                                       private String street;
                                                                       private String submit;
        @SerializedName("subtotal_excl_vat")                           private String subtotalExclVat;
        @SerializedName("subtotal_excl_vat_checkout")                  private String subtotalExclVatCheckout;
        @SerializedName("terms_conditions_accent_text")                private String termsConditionsAccentText;
        /**
         * The last field has no special role. Gson ignores field order, so new keys can go
         * anywhere in the class, but each one changes the computed serialization identity.
         */
        @SerializedName("terms_conditions_full")                       private String termsConditionsFull;
    }
}
