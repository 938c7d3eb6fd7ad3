// The app's parcel creators, merged by R8 into one class in this material package: kind 4 FilterValues, 5 FilterList, 6 RangeSavedState; each reads what its writeToParcel writes.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.LinkedHashSet;

import app.filtercache.FilterList;
import app.filtercache.FilterValues;
import app.model.catalog.CatalogData;
import app.widget.web.RangeSavedState;
import nl.ixlevik.ixlevik.app.model.CategoryFilter;
import nl.ixlevik.ixlevik.app.model.Filter;
import nl.ixlevik.ixlevik.app.model.PriceFilter;

public final class n_2 implements Parcelable.Creator {
    /**
     * Selects the type to build; any value other than 4 or 5 falls to the default branch and reads
     * a RangeSavedState.
     */
    public final int a;

    public n_2(int kind) {
        this.a = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (a) {
            case 4: {
                FilterValues values = new FilterValues();
                // Each map starts with a presence byte: 1 means an int size and that many entries
                // follow; any other byte leaves the map null. Reads must match the written order
                // byte for byte, or every later field is read from the wrong position.
                if (in.readByte() == 1) {
                    int size = in.readInt();
                    values.products = new HashMap<>();
                    for (int i = 0; i < size; i++) {
                        long key = in.readLong();
                        // Each entry is a long key and then a summary parcelable, loaded with the
                        // ProductSummary class loader.
                        values.products.put(key, in.readParcelable(CatalogData.ProductSummary.class.getClassLoader()));
                    }
                }
                if (in.readByte() == 1) {
                    int size = in.readInt();
                    values.filterIndex = new HashMap<>();
                    for (int i = 0; i < size; i++) {
                        long key = in.readLong();
                        // A set whose presence byte is not 1 is stored as its key mapped to null,
                        // not as an empty set.
                        LinkedHashSet<Long> ids = null;
                        if (in.readByte() == 1) {
                            int count = in.readInt();
                            ids = new LinkedHashSet<>();
                            for (int j = 0; j < count; j++) {
                                // The LinkedHashSet keeps the ids in the order they were read; a
                                // repeated id is stored only once.
                                ids.add(in.readLong());
                            }
                        }
                        values.filterIndex.put(key, ids);
                    }
                }
                if (in.readByte() == 1) {
                    int size = in.readInt();
                    values.priceRanges = new HashMap<>();
                    for (int i = 0; i < size; i++) {
                        long key = in.readLong();
                        Double[] range = null;
                        if (in.readByte() == 1) {
                            // The array length is read first; for example, a length of 2 is
                            // followed by two doubles that go into slots 0 and 1.
                            range = new Double[in.readInt()];
                            for (int j = 0; j < range.length; j++) {
                                range[j] = in.readDouble();
                            }
                        }
                        values.priceRanges.put(key, range);
                    }
                }
                return values;
            }
            case 5:
                // Java evaluates arguments left to right, so the parcel is read as category
                // filters, then the price filter, then the other filters.
                return new FilterList(in.createTypedArrayList(CategoryFilter.CREATOR),
                        in.readParcelable(PriceFilter.class.getClassLoader()),
                        in.createTypedArrayList(Filter.CREATOR));
            default: {
                // The constructor reads the superclass state first. Six fields follow in a fixed
                // order, with steps as an int between the doubles.
                RangeSavedState state = new RangeSavedState(in);
                state.minValue = in.readDouble();
                state.maxValue = in.readDouble();
                state.selectedMinValue = in.readDouble();
                state.steps = in.readInt();
                state.normalizedMin = in.readDouble();
                state.normalizedMax = in.readDouble();
                return state;
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Uses the same kinds as createFromParcel, so each array has the element type that kind
        // creates.
        switch (a) {
            case 4:
                return new FilterValues[size];
            case 5:
                return new FilterList[size];
            default:
                return new RangeSavedState[size];
        }
    }
}
