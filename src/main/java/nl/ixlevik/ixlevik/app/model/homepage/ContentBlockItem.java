/*
 * Models one content-block section of the home screen: its slot, its layout style, the list of
 * entries to show, image sizing settings, divider flags and an optional text colour. Instances are
 * built either from the full constructor or from a Parcel. writeToParcel and the Parcel
 * constructor must stay in step, because the base HomeItem type is written first and every field
 * follows in a fixed order. CREATOR is the entry point Android uses to rebuild the object from a
 * Parcel.
 */
package nl.ixlevik.ixlevik.app.model.homepage;

import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections;
import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections.HomeItem.HomeSlot;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HomepageSettings.HomeLayout;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings2.ImageResizing;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class ContentBlockItem extends HomeItem implements Parcelable, Serializable {
    private HomeSlot homeNumber;
    private HomeLayout contentBlockStyle;
    /**
     * Can be null when built with a null list; getItems hides that from callers.
     */
    private ArrayList<HomeSections.HomeItem> items;
    private ImageResizing imageResizingType;
    private String imageRatioFormatted;
    private boolean hasTopDivider;
    private boolean hasBottomDivider;
    /**
     * Nullable on purpose: null means no custom colour was set, and the Parcel code keeps that
     * apart from any real colour value.
     */
    private Integer customTextColor;

    public ContentBlockItem(HomeItemType type, HomeSlot homeNumber, HomeLayout contentBlockStyle,
                            ArrayList<HomeSections.HomeItem> items, ImageResizing imageResizingType, String imageRatioFormatted,
                            boolean hasTopDivider, boolean hasBottomDivider, Integer customTextColor) {
        super(type);
        this.homeNumber = homeNumber;
        this.contentBlockStyle = contentBlockStyle;
        this.items = items;
        this.imageResizingType = imageResizingType;
        this.imageRatioFormatted = imageRatioFormatted;
        this.hasTopDivider = hasTopDivider;
        this.hasBottomDivider = hasBottomDivider;
        this.customTextColor = customTextColor;
    }

    public HomeLayout getContentBlockStyle() {
        return contentBlockStyle;
    }

    public Integer getCustomTextColor() {
        return customTextColor;
    }

    public HomeSlot getHomeNumber() {
        return homeNumber;
    }

    public String getImageRatioFormatted() {
        return imageRatioFormatted;
    }

    public ImageResizing getImageResizingType() {
        return imageResizingType;
    }

    /**
     * A null list is swapped for a fresh empty list, so callers can loop without a null check.
     * Adding to that empty list does not change this item.
     */
    public ArrayList<HomeSections.HomeItem> getItems() {
        return items == null
                ? new ArrayList<>()
                : items;
    }

    public boolean hasBottomDivider() {
        return hasBottomDivider;
    }

    public boolean hasTopDivider() {
        return hasTopDivider;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base type tag goes first because the Parcel constructor calls super(in) before
        // reading anything here.
        super.writeToParcel(dest, flags);
        // Enums are stored by ordinal, with -1 standing for null. Reordering the constants of
        // HomeSlot, HomeLayout or ImageResizing changes what a stored ordinal decodes to. For
        // example, ordinal 2 always reads back as values()[2].
        dest.writeInt(this.homeNumber == null ? -1 : this.homeNumber.ordinal());
        dest.writeInt(this.contentBlockStyle == null ? -1 : this.contentBlockStyle.ordinal());
        dest.writeTypedList(this.items);
        dest.writeInt(this.imageResizingType == null ? -1 : this.imageResizingType.ordinal());
        dest.writeString(this.imageRatioFormatted);
        dest.writeByte((byte) (this.hasTopDivider ? 1 : 0));
        dest.writeByte((byte) (this.hasBottomDivider ? 1 : 0));

        // A presence byte comes before the int, because writeInt cannot express null. A 0 byte
        // means no colour, and then no int follows.
        if (customTextColor == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(customTextColor);
        }
    }

    public ContentBlockItem(Parcel in) {
        super(in);

        // Reads must mirror writeToParcel exactly: type (in super), slot, layout, items, resizing,
        // ratio, top divider, bottom divider, then colour.
        int temp = in.readInt();
        this.homeNumber = temp == -1
                ? null
                : HomeSlot.values()[temp];
        temp = in.readInt();
        this.contentBlockStyle = temp == -1
                ? null
                : HomeLayout.values()[temp];
        // The list is rebuilt with the element type's own CREATOR. A null list written by
        // writeTypedList reads back as null, which getItems still guards.
        this.items = in.createTypedArrayList(HomeSections.HomeItem.CREATOR);
        temp = in.readInt();
        this.imageResizingType = temp == -1
                ? null
                : ImageResizing.values()[temp];
        this.imageRatioFormatted = in.readString();
        this.hasTopDivider = in.readByte() != 0;
        this.hasBottomDivider = in.readByte() != 0;
        // The presence byte decides whether an int follows. Reading the int unconditionally would
        // shift every later read.
        if (in.readByte() == 0) {
            this.customTextColor = null;
        } else {
            this.customTextColor = in.readInt();
        }
    }

    public static final Creator<ContentBlockItem> CREATOR = new Creator<ContentBlockItem>() {
        @Override
        public ContentBlockItem createFromParcel(Parcel source) {
            return new ContentBlockItem(source);
        }

        @Override
        public ContentBlockItem[] newArray(int size) {
            return new ContentBlockItem[size];
        }
    };
}
