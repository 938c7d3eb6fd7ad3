/*
 * Carries the shop domain and storefront access token from the startup configuration. Each value
 * is read from the JSON key in its @SerializedName, and the object can be passed between Android
 * components as a Parcelable.
 */
package nl.ixlevik.ixlevik.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.content.UrlUtils;

import java.io.Serializable;

public class ShopifyConfig implements Parcelable, Serializable {
    @SerializedName("shopify_shopdomain")
    private String shopifyShopDomain;

    @SerializedName("shopify_storefrontaccesstoken")
    private String shopifyStoreFrontAccessToken;

    public static final Creator<ShopifyConfig> CREATOR = new Creator<ShopifyConfig>() {
        public ShopifyConfig createFromParcel(Parcel in) {
            return new ShopifyConfig(in);
        }

        public ShopifyConfig[] newArray(int size) {
            return new ShopifyConfig[size];
        }
    };

    public ShopifyConfig() {

    }

    public String getShopifyShopDomain() {
        return shopifyShopDomain;
    }

    public String getShopifyStoreFrontAccessToken() {
        return shopifyStoreFrontAccessToken;
    }

    /**
     * The domain is first run through UrlUtils.normalizeDomain and the token is used as read. The
     * config counts as valid only when both are non-null and still non-empty after trimming, so a
     * token of "  " makes it invalid.
     */
    public boolean isValid() {
        String shopDomain = UrlUtils.normalizeDomain(getShopifyShopDomain());
        String shopifyStoreFrontAccessToken = getShopifyStoreFrontAccessToken();

        return !(shopDomain == null || shopDomain.trim().isEmpty() ||
                shopifyStoreFrontAccessToken == null || shopifyStoreFrontAccessToken.trim().isEmpty());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(shopifyShopDomain);
        parcel.writeString(shopifyStoreFrontAccessToken);
    }

    /**
     * Reads the domain and then the token, the same order writeToParcel writes them.
     */
    public ShopifyConfig(Parcel in) {
        this.shopifyShopDomain = in.readString();
        this.shopifyStoreFrontAccessToken = in.readString();
    }
}
