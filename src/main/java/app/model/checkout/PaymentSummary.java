/*
 * Models the payment step: the amount to pay and the payment methods offered. Each method carries
 * costs with and without VAT, optional fields the user must fill in, and the user's current
 * choices. Gson maps the JSON onto the fields. At every level a Parcel constructor and
 * writeToParcel copy the same fields in one fixed order, and nested lists go through their
 * CREATORs. Selection state (selected, selectedOptions and each option's payload) is changed by
 * client calls and travels with the object when it is parcelled.
 */
package app.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class PaymentSummary implements Parcelable, Serializable {
    @SerializedName("paymentamount")
    private double paymentAmount;

    @SerializedName("paymentmethods")
    private ArrayList<PaymentMethod> paymentMethods;

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public ArrayList<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public PaymentSummary(Parcel in) {
        paymentAmount = in.readDouble();
        // Pairs with writeTypedList; a null list is written as a marker and read back as null, not
        // as an empty list.
        paymentMethods = in.createTypedArrayList(PaymentMethod.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(paymentAmount);
        dest.writeTypedList(paymentMethods);
    }

    public static final Creator<PaymentSummary> CREATOR = new Creator<PaymentSummary>() {
        @Override
        public PaymentSummary createFromParcel(Parcel in) {
            return new PaymentSummary(in);
        }

        @Override
        public PaymentSummary[] newArray(int size) {
            return new PaymentSummary[size];
        }
    };

    /**
     * One payment method; getSelectedOptions, isAllOptionsSelected and resetSelectedOptions
     * together track which of its options the user has filled in.
     */
    public static class PaymentMethod implements Parcelable, Serializable {
        @SerializedName("providerid")
        private String providerId;

        @SerializedName("methodid")
        private String methodId;

        private String name;

        private String icon;

        @SerializedName("paymentcosts")
        private double paymentCosts;

        @SerializedName("paymentcosts_ex")
        private double paymentCostsEx;

        @SerializedName("taxrate")
        private double taxRate;

        /**
         * Null when the method has no options, which isAllOptionsSelected treats as complete.
         */
        private ArrayList<PaymentMethodOption> options;

        private boolean selected;

        /**
         * User choices keyed by string; may stay null until getSelectedOptions creates it, and the
         * parcel format records null versus present with a flag byte.
         */
        private HashMap<String, String> selectedOptions;

        public String getProviderId() {
            return providerId;
        }

        public String getMethodId() {
            return methodId;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public double getPaymentCostsInclVat() {
            return paymentCosts;
        }

        public double getPaymentCostsExclVat() {
            return paymentCostsEx;
        }

        /**
         * Picks the cost that matches the store's VAT mode, which is read anew on each call.
         * INCL_VAT returns paymentCosts, EXCL_VAT returns paymentCostsEx, and any other mode gives
         * 0. With 1.21 and 1.00 stored, an EXCL_VAT store gets 1.00.
         */
        public double getPaymentCostsRespectVat() {
            if (StoreConfig.getEffectiveVatType() == AppSettings.VatMode.INCL_VAT)
                return getPaymentCostsInclVat();
            else if (StoreConfig.getEffectiveVatType() == AppSettings.VatMode.EXCL_VAT)
                return getPaymentCostsExclVat();
            else
                return 0;
        }

        public double getTaxRate() {
            return taxRate;
        }

        public ArrayList<PaymentMethodOption> getOptions() {
            return options;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Creates the map on first access, so callers always get a map to put into or clear. The
         * returned map is the live field, so changes made to it change this method's state.
         */
        public HashMap<String, String> getSelectedOptions() {
            if (selectedOptions == null) {
                selectedOptions = new HashMap<>();
            }

            return selectedOptions;
        }

        /**
         * Compares only the number of stored choices with the number of options, not their keys; 3
         * options and 3 entries give true. With no option list it returns true, so a method
         * without options counts as complete.
         */
        public boolean isAllOptionsSelected() {
            if (options != null) {
                return getSelectedOptions().size() == options.size();
            } else {
                return true;
            }
        }

        /**
         * Clears the choice map (creating an empty one if none existed) and nulls every option's
         * payload, so both places that hold the user's input are emptied together.
         */
        public void resetSelectedOptions() {
            getSelectedOptions().clear();

            if (options != null) {
                for (PaymentMethodOption paymentMethodOption : options) {
                    paymentMethodOption.setPayload(null);
                }
            }
        }

        public PaymentMethod(Parcel in) {
            providerId = in.readString();
            methodId = in.readString();
            name = in.readString();
            icon = in.readString();
            paymentCosts = in.readDouble();
            paymentCostsEx = in.readDouble();
            taxRate = in.readDouble();
            options = in.createTypedArrayList(PaymentMethodOption.CREATOR);
            // Booleans travel as one byte; any non-zero byte reads as true.
            selected = in.readByte() != 0;

            // Read hash map separately.
            if (in.readByte() != 0) {
                // Reached when the flag byte is 1. A count follows, then that many key/value
                // string pairs, key first. The flag lets an empty map and a null map each come
                // back as they were written.
                selectedOptions = new HashMap<>();

                int size = in.readInt();

                for (int idx = 0; idx < size; idx++) {
                    String key = in.readString();
                    String value = in.readString();

                    selectedOptions.put(key, value);
                }
            } else {
                // Flag byte 0 means the writer's map was null; leaving it null lets
                // getSelectedOptions create it later.
                selectedOptions = null;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here must match the Parcel constructor field for field; adding or
            // moving a field requires the same change on both sides.
            dest.writeString(providerId);
            dest.writeString(methodId);
            dest.writeString(name);
            dest.writeString(icon);
            dest.writeDouble(paymentCosts);
            dest.writeDouble(paymentCostsEx);
            dest.writeDouble(taxRate);
            dest.writeTypedList(options);
            dest.writeByte((byte) (selected ? 1 : 0));

            // Write selected options.
            if (selectedOptions != null) {
                // Writes flag 1, then the size, then the pairs. HashMap iteration order is not
                // fixed, but the reader puts every pair back into a map, so the order does not
                // matter.
                dest.writeByte((byte) 1);
                dest.writeInt(selectedOptions.size());

                for (Map.Entry<String, String> entry : selectedOptions.entrySet()) {
                    dest.writeString(entry.getKey());
                    dest.writeString(entry.getValue());
                }
            } else {
                // 0 tells the reader to skip the size and pairs and leave the map null.
                dest.writeByte((byte) 0);
            }
        }

        public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
            @Override
            public PaymentMethod createFromParcel(Parcel in) {
                return new PaymentMethod(in);
            }

            @Override
            public PaymentMethod[] newArray(int size) {
                return new PaymentMethod[size];
            }
        };

        /**
         * One user-fillable field of a payment method; its key decides equality and the user's
         * entry is kept in payload.
         */
        public static class PaymentMethodOption implements Parcelable, Serializable {
            private String key;

            private String type;

            private String name;

            private String label;

            private String[] validation;

            @SerializedName("selectboxvalues")
            private ArrayList<OptionValue> selectBoxValues;

            /**
             * Stores user selection.
             */
            private String payload;

            public String getKey() {
                return key;
            }

            /**
             * Resolves the trimmed type text to an OptionType, ignoring case. "TextBox" gives
             * INPUT, while null, blank or unrecognized text such as "radio" falls back to
             * SELECTBOX.
             */
            public OptionType getType() {
                if (type == null || type.trim().isEmpty())
                    return OptionType.SELECTBOX;

                for (OptionType t : OptionType.values()) {
                    if (type.trim().equalsIgnoreCase(t.type()))
                        return t;
                }

                return OptionType.SELECTBOX;
            }

            public String getName() {
                return name;
            }

            public String getLabel() {
                return label;
            }

            public String[] getValidation() {
                return validation;
            }

            public ArrayList<OptionValue> getSelectBoxValues() {
                return selectBoxValues;
            }

            public String getPayload() {
                return payload;
            }

            public void setPayload(String payload) {
                this.payload = payload;
            }

            /**
             * Reads key, type, name, label, the validation array, the value list and the payload
             * in writeToParcel's order; the payload is included, so a user's entry survives
             * parcelling.
             */
            public PaymentMethodOption(Parcel in) {
                key = in.readString();
                type = in.readString();
                name = in.readString();
                label = in.readString();
                validation = in.createStringArray();
                selectBoxValues = in.createTypedArrayList(OptionValue.CREATOR);
                payload = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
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

            public static final Creator<PaymentMethodOption> CREATOR = new Creator<PaymentMethodOption>() {
                @Override
                public PaymentMethodOption createFromParcel(Parcel in) {
                    return new PaymentMethodOption(in);
                }

                @Override
                public PaymentMethodOption[] newArray(int size) {
                    return new PaymentMethodOption[size];
                }
            };

            /**
             * Options are equal when their keys are equal (two null keys also count as equal),
             * whatever their payload or labels. hashCode uses the same key, so both stay
             * consistent in hash collections.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                PaymentMethodOption that = (PaymentMethodOption) o;

                return Objects.equals(key, that.key);
            }

            @Override
            public int hashCode() {
                return Objects.hash(key);
            }

            /**
             * One choice of a selectbox option, parcelled as id then name.
             */
            public static class OptionValue implements Parcelable, Serializable {
                private String id;

                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public OptionValue(Parcel in) {
                    id = in.readString();
                    name = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(id);
                    dest.writeString(name);
                }

                public static final Creator<OptionValue> CREATOR = new Creator<OptionValue>() {
                    @Override
                    public OptionValue createFromParcel(Parcel in) {
                        return new OptionValue(in);
                    }

                    @Override
                    public OptionValue[] newArray(int size) {
                        return new OptionValue[size];
                    }
                };
            }

            /**
             * getType compares against this text; for INPUT ("textbox") and CHECK ("checkbox") the
             * constant name differs from the text.
             */
            public enum OptionType {
                SELECTBOX("selectbox"),
                INPUT("textbox"),
                CHECK("checkbox"),
                DATE("date");

                private String type;

                OptionType(String type) {
                    this.type = type;
                }

                public String type() {
                    return type;
                }
            }

            public enum OptionRequirement {
                PHONE("phone"),
                TERMS("terms");

                private String value;

                OptionRequirement(String value) {
                    this.value = value;
                }

                public String value() {
                    return value;
                }
            }
        }
    }
}
