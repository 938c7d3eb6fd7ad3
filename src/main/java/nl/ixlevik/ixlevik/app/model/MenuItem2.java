/*
 * Represents one node of a navigation menu tree: a root level, identifier, name, numeric type id,
 * url and an optional list of child items. Items are built from another item or from the gson
 * startup menu model, and can be turned back into a startup menu without children. They are
 * flattened to a Parcel field by field, and clone() copies the whole child tree.
 */
package nl.ixlevik.ixlevik.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.Serializable;
import java.util.ArrayList;

public class MenuItem2 implements Parcelable, Serializable, Cloneable {
    public static final Creator<MenuItem2> CREATOR = new Creator<MenuItem2>(){
        @Override
        public MenuItem2 createFromParcel(@NonNull final Parcel in) {
            return new MenuItem2(in);
        }

        @Override
        public MenuItem2[] newArray(final int i) {
            return new MenuItem2[i];
        }
    };

    private int rootLevel;
    private long identifier;
    private String name;
    /**
     * Holds the startup MenuType's id rather than the enum itself; getType maps it back.
     */
    private int type;
    private String url;
    private ArrayList<MenuItem2> subMenus;

    public MenuItem2(final int rootLevel, final long identifier, @NonNull final MenuItem2 menuItem) {
        this.rootLevel = rootLevel;
        this.identifier = identifier;
        this.name = menuItem.getName();
        this.type = menuItem.getType().id();
        this.url = menuItem.getUrl();
        // The child list is shared with the source item, not copied, so edits made through either
        // item affect both.
        this.subMenus = menuItem.getSubMenus();
    }

    public MenuItem2(final int rootLevel, final long identifier, final String name, final int type, final String url, final ArrayList<MenuItem2> subMenuList) {
        this.rootLevel = rootLevel;
        this.identifier = identifier;
        this.name = name;
        this.type = type;
        this.url = url;
        this.subMenus = subMenuList;
    }

    public MenuItem2(final int rootLevel, final long identifier, @NonNull final nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2 menu, final ArrayList<MenuItem2> subMenuList) {
        this.rootLevel = rootLevel;
        this.identifier = identifier;
        this.name = menu.getName();
        this.type = menu.getType().id();
        this.url = menu.getUrl();
        this.subMenus = subMenuList;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; subclasses read their extra
     * fields after this.
     */
    public MenuItem2(@NonNull final Parcel in) {
        rootLevel = in.readInt();
        identifier = in.readLong();
        name = in.readString();
        type = in.readInt();
        url = in.readString();
        // Entries are rebuilt with MenuItem2.CREATOR, and a null list written by writeTypedList
        // comes back as null.
        subMenus = in.createTypedArrayList(MenuItem2.CREATOR);
    }

    /**
     * Only the name, type id and url carry over; the root level and identifier are not part of the
     * result.
     */
    public nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2 getAsMenu() {
        // no sub-menu items
        return new nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2(name, type, url);
    }

    public long getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public int getRootLevel() {
        return rootLevel;
    }

    public ArrayList<MenuItem2> getSubMenus() {
        return subMenus;
    }

    /**
     * Scans every startup MenuType linearly; an id that matches no constant yields NONE rather
     * than null.
     */
    public nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2.MenuType getType() {
        for(nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2.MenuType menuType: nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2.MenuType.values()) {
            if(type == menuType.id()) {
                return menuType;
            }
        }
        return nl.ixlevik.ixlevik.app.model.gson.startup.MenuItem2.MenuType.NONE;
    }

    public String getUrl() {
        return url;
    }

    public void setSubMenus(final ArrayList<MenuItem2> subMenus) {
        this.subMenus = subMenus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        dest.writeInt(rootLevel);
        dest.writeLong(identifier);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeTypedList(subMenus);
    }

    @NonNull
    @Override
    public MenuItem2 clone() {
        MenuItem2 clone = null;
        try {
            // Object.clone copies the fields shallowly, so without the steps below the child list
            // would still be shared.
            clone = (MenuItem2) super.clone();
            if(this.subMenus != null) {
                final ArrayList<MenuItem2> items = new ArrayList<>(subMenus.size());
                // Recursion gives each child its own clone, so the whole tree is copied; strings
                // stay shared because they are immutable.
                for (final MenuItem2 item : subMenus) items.add(item.clone());
                clone.setSubMenus(items);
            }
        } catch (final CloneNotSupportedException ex) {
            // Because the class implements Cloneable, Object.clone does not throw here; this
            // branch only logs to Crashlytics and the console.
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }

        return clone;
    }
}
