package nl.ixlevik.ixlevik.app.model.gson.startup;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.content.UrlUtils;

import java.io.Serializable;

/**
 * Parcelable for passing between Android components, Serializable for Java serialization; both
 * forms carry the raw strings, so enum parsing happens again on every read after a round trip.
 */
public class StartupConfig implements Parcelable, Serializable {

    // App settings from the startup response; unknown or empty enum values fall back to the defaults of StartupConfig.
    public static class AppSettings implements Parcelable, Serializable {

        /**
         * Code and value are both nullable; writeToParcel and the Parcel constructor must keep the
         * same order.
         */
        public static class Currency implements Parcelable, Serializable {
            private String code;

            private String value;

            public String getCode() {
                return code;
            }

            public String getValue() {
                return value;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.code);
                dest.writeString(this.value);
            }

            public Currency() {
            }

            public Currency(Parcel in) {
                this.code = in.readString();
                this.value = in.readString();
            }

            public static final Creator<Currency> CREATOR = new Creator<Currency>() {
                @Override
                public Currency createFromParcel(Parcel source) {
                    return new Currency(source);
                }

                @Override
                public Currency[] newArray(int size) {
                    return new Currency[size];
                }
            };
        }

        /**
         * Each constant carries the exact string the server sends; the getters match on these
         * strings, not on the constant names, so they must stay in sync with the API.
         */
        public enum VatMode {
            INCL_VAT("incl_vat"),
            EXCL_VAT("excl_vat"),
            TOGGLE_INCL("toggle_incl"),
            TOGGLE_EXCL("toggle_excl"),
            REGISTERED_USERS_EXCL_VAT("registered_users_excl_vat");

            private String value;

            VatMode(String value) {
                this.value = value;
            }

            public String value() {
                return this.value;
            }
        }

        public enum SingleVariantMode {
            SHOW("show"),
            HIDE("hide"),
            PREVIEW("preview");

            private String value;

            SingleVariantMode(String value) {
                this.value = value;
            }

            public String value() {
                return this.value;
            }
        }

        public enum PhoneNumberFormat {

            DEFAULT("default"),
            LIGHTSPEED_LOYALTY("lightspeedloyalty");

            private String value;

            PhoneNumberFormat(String value) {
                this.value = value;
            }

            public String value() {
                return this.value;
            }
        }

        public enum PaymentFlow {
            /**
             * Wire values here do not follow the constant names, for example CUSTOM_TAB is
             * "custom_tab-view_controller".
             */
            BROWSER("browser-both"),
            CUSTOM_TAB("custom_tab-view_controller"),
            WEBVIEW("webview-both"),
            INVOICE_CONFIRM("invoice-confirm"),
            SHOPIFY_CHECKOUT_SHEET_KIT("shopify_checkout_sheet_kit");

            private String value;

            PaymentFlow(String value) {
                this.value = value;
            }

            public String value() {
                return this.value;
            }
        }

        public enum DefaultAddressSupport {

            NONE("none"),
            ONE("one"),
            BOTH("both");

            private String value;

            DefaultAddressSupport(String value) {
                this.value = value;
            }

            public String value() {
                return this.value;
            }
        }

        public enum OpeningPageLayout {
            OPENINGPAGE_1("openingpage_1"),
            OPENINGPAGE_2("openingpage_2"),
            OPENINGPAGE_3("openingpage_3"),
            OPENINGPAGE_4("openingpage_4"),
            OPENINGPAGE_5("openingpage_5"),
            OPENINGPAGE_6("openingpage_6"),
            OPENINGPAGE_7("openingpage_7");

            private String value;

            OpeningPageLayout(String value) {
                this.value = value;
            }

            public String value() {
                return this.value;
            }
        }

        public enum UpdateWarning {
            WARN("warn"),
            BLOCK("block"),
            NONE("none");

            private String value;

            UpdateWarning(String value) {
                this.value = value;
            }

