/*
 * A node in a category filter tree. It is a Filter that also carries its nesting level, a list of
 * child categories and a selected flag that starts false. Children are parcelled recursively
 * through this class's CREATOR after the base Filter fields, so the read order in the Parcel
 * constructor must match writeToParcel.
 */
package nl.ixlevik.ixlevik.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryFilter extends Filter implements Parcelable, Serializable {
    public static final long ROOT_ID = -1001;
    private int rootLevel;
    private ArrayList<CategoryFilter> subCategories;
    private boolean isSelected; // whether this category is currently selected

    public CategoryFilter(FilterType filterType, long id, String name, int rootLevel) {
        super(filterType, id, name);
        this.subCategories = new ArrayList<>();
        this.isSelected = false; // default value not selected
        this.rootLevel = rootLevel;
    }

    /**
     * The given list is stored as is and may be null, because addSubFilter and addSubFilters
     * create a list on first use.
     */
    public CategoryFilter(FilterType filterType, long id, String name,
                          ArrayList<CategoryFilter> subCategories, int rootLevel) {
        super(filterType, id, name);
        this.subCategories = subCategories;
        this.isSelected = false; // default value not selected
        this.rootLevel = rootLevel;
    }

    public CategoryFilter(Parcel in) {
        super(in);
        // createTypedArrayList builds each child with this same CREATOR, so whole subtrees are
        // restored. A list that was written as null reads back as null.
        this.subCategories = in.createTypedArrayList(CREATOR);
        this.isSelected = in.readByte() != 0;
        this.rootLevel = in.readInt();
    }

    /** returns the level of this category */
    public int getRootLevel() {
        return rootLevel;
    }

    /**
     * Returns the live list, so a caller's changes to it change this node's children.
     */
    public ArrayList<CategoryFilter> getSubFilters() {
        return subCategories;
    }

    /**
     * The null check covers a list-taking constructor given null and a parcel that held a null
     * list.
     */
    public void addSubFilter(CategoryFilter subCategoryFilter) {
        if (this.subCategories == null) {
            this.subCategories = new ArrayList<>();
        }
        this.subCategories.add(subCategoryFilter);
    }

    /**
     * Duplicates are appended as well. addAll throws if the argument itself is null.
     */
    public void addSubFilters(ArrayList<CategoryFilter> subCategoryFilters) {
        if (this.subCategories == null) {
            this.subCategories = new ArrayList<>();
        }
        this.subCategories.addAll(subCategoryFilters);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setRootLevel(int rootLevel) {
        this.rootLevel = rootLevel;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the base fields first, then the children, the selected flag and the level, matching
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.subCategories);
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
        dest.writeInt(this.rootLevel);
    }

    public static final Creator<CategoryFilter> CREATOR = new Creator<CategoryFilter>() {
        @Override
        public CategoryFilter createFromParcel(Parcel in) {
            return new CategoryFilter(in);
        }

        @Override
        public CategoryFilter[] newArray(int size) {
            return new CategoryFilter[size];
        }
    };
}
