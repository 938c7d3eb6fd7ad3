/*
 * Holds one payment for an order, with its order number, amount, payment URL and order id. Gson
 * fills it from the JSON keys named in @SerializedName, and it travels between Android components
 * as a Parcel. The parcel constructor and writeToParcel keep the same field order: order number,
 * amount, URL, id.
 */
package app.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderPayment implements Parcelable, Serializable {
    @SerializedName("ordernumber")
    private String orderNumber;

    @SerializedName("paymentamount")
    private double paymentAmount;

    @SerializedName("paymenturl")
    private String paymentUrl;

    @SerializedName("datasourceorderid")
    private String orderId;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * without the other would load values into the wrong fields, for example the URL into orderId.
     */
    public OrderPayment(Parcel parcel) {
        this.orderNumber = parcel.readString();
        this.paymentAmount = parcel.readDouble();
        this.paymentUrl = parcel.readString();
        this.orderId = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    /**
     * Android finds this factory by reflection, so it must stay public, static and named CREATOR.
     * createFromParcel hands the parcel to the constructor above.
     */
    public static final Creator<OrderPayment> CREATOR = new Creator<OrderPayment>() {
        @Override
        public OrderPayment createFromParcel(Parcel in) {
            return new OrderPayment(in);
        }

        @Override
        public OrderPayment[] newArray(int size) {
            return new OrderPayment[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNumber);
        dest.writeDouble(this.paymentAmount);
        dest.writeString(this.paymentUrl);
        dest.writeString(this.orderId);
    }
}