            public String value() {
                return this.value;
            }
        }

        /**
         * Serialized names are the server's lowercase keys; renaming the Java field is fine, but
         * changing the annotation breaks parsing.
         */
        @SerializedName(value = "websiteurl")
        private String websiteUrl;

        @SerializedName(value = "conditionsurl")
        private String conditionsUrl;

        /**
         * Boolean defaults apply when the key is missing from the response, since Gson leaves
         * unmentioned fields at their initialized values only when the instance is built through
         * this no-arg constructor.
         */
        @SerializedName(value = "phonenumberrequired")
        private boolean phoneNumberRequired = false;

        @SerializedName(value = "mobilephonenumberrequired")
        private boolean mobilePhoneNumberRequired = false;

        @SerializedName(value = "genderrequired")
        private boolean genderRequired = false;

        @SerializedName(value = "phonenumberformat")
        private String phoneNumberFormat;

        @SerializedName(value = "showsinglevariant")
        private String showSingleVariant;

        /**
         * No annotation, so the JSON key is the field name "vat" itself; the same applies to
         * currency and whatsapp.
         */
        private String vat;

        @SerializedName(value = "previewapp")
        private boolean previewApp = false;

        @SerializedName(value = "enableeansearch")
        private boolean enableEanSearch = false;

        @SerializedName(value = "setting_showwebpagesviawebview")
        private boolean showWebPagesViaWebview = false;

        @SerializedName(value = "paymentflow")
        private String paymentFlow;

        @SerializedName(value = "guestorderviabrowser")
        private boolean guestOrderViaBrowser = false;

        @SerializedName(value = "backinstocknotifications")
        private boolean backInStockNotifications = false;

        @SerializedName(value = "orderhistoryenabled")
        private boolean orderHistoryEnabled = false;

        @SerializedName(value = "profileenabled")
        private boolean profileEnabled = true;

        @SerializedName(value = "passwordenabled")
        private boolean passwordEnabled = true;

        @SerializedName(value = "newslettersenabled")
        private boolean newslettersEnabled = true;

        @SerializedName(value = "supportdefaultaddress")
        private String supportDefaultAddress;

        @SerializedName(value = "showbillingaddressonorderpage")
        private boolean showBillingAddressOnOrderPage = true;

        @SerializedName(value = "discountcodeenabled")
        private boolean discountCodeEnabled = true;

        @SerializedName(value = "showinapppaymentpage")
        private boolean showInAppPaymentPage = true;

        @SerializedName(value = "usedevicecacheforcategorydata")
        private boolean useDeviceCacheForCategoryData = true;

        @SerializedName(value = "pageid_messages")
        private String pageIdMessages;

        @SerializedName(value = "showmessagespage")
        private boolean showMessagesPage = false;

        private Currency currency;

        @SerializedName(value = "openingpage_pagelayout")
        private String openingPageLayout;

        @SerializedName(value = "corporateaccount")
        private boolean corporateAccount = false;

        @SerializedName(value = "addcompanynametodeliveryaddress")
        private boolean addCompanyNameToDeliveryAddress = false;

        /**
         * Defaults to 0 when the key is absent.
         */
        @SerializedName(value = "ratebannervisits")
        private int rateBannerVisits = 0;

        @SerializedName(value = "updatewarning")
        private String updateWarning;

        private String whatsapp;

        @SerializedName(value = "facebookmessengerkey")
        private String facebookMessengerKey;

        /**
         * Returns an empty string instead of null when the setting is absent.
         */
        public String getWebsiteUrl() {
            return websiteUrl != null ? websiteUrl : "";
        }

        public String getConditionsUrl() {
            return conditionsUrl != null ? conditionsUrl : "";
        }

        public boolean isPhoneNumberRequired() {
            return phoneNumberRequired;
        }

        public boolean isMobilePhoneNumberRequired() {
            return mobilePhoneNumberRequired;
        }

