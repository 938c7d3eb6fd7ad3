/*
 * Adds a header date string to an order summary, so a list can carry date headers alongside
 * orders. The date is parcelled after the fields that the OrderSummary base writes.
 */
package nl.ixlevik.ixlevik.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;

import app.customer.OrderSummary;

public class HeaderItem extends OrderSummary implements Parcelable, Serializable {

    public static final Parcelable.Creator<HeaderItem> CREATOR = new Parcelable.Creator<HeaderItem>() {
        @Override
        public HeaderItem createFromParcel(@NonNull final Parcel in) {
            return new HeaderItem(in);
        }

        @Override
        public HeaderItem[] newArray(final int i) {
            return new HeaderItem[i];
        }
    };

    private String headerDate;

    public HeaderItem(@NonNull final String headerDate) {
        // Only the date is set here; the base part comes from OrderSummary's no-argument
        // constructor.
        this.headerDate = headerDate;
    }

    public HeaderItem(@NonNull final Parcel in) {
        super(in);
        // Must come after super(in) so the base fields are read first, matching the order in
        // writeToParcel.
        headerDate = in.readString();
    }

    public String getHeaderDate() {
        return headerDate;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(headerDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
