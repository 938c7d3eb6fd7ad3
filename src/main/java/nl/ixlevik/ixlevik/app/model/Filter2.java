/*
 * Models a node in a filter tree: each filter holds its sub-filters, a selected flag and the set
 * of product ids it matches. Callers build the tree through the constructors and addSubFilter(s),
 * toggle selection, and read counts from direct children. The whole tree, product ids included, is
 * flattened into a Parcel after the base Filter fields.
 */
package nl.ixlevik.ixlevik.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class Filter2 extends Filter implements Parcelable, Serializable, Comparable {
    public static final Creator<Filter2> CREATOR = new Creator<Filter2>(){
        @Override
        public Filter2 createFromParcel(@NonNull final Parcel in) {
            return new Filter2(in);
        }

        @Override
        public Filter2[] newArray(final int i) {
            return new Filter2[i];
        }
    };

    /**
     * Becomes null only through setSubFilters(null), the five-argument constructor with a null
     * list, or a parcel carrying a null list; both add methods recreate it lazily.
     */
    private ArrayList<Filter2> subFilters = null;
    private boolean isSelected = false;
    /**
     * Null and empty differ: null is parcelled with a 0 marker byte and comes back null, while an
     * empty set comes back as an empty set.
     */
    private Set<Long> filteredProductsIds = null;

    public Filter2(@NonNull final FilterType filterType, final long filterId, final String filterName) {
        super(filterType, filterId, filterName);
        this.subFilters = new ArrayList<>();
        this.isSelected = false;
        this.filteredProductsIds = new HashSet<>();
    }

    public Filter2(@NonNull final Parcel in) {
        super(in);
        subFilters = in.createTypedArrayList(Filter2.CREATOR);
        isSelected = in.readByte() != 0;
        if(in.readByte() != 0) {
            filteredProductsIds = new HashSet<>();
            final int listCount = in.readInt();
            if (listCount > 0) {
                for (int i = 0; i < listCount; i++) {
                    filteredProductsIds.add(in.readLong());
                }
            }
        } else {
            filteredProductsIds = null;
        }
    }

    /**
     * The list and the set are both stored by reference, so later changes the caller makes to them
     * show up in this filter.
     */
    public Filter2(@NonNull final FilterType filterType, final long filterId, final String filterName, final ArrayList<Filter2> subFilterList, final Set<Long> filteredProducts) {
        super(filterType, filterId, filterName);
        this.subFilters = subFilterList;
        this.isSelected = false;
        this.filteredProductsIds = filteredProducts;
    }

    public void addSubFilter(@NonNull final Filter2 filterSelection) {
        if(subFilters == null) {
            subFilters = new ArrayList<>();
        }
        subFilters.add(filterSelection);
    }

    public void addSubFilters(final ArrayList<Filter2> filters) {
        if(subFilters == null) {
            subFilters = new ArrayList<>();
        }
        subFilters.addAll(filters);
    }

    public Set<Long> getFilteredProductsIds() {
        return filteredProductsIds;
    }

    public int getNumberOfFilteredProducts() {
        if(filteredProductsIds == null) {
            return 0;
        }
        return filteredProductsIds.size();
    }

    public ArrayList<Filter2> getSubFilters() {
        return subFilters;
    }

    /**
     * Sums only the immediate children's id-set sizes, skipping this filter's own set and any
     * grandchildren; a child with a null set counts as 0. For example, children holding 3 ids, 2
     * ids and null give 5.
     */
    public int getTotalNumberOfFilteredProducts() {
        if(subFilters == null || subFilters.isEmpty()) {
            return 0;
        }
        int totalProducts = 0;
        for(Filter2 f : subFilters) {
            totalProducts += f.filteredProductsIds == null ? 0 : f.filteredProductsIds.size();
        }
        return totalProducts;
    }

    /**
     * Looks one level deep only, so a selected grandchild under an unselected child does not
     * count.
     */
    public boolean hasSelectedSubfilters() {
        if(subFilters == null || subFilters.isEmpty()) {
            return false;
        }
        for(Filter2 f : subFilters) {
            if(f.isSelected()) {
                return true;
            }
        }
        return false;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(final boolean selected) {
        isSelected = selected;
    }

    public void setSubFilters(final ArrayList<Filter2> subFilters) {
        this.subFilters = subFilters;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(subFilters);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        // After the base fields the layout is: typed sub-filter list, selected byte, then a
        // presence byte followed, when it is 1, by the id count and each id. The Parcel
        // constructor reads in exactly this order.
        if(filteredProductsIds != null) {
            dest.writeByte((byte) 1);
            dest.writeInt(filteredProductsIds.size());
            for(Long l: filteredProductsIds) {
                dest.writeLong(l);
            }
        } else {
            dest.writeByte((byte) 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
