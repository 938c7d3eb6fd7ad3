/*
 * Home-page item that carries a list of products plus display options: the recently-viewed style,
 * the image resizing, the image ratio text, and switches for wishlist, sale badge and price. It
 * can be passed through an Android Parcel. All values are set in the constructor and read through
 * getters, and two of those getters turn null into an empty value. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, after the HomeItem part, and CREATOR
 * connects the Parcel constructor to Android's unparcelling.
 */
package nl.ixlevik.ixlevik.app.model.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import app.model.catalog.Product;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HomepageSettings.RecentlyViewedStyle;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings2.ImageResizing;

public class ProductsSection extends HomeItem implements Parcelable, Serializable {

    /**
     * May be null; getProducts keeps that from reaching callers.
     */
    private ArrayList<Product> products;
    private long[] productsIds;
    private RecentlyViewedStyle recentlyViewedStyle;

    private ImageResizing imageResizingType;
    private String imageRatioFormatted;

    private boolean enableAddToWishlist;
    private boolean enableSaleBadge;
    private boolean enablePrice;

    /**
     * Stores every argument as given, with no copying and no null checks; type is handed to
     * HomeItem.
     */
    public ProductsSection(HomeItemType type, RecentlyViewedStyle recentlyViewedStyle,
                           ArrayList<Product> products, long[] productsIds, ImageResizing imageResizingType,
                           String imageRatioFormatted, boolean enableAddToWishlist, boolean enableSaleBadge, boolean enablePrice) {
        super(type);
        this.recentlyViewedStyle = recentlyViewedStyle;
        this.products = products;
        this.productsIds = productsIds;
        this.imageResizingType = imageResizingType;
        this.imageRatioFormatted = imageRatioFormatted;
        this.enableAddToWishlist = enableAddToWishlist;
        this.enableSaleBadge = enableSaleBadge;
        this.enablePrice = enablePrice;
    }

    public ImageResizing getImageResizingType() {
        return imageResizingType;
    }

    public String getImageRatioFormatted() {
        return imageRatioFormatted;
    }

    /**
     * Returns a new empty list when products is null, so anything a caller adds to that result is
     * not kept by this section.
     */
    public ArrayList<Product> getProducts() {
        return products != null ? products : new ArrayList<>();
    }

    public RecentlyViewedStyle getRecentlyViewedStyle() {
        return recentlyViewedStyle;
    }

    /**
     * Handles null the same way as getProducts: a null productsIds gives a fresh zero-length
     * array.
     */
    public long[] getProductsIds() {
        return productsIds != null ? productsIds : new long[0];
    }

    public boolean isEnableAddToWishlist() {
        return enableAddToWishlist;
    }

    public boolean isEnableSaleBadge() {
        return enableSaleBadge;
    }

    public boolean isEnablePrice() {
        return enablePrice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Enums are written as their ordinal, with -1 meaning null. For example, the third
        // RecentlyViewedStyle constant is written as 2 and read back as values()[2], so both sides
        // need the same constant order.
        dest.writeInt(this.recentlyViewedStyle == null ? -1 : this.recentlyViewedStyle.ordinal());
        // A null list or array is written with length -1 and read back as null, which the getters
        // then turn into empty values.
        dest.writeTypedList(this.products);
        dest.writeLongArray(this.productsIds);
        dest.writeInt(this.imageResizingType != null ? this.imageResizingType.ordinal() : -1);
        dest.writeString(this.imageRatioFormatted);
        // Each boolean is written as one byte, 1 or 0, and read back as true for any non-zero
        // byte.
        dest.writeByte((byte) (this.enableAddToWishlist ? 1 : 0));
        dest.writeByte((byte) (this.enableSaleBadge ? 1 : 0));
        dest.writeByte((byte) (this.enablePrice ? 1 : 0));
    }

    public ProductsSection(Parcel in) {
        // The HomeItem part must be read first because writeToParcel writes it first; each read
        // below matches the write in the same position.
        super(in);
        int tmpRecentlyViewedStyle = in.readInt();
        this.recentlyViewedStyle = tmpRecentlyViewedStyle == -1 ? null : RecentlyViewedStyle.values()[tmpRecentlyViewedStyle];
        this.products = in.createTypedArrayList(Product.CREATOR);
        this.productsIds = in.createLongArray();
        int tmpImageResizingType = in.readInt();
        this.imageResizingType = tmpImageResizingType == -1 ? null : ImageResizing.values()[tmpImageResizingType];
        this.imageRatioFormatted = in.readString();
        this.enableAddToWishlist = in.readByte() != 0;
        this.enableSaleBadge = in.readByte() != 0;
        this.enablePrice = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel.
     */
    public static final Creator<ProductsSection> CREATOR = new Creator<ProductsSection>() {
        @Override
        public ProductsSection createFromParcel(Parcel source) {
            return new ProductsSection(source);
        }

        @Override
        public ProductsSection[] newArray(int size) {
            return new ProductsSection[size];
        }
    };
}