        public boolean isGenderRequired() {
            return genderRequired;
        }

        public boolean isPreviewApp() {
            return previewApp;
        }

        public boolean isEnableEanSearch() {
            return enableEanSearch;
        }

        public boolean isShowWebPagesViaWebview() {
            return showWebPagesViaWebview;
        }

        public boolean isGuestOrderViaBrowser() {
            return guestOrderViaBrowser;
        }

        public boolean isBackInStockNotifications() {
            return backInStockNotifications;
        }

        public boolean isOrderHistoryEnabled() {
            return orderHistoryEnabled;
        }

        public boolean isProfileEnabled() {
            return profileEnabled;
        }

        public boolean isPasswordEnabled() {
            return passwordEnabled;
        }

        public boolean isNewslettersEnabled() {
            return newslettersEnabled;
        }

        public boolean isShowBillingAddressOnOrderPage() {
            return showBillingAddressOnOrderPage;
        }

        public boolean isDiscountCodeEnabled() {
            return discountCodeEnabled;
        }

        public boolean isShowInAppPaymentPage() {
            return showInAppPaymentPage;
        }

        /**
         * Returns null when the id is absent or cannot be parsed as a long, so callers must handle
         * null rather than 0.
         */
        public Long getPageIdMessages() {
            return UrlUtils.parseLong(this.pageIdMessages, null);
        }

        public boolean isShowMessagesPage() {
            return showMessagesPage;
        }

        public boolean isUseDeviceCacheForCategoryData() {
            return useDeviceCacheForCategoryData;
        }

        /**
         * Never returns null: a missing currency is replaced by an empty Currency and kept, so
         * later calls get the same instance. Its code and value may still be null.
         */
        public Currency getCurrency() {
            if (currency == null) {
                currency = new Currency();
            }
            return currency;
        }

        /**
         * Trims and compares case-insensitively against the wire values, so " OpeningPage_3 " maps
         * to OPENINGPAGE_3. Null, blank or unmatched text gives the default.
         */
        public OpeningPageLayout getOpeningPageLayout() {
            if (openingPageLayout != null && !openingPageLayout.trim().isEmpty()) {
                for (OpeningPageLayout layout : OpeningPageLayout.values()) {
                    if (openingPageLayout.trim().equalsIgnoreCase(layout.value())) {
                        return layout;
                    }
                }
                return defaultOpeningPageLayout();
            }
            return defaultOpeningPageLayout();
        }

        public boolean isCorporateAccount() {
            return corporateAccount;
        }

        public boolean isAddCompanyNameToDeliveryAddress() {
            return addCompanyNameToDeliveryAddress;
        }

        public int getRateBannerVisits() {
            return rateBannerVisits;
        }

        /**
         * Same lookup rule: trimmed, case-insensitive, default on null, blank or an unknown value,
         * so an unexpected server string never yields null.
         */
        public UpdateWarning getUpdateWarning() {
            if (updateWarning != null && !updateWarning.trim().isEmpty()) {
                for (UpdateWarning warning : UpdateWarning.values()) {
                    if (updateWarning.trim().equalsIgnoreCase(warning.value())) {
                        return warning;
                    }
                }
                return defaultUpdateWarning();
            }
            return defaultUpdateWarning();
        }

        /**
         * Returns an empty string when absent, so callers check for emptiness, not null.
         */
        public String getWhatsapp() {
            return whatsapp != null ? whatsapp : "";
        }

        public String getFacebookMessengerKey() {
            return facebookMessengerKey != null ? facebookMessengerKey : "";
        }

        /**
         * Matches the raw "vat" string against VatMode wire values such as "incl_vat"; anything
         * else, including null or whitespace, gives defaultVatMode().
         */
        public VatMode getVat() {
            if (vat != null && !vat.trim().isEmpty()) {
                for (VatMode vatMode : VatMode.values()) {
                    if (vat.trim().equalsIgnoreCase(vatMode.value())) {
                        return vatMode;
                    }
                }
                return defaultVatMode();
            }
            return defaultVatMode();
        }

