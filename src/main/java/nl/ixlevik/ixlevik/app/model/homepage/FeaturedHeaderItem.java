/*
 * Models the header of a featured-products section: a banner position, a featured style, a title
 * and an optional category id. The object can be rebuilt across a Parcel. writeToParcel writes the
 * base type and then the fields in a fixed order, the Parcel constructor reads them back in that
 * same order, and CREATOR wires that constructor into Android's Parcelable mechanism.
 */
package nl.ixlevik.ixlevik.app.model.homepage;

import app.model.Promotion.BannerPosition;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HomepageSettings.FeaturedProductStyle;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class FeaturedHeaderItem extends HomeItem implements Parcelable, Serializable {
    private BannerPosition position;
    private FeaturedProductStyle featuredProductStyle;
    private String title;
    /**
     * Nullable. The Parcel code uses a presence byte, so a missing category survives the round
     * trip as null rather than 0.
     */
    private Long categoryId;

    public FeaturedHeaderItem(HomeItemType type, BannerPosition position, FeaturedProductStyle featuredProductStyle,
                              String title, Long categoryId) {
        super(type);
        this.position = position;
        this.featuredProductStyle = featuredProductStyle;
        this.title = title;
        this.categoryId = categoryId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public FeaturedProductStyle getFeaturedProductStyle() {
        return featuredProductStyle;
    }

    public BannerPosition getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Null enums are written as -1, and other values as their ordinal. The reader maps -1 back
        // to null.
        dest.writeInt(this.position == null ? -1 : this.position.ordinal());
        dest.writeInt(this.featuredProductStyle == null ? -1 : this.featuredProductStyle.ordinal());
        dest.writeString(this.title);
        // Flag byte 1 is followed by the long. Flag byte 0 has nothing after it.
        if (categoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(categoryId);
        }
    }

    public FeaturedHeaderItem(Parcel in) {
        super(in);
        // The read order mirrors writeToParcel: position, style, title, then the optional category
        // id.
        int tmpPosition = in.readInt();
        this.position = tmpPosition == -1 ? null : BannerPosition.values()[tmpPosition];
        int tmpFeaturedProductStyle = in.readInt();
        this.featuredProductStyle = tmpFeaturedProductStyle == -1 ? null : FeaturedProductStyle.values()[tmpFeaturedProductStyle];
        this.title = in.readString();

        // Only reads the long when the flag byte is non-zero, keeping the stream aligned with what
        // writeToParcel emitted.
        if (in.readByte() == 0) {
            this.categoryId = null;
        } else {
            this.categoryId = in.readLong();
        }
    }

    public static final Creator<FeaturedHeaderItem> CREATOR = new Creator<FeaturedHeaderItem>() {
        @Override
        public FeaturedHeaderItem createFromParcel(Parcel source) {
            return new FeaturedHeaderItem(source);
        }

        @Override
        public FeaturedHeaderItem[] newArray(int size) {
            return new FeaturedHeaderItem[size];
        }
    };
}
