/*
 * Model of one catalogue filter group and its values. Gson fills it from JSON, and Android
 * components pass it around as a Parcelable. Each class writes its fields in writeToParcel in the
 * same order its Parcel constructor reads them. The list of values goes through the parcel as a
 * typed list, rebuilt with FilterValue's CREATOR.
 */
package app.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One filter group of the catalogue (getProductFilterValues), with the values a product list can
 * be filtered on.
 */
public class FilterCategoryItem implements Parcelable, Serializable {

    public long getId () { return id; }
    public String getName () { return name; }
    public ArrayList<FilterValue> getProductFilterValues () { return productFilterValues; }

    private long id;
    private String name;
    /**
     * When the key is missing the list stays null; writeTypedList writes a null marker for it and
     * createTypedArrayList reads it back as null.
     */
    @SerializedName("productfiltervalues")
    private ArrayList<FilterValue> productFilterValues;

    /**
     * Reads id, name and then the values, the order writeToParcel writes them in; changing the
     * order on one side only scrambles the restored object.
     */
    public FilterCategoryItem(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.productFilterValues = in.createTypedArrayList(FilterValue.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(this.productFilterValues);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterCategoryItem> CREATOR = new Creator<FilterCategoryItem>() {
        @Override
        public FilterCategoryItem createFromParcel(Parcel source) {
            return new FilterCategoryItem(source);
        }

        @Override
        public FilterCategoryItem[] newArray(int size) {
            return new FilterCategoryItem[size];
        }
    };

    /**
     * One selectable value of a filter group, parcelled the same way with only its id and name.
     */
    public static class FilterValue implements Parcelable, Serializable {

        public long getId () { return id; }
        public String getName () { return name; }

        private long id;
        private String name;

        /**
         * Reads id before name, matching the order of writeToParcel below.
         */
        public FilterValue(Parcel in) {
            this.id = in.readLong();
            this.name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<FilterValue> CREATOR = new Creator<FilterValue>() {
            @Override
            public FilterValue createFromParcel(Parcel source) {
                return new FilterValue(source);
            }

            @Override
            public FilterValue[] newArray(int size) {
                return new FilterValue[size];
            }
        };
    }
}
