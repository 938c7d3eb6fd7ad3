package nl.ixlevik.ixlevik.app.model.gson.startup;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Settings can be passed as a Parcel between Android components and also through Java
 * serialization. Because of that, every field added to a nested settings class has to be handled
 * by both mechanisms.
 */
public class Settings implements Parcelable, Serializable {

    // Translated UI texts, read from JSON and restored from a Parcel.
    public static class TextsSettings implements Parcelable, Serializable {
        /**
         * The JSON key uses snake_case while the Java field uses camelCase. Renaming the field is
         * safe for JSON, but changing the annotation value breaks the mapping to the server key.
         */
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
         * The three additional-costs keys end in "productpage", "cart" and "orderpage". The field
         * names add capitals, so the JSON keys cannot be derived from the field names.
         */
        @SerializedName("additional_costs_productpage")
        private String additionalCostsProductPage;
        @SerializedName("additional_costs_cart")
        private String additionalCostsCart;
        @SerializedName("additional_costs_orderpage")
        private String additionalCostsOrderPage;
        /**
         * This field is matched by its field name, like the other unannotated single-word fields.
         * If the key is absent from the JSON, the field stays null.
         */
        private String address;
        @SerializedName("address_deletion")
        private String addressDeletion;
        @SerializedName("address_deletion_description")
        private String addressDeletionDescription;
        @SerializedName("address_remove")
        private String addressRemove;
        /**
         * This field is also matched by its field name. It is a separate key from "address", so
         * the two must not be merged.
         */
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
         * Rebuilds the texts from a Parcel by reading one string per field in a fixed sequence. A
         * Parcel stores values by position, not by name, so this order must match the order the
         * strings were written exactly. If one read is inserted, dropped or swapped, every
         * following field gets its neighbour's text, and no error is raised.
         */
        public TextsSettings(Parcel parcel) {
            // The first read takes the first string in the Parcel. A text that was written as null
            // comes back as null, so callers cannot assume any of these fields is non-null.
            accountDeletion = parcel.readString();
            accountDeletionDescription = parcel.readString();
            accountDeletionFailed = parcel.readString();
            actionDownload = parcel.readString();
            actionIgnore = parcel.readString();
            actionRemindLater = parcel.readString();
            actionUpdate = parcel.readString();
            add = parcel.readString();
            addAddress = parcel.readString();
            addAllToCart = parcel.readString();
            addNewAddress = parcel.readString();
            addReview = parcel.readString();
            addToCart = parcel.readString();
            addingReviewFailed = parcel.readString();
            // The product-page, cart and order-page cost texts are read in this order. The read
            // order only has to match the write order, so it need not match the order the fields
            // are declared in.
            additionalCostsProductPage = parcel.readString();
            additionalCostsCart = parcel.readString();
            additionalCostsOrderPage = parcel.readString();
            address = parcel.readString();
            addressDeletion = parcel.readString();
            addressDeletionDescription = parcel.readString();
            addressRemove = parcel.readString();
            addresses = parcel.readString();
            addressesLoadFailed = parcel.readString();
            alertDialogCancel = parcel.readString();
            alertDialogClose = parcel.readString();
            alertDialogGoToWebsite = parcel.readString();
            alertDialogNo = parcel.readString();
            alertDialogOk = parcel.readString();
            alertDialogRetry = parcel.readString();
            alertDialogYes = parcel.readString();
            alsoSomethingForYou = parcel.readString();
            alsoViewed = parcel.readString();
            appAccessGuide = parcel.readString();
            authFailed = parcel.readString();
            // Single-word texts such as this one are read in the same positional stream as the
            // annotated ones. Whether or not a field has an annotation does not affect the Parcel
            // layout.
            backorder = parcel.readString();
            billingAddress = parcel.readString();
            bottomBarChat = parcel.readString();
            bottomBarHome = parcel.readString();
            bottomBarMenu = parcel.readString();
            bottomBarProfile = parcel.readString();
            bottomBarSearch = parcel.readString();
            bottomBarShoppingCart = parcel.readString();
            bottomBarWishlist = parcel.readString();
            brandsMenu = parcel.readString();
            business = parcel.readString();
            cancel = parcel.readString();
            cartCheckoutDisabled = parcel.readString();
            cartExpressCheckoutButton = parcel.readString();
            cartExtraInformation = parcel.readString();
            cartStockDropdown = parcel.readString();
            cartStockValue = parcel.readString();
            cartWeWillOrderOne = parcel.readString();
            category = parcel.readString();
            categoryNotFound = parcel.readString();
            chamberOfCommerce = parcel.readString();
            changePassword = parcel.readString();
            changePasswordFailed = parcel.readString();
            checkout = parcel.readString();
            choose = parcel.readString();
            chooseCountry = parcel.readString();
            chooseGift = parcel.readString();
            city = parcel.readString();
            clickBackToExit = parcel.readString();
            codButton = parcel.readString();
            companyName = parcel.readString();
            companyNameBusiness = parcel.readString();
            condition = parcel.readString();
            confirmPassword = parcel.readString();
            confirmationTitle = parcel.readString();
            continueShopping = parcel.readString();
            // The counter texts come as singular and plural pairs for days, hours, minutes and
            // seconds. Each pair is read singular first, so swapping two adjacent reads would show
            // the wrong plural form without any error.
            counterText = parcel.readString();
            counterTextDay = parcel.readString();
            counterTextDays = parcel.readString();
            counterTextHour = parcel.readString();
            counterTextHours = parcel.readString();
            counterTextMinute = parcel.readString();
            counterTextMinutes = parcel.readString();
            counterTextSecond = parcel.readString();
            counterTextSeconds = parcel.readString();
            country = parcel.readString();
            creatingOrderFailed = parcel.readString();
            creatingShareLink = parcel.readString();
            creatingShortLink = parcel.readString();
            customerReviews = parcel.readString();
            customerType = parcel.readString();
            date = parcel.readString();
            defaultAddress = parcel.readString();
            defaultAddressCheckbox = parcel.readString();
            defaultBillingAddressCheckbox = parcel.readString();
            defaultDeliveryAddressCheckbox = parcel.readString();
            // The "missing" texts for default addresses are read before the plain delivery and
            // billing "missing" text further down. The two groups are separate positions in the
            // Parcel.
            defaultDeliveryBillingAddressesMissing = parcel.readString();
            defaultBillingAddressMissing = parcel.readString();
            defaultDeliveryAddressMissing = parcel.readString();
            deletingAddressFailed = parcel.readString();
            deliveryAddress = parcel.readString();
            deliveryBillingAddress = parcel.readString();
            deliveryBillingAddressesMissing = parcel.readString();
            deliveryHandling = parcel.readString();
            deliveryMethod = parcel.readString();
            description = parcel.readString();
            discount = parcel.readString();
            discountCode = parcel.readString();
            done = parcel.readString();
            edit = parcel.readString();
            editAddress = parcel.readString();
            editYourProfile = parcel.readString();
            emailAddress = parcel.readString();
            emptyOrders = parcel.readString();
            emptyPreviousPurchases = parcel.readString();
            emptyShoppingCart = parcel.readString();
            emptyWishlist = parcel.readString();
            enterPassword = parcel.readString();
            enterYourEmail = parcel.readString();
            enterYourPassword = parcel.readString();
            // The error texts are read as one consecutive block. Adding a new error text in the
            // middle of this block shifts every later position, so the writing side must change at
            // the same place.
            errorBillingAddressNotSelected = parcel.readString();
            errorCreatingShareLink = parcel.readString();
            errorCreatingShortLink = parcel.readString();
            errorDeliveryAddressNotSelected = parcel.readString();
            errorDeliveryMethodNotSelected = parcel.readString();
            errorEmailInvalid = parcel.readString();
            errorFdlDomainMissing = parcel.readString();
            errorFieldRequired = parcel.readString();
            errorGooglePlayServicesMissing = parcel.readString();
            errorLoadingDataText = parcel.readString();
            errorLoadingDataTitle = parcel.readString();
            errorLoadingPaymentMethods = parcel.readString();
            errorLoadingPaymentStatus = parcel.readString();
            errorLoadingShipmentStatus = parcel.readString();
            errorPasswordInvalid = parcel.readString();
            errorPasswordMatch = parcel.readString();
            errorPaymentMethodNotSelected = parcel.readString();
            errorUrlNotFound = parcel.readString();
            exampleGmailCom = parcel.readString();
            exVat = parcel.readString();
            favoritesTitle = parcel.readString();
            filterConfirm = parcel.readString();
            // The seven featured-products texts are read in numeric order, 1 through 7. Each
            // number is its own position, so removing one shifts all later fields.
            featuredProductsBelowHome1 = parcel.readString();
            featuredProductsBelowHome2 = parcel.readString();
            featuredProductsBelowHome3 = parcel.readString();
            featuredProductsBelowHome4 = parcel.readString();
            featuredProductsBelowHome5 = parcel.readString();
            featuredProductsBelowHome6 = parcel.readString();
            featuredProductsBelowHome7 = parcel.readString();
            filtering = parcel.readString();
            filtersReset = parcel.readString();
            filtersTitle = parcel.readString();
            findProduct = parcel.readString();
            firstName = parcel.readString();
            forTheAttentionOf = parcel.readString();
            // The formatting texts are grouped by screen: profile, picker, order, order history
            // and guest order. Within each group the reads go in the order customer or default,
            // then billing, then delivery. That order must be kept when the fields are written.
            formattingProfileCustomer = parcel.readString();
            formattingProfileAddress = parcel.readString();
            formattingProfileAddressDefault = parcel.readString();
            formattingProfileAddressBilling = parcel.readString();
            formattingProfileAddressDelivery = parcel.readString();
            formattingPickerAddress = parcel.readString();
            formattingPickerAddressDefault = parcel.readString();
            formattingPickerAddressBilling = parcel.readString();
            formattingPickerAddressDelivery = parcel.readString();
            formattingOrderAddressBilling = parcel.readString();
            formattingOrderAddressDelivery = parcel.readString();
            formattingOrderHistoryAddressBilling = parcel.readString();
            formattingOrderHistoryAddressDelivery = parcel.readString();
            formattingGuestOrderAddressBilling = parcel.readString();
            formattingGuestOrderAddressDelivery = parcel.readString();
            forgotPassword = parcel.readString();
            freeShipping = parcel.readString();
            freeShippingFrom = parcel.readString();
            gender = parcel.readString();
            genderMale = parcel.readString();
            genderFemale = parcel.readString();
            gift = parcel.readString();
            giftsTitle = parcel.readString();
            goToOrderHistory = parcel.readString();
            homeTopbarSubtitle = parcel.readString();
            homeTopbarTitle = parcel.readString();
            houseNumber = parcel.readString();
            houseNumberExt = parcel.readString();
            inStock = parcel.readString();
            // This short field name is read at its own position and is separate from the longer
            // VAT-related texts.
            incl = parcel.readString();
            information = parcel.readString();
            item = parcel.readString();
            // The singular and plural texts for items and items found are read alternately: item,
            // itemFound, items, itemsFound. This interleaving is part of the positional layout.
            itemFound = parcel.readString();
            items = parcel.readString();
            itemsFound = parcel.readString();
            lastName = parcel.readString();
            loadFilters = parcel.readString();
            logIn = parcel.readString();
            loginRequired = parcel.readString();
            loyaltyDescription = parcel.readString();
            loyaltyPoints = parcel.readString();
            loyaltyDiscountCheckbox = parcel.readString();
            loyaltyDiscountBenefits = parcel.readString();
            loyaltyGainPoints = parcel.readString();
            maxOrderAmount = parcel.readString();
            messages = parcel.readString();
            messagesPageButton = parcel.readString();
            middleNameOptional = parcel.readString();
            // Both min-order-amount and minimum-order-amount texts are read, one after the other.
            // They are distinct fields with distinct positions.
            minOrderAmount = parcel.readString();
            minimumOrderAmount = parcel.readString();
            mobilePhoneNumber = parcel.readString();
            mobilePhoneNumberRequired = parcel.readString();
            more = parcel.readString();
            moreFrom = parcel.readString();
            myProfile = parcel.readString();
            name = parcel.readString();
            newCustomer = parcel.readString();
            newCustomerQ = parcel.readString();
            newPassword = parcel.readString();
            newsletters = parcel.readString();
            newslettersDescription = parcel.readString();
            notifyMe = parcel.readString();
            noBrowsersFound = parcel.readString();
            noGiftSelected = parcel.readString();
            noProductsFound = parcel.readString();
            noReviews = parcel.readString();
            noThanks = parcel.readString();
            notInStock = parcel.readString();
            notInStockButton = parcel.readString();
            // The one-item stock text and the formatted stock text are read next to each other,
            // and each occupies its own position.
            only1ItemInStock = parcel.readString();
            onlyItemsInStockFormatted = parcel.readString();
            onlyRegisteredUsers = parcel.readString();
            openWith = parcel.readString();
            orderAsAGuest = parcel.readString();
            orderCommentHeader = parcel.readString();
            orderCommentText = parcel.readString();
            orderDetails = parcel.readString();
            orderNumber = parcel.readString();
            orderPaymentStatusAwaiting = parcel.readString();
            orderPaymentStatusPaid = parcel.readString();
            orderQty = parcel.readString();
            orderShippingStatusAwaiting = parcel.readString();
            orderShippingStatusCancelled = parcel.readString();
            orderShippingStatusShipped = parcel.readString();
            orderTitle = parcel.readString();
            orderPageExtraInformation = parcel.readString();
            orders = parcel.readString();
            ordersLoadFailed = parcel.readString();
            overview = parcel.readString();
            overviewProductNotInStock = parcel.readString();
            password = parcel.readString();
            passwordInvalid = parcel.readString();
            pay = parcel.readString();
            payNow = parcel.readString();
            paymentFailed = parcel.readString();
            paymentMethod = parcel.readString();
            paymentStatus = parcel.readString();
            paymentTitle = parcel.readString();
            personal = parcel.readString();
            phoneNumberTextInField = parcel.readString();
            phoneNumber = parcel.readString();
            phoneNumberRequired = parcel.readString();
            pleaseRateItem = parcel.readString();
            pleaseSelect = parcel.readString();
            pleaseWait = parcel.readString();
            postcode = parcel.readString();
            previousPurchasesTitle = parcel.readString();
            price = parcel.readString();
            priceFrom = parcel.readString();
            priceInclVat = parcel.readString();
            proceedToPayment = parcel.readString();
            processingYourOrder = parcel.readString();
            productDescriptionTitle = parcel.readString();
            productExpressCheckoutButton = parcel.readString();
            productNotAvailable = parcel.readString();
            productStockDropdown = parcel.readString();
            productStockValue = parcel.readString();
            // The camera prompt texts are read as a group of three consecutive strings.
            promptMoveCameraCloser = parcel.readString();
            promptPointAtABarcode = parcel.readString();
            promptSearching = parcel.readString();
            province = parcel.readString();
            provinceMissing = parcel.readString();
            quantity = parcel.readString();
            rateApp = parcel.readString();
            rateAppSubtitle = parcel.readString();
            rateUs = parcel.readString();
            rating = parcel.readString();
            readLess = parcel.readString();
            readMore = parcel.readString();
            receiveWhenInStock = parcel.readString();
            recentlyViewed = parcel.readString();
            refreshFilters = parcel.readString();
            register = parcel.readString();
            registrationFailed = parcel.readString();
            relatedProducts = parcel.readString();
            releaseNotificationBlockText = parcel.readString();
            releaseNotificationBlockTitle = parcel.readString();
            releaseNotificationWarningText = parcel.readString();
            releaseNotificationWarningTitle = parcel.readString();
            removingDiscountcodeFailed = parcel.readString();
            requestPassword = parcel.readString();
            resetPassword = parcel.readString();
            reviews = parcel.readString();
            reviewsLoadFailed = parcel.readString();
            savingAddressFailed = parcel.readString();
            search = parcel.readString();
            searchHint = parcel.readString();
            searchQ = parcel.readString();
            searchedFor = parcel.readString();
            searchResultsFor = parcel.readString();
            seeAlso = parcel.readString();
            selectAddress = parcel.readString();
            selectBillingAddress = parcel.readString();
            selectCountry = parcel.readString();
            selectDeliveryAddress = parcel.readString();
            selectLanguage = parcel.readString();
            selectProvince = parcel.readString();
            selectingDeliveryMethodFailed = parcel.readString();
            selectingPaymentMethodFailed = parcel.readString();
            sendResetDescription = parcel.readString();
            sendResetFailed = parcel.readString();
            sendReview = parcel.readString();
            settings = parcel.readString();
            shareWishlist = parcel.readString();
            shareWith = parcel.readString();
            shippingStatus = parcel.readString();
            // The shipping cost info texts are read in the order Be first, then Nl.
            shippingCostInfoBe = parcel.readString();
            shippingCostInfoNl = parcel.readString();
            shoppingCartTitle = parcel.readString();
            showAll = parcel.readString();
            signOut = parcel.readString();
            snackbarClose = parcel.readString();
            snackbarFailedAddingToCart = parcel.readString();
            snackbarFailedDelete = parcel.readString();
            snackbarItemAddedToCart = parcel.readString();
            snackbarItemsAddedToCart = parcel.readString();
            snackbarItemDeleted = parcel.readString();
            snackbarNoConnection = parcel.readString();
            snackbarOpen = parcel.readString();
            snackbarRequestCannotBeProcessed = parcel.readString();
            snackbarRetry = parcel.readString();
            snackbarThankYouReview = parcel.readString();
            snackbarUndo = parcel.readString();
            // The sort texts run from most viewed to the title, and the order here is the Parcel
            // order. Reordering them for readability would change the layout.
            sortByMostviewed = parcel.readString();
            sortByNameAsc = parcel.readString();
            sortByNameDesc = parcel.readString();
            sortByNewest = parcel.readString();
            sortByItemsSold = parcel.readString();
            sortByPriceAsc = parcel.readString();
            sortByPriceDesc = parcel.readString();
            sortByRelevant = parcel.readString();
            sortByReset = parcel.readString();
            sortByTitle = parcel.readString();
            sorting = parcel.readString();
            specifications = parcel.readString();
            specifyDeliveryAddressForDiscount = parcel.readString();
            spendAnotherForGift = parcel.readString();
            spendMore = parcel.readString();
            startChat = parcel.readString();
            street = parcel.readString();
            submit = parcel.readString();
            subtotalExclVat = parcel.readString();
            subtotalExclVatCheckout = parcel.readString();
            termsConditionsAccentText = parcel.readString();
            termsConditionsFull = parcel.readString();
            theSameAsDeliveryAddress = parcel.readString();
            toCharge = parcel.readString();
            toolbarCloseButton = parcel.readString();
            toolbarNextButton = parcel.readString();
            toolbarSaveButton = parcel.readString();
            total = parcel.readString();
            totalExclVat = parcel.readString();
            totalInclVat = parcel.readString();
            totalInclVatCheckout = parcel.readString();
            unknownLink = parcel.readString();
            unknownLinkCancel = parcel.readString();
            unknownLinkContinue = parcel.readString();
            updatingAddressFailed = parcel.readString();
            updatingOrderFailed = parcel.readString();
            updatingPersonalDetails = parcel.readString();
            updatingPersonalDetailsFailed = parcel.readString();
            userprofileLoadFailed = parcel.readString();
            userprofileLoading = parcel.readString();
            validate = parcel.readString();
            validatingDiscountcodeFailed = parcel.readString();
            variantInStock = parcel.readString();
            variantNotInStock = parcel.readString();
            vat = parcel.readString();
            vatCart = parcel.readString();
            // The VAT switch texts are read in the order incl, excl, text. This differs from the
            // alphabetical order, and the writing side has to use the same sequence.
            vatSwitchIncl = parcel.readString();
            vatSwitchExcl = parcel.readString();
            vatSwitchText = parcel.readString();
            viewResults = parcel.readString();
            watchTv = parcel.readString();
            weWillOrderOne = parcel.readString();
            wishlistTitle = parcel.readString();
            writeAReview = parcel.readString();
            // This is the last string in the sequence. Any new text read after this one must also
            // be written last, or the reads before it keep working while the new field gets the
            // wrong value.
            youAreGettingGift = parcel.readString();
        }
    }
}
