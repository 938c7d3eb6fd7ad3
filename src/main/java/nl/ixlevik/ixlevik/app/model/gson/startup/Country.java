/*
 * Describes one country from the startup configuration: its numeric id, code, name, a
 * default-country flag and an optional list of regions, each a nested Region with a code and a
 * name. Only defaultcountry needs an explicit JSON key, and the other fields are read from keys
 * with their own names. Both classes are Parcelable, and each Parcel constructor reads fields in
 * the same order as its writeToParcel.
 */
package nl.ixlevik.ixlevik.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Country implements Parcelable, Serializable {
    private int id;
    private String code;
    private String name;
    @SerializedName("defaultcountry")
    private boolean defaultCountry;
    /**
     * Can be null when the JSON has no regions key, so callers should check with hasRegions rather
     * than assume a list.
     */
    private ArrayList<Region> regions;

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    public Country(Parcel parcel) {
        id = parcel.readInt();
        code = parcel.readString();
        name = parcel.readString();
        // A boolean travels as one byte, written as 1 or 0 in writeToParcel, so any nonzero byte
        // reads back as true.
        defaultCountry = parcel.readByte() != 0;
        // This pairs with writeTypedList, and Region.CREATOR rebuilds each element in list order.
        regions = parcel.createTypedArrayList(Region.CREATOR);
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Region> getRegions() {
        return regions;
    }

    /**
     * Returns false both for a null list and for an empty one, so a true result means at least one
     * Region can be read.
     */
    public boolean hasRegions() {
        return regions != null && !regions.isEmpty();
    }

    public boolean isDefaultCountry() {
        return defaultCountry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(code);
        parcel.writeString(name);
        parcel.writeByte((byte) (defaultCountry ? 1 : 0));
        parcel.writeTypedList(regions);
    }

    public static class Region implements Parcelable, Serializable {
        private String code;
        private String name;

        public static final Creator<Region> CREATOR = new Creator<Region>() {
            public Region createFromParcel(Parcel in) {
                return new Region(in);
            }

            public Region[] newArray(int size) {
                return new Region[size];
            }
        };

        public Region(Parcel parcel) {
            code = parcel.readString();
            name = parcel.readString();
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(code);
            parcel.writeString(name);
        }
    }
}
