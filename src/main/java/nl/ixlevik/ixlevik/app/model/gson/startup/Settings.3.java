package nl.ixlevik.ixlevik.app.model.gson.startup;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Contains the app settings received at startup, such as the translations.
 */
public class Settings implements Parcelable, Serializable {

    // Contains the translated strings. These can be used/loaded app wide
    public static class Translations implements Parcelable, Serializable {

        @SerializedName("account_deletion")
        private String accountDeletion;
        @SerializedName("account_deletion_description")
        private String accountDeletionDescription;
        @SerializedName("account_deletion_failed")
        private String accountDeletionFailed;
        @SerializedName("action_download")
        private String actionDownload;
        @SerializedName("action_ignore")
        private String actionIgnore;
        @SerializedName("action_remind_later")
        private String actionRemindLater;
        @SerializedName("action_update")
        private String actionUpdate;
        private String add;
        @SerializedName("add_address")
        private String addAddress;
        @SerializedName("add_all_to_cart")
        private String addAllToCart;
        @SerializedName("add_new_address")
        private String addNewAddress;
        @SerializedName("add_review")
        private String addReview;
        @SerializedName("add_to_cart")
        private String addToCart;
        @SerializedName("adding_review_failed")
        private String addingReviewFailed;
        /**
         * The key ends in "productpage" while the field uses camel case "ProductPage". The
         * annotation is what bridges the two, so it must stay even though the names look alike.
         */
        @SerializedName("additional_costs_productpage")
        private String additionalCostsProductPage;
        @SerializedName("additional_costs_cart")
        private String additionalCostsCart;
        /**
         * The key is "orderpage" and the field is additionalCostsOrderPage. As with the other
         * additional-cost entries, only the annotation ties them together.
         */
        @SerializedName("additional_costs_orderpage")
        private String additionalCostsOrderPage;
        /**
         * Single-word keys such as "address" are read through the field name. The same rule
         * applies to add, addresses, backorder, business, cancel, category, checkout, choose,
         * city, condition, total, validate and vat.
         */
        private String address;
        @SerializedName("address_deletion")
        private String addressDeletion;
        @SerializedName("address_deletion_description")
        private String addressDeletionDescription;
        @SerializedName("address_remove")
        private String addressRemove;
        private String addresses;
        @SerializedName("addresses_load_failed")
        private String addressesLoadFailed;
        @SerializedName("alert_dialog_cancel")
        private String alertDialogCancel;
        @SerializedName("alert_dialog_close")
        private String alertDialogClose;
        @SerializedName("alert_dialog_go_to_website")
        private String alertDialogGoToWebsite;
        @SerializedName("alert_dialog_no")
        private String alertDialogNo;
        @SerializedName("alert_dialog_ok")
        private String alertDialogOk;
        @SerializedName("alert_dialog_retry")
        private String alertDialogRetry;
        @SerializedName("alert_dialog_yes")
        private String alertDialogYes;
        @SerializedName("also_something_for_you")
        private String alsoSomethingForYou;
        @SerializedName("also_viewed")
        private String alsoViewed;
        @SerializedName("app_access_guide")
        private String appAccessGuide;
        @SerializedName("auth_failed")
        private String authFailed;
        private String backorder;
        @SerializedName("billing_address")
        private String billingAddress;
        @SerializedName("bottom_bar_chat")
        private String bottomBarChat;
        @SerializedName("bottom_bar_home")
        private String bottomBarHome;
        @SerializedName("bottom_bar_menu")
        private String bottomBarMenu;
        @SerializedName("bottom_bar_profile")
        private String bottomBarProfile;
        @SerializedName("bottom_bar_search")
        private String bottomBarSearch;
        @SerializedName("bottom_bar_shopping_cart")
        private String bottomBarShoppingCart;
        @SerializedName("bottom_bar_wishlist")
        private String bottomBarWishlist;
        @SerializedName("brands_menu")
        private String brandsMenu;
        private String business;
        private String cancel;
        @SerializedName("cart_checkout_disabled")
        private String cartCheckoutDisabled;
        @SerializedName("cart_express_checkout_button")
        private String cartExpressCheckoutButton;
        @SerializedName("cart_extra_information")
        private String cartExtraInformation;
        @SerializedName("cart_stock_dropdown")
        private String cartStockDropdown;
        @SerializedName("cart_stock_value")
        private String cartStockValue;
        @SerializedName("cart_we_will_order_one")
        private String cartWeWillOrderOne;
        private String category;
        @SerializedName("category_not_found")
        private String categoryNotFound;
        @SerializedName("chamber_of_commerce")
        private String chamberOfCommerce;
        @SerializedName("change_password")
        private String changePassword;
        @SerializedName("change_password_failed")
        private String changePasswordFailed;
        private String checkout;
        private String choose;
        @SerializedName("choose_country")
        private String chooseCountry;
        @SerializedName("choose_gift")
        private String chooseGift;
        private String city;
        @SerializedName("click_back_to_exit")
        private String clickBackToExit;
        @SerializedName("cod_button")
        private String codButton;
        @SerializedName("company_name")
        private String companyName;
        @SerializedName("company_name_business")
        private String companyNameBusiness;
        private String condition;
        @SerializedName("confirm_password")
        private String confirmPassword;
        @SerializedName("confirmation_title")
        private String confirmationTitle;
        @SerializedName("continue_shopping")
        private String continueShopping;
        @SerializedName("counter_text")
        private String counterText;
        @SerializedName("counter_text_day")
        private String counterTextDay;
        @SerializedName("counter_text_days")
        private String counterTextDays;
        @SerializedName("counter_text_hour")
        private String counterTextHour;
        @SerializedName("counter_text_hours")
        private String counterTextHours;
        /**
         * Field order has no effect on parsing. Gson matches by key, so entries can be moved or
         * sorted without changing behaviour.
         */
        @SerializedName("the_same_as_delivery_address")
        private String theSameAsDeliveryAddress;
        @SerializedName("to_charge")
        private String toCharge;
        @SerializedName("toolbar_close_button")
        private String toolbarCloseButton;
        @SerializedName("toolbar_next_button")
        private String toolbarNextButton;
        @SerializedName("toolbar_save_button")
        private String toolbarSaveButton;
        private String total;
        @SerializedName("total_excl_vat")
        private String totalExclVat;
        @SerializedName("total_incl_vat")
        private String totalInclVat;
        @SerializedName("total_incl_vat_checkout")
        private String totalInclVatCheckout;
        @SerializedName("unknown_link")
        private String unknownLink;
        @SerializedName("unknown_link_cancel")
        private String unknownLinkCancel;
        @SerializedName("unknown_link_continue")
        private String unknownLinkContinue;
        @SerializedName("updating_address_failed")
        private String updatingAddressFailed;
        @SerializedName("updating_order_failed")
        private String updatingOrderFailed;
        @SerializedName("updating_personal_details")
        private String updatingPersonalDetails;
        @SerializedName("updating_personal_details_failed")
        private String updatingPersonalDetailsFailed;
        /**
         * The field keeps the key's spelling "userprofile" as one word, so the getter is
         * getUserprofileLoadFailed rather than getUserProfileLoadFailed.
         */
        @SerializedName("userprofile_load_failed")
        private String userprofileLoadFailed;
        @SerializedName("userprofile_loading")
        private String userprofileLoading;
        private String validate;
        /**
         * The key uses "discountcode" as one word; the field mirrors it as Discountcode.
         */
        @SerializedName("validating_discountcode_failed")
        private String validatingDiscountcodeFailed;
        @SerializedName("variant_in_stock")
        private String variantInStock;
        @SerializedName("variant_not_in_stock")
        private String variantNotInStock;
        private String vat;
        @SerializedName("vat_cart")
        private String vatCart;
        @SerializedName("vat_switch_incl")
        private String vatSwitchIncl;
        @SerializedName("vat_switch_excl")
        private String vatSwitchExcl;
        @SerializedName("vat_switch_text")
        private String vatSwitchText;
        @SerializedName("view_results")
        private String viewResults;
        @SerializedName("watch_tv")
        private String watchTv;
        @SerializedName("we_will_order_one")
        private String weWillOrderOne;
        @SerializedName("wishlist_title")
        private String wishlistTitle;
        @SerializedName("write_a_review")
        private String writeAReview;
        @SerializedName("you_are_getting_gift")
        private String youAreGettingGift;


