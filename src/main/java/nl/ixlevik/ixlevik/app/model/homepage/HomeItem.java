/*
 * Base type for every home-screen entry, carrying only a HomeItemType tag that tells which kind of
 * section it is. Subclasses call super.writeToParcel first and super(in) first, so the tag is
 * always the first int in the Parcel and the subclass fields follow it.
 */
package nl.ixlevik.ixlevik.app.model.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class HomeItem implements Parcelable, Serializable {
    /**
     * The BASE default is replaced by whatever each constructor sets, including a null type read
     * from a Parcel as -1.
     */
    protected HomeItemType homeItemType = HomeItemType.BASE;

    public HomeItem(HomeItemType type) {
        this.homeItemType = type;
    }

    public HomeItemType getHomeItemType() {
        return homeItemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the type tag is written here, as its ordinal or -1 for null.
        dest.writeInt(this.homeItemType == null ? -1 : this.homeItemType.ordinal());
    }

    public HomeItem(Parcel in) {
        int tmpHomeItemType = in.readInt();
        this.homeItemType = tmpHomeItemType == -1 ? null : HomeItemType.values()[tmpHomeItemType];
    }

    /**
     * Builds a plain HomeItem that reads only the type tag. A subclass written to a Parcel must be
     * read back with that subclass's own CREATOR, or its fields stay unread.
     */
    public static final Parcelable.Creator<HomeItem> CREATOR = new Parcelable.Creator<HomeItem>() {
        @Override
        public HomeItem createFromParcel(Parcel source) {
            return new HomeItem(source);
        }

        @Override
        public HomeItem[] newArray(int size) {
            return new HomeItem[size];
        }
    };

    /**
     * Ordinals are what gets written to a Parcel, so inserting or reordering constants changes how
     * existing parcels decode.
     */
    public enum HomeItemType {
        BASE,
        SEARCHBAR,
        HEADER,
        FEATURED_HEADER1,
        FEATURED_HEADER2,
        FEATURED_PRODUCTS,
        RECENTLY_PRODUCTS,
        CONTENTBLOCKS
    }
}
