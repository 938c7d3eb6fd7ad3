// material DateValidatorPointForward under its minified name: hands on to the real validator.
package com.google.android.material.datepicker;

import android.os.Parcel;

/**
 * Equality here is by identity, whereas material's DateValidatorPointForward compares validators
 * by their point.
 */
public final class d_2 implements CalendarConstraints.DateValidator {
    public final long a;
    public final DateValidatorPointForward b;

    public d_2(long point) {
        this.a = point;
        this.b = DateValidatorPointForward.from(point);
    }

    @Override
    public boolean isValid(long date) {
        return b.isValid(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(a);
    }

    public static final Creator<d_2> CREATOR = new Creator<d_2>() {
        @Override
        public d_2 createFromParcel(Parcel in) {
            return new d_2(in.readLong());
        }

        @Override
        public d_2[] newArray(int size) {
            return new d_2[size];
        }
    };
}