        /**
         * Gson uses this no-argument constructor and then sets fields by reflection. Right after
         * construction every translation is null. Any key the server leaves out, or sends as JSON
         * null, stays null after parsing.
         */
        public Translations() {
        }

        @Nullable
        public String getAccountDeletion() {
            return accountDeletion;
        }

        @Nullable
        public String getAccountDeletionDescription() {
            return accountDeletionDescription;
        }

        @Nullable
        public String getAccountDeletionFailed() {
            return accountDeletionFailed;
        }

        @Nullable
        public String getActionDownload() {
            return actionDownload;
        }

        @Nullable
        public String getActionIgnore() {
            return actionIgnore;
        }

        @Nullable
        public String getActionRemindLater() {
            return actionRemindLater;
        }

        @Nullable
        public String getActionUpdate() {
            return actionUpdate;
        }

        @Nullable
        public String getAdd() {
            return add;
        }

        @Nullable
        public String getAddAddress() {
            return addAddress;
        }

        @Nullable
        public String getAddAllToCart() {
            return addAllToCart;
        }

        @Nullable
        public String getAddNewAddress() {
            return addNewAddress;
        }

        @Nullable
        public String getAddReview() {
            return addReview;
        }

        @Nullable
        public String getAddToCart() {
            return addToCart;
        }

