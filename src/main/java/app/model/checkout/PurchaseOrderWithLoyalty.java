/*
 * Holds a purchase order's amounts including and excluding VAT, plus custom amounts, tax amounts,
 * delivery methods and a Loyalty object. Gson fills it, and it travels as a Parcel. The
 * "RespectVat" getters pick the incl or excl value from StoreConfig's effective VAT mode on each
 * call, and return 0 for any other mode. getDeliveryMethods(true) clears the selection state on
 * the held DeliveryMethod objects before returning them. isDeliveryMethodsEquals compares a given
 * list against the held one.
 */
package app.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import app.model.checkout.PurchaseOrder.CustomAmount;
import app.model.checkout.PurchaseOrder.DeliveryMethod;
import app.model.checkout.PurchaseOrder.Loyalty;
import app.model.checkout.PurchaseOrder.TaxAmount;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class PurchaseOrderWithLoyalty implements Parcelable, Serializable {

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

    private Loyalty loyalty;

    /**
     * Reads in writeToParcel's order. Loyalty comes last, so any new field placed before it must
     * be added at the same position on both sides.
     */
    public PurchaseOrderWithLoyalty(Parcel parcel) {
        this.purchaseOrderId = parcel.readLong();
        this.purchaseOrderIdentifier = parcel.readString();

        this.deliveryCosts = parcel.readDouble();
        this.deliveryCostsEx = parcel.readDouble();

        this.discountAmount = parcel.readDouble();
        this.discountAmountEx = parcel.readDouble();

        // The list is rebuilt through CustomAmount.CREATOR, so it must sit at the same position
        // where writeTypedList put it.
        this.customAmounts = parcel.createTypedArrayList(CustomAmount.CREATOR);

        this.subtotalAmount = parcel.readDouble();
        this.subtotalAmountEx = parcel.readDouble();

        this.totalAmount = parcel.readDouble();
        this.totalAmountEx = parcel.readDouble();

        this.taxAmounts = parcel.createTypedArrayList(TaxAmount.CREATOR);

        this.deliveryMethods = parcel.createTypedArrayList(DeliveryMethod.CREATOR);

        // Uses Loyalty's class loader to resolve the class name that writeParcelable stored. A
        // null loyalty that was written as null reads back as null.
        this.loyalty = parcel.readParcelable(Loyalty.class.getClassLoader());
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
     * Reads the VAT mode on each call. INCL_VAT gives deliveryCosts, EXCL_VAT gives
     * deliveryCostsEx, and any other mode gives 0.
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

    /**
     * Returns the delivery methods
     * If flush is true then all the {@link DeliveryMethod}'s are unselected and their selected options reset
     *
     * @param flush whether to clear the current selection first
     * @return list of delivery methods
     */
    public ArrayList<DeliveryMethod> getDeliveryMethods(boolean flush) {
        // Flushing changes the DeliveryMethod objects in place. Any caller already holding this
        // list or its elements sees them unselected and with their options reset. A null list is
        // skipped and returned as null.
        if (flush) {
            if (this.deliveryMethods != null) {
                for (DeliveryMethod deliveryMethod : this.deliveryMethods) {
                    deliveryMethod.setSelected(false);
                    deliveryMethod.resetSelectedOptions();
                }
            }
        }

        // Returns the held list itself rather than a copy, so edits made by the caller change this
        // order's delivery methods.
        return deliveryMethods;
    }

    public double getDiscountAmountExclVat() {
        return discountAmountEx;
    }

    public double getDiscountAmountInclVat() {
        return discountAmount;
    }

    /**
     * INCL_VAT gives discountAmount, EXCL_VAT gives discountAmountEx, and any other mode gives 0.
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

    public Loyalty getLoyalty() {
        return loyalty;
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
     * INCL_VAT gives totalAmount, EXCL_VAT gives totalAmountEx. Any other mode gives 0, which
     * looks the same as a zero total.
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
     * Android locates this factory by the exact name CREATOR, so renaming it or making it
     * non-static breaks unparcelling.
     */
    public static final Creator<PurchaseOrderWithLoyalty> CREATOR = new Creator<PurchaseOrderWithLoyalty>() {
        @Override
        public PurchaseOrderWithLoyalty createFromParcel(Parcel in) {
            return new PurchaseOrderWithLoyalty(in);
        }

        @Override
        public PurchaseOrderWithLoyalty[] newArray(int size) {
            return new PurchaseOrderWithLoyalty[size];
        }
    };

    /**
     * The write order defines the layout that the Parcel constructor reads. Loyalty must stay
     * last.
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

        dest.writeTypedList(taxAmounts);

        dest.writeTypedList(deliveryMethods);

        // Writes loyalty's class name followed by its own contents, passing on the flags. The
        // constructor's readParcelable depends on this being the final entry.
        dest.writeParcelable(loyalty, flags);
    }

    /**
     * Same instance, or both null, returns true without checking any elements. Otherwise
     * Objects.equals returns false when exactly one side is null.
     */
    public boolean isDeliveryMethodsEquals(ArrayList<DeliveryMethod> deliveryMethods) {
        if (this.deliveryMethods == deliveryMethods) {
            return true;
        } else {
            // ArrayList equality compares the sizes and then each pair of elements with equals, in
            // order. So [A, B] against [B, A] returns false, and the result depends on how
            // DeliveryMethod defines equals.
            return Objects.equals(this.deliveryMethods, deliveryMethods);
        }
    }
}
