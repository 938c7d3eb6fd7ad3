/*
 * Pairs a boolean result with the same id, identifier, details, address and newsletter fields as
 * CustomerProfile, without loyalty data, and reuses CustomerProfile's nested detail and address
 * classes. It moves between Android components as a Parcelable whose constructor reads fields in
 * the order writeToParcel writes them.
 */
package app.customer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomerResult implements Parcelable, Serializable {

    private boolean result;

    @SerializedName("customerid")
    private String customerId;

    @SerializedName("customeridentifier")
    private String customerIdentifier;

    private CustomerProfile.CustomerDetails customer;
    private ArrayList<CustomerProfile.CustomerAddress> addresses;
    private boolean newsletter;

    /**
     * The result byte comes first, then id, identifier, details, address list and newsletter byte,
     * mirroring writeToParcel. A field added on one side only would shift every later read.
     */
    public CustomerResult(Parcel in) {
        result = in.readByte() != 0;
        customerId = in.readString();
        customerIdentifier = in.readString();
        customer = in.readParcelable(CustomerProfile.CustomerDetails.class.getClassLoader());
        addresses = in.createTypedArrayList(CustomerProfile.CustomerAddress.CREATOR);
        newsletter = in.readByte() != 0;
    }

    public static final Creator<CustomerResult> CREATOR = new Creator<CustomerResult>() {
        @Override
        public CustomerResult createFromParcel(Parcel in) {
            return new CustomerResult(in);
        }

        @Override
        public CustomerResult[] newArray(int size) {
            return new CustomerResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (result ? 1 : 0));
        dest.writeString(customerId);
        dest.writeString(customerIdentifier);
        dest.writeParcelable(customer, flags);
        dest.writeTypedList(addresses);
        dest.writeByte((byte) (newsletter ? 1 : 0));
    }

    /**
     * Creates and stores an empty list when none is held, so the result is never null and
     * additions persist.
     */
    public ArrayList<CustomerProfile.CustomerAddress> getAddresses() {
        if (addresses == null) {
            addresses = new ArrayList<>();
        }

        return addresses;
    }

    public CustomerProfile.CustomerDetails getCustomer() {
        return customer;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerIdentifier() {
        return customerIdentifier;
    }

    public boolean isNewsletter() {
        return newsletter;
    }

    public boolean isResult() {
        return result;
    }
}
