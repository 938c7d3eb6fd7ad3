/*
 * Holds a checkout purchase order that Gson fills from the JSON keys named in @SerializedName,
 * together with nested custom amounts, tax amounts, delivery methods with their options and
 * select-box values, and a loyalty flag. Each money amount is kept twice, including and excluding
 * VAT. The RespectVat getters choose between the two by reading StoreConfig.getEffectiveVatType()
 * on every call, so the same object returns different numbers when that setting changes. Every
 * class is both Parcelable and Serializable, and each writeToParcel writes its fields in exactly
 * the order its Parcel constructor reads them. DeliveryMethod also carries client-side state (the
 * selected flag, a map of chosen option values, and each option's payload); this state is parceled
 * but left out of equals and hashCode.
 */
package app.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class PurchaseOrder implements Parcelable, Serializable {

    /**
     * Android looks up this public static field by the name CREATOR to rebuild single instances
     * and arrays from a Parcel.
     */
    public static final Creator<PurchaseOrder> CREATOR = new Creator<PurchaseOrder>() {
        @Override public PurchaseOrder createFromParcel(Parcel in) {
            return new PurchaseOrder(in);
        }

        @Override public PurchaseOrder[] newArray(int size) {
            return new PurchaseOrder[size];
        }
    };

    /**
     * Set only by Gson or by the Parcel constructor. The field constructor and the setters never
     * touch it, so an order built with the field constructor returns null from getCheckoutUrl.
     */
    @SerializedName("checkouturl")
    private String checkoutUrl;

    @SerializedName("purchaseorderid")
    private long purchaseOrderId;

    @SerializedName("purchaseorderidentifier")
    private String purchaseOrderIdentifier;

    /**
     * Each money field comes as a pair: the plain key holds the amount including VAT and the _ex
     * key the amount excluding VAT, as the InclVat and ExclVat getters show.
     */
    @SerializedName("deliverycosts")
    private double deliveryCosts;

    @SerializedName("deliverycosts_ex")
    private double deliveryCostsEx;

    @SerializedName("subtotalamount")
    private double subtotalAmount;

    @SerializedName("subtotalamount_ex")
    private double subtotalAmountEx;

    @SerializedName("discountamount")
    private double discountAmount;

    @SerializedName("discountamount_ex")
    private double discountAmountEx;

    @SerializedName("totalamount")
    private double totalAmount;

    @SerializedName("totalamount_ex")
    private double totalAmountEx;

    /**
     * Any of these lists is null when the JSON omits it. writeTypedList and createTypedArrayList
     * carry that null through parceling instead of turning it into an empty list.
     */
    @SerializedName("taxamounts")
    private ArrayList<TaxAmount> taxAmounts;

    @SerializedName("deliverymethods")
    private ArrayList<DeliveryMethod> deliveryMethods;

    @SerializedName("customamounts")
    private ArrayList<CustomAmount> customAmounts;

    private Loyalty loyalty;

    /**
     * Sets every field except checkoutUrl, which stays null. The lists are stored by reference and
     * not copied, so later changes to the caller's lists show through this order.
     */
    public PurchaseOrder(long purchaseOrderId, String purchaseOrderIdentifier, double deliveryCosts, double deliveryCostsEx, double discountAmount, double discountAmountEx,
            ArrayList<CustomAmount> customAmounts, double subtotalAmount, double subtotalAmountEx, double totalAmount, double totalAmountEx, ArrayList<TaxAmount> taxAmounts,
            ArrayList<DeliveryMethod> deliveryMethods, Loyalty loyalty) {
        this.purchaseOrderId = purchaseOrderId;
        this.purchaseOrderIdentifier = purchaseOrderIdentifier;
        this.deliveryCosts = deliveryCosts;
        this.deliveryCostsEx = deliveryCostsEx;
        this.discountAmount = discountAmount;
        this.discountAmountEx = discountAmountEx;
        this.customAmounts = customAmounts;
        this.subtotalAmount = subtotalAmount;
        this.subtotalAmountEx = subtotalAmountEx;
        this.totalAmount = totalAmount;
        this.totalAmountEx = totalAmountEx;
        this.taxAmounts = taxAmounts;
        this.deliveryMethods = deliveryMethods;
        this.loyalty = loyalty;
    }

    /**
     * Reads in the exact order writeToParcel writes: id, identifier, delivery costs, discount,
     * custom amounts, subtotal, total, taxes, delivery methods, checkout URL, loyalty. Changing
     * the order on one side without the other shifts every later read and yields wrong values.
     */
    public PurchaseOrder(Parcel in) {
        purchaseOrderId = in.readLong();
        purchaseOrderIdentifier = in.readString();
        deliveryCosts = in.readDouble();
        deliveryCostsEx = in.readDouble();
        discountAmount = in.readDouble();
        discountAmountEx = in.readDouble();
        customAmounts = in.createTypedArrayList(CustomAmount.CREATOR);
        subtotalAmount = in.readDouble();
        subtotalAmountEx = in.readDouble();
        totalAmount = in.readDouble();
        totalAmountEx = in.readDouble();
        taxAmounts = in.createTypedArrayList(TaxAmount.CREATOR);
        deliveryMethods = in.createTypedArrayList(DeliveryMethod.CREATOR);
        checkoutUrl = in.readString();
        // readParcelable needs a class loader to resolve the Loyalty class name that
        // writeParcelable stored. A loyalty that was null when written comes back as null.
        loyalty = in.readParcelable(Loyalty.class.getClassLoader());
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public ArrayList<CustomAmount> getCustomAmounts() {
        return customAmounts;
    }

    public double getDeliveryCostsExclVat() {
        return deliveryCostsEx;
    }

    public double getDeliveryCostsInclVat() {
        return deliveryCosts;
    }

    /**
     * Picks the VAT view at call time: INCL_VAT returns deliveryCosts, EXCL_VAT returns
     * deliveryCostsEx, and any other mode, null included, returns 0. For example, with
     * deliveryCosts 6.05 and deliveryCostsEx 5.00, a store in EXCL_VAT mode gets 5.00.
     */
    public double getDeliveryCostsRespectVat() {
        if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.INCL_VAT) {
            return getDeliveryCostsInclVat();
        } else if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT) {
            return getDeliveryCostsExclVat();
        }

        return 0;
    }

    public ArrayList<DeliveryMethod> getDeliveryMethods() {
        return deliveryMethods;
    }

    public double getDiscountAmountExclVat() {
        return discountAmountEx;
    }

    public double getDiscountAmountInclVat() {
        return discountAmount;
    }

    /**
     * Makes the same choice between discountAmount and discountAmountEx, and returns 0 when the
     * mode is neither INCL_VAT nor EXCL_VAT.
     */
    public double getDiscountAmountRespectVat() {
        if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.INCL_VAT) {
            return getDiscountAmountInclVat();
        } else if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT) {
            return getDiscountAmountExclVat();
        }

        return 0;
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public String getPurchaseOrderIdentifier() {
        return purchaseOrderIdentifier;
    }

    public double getSubtotalAmountExclVat() {
        return subtotalAmountEx;
    }

    public double getSubtotalAmountInclVat() {
        return subtotalAmount;
    }

    /**
     * Makes the same choice between subtotalAmount and subtotalAmountEx, and returns 0 for any
     * other mode.
     */
    public double getSubtotalAmountRespectVat() {
        if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.INCL_VAT) {
            return getSubtotalAmountInclVat();
        } else if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT) {
            return getSubtotalAmountExclVat();
        }

        return 0;
    }

    public ArrayList<TaxAmount> getTaxAmounts() {
        return taxAmounts;
    }

    public double getTotalAmountExclVat() {
        return totalAmountEx;
    }

    public double getTotalAmountInclVat() {
        return totalAmount;
    }

    /**
     * Makes the same choice between totalAmount and totalAmountEx, and returns 0 for any other
     * mode.
     */
    public double getTotalAmountRespectVat() {
        if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.INCL_VAT) {
            return getTotalAmountInclVat();
        } else if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT) {
            return getTotalAmountExclVat();
        }

        return 0;
    }

    /**
     * Replaces the list reference only; the previous list is left as it was.
     */
    public void setCustomAmounts(ArrayList<CustomAmount> customAmounts) {
        this.customAmounts = customAmounts;
    }

    public void setDeliveryMethods(ArrayList<DeliveryMethod> deliveryMethods) {
        this.deliveryMethods = deliveryMethods;
    }

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public void setPurchaseOrderIdentifier(String purchaseOrderIdentifier) {
        this.purchaseOrderIdentifier = purchaseOrderIdentifier;
    }

    public void setTaxAmounts(ArrayList<TaxAmount> taxAmounts) {
        this.taxAmounts = taxAmounts;
    }

    /**
     * Each of these amount setters changes one side of an incl/excl pair. The other side is not
     * recomputed, so both must be set for the two getters to agree.
     */
    public void setDeliveryCostsExclVat(double deliveryCostsEx) {
        this.deliveryCostsEx = deliveryCostsEx;
    }

    public void setDeliveryCostsInclVat(double deliveryCosts) {
        this.deliveryCosts = deliveryCosts;
    }

    public void setDiscountAmountExclVat(double discountAmountEx) {
        this.discountAmountEx = discountAmountEx;
    }

    public void setDiscountAmountInclVat(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setSubtotalAmountExclVat(double subtotalAmountEx) {
        this.subtotalAmountEx = subtotalAmountEx;
    }

    public void setSubtotalAmountInclVat(double subtotalAmount) {
        this.subtotalAmount = subtotalAmount;
    }

    public void setTotalAmountExclVat(double totalAmountEx) {
        this.totalAmountEx = totalAmountEx;
    }

    public void setTotalAmountInclVat(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * The write order here defines the format that PurchaseOrder(Parcel) reads back. flags is
     * passed on to writeParcelable so the nested Loyalty sees the same flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(purchaseOrderId);
        dest.writeString(purchaseOrderIdentifier);
        dest.writeDouble(deliveryCosts);
        dest.writeDouble(deliveryCostsEx);
        dest.writeDouble(discountAmount);
        dest.writeDouble(discountAmountEx);
        dest.writeTypedList(customAmounts);
        dest.writeDouble(subtotalAmount);
        dest.writeDouble(subtotalAmountEx);
        dest.writeDouble(totalAmount);
        dest.writeDouble(totalAmountEx);
        dest.writeTypedList(taxAmounts);
        dest.writeTypedList(deliveryMethods);
        dest.writeString(checkoutUrl);
        dest.writeParcelable(loyalty, flags);
    }

    /**
     * A titled extra amount. Gson fills title and amount from keys of the same names, because
     * neither field is annotated.
     */
    public static class CustomAmount implements Parcelable, Serializable {
        public static final Creator<CustomAmount> CREATOR = new Creator<CustomAmount>() {
            @Override
            public CustomAmount createFromParcel(Parcel in) {
                return new CustomAmount(in);
            }

            @Override
            public CustomAmount[] newArray(int size) {
                return new CustomAmount[size];
            }
        };

        private String title;

        private double amount;

        /**
         * Reads title, then amount, matching writeToParcel.
         */
        public CustomAmount(Parcel in) {
            title = in.readString();
            amount = in.readDouble();
        }

        public CustomAmount(String title, double amount) {
            this.title = title;
            this.amount = amount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public double getAmount() {
            return amount;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeDouble(amount);
        }
    }

    /**
     * One delivery choice: its costs, the options the customer must fill in, and selection state
     * kept on the client.
     */
    public static class DeliveryMethod implements Parcelable, Serializable {

        public static final Creator<DeliveryMethod> CREATOR = new Creator<DeliveryMethod>() {
            @Override
            public DeliveryMethod createFromParcel(Parcel in) {
                return new DeliveryMethod(in);
            }

            @Override
            public DeliveryMethod[] newArray(int size) {
                return new DeliveryMethod[size];
            }
        };

        @SerializedName("deliverymethodid")
        private String deliveryMethodId;

        private String name;

        private String description;

        @SerializedName("deliverycosts")
        private double deliveryCosts;

        @SerializedName("deliverycosts_ex")
        private double deliveryCostsEx;

        /**
         * Gson maps this from the key selected. It is parceled as one byte, 1 for true.
         */
        private boolean selected;

        /**
         * The options to be filled in. isAllOptionsSelected checks each option's key against
         * selectedOptions.
         */
        private ArrayList<DeliveryOption> options;

        /**
         * Maps an option's key to the chosen value. It stays null until getSelectedOptions creates
         * it, and the parcel format keeps a null map distinct from an empty one.
         */
        private HashMap<String, String> selectedOptions;

        public DeliveryMethod(Parcel in) {
            deliveryMethodId = in.readString();
            name = in.readString();
            description = in.readString();
            deliveryCosts = in.readDouble();
            deliveryCostsEx = in.readDouble();
            // The byte written by writeToParcel is turned back into a boolean: any nonzero value
            // means true.
            selected = in.readByte() != 0;
            options = in.createTypedArrayList(DeliveryOption.CREATOR);

            // A presence flag precedes the map's size and entries
            if (in.readByte() != 0) {

                selectedOptions = new HashMap<>();

                // For a map {slot=morning}, the writer emits byte 1, int 1, "slot", "morning".
                // This loop reads the size and then one key/value pair. A size of 0 gives an empty
                // map, not null.
                int hashMapSize = in.readInt();

                for (int i = 0; i < hashMapSize; i++) {
                    String key = in.readString();
                    String value = in.readString();

                    selectedOptions.put(key, value);
                }
            } else {
                // Kept null rather than empty, so a map that was never created is restored the
                // same way.
                selectedOptions = null;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Compares id, name, description, both costs and options, but not selected or
         * selectedOptions, so two instances that differ only in selection state are equal.
         * Double.compare treats two NaN values as equal and 0.0 as different from -0.0, which
         * matches the boxed Double hash used in hashCode.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DeliveryMethod that = (DeliveryMethod) o;
            return Double.compare(that.deliveryCosts, deliveryCosts) == 0 && Double.compare(that.deliveryCostsEx, deliveryCostsEx) == 0 && Objects.equals(deliveryMethodId, that.deliveryMethodId) && Objects.equals(name, that.name) && Objects.equals(
                    description, that.description) && Objects.equals(options, that.options);
        }

        public double getDeliveryCostsExclVat() {
            return deliveryCostsEx;
        }

        public double getDeliveryCostsInclVat() {
            return deliveryCosts;
        }

        /**
         * Applies the same VAT choice as the order-level getter to this method's own costs, and
         * returns 0 when the mode is neither INCL_VAT nor EXCL_VAT.
         */
        public double getDeliveryCostsRespectVat() {
            if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.INCL_VAT) {
                return getDeliveryCostsInclVat();
            } else if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT) {
                return getDeliveryCostsExclVat();
            }

            return 0;
        }

        public String getDeliveryMethodId() {
            return deliveryMethodId;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public ArrayList<DeliveryOption> getOptions() {
            return options;
        }

        /**
         * Creates the map on first use, so callers never see null and can put choices straight
         * into the returned live map. After this call, writeToParcel writes the present flag even
         * if the map is empty.
         */
        public HashMap<String, String> getSelectedOptions() {

            if (selectedOptions == null) {
                selectedOptions = new HashMap<>();
            }

            return selectedOptions;
        }

        /**
         * Hashes exactly the fields that equals compares, so equal methods hash alike in sets and
         * maps.
         */
        @Override
        public int hashCode() {
            return Objects.hash(deliveryMethodId, name, description, deliveryCosts, deliveryCostsEx, options);
        }

        /**
         * Returns true when options is null or empty. Otherwise it returns false at the first
         * option whose key has no non-null value in selectedOptions. For example, options with
         * keys a and b and selectedOptions {a=x} give false, because b is missing.
         */
        public boolean isAllOptionsSelected() {

            if (options != null) {
                for (DeliveryOption option : options) {
                    if (!isOptionSelected(option)) {
                        return false;
                    }
                }
            }

            return true;
        }

        /**
         * Looks the option up by its key through getSelectedOptions, which may create the map. A
         * key that is present but mapped to null counts as not selected. A null deliveryOption
         * throws NullPointerException.
         */
        public boolean isOptionSelected(DeliveryOption deliveryOption) {

            HashMap<String, String> hashMapOfOptions = getSelectedOptions();

            return hashMapOfOptions.get(deliveryOption.getKey()) != null;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Clears the chosen values and every option's payload together, so isOptionSelected turns
         * false for each option while the options list itself stays.
         */
        public void resetSelectedOptions() {
            getSelectedOptions().clear();

            if (options != null) {
                for (DeliveryOption option : options) {
                    option.setPayload(null);
                }
            }
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Writes the layout the Parcel constructor reads: the three strings, both costs, selected
         * as one byte, the options, then a presence byte. Size and key/value pairs follow only
         * when the map is non-null. Entries follow HashMap iteration order, which the reader does
         * not depend on.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(deliveryMethodId);
            dest.writeString(name);
            dest.writeString(description);
            dest.writeDouble(deliveryCosts);
            dest.writeDouble(deliveryCostsEx);
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeTypedList(options);

            if (selectedOptions != null) {
                dest.writeByte((byte) (1));
                dest.writeInt(selectedOptions.size());

                for (Map.Entry<String, String> entry : selectedOptions.entrySet()) {
                    dest.writeString(entry.getKey());
                    dest.writeString(entry.getValue());
                }
            } else {
                dest.writeByte((byte) 0);
            }
        }

        /**
         * One field the user fills in for a delivery method, described by key, type, name, label,
         * validation strings and, for a select box, the values to choose from. payload holds what
         * was entered.
         */
        public static class DeliveryOption implements Parcelable, Serializable {

            public static final Creator<DeliveryOption> CREATOR = new Creator<DeliveryOption>() {
                @Override
                public DeliveryOption createFromParcel(Parcel in) {
                    return new DeliveryOption(in);
                }

                @Override
                public DeliveryOption[] newArray(int size) {
                    return new DeliveryOption[size];
                }
            };

            private String key;

            private String type;

            private String name;

            private String label;

            /**
             * This is an array, so equals and hashCode use Arrays.equals and Arrays.hashCode to
             * compare contents rather than identity.
             */
            private String[] validation;

            @SerializedName("selectboxvalues")
            private ArrayList<SelectBoxValue> selectBoxValues;

            /**
             * Not annotated and not part of equals or hashCode.
             * DeliveryMethod.resetSelectedOptions sets it back to null.
             */
            private String payload;

            /**
             * Reads in the same order as writeToParcel. createStringArray returns null when a null
             * array was written.
             */
            public DeliveryOption(Parcel in) {
                key = in.readString();
                type = in.readString();
                name = in.readString();
                label = in.readString();
                validation = in.createStringArray();
                selectBoxValues = in.createTypedArrayList(SelectBoxValue.CREATOR);
                payload = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * payload is left out, so an option compares equal before and after the user enters a
             * value.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                DeliveryOption that = (DeliveryOption) o;
                return Objects.equals(key, that.key) && Objects.equals(type, that.type) && Objects.equals(name, that.name) && Objects.equals(label, that.label) && Arrays.equals(validation,
                        that.validation) && Objects.equals(selectBoxValues, that.selectBoxValues);
            }

            public String getKey() {
                return key;
            }

            public String getLabel() {
                return label;
            }

            public String getName() {

                return name;
            }

            public String getPayload() {
                return payload;
            }

            public ArrayList<SelectBoxValue> getSelectBoxValues() {
                return selectBoxValues;
            }

            /**
             * Trims the raw type and matches it, ignoring case, against each OptionType string;
             * for example " SelectBox " matches "selectbox". Null, blank or unmatched text also
             * falls back to SELECTBOX, so the result is never null. The loop variable shadows the
             * field, hence this.type for the raw string.
             */
            public OptionType getType() {

                if ((type != null) && !type.trim().isEmpty()) {

                    for (OptionType type : OptionType.values()) {
                        if (this.type.trim().equalsIgnoreCase(type.type())) {
                            return type;
                        }
                    }
                }

                return OptionType.SELECTBOX;
            }

            public String[] getValidation() {
                return validation;
            }

            /**
             * Objects.hash on the array would use its identity hash, so validation is mixed in
             * separately with Arrays.hashCode, in line with Arrays.equals in equals.
             */
            @Override
            public int hashCode() {
                int result = Objects.hash(key, type, name, label, selectBoxValues);
                result = 31 * result + Arrays.hashCode(validation);
                return result;
            }

            public void setPayload(String payload) {
                this.payload = payload;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(key);
                dest.writeString(type);
                dest.writeString(name);
                dest.writeString(label);
                dest.writeStringArray(validation);
                dest.writeTypedList(selectBoxValues);
                dest.writeString(payload);
            }

            /**
             * Each constant carries the lowercase string that getType matches against, so a new
             * constant is recognised by getType without further changes.
             */
            public enum OptionType {
                SELECTBOX("selectbox");

                private String type;

                OptionType(String type) {
                    this.type = type;
                }

                public String type() {
                    return type;
                }
            }

            /**
             * One choice in a select-box option, with an id and a display name. Because equals and
             * hashCode use both fields, the selectBoxValues lists in DeliveryOption.equals compare
             * element by element.
             */
            public static class SelectBoxValue implements Parcelable, Serializable {
                public static final Creator<SelectBoxValue> CREATOR = new Creator<SelectBoxValue>() {
                    @Override public SelectBoxValue createFromParcel(Parcel in) {
                        return new SelectBoxValue(in);
                    }

                    @Override public SelectBoxValue[] newArray(int size) {
                        return new SelectBoxValue[size];
                    }
                };

                private String id;

                private String name;

                public SelectBoxValue(Parcel in) {
                    id = in.readString();
                    name = in.readString();
                }

                @Override public int describeContents() {
                    return 0;
                }

                @Override public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    SelectBoxValue that = (SelectBoxValue) o;
                    return Objects.equals(id, that.id) && Objects.equals(name, that.name);
                }

                public String getId() {
                    return id;
                }

                public String getName() {

                    return name;
                }

                @Override public int hashCode() {
                    return Objects.hash(id, name);
                }

                @Override public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(id);
                    dest.writeString(name);
                }
            }
        }
    }

    /**
     * Holds whether loyalty points are to be redeemed, read from the key redeempoints. Only Gson
     * and the Parcel constructor set it.
     */
    public static class Loyalty implements Parcelable, Serializable {
        public static final Creator<Loyalty> CREATOR = new Creator<Loyalty>() {
            @Override
            public Loyalty createFromParcel(Parcel in) {
                return new Loyalty(in);
            }

            @Override
            public Loyalty[] newArray(int size) {
                return new Loyalty[size];
            }
        };

        @SerializedName("redeempoints")
        private boolean redeemPoints;

        public Loyalty(Parcel in) {
            redeemPoints = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public boolean isRedeemPoints() {
            return redeemPoints;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes one byte, 1 for true and 0 for false. The Parcel constructor reads any
            // nonzero byte as true.
            dest.writeByte((byte) (redeemPoints ? 1 : 0));
        }
    }

    /**
     * One VAT bracket: the rate and the tax charged at that rate, from the keys taxrate and
     * taxamount.
     */
    public static class TaxAmount implements Parcelable, Serializable {

        public static final Creator<TaxAmount> CREATOR = new Creator<TaxAmount>() {
            @Override
            public TaxAmount createFromParcel(Parcel in) {
                return new TaxAmount(in);
            }

            @Override
            public TaxAmount[] newArray(int size) {
                return new TaxAmount[size];
            }
        };

        @SerializedName("taxrate")
        private double taxRate;

        @SerializedName("taxamount")
        private double taxAmount;

        /**
         * Reads the rate before the amount, the same order writeToParcel writes them.
         */
        public TaxAmount(Parcel in) {
            taxRate = in.readDouble();
            taxAmount = in.readDouble();
        }

        public TaxAmount(double taxRate, double taxAmount) {
            this.taxRate = taxRate;
            this.taxAmount = taxAmount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public double getTaxAmount() {
            return taxAmount;
        }

        public double getTaxRate() {
            return taxRate;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(taxRate);
            dest.writeDouble(taxAmount);
        }
    }
}
