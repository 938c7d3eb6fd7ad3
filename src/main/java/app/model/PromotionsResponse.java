/*
 * Holds a promotions reply as two lists, product summaries and gifts, each gift owning the
 * products it offers. Every nested type implements Parcelable and Serializable, and each
 * writeToParcel writes its fields in the order its Parcel constructor reads them, so adding a
 * field means changing both in step. GiftProduct keeps prices with and without VAT and picks one
 * through StoreConfig's effective VAT mode. JsonKey annotations name the JSON key tied to a field,
 * such as "img_s" for imgUrlSmall.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import app.model.catalog.Product2;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

import json.JsonKey;

public class PromotionsResponse implements Parcelable, Serializable
{
    private ArrayList<ProductSummary> products;
    /**
     * A null list survives parceling as null, since writeTypedList and createTypedArrayList carry
     * that case through.
     */
    private ArrayList<Gift> gifts;

    public ArrayList<ProductSummary> getProducts()
    {
        // Returns the stored list itself, so changes made by callers show in this response.
        return products;
    }

    public ArrayList<Gift> getGifts()
    {
        return gifts;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Products are written before gifts; the Parcel constructor relies on this order.
        dest.writeTypedList(this.products);
        dest.writeTypedList(this.gifts);
    }

    public static final Parcelable.Creator<PromotionsResponse> CREATOR = new Creator<PromotionsResponse>()
    {
        @Override
        public PromotionsResponse createFromParcel(Parcel source)
        {
            return new PromotionsResponse(source);
        }

        @Override
        public PromotionsResponse[] newArray(int size)
        {
            return new PromotionsResponse[size];
        }
    };

    /**
     * Private, so outside code cannot call it directly; CREATOR is the route in from a Parcel.
     */
    private PromotionsResponse(Parcel in)
    {
        this.products = in.createTypedArrayList(ProductSummary.CREATOR);
        this.gifts = in.createTypedArrayList(Gift.CREATOR);
    }

    /**
     * Compact product record: id, the "img" and "img_s" image URLs, and its variants and options,
     * all parceled in that order.
     */
    public static class ProductSummary implements Parcelable, Serializable
    {
        private long id;
        @JsonKey("img")
        private String imgUrl;
        @JsonKey("img_s")
        private String imgUrlSmall;
        private ArrayList<Product2.ProductVariant> variants;
        private ArrayList<Product2.ProductOption> options;

        public long getId()
        {
            return id;
        }

        public String getImgUrl()
        {
            return imgUrl;
        }

        public String getImgUrlSmall()
        {
            return imgUrlSmall;
        }

        public ArrayList<Product2.ProductVariant> getVariants()
        {
            return variants;
        }

        public ArrayList<Product2.ProductOption> getOptions()
        {
            return options;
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
            dest.writeString(this.imgUrl);
            dest.writeString(this.imgUrlSmall);
            // ProductSummary writes variants before options, the reverse of GiftProduct; only each
            // class's own write and read order have to agree.
            dest.writeTypedList(this.variants);
            dest.writeTypedList(this.options);
        }

        public static final Parcelable.Creator<ProductSummary> CREATOR = new Creator<ProductSummary>()
        {
            @Override
            public ProductSummary createFromParcel(Parcel source)
            {
                return new ProductSummary(source);
            }

            @Override
            public ProductSummary[] newArray(int size)
            {
                return new ProductSummary[size];
            }
        };

        /**
         * Reads the lists with the Product2 creators, so each element is rebuilt as a
         * Product2.ProductVariant or Product2.ProductOption.
         */
        public ProductSummary(Parcel in)
        {
            this.id = in.readLong();
            this.imgUrl = in.readString();
            this.imgUrlSmall = in.readString();
            this.variants = in.createTypedArrayList(Product2.ProductVariant.CREATOR);
            this.options = in.createTypedArrayList(Product2.ProductOption.CREATOR);
        }
    }

    /**
     * A gift with an id, name, threshold amount from the "fromamount" key and a list of
     * GiftProduct entries.
     */
    public static class Gift implements Parcelable, Serializable
    {
        private long id;
        private String name;
        @JsonKey("fromamount")
        private double fromAmount;
        private ArrayList<GiftProduct> products;

        /**
         * Copy constructor: the list is new but holds the same GiftProduct objects, so removing
         * items from the copy leaves the source list intact while changes to an item show in both.
         * gift.products must not be null, as the ArrayList copy constructor needs a collection.
         */
        public Gift(Gift gift)
        {
            this.id = gift.id;
            this.name = gift.name;
            this.fromAmount = gift.fromAmount;
            this.products = new ArrayList<>(gift.products);
        }

        public long getId()
        {
            return id;
        }

        public String getName()
        {
            return name;
        }

        public double getFromAmount()
        {
            return fromAmount;
        }

        public ArrayList<GiftProduct> getProducts()
        {
            return products;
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
            // fromAmount sits between name and products in the Parcel, matching the read side.
            dest.writeDouble(this.fromAmount);
            dest.writeTypedList(this.products);
        }

        public static final Parcelable.Creator<Gift> CREATOR = new Creator<Gift>()
        {
            @Override
            public Gift createFromParcel(Parcel source)
            {
                return new Gift(source);
            }

            @Override
            public Gift[] newArray(int size)
            {
                return new Gift[size];
            }
        };

        /**
         * Rebuilds products with GiftProduct.CREATOR, so each element goes through the GiftProduct
         * Parcel constructor.
         */
        public Gift(Parcel in)
        {
            this.id = in.readLong();
            this.name = in.readString();
            this.fromAmount = in.readDouble();
            this.products = in.createTypedArrayList(GiftProduct.CREATOR);
        }

        /**
         * One product inside a gift, with prices including and excluding VAT, the original prices
         * in both forms, images, options, variants and a tax rate.
         */
        public static class GiftProduct implements Parcelable, Serializable
        {
            private long id;
            private String name, brand;
            private double price;
            @JsonKey("price_ex")
            private double priceEx;
            @JsonKey("originalprice")
            private double originalPrice;
            @JsonKey("originalprice_ex")
            private double originalPriceEx;
            @JsonKey("img")
            private String imgUrl;
            @JsonKey("img_s")
            private String imgUrlSmall;
            private ArrayList<Product2.ProductOption> options;
            private ArrayList<Product2.ProductVariant> variants;
            @JsonKey("taxrate")
            private double taxRate;

            public long getId()
            {
                return id;
            }

            public String getName()
            {
                return name;
            }

            public String getBrand()
            {
                return brand;
            }

            /**
             * Returns the "price" JSON value, kept as the VAT-inclusive price.
             */
            public double getPriceInclVat()
            {
                return price;
            }

            /**
             * Returns the "price_ex" value.
             */
            public double getPriceExclVat()
            {
                return priceEx;
            }

            public double getPriceRespectVat()
            {
                if(StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.INCL_VAT)
                {
                    return getPriceInclVat();
                }
                else if(StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT)
                {
                    return getPriceExclVat();
                }

                return 0;
            }

            public double getOriginalPriceInclVat()
            {
                return originalPrice;
            }

            public double getOriginalPriceExclVat()
            {
                return originalPriceEx;
            }

            public double getOriginalPriceRespectVat()
            {
                if(StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.INCL_VAT)
                {
                    return getOriginalPriceInclVat();
                }
                else if(StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT)
                {
                    return getOriginalPriceExclVat();
                }

                return 0;
            }

            public String getImgUrl()
            {
                return imgUrl;
            }

            public String getImgUrlSmall()
            {
                return imgUrlSmall;
            }

            public ArrayList<Product2.ProductOption> getOptions()
            {
                return options;
            }

            public ArrayList<Product2.ProductVariant> getVariants()
            {
                return variants;
            }

            /**
             * Holds the "taxrate" value as received.
             */
            public double getTaxRate()
            {
                return taxRate;
            }

            @Override
            public int describeContents()
            {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags)
            {
                // Twelve fields in a fixed order with taxRate last; the Parcel constructor must
                // read the same sequence or later values shift into the wrong fields.
                dest.writeLong(this.id);
                dest.writeString(this.name);
                dest.writeString(this.brand);
                dest.writeDouble(this.price);
                dest.writeDouble(this.priceEx);
                dest.writeDouble(this.originalPrice);
                dest.writeDouble(this.originalPriceEx);
                dest.writeString(this.imgUrl);
                dest.writeString(this.imgUrlSmall);
                dest.writeTypedList(this.options);
                dest.writeTypedList(this.variants);
                dest.writeDouble(this.taxRate);
            }

            public static final Parcelable.Creator<GiftProduct> CREATOR = new Creator<GiftProduct>()
            {
                @Override
                public GiftProduct createFromParcel(Parcel source)
                {
                    return new GiftProduct(source);
                }

                @Override
                public GiftProduct[] newArray(int size)
                {
                    return new GiftProduct[size];
                }
            };

            /**
             * Uses the Product2 creators for both lists, as ProductSummary does.
             */
            public GiftProduct(Parcel in)
            {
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
            }
        }
    }
}
