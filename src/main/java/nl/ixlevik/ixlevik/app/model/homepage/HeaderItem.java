/*
 * Models the header block at the top of the home screen: a header style plus linked page content.
 * writeToParcel writes the base type, then the style ordinal (-1 for null), then the PageLink as a
 * nested Parcelable. The Parcel constructor reads them back in that order, and CREATOR exposes the
 * constructor to Android.
 */
package nl.ixlevik.ixlevik.app.model.homepage;

import nl.ixlevik.ixlevik.app.model.gson.startup.AppStyleSettings.PageLink;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HeaderSettings.HeaderStyle;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class HeaderItem extends HomeItem implements Parcelable, Serializable {
    private HeaderStyle headerStyleType;
    private PageLink content;

    public HeaderItem(HomeItemType type, HeaderStyle headerStyleType, PageLink content) {
        super(type);
        this.headerStyleType = headerStyleType;
        this.content = content;
    }

    public PageLink getContent() {
        return content;
    }

    public HeaderStyle getHeaderStyleType() {
        return headerStyleType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.headerStyleType == null ? -1 : this.headerStyleType.ordinal());
        // writeParcelable records the object's class along with its data, so the reader needs a
        // class loader that can find PageLink.
        dest.writeParcelable(this.content, flags);
    }

    public HeaderItem(Parcel in) {
        super(in);
        // A -1 ordinal means no header style and becomes null.
        int tmpHeaderStyleType = in.readInt();
        this.headerStyleType = tmpHeaderStyleType == -1 ? null : HeaderStyle.values()[tmpHeaderStyleType];
        // Uses PageLink's own class loader so that the nested object can be resolved when it is
        // unparcelled.
        this.content = in.readParcelable(PageLink.class.getClassLoader());
    }

    public static final Creator<HeaderItem> CREATOR = new Creator<HeaderItem>() {
        @Override
        public HeaderItem createFromParcel(Parcel source) {
            return new HeaderItem(source);
        }

        @Override
        public HeaderItem[] newArray(int size) {
            return new HeaderItem[size];
        }
    };
}
