/*
 * Holds one choosable option for a product: an id, a title, selected and active flags, an optional
 * explanation for the active state and an optional ProductVariant. Callers create it selected or
 * not, then toggle selection and availability. All fields, the variant included, travel through a
 * Parcel in one fixed order.
 */
package nl.ixlevik.ixlevik.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;

import app.model.catalog.Product2.ProductVariant;

/**
 * Selectable product option, optionally tied to a product variant
 */
public class ProductOption implements Parcelable, Serializable {

    public static final Creator<ProductOption> CREATOR = new Creator<ProductOption>() {
        @Override
        public ProductOption createFromParcel(@NonNull final Parcel in) {
            return new ProductOption(in);
        }

        @Override
        public ProductOption[] newArray(final int i) {
            return new ProductOption[i];
        }
    };

    private String id;
    private String title;
    private boolean isSelected;
    private boolean isActive;
    private String description;
    private ProductVariant productVariant;

    public ProductOption(@NonNull final String id, @NonNull final String title, final boolean isSelected) {
        // Shorthand for an option with no variant attached.
        this(id, title, isSelected, null);
    }

    public ProductOption(@NonNull final String id, @NonNull final String title, final boolean isSelected, final ProductVariant productVariant) {
        this.id = id;
        this.title = title;
        this.isSelected = isSelected;
        // New options start active with no description; only setActive changes this.
        this.isActive = true;
        this.description = null;
        this.productVariant = productVariant;
    }

    public ProductOption(@NonNull final Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.isSelected = in.readByte() != 0;
        this.isActive = in.readByte() != 0;
        this.description = in.readString();
        // A null variant written by writeParcelable is read back as null; the variant class's
        // loader is used to find its creator.
        this.productVariant = in.readParcelable(ProductVariant.class.getClassLoader());
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public ProductVariant getProductVariant() {
        return productVariant;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Availability and its explanation are set together, for example setActive(false, reason) to
     * show why an option can't be picked; passing null clears the text.
     */
    public void setActive(final boolean active, final String description) {
        isActive = active;
        this.description = description;
    }

    public void setSelected(final boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        // The order must match the Parcel constructor field for field, with each boolean stored as
        // one byte.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeByte((byte)(isSelected ? 1 : 0));
        dest.writeByte((byte)(isActive ? 1 : 0));
        dest.writeString(this.description);
        dest.writeParcelable(this.productVariant, flags);
    }
}
