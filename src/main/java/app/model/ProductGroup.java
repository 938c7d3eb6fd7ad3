/*
 * Describes a product group with its images, a product-selection mode, category ids and member
 * products, and can cross process boundaries as a Parcelable. getProducts presents the group
 * itself as the first entry of its product list, and getProductSelection turns the raw selection
 * string into Promotion's enum. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.catalog.Product;
import app.model.catalog.Product2;

import json.JsonKey;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductGroup implements Parcelable, Serializable
{
    private long id;
    private String name;
    private String description;
    private ArrayList<Product2.ProductImage> images;
    @JsonKey("productselection")
    private String productSelection;
    @JsonKey("productcategories")
    private long[] productCategories;
    private ArrayList<Product> products;

    public long getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    public ArrayList<Product2.ProductImage> getImages()
    {
        return images;
    }

    public ArrayList<Product> getProducts()
    {
        // A null list is replaced by an empty one and kept, so the result always holds at least
        // the group entry.
        if(products == null)
            products = new ArrayList<>();

        // Works on a copy, so the stored list never gains the group entry; with two stored
        // products the caller gets three, the group first.
        ArrayList<Product> group = new ArrayList<>(products);
        // The group entry reuses id, name and description, takes both image URLs from the first
        // image or empty strings when there are none, and leaves every other field zero, false or
        // null.
        group.add(0, new Product(getId(), getName(), getDescription(), 0L, null, null, null, null, null, 0L, null, null, 0.0, 0.0, false, 0.0, 0.0, 0.0, 0.0,
                (getImages() != null && !getImages().isEmpty()) ? getImages().get(0).getImgUrl() : "", (getImages() != null && !getImages().isEmpty()) ? getImages().get(0).getImgUrlSmall() : "",
                0L, 0.0F, 0, null));
        return group;
    }

    public Promotion.ProductSelection getProductSelection()
    {
        // Null, blank or unmatched values fall back to PRODUCTS; matching is trimmed and
        // case-insensitive, so " ProductCategories " yields PRODUCT_CATEGORIES.
        if(productSelection == null || productSelection.trim().isEmpty())
            return Promotion.ProductSelection.PRODUCTS;

        for(Promotion.ProductSelection i: Promotion.ProductSelection.values())
            if(productSelection.trim().equalsIgnoreCase(i.value()))
                return i;

        return Promotion.ProductSelection.PRODUCTS;
    }

    public long[] getProductCategories()
    {
        return productCategories;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeTypedList(this.images);
        dest.writeString(this.productSelection);
        dest.writeLongArray(this.productCategories);
        dest.writeTypedList(this.products);
    }

    public static final Parcelable.Creator<ProductGroup> CREATOR = new Creator<ProductGroup>()
    {
        @Override
        public ProductGroup createFromParcel(Parcel source)
        {
            return new ProductGroup(source);
        }

        @Override
        public ProductGroup[] newArray(int size)
        {
            return new ProductGroup[size];
        }
    };

    public ProductGroup(Parcel in)
    {
        this.id = in.readLong();
        this.name = in.readString();
        this.description = in.readString();
        this.images = in.createTypedArrayList(Product2.ProductImage.CREATOR);
        this.productSelection = in.readString();
        this.productCategories = in.createLongArray();
        this.products = in.createTypedArrayList(Product.CREATOR);
    }
}
