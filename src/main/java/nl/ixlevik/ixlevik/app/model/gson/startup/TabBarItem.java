/*
 * Represents one bottom tab bar entry, made of a label and a destination string. Entries are built
 * either by StartupConfig2's fixed layouts or from JSON, and are sent through Parcel as name then
 * destination. getDestination turns the stored string into the nested TabDestination enum, and
 * MAX_ITEM_COUNT caps how many server tabs StartupConfig2 returns.
 */
package nl.ixlevik.ixlevik.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TabBarItem implements Parcelable, Serializable {

    //region Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Order must match the Parcel constructor, which reads name then destination.
        dest.writeString(name);
        dest.writeString(destination);
    }

    // Parcelable creator
    public static final Parcelable.Creator<TabBarItem> CREATOR = new Parcelable.Creator<TabBarItem>() {

        @Override
        public TabBarItem createFromParcel(Parcel parcel) {
            return new TabBarItem(parcel);
        }

        @Override
        public TabBarItem[] newArray(int i) {
            return new TabBarItem[i];
        }
    };
    //endregion

    // region Constants
    public static final int MAX_ITEM_COUNT = 5;
    //endregion

    // region Properties
    private String name;
    private String destination;
    // endregion

    // region Constructors
    public TabBarItem(String name, String destination) {
        this.name = name;
        this.destination = destination;
    }

    public TabBarItem(Parcel parcel) {
        name = parcel.readString();
        destination = parcel.readString();
    }
    // endregion

    // region Public getters
    public TabDestination getDestination() {
        // Trims and compares case-insensitively with each text(), so " Cart " gives CART. Null,
        // blank or unknown values such as "chat" give null, which callers must handle.
        if (destination != null && !destination.trim().isEmpty()) {
            for (TabDestination tabDestination : TabDestination.values()) {
                if (destination.trim().equalsIgnoreCase(tabDestination.text())) {
                    return tabDestination;
                }
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }
    // endregion

    // region Enums
    public enum TabDestination {
        /**
         * Lookup matches on text() only. No constant uses id 7 or 10.
         */
        HOME(1, "home"),
        MENU(2, "menu"),
        WISHLIST(3, "wishlist"),
        SEARCH(4, "search"),
        CART(5, "cart"),
        PROFILE(6, "profile"),
        WHATSAPP(8, "whatsapp"),
        MESSENGER(9, "messenger"),
        LOOKBOOKS(11, "lookbooks");

        private int id;
        private String text;

        TabDestination(int id, String text) {
            this.id = id;
            this.text = text;
        }

        public int id() {
            return id;
        }

        public String text() {
            return text;
        }
    }
    // endregion
}
