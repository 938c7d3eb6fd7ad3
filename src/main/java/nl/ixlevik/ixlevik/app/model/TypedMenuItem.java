/*
 * Adds a TypedMenuItem.MenuType tag to a menu item built from the startup menu model. The tag is
 * parcelled as an ordinal after the base fields.
 */
package nl.ixlevik.ixlevik.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Menu item having a menu type
 */
public class TypedMenuItem extends MenuItem2 implements Parcelable, Serializable {

    public static final Creator<TypedMenuItem> CREATOR = new Creator<TypedMenuItem>() {
        @Override
        public TypedMenuItem createFromParcel(@NonNull final Parcel in) {
            return new TypedMenuItem(in);
        }

        @Override
        public TypedMenuItem[] newArray(final int i) {
            return new TypedMenuItem[i];
        }
    };

    /**
     * This is the nested enum, separate from the startup MenuType that getType returns.
     */
    private MenuType menuType;

    public TypedMenuItem(final int rootLevel, final long identifier,  @NonNull final nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2 menu, final MenuType menuType) {
        // Starts with an empty, non-null child list, so getSubMenus returns an empty list rather
        // than null.
        super(rootLevel, identifier, menu, new ArrayList<MenuItem2>());
        this.menuType = menuType;
    }

    public TypedMenuItem(@NonNull final Parcel in) {
        super(in);
        int tmpType = in.readInt();
        // -1 encodes a null type; any other value indexes MenuType.values() by ordinal.
        this.menuType = tmpType == -1 ? null : MenuType.values()[tmpType];
    }

    public MenuType getMenuType() {
        return menuType;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.menuType == null ? -1 : this.menuType.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reordering these constants changes the meaning of ordinals already written to parcels.
     */
    public enum MenuType {
        SUBITEM,
        SUBCATEGORY,
        ITEM,
        HOME,
        SETTINGS;
    }
}
