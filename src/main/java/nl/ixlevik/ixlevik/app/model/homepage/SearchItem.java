/*
 * Home-page item that adds a search type to HomeItem and can be passed through a Parcel, where the
 * enum is stored as its ordinal after the HomeItem data.
 */
package nl.ixlevik.ixlevik.app.model.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings2.SearchType;

public class SearchItem extends HomeItem implements Parcelable, Serializable {

    private SearchType searchType;

    public SearchItem(HomeItemType type, SearchType searchType) {
        super(type);
        this.searchType = searchType;
    }

    public SearchType getSearchType() {
        return searchType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // -1 marks a null searchType; any other value is an index into SearchType.values() and is
        // read back that way in the Parcel constructor, so the write and read order must match.
        dest.writeInt(this.searchType == null ? -1 : this.searchType.ordinal());
    }

    public SearchItem(Parcel in) {
        super(in);
        int tmpSearchType = in.readInt();
        this.searchType = tmpSearchType == -1 ? null : SearchType.values()[tmpSearchType];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable so Android can rebuild SearchItem objects from a Parcel.
     */
    public static final Parcelable.Creator<SearchItem> CREATOR = new Parcelable.Creator<SearchItem>() {
        @Override
        public SearchItem createFromParcel(Parcel source) {
            return new SearchItem(source);
        }

        @Override
        public SearchItem[] newArray(int size) {
            return new SearchItem[size];
        }
    };
}
