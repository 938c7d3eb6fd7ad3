package nl.ixlevik.ixlevik.app.model.gson.startup;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StartupConfig implements Parcelable, Serializable {

    /**
     * Holds display texts read from the startup JSON. Gson fills the fields by reflection, so any
     * key the response lacks leaves its field null, and every getter below can return null.
     * Callers must handle null text.
     */
    public static class TextsSettings implements Parcelable, Serializable {
        /**
         * The annotation string is the JSON key. The Java field can be renamed freely, but
         * changing the quoted key stops that value from being read, and the field stays null.
         */
        @SerializedName("login_required")
        private String loginRequired;
        @SerializedName("loyalty_description")
        private String loyaltyDescription;
        @SerializedName("loyalty_points")
        private String loyaltyPoints;
        @SerializedName("loyalty_discount_checkbox")
        private String loyaltyDiscountCheckbox;
        @SerializedName("loyalty_discount_benefits")
        private String loyaltyDiscountBenefits;
        @SerializedName("loyalty_gain_points")
        private String loyaltyGainPoints;
        @SerializedName("max_order_amount")
        private String maxOrderAmount;
        private String messages;
        @SerializedName("messages_page_button")
        private String messagesPageButton;
        @SerializedName("middle_name_optional")
        private String middleNameOptional;
        /**
         * "min_order_amount" and "minimum_order_amount" are two separate keys read into two
         * fields. Neither falls back to the other, so a response that sends only one leaves the
         * other null.
         */
        @SerializedName("min_order_amount")
        private String minOrderAmount;
        @SerializedName("minimum_order_amount")
        private String minimumOrderAmount;
        @SerializedName("mobile_phone_number")
        private String mobilePhoneNumber;
        @SerializedName("mobile_phone_number_required")
        private String mobilePhoneNumberRequired;
        private String more;
        @SerializedName("more_from")
        private String moreFrom;
        @SerializedName("my_profile")
        private String myProfile;
        private String name;
        @SerializedName("new_customer")
        private String newCustomer;
        @SerializedName("new_customer_q")
        private String newCustomerQ;
        @SerializedName("new_password")
        private String newPassword;
        private String newsletters;
        @SerializedName("newsletters_description")
        private String newslettersDescription;
        @SerializedName("notify_me")
        private String notifyMe;
        @SerializedName("no_browsers_found")
        private String noBrowsersFound;
        @SerializedName("no_gift_selected")
        private String noGiftSelected;
        @SerializedName("no_products_found")
        private String noProductsFound;
        @SerializedName("no_reviews")
        private String noReviews;
        @SerializedName("no_thanks")
        private String noThanks;
        @SerializedName("not_in_stock")
        private String notInStock;
        @SerializedName("not_in_stock_button")
        private String notInStockButton;
        /**
         * The digit in the key "only_1_item_in_stock" is carried into the field name. The key must
         * still match exactly.
         */
        @SerializedName("only_1_item_in_stock")
        private String only1ItemInStock;
        /**
         * The value is kept exactly as received. Nothing here checks or fills any placeholders it
         * may contain.
         */
        @SerializedName("only_items_in_stock_formatted")
        private String onlyItemsInStockFormatted;
        @SerializedName("only_registered_users")
        private String onlyRegisteredUsers;
        @SerializedName("open_with")
        private String openWith;
        @SerializedName("order_as_a_guest")
        private String orderAsAGuest;
        @SerializedName("order_comment_header")
        private String orderCommentHeader;
        @SerializedName("order_comment_text")
        private String orderCommentText;
        @SerializedName("order_details")
        private String orderDetails;
        @SerializedName("order_number")
        private String orderNumber;
        /**
         * The key spells "paymentstatus" as one word, while the field uses camel case. Keep the
         * annotation exactly as the server sends it rather than deriving it from the field name.
         */
        @SerializedName("order_paymentstatus_awaiting")
        private String orderPaymentStatusAwaiting;
        @SerializedName("order_paymentstatus_paid")
        private String orderPaymentStatusPaid;
        @SerializedName("order_qty")
        private String orderQty;
        /**
         * Like the payment status keys, the shipping status keys use "shippingstatus" as one word.
         * The three variants are separate fields, with no mapping between a status value and its
         * text.
         */
        @SerializedName("order_shippingstatus_awaiting")
        private String orderShippingStatusAwaiting;
        @SerializedName("order_shippingstatus_cancelled")
        private String orderShippingStatusCancelled;
        @SerializedName("order_shippingstatus_shipped")
        private String orderShippingStatusShipped;
        @SerializedName("order_title")
        private String orderTitle;
        /**
         * The key is "orderpage_" with no underscore inside "orderpage", unlike the field name.
         */
        @SerializedName("orderpage_extra_information")
        private String orderPageExtraInformation;
        private String orders;
        @SerializedName("orders_load_failed")
        private String ordersLoadFailed;
        private String overview;
        @SerializedName("overview_product_not_in_stock")
        private String overviewProductNotInStock;
        private String password;
        @SerializedName("password_invalid")
        private String passwordInvalid;
        private String pay;
        @SerializedName("pay_now")
        private String payNow;
        @SerializedName("payment_failed")
        private String paymentFailed;
        @SerializedName("payment_method")
        private String paymentMethod;
        @SerializedName("payment_status")
        private String paymentStatus;
        @SerializedName("payment_title")
        private String paymentTitle;
        private String personal;
        /**
         * The key "phonenumber_textinfield" has no underscores where the field name has word
         * breaks. "phone_number" and "phone_number_required" do use underscores, so the two styles
         * must not be unified by hand.
         */
        @SerializedName("phonenumber_textinfield")
        private String phoneNumberTextInField;
        @SerializedName("phone_number")
        private String phoneNumber;
        @SerializedName("phone_number_required")
        private String phoneNumberRequired;
        @SerializedName("please_rate_item")
        private String pleaseRateItem;
        @SerializedName("please_select")
        private String pleaseSelect;
        @SerializedName("please_wait")
        private String pleaseWait;
        private String postcode;
        @SerializedName("previous_purchases_title")
        private String previousPurchasesTitle;
        private String price;
        @SerializedName("price_from")
        private String priceFrom;
        @SerializedName("price_incl_vat")
        private String priceInclVat;
        @SerializedName("proceed_to_payment")
        private String proceedToPayment;
        @SerializedName("processing_your_order")
        private String processingYourOrder;
        private String province;
        private String quantity;

        /**
         * Getters return the stored value directly. There is no default or fallback text, so a
         * missing key surfaces as null to the caller.
         */
        public String getLoginRequired() {
            return loginRequired;
        }

        public String getLoyaltyDescription() {
            return loyaltyDescription;
        }

        public String getLoyaltyDiscountBenefits() {
            return loyaltyDiscountBenefits;
        }

        public String getLoyaltyDiscountCheckbox() {
            return loyaltyDiscountCheckbox;
        }

        public String getLoyaltyGainPoints() {
            return loyaltyGainPoints;
        }

        public String getLoyaltyPoints() {
            return loyaltyPoints;
        }

        public String getMaxOrderAmount() {
            return maxOrderAmount;
        }

        public String getMessages() {
            return messages;
        }

        public String getMessagesPageButton() {
            return messagesPageButton;
        }

        public String getMiddleNameOptional() {
            return middleNameOptional;
        }

        /**
         * This returns only the "min_order_amount" text. getMinimumOrderAmount reads the other
         * key.
         */
        public String getMinOrderAmount() {
            return minOrderAmount;
        }

        /**
         * This returns only the "minimum_order_amount" text, independent of getMinOrderAmount.
         */
        public String getMinimumOrderAmount() {
            return minimumOrderAmount;
        }

        public String getMobilePhoneNumber() {
            return mobilePhoneNumber;
        }

        public String getMobilePhoneNumberRequired() {
            return mobilePhoneNumberRequired;
        }

        public String getMore() {
            return more;
        }

        public String getMoreFrom() {
            return moreFrom;
        }

        public String getMyProfile() {
            return myProfile;
        }

        public String getName() {
            return name;
        }

        public String getNewCustomer() {
            return newCustomer;
        }

        public String getNewCustomerQ() {
            return newCustomerQ;
        }

        public String getNewPassword() {
            return newPassword;
        }

        public String getNewsletters() {
            return newsletters;
        }

        public String getNewslettersDescription() {
            return newslettersDescription;
        }

        public String getNoBrowsersFound() {
            return noBrowsersFound;
        }

        public String getNoGiftSelected() {
            return noGiftSelected;
        }

        public String getNoProductsFound() {
            return noProductsFound;
        }

        public String getNoReviews() {
            return noReviews;
        }

        public String getNoThanks() {
            return noThanks;
        }

        public String getNotInStock() {
            return notInStock;
        }

        public String getNotInStockButton() {
            return notInStockButton;
        }

        public String getNotifyMe() {
            return notifyMe;
        }

        public String getOnly1ItemInStock() {
            return only1ItemInStock;
        }

        /**
         * The text is returned unformatted. Any substitution of a count happens in the caller, not
         * here.
         */
        public String getOnlyItemsInStockFormatted() {
            return onlyItemsInStockFormatted;
        }

        public String getOnlyRegisteredUsers() {
            return onlyRegisteredUsers;
        }

        public String getOpenWith() {
            return openWith;
        }

        public String getOrderAsAGuest() {
            return orderAsAGuest;
        }

        public String getOrderCommentHeader() {
            return orderCommentHeader;
        }

        public String getOrderCommentText() {
            return orderCommentText;
        }

        public String getOrderDetails() {
            return orderDetails;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderPageExtraInformation() {
            return orderPageExtraInformation;
        }

        /**
         * This and the neighbouring status getters each return one fixed label. Choosing which
         * label matches an order's state is left to the caller.
         */
        public String getOrderPaymentStatusAwaiting() {
            return orderPaymentStatusAwaiting;
        }

        public String getOrderPaymentStatusPaid() {
            return orderPaymentStatusPaid;
        }

        public String getOrderQty() {
            return orderQty;
        }

        public String getOrderShippingStatusAwaiting() {
            return orderShippingStatusAwaiting;
        }

        public String getOrderShippingStatusCancelled() {
            return orderShippingStatusCancelled;
        }

        public String getOrderShippingStatusShipped() {
            return orderShippingStatusShipped;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public String getOrders() {
            return orders;
        }

        public String getOrdersLoadFailed() {
            return ordersLoadFailed;
        }

        public String getOverview() {
            return overview;
        }

        public String getOverviewProductNotInStock() {
            return overviewProductNotInStock;
        }

        public String getPassword() {
            return password;
        }

        public String getPasswordInvalid() {
            return passwordInvalid;
        }

        public String getPay() {
            return pay;
        }

        public String getPayNow() {
            return payNow;
        }

        public String getPaymentFailed() {
            return paymentFailed;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getPaymentTitle() {
            return paymentTitle;
        }

        public String getPersonal() {
            return personal;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getPhoneNumberRequired() {
            return phoneNumberRequired;
        }

        /**
         * This reads the "phonenumber_textinfield" key, not "phone_number".
         */
        public String getPhoneNumberTextInField() {
            return phoneNumberTextInField;
        }

        public String getPleaseRateItem() {
            return pleaseRateItem;
        }

        public String getPleaseSelect() {
            return pleaseSelect;
        }

        public String getPleaseWait() {
            return pleaseWait;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getPreviousPurchasesTitle() {
            return previousPurchasesTitle;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceFrom() {
            return priceFrom;
        }

        public String getPriceInclVat() {
            return priceInclVat;
        }

        public String getProceedToPayment() {
            return proceedToPayment;
        }

        public String getProcessingYourOrder() {
            return processingYourOrder;
        }

        public String getProductDescriptionTitle() {
            return productDescriptionTitle;
        }

        public String getProductExpressCheckoutButton() {
            return productExpressCheckoutButton;
        }

        public String getProductNotAvailable() {
            return productNotAvailable;
        }

        public String getProductStockDropdown() {
            return productStockDropdown;
        }

        public String getProductStockValue() {
            return productStockValue;
        }

        public String getPromptMoveCameraCloser() {
            return promptMoveCameraCloser;
        }

        public String getPromptPointAtABarcode() {
            return promptPointAtABarcode;
        }

        public String getPromptSearching() {
            return promptSearching;
        }

        public String getProvince() {
            return province;
        }

        public String getProvinceMissing() {
            return provinceMissing;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getRateApp() {
            return rateApp;
        }

        public String getRateAppSubtitle() {
            return rateAppSubtitle;
        }

        public String getRateUs() {
            return rateUs;
        }

        public String getRating() {
            return rating;
        }

        public String getReadLess() {
            return readLess;
        }

        public String getReadMore() {
            return readMore;
        }

        public String getReceiveWhenInStock() {
            return receiveWhenInStock;
        }

        public String getRecentlyViewed() {
            return recentlyViewed;
        }

        public String getRefreshFilters() {
            return refreshFilters;
        }

        public String getRegister() {
            return register;
        }

        public String getRegistrationFailed() {
            return registrationFailed;
        }

        public String getRelatedProducts() {
            return relatedProducts;
        }

        public String getReleaseNotificationBlockText() {
            return releaseNotificationBlockText;
        }

        public String getReleaseNotificationBlockTitle() {
            return releaseNotificationBlockTitle;
        }

        public String getReleaseNotificationWarningText() {
            return releaseNotificationWarningText;
        }

        public String getReleaseNotificationWarningTitle() {
            return releaseNotificationWarningTitle;
        }

        public String getRemovingDiscountcodeFailed() {
            return removingDiscountcodeFailed;
        }

        public String getRequestPassword() {
            return requestPassword;
        }

        public String getResetPassword() {
            return resetPassword;
        }

        public String getReviews() {
            return reviews;
        }

        public String getReviewsLoadFailed() {
            return reviewsLoadFailed;
        }

        public String getSavingAddressFailed() {
            return savingAddressFailed;
        }

        public String getSearch() {
            return search;
        }

        public String getSearchHint() {
            return searchHint;
        }

        public String getSearchQ() {
            return searchQ;
        }

        public String getSearchResultsFor() {
            return searchResultsFor;
        }

        public String getSearchedFor() {
            return searchedFor;
        }

        public String getSeeAlso() {
            return seeAlso;
        }

        public String getSelectAddress() {
            return selectAddress;
        }

        public String getSelectBillingAddress() {
            return selectBillingAddress;
        }

        public String getSelectCountry() {
            return selectCountry;
        }

        public String getSelectDeliveryAddress() {
            return selectDeliveryAddress;
        }

        public String getSelectLanguage() {
            return selectLanguage;
        }

        public String getSelectProvince() {
            return selectProvince;
        }

        public String getSelectingDeliveryMethodFailed() {
            return selectingDeliveryMethodFailed;
        }

        public String getSelectingPaymentMethodFailed() {
            return selectingPaymentMethodFailed;
        }

        public String getSendResetDescription() {
            return sendResetDescription;
        }

        public String getSendResetFailed() {
            return sendResetFailed;
        }

        public String getSendReview() {
            return sendReview;
        }

        public String getSettings() {
            return settings;
        }

        public String getShareWishlist() {
            return shareWishlist;
        }

        public String getShareWith() {
            return shareWith;
        }

        public String getShippingCostInfoBe() {
            return shippingCostInfoBe;
        }

        public String getShippingCostInfoNl() {
            return shippingCostInfoNl;
        }

        public String getShippingStatus() {
            return shippingStatus;
        }

        public String getShoppingCartTitle() {
            return shoppingCartTitle;
        }

        public String getShowAll() {
            return showAll;
        }

        public String getSignOut() {
            return signOut;
        }

        public String getSnackbarClose() {
            return snackbarClose;
        }

        public String getSnackbarFailedAddingToCart() {
            return snackbarFailedAddingToCart;
        }

        public String getSnackbarFailedDelete() {
            return snackbarFailedDelete;
        }

        public String getSnackbarItemAddedToCart() {
            return snackbarItemAddedToCart;
        }

        public String getSnackbarItemDeleted() {
            return snackbarItemDeleted;
        }

        public String getSnackbarItemsAddedToCart() {
            return snackbarItemsAddedToCart;
        }

        public String getSnackbarNoConnection() {
            return snackbarNoConnection;
        }

        public String getSnackbarOpen() {
            return snackbarOpen;
        }

        public String getSnackbarRequestCannotBeProcessed() {
            return snackbarRequestCannotBeProcessed;
        }

        public String getSnackbarRetry() {
            return snackbarRetry;
        }

        public String getSnackbarThankYouReview() {
            return snackbarThankYouReview;
        }

        public String getSnackbarUndo() {
            return snackbarUndo;
        }

        public String getSortByItemsSold() {
            return sortByItemsSold;
        }

        public String getSortByMostviewed() {
            return sortByMostviewed;
        }

        public String getSortByNameAsc() {
            return sortByNameAsc;
        }

        public String getSortByNameDesc() {
            return sortByNameDesc;
        }

        public String getSortByNewest() {
            return sortByNewest;
        }

        public String getSortByPriceAsc() {
            return sortByPriceAsc;
        }

        public String getSortByPriceDesc() {
            return sortByPriceDesc;
        }

        public String getSortByRelevant() {
            return sortByRelevant;
        }

        public String getSortByReset() {
            return sortByReset;
        }

        public String getSortByTitle() {
            return sortByTitle;
        }

        public String getSorting() {
            return sorting;
        }

        public String getSpecifications() {
            return specifications;
        }

        public String getSpecifyDeliveryAddressForDiscount() {
            return specifyDeliveryAddressForDiscount;
        }

        public String getSpendAnotherForGift() {
            return spendAnotherForGift;
        }

        public String getSpendMore() {
            return spendMore;
        }

        public String getStartChat() {
            return startChat;
        }

        public String getStreet() {
            return street;
        }

        public String getSubmit() {
            return submit;
        }

        public String getSubtotalExclVat() {
            return subtotalExclVat;
        }

        public String getSubtotalExclVatCheckout() {
            return subtotalExclVatCheckout;
        }

        public String getTermsConditionsAccentText() {
            return termsConditionsAccentText;
        }

        public String getTermsConditionsFull() {
            return termsConditionsFull;
        }

        public String getTheSameAsDeliveryAddress() {
            return theSameAsDeliveryAddress;
        }

        public String getToCharge() {
            return toCharge;
        }

        public String getToolbarCloseButton() {
            return toolbarCloseButton;
        }

        public String getToolbarNextButton() {
            return toolbarNextButton;
        }

        public String getToolbarSaveButton() {
            return toolbarSaveButton;
        }

        public String getTotal() {
            return total;
        }

        public String getTotalExclVat() {
            return totalExclVat;
        }

        public String getTotalInclVat() {
            return totalInclVat;
        }

        public String getTotalInclVatCheckout() {
            return totalInclVatCheckout;
        }

        public String getUnknownLink() {
            return unknownLink;
        }

        public String getUnknownLinkCancel() {
            return unknownLinkCancel;
        }

        public String getUnknownLinkContinue() {
            return unknownLinkContinue;
        }

        public String getUpdatingAddressFailed() {
            return updatingAddressFailed;
        }

        public String getUpdatingOrderFailed() {
            return updatingOrderFailed;
        }

        public String getUpdatingPersonalDetails() {
            return updatingPersonalDetails;
        }

        public String getUpdatingPersonalDetailsFailed() {
            return updatingPersonalDetailsFailed;
        }

        public String getUserprofileLoadFailed() {
            return userprofileLoadFailed;
        }

        public String getUserprofileLoading() {
            return userprofileLoading;
        }

        public String getValidate() {
            return validate;
        }

        public String getValidatingDiscountcodeFailed() {
            return validatingDiscountcodeFailed;
        }

        public String getVariantInStock() {
            return variantInStock;
        }

        public String getVariantNotInStock() {
            return variantNotInStock;
        }

        public String getVat() {
            return vat;
        }

        public String getVatCart() {
            return vatCart;
        }

        public String getVatSwitchExcl() {
            return vatSwitchExcl;
        }

        public String getVatSwitchIncl() {
            return vatSwitchIncl;
        }

        public String getVatSwitchText() {
            return vatSwitchText;
        }

        public String getViewResults() {
            return viewResults;
        }

        public String getWatchTv() {
            return watchTv;
        }

        public String getWeWillOrderOne() {
            return weWillOrderOne;
        }

        public String getWishlistTitle() {
            return wishlistTitle;
        }

        public String getWriteAReview() {
            return writeAReview;
        }

        public String getYouAreGettingGift() {
            return youAreGettingGift;
        }
    }
}
