/*
 * Holds the identifiers that link an order to a customer, and passes them through a Parcel. The
 * customer id is written before the identifier, and read back in that same order.
 */
package app.customer;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class OrderCustomer implements Parcelable, Serializable {
	@f4.b_2("customerid") private String customerId;
	@f4.b_2("customeridentifier") private String customerIdentifier;

	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerIdentifier() {
		return customerIdentifier;
	}

	/**
	 * Reads the two strings in the order writeToParcel writes them.
	 */
	public OrderCustomer(Parcel parcel) {
		customerId = parcel.readString();
		customerIdentifier = parcel.readString();
	}

	public static final Parcelable.Creator<OrderCustomer> CREATOR = new Parcelable.Creator<OrderCustomer>() {
		public OrderCustomer createFromParcel(Parcel in) {
			return new OrderCustomer(in);
		}

		public OrderCustomer[] newArray(int size) {
			return new OrderCustomer[size];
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
	}


}
