/*
 * Carries a range control's values through saved view state. writeToParcel first writes the
 * superclass state, then the fields in a fixed order: minValue, maxValue, selectedMinValue, steps,
 * normalizedMin, normalizedMax. Any reader must take them back in that same order and with the
 * same types, because a Parcel is read sequentially.
 */
package app.widget.web;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.material.datepicker.n_2;

/**
 * Saved view state of the range values.
 */
public final class RangeSavedState extends View.BaseSavedState {

    @Override
    public final void writeToParcel (Parcel out, int flags) {
        super.writeToParcel (out, flags);
        out.writeDouble (minValue);
        out.writeDouble (maxValue);
        out.writeDouble (selectedMinValue);
        out.writeInt (steps);
        out.writeDouble (normalizedMin);
        out.writeDouble (normalizedMax);
    }

    public static final Parcelable.Creator CREATOR = new n_2 (6);

    public double minValue;

    public double maxValue;

    public double selectedMinValue;

    public int steps;

    public double normalizedMin;

    public double normalizedMax;

    public RangeSavedState (Parcel p) {
        super (p);
    }

    public RangeSavedState (Parcelable p) {
        super (p);
    }

}
