// material datepicker Month (package-private) under its minified name: a year and month, parcelled as Month is.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.TimeZone;

public final class o_2 implements Parcelable {
    public final int a;
    public final int b;

    public o_2(int year, int month) {
        this.a = year;
        this.b = month;
    }

    /** the first moment of the month, UTC */
    public long c() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(a, b, 1);
        return calendar.getTimeInMillis();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(a);
        out.writeInt(b);
    }

    public static final Creator<o_2> CREATOR = new Creator<o_2>() {
        @Override
        public o_2 createFromParcel(Parcel in) {
            return new o_2(in.readInt(), in.readInt());
        }

        @Override
        public o_2[] newArray(int size) {
            return new o_2[size];
        }
    };
}
