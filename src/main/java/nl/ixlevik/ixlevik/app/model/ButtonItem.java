/*
 * Marks a menu row as a navigation button rather than a real menu entry, keeping only its button
 * kind on top of a blank MenuItem2 base. Parcelling appends the kind after the base fields.
 */
package nl.ixlevik.ixlevik.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Menu button item (back, close or both)
 */
public class ButtonItem extends MenuItem2 implements Parcelable, Serializable {

    public static final Creator<ButtonItem> CREATOR = new Creator<ButtonItem>() {
        @Override
        public ButtonItem createFromParcel(@NonNull final Parcel in) {
            return new ButtonItem(in);
        }

        @Override
        public ButtonItem[] newArray(final int i) {
            return new ButtonItem[i];
        }
    };

    private ButtonType buttonType;

    public ButtonItem(@NonNull final ButtonType buttonType) {
        // The base item is blank: root level 0, identifier 0, type 0, and a null name, url and
        // sub-menu list.
        super(0, 0L,null, 0, null, null);
        this.buttonType = buttonType;

    }

    public ButtonItem(@NonNull final Parcel in) {
        super(in);
        int tmpButtonType = in.readInt();
        // -1 stands for a null kind; any other value is an enum ordinal written by writeToParcel.
        this.buttonType = tmpButtonType == -1 ? null : ButtonType.values()[tmpButtonType];
    }

    public ButtonType getButtonType() {
        return buttonType;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.buttonType == null ? -1 : this.buttonType.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ordinals are what get parcelled, so reordering these constants changes how parcels already
     * written read back.
     */
    public enum ButtonType {
        BACK,
        CLOSE,
        BACK_AND_CLOSE;
    }
}
