/*
 * Holds one cart line: product identity, display data, prices with and without VAT, the chosen
 * variant and options, the quantity and gift details. An item is built from explicit values, from
 * a promotion gift product (which marks it as a gift), or from a Parcel. writeToParcel and the
 * Parcel constructor must keep the same field order. Two items are equal when product id, selected
 * variant id and selected option ids all match, so the same product with different selections
 * counts as a separate line. The VAT-aware price getters pick the figure that includes or excludes
 * VAT according to the store's effective VAT mode.
 */
package nl.ixlevik.ixlevik.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Objects;

import app.model.catalog.Product2;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

import app.model.PromotionsResponse;

public class CartItem implements Parcelable, Serializable {

    /**
     * Only the gift constructor, the Parcel constructor and setGiftFromAmount change this from its
     * initial value.
     */
    private double giftFromAmount = -1.0; // -1 by default
    private long id;
    private String name;
    private String brand;
    /**
     * Going by their getters, price and originalPrice include VAT, while priceEx and
     * originalPriceEx exclude it.
     */
    private double price;
    private double priceEx;
    private double originalPrice;
    private double originalPriceEx;
    private String imgUrl;
    private String imgUrlSmall;
    private double taxRate;
    private String categoryName;
    private String selectedVariantImgUrl;
    private String selectedVariantId;
    /**
     * This list is part of equals and hashCode, and ArrayList equality depends on order, so [a, b]
     * and [b, a] make different items.
     */
    private ArrayList<String> selectedOptionsIds;
    private ArrayList<String> selectedOptionsValues;
    private int quantity;
    /**
     * The explicit-value constructor leaves options and variants null. They are filled by the gift
     * constructor, the Parcel constructor or the setters.
     */
    private ArrayList<Product2.ProductOption> options;
    private ArrayList<Product2.ProductVariant> variants;
    private boolean isGift;
    private long giftId;

    /**
     * The lists are stored as given, so later changes to them by the caller show up in this item.
     * The gift fields keep their defaults: isGift false, giftId 0, giftFromAmount -1.
     */
    public CartItem(long id, String name, String brand,
                    double price, double priceEx,
                    double originalPrice, double originalPriceEx,
                    String imgUrl, String imgUrlSmall, double taxRate,
                    String categoryName,
                    String selectedVariantImgUrl,
                    String selectedVariantId, ArrayList<String> selectedOptionsIds,
                    ArrayList<String> selectedOptionsValues,
                    int quantity) {
        this.id = id;
        this.name = name;
        this.brand = brand;
        this.price = price;
        this.priceEx = priceEx;
        this.originalPrice = originalPrice;
        this.originalPriceEx = originalPriceEx;
        this.imgUrl = imgUrl;
        this.imgUrlSmall = imgUrlSmall;
        this.taxRate = taxRate;
        this.categoryName = categoryName;
        this.selectedVariantImgUrl = selectedVariantImgUrl;
        this.selectedVariantId = selectedVariantId;
        this.selectedOptionsIds = selectedOptionsIds;
        this.selectedOptionsValues = selectedOptionsValues;
        this.quantity = quantity;
    }

