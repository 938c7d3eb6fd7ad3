/*
 * Base filter value with a type, a numeric id and a name, parcelable so it can travel between
 * screens. equals, hashCode and compareTo use only the id. Two filters with the same id but
 * different names or types are therefore equal and sort together, although equals also requires
 * the same runtime class.
 */
package nl.ixlevik.ixlevik.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Filter implements Parcelable, Serializable, Comparable{
    protected FilterType filterType;
    protected long id;
    protected String name;

    public Filter(FilterType filterType, long id, String name) {
        this.filterType = filterType;
        this.id = id;
        this.name = name;
    }

    public Filter(Parcel in) {
        int tmpFilterType = in.readInt();
        // The type is stored as its enum ordinal, with -1 for null. Reordering or inserting
        // FilterType constants changes how an existing parcel decodes.
        this.filterType = tmpFilterType == -1 ? null : FilterType.values()[tmpFilterType];
        this.id = in.readLong();
        this.name = in.readString();
    }

    /**
     * The argument is cast without a check, so comparing with a non-Filter throws
     * ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        return Long.compare(id, ((Filter) o).id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Filter filter = (Filter) o;
        return id == filter.id;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        // Returns an empty string instead of null, so callers never need a null check.
        return name == null ? "" : name;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits of the id into the low ones, giving the same value as
        // Long.hashCode(id).
        return (int) (id ^ (id >>> 32));
    }

    public enum FilterType {
        REGULAR,
        CATEGORY,
        PRICE,
        SEARCH_CATEGORY,
        SEARCH_BRAND
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.filterType == null ? -1 : this.filterType.ordinal());
        dest.writeLong(this.id);
        dest.writeString(this.name);
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };
}
