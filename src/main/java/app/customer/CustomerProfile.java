/*
 * Holds a customer record and lets it travel between Android components by Parcel or by Java
 * serialization. The SerializedName annotations tie the two id fields to the "customerid" and
 * "customeridentifier" JSON keys for Gson. The customer's details and each address are kept as
 * maps from API field names to string values. The nested classes add flag accessors, JSON export
 * and template-based display text on top of those maps. Every Parcelable here writes its fields in
 * a fixed order that its Parcel constructor reads back in the same order, so both sides must
 * change together.
 */
package app.customer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.ProfileMode;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import app.logging.ErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerProfile implements Parcelable, Serializable
{
    @SerializedName("customerid")
    private String customerId;

    @SerializedName("customeridentifier")
    private String customerIdentifier;

    private CustomerDetails customer;
    /**
     * May be null until getAddresses is first called, so read it through that getter rather than
     * directly.
     */
    private ArrayList<CustomerAddress> addresses;
    private boolean newsletter;
    private LoyaltyInfo loyalty;

    /**
     * Rebuilds a profile in exactly the order writeToParcel writes it: id, identifier, details,
     * address list, newsletter byte, loyalty. Reading one field out of order would shift every
     * later read. Null details or loyalty are written as null and come back as null.
     */
    public CustomerProfile(Parcel in) {
        customerId = in.readString();
        customerIdentifier = in.readString();
        // Passing the nested class's loader lets readParcelable find CustomerDetails.CREATOR.
        customer = in.readParcelable(CustomerDetails.class.getClassLoader());
        addresses = in.createTypedArrayList(CustomerAddress.CREATOR);
        // Booleans travel as one byte, 1 for true and 0 for false, matching the byte written in
        // writeToParcel.
        newsletter = in.readByte() != 0;
        loyalty = in.readParcelable(LoyaltyInfo.class.getClassLoader());
    }

    /**
     * Android finds this public static field to rebuild profiles, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<CustomerProfile> CREATOR = new Creator<CustomerProfile>() {
        @Override
        public CustomerProfile createFromParcel(Parcel in) {
            return new CustomerProfile(in);
        }

        @Override
        public CustomerProfile[] newArray(int size) {
            return new CustomerProfile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerId);
        dest.writeString(customerIdentifier);
        dest.writeParcelable(customer, flags);
        // Each address is written through its own writeToParcel, and the constructor reads the
        // list back with CustomerAddress.CREATOR.
        dest.writeTypedList(addresses);
        dest.writeByte((byte) (newsletter ? 1 : 0));
        dest.writeParcelable(loyalty, flags);
    }

    /**
     * Replaces a null list with an empty one and stores it, so the result is never null and
     * callers may add to it with the change staying on this profile.
     */
    public ArrayList<CustomerAddress> getAddresses() {
        if (addresses == null) {
            addresses = new ArrayList<>();
        }

        return addresses;
    }

    public CustomerDetails getCustomer() {
        return customer;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerIdentifier() {
        return customerIdentifier;
    }

    public LoyaltyInfo getLoyalty() {
        return loyalty;
    }

    public boolean isNewsletter() {
        return newsletter;
    }

    public void setAddresses(ArrayList<CustomerAddress> addresses) {
        this.addresses = addresses;
    }

    public void setCustomer(CustomerDetails customer) {
        this.customer = customer;
    }

    /**
     * Customer details, held as a map of API field names to values.
     */
    @SuppressWarnings("unchecked")
    public static class CustomerDetails implements Parcelable, Serializable
    {
        /**
         * Null and empty differ on the wire. A null map is parceled as a single 0 byte and read
         * back as null, while an empty map is written as 1 then count 0 and read back as an empty
         * map. getParameters hides this difference from callers.
         */
        private HashMap<String, String> parameters;

        public CustomerDetails() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Layout is a presence byte, the entry count, then key and value strings alternating.
            // For example {"zip":"1234"} writes 1, 1, "zip", "1234".
            if (parameters != null) {
                dest.writeByte((byte)1);
                dest.writeInt(parameters.size());

                for (Map.Entry<String, String> entry : parameters.entrySet()) {
                    dest.writeString(entry.getKey());
                    dest.writeString(entry.getValue());
                }

            } else {
                dest.writeByte((byte)0);
            }
        }

        /**
         * Creates and keeps an empty map when none is held, so the result is never null and edits
         * to it change this object.
         */
        public HashMap<String, String> getParameters() {
            if (parameters == null) {
                parameters = new HashMap<>();
            }

            return parameters;
        }

        public CustomerDetails(HashMap<String, String> parameters) {
            this.parameters = parameters;
        }

        /**
         * Mirrors writeToParcel: the presence byte chooses between null and a map filled with
         * count key/value pairs read in write order.
         */
        public CustomerDetails(Parcel in) {
            boolean hasParameters = (in.readByte() != 0);
            if (hasParameters) {
                parameters = new HashMap<>();
                int count = in.readInt();

                for (int i = 0; i < count; i++) {
                    // Get the key.
                    String key = in.readString();
                    String value = in.readString();

                    parameters.put(key, value);
                }
            } else {
                parameters = null;
            }
        }

        public static final Creator<CustomerDetails> CREATOR = new Creator<CustomerDetails>() {
            @Override
            public CustomerDetails createFromParcel(Parcel in) {
                return new CustomerDetails(in);
            }

            @Override
            public CustomerDetails[] newArray(int size) {
                return new CustomerDetails[size];
            }
        };

        /**
         * Format the customer according to the template for displaying the customer information.
         * @return String containing the formatted customer.
         */
        public String toFormattedString() {
            // Without a template there is nothing to format, so an empty string is returned rather
            // than null.
            String template = ResourceStrings.getText(2131886341);
            if (template == null) {
                return "";
            }

            // getParameters is used rather than the field, so a non-null map is passed even for
            // details parceled as null.
            return StartupConfig.StyleSettings2.getFormattedOutputByApiFieldNames(
                    template,
                    getParameters(),
                    StartupConfig.FormField.FieldEntity.CUSTOMER
            );
        }

        /**
         * Returns a JSONObject representing this customer.
         * @return Customer as JSONObject
         */
        public JSONObject toJson() {
            // Copies each entry as a string property. If a put fails, the exception is logged and
            // the object built so far is returned, so callers always get a JSONObject, possibly
            // partial.
            JSONObject json = new JSONObject();
            try
            {
                for (Map.Entry<String, String> entry : getParameters().entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            catch (JSONException exc)
            {
                ErrorLogger.log(exc);
            }
            return json;
        }
    }

    /**
     * Class that represents a CustomerAddress. It basically wraps a String -> String map
     * but with convenience methods for accessing address information from within the
     * app.
     */
    @SuppressWarnings("unchecked")
    public static class CustomerAddress implements Parcelable, Serializable, Cloneable
    {
        /**
         * Same null-versus-empty rule as CustomerDetails; id and the two default flags are stored
         * here as plain string entries.
         */
        private HashMap<String, String> parameters;

        public CustomerAddress() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same layout as CustomerDetails: presence byte, count, then alternating key and value
            // strings. The Parcel constructor below must stay in step with it.
            if (parameters != null) {
                // Write the parameters.
                dest.writeByte((byte)1);
                dest.writeInt(parameters.size());

                for (Map.Entry<String, String> entry : parameters.entrySet()) {
                    dest.writeString(entry.getKey());
                    dest.writeString(entry.getValue());
                }
            } else {
                // No parameters.
                dest.writeByte((byte)0);
            }
        }

        public HashMap<String, String> getParameters() {
            if (parameters == null) {
                parameters = new HashMap<>();
            }

            return parameters;
        }

        public CustomerAddress(HashMap<String, String> parameters) {
            this.parameters = parameters;
        }

        public void setParameters(HashMap<String, String> parameters) {
            this.parameters = parameters;
        }

        /**
         * Reads the presence byte, then count key/value pairs in write order; a 0 byte leaves the
         * map null.
         */
        public CustomerAddress(Parcel in) {
            boolean hasParameters = (in.readByte() != 0);
            if (hasParameters) {
                parameters = new HashMap<>();
                int count = in.readInt();

                for (int i = 0; i < count; i++) {
                    // Get the key.
                    String key = in.readString();
                    String value = in.readString();

                    parameters.put(key, value);
                }
            } else {
                parameters = null;
            }
        }

        public static final Creator<CustomerAddress> CREATOR = new Creator<CustomerAddress>() {
            @Override
            public CustomerAddress createFromParcel(Parcel in) {
                return new CustomerAddress(in);
            }

            @Override
            public CustomerAddress[] newArray(int size) {
                return new CustomerAddress[size];
            }
        };

        /**
         * Returns "" instead of null when the map has no "id" entry or maps it to null, so callers
         * can compare or show it without null checks.
         */
        public String getId() {
            if (getParameters().get("id") == null) {
                return "";
            }

            return getParameters().get("id");
        }

        /**
         * Writes into the map, creating it first if needed; equals ignores this entry.
         */
        public void setId(String id) {
            getParameters().put("id", id);
        }

        /**
         * Returns a JSONObject representing this address.
         * @return Address as JSONObject
         */
        public JSONObject toJson() {
            // Passes false for both flags, so stored default flags are exported as false.
            return toJson(false, false);
        }

        /**
         * Returns a JSONObject representing this address.
         * @return Address as JSONObject
         * @param isDefaultBilling Whether the address is the selected billing address.
         * @param isDefaultDelivery Whether the address is the selected delivery address.
         */
        public JSONObject toJson(boolean isDefaultBilling, boolean isDefaultDelivery) {
            JSONObject json = new JSONObject();
            try
            {
                // Map entries are copied first so the two flag puts that follow replace any stored
                // "isdefaultbilling" or "isdefaultdelivery" entries, as JSON booleans instead of
                // the map's strings. For example, a map holding isdefaultbilling "true" exported
                // through toJson() yields isdefaultbilling false.
                for (Map.Entry<String, String> entry : getParameters().entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }

                // Set the default flags.
                json.put("isdefaultbilling", isDefaultBilling);
                json.put("isdefaultdelivery", isDefaultDelivery);
            }
            catch (JSONException exc)
            {
                ErrorLogger.log(exc);
            }
            return json;
        }

        public boolean isDefaultBillingAddress() {
            // parseBoolean is true only for "true" in any letter case; a missing key gives null,
            // which parses as false.
            return Boolean.parseBoolean(getParameters().get("isdefaultbilling"));
        }

        public boolean isDefaultDeliveryAddress() {
            return Boolean.parseBoolean(getParameters().get("isdefaultdelivery"));
        }

        /**
         * Clearing removes the key instead of storing "false", so the map holds the flag only
         * while it is set; both states read back as false.
         */
        public void setDefaultBillingAddress(boolean isDefaultBilling) {
            if (isDefaultBilling) {
                getParameters().put("isdefaultbilling", Boolean.TRUE.toString());
            } else {
                getParameters().remove("isdefaultbilling");
            }
        }

        public void setDefaultDeliveryAddress(boolean isDefaultDelivery) {
            if (isDefaultDelivery) {
                getParameters().put("isdefaultdelivery", Boolean.TRUE.toString());
            } else {
                getParameters().remove("isdefaultdelivery");
            }
        }

        /**
         * Format the address according to the template for displaying the address.
         * @return String containing the formatted address.
         */
        public String toFormattedString(ProfileMode mode) {
            // Selection uses mode.ordinal(), so it follows the declaration order of ProfileMode's
            // constants; reordering them would switch which template each mode gets.
            String template;
            // The template depends on the mode and on the address's default flags.
            switch (mode.ordinal()) {
                // Ordinals 0 and 1 each have four templates, tried in order: both flags, billing
                // only, delivery only, neither.
                case 0: {
                    if (isDefaultBillingAddress() && isDefaultDeliveryAddress()) {
                        template = ResourceStrings.getText(2131886339);
                    } else if (isDefaultBillingAddress()) {
                        template = ResourceStrings.getText(2131886338);
                    } else if (isDefaultDeliveryAddress()) {
                        template = ResourceStrings.getText(2131886340);
                    } else {
                        template = ResourceStrings.getText(2131886337);
                    }
                    break;
                }

                case 1: {
                    if (isDefaultBillingAddress() && isDefaultDeliveryAddress()) {
                        template = ResourceStrings.getText(2131886335);
                    } else if (isDefaultBillingAddress()) {
                        template = ResourceStrings.getText(2131886334);
                    } else if (isDefaultDeliveryAddress()) {
                        template = ResourceStrings.getText(2131886336);
                    } else {
                        template = ResourceStrings.getText(2131886333);
                    }
                    break;
                }

                // Ordinals 2 to 4 have only a billing and a delivery template. Billing is tested
                // first, so an address flagged as both uses the billing one, and an address with
                // neither flag gets no template.
                case 2: {
                    if (isDefaultBillingAddress()) {
                        template = ResourceStrings.getText(2131886329);
                    } else if (isDefaultDeliveryAddress()) {
                        template = ResourceStrings.getText(2131886330);
                    } else {
                        template = null;
                    }
                    break;
                }

                case 3: {
                    if (isDefaultBillingAddress()) {
                        template = ResourceStrings.getText(2131886327);
                    } else if (isDefaultDeliveryAddress()) {
                        template = ResourceStrings.getText(2131886328);
                    } else {
                        template = null;
                    }
                    break;
                }

                case 4: {
                    if (isDefaultBillingAddress()) {
                        template = ResourceStrings.getText(2131886331);
                    } else if (isDefaultDeliveryAddress()) {
                        template = ResourceStrings.getText(2131886332);
                    } else {
                        template = null;
                    }
                    break;
                }

                // Any other ordinal has no template either.
                default: {
                    template = null;
                    break;
                }
            }

            // No template yields an empty string; for example ordinal 3 with neither flag set
            // returns "".
            if (template == null) {
                return "";
            }

            // The full map, id and flag entries included, goes to the formatter with the ADDRESS
            // entity.
            return StartupConfig.StyleSettings2.getFormattedOutputByApiFieldNames(
                    template,
                    getParameters(),
                    StartupConfig.FormField.FieldEntity.ADDRESS
            );
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;

            // Two addresses are equal when their maps match after ignoring "id",
            // "isdefaultbilling" and "isdefaultdelivery". For example {id:"1", street:"A"} equals
            // {id:"2", street:"A", isdefaultbilling:"true"}.
            CustomerAddress address = (CustomerAddress)obj;
            // The removals run on clones so neither original map changes. A null map clones to a
            // copy whose getParameters creates an empty map, so such an address equals one holding
            // only ignored keys.
            HashMap<String, String> thisParams = clone().getParameters();
            HashMap<String, String> otherParams = address.clone().getParameters();

            // Remove ID.
            thisParams.remove("id");
            otherParams.remove("id");

            // Remove isdefaultbilling.
            thisParams.remove("isdefaultbilling");
            otherParams.remove("isdefaultbilling");

            // Remove isdefaultdelivery.
            thisParams.remove("isdefaultdelivery");
            otherParams.remove("isdefaultdelivery");

            return thisParams.equals(otherParams);
        }

        @Override
        public int hashCode() {
            return Objects.hash(parameters);
        }

        @Override
        public CustomerAddress clone() {
            CustomerAddress clone = null;
            try {
                // super.clone copies only the field reference, so the map is cloned too to give
                // the copy its own HashMap; the String keys and values are shared. A null map
                // stays null in the copy.
                clone = (CustomerAddress) super.clone();
                if (this.parameters != null) {
                    clone.setParameters((HashMap<String, String>) this.parameters.clone());
                }

            } catch (CloneNotSupportedException e) {
                // The exception is recorded in Crashlytics and printed, and null is returned.
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }

            return clone;
        }
    }

    /**
     * Carries only the point count, bound to the "loyaltypoints" key for Gson and parceled as a
     * single int.
     */
    public static class LoyaltyInfo implements Parcelable, Serializable {
        @SerializedName("loyaltypoints")
        private int loyaltyPoints;

        public LoyaltyInfo(Parcel in) {
            loyaltyPoints = in.readInt();
        }

        public static final Creator<LoyaltyInfo> CREATOR = new Creator<LoyaltyInfo>() {
            @Override
            public LoyaltyInfo createFromParcel(Parcel in) {
                return new LoyaltyInfo(in);
            }

            @Override
            public LoyaltyInfo[] newArray(int size) {
                return new LoyaltyInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(loyaltyPoints);
        }

        public int getLoyaltyPoints() {
            return loyaltyPoints;
        }
    }
}
