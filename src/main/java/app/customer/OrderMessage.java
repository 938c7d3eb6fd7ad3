/*
 * Wraps a single message string about an order so that it can travel in a Parcel as one string.
 */
package app.customer;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class OrderMessage implements Parcelable, Serializable {
	private String message;

	public String getMessage() {
		return message;
	}

	/**
	 * Reads the only string that writeToParcel writes.
	 */
	public OrderMessage(Parcel parcel) {
		message = parcel.readString();
	}

	public static final Parcelable.Creator<OrderMessage> CREATOR = new Parcelable.Creator<OrderMessage>() {
		public OrderMessage createFromParcel(Parcel in) {
			return new OrderMessage(in);
		}

		public OrderMessage[] newArray(int size) {
			return new OrderMessage[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(message);
	}
}
