/*
 * Represents one sellable product as it arrives from JSON through Gson, with prices both including
 * and excluding VAT, a label, stock information for the default variant and for all variants, and
 * a local quantity. The price getters that respect VAT ask the store configuration for the active
 * VAT mode on every call and return the matching stored price. Equality rests on id and name
 * alone. Products are parcelled field by field, with the nested stock objects and extra data
 * written as Parcelables. clone copies the nested mutable objects so that a copy can be edited,
 * for example its quantity or variants, without touching the source.
 */
package app.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.Serializable;

import nl.ixlevik.ixlevik.R;

public class Product implements Parcelable, Serializable, Cloneable {

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getFullTitle() {
        return this.fullTitle;
    }

    public long getBrandId() {
        return this.brandId;
    }

    public java.lang.String getBrand() {
        return this.brand;
    }

    public java.lang.String getWebsiteUrl() {
        return this.websiteUrl;
    }

    public java.lang.String getCategoryName() {
        return this.categoryName;
    }

    public java.lang.String getProductLabelName() {
        return this.productLabelName;
    }

    public java.lang.String getProductLabelColor() {
        return this.productLabelColor;
    }

    /**
     * Passes the raw label color string to the shared getColorInt helper, together with the
     * startup default label color and the product_label_box color resource, and returns the int it
     * produces.
     */
    public int getProductLabelColorInt(android.content.Context context) {
        return nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings2.getColorInt(context, this.productLabelColor, nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.DEFAULT_LAYOUT_PRODUCT_LABEL_COLOR, R.color.product_label_box);
    }

    public long getViews() {
        return this.views;
    }

    public app.model.catalog.Product.StockStatus getDefaultVariant() {
        return this.defaultVariant;
    }

    public void setDefaultVariant(app.model.catalog.Product.StockStatus defaultVariant) {
        this.defaultVariant = defaultVariant;
    }

    public app.model.catalog.Product.StockSummary getAllVariants() {
        return this.allVariants;
    }

    public void setAllVariants(app.model.catalog.Product.StockSummary allVariants) {
        this.allVariants = allVariants;
    }

    /**
     * Reads the field fed by the JSON key "price"; the price excluding VAT comes from "price_ex".
     */
    public double getPriceInclVat() {
        return this.price;
    }

    public double getPriceExclVat() {
        return this.priceEx;
    }

    public boolean isManyPrices() {
        return this.manyPrices;
    }

    public double getOriginalPriceInclVat() {
        return this.originalPrice;
    }

    public double getOriginalPriceExclVat() {
        return this.originalPriceEx;
    }

    public double getDiscountPercentage() {
        return this.discountPercentage;
    }

    public double getTaxRate() {
        return this.taxRate;
    }

    public java.lang.String getImgUrl() {
        return this.imgUrl;
    }

    public java.lang.String getImgUrlSmall() {
        return this.imgUrlSmall;
    }

    public long getDeliveryTimeFrameId() {
        return this.deliveryTimeFrameId;
    }

    public float getAverageRating() {
        return this.averageRating;
    }

    public int getNumberOfRatings() {
        return this.numberOfRatings;
    }

    public app.model.catalog.Product2.ExtraData getExtraData() {
        return this.extraData;
    }

    public void setExtraData(app.model.catalog.Product2.ExtraData extraData) {
        this.extraData = extraData;
    }

    public int getQuantity() {
        return this.quantity;
    }

    /**
     * Chooses the stored price by the store's current VAT mode: INCL_VAT returns price and
     * EXCL_VAT returns priceEx. Any other mode, including null, returns 0. For example, with price
     * 12.10 and priceEx 10.00, an EXCL_VAT store shows 10.00. The mode is fetched on every call,
     * so a change of mode applies immediately.
     */
    public double getPriceRespectVat() {
        nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings.VatMode vatType = nl.ixlevik.ixlevik.app.utils.StoreConfig.getEffectiveVatType();
        if (vatType == nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings.VatMode.INCL_VAT) {
            return getPriceInclVat();
        } else if (vatType == nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings.VatMode.EXCL_VAT) {
            return getPriceExclVat();
        }
        return 0;
    }

    /**
     * Applies the same VAT-mode choice to the pre-discount price. A product built from an order
     * line has both original prices set to 0, so this returns 0 for it in either mode.
     */
    public double getOriginalPriceRespectVat() {
        nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings.VatMode vatType = nl.ixlevik.ixlevik.app.utils.StoreConfig.getEffectiveVatType();
        if (vatType == nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings.VatMode.INCL_VAT) {
            return getOriginalPriceInclVat();
        } else if (vatType == nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings.VatMode.EXCL_VAT) {
            return getOriginalPriceExclVat();
        }
        return 0;
    }

