/*
 * Holds the order summary shown at the shipping step. Like PurchaseOrder2, it carries delivery,
 * discount, subtotal and total amounts with and without VAT, plus custom amounts and tax lines. In
 * place of skipPaymentPage it carries the list of delivery methods to choose from. Gson fills the
 * fields from JSON keys, and the RespectVat getters pick one value from each pair using the
 * store's VAT mode on each call. The Parcel constructor and writeToParcel share one field order.
 */
package app.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class PurchaseOrderShipping implements Parcelable, Serializable {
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

    /**
     * Parcelled through PurchaseOrder.DeliveryMethod's CREATOR; it is the last value in the parcel
     * layout.
     */
    @SerializedName("deliverymethods")
    private ArrayList<PurchaseOrder.DeliveryMethod> deliveryMethods;

    /**
     * Reads in writeToParcel's order, ending with deliveryMethods. Any field change must be made
     * at the same position on both sides, or every later read picks up the wrong bytes.
     */
    public PurchaseOrderShipping(Parcel in) {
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
        deliveryMethods = in.createTypedArrayList(PurchaseOrder.DeliveryMethod.CREATOR);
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
     * INCL_VAT returns deliveryCosts, EXCL_VAT returns deliveryCostsEx, and any other mode returns
     * 0. With 4.84 and 4.00 stored, an INCL_VAT store gets 4.84.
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
     * The discount pair, chosen by the same rule; a mode other than the two known ones yields 0.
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
     * The subtotal pair, chosen by the same rule as the other RespectVat getters.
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
     * The total pair, chosen by the same rule. When the mode is EXCL_VAT, StoreConfig is queried
     * twice, once for each comparison.
     */
    public double getTotalAmountRespectVat() {
        if (StoreConfig.getEffectiveVatType() == AppSettings.VatMode.INCL_VAT)
            return getTotalAmountInclVat();
        else if (StoreConfig.getEffectiveVatType() == AppSettings.VatMode.EXCL_VAT)
            return getTotalAmountExclVat();
        else
            return 0;
    }

    /**
     * Tax lines as PurchaseOrder.TaxAmount elements; null if the JSON lacks the key.
     */
    public ArrayList<PurchaseOrder.TaxAmount> getTaxAmounts() {
        return taxAmounts;
    }

    public ArrayList<PurchaseOrder.DeliveryMethod> getDeliveryMethods() {
        return deliveryMethods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must match the constructor field for field. Each typed list writes its length, or a null
     * marker, followed by its elements.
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
        dest.writeTypedList(deliveryMethods);
    }

    public static final Creator<PurchaseOrderShipping> CREATOR = new Creator<PurchaseOrderShipping>() {
        @Override
        public PurchaseOrderShipping createFromParcel(Parcel in) {
            return new PurchaseOrderShipping(in);
        }

        @Override
        public PurchaseOrderShipping[] newArray(int size) {
            return new PurchaseOrderShipping[size];
        }
    };
}
