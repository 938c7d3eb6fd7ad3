package nl.ixlevik.ixlevik.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Outer config object that can travel both as a Parcel between Android components and through Java
 * serialization. No serialVersionUID is declared, so Java serialization derives one from the class
 * shape, and adding or removing fields makes previously serialized copies unreadable.
 */
public class StartupConfig implements Parcelable, Serializable {

    // Translated UI texts, written to a Parcel in a fixed order.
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
        @SerializedName("additional_costs_productpage")
        private String additionalCostsProductPage;
        @SerializedName("additional_costs_cart")
        private String additionalCostsCart;
        @SerializedName("additional_costs_orderpage")
        private String additionalCostsOrderPage;
        /**
         * Both address and addresses are unannotated, so their JSON keys must be exactly "address"
         * and "addresses".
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
         * Writes every text as a plain string in one fixed sequence. A Parcel stores no field
         * names, so the reading side must read the strings back in exactly this order and count.
         * Inserting, removing or swapping one line shifts every later value into the wrong field,
         * with no error raised. A new field must be added here and on the reading side at the same
         * position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel.writeString accepts null, so texts missing from the startup JSON pass through
            // as null rather than failing the write.
            dest.writeString(accountDeletion);
            dest.writeString(accountDeletionDescription);
            dest.writeString(accountDeletionFailed);
            dest.writeString(actionDownload);
            dest.writeString(actionIgnore);
            dest.writeString(actionRemindLater);
            dest.writeString(actionUpdate);
            dest.writeString(add);
            dest.writeString(addAddress);
            dest.writeString(addAllToCart);
            dest.writeString(addNewAddress);
            dest.writeString(addReview);
            dest.writeString(addToCart);
            dest.writeString(addingReviewFailed);
            // This order is product page, cart, order page, matching the declarations. The three
            // JSON keys differ only in their suffix, so keep each field paired with its own key
            // when editing.
            dest.writeString(additionalCostsProductPage);
            dest.writeString(additionalCostsCart);
            dest.writeString(additionalCostsOrderPage);
            dest.writeString(address);
            dest.writeString(addressDeletion);
            dest.writeString(addressDeletionDescription);
            dest.writeString(addressRemove);
            dest.writeString(addresses);
            dest.writeString(addressesLoadFailed);
            dest.writeString(alertDialogCancel);
            dest.writeString(alertDialogClose);
            dest.writeString(alertDialogGoToWebsite);
            dest.writeString(alertDialogNo);
            dest.writeString(alertDialogOk);
            dest.writeString(alertDialogRetry);
            dest.writeString(alertDialogYes);
            dest.writeString(alsoSomethingForYou);
            dest.writeString(alsoViewed);
            dest.writeString(appAccessGuide);
            dest.writeString(authFailed);
            // Written as one string like every neighbour. Each entry costs one slot in the
            // sequence regardless of its content.
            dest.writeString(backorder);
            dest.writeString(billingAddress);
            dest.writeString(bottomBarChat);
            dest.writeString(bottomBarHome);
            dest.writeString(bottomBarMenu);
            dest.writeString(bottomBarProfile);
            dest.writeString(bottomBarSearch);
            dest.writeString(bottomBarShoppingCart);
            dest.writeString(bottomBarWishlist);
            dest.writeString(brandsMenu);
            dest.writeString(business);
            dest.writeString(cancel);
            dest.writeString(cartCheckoutDisabled);
            dest.writeString(cartExpressCheckoutButton);
            dest.writeString(cartExtraInformation);
            dest.writeString(cartStockDropdown);
            dest.writeString(cartStockValue);
            dest.writeString(cartWeWillOrderOne);
            dest.writeString(category);
            dest.writeString(categoryNotFound);
            dest.writeString(chamberOfCommerce);
            dest.writeString(changePassword);
            dest.writeString(changePasswordFailed);
            dest.writeString(checkout);
            dest.writeString(choose);
            dest.writeString(chooseCountry);
            dest.writeString(chooseGift);
            dest.writeString(city);
            dest.writeString(clickBackToExit);
            dest.writeString(codButton);
            dest.writeString(companyName);
            dest.writeString(companyNameBusiness);
            dest.writeString(condition);
            dest.writeString(confirmPassword);
            dest.writeString(confirmationTitle);
            dest.writeString(continueShopping);
            // The counter texts come in singular and plural pairs for day, hour, minute and
            // second, each written right after its base form. Keep each pair adjacent so the
            // reading side can mirror it one to one.
            dest.writeString(counterText);
            dest.writeString(counterTextDay);
            dest.writeString(counterTextDays);
            dest.writeString(counterTextHour);
            dest.writeString(counterTextHours);
            dest.writeString(counterTextMinute);
            dest.writeString(counterTextMinutes);
            dest.writeString(counterTextSecond);
            dest.writeString(counterTextSeconds);
            dest.writeString(country);
            dest.writeString(creatingOrderFailed);
            dest.writeString(creatingShareLink);
            dest.writeString(creatingShortLink);
            dest.writeString(customerReviews);
            dest.writeString(customerType);
            dest.writeString(date);
            dest.writeString(defaultAddress);
            dest.writeString(defaultAddressCheckbox);
            dest.writeString(defaultBillingAddressCheckbox);
            dest.writeString(defaultDeliveryAddressCheckbox);
            // The "missing" messages are not in alphabetical order here: the combined
            // delivery-and-billing text comes before the billing and delivery ones. Only the
            // position in this list counts, so copy it exactly when writing the read side.
            dest.writeString(defaultDeliveryBillingAddressesMissing);
            dest.writeString(defaultBillingAddressMissing);
            dest.writeString(defaultDeliveryAddressMissing);
            dest.writeString(deletingAddressFailed);
            dest.writeString(deliveryAddress);
            dest.writeString(deliveryBillingAddress);
            dest.writeString(deliveryBillingAddressesMissing);
            dest.writeString(deliveryHandling);
            dest.writeString(deliveryMethod);
            dest.writeString(description);
            dest.writeString(discount);
            dest.writeString(discountCode);
            dest.writeString(done);
            dest.writeString(edit);
            dest.writeString(editAddress);
            dest.writeString(editYourProfile);
            dest.writeString(emailAddress);
            dest.writeString(emptyOrders);
            dest.writeString(emptyPreviousPurchases);
            dest.writeString(emptyShoppingCart);
            dest.writeString(emptyWishlist);
            dest.writeString(enterPassword);
            dest.writeString(enterYourEmail);
            dest.writeString(enterYourPassword);
            dest.writeString(errorBillingAddressNotSelected);
            dest.writeString(errorCreatingShareLink);
            dest.writeString(errorCreatingShortLink);
            dest.writeString(errorDeliveryAddressNotSelected);
            dest.writeString(errorDeliveryMethodNotSelected);
            dest.writeString(errorEmailInvalid);
            dest.writeString(errorFdlDomainMissing);
            dest.writeString(errorFieldRequired);
            dest.writeString(errorGooglePlayServicesMissing);
            dest.writeString(errorLoadingDataText);
            dest.writeString(errorLoadingDataTitle);
            dest.writeString(errorLoadingPaymentMethods);
            dest.writeString(errorLoadingPaymentStatus);
            dest.writeString(errorLoadingShipmentStatus);
            dest.writeString(errorPasswordInvalid);
            dest.writeString(errorPasswordMatch);
            dest.writeString(errorPaymentMethodNotSelected);
            dest.writeString(errorUrlNotFound);
            // From here the sequence stops being strictly alphabetical, for example
            // exampleGmailCom before exVat and filterConfirm before the featured-product texts. Do
            // not re-sort these lines, because the read order must match the order as written, not
            // the names.
            dest.writeString(exampleGmailCom);
            dest.writeString(exVat);
            dest.writeString(favoritesTitle);
            dest.writeString(filterConfirm);
            // Seven numbered featured-product headings are written in ascending order. Adding an
            // eighth means appending it right after the seventh on both sides.
            dest.writeString(featuredProductsBelowHome1);
            dest.writeString(featuredProductsBelowHome2);
            dest.writeString(featuredProductsBelowHome3);
            dest.writeString(featuredProductsBelowHome4);
            dest.writeString(featuredProductsBelowHome5);
            dest.writeString(featuredProductsBelowHome6);
            dest.writeString(featuredProductsBelowHome7);
            dest.writeString(filtering);
            dest.writeString(filtersReset);
            dest.writeString(filtersTitle);
            dest.writeString(findProduct);
            dest.writeString(firstName);
            dest.writeString(forTheAttentionOf);
            // The formatting texts are grouped by screen (profile, picker, order, order history,
            // guest order), each with its own address variants. The order inside each group is
            // part of the parcel layout.
            dest.writeString(formattingProfileCustomer);
            dest.writeString(formattingProfileAddress);
            dest.writeString(formattingProfileAddressDefault);
            dest.writeString(formattingProfileAddressBilling);
            dest.writeString(formattingProfileAddressDelivery);
            dest.writeString(formattingPickerAddress);
            dest.writeString(formattingPickerAddressDefault);
            dest.writeString(formattingPickerAddressBilling);
            dest.writeString(formattingPickerAddressDelivery);
            dest.writeString(formattingOrderAddressBilling);
            dest.writeString(formattingOrderAddressDelivery);
            dest.writeString(formattingOrderHistoryAddressBilling);
            dest.writeString(formattingOrderHistoryAddressDelivery);
            dest.writeString(formattingGuestOrderAddressBilling);
            dest.writeString(formattingGuestOrderAddressDelivery);
            dest.writeString(forgotPassword);
            dest.writeString(freeShipping);
            dest.writeString(freeShippingFrom);
            dest.writeString(gender);
            // Male is written before female, which again is not alphabetical. The read side has to
            // follow this exact order.
            dest.writeString(genderMale);
            dest.writeString(genderFemale);
            dest.writeString(gift);
            dest.writeString(giftsTitle);
            dest.writeString(goToOrderHistory);
            dest.writeString(homeTopbarSubtitle);
            dest.writeString(homeTopbarTitle);
            dest.writeString(houseNumber);
            dest.writeString(houseNumberExt);
            dest.writeString(inStock);
            dest.writeString(incl);
            dest.writeString(information);
            dest.writeString(item);
            dest.writeString(itemFound);
            dest.writeString(items);
            dest.writeString(itemsFound);
            dest.writeString(lastName);
            dest.writeString(loadFilters);
            dest.writeString(logIn);
            dest.writeString(loginRequired);
            dest.writeString(loyaltyDescription);
            dest.writeString(loyaltyPoints);
            dest.writeString(loyaltyDiscountCheckbox);
            dest.writeString(loyaltyDiscountBenefits);
            dest.writeString(loyaltyGainPoints);
            dest.writeString(maxOrderAmount);
            dest.writeString(messages);
            dest.writeString(messagesPageButton);
            dest.writeString(middleNameOptional);
            dest.writeString(minOrderAmount);
            dest.writeString(minimumOrderAmount);
            dest.writeString(mobilePhoneNumber);
            dest.writeString(mobilePhoneNumberRequired);
            dest.writeString(more);
            dest.writeString(moreFrom);
            dest.writeString(myProfile);
            dest.writeString(name);
            dest.writeString(newCustomer);
            dest.writeString(newCustomerQ);
            dest.writeString(newPassword);
            dest.writeString(newsletters);
            dest.writeString(newslettersDescription);
            dest.writeString(notifyMe);
            dest.writeString(noBrowsersFound);
            dest.writeString(noGiftSelected);
            dest.writeString(noProductsFound);
            dest.writeString(noReviews);
            dest.writeString(noThanks);
            dest.writeString(notInStock);
            dest.writeString(notInStockButton);
            // only1ItemInStock and onlyItemsInStockFormatted form a singular and plural pair and
            // must stay adjacent in this order.
            dest.writeString(only1ItemInStock);
            dest.writeString(onlyItemsInStockFormatted);
            dest.writeString(onlyRegisteredUsers);
            dest.writeString(openWith);
            dest.writeString(orderAsAGuest);
            dest.writeString(orderCommentHeader);
            dest.writeString(orderCommentText);
            dest.writeString(orderDetails);
            dest.writeString(orderNumber);
            dest.writeString(orderPaymentStatusAwaiting);
            dest.writeString(orderPaymentStatusPaid);
            dest.writeString(orderQty);
            dest.writeString(orderShippingStatusAwaiting);
            dest.writeString(orderShippingStatusCancelled);
            dest.writeString(orderShippingStatusShipped);
            dest.writeString(orderTitle);
            dest.writeString(orderPageExtraInformation);
            dest.writeString(orders);
            dest.writeString(ordersLoadFailed);
            dest.writeString(overview);
            dest.writeString(overviewProductNotInStock);
            dest.writeString(password);
            dest.writeString(passwordInvalid);
            dest.writeString(pay);
            dest.writeString(payNow);
            dest.writeString(paymentFailed);
            dest.writeString(paymentMethod);
            dest.writeString(paymentStatus);
            dest.writeString(paymentTitle);
            dest.writeString(personal);
            dest.writeString(phoneNumberTextInField);
            dest.writeString(phoneNumber);
            dest.writeString(phoneNumberRequired);
            dest.writeString(pleaseRateItem);
            dest.writeString(pleaseSelect);
            dest.writeString(pleaseWait);
            dest.writeString(postcode);
            dest.writeString(previousPurchasesTitle);
            dest.writeString(price);
            dest.writeString(priceFrom);
            dest.writeString(priceInclVat);
            dest.writeString(proceedToPayment);
            dest.writeString(processingYourOrder);
            dest.writeString(productDescriptionTitle);
            dest.writeString(productExpressCheckoutButton);
            dest.writeString(productNotAvailable);
            dest.writeString(productStockDropdown);
            dest.writeString(productStockValue);
            dest.writeString(promptMoveCameraCloser);
            dest.writeString(promptPointAtABarcode);
            dest.writeString(promptSearching);
            dest.writeString(province);
            dest.writeString(provinceMissing);
            dest.writeString(quantity);
            dest.writeString(rateApp);
            dest.writeString(rateAppSubtitle);
            dest.writeString(rateUs);
            dest.writeString(rating);
            dest.writeString(readLess);
            dest.writeString(readMore);
            dest.writeString(receiveWhenInStock);
            dest.writeString(recentlyViewed);
            dest.writeString(refreshFilters);
            dest.writeString(register);
            dest.writeString(registrationFailed);
            dest.writeString(relatedProducts);
            dest.writeString(releaseNotificationBlockText);
            dest.writeString(releaseNotificationBlockTitle);
            dest.writeString(releaseNotificationWarningText);
            dest.writeString(releaseNotificationWarningTitle);
            dest.writeString(removingDiscountcodeFailed);
            dest.writeString(requestPassword);
            dest.writeString(resetPassword);
            dest.writeString(reviews);
            dest.writeString(reviewsLoadFailed);
            dest.writeString(savingAddressFailed);
            dest.writeString(search);
            dest.writeString(searchHint);
            dest.writeString(searchQ);
            dest.writeString(searchedFor);
            dest.writeString(searchResultsFor);
            dest.writeString(seeAlso);
            dest.writeString(selectAddress);
            dest.writeString(selectBillingAddress);
            dest.writeString(selectCountry);
            dest.writeString(selectDeliveryAddress);
            dest.writeString(selectLanguage);
            dest.writeString(selectProvince);
            dest.writeString(selectingDeliveryMethodFailed);
            dest.writeString(selectingPaymentMethodFailed);
            dest.writeString(sendResetDescription);
            dest.writeString(sendResetFailed);
            dest.writeString(sendReview);
            dest.writeString(settings);
            dest.writeString(shareWishlist);
            dest.writeString(shareWith);
            dest.writeString(shippingStatus);
            // The two shipping cost texts are written Be first, then Nl. Swapping them on only one
            // side would show each text in the other's place with no error.
            dest.writeString(shippingCostInfoBe);
            dest.writeString(shippingCostInfoNl);
            dest.writeString(shoppingCartTitle);
            dest.writeString(showAll);
            dest.writeString(signOut);
            dest.writeString(snackbarClose);
            dest.writeString(snackbarFailedAddingToCart);
            dest.writeString(snackbarFailedDelete);
            // The added-to-cart texts go singular, then plural, then the deleted text. Keep this
            // order identical on the reading side.
            dest.writeString(snackbarItemAddedToCart);
            dest.writeString(snackbarItemsAddedToCart);
            dest.writeString(snackbarItemDeleted);
            dest.writeString(snackbarNoConnection);
            dest.writeString(snackbarOpen);
            dest.writeString(snackbarRequestCannotBeProcessed);
            dest.writeString(snackbarRetry);
            dest.writeString(snackbarThankYouReview);
            dest.writeString(snackbarUndo);
            // The sort labels are written in this exact order, with reset and title last. Any new
            // sort option must be placed at the same position on both sides.
            dest.writeString(sortByMostviewed);
            dest.writeString(sortByNameAsc);
            dest.writeString(sortByNameDesc);
            dest.writeString(sortByNewest);
            dest.writeString(sortByItemsSold);
            dest.writeString(sortByPriceAsc);
            dest.writeString(sortByPriceDesc);
            dest.writeString(sortByRelevant);
            dest.writeString(sortByReset);
            dest.writeString(sortByTitle);
            dest.writeString(sorting);
            dest.writeString(specifications);
            dest.writeString(specifyDeliveryAddressForDiscount);
            dest.writeString(spendAnotherForGift);
            dest.writeString(spendMore);
            dest.writeString(startChat);
            dest.writeString(street);
            dest.writeString(submit);
            dest.writeString(subtotalExclVat);
            dest.writeString(subtotalExclVatCheckout);
            dest.writeString(termsConditionsAccentText);
            dest.writeString(termsConditionsFull);
            dest.writeString(theSameAsDeliveryAddress);
            dest.writeString(toCharge);
            dest.writeString(toolbarCloseButton);
            dest.writeString(toolbarNextButton);
            dest.writeString(toolbarSaveButton);
            dest.writeString(total);
            dest.writeString(totalExclVat);
            dest.writeString(totalInclVat);
            dest.writeString(totalInclVatCheckout);
            dest.writeString(unknownLink);
            dest.writeString(unknownLinkCancel);
            dest.writeString(unknownLinkContinue);
            dest.writeString(updatingAddressFailed);
            dest.writeString(updatingOrderFailed);
            dest.writeString(updatingPersonalDetails);
            dest.writeString(updatingPersonalDetailsFailed);
            dest.writeString(userprofileLoadFailed);
            dest.writeString(userprofileLoading);
            dest.writeString(validate);
            dest.writeString(validatingDiscountcodeFailed);
            dest.writeString(variantInStock);
            dest.writeString(variantNotInStock);
            dest.writeString(vat);
            dest.writeString(vatCart);
            // Incl is written before excl for the switch labels, followed by the switch's
            // description text.
            dest.writeString(vatSwitchIncl);
            dest.writeString(vatSwitchExcl);
            dest.writeString(vatSwitchText);
            dest.writeString(viewResults);
            dest.writeString(watchTv);
            dest.writeString(weWillOrderOne);
            dest.writeString(wishlistTitle);
            dest.writeString(writeAReview);
            // Last string in the sequence. Anything appended to the parcel after this point has to
            // be read back only after every translation has been read.
            dest.writeString(youAreGettingGift);
        }
    }
}
