package nl.ixlevik.ixlevik.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One brand of the startup payload ("brands"): shown in the menu and on the brand page, and
 * looked up by id for the brand filter.
 */
public class Article implements Parcelable, Serializable {

    //region Parcelable implementation
    @Override
    public int describeContents() {
        // No field holds a file descriptor, so there is no special contents flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Order must match Article(Parcel).
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeParcelable(image, i);
        dest.writeByte((byte) (visibility ? 1 : 0));
    }

    /**
     * Android looks this creator up by name to rebuild an Article from a parcel. newArray only
     * sizes typed arrays.
     */
    public static final Parcelable.Creator<Article> CREATOR = new Parcelable.Creator<Article>() {

        @Override
        public Article createFromParcel(Parcel parcel) {
            return new Article(parcel);
        }

        @Override
        public Article[] newArray(int i) {
            return new Article[i];
        }
    };
    //endregion

    // region Properties
    private long id;
    private String title;
    private StartupConfig.ImagesConfig.ImageSpec.ImageSource image;
    private boolean visibility;
    // endregion

    // region Constructors
    public Article(Parcel parcel) {
        id = parcel.readLong();
        title = parcel.readString();
        // The image's class loader lets the parcel recreate the ImageSource. An image written as
        // null reads back as null.
        image = parcel.readParcelable(StartupConfig.ImagesConfig.ImageSpec.ImageSource.class.getClassLoader());
        // A boolean travels as one byte, 1 for true and 0 for false, so any non-zero byte reads as
        // true.
        visibility = parcel.readByte() != 0;
    }
    // endregion

    // region Public getters
    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public StartupConfig.ImagesConfig.ImageSpec.ImageSource getImage() {
        return image;
    }

    public boolean isVisibility() {
        return visibility;
    }
    // endregion
}