    /** Creates a CartItem product which is a Gift. */
    public CartItem(PromotionsResponse.Gift.GiftProduct giftProduct, long giftId, double giftFromAmount) {
        this.id = giftProduct.getId();
        this.name = giftProduct.getName();
        this.brand = giftProduct.getBrand();
        this.price = giftProduct.getPriceInclVat();
        this.priceEx = giftProduct.getPriceExclVat();
        this.originalPrice = giftProduct.getOriginalPriceInclVat();
        this.originalPriceEx = giftProduct.getOriginalPriceExclVat();
        this.imgUrl = giftProduct.getImgUrl();
        this.imgUrlSmall = giftProduct.getImgUrlSmall();
        this.options = giftProduct.getOptions();
        this.variants = giftProduct.getVariants();
        this.taxRate = giftProduct.getTaxRate();

        this.isGift = true;
        this.giftId = giftId;
        this.giftFromAmount = giftFromAmount;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. A new field has to be added
     * at the same position in both methods, or every later field decodes wrongly.
     */
    public CartItem(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.brand = in.readString();
        this.price = in.readDouble();
        this.priceEx = in.readDouble();
        this.originalPrice = in.readDouble();
        this.originalPriceEx = in.readDouble();
        this.imgUrl = in.readString();
        this.imgUrlSmall = in.readString();
        this.options = in.createTypedArrayList(Product2.ProductOption.CREATOR);
        this.variants = in.createTypedArrayList(Product2.ProductVariant.CREATOR);
        this.taxRate = in.readDouble();
        this.categoryName = in.readString();
        this.selectedVariantImgUrl = in.readString();
        this.selectedVariantId = in.readString();
        this.selectedOptionsIds = in.createStringArrayList();
        this.selectedOptionsValues = in.createStringArrayList();
        this.quantity = in.readInt();
        this.isGift = in.readByte() != 0;
        this.giftId = in.readLong();
        this.giftFromAmount = in.readDouble();
    }

    /**
     * Price, quantity and the gift flag play no part here. A gift and a paid item with the same
     * product id and selections therefore compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CartItem cartItem = (CartItem) o;
        return id == cartItem.id &&
                Objects.equals(selectedVariantId, cartItem.selectedVariantId) &&
                Objects.equals(selectedOptionsIds, cartItem.selectedOptionsIds);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal items land in the same hash
        // bucket.
        return Objects.hash(id, selectedVariantId, selectedOptionsIds);
    }

    public String getBrand() {
        return brand;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public double getGiftFromAmount() {
        return giftFromAmount;
    }

    public long getGiftId() {
        return giftId;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlSmall() {
        return imgUrlSmall;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Product2.ProductOption> getOptions() {
        return options;
    }

    public double getOriginalPriceExclVat() {
        return originalPriceEx;
    }

    public double getOriginalPriceInclVat() {
        return originalPrice;
    }

    /**
     * Returns 0.0 when the effective VAT mode is neither INCL_VAT nor EXCL_VAT, null included.
     */
    public double getOriginalPriceRespectVat() {
        if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.INCL_VAT) {
            return getOriginalPriceInclVat();
        } else if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT) {
            return getOriginalPriceExclVat();
        } else {
            return 0.0;
        }
    }

    public double getPriceExclVat() {
        return priceEx;
    }

    public double getPriceInclVat() {
        return price;
    }

    /**
     * Same selection as getOriginalPriceRespectVat, applied to the current prices. Any other VAT
     * mode again gives 0.0.
     */
    public double getPriceRespectVat() {
        if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.INCL_VAT) {
            return getPriceInclVat();
        } else if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT) {
            return getPriceExclVat();
        } else {
            return 0.0;
        }
    }

    public int getQuantity() {
        return quantity;
    }

    public ArrayList<String> getSelectedOptionsIds() {
        return selectedOptionsIds;
    }

    public ArrayList<String> getSelectedOptionsValues() {
        return selectedOptionsValues;
    }

    public String getSelectedVariantId() {
        return selectedVariantId;
    }

    public String getSelectedVariantImgUrl() {
        return selectedVariantImgUrl;
    }

    /**
     * Derives the VAT rate from the two current prices rather than from the stored taxRate. For
     * example, price 12.10 and priceEx 10.00 give (12.10 - 10.00) / 10.00 = 0.21. A priceEx of 0.0
     * returns 0.0 so the division never happens.
     */
    public double getTaxRateManually() {
        if (priceEx == 0.0) {
            return 0.0;
        }
        else {
            double taxRateManually = (price - priceEx) / priceEx;
            // BigDecimal.valueOf works from the double's shortest decimal form, and HALF_UP to two
            // places turns a result like 0.21000000000000005 into 0.21.
            BigDecimal taxRateManuallyRounded = BigDecimal.valueOf(taxRateManually).setScale(2, RoundingMode.HALF_UP);
            return taxRateManuallyRounded.doubleValue();
        }
    }

    public ArrayList<Product2.ProductVariant> getVariants() {
        return variants;
    }

    public boolean isGift() {
        return isGift;
    }

    public void setGift(boolean gift) {
        isGift = gift;
    }

    public void setGiftFromAmount(double giftFromAmount) {
        this.giftFromAmount = giftFromAmount;
    }

    public void setGiftId(long idGift) {
        this.giftId = idGift;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgUrlSmall(String imgUrlSmall) {
        this.imgUrlSmall = imgUrlSmall;
    }

    public void setOptions(ArrayList<Product2.ProductOption> options) {
        this.options = options;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSelectedOptionsIds(ArrayList<String> selectedOptionsIds) {
        this.selectedOptionsIds = selectedOptionsIds;
    }

    public void setSelectedVariantId(String selectedVariantId) {
        this.selectedVariantId = selectedVariantId;
    }

    public void setVariants(ArrayList<Product2.ProductVariant> variants) {
        this.variants = variants;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every write must mirror the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.brand);
        dest.writeDouble(this.price);
        dest.writeDouble(this.priceEx);
        dest.writeDouble(this.originalPrice);
        dest.writeDouble(this.originalPriceEx);
        dest.writeString(this.imgUrl);
        dest.writeString(this.imgUrlSmall);
        // A null list is written as a marker that createTypedArrayList reads back as null, so
        // options and variants that are null stay null after a round trip.
        dest.writeTypedList(this.options);
        dest.writeTypedList(this.variants);
        dest.writeDouble(this.taxRate);
        dest.writeString(this.categoryName);
        dest.writeString(this.selectedVariantImgUrl);
        dest.writeString(this.selectedVariantId);
        dest.writeStringList(this.selectedOptionsIds);
        dest.writeStringList(this.selectedOptionsValues);
        dest.writeInt(this.quantity);
        // isGift is stored as a byte because the reader compares it with 0.
        dest.writeByte((byte) (isGift ? 1 : 0));
        dest.writeLong(giftId);
        dest.writeDouble(giftFromAmount);
    }

    /**
     * Android rebuilds CartItem instances from a Parcel through this static CREATOR field.
     */
    public static final Creator<CartItem> CREATOR = new Creator<CartItem>() {
        @Override
        public CartItem createFromParcel(Parcel in) {
            return new CartItem(in);
        }

        @Override
        public CartItem[] newArray(int size) {
            return new CartItem[size];
        }
    };
}
