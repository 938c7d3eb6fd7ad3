/*
 * Price range filter holding the full bounds (minValue, maxValue) and the currently chosen
 * sub-range (currentMinValue, currentMaxValue). A null range array falls back to 0.0 to 1.01 for
 * both pairs. Otherwise index 0 is the minimum and index 1 the maximum. resetPrice replaces both
 * pairs, while setMinMaxPrice replaces only the bounds and keeps the chosen range, which can then
 * lie outside them. All four values are parcelled after the base Filter fields.
 */
package nl.ixlevik.ixlevik.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PriceFilter extends Filter implements Parcelable, Serializable {
    public static final long ROOT_ID = -1002; // id of a price filter built from a name and a price range

    /** Default minimal price.*/
    public static final double MIN_DEFAULT_PRICE = 0.0;
    /** Default maximal price.*/
    public static final double MAX_DEFAULT_PRICE = 1.01;
    public static final double RESERVE_PRICE = 1.0;
    public static final int CELLS_COUNT = 1;

    private double minValue;
    private double maxValue;
    private double currentMinValue;
    private double currentMaxValue;

    /**
     * Always uses the PRICE type and ROOT_ID. A non-null array needs at least two entries, both
     * non-null, because unboxing a null Double throws.
     */
    public PriceFilter(String name, Double[] minMaxtPrice) {
        super(Filter.FilterType.PRICE, ROOT_ID, name);
        if (minMaxtPrice == null) {
            minValue = MIN_DEFAULT_PRICE;
            maxValue = MAX_DEFAULT_PRICE;
            currentMinValue = MIN_DEFAULT_PRICE;
            currentMaxValue = MAX_DEFAULT_PRICE;
        } else {
            minValue = minMaxtPrice[0];
            maxValue = minMaxtPrice[1];
            currentMinValue = minMaxtPrice[0];
            currentMaxValue = minMaxtPrice[1];
        }
    }

    /**
     * Values are stored as given. Keeping min ≤ currentMin ≤ currentMax ≤ max is left to the
     * caller.
     */
    public PriceFilter(long id, String name, double min, double max, double currentMin,
                       double currentMax) {
        super(Filter.FilterType.PRICE, id, name);
        this.minValue = min;
        this.maxValue = max;
        this.currentMinValue = currentMin;
        this.currentMaxValue = currentMax;
    }

    public PriceFilter(Parcel in) {
        super(in);
        this.minValue = in.readDouble();
        this.maxValue = in.readDouble();
        this.currentMinValue = in.readDouble();
        this.currentMaxValue = in.readDouble();
    }

    public double getMinValue() {
        return minValue;
    }

    public double getCurrentMinValue() {
        return currentMinValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public double getCurrentMaxValue() {
        return currentMaxValue;
    }

    /**
     * Builds a new two-element array on each call, in the same [min, max] layout that the
     * constructor and resetPrice accept.
     */
    public Double[] getCurrentValue() {
        Double[] currentPrice = {currentMinValue, currentMaxValue};
        return currentPrice;
    }

    /**
     * resetPrice(null) sets the bounds and the chosen range to 0.0 and 1.01. resetPrice({5.0,
     * 50.0}) sets both to 5.0 to 50.0, discarding any narrower choice.
     */
    public void resetPrice(Double[] minMaxPrice) {
        if (minMaxPrice == null) {
            minValue = MIN_DEFAULT_PRICE;
            maxValue = MAX_DEFAULT_PRICE;
            currentMinValue = MIN_DEFAULT_PRICE;
            currentMaxValue = MAX_DEFAULT_PRICE;
        } else {
            minValue = minMaxPrice[0];
            maxValue = minMaxPrice[1];
            currentMinValue = minMaxPrice[0];
            currentMaxValue = minMaxPrice[1];
        }
    }

    public void setCurrentMinValue(double currentMinValue) {
        this.currentMinValue = currentMinValue;
    }

    public void setCurrentMaxValue(double currentMaxValue) {
        this.currentMaxValue = currentMaxValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Unlike resetPrice, this leaves the chosen range alone. A choice of 10 to 20 stays 10 to 20
     * even after the bounds become 30 to 40.
     */
    public void setMinMaxPrice(Double[] minMaxPrice) {
        if (minMaxPrice == null) {
            minValue = MIN_DEFAULT_PRICE;
            maxValue = MAX_DEFAULT_PRICE;
        } else {
            minValue = minMaxPrice[0];
            maxValue = minMaxPrice[1];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base fields first, then min, max, currentMin and currentMax, in the order the Parcel
     * constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.minValue);
        dest.writeDouble(this.maxValue);
        dest.writeDouble(this.currentMinValue);
        dest.writeDouble(this.currentMaxValue);
    }

    public static final Creator<PriceFilter> CREATOR = new Creator<PriceFilter>() {
        @Override
        public PriceFilter createFromParcel(Parcel in) {
            return new PriceFilter(in);
        }

        @Override
        public PriceFilter[] newArray(int size) {
            return new PriceFilter[size];
        }
    };
}
