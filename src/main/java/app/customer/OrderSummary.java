/*
 * Short form of an order for listings: its id, order number, date added, number of items and
 * total. It is parcelled as three strings, an int and a double, and writeToParcel and the Parcel
 * constructor use the same order.
 */
package app.customer;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class OrderSummary implements Parcelable, Serializable {
    private String id;
    @f4.b_2("ordernumber") private String orderNumber;
    @f4.b_2("date_add") private String dateAdd;
    private int items;
    private double total;

    /**
     * Leaves every field null or zero until something sets it.
     */
    public OrderSummary() {
    }

    public String getDateAdd() {
        return dateAdd;
    }

    public String getId() {
        return id;
    }

    public int getItems() {
        return items;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public double getTotal() {
        return total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, orderNumber, dateAdd, items and total in that order. The Parcel constructor reads
     * them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(orderNumber);
        dest.writeString(dateAdd);
        dest.writeInt(items);
        dest.writeDouble(total);
    }

    /**
     * Reads the fields back in writeToParcel's order. Moving one field on either side alone
     * misaligns the rest.
     */
    public OrderSummary(Parcel parcel) {
        id = parcel.readString();
        orderNumber = parcel.readString();
        dateAdd = parcel.readString();
        items = parcel.readInt();
        total = parcel.readDouble();
    }

    public static final Parcelable.Creator<OrderSummary> CREATOR = new Parcelable.Creator<OrderSummary>() {
        public OrderSummary createFromParcel(Parcel in) {
            return new OrderSummary(in);
        }

        public OrderSummary[] newArray(int size) {
            return new OrderSummary[size];
        }
    };
}
