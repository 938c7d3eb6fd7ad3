/*
 * Holds the same customer fields as CustomerProfile minus loyalty, reusing its nested detail and
 * address classes. It travels between Android components as a Parcelable or through Java
 * serialization.
 */
package app.customer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomerSummary implements Parcelable, Serializable {
    @SerializedName("customerid")
    private String customerId;

    @SerializedName("customeridentifier")
    private String customerIdentifier;

    private CustomerProfile.CustomerDetails customer;
    private ArrayList<CustomerProfile.CustomerAddress> addresses;
    private boolean newsletter;

    /**
     * Reads id, identifier, details, address list and newsletter byte in the order writeToParcel
     * writes them, so both must change together.
     */
    public CustomerSummary(Parcel in) {
        customerId = in.readString();
        customerIdentifier = in.readString();
        customer = in.readParcelable(CustomerProfile.CustomerDetails.class.getClassLoader());
        addresses = in.createTypedArrayList(CustomerProfile.CustomerAddress.CREATOR);
        newsletter = in.readByte() != 0;
    }

    public static final Creator<CustomerSummary> CREATOR = new Creator<CustomerSummary>() {
        @Override
        public CustomerSummary createFromParcel(Parcel in) {
            return new CustomerSummary(in);
        }

        @Override
        public CustomerSummary[] newArray(int size) {
            return new CustomerSummary[size];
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
        dest.writeTypedList(addresses);
        dest.writeByte((byte) (newsletter ? 1 : 0));
    }

    /**
     * Creates and stores an empty list when none is held, so callers never see null and additions
     * stay on this object.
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
}