        /**
         * The loop variable shadows the field, so the field is read through
         * this.phoneNumberFormat; dropping "this." would compare the constant against itself.
         */
        public PhoneNumberFormat getPhoneNumberFormat() {
            if (phoneNumberFormat != null && !phoneNumberFormat.trim().isEmpty()) {
                for (PhoneNumberFormat phoneNumberFormat : PhoneNumberFormat.values()) {
                    if (this.phoneNumberFormat.trim().equalsIgnoreCase(phoneNumberFormat.value())) {
                        return phoneNumberFormat;
                    }
                }
                return defaultPhoneNumberFormat();
            }
            return defaultPhoneNumberFormat();
        }

        /**
         * Trimmed, case-insensitive match on "show", "hide" or "preview"; otherwise the default
         * single-variant mode.
         */
        public SingleVariantMode getShowSingleVariant() {
            if (showSingleVariant != null && !showSingleVariant.trim().isEmpty()) {
                for (SingleVariantMode variantMode : SingleVariantMode.values()) {
                    if (showSingleVariant.trim().equalsIgnoreCase(variantMode.value())) {
                        return variantMode;
                    }
                }
                return defaultSingleVariantMode();
            }
            return defaultSingleVariantMode();
        }

        /**
         * The loop variable shadows the field, so "this." is needed to read the raw string.
         * Matching uses the full wire value, for example "webview-both", not the constant name.
         */
        public PaymentFlow getPaymentFlow() {
            if (paymentFlow != null && !paymentFlow.trim().isEmpty()) {
                for (PaymentFlow paymentFlow : PaymentFlow.values()) {
                    if (this.paymentFlow.trim().equalsIgnoreCase(paymentFlow.value())) {
                        return paymentFlow;
                    }
                }
                return defaultPaymentFlow();
            }
            return defaultPaymentFlow();
        }