        @Nullable
        public String getAddingReviewFailed() {
            return addingReviewFailed;
        }

        /**
         * The getters for the three additional-cost strings appear in a different order from their
         * fields. Each one still returns only its own field.
         */
        @Nullable
        public String getAdditionalCostsCart() {
            return additionalCostsCart;
        }

        @Nullable
        public String getAdditionalCostsOrderPage() {
            return additionalCostsOrderPage;
        }

        @Nullable
        public String getAdditionalCostsProductPage() {
            return additionalCostsProductPage;
        }

        @Nullable
        public String getAddress() {
            return address;
        }

        @Nullable
        public String getAddressDeletion() {
            return addressDeletion;
        }

        @Nullable
        public String getAddressDeletionDescription() {
            return addressDeletionDescription;
        }

        @Nullable
        public String getAddressRemove() {
            return addressRemove;
        }

        @Nullable
        public String getAddresses() {
            return addresses;
        }

        @Nullable
        public String getAddressesLoadFailed() {
            return addressesLoadFailed;
        }

        @Nullable
        public String getAlertDialogCancel() {
            return alertDialogCancel;
        }

        @Nullable
        public String getAlertDialogClose() {
            return alertDialogClose;
        }

        @Nullable
        public String getAlertDialogGoToWebsite() {
            return alertDialogGoToWebsite;
        }

        @Nullable
        public String getAlertDialogNo() {
            return alertDialogNo;
        }

        @Nullable
        public String getAlertDialogOk() {
            return alertDialogOk;
        }

        @Nullable
        public String getAlertDialogRetry() {
            return alertDialogRetry;
        }

        @Nullable
        public String getAlertDialogYes() {
            return alertDialogYes;
        }

        @Nullable
        public String getAlsoSomethingForYou() {
            return alsoSomethingForYou;
        }

        @Nullable
        public String getAlsoViewed() {
            return alsoViewed;
        }

        @Nullable
        public String getAppAccessGuide() {
            return appAccessGuide;
        }

        @Nullable
        public String getAuthFailed() {
            return authFailed;
        }

        @Nullable
        public String getBackorder() {
            return backorder;
        }

        @Nullable
        public String getBillingAddress() {
            return billingAddress;
        }

        @Nullable
        public String getBottomBarChat() {
            return bottomBarChat;
        }

        @Nullable
        public String getBottomBarHome() {
            return bottomBarHome;
        }

        @Nullable
        public String getBottomBarMenu() {
            return bottomBarMenu;
        }

        @Nullable
        public String getBottomBarProfile() {
            return bottomBarProfile;
        }

        @Nullable
        public String getBottomBarSearch() {
            return bottomBarSearch;
        }

        @Nullable
        public String getBottomBarShoppingCart() {
            return bottomBarShoppingCart;
        }

        @Nullable
        public String getBottomBarWishlist() {
            return bottomBarWishlist;
        }

        @Nullable
        public String getBrandsMenu() {
            return brandsMenu;
        }

        @Nullable
        public String getBusiness() {
            return business;
        }

        @Nullable
        public String getCancel() {
            return cancel;
        }

        @Nullable
        public String getCartCheckoutDisabled() {
            return cartCheckoutDisabled;
        }

        @Nullable
        public String getCartExpressCheckoutButton() {
            return cartExpressCheckoutButton;
        }

        @Nullable
        public String getCartExtraInformation() {
            return cartExtraInformation;
        }

        @Nullable
        public String getCartStockDropdown() {
            return cartStockDropdown;
        }

        @Nullable
        public String getCartStockValue() {
            return cartStockValue;
        }

        @Nullable
        public String getCartWeWillOrderOne() {
            return cartWeWillOrderOne;
        }

