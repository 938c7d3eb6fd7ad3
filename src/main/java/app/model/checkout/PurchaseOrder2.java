/*
 * Holds an order's price summary: delivery costs, discount, subtotal and total, each with and
 * without VAT. It also carries custom amounts, tax lines and a flag to skip the payment page. Gson
 * fills the fields from the JSON keys. The RespectVat getters choose one value from each pair by
 * asking StoreConfig for the store's effective VAT mode on every call. The Parcel constructor and
 * writeToParcel copy the same fields in one shared order.
 */
package app.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class PurchaseOrder2 implements Parcelable, Serializable {
    @SerializedName("purchaseorderid")
    private long purchaseOrderId;

    @SerializedName("purchaseorderidentifier")
    private String purchaseOrderIdentifier;

    @SerializedName("deliverycosts")
    private double deliveryCosts;

    @SerializedName("deliverycosts_ex")
    private double deliveryCostsEx;

    @SerializedName("discountamount")
    private double discountAmount;

    @SerializedName("discountamount_ex")
    private double discountAmountEx;

    /**
     * Parcelled through PurchaseOrder.CustomAmount's CREATOR; stays null if the JSON lacks the
     * key.
     */
    @SerializedName("customamounts")
    private ArrayList<PurchaseOrder.CustomAmount> customAmounts;

    @SerializedName("subtotalamount")
    private double subtotalAmount;

    @SerializedName("subtotalamount_ex")
    private double subtotalAmountEx;

    @SerializedName("totalamount")
    private double totalAmount;

    @SerializedName("totalamount_ex")
    private double totalAmountEx;

    @SerializedName("taxamounts")
    private ArrayList<PurchaseOrder.TaxAmount> taxAmounts;

    @SerializedName("skippaymentpage")
    private boolean skipPaymentPage;

    /**
     * Reads fields in exactly the order writeToParcel writes them. The two typed lists sit between
     * the doubles, so moving a line on one side only would shift every later value.
     */
    public PurchaseOrder2(Parcel in) {
        purchaseOrderId = in.readLong();
        purchaseOrderIdentifier = in.readString();
        deliveryCosts = in.readDouble();
        deliveryCostsEx = in.readDouble();
        discountAmount = in.readDouble();
        discountAmountEx = in.readDouble();
        customAmounts = in.createTypedArrayList(PurchaseOrder.CustomAmount.CREATOR);
        subtotalAmount = in.readDouble();
        subtotalAmountEx = in.readDouble();
        totalAmount = in.readDouble();
        totalAmountEx = in.readDouble();
        taxAmounts = in.createTypedArrayList(PurchaseOrder.TaxAmount.CREATOR);
        // One byte holds the boolean; any non-zero byte means true.
        skipPaymentPage = in.readByte() != 0;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public String getPurchaseOrderIdentifier() {
        return purchaseOrderIdentifier;
    }

    public double getDeliveryCostsInclVat() {
        return deliveryCosts;
    }

    public double getDeliveryCostsExclVat() {
        return deliveryCostsEx;
    }

    /**
     * INCL_VAT returns deliveryCosts, EXCL_VAT returns deliveryCostsEx, and any other mode,
     * including null, returns 0. With 6.05 and 5.00 stored, an EXCL_VAT store gets 5.00.
     */
    public double getDeliveryCostsRespectVat() {
        if (StoreConfig.getEffectiveVatType() == AppSettings.VatMode.INCL_VAT)
            return getDeliveryCostsInclVat();
        else if (StoreConfig.getEffectiveVatType() == AppSettings.VatMode.EXCL_VAT)
            return getDeliveryCostsExclVat();
        else
            return 0;
    }

    public double getDiscountAmountInclVat() {
        return discountAmount;
    }

    public double getDiscountAmountExclVat() {
        return discountAmountEx;
    }

    /**
     * Same choice as getDeliveryCostsRespectVat, applied to the discount pair; a mode other than
     * INCL_VAT or EXCL_VAT reports the discount as 0.
     */
    public double getDiscountAmountRespectVat() {
        if (StoreConfig.getEffectiveVatType() == AppSettings.VatMode.INCL_VAT)
            return getDiscountAmountInclVat();
        else if (StoreConfig.getEffectiveVatType() == AppSettings.VatMode.EXCL_VAT)
            return getDiscountAmountExclVat();
        else
            return 0;
    }

    public ArrayList<PurchaseOrder.CustomAmount> getCustomAmounts() {
        return customAmounts;
    }

    public double getSubtotalAmountInclVat() {
        return subtotalAmount;
    }

    public double getSubtotalAmountExclVat() {
        return subtotalAmountEx;
    }

    /**
     * Same selection rule, applied to the subtotal pair.
     */
    public double getSubtotalAmountRespectVat() {
        if (StoreConfig.getEffectiveVatType() == AppSettings.VatMode.INCL_VAT)
            return getSubtotalAmountInclVat();
        else if (StoreConfig.getEffectiveVatType() == AppSettings.VatMode.EXCL_VAT)
            return getSubtotalAmountExclVat();
        else
            return 0;
    }

    public double getTotalAmountInclVat() {
        return totalAmount;
    }

    public double getTotalAmountExclVat() {
        return totalAmountEx;
    }

    /**
     * Same selection rule, applied to the total. Because the mode is read again on every call, a
     * change in the store's mode shows up here without rebuilding this object.
     */
    public double getTotalAmountRespectVat() {
        if (StoreConfig.getEffectiveVatType() == AppSettings.VatMode.INCL_VAT)
            return getTotalAmountInclVat();
        else if (StoreConfig.getEffectiveVatType() == AppSettings.VatMode.EXCL_VAT)
            return getTotalAmountExclVat();
        else
            return 0;
    }

    public ArrayList<PurchaseOrder.TaxAmount> getTaxAmounts() {
        return taxAmounts;
    }

    public boolean isSkipPaymentPage() {
        return skipPaymentPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must stay identical to the Parcel constructor. A null typed list is written
     * as a marker, which createTypedArrayList turns back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(purchaseOrderId);
        dest.writeString(purchaseOrderIdentifier);
        dest.writeDouble(deliveryCosts);
        dest.writeDouble(deliveryCostsEx);
        dest.writeDouble(discountAmount);
        dest.writeDouble(discountAmountEx);
        dest.writeTypedList(customAmounts);
        dest.writeDouble(subtotalAmount);
        dest.writeDouble(subtotalAmountEx);
        dest.writeDouble(totalAmount);
        dest.writeDouble(totalAmountEx);
        dest.writeTypedList(taxAmounts);
        // Written as 1 or 0 to match the readByte check in the constructor.
        dest.writeByte((byte) (skipPaymentPage ? 1 : 0));
    }

    public static final Creator<PurchaseOrder2> CREATOR = new Creator<PurchaseOrder2>() {
        @Override
        public PurchaseOrder2 createFromParcel(Parcel in) {
            return new PurchaseOrder2(in);
        }

        @Override
        public PurchaseOrder2[] newArray(int size) {
            return new PurchaseOrder2[size];
        }
    };
}