    //Whether the discount reaches the given minimum percentage; a minimum of 0 accepts any discount
    public boolean isSale(double minSale) {
        // minSale is a whole percentage while discountPercentage is a fraction, hence the division
        // by 100. For example, minSale 20 requires a discount of at least 0.20, so 0.25 passes and
        // 0.15 fails. With minSale 0 the test becomes discount > 0, so an undiscounted product
        // with 0 does not count as on sale.
        return minSale == 0 ? getDiscountPercentage() > minSale : getDiscountPercentage() >= minSale / 100.0;
    }

    /**
     * An id of 0 marks a product as unavailable; the no-argument constructor and a JSON object
     * without an id both leave id at 0.
     */
    public boolean isAvailable() {
        return getId() != 0;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Only id and name decide equality. Quantity, prices, stock and extra data are ignored, so a
     * clone with a different quantity still equals its source. Keep these two fields in step with
     * hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        app.model.catalog.Product product = (app.model.catalog.Product) o;
        if (id != product.id) return false;
        return name != null ? name.equals(product.name) : product.name == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its upper half into its lower half, then
        // mixes in the name hash with the usual factor 31; a null name adds 0.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    private long id;
    private String name;
    @com.google.gson.annotations.SerializedName("fulltitle")
    private String fullTitle;
    @com.google.gson.annotations.SerializedName("brandid")
    private long brandId;
    private String brand;
    @com.google.gson.annotations.SerializedName("websiteurl")
    private String websiteUrl;
    @com.google.gson.annotations.SerializedName("category_name")
    private String categoryName;
    @com.google.gson.annotations.SerializedName("productlabel_name")
    private String productLabelName;
    @com.google.gson.annotations.SerializedName("productlabel_color")
    private String productLabelColor;
    private long views;
    /**
     * The stock status of the default variant; it and allVariants below may stay null, as in
     * products built from order lines.
     */
    @com.google.gson.annotations.SerializedName("defaultvariant")
    private app.model.catalog.Product.StockStatus defaultVariant;
    @com.google.gson.annotations.SerializedName("allvariants")
    private app.model.catalog.Product.StockSummary allVariants;
    private double price;
    @com.google.gson.annotations.SerializedName("price_ex")
    private double priceEx;
    @com.google.gson.annotations.SerializedName("many_prices")
    private boolean manyPrices;
    @com.google.gson.annotations.SerializedName("originalprice")
    private double originalPrice;
    @com.google.gson.annotations.SerializedName("originalprice_ex")
    private double originalPriceEx;
    @com.google.gson.annotations.SerializedName("discountpercentage")
    private double discountPercentage;
    @com.google.gson.annotations.SerializedName("taxrate")
    private double taxRate;
    @com.google.gson.annotations.SerializedName("img")
    private java.lang.String imgUrl;
    @com.google.gson.annotations.SerializedName("img_s")
    private java.lang.String imgUrlSmall;
    @com.google.gson.annotations.SerializedName("deliverytimeframeid")
    private long deliveryTimeFrameId;
    @com.google.gson.annotations.SerializedName("averagerating")
    private float averageRating;
    @com.google.gson.annotations.SerializedName("numberofratings")
    private int numberOfRatings;
    @com.google.gson.annotations.SerializedName("extradata")
    private app.model.catalog.Product2.ExtraData extraData;

    /**
     * Not annotated, so Gson maps it to a JSON key named "quantity" if one is present. Unlike
     * other local state, it is parcelled and kept by clone.
     */
    private int quantity;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * Starts quantity at 1. Gson uses this no-argument constructor when it parses a product, so a
     * parsed product has quantity 1 unless its JSON sets the value.
     */
    public Product() {
        this.quantity = 1;
    }

    /**
     * Sets every serialized field from its arguments; quantity is not a parameter and is not
     * assigned here.
     */
    public Product(long id, String name, String fullTitle, long brandId, String brand, String websiteUrl,
                   String categoryName, String productLabelName, String productLabelColor, long views, StockStatus defaultVariant,  StockSummary allVariants,
                   double price, double priceEx, boolean manyPrices, double originalPrice, double originalPriceEx, double discountPercentage, double taxRate,
                   String imgUrl, String imgUrlSmall, long deliveryTimeFrameId, float averageRating, int numberOfRatings, Product2.ExtraData extraData) {
        this.id = id;
        this.name = name;
        this.fullTitle = fullTitle;
        this.brandId = brandId;
        this.brand = brand;
        this.websiteUrl = websiteUrl;
        this.categoryName = categoryName;
        this.productLabelName = productLabelName;
        this.productLabelColor = productLabelColor;
        this.views = views;
        this.defaultVariant = defaultVariant;
        this.allVariants = allVariants;
        this.price = price;
        this.priceEx = priceEx;
        this.manyPrices = manyPrices;
        this.originalPrice = originalPrice;
        this.originalPriceEx = originalPriceEx;
        this.discountPercentage = discountPercentage;
        this.taxRate = taxRate;
        this.imgUrl = imgUrl;
        this.imgUrlSmall = imgUrlSmall;
        this.deliveryTimeFrameId = deliveryTimeFrameId;
        this.averageRating = averageRating;
        this.numberOfRatings = numberOfRatings;
        this.extraData = extraData;
    }

    /**
     * Builds a product from an order line. It calls this() first so that quantity starts at 1,
     * then copies id, name, brand, both prices, tax rate and both images. Every other field is
     * zeroed or nulled, so isSale(0) is false and both original-price getters return 0.
     */
    public Product (app.customer.Order.OrderProduct orderProduct) {
        this();
        this.id = orderProduct.getId();
        this.name = orderProduct.getName();
        this.fullTitle = null;
        this.brand = orderProduct.getBrand();
        this.brandId = 0;
        this.websiteUrl = null;
        this.categoryName = null;
        this.productLabelName = null;
        this.productLabelColor = null;
        this.views = 0;
        this.defaultVariant = null;
        this.allVariants = null;
        this.price = orderProduct.getPriceInclVat();
        this.priceEx = orderProduct.getPriceExclVat();
        this.manyPrices = false;
        this.originalPrice = 0;
        this.originalPriceEx = 0;
        this.discountPercentage = 0;
        this.taxRate = orderProduct.getTaxRate();
        this.imgUrl = orderProduct.getImgUrl();
        this.imgUrlSmall = orderProduct.getImgUrlSmall();
        this.deliveryTimeFrameId = 0;
        this.averageRating = 0;
        this.numberOfRatings = 0;
        this.extraData = null;
    }

    /**
     * The read order must match writeToParcel exactly. The boolean manyPrices travels as a single
     * byte, where any non-zero byte reads as true, and each nested Parcelable is read with its own
     * class's loader.
     */
    public Product(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.fullTitle = in.readString();
        this.brandId = in.readLong();
        this.brand = in.readString();
        this.websiteUrl = in.readString();
        this.categoryName = in.readString();
        this.productLabelName = in.readString();
        this.productLabelColor = in.readString();
        this.views = in.readLong();
        this.defaultVariant = in.readParcelable(app.model.catalog.Product.StockStatus.class.getClassLoader());
        this.allVariants = in.readParcelable(app.model.catalog.Product.StockSummary.class.getClassLoader());
        this.price = in.readDouble();
        this.priceEx = in.readDouble();
        this.manyPrices = in.readByte() != 0x00;
        this.originalPrice = in.readDouble();
        this.originalPriceEx = in.readDouble();
        this.discountPercentage = in.readDouble();
        this.taxRate = in.readDouble();
        this.imgUrl = in.readString();
        this.imgUrlSmall = in.readString();
        this.deliveryTimeFrameId = in.readLong();
        this.averageRating = in.readFloat();
        this.numberOfRatings = in.readInt();
        this.extraData = in.readParcelable(app.model.catalog.Product2.ExtraData.class.getClassLoader());
        this.quantity = in.readInt();
    }

    /**
     * Writes fields in the order the Parcel constructor reads them; quantity comes last in both
     * methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(fullTitle);
        dest.writeLong(brandId);
        dest.writeString(brand);
        dest.writeString(websiteUrl);
        dest.writeString(categoryName);
        dest.writeString(productLabelName);
        dest.writeString(productLabelColor);
        dest.writeLong(views);
        dest.writeParcelable(defaultVariant, flags);
        dest.writeParcelable(allVariants, flags);
        dest.writeDouble(price);
        dest.writeDouble(priceEx);
        dest.writeByte((byte) (manyPrices ? 0x01 : 0x00));
        dest.writeDouble(originalPrice);
        dest.writeDouble(originalPriceEx);
        dest.writeDouble(discountPercentage);
        dest.writeDouble(taxRate);
        dest.writeString(imgUrl);
        dest.writeString(imgUrlSmall);
        dest.writeLong(deliveryTimeFrameId);
        dest.writeFloat(averageRating);
        dest.writeInt(numberOfRatings);
        dest.writeParcelable(extraData, flags);
        dest.writeInt(quantity);
    }

    /**
     * super.clone copies the fields, and the three nested mutable objects are then replaced with
     * their own clones, so changing stock or extra data on the copy leaves the original alone.
     * Null nested objects stay null. Strings and primitives need no copying.
     */
    @Override
    public app.model.catalog.Product clone() {
        try {
            app.model.catalog.Product product = (app.model.catalog.Product) super.clone();
            StockStatus defaultVariant = getDefaultVariant();
            if (defaultVariant != null) product.setDefaultVariant(defaultVariant.clone());
            StockSummary allVariants = getAllVariants();
            if (allVariants != null) product.setAllVariants(allVariants.clone());
            Product2.ExtraData extraData = getExtraData();
            if (extraData != null) product.setExtraData(extraData.clone());
            return product;
        } catch (CloneNotSupportedException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stock information for a single variant: whether it can be backordered and how many items are
     * in stock.
     */
    public static class StockStatus implements Parcelable, Serializable, Cloneable {
        @Override
        public int describeContents() {
            return 0;
        }

        public boolean isBackorder() {
            return this.isBackorder;
        }

        /**
         * A negative stock count from the server is reported as 0; for example, -3 gives 0 and 5
         * gives 5.
         */
        public int getInStock() {
            return inStock < 0 ? 0 : inStock;
        }

        @com.google.gson.annotations.SerializedName("isbackorder")
        private boolean isBackorder;
        @com.google.gson.annotations.SerializedName("instock")
        private int inStock;

        public StockStatus(boolean isBackorder, int inStock) {
            this.isBackorder = isBackorder;
            this.inStock = inStock;
        }

        /**
         * Reads the backorder byte first and then the count, the same order writeToParcel uses.
         */
        public StockStatus(Parcel in) {
            this.isBackorder = in.readByte() != 0x00;
            this.inStock = in.readInt();
        }

        public static final Creator<app.model.catalog.Product.StockStatus> CREATOR = new Creator<app.model.catalog.Product.StockStatus>() {
            @Override
            public app.model.catalog.Product.StockStatus createFromParcel(Parcel in) {
                return new app.model.catalog.Product.StockStatus(in);
            }

            @Override
            public app.model.catalog.Product.StockStatus[] newArray(int size) {
                return new app.model.catalog.Product.StockStatus[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (this.isBackorder ? 0x01 : 0x00));
            dest.writeInt(this.inStock);
        }

        /**
         * Every field is a primitive, so the shallow copy from super.clone is already independent
         * of the source.
         */
        @Override
        public app.model.catalog.Product.StockStatus clone() {
            try {
                return (app.model.catalog.Product.StockStatus) super.clone();
            } catch (CloneNotSupportedException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Stock information across all variants of a product: the total count and a backorder flag.
     */
    public static class StockSummary implements Parcelable, Serializable, Cloneable {
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * As with getInStock, a negative total is reported as 0.
         */
        public int getTotalStock() {
            return totalStock < 0 ? 0 : totalStock;
        }

        public boolean isBackorder() {
            return this.isBackorder;
        }

        @com.google.gson.annotations.SerializedName("totalstock")
        private int totalStock;
        @com.google.gson.annotations.SerializedName("isbackorder")
        private boolean isBackorder;

        /**
         * This type writes the count before the flag, the reverse of StockStatus; each reader
         * matches only its own writer.
         */
        public StockSummary(Parcel in) {
            this.totalStock = in.readInt();
            this.isBackorder = in.readByte() != 0x00;
        }

        public static final Creator<app.model.catalog.Product.StockSummary> CREATOR = new Creator<app.model.catalog.Product.StockSummary>() {
            @Override
            public app.model.catalog.Product.StockSummary createFromParcel(Parcel in) {
                return new app.model.catalog.Product.StockSummary(in);
            }

            @Override
            public app.model.catalog.Product.StockSummary[] newArray(int size) {
                return new app.model.catalog.Product.StockSummary[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.totalStock);
            dest.writeByte((byte) (this.isBackorder ? 0x01 : 0x00));
        }

        /**
         * Every field is a primitive, so super.clone alone produces an independent copy.
         */
        @Override
        public app.model.catalog.Product.StockSummary clone() {
            try {
                return (app.model.catalog.Product.StockSummary) super.clone();
            } catch (CloneNotSupportedException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
            return null;
        }
    }
}