        @Nullable
        public String getCategory() {
            return category;
        }

        @Nullable
        public String getCategoryNotFound() {
            return categoryNotFound;
        }

        @Nullable
        public String getChamberOfCommerce() {
            return chamberOfCommerce;
        }

        @Nullable
        public String getChangePassword() {
            return changePassword;
        }

        @Nullable
        public String getChangePasswordFailed() {
            return changePasswordFailed;
        }

        @Nullable
        public String getCheckout() {
            return checkout;
        }

        @Nullable
        public String getChoose() {
            return choose;
        }

        @Nullable
        public String getChooseCountry() {
            return chooseCountry;
        }

        @Nullable
        public String getChooseGift() {
            return chooseGift;
        }

        @Nullable
        public String getCity() {
            return city;
        }

        @Nullable
        public String getClickBackToExit() {
            return clickBackToExit;
        }

        @Nullable
        public String getCodButton() {
            return codButton;
        }

        @Nullable
        public String getCompanyName() {
            return companyName;
        }

        @Nullable
        public String getCompanyNameBusiness() {
            return companyNameBusiness;
        }

        @Nullable
        public String getCondition() {
            return condition;
        }

        @Nullable
        public String getConfirmPassword() {
            return confirmPassword;
        }

        @Nullable
        public String getConfirmationTitle() {
            return confirmationTitle;
        }

        @Nullable
        public String getContinueShopping() {
            return continueShopping;
        }

        /**
         * Each counter text exists as several separate keys: a base text plus singular and plural
         * forms per unit, such as "counter_text_day" and "counter_text_days". These are
         * independent strings, so any one of them can be null while the others are set.
         */
        @Nullable
        public String getCounterText() {
            return counterText;
        }

        @Nullable
        public String getCounterTextDay() {
            return counterTextDay;
        }

        @Nullable
        public String getCounterTextDays() {
            return counterTextDays;
        }

        @Nullable
        public String getCounterTextHour() {
            return counterTextHour;
        }

        @Nullable
        public String getCounterTextHours() {
            return counterTextHours;
        }

        @Nullable
        public String getCounterTextMinute() {
            return counterTextMinute;
        }

        @Nullable
        public String getCounterTextMinutes() {
            return counterTextMinutes;
        }

        @Nullable
        public String getCounterTextSecond() {
            return counterTextSecond;
        }

        @Nullable
        public String getCounterTextSeconds() {
            return counterTextSeconds;
        }

        @Nullable
        public String getCountry() {
            return country;
        }

        @Nullable
        public String getCreatingOrderFailed() {
            return creatingOrderFailed;
        }

        @Nullable
        public String getCreatingShareLink() {
            return creatingShareLink;
        }

        @Nullable
        public String getCreatingShortLink() {
            return creatingShortLink;
        }

        @Nullable
        public String getCustomerReviews() {
            return customerReviews;
        }

        @Nullable
        public String getCustomerType() {
            return customerType;
        }

        @Nullable
        public String getDate() {
            return date;
        }

        @Nullable
        public String getDefaultAddress() {
            return defaultAddress;
        }

        @Nullable
        public String getDefaultAddressCheckbox() {
            return defaultAddressCheckbox;
        }

        @Nullable
        public String getDefaultBillingAddressCheckbox() {
            return defaultBillingAddressCheckbox;
        }

        @Nullable
        public String getDefaultBillingAddressMissing() {
            return defaultBillingAddressMissing;
        }

        @Nullable
        public String getDefaultDeliveryAddressCheckbox() {
            return defaultDeliveryAddressCheckbox;
        }

        @Nullable
        public String getDefaultDeliveryAddressMissing() {
            return defaultDeliveryAddressMissing;
        }

        @Nullable
        public String getDefaultDeliveryBillingAddressesMissing() {
            return defaultDeliveryBillingAddressesMissing;
        }

        @Nullable
        public String getDeletingAddressFailed() {
            return deletingAddressFailed;
        }

        @Nullable
        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        @Nullable
        public String getDeliveryBillingAddress() {
            return deliveryBillingAddress;
        }

        @Nullable
        public String getDeliveryBillingAddressesMissing() {
            return deliveryBillingAddressesMissing;
        }

        @Nullable
        public String getDeliveryHandling() {
            return deliveryHandling;
        }

        @Nullable
        public String getDeliveryMethod() {
            return deliveryMethod;
        }

        @Nullable
        public String getDescription() {
            return description;
        }

        @Nullable
        public String getDiscount() {
            return discount;
        }

