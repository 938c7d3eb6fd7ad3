/*
 * Describes one node of a navigation menu tree read from JSON by Gson. Each item holds a display
 * name, a numeric type, an optional url and an optional list of child items under the "submenu"
 * key. The same tree is passed between Android components through Parcel, and writeToParcel and
 * the Parcel constructor keep one field order. clone copies the whole tree, so edits to a copy
 * leave the source intact. getType resolves the item's kind into the nested MenuType enum and
 * prefers the url text over the numeric id.
 */
package nl.ixlevik.ixlevik.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MenuItem2 implements Parcelable, Serializable, Cloneable {

    //region Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Order must match the Parcel constructor: name, type, url, then sub-items. A null
        // subMenus list is read back as null.
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeTypedList(subMenus);
    }

    // Parcelable creator
    public static final Parcelable.Creator<MenuItem2> CREATOR = new Parcelable.Creator<MenuItem2>() {

        @Override
        public MenuItem2 createFromParcel(Parcel parcel) {
            return new MenuItem2(parcel);
        }

        @Override
        public MenuItem2[] newArray(int i) {
            return new MenuItem2[i];
        }
    };
    //endregion

    // region Properties

    private String name;
    @SerializedName("submenu")
    private ArrayList<MenuItem2> subMenus;
    private int type;
    private String url;
    // endregion

    public MenuItem2(Parcel parcel) {
        name = parcel.readString();
        type = parcel.readInt();
        url = parcel.readString();
        // Each child is rebuilt through CREATOR, which calls this constructor again, so nested
        // levels are restored at any depth.
        subMenus = parcel.createTypedArrayList(CREATOR);
    }

    /**
     * url and subMenus stay null, so getType falls back to the numeric type and getSubMenus
     * returns null.
     */
    public MenuItem2(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public MenuItem2(String name, int type, String url) {
        this.name = name;
        this.type = type;
        this.url = url;
    }

    @Override
    public MenuItem2 clone() {
        MenuItem2 clone = null;
        try {
            // super.clone copies fields shallowly, so the copy would share the subMenus list. The
            // loop below replaces it with recursively cloned children. If the exception is caught,
            // the method returns null.
            clone = (MenuItem2) super.clone();
            if (this.subMenus != null) {
                final ArrayList<MenuItem2> cloneSubMenus = new ArrayList<>(this.subMenus.size());
                for (MenuItem2 subMenu : this.subMenus) {
                    cloneSubMenus.add(subMenu.clone());
                }
                clone.setSubMenus(cloneSubMenus);
            }
        } catch (CloneNotSupportedException e) {
            final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.recordException(e);
            e.printStackTrace();
        }
        return clone;
    }

    // Public getters

    public String getName() {
        return name;
    }

    public ArrayList<MenuItem2> getSubMenus() {
        return subMenus;
    }

    /**
     * The url wins over the numeric type. With url " Cart " and type 1, the trimmed text matches
     * "cart" case-insensitively and gives URL_CART, not CATEGORY. With a null or unmatched url,
     * type 4 gives CUSTOM_URL, while type 2 matches no id and yields NONE.
     */
    public MenuType getType() {
        MenuType[] types = MenuType.values();
        for (MenuType menuType : types) {
            if (url != null && url.trim().equalsIgnoreCase(menuType.text())) {
                return menuType;
            }
        }
        types = MenuType.values();
        for (MenuType menuType : types) {
            if (type == menuType.id()) {
                return menuType;
            }
        }
        return MenuType.NONE;
    }

    public String getUrl() {
        return url;
    }

    // Public setters

    public void setName(String name) {
        this.name = name;
    }

    public void setSubMenus(ArrayList<MenuItem2> subMenus) {
        this.subMenus = subMenus;
    }

    public enum MenuType {
        NONE(0, "none"),
        CATEGORY(1, "category"),
        PAGE(3, "page"),
        CUSTOM_URL(4, "custom url"),
        BRAND(5, "brand"),
        LOOKBOOK(6, "lookbook"),
        URL_BRANDS(7, "brands"),
        URL_HOME(8, "home"),
        URL_ACCOUNT(9, "account"),
        URL_WISHLIST(10, "wishlist"),
        URL_CART(11, "cart"),
        URL_SEARCH(12, "search"),
        URL_LOOKBOOKS(13, "lookbooks"),
        UI_HOME(14, "ui_home"),
        UI_SETTINGS(15, "ui_settings"),
        UI_BRANDS(16, "ui_brands");

        private int id;
        private String text;

        MenuType(int id, String text) {
            this.id = id;
            this.text = text;
        }

        public int id() {
            return id;
        }

        public String text() {
            return text;
        }

        /**
         * Null-tolerant comparison that also treats URL_HOME/UI_HOME, URL_BRANDS/UI_BRANDS and
         * URL_ACCOUNT/UI_SETTINGS as matching, in either order. Two nulls compare equal, and a
         * null against any value gives false.
         */
        public static boolean equals(MenuType menuType1, MenuType menuType2) {
            if (menuType1 == menuType2) {
                return true;
            } else if (menuType2 == null) {
                return false;
            } else if ((menuType1 == URL_HOME && menuType2 == UI_HOME) || (menuType1 == UI_HOME && menuType2 == URL_HOME)) {
                return true;
            } else if ((menuType1 == URL_BRANDS && menuType2 == UI_BRANDS) || (menuType1 == UI_BRANDS && menuType2 == URL_BRANDS)) {
                return true;
            } else if ((menuType1 == URL_ACCOUNT && menuType2 == UI_SETTINGS) || (menuType1 == UI_SETTINGS && menuType2 == URL_ACCOUNT)) {
                return true;
            } else {
                return menuType1 == menuType2;
            }
        }
    }
}
