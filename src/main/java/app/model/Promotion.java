/*
 * Models a promotion: its name, validity window strings, banner position, product-selection mode,
 * category ids and products, plus an optional Remote Config key that can hide all its products.
 * Raw strings from JSON are turned into the nested enums by lenient lookups with fixed defaults.
 * getProductsFormatted and hasProducts both go through filterProductsByFirebaseRemoteConfig, which
 * reads the Remote Config flag again on every call. Parceling writes and reads the fields in one
 * fixed order.
 */
package app.model;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.FirebaseApp;

import app.model.catalog.Product;

import json.JsonKey;

import java.io.Serializable;
import java.util.ArrayList;

public class Promotion implements Parcelable, Serializable
{
    private long id;
    private String name;
    @JsonKey("datetimefrom")
    private String datetimeFrom;
    @JsonKey("datetimeto")
    private String datetimeTo;
    private String position;
    @JsonKey("productselection")
    private String productSelection;
    @JsonKey("productcategories")
    private long[] productCategories;
    /**
     * Key of a Remote Config boolean; when null or blank, the products are always shown.
     */
    @JsonKey("firebaseconditionvalue")
    private String firebaseConditionValue;
    private ArrayList<Product> products;

    public long getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getDatetimeFrom()
    {
        return datetimeFrom;
    }

    public String getDatetimeTo()
    {
        return datetimeTo;
    }

    public BannerPosition getPosition()
    {
        if(position == null || position.trim().isEmpty())
            return BannerPosition.BELOW_HOME1;

        for(BannerPosition i: BannerPosition.values())
            if(position.trim().equalsIgnoreCase(i.value()))
                return i;

        return BannerPosition.BELOW_HOME1;
    }

    public ProductSelection getProductSelection()
    {
        if(productSelection == null || productSelection.trim().isEmpty())
            return ProductSelection.PRODUCTS;

        for(ProductSelection i: ProductSelection.values())
            if(productSelection.trim().equalsIgnoreCase(i.value()))
                return i;

        return ProductSelection.PRODUCTS;
    }

    public long[] getProductCategories()
    {
        return productCategories;
    }

    public String getFirebaseConditionValue()
    {
        return firebaseConditionValue;
    }

    public ArrayList<Product> getProductsFormatted()
    {
        // A null result means either no stored products or a false Remote Config flag; both end in
        // an empty list.
        ArrayList<Product> productsFiltered = filterProductsByFirebaseRemoteConfig(products);
        if(productsFiltered != null)
        {
            // Each element is replaced by its clone() result, so callers receive new instances
            // rather than the stored ones.
            ArrayList<Product> productsClone = new ArrayList<>(productsFiltered.size());
            for(Product product: productsFiltered)
                productsClone.add(product.clone());
            return productsClone;
        }

        return new ArrayList<>();
    }

    public boolean hasProducts()
    {
        // True only when the flag allows the products and the list is non-null and non-empty.
        ArrayList<Product> productsFiltered = filterProductsByFirebaseRemoteConfig(products);
        return productsFiltered != null && !productsFiltered.isEmpty();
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
        dest.writeString(this.datetimeFrom);
        dest.writeString(this.datetimeTo);
        dest.writeString(this.position);
        dest.writeString(this.productSelection);
        dest.writeLongArray(this.productCategories);
        dest.writeString(this.firebaseConditionValue);
        dest.writeTypedList(this.products);
    }

    public static final Parcelable.Creator<Promotion> CREATOR = new Creator<Promotion>()
    {
        @Override
        public Promotion createFromParcel(Parcel source)
        {
            return new Promotion(source);
        }

        @Override
        public Promotion[] newArray(int size)
        {
            return new Promotion[size];
        }
    };

    public Promotion(Parcel in)
    {
        this.id = in.readLong();
        this.name = in.readString();
        this.datetimeFrom = in.readString();
        this.datetimeTo = in.readString();
        this.position = in.readString();
        this.productSelection = in.readString();
        this.productCategories = in.createLongArray();
        this.firebaseConditionValue = in.readString();
        this.products = in.createTypedArrayList(Product.CREATOR);
    }

    private ArrayList<Product> filterProductsByFirebaseRemoteConfig(ArrayList<Product> products)
    {
        boolean valid = true;
        // Only a non-blank condition triggers a lookup, and the trimmed value is used as the key.
        if(firebaseConditionValue != null && !firebaseConditionValue.trim().isEmpty())
        {
            // Gets the default FirebaseApp, its RemoteConfigComponent and the instance named
            // "firebase", then reads the boolean under the key; false hides every product.
            valid = FirebaseApp.getInstance().get(RemoteConfigComponent.class).get("firebase").getBoolean(firebaseConditionValue.trim());
        }

        // When allowed, returns the argument itself, not a copy.
        return valid ? products : null;
    }

    public enum BannerPosition
    {
        BELOW_HOME1("belowhome1"),
        BELOW_HOME2("belowhome2"),
        BELOW_HOME3("belowhome3"),
        BELOW_HOME4("belowhome4"),
        BELOW_HOME5("belowhome5"),
        BELOW_HOME6("belowhome6"),
        BELOW_HOME7("belowhome7");

        private String value;

        BannerPosition(String value)
        {
            this.value = value;
        }

        public String value()
        {
            return value;
        }
    }

    public enum ProductSelection
    {
        PRODUCTS("products"),
        PRODUCT_CATEGORIES("productcategories");

        private String value;

        ProductSelection(String value)
        {
            this.value = value;
        }

        public String value()
        {
            return value;
        }
    }
}
