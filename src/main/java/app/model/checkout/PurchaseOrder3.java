/*
 * Holds a purchase order's money figures, each stored both including and excluding VAT, along with
 * custom amounts, tax amounts and delivery methods. Gson fills it from the JSON keys named in
 * @SerializedName, and it travels as a Parcel. Each "RespectVat" getter asks StoreConfig for the
 * effective VAT mode on every call and returns the incl or excl figure for that mode. Any other
 * mode gives 0. The parcel constructor and writeToParcel must keep identical field order.
 */
package app.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import app.model.checkout.PurchaseOrder.CustomAmount;
import app.model.checkout.PurchaseOrder.DeliveryMethod;
import app.model.checkout.PurchaseOrder.TaxAmount;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class PurchaseOrder3 implements Parcelable, Serializable {

    @SerializedName("purchaseorderid")
    private long purchaseOrderId;
    @SerializedName("purchaseorderidentifier")
    private String purchaseOrderIdentifier;

    /**
     * The key without a suffix holds the VAT-inclusive amount, which getDeliveryCostsInclVat
     * returns. The "_ex" key holds the VAT-exclusive one.
     */
    @SerializedName("deliverycosts")
    private double deliveryCosts;
    @SerializedName("deliverycosts_ex")
    private double deliveryCostsEx;

    @SerializedName("discountamount")
    private double discountAmount;
    @SerializedName("discountamount_ex")
    private double discountAmountEx;

    /**
     * Stays null if the JSON lacks the key. writeTypedList writes a null marker for it, and
     * createTypedArrayList reads that back as null.
     */
    @SerializedName("customamounts")
    private ArrayList<CustomAmount> customAmounts;

    @SerializedName("subtotalamount")
    private double subtotalAmount;
    @SerializedName("subtotalamount_ex")
    private double subtotalAmountEx;

    @SerializedName("totalamount")
    private double totalAmount;
    @SerializedName("totalamount_ex")
    private double totalAmountEx;

    @SerializedName("taxamounts")
    private ArrayList<TaxAmount> taxAmounts;

    @SerializedName("deliverymethods")
    private ArrayList<DeliveryMethod> deliveryMethods;

    /**
     * Reads fields in the same sequence writeToParcel writes them: id, identifier, delivery,
     * discount, custom amounts, subtotal, total, taxes, delivery methods. Any insertion or swap
     * must be made on both sides.
     */
    public PurchaseOrder3(Parcel parcel) {
        this.purchaseOrderId = parcel.readLong();
        this.purchaseOrderIdentifier = parcel.readString();

        this.deliveryCosts = parcel.readDouble();
        this.deliveryCostsEx = parcel.readDouble();

        this.discountAmount = parcel.readDouble();
        this.discountAmountEx = parcel.readDouble();

        // The list is rebuilt with CustomAmount.CREATOR, so the element type at this position must
        // match what writeTypedList wrote there.
        this.customAmounts = parcel.createTypedArrayList(CustomAmount.CREATOR);

        this.subtotalAmount = parcel.readDouble();
        this.subtotalAmountEx = parcel.readDouble();

        this.totalAmount = parcel.readDouble();
        this.totalAmountEx = parcel.readDouble();

        this.taxAmounts = parcel.createTypedArrayList(TaxAmount.CREATOR);

        this.deliveryMethods = parcel.createTypedArrayList(DeliveryMethod.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<CustomAmount> getCustomAmounts() {
        return customAmounts;
    }

    public double getDeliveryCostsExclVat() {
        return deliveryCostsEx;
    }

    public double getDeliveryCostsInclVat() {
        return deliveryCosts;
    }

    /**
     * Looks up the VAT mode each time it is called, so a mode change affects later calls. With
     * EXCL_VAT and deliveryCostsEx 4.13, the result is 4.13. With a mode that is neither INCL_VAT
     * nor EXCL_VAT, the result is 0 regardless of the stored costs.
     */
    public double getDeliveryCostsRespectVat() {
        if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.INCL_VAT) {
            return getDeliveryCostsInclVat();
        } else if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT) {
            return getDeliveryCostsExclVat();
        } else {
            return 0d;
        }
    }

    public ArrayList<DeliveryMethod> getDeliveryMethods() {
        return deliveryMethods;
    }

    public double getDiscountAmountExclVat() {
        return discountAmountEx;
    }

    public double getDiscountAmountInclVat() {
        return discountAmount;
    }

    /**
     * Same choice as for delivery costs. INCL_VAT gives discountAmount, EXCL_VAT gives
     * discountAmountEx, and anything else gives 0.
     */
    public double getDiscountAmountRespectVat() {
        if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.INCL_VAT) {
            return getDiscountAmountInclVat();
        } else if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT) {
            return getDiscountAmountExclVat();
        } else {
            return 0d;
        }
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public String getPurchaseOrderIdentifier() {
        return purchaseOrderIdentifier;
    }

    public double getSubtotalAmountExclVat() {
        return subtotalAmountEx;
    }

    public double getSubtotalAmountInclVat() {
        return subtotalAmount;
    }

    /**
     * INCL_VAT gives subtotalAmount, EXCL_VAT gives subtotalAmountEx, and any other mode gives 0.
     */
    public double getSubtotalAmountRespectVat() {
        if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.INCL_VAT) {
            return getSubtotalAmountInclVat();
        } else if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT) {
            return getSubtotalAmountExclVat();
        } else {
            return 0d;
        }
    }

    public ArrayList<TaxAmount> getTaxAmounts() {
        return taxAmounts;
    }

    public double getTotalAmountExclVat() {
        return totalAmountEx;
    }

    public double getTotalAmountInclVat() {
        return totalAmount;
    }

    /**
     * INCL_VAT gives totalAmount, EXCL_VAT gives totalAmountEx, and any other mode gives 0. A
     * caller therefore cannot tell a zero total from an unmatched mode.
     */
    public double getTotalAmountRespectVat() {
        if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.INCL_VAT) {
            return getTotalAmountInclVat();
        } else if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT) {
            return getTotalAmountExclVat();
        } else {
            return 0d;
        }
    }

    /**
     * Android looks this factory up by name to rebuild instances, so it must remain public static
     * final CREATOR.
     */
    public static final Creator<PurchaseOrder3> CREATOR = new Creator<PurchaseOrder3>() {
        @Override
        public PurchaseOrder3 createFromParcel(Parcel in) {
            return new PurchaseOrder3(in);
        }

        @Override
        public PurchaseOrder3[] newArray(int size) {
            return new PurchaseOrder3[size];
        }
    };

    /**
     * The write order here defines the parcel layout that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //purchase order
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

        // Taxes and then delivery methods are written last, after the four double pairs. The
        // constructor expects them in the same place.
        dest.writeTypedList(taxAmounts);

        dest.writeTypedList(deliveryMethods);
    }
}