        @Nullable
        public String getDiscountCode() {
            return discountCode;
        }

        @Nullable
        public String getDone() {
            return done;
        }

        @Nullable
        public String getEdit() {
            return edit;
        }

        @Nullable
        public String getEditAddress() {
            return editAddress;
        }

        @Nullable
        public String getEditYourProfile() {
            return editYourProfile;
        }

        @Nullable
        public String getEmailAddress() {
            return emailAddress;
        }

        @Nullable
        public String getEmptyOrders() {
            return emptyOrders;
        }

        @Nullable
        public String getEmptyPreviousPurchases() {
            return emptyPreviousPurchases;
        }

        @Nullable
        public String getEmptyShoppingCart() {
            return emptyShoppingCart;
        }

        @Nullable
        public String getEmptyWishlist() {
            return emptyWishlist;
        }

        @Nullable
        public String getEnterPassword() {
            return enterPassword;
        }

        @Nullable
        public String getEnterYourEmail() {
            return enterYourEmail;
        }

        @Nullable
        public String getEnterYourPassword() {
            return enterYourPassword;
        }

        @Nullable
        public String getErrorBillingAddressNotSelected() {
            return errorBillingAddressNotSelected;
        }

        @Nullable
        public String getErrorCreatingShareLink() {
            return errorCreatingShareLink;
        }

        @Nullable
        public String getErrorCreatingShortLink() {
            return errorCreatingShortLink;
        }

        @Nullable
        public String getErrorDeliveryAddressNotSelected() {
            return errorDeliveryAddressNotSelected;
        }

        @Nullable
        public String getErrorDeliveryMethodNotSelected() {
            return errorDeliveryMethodNotSelected;
        }

        @Nullable
        public String getErrorEmailInvalid() {
            return errorEmailInvalid;
        }

        @Nullable
        public String getErrorFdlDomainMissing() {
            return errorFdlDomainMissing;
        }

        @Nullable
        public String getErrorFieldRequired() {
            return errorFieldRequired;
        }

        @Nullable
        public String getErrorGooglePlayServicesMissing() {
            return errorGooglePlayServicesMissing;
        }

        @Nullable
        public String getErrorLoadingDataText() {
            return errorLoadingDataText;
        }

        @Nullable
        public String getErrorLoadingDataTitle() {
            return errorLoadingDataTitle;
        }

        @Nullable
        public String getErrorLoadingPaymentMethods() {
            return errorLoadingPaymentMethods;
        }

        @Nullable
        public String getErrorLoadingPaymentStatus() {
            return errorLoadingPaymentStatus;
        }

        @Nullable
        public String getErrorLoadingShipmentStatus() {
            return errorLoadingShipmentStatus;
        }

        @Nullable
        public String getErrorPasswordInvalid() {
            return errorPasswordInvalid;
        }

        @Nullable
        public String getErrorPasswordMatch() {
            return errorPasswordMatch;
        }

        @Nullable
        public String getErrorPaymentMethodNotSelected() {
            return errorPaymentMethodNotSelected;
        }

        @Nullable
        public String getErrorUrlNotFound() {
            return errorUrlNotFound;
        }

        @Nullable
        public String getExVat() {
            return exVat;
        }

        @Nullable
        public String getExampleGmailCom() {
            return exampleGmailCom;
        }

        @Nullable
        public String getFavoritesTitle() {
            return favoritesTitle;
        }

        /**
         * The featured-products titles are seven separate keys numbered 1 to 7, each with its own
         * getter. There is no list or index lookup, so adding an eighth means adding a new field
         * and getter.
         */
        @Nullable
        public String getFeaturedProductsBelowHome1() {
            return featuredProductsBelowHome1;
        }

        @Nullable
        public String getFeaturedProductsBelowHome2() {
            return featuredProductsBelowHome2;
        }

        @Nullable
        public String getFeaturedProductsBelowHome3() {
            return featuredProductsBelowHome3;
        }

        @Nullable
        public String getFeaturedProductsBelowHome4() {
            return featuredProductsBelowHome4;
        }

        @Nullable
        public String getFeaturedProductsBelowHome5() {
            return featuredProductsBelowHome5;
        }

        @Nullable
        public String getFeaturedProductsBelowHome6() {
            return featuredProductsBelowHome6;
        }

        @Nullable
        public String getFeaturedProductsBelowHome7() {
            return featuredProductsBelowHome7;
        }

        @Nullable
        public String getFilterConfirm() {
            return filterConfirm;
        }

