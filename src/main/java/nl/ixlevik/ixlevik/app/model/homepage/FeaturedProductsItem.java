/*
 * Models a featured-products section of the home screen: where it sits, its style, the products to
 * show, image sizing settings and three display toggles for wishlist, sale badge and price. The
 * object is built directly or rebuilt from a Parcel. writeToParcel and the Parcel constructor
 * share one field order after the base HomeItem type, and CREATOR exposes the Parcel constructor
 * to Android.
 */
package nl.ixlevik.ixlevik.app.model.homepage;

import app.model.catalog.Product;
import app.model.Promotion.BannerPosition;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HomepageSettings.FeaturedProductStyle;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings2.ImageResizing;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class FeaturedProductsItem extends HomeItem implements Parcelable, Serializable {
    private BannerPosition position;
    private FeaturedProductStyle featuredProductStyle;
    /**
     * May be null if the constructor was given null; getProducts returns an empty list in that
     * case.
     */
    private ArrayList<Product> products;
    private ImageResizing imageResizingType;
    private String imageRatioFormatted;
    private boolean enableAddToWishlist;
    private boolean enableSaleBadge;
    private boolean enablePrice;

    public FeaturedProductsItem(HomeItemType type, BannerPosition position, FeaturedProductStyle featuredProductStyle,
                                ArrayList<Product> products, ImageResizing imageResizingType, String imageRatioFormatted,
                                boolean enableAddToWishlist, boolean enableSaleBadge, boolean enablePrice) {
        super(type);
        this.position = position;
        this.featuredProductStyle = featuredProductStyle;
        this.products = products;
        this.imageResizingType = imageResizingType;
        this.imageRatioFormatted = imageRatioFormatted;
        this.enableAddToWishlist = enableAddToWishlist;
        this.enableSaleBadge = enableSaleBadge;
        this.enablePrice = enablePrice;
    }

    public FeaturedProductStyle getFeaturedProductStyle() {
        return featuredProductStyle;
    }

    public String getImageRatioFormatted() {
        return imageRatioFormatted;
    }

    public ImageResizing getImageResizingType() {
        return imageResizingType;
    }

    public BannerPosition getPosition() {
        return position;
    }

    /**
     * Returns a new empty list for a null field, so adapters can call size() or iterate safely.
     * Changes to that empty list are not kept.
     */
    public ArrayList<Product> getProducts() {
        return products == null
                ? new ArrayList<>()
                : products;
    }

    public boolean isEnableAddToWishlist() {
        return enableAddToWishlist;
    }

    public boolean isEnablePrice() {
        return enablePrice;
    }

    public boolean isEnableSaleBadge() {
        return enableSaleBadge;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base type tag first, so that super(in) in the Parcel constructor reads it before the
        // fields here.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.position == null ? -1 : this.position.ordinal());
        dest.writeInt(this.featuredProductStyle == null ? -1 : this.featuredProductStyle.ordinal());
        // The products are written as a typed list and read back with Product.CREATOR. Both sides
        // must use the same element type.
        dest.writeTypedList(this.products);
        dest.writeInt(this.imageResizingType == null ? -1 : this.imageResizingType.ordinal());
        dest.writeString(this.imageRatioFormatted);
        // Each boolean takes one byte, in the order wishlist, sale badge, price. Swapping the
        // order here without doing the same in the reader would mix up the flags.
        dest.writeByte((byte) (this.enableAddToWishlist ? 1 : 0));
        dest.writeByte((byte) (this.enableSaleBadge ? 1 : 0));
        dest.writeByte((byte) (this.enablePrice ? 1 : 0));
    }

    public FeaturedProductsItem(Parcel in) {
        super(in);
        // -1 decodes to null. Any other value indexes into BannerPosition.values(), so the enum's
        // declaration order is part of the stored format.
        int tmpPosition = in.readInt();
        this.position = tmpPosition == -1 ? null : BannerPosition.values()[tmpPosition];
        int tmpFeaturedProductStyle = in.readInt();
        this.featuredProductStyle = tmpFeaturedProductStyle == -1 ? null : FeaturedProductStyle.values()[tmpFeaturedProductStyle];
        // Mirrors writeTypedList above; a null list written there comes back as null here.
        this.products = in.createTypedArrayList(Product.CREATOR);
        int tmpImageResizingType = in.readInt();
        this.imageResizingType = tmpImageResizingType == -1 ? null : ImageResizing.values()[tmpImageResizingType];
        this.imageRatioFormatted = in.readString();
        this.enableAddToWishlist = in.readByte() != 0;
        this.enableSaleBadge = in.readByte() != 0;
        this.enablePrice = in.readByte() != 0;
    }

    public static final Creator<FeaturedProductsItem> CREATOR = new Creator<FeaturedProductsItem>() {
        @Override
        public FeaturedProductsItem createFromParcel(Parcel source) {
            return new FeaturedProductsItem(source);
        }

        @Override
        public FeaturedProductsItem[] newArray(int size) {
            return new FeaturedProductsItem[size];
        }
    };
}
