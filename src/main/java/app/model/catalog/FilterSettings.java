/*
 * Model of one product-list page from the backend. Gson builds it from JSON, and Android
 * components carry it as a Parcelable. The Parcel constructor reads the eight fields in exactly
 * the order writeToParcel writes them. The product, brand and category lists go through as typed
 * lists, restored with the CREATOR of Product and of Option. The no-argument constructor leaves
 * every field at its default: null names and lists, a zero count and zero prices.
 */
package app.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a product list (search, category or brand), with the number of matches, the price
 * range and the brands and categories the search can still be narrowed to.
 */
public class FilterSettings implements Parcelable, Serializable {

    public String getCategoryName () { return categoryName; }
    public String getBrandName () { return brandName; }
    public ArrayList<Product> getProducts () { return products; }
    public int getNumberOfProducts () { return numberOfProducts; }
    public double getMinPrice () { return minPrice; }
    public double getMaxPrice () { return maxPrice; }
    public ArrayList<Option> getBrands () { return brands; }
    public ArrayList<Option> getProductCategories () { return productCategories; }

    /**
     * These annotations map the backend's lowercase keys, such as categoryname, to the camel-case
     * fields.
     */
    @SerializedName("categoryname")
    private String categoryName;
    @SerializedName("brandname")
    private String brandName;
    private ArrayList<Product> products;
    @SerializedName("numberofproducts")
    private int numberOfProducts;
    /**
     * If the reply leaves out either price, it stays 0.0, since the no-argument constructor sets
     * no values.
     */
    @SerializedName("minprice")
    private double minPrice;
    @SerializedName("maxprice")
    private double maxPrice;
    private ArrayList<Option> brands;
    @SerializedName("productcategories")
    private ArrayList<Option> productCategories;

    public FilterSettings() {
    }

    /**
     * This order must match writeToParcel: the two strings, products, the count, the two prices,
     * then brands and categories.
     */
    public FilterSettings(Parcel in) {
        this.categoryName = in.readString();
        this.brandName = in.readString();
        this.products = in.createTypedArrayList(Product.CREATOR);
        this.numberOfProducts = in.readInt();
        this.minPrice = in.readDouble();
        this.maxPrice = in.readDouble();
        this.brands = in.createTypedArrayList(Option.CREATOR);
        this.productCategories = in.createTypedArrayList(Option.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryName);
        dest.writeString(this.brandName);
        // A null list is written as a marker and read back as null by createTypedArrayList, so a
        // missing list stays null after the round trip.
        dest.writeTypedList(this.products);
        dest.writeInt(this.numberOfProducts);
        dest.writeDouble(this.minPrice);
        dest.writeDouble(this.maxPrice);
        dest.writeTypedList(this.brands);
        dest.writeTypedList(this.productCategories);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterSettings> CREATOR = new Creator<FilterSettings>() {
        @Override
        public FilterSettings createFromParcel(Parcel source) {
            return new FilterSettings(source);
        }

        @Override
        public FilterSettings[] newArray(int size) {
            return new FilterSettings[size];
        }
    };

    /**
     * A brand or category id the search results contain.
     */
    public static class Option implements Parcelable, Serializable {

        public long getId () { return id; }

        private long id;

        /**
         * Only the id is parcelled, the one field the class declares, so getId returns the same
         * value after a round trip.
         */
        public Option(Parcel in) {
            this.id = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Option> CREATOR = new Creator<Option>() {
            @Override
            public Option createFromParcel(Parcel source) {
                return new Option(source);
            }

            @Override
            public Option[] newArray(int size) {
                return new Option[size];
            }
        };
    }
}