        @Nullable
        public String getFiltering() {
            return filtering;
        }

        @Nullable
        public String getFiltersReset() {
            return filtersReset;
        }

        @Nullable
        public String getFiltersTitle() {
            return filtersTitle;
        }

        @Nullable
        public String getFindProduct() {
            return findProduct;
        }

        @Nullable
        public String getFirstName() {
            return firstName;
        }

        @Nullable
        public String getForTheAttentionOf() {
            return forTheAttentionOf;
        }

        @Nullable
        public String getForgotPassword() {
            return forgotPassword;
        }

        /**
         * The formatting* strings are separate keys per screen and address kind: guest order,
         * order, order history, picker and profile, each in billing, delivery or default variants.
         * Each getter returns only its own key's value, never another variant's.
         */
        @Nullable
        public String getFormattingGuestOrderAddressBilling() {
            return formattingGuestOrderAddressBilling;
        }

        @Nullable
        public String getFormattingGuestOrderAddressDelivery() {
            return formattingGuestOrderAddressDelivery;
        }

        @Nullable
        public String getFormattingOrderAddressBilling() {
            return formattingOrderAddressBilling;
        }

        @Nullable
        public String getFormattingOrderAddressDelivery() {
            return formattingOrderAddressDelivery;
        }

        @Nullable
        public String getFormattingOrderHistoryAddressBilling() {
            return formattingOrderHistoryAddressBilling;
        }

        @Nullable
        public String getFormattingOrderHistoryAddressDelivery() {
            return formattingOrderHistoryAddressDelivery;
        }

        @Nullable
        public String getFormattingPickerAddress() {
            return formattingPickerAddress;
        }

        @Nullable
        public String getFormattingPickerAddressBilling() {
            return formattingPickerAddressBilling;
        }

        @Nullable
        public String getFormattingPickerAddressDefault() {
            return formattingPickerAddressDefault;
        }

        @Nullable
        public String getFormattingPickerAddressDelivery() {
            return formattingPickerAddressDelivery;
        }

        @Nullable
        public String getFormattingProfileAddress() {
            return formattingProfileAddress;
        }

        @Nullable
        public String getFormattingProfileAddressBilling() {
            return formattingProfileAddressBilling;
        }

        @Nullable
        public String getFormattingProfileAddressDefault() {
            return formattingProfileAddressDefault;
        }

        @Nullable
        public String getFormattingProfileAddressDelivery() {
            return formattingProfileAddressDelivery;
        }

        @Nullable
        public String getFormattingProfileCustomer() {
            return formattingProfileCustomer;
        }

        @Nullable
        public String getFreeShipping() {
            return freeShipping;
        }

        @Nullable
        public String getFreeShippingFrom() {
            return freeShippingFrom;
        }

        @Nullable
        public String getGender() {
            return gender;
        }

        @Nullable
        public String getGenderFemale() {
            return genderFemale;
        }

        @Nullable
        public String getGenderMale() {
            return genderMale;
        }

        @Nullable
        public String getGift() {
            return gift;
        }

        @Nullable
        public String getGiftsTitle() {
            return giftsTitle;
        }

        @Nullable
        public String getGoToOrderHistory() {
            return goToOrderHistory;
        }

        @Nullable
        public String getHomeTopbarSubtitle() {
            return homeTopbarSubtitle;
        }

        @Nullable
        public String getHomeTopbarTitle() {
            return homeTopbarTitle;
        }

        @Nullable
        public String getHouseNumber() {
            return houseNumber;
        }

        /**
         * Two separate keys back houseNumber and houseNumberExt. Either can be null on its own.
         */
        @Nullable
        public String getHouseNumberExt() {
            return houseNumberExt;
        }

        @Nullable
        public String getInStock() {
            return inStock;
        }

        /**
         * This getter returns only the value of incl. It does not share storage with totalInclVat
         * or vatSwitchIncl, which come from their own keys.
         */
        @Nullable
        public String getIncl() {
            return incl;
        }

        @Nullable
        public String getInformation() {
            return information;
        }

        @Nullable
        public String getItem() {
            return item;
        }

        @Nullable
        public String getItemFound() {
            return itemFound;
        }

        @Nullable
        public String getItems() {
            return items;
        }

        @Nullable
        public String getItemsFound() {
            return itemsFound;
        }

        @Nullable
        public String getLastName() {
            return lastName;
        }

        @Nullable
        public String getLoadFilters() {
            return loadFilters;
        }

        @Nullable
        public String getLogIn() {
            return logIn;
        }
    }
}