        /**
         * The loop variable shadows the field; "this." selects the raw string. Null, blank or
         * unknown values fall back to defaultAddressSupport().
         */
        public DefaultAddressSupport getSupportDefaultAddress() {
            if (supportDefaultAddress != null && !supportDefaultAddress.trim().isEmpty()) {
                for (DefaultAddressSupport supportDefaultAddress : DefaultAddressSupport.values()) {
                    if (this.supportDefaultAddress.trim().equalsIgnoreCase(supportDefaultAddress.value())) {
                        return supportDefaultAddress;
                    }
                }
                return defaultAddressSupport();
            }
            return defaultAddressSupport();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.websiteUrl);
            dest.writeString(this.conditionsUrl);
            // Booleans travel as one byte, 1 for true and 0 for false; the reading side treats any
            // nonzero byte as true.
            dest.writeByte(this.phoneNumberRequired ? (byte) 1 : (byte) 0);
            dest.writeByte(this.mobilePhoneNumberRequired ? (byte) 1 : (byte) 0);
            dest.writeByte(this.genderRequired ? (byte) 1 : (byte) 0);
            dest.writeString(this.phoneNumberFormat);
            dest.writeString(this.showSingleVariant);
            dest.writeString(this.vat);
            dest.writeByte(this.previewApp ? (byte) 1 : (byte) 0);
            dest.writeByte(this.enableEanSearch ? (byte) 1 : (byte) 0);
            dest.writeByte(this.showWebPagesViaWebview ? (byte) 1 : (byte) 0);
            dest.writeString(this.paymentFlow);
            dest.writeByte(this.guestOrderViaBrowser ? (byte) 1 : (byte) 0);
            dest.writeByte(this.backInStockNotifications ? (byte) 1 : (byte) 0);
            dest.writeByte(this.orderHistoryEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.profileEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.passwordEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.newslettersEnabled ? (byte) 1 : (byte) 0);
            dest.writeString(this.supportDefaultAddress);
            dest.writeByte(this.showBillingAddressOnOrderPage ? (byte) 1 : (byte) 0);
            dest.writeByte(this.discountCodeEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.showInAppPaymentPage ? (byte) 1 : (byte) 0);
            dest.writeByte(this.useDeviceCacheForCategoryData ? (byte) 1 : (byte) 0);
            dest.writeString(this.pageIdMessages);
            dest.writeByte(this.showMessagesPage ? (byte) 1 : (byte) 0);
            // Currency may be null here because it is only created lazily in getCurrency;
            // writeParcelable records the null and readParcelable gives it back as null.
            dest.writeParcelable(this.currency, flags);
            dest.writeString(this.openingPageLayout);
            dest.writeByte(this.corporateAccount ? (byte) 1 : (byte) 0);
            dest.writeByte(this.addCompanyNameToDeliveryAddress ? (byte) 1 : (byte) 0);
            // Written as a full int, so it must be read back with readInt, not readByte, or every
            // field after it is misaligned.
            dest.writeInt(this.rateBannerVisits);
            dest.writeString(this.updateWarning);
            dest.writeString(this.whatsapp);
            dest.writeString(this.facebookMessengerKey);
        }

        public AppSettings() {
        }

        /**
         * Mirror of writeToParcel; keep the two in the same order. Defaults from the field
         * initializers are overwritten here by whatever was written.
         */
        public AppSettings(Parcel in) {
            this.websiteUrl = in.readString();
            this.conditionsUrl = in.readString();
            this.phoneNumberRequired = in.readByte() != 0;
            this.mobilePhoneNumberRequired = in.readByte() != 0;
            this.genderRequired = in.readByte() != 0;
            this.phoneNumberFormat = in.readString();
            this.showSingleVariant = in.readString();
            this.vat = in.readString();
            this.previewApp = in.readByte() != 0;
            this.enableEanSearch = in.readByte() != 0;
            this.showWebPagesViaWebview = in.readByte() != 0;
            this.paymentFlow = in.readString();
            this.guestOrderViaBrowser = in.readByte() != 0;
            this.backInStockNotifications = in.readByte() != 0;
            this.orderHistoryEnabled = in.readByte() != 0;
            this.profileEnabled = in.readByte() != 0;
            this.passwordEnabled = in.readByte() != 0;
            this.newslettersEnabled = in.readByte() != 0;
            this.supportDefaultAddress = in.readString();
            this.showBillingAddressOnOrderPage = in.readByte() != 0;
            this.discountCodeEnabled = in.readByte() != 0;
            this.showInAppPaymentPage = in.readByte() != 0;
            this.useDeviceCacheForCategoryData = in.readByte() != 0;
            this.pageIdMessages = in.readString();
            this.showMessagesPage = in.readByte() != 0;
            // Uses Currency's class loader so the nested class can be found when the parcel is
            // unmarshalled in another context.
            this.currency = in.readParcelable(Currency.class.getClassLoader());
            this.openingPageLayout = in.readString();
            this.corporateAccount = in.readByte() != 0;
            this.addCompanyNameToDeliveryAddress = in.readByte() != 0;
            this.rateBannerVisits = in.readInt();
            this.updateWarning = in.readString();
            this.whatsapp = in.readString();
            this.facebookMessengerKey = in.readString();
        }

        public static final Creator<AppSettings> CREATOR = new Creator<AppSettings>() {
            @Override
            public AppSettings createFromParcel(Parcel source) {
                return new AppSettings(source);
            }

            @Override
            public AppSettings[] newArray(int size) {
                return new AppSettings[size];
            }
        };
    }

    /**
     * Creator for the outer class; it must be assigned for the class to load, and the unparcelling
     * it performs must match the outer writeToParcel order.
     */
    public static final Parcelable.Creator<StartupConfig> CREATOR;
}
