/*
 * Holds one customer order and passes it between Android components through a Parcel. Money comes
 * in pairs, one figure with VAT and one without. The RespectVat getters return one of each pair
 * according to StoreConfig's effective VAT mode, so the same object can show different figures
 * when that mode changes. Payment and shipping statuses are stored as raw strings and are matched
 * to the nested enums only when asked for. Order, OrderProduct and ProductVariant each write and
 * read their own fields, so every writeToParcel must keep the same field order as its Parcel
 * constructor.
 */
package app.customer;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import app.model.checkout.PurchaseOrder;
import app.customer.CustomerProfile.CustomerAddress;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class Order implements Parcelable, Serializable {
	private String id;
	@f4.b_2("date_add") private String dateAdd;
    @f4.b_2("ordernumber") private String orderNumber;
    @f4.b_2("billingaddress") private CustomerAddress billingAddress;
    @f4.b_2("deliveryaddress") private CustomerAddress deliveryAddress;
    /**
     * Line items of the order. The list is parcelled with writeTypedList and rebuilt through
     * OrderProduct.CREATOR.
     */
    private ArrayList<OrderProduct> products;
    /**
     * Each amount field without the _ex suffix is the figure with VAT. Its partner field ending in
     * Ex is the figure without VAT.
     */
    @f4.b_2("deliverycosts") private double deliveryCosts;
	@f4.b_2("deliverycosts_ex") private double deliveryCostsEx;
    @f4.b_2("discountamount") private double discountAmount;
	@f4.b_2("discountamount_ex") private double discountAmountEx;
    @f4.b_2("subtotalamount") private double subtotalAmount;
	@f4.b_2("subtotalamount_ex") private double subtotalAmountEx; // excl.
    @f4.b_2("totalamount") private double totalAmount;
	@f4.b_2("totalamount_ex") private double totalAmountEx; // excl.
    /**
     * Per-rate tax breakdown. It is parcelled as a typed list through
     * PurchaseOrder.TaxAmount.CREATOR.
     */
    @f4.b_2("taxamounts") private ArrayList<PurchaseOrder.TaxAmount> taxAmounts;
    /**
     * Raw status text as received. getPaymentStatusParsed turns it into a PaymentStatus.
     */
    @f4.b_2("paymentstatus") private String paymentStatus;
    @f4.b_2("paymentdetails") private String paymentDetails;
    @f4.b_2("shippingstatus") private String shippingStatus;
    @f4.b_2("usercomments") private String userComments;
    @f4.b_2("paymenturl") private String paymentUrl;

	/**
	 * Sets both default flags to true on the stored address each time it is called, then returns
	 * that same object. Callers see it as the default for billing and for delivery. A null address
	 * is returned unchanged.
	 */
	public CustomerAddress getBillingAddress() {
		if (billingAddress != null) {
			billingAddress.setDefaultBillingAddress(true);
			billingAddress.setDefaultDeliveryAddress(true);
		}
		return billingAddress;
	}

	public String getDateAdd() {
		return dateAdd;
	}

	/**
	 * Marks the stored address as the default delivery address and not the default billing
	 * address, then returns it. Null is returned unchanged.
	 */
	public CustomerAddress getDeliveryAddress() {
		if (deliveryAddress != null) {
			deliveryAddress.setDefaultBillingAddress(false);
			deliveryAddress.setDefaultDeliveryAddress(true);
		}
		return deliveryAddress;
	}

	public double getDeliveryCostsExclVat() {
		return deliveryCostsEx;
	}

	public double getDeliveryCostsInclVat() {
		return deliveryCosts;
	}

	/**
	 * Picks the with-VAT or without-VAT figure by the effective VAT mode, for example 6.05 or
	 * 5.00. Any mode other than INCL_VAT or EXCL_VAT gives 0. The mode is read from StoreConfig on
	 * each call.
	 */
	public double getDeliveryCostsRespectVat() {
		if (StoreConfig.getEffectiveVatType() == AppSettings.VatMode.INCL_VAT) {
			return getDeliveryCostsInclVat();
		} else if (StoreConfig.getEffectiveVatType() == AppSettings.VatMode.EXCL_VAT) {
			return getDeliveryCostsExclVat();
		} else {
			return 0;
		}
	}

	public double getDiscountAmountExclVat() {
		return discountAmountEx;
	}

	public double getDiscountAmountInclVat() {
		return discountAmount;
	}

	/**
	 * Uses the same choice of figure as the delivery costs. With EXCL_VAT it returns
	 * discountAmountEx, and with an unmatched mode it returns 0.
	 */
	public double getDiscountAmountRespectVat() {
		if (StoreConfig.getEffectiveVatType() == AppSettings.VatMode.INCL_VAT) {
			return getDiscountAmountInclVat();
		} else if (StoreConfig.getEffectiveVatType() == AppSettings.VatMode.EXCL_VAT) {
			return getDiscountAmountExclVat();
		} else {
			return 0;
		}
	}

	public String getId() {
		return id;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public String getPaymentDetails() {
		return paymentDetails;
	}

	public String getPaymentUrl() {
		return paymentUrl;
	}

	public String getPaymentStatus() {
		return paymentStatus;
	}

	/**
	 * Trims the stored text and compares it, ignoring case, with each constant's value(). For
	 * example, " Paid " gives PAID. Null, blank or unrecognised text gives null, so callers must
	 * handle null.
	 */
	public PaymentStatus getPaymentStatusParsed() {
		if (paymentStatus != null && !paymentStatus.trim().isEmpty()) {
			for (PaymentStatus status : PaymentStatus.values()) {
				if (paymentStatus.trim().equalsIgnoreCase(status.value())) {
					return status;
				}
			}
		}
		return null;
	}

	public ArrayList<OrderProduct> getProducts() {
		return products;
	}

	public String getShippingStatus() {
		return shippingStatus;
	}

	/**
	 * Matches the same way as the payment status. For example, "NotShipped" gives NOTSHIPPED and
	 * "returned" gives null.
	 */
	public ShippingStatus getShippingStatusParsed() {
		if (shippingStatus != null && !shippingStatus.trim().isEmpty()) {
			for (ShippingStatus status : ShippingStatus.values()) {
				if (shippingStatus.trim().equalsIgnoreCase(status.value())) {
					return status;
				}
			}
		}
		return null;
	}

	public double getSubtotalAmountExclVat() {
		return subtotalAmountEx;
	}

	public double getSubtotalAmountInclVat() {
		return subtotalAmount;
	}

	/**
	 * Returns subtotalAmount under INCL_VAT, subtotalAmountEx under EXCL_VAT, and 0 otherwise.
	 */
	public double getSubtotalAmountRespectVat() {
		if (StoreConfig.getEffectiveVatType() == AppSettings.VatMode.INCL_VAT) {
			return getSubtotalAmountInclVat();
		} else if (StoreConfig.getEffectiveVatType() == AppSettings.VatMode.EXCL_VAT) {
			return getSubtotalAmountExclVat();
		} else {
			return 0;
		}
	}

	public ArrayList<PurchaseOrder.TaxAmount> getTaxAmounts() {
		return taxAmounts;
	}

	public double getTotalAmountExclVat() {
		return totalAmountEx;
	}

	public double getTotalAmountInclVat() {
		return totalAmount;
	}

	/**
	 * Returns totalAmount under INCL_VAT, totalAmountEx under EXCL_VAT, and 0 for any other mode.
	 */
	public double getTotalAmountRespectVat() {
		if (StoreConfig.getEffectiveVatType() == AppSettings.VatMode.INCL_VAT) {
			return getTotalAmountInclVat();
		} else if (StoreConfig.getEffectiveVatType() == AppSettings.VatMode.EXCL_VAT) {
			return getTotalAmountExclVat();
		} else {
			return 0;
		}
	}

	public String getUserComments() {
		return userComments;
	}

	/**
	 * One line item. Its price, like the order amounts, comes with and without VAT. Two items
	 * count as the same when their product id and variant id match.
	 */
	public static class OrderProduct implements Parcelable, Serializable {
		private long id;
		private String name;
		private String brand;
		@f4.b_2("img") private String imgUrl;
		@f4.b_2("img_s") private String imgUrlSmall;
		private ProductVariant variant;
		private int quantity;
		private double price;
		@f4.b_2("price_ex") private double priceEx;
		@f4.b_2("taxrate") private double taxRate;

		public String getBrand() {
			return brand;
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

		public double getPriceExclVat() {
			return priceEx;
		}

		public double getPriceInclVat() {
			return price;
		}

		/**
		 * Returns price under INCL_VAT, priceEx under EXCL_VAT, and 0 under any other mode.
		 */
		public double getPriceRespectVat() {
			if (StoreConfig.getEffectiveVatType() == AppSettings.VatMode.INCL_VAT) {
				return getPriceInclVat();
			} else if (StoreConfig.getEffectiveVatType() == AppSettings.VatMode.EXCL_VAT) {
				return getPriceExclVat();
			} else {
				return 0;
			}
		}

		public int getQuantity() {
			return quantity;
		}

		public double getTaxRate() {
			return taxRate;
		}

		public ProductVariant getVariant() {
			return variant;
		}

		/**
		 * A product id of 0 counts as unavailable. Any other id, including a negative one, counts
		 * as available.
		 */
		public boolean isAvailable() {
			return this.id != 0;
		}

		/**
		 * The chosen variant of a product. Only its id takes part in OrderProduct equality.
		 */
		public static class ProductVariant implements Parcelable, Serializable {
			private long id;
			private String name;

			public long getId() {
				return id;
			}

			public String getName() {
				return name;
			}

			/**
			 * Reads id and then name, the same order that writeToParcel writes them.
			 */
			public ProductVariant(Parcel parcel) {
				id = parcel.readLong();
				name = parcel.readString();
			}

			public static final Parcelable.Creator<ProductVariant> CREATOR = new Parcelable.Creator<ProductVariant>() {
				public ProductVariant createFromParcel(Parcel in) {
					return new ProductVariant(in);
				}
				
				public ProductVariant[] newArray(int size) {
					return new ProductVariant[size];
				}
			};
			
			@Override
			public int describeContents() {
				return 0;
			}
			
			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeLong(id);
				dest.writeString(name);
			}
		}

		/**
		 * Must read fields in exactly the order writeToParcel writes them. Changing one side alone
		 * shifts every value after it.
		 */
		public OrderProduct(Parcel parcel) {
			id = parcel.readLong();
			name = parcel.readString();
			brand = parcel.readString();
			imgUrl = parcel.readString();
			imgUrlSmall = parcel.readString();

			// A variant parcelled as null reads back as null. That case is why equals and hashCode
			// check variant before using it.
			variant = parcel.readParcelable(ProductVariant.class.getClassLoader());

			quantity = parcel.readInt();

			price = parcel.readDouble();
			priceEx = parcel.readDouble();
			taxRate = parcel.readDouble();
		}

		public static final Parcelable.Creator<OrderProduct> CREATOR = new Parcelable.Creator<OrderProduct>() {
			public OrderProduct createFromParcel(Parcel in) {
				return new OrderProduct(in);
			}

			public OrderProduct[] newArray(int size) {
				return new OrderProduct[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeLong(id);
			dest.writeString(name);
			dest.writeString(brand);
			dest.writeString(imgUrl);
			dest.writeString(imgUrlSmall);

			dest.writeParcelable(variant, flags);

			dest.writeInt(quantity);

			dest.writeDouble(price);
			dest.writeDouble(priceEx);
			dest.writeDouble(taxRate);
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null || getClass() != obj.getClass()) {
				return false;
			}
			OrderProduct product = (OrderProduct) obj;
			// Compares the boxed variant ids, so two items with the same id and no variant are
			// equal. For example, id 5 with variant 7 and id 5 with variant 8 are not equal.
			return id == product.id && Objects.equals(variant == null ? null : variant.getId(), product.variant == null ? null : product.variant.getId());
		}

		@Override
		public int hashCode() {
			// Hashes the same two values that equals compares, so equal items share a hash. Keep
			// the two methods in step.
			return Objects.hash(id, variant == null ? null : variant.getId());
		}
	}

	/**
	 * value is the status text to match against. textCode is the display text, fetched from
	 * ResourceStrings once when the enum is first initialised and then returned unchanged by
	 * textCode().
	 */
	public enum PaymentStatus {
		AWAITING("awaiting", ResourceStrings.getText(2131886625)),
		PAID("paid", ResourceStrings.getText(2131886626));

		private String value;
		private String textCode;

		private PaymentStatus(String value, String textCode) {
			this.value = value;
			this.textCode = textCode;
		}

		public String textCode() {
			return textCode;
		}

		public String value() {
			return value;
		}
	}

	/**
	 * Holds shipping states the same way PaymentStatus holds payment states. Each value is matched
	 * by getShippingStatusParsed.
	 */
	public enum ShippingStatus {
		SHIPPED("shipped", ResourceStrings.getText(2131886630)),
		NOTSHIPPED("notshipped", ResourceStrings.getText(2131886628)),
		CANCELLED("cancelled", ResourceStrings.getText(2131886629));

		private String value;
		private String textCode;

		private ShippingStatus(String value, String textCode) {
			this.value = value;
			this.textCode = textCode;
		}

		public String textCode() {
			return textCode;
		}

		public String value() {
			return value;
		}
	}

	/**
	 * Reads every field in the same order writeToParcel writes them: strings, both addresses,
	 * products, the eight amounts, tax amounts, then the remaining strings.
	 */
	public Order(Parcel parcel) {
		id = parcel.readString();
		dateAdd = parcel.readString();
		orderNumber = parcel.readString();
		billingAddress = parcel.readParcelable(CustomerAddress.class.getClassLoader());
		deliveryAddress = parcel.readParcelable(CustomerAddress.class.getClassLoader());
		// A list written by writeTypedList is rebuilt element by element with
		// OrderProduct.CREATOR.
		products = parcel.createTypedArrayList(OrderProduct.CREATOR);
		deliveryCosts = parcel.readDouble();
		deliveryCostsEx = parcel.readDouble();
		discountAmount = parcel.readDouble();
		discountAmountEx = parcel.readDouble();
		subtotalAmount = parcel.readDouble();
		subtotalAmountEx = parcel.readDouble();
		totalAmount = parcel.readDouble();
		totalAmountEx = parcel.readDouble();
		taxAmounts = parcel.createTypedArrayList(PurchaseOrder.TaxAmount.CREATOR);
		paymentStatus = parcel.readString();
		paymentDetails = parcel.readString();
		shippingStatus = parcel.readString();
		userComments = parcel.readString();
		paymentUrl = parcel.readString();
	}

	/**
	 * Android uses this to rebuild an Order from a Parcel, or to size arrays of orders.
	 */
	public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
		public Order createFromParcel(Parcel in) {
			return new Order(in);
		}

		public Order[] newArray(int size) {
			return new Order[size];
		}
	};

	/**
	 * No file descriptors are parcelled, so this returns 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order here is the contract for the Parcel constructor above. Add any new field at
	 * the same position in both.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(dateAdd);
		dest.writeString(orderNumber);
		dest.writeParcelable(billingAddress, flags);
		dest.writeParcelable(deliveryAddress, flags);
		dest.writeTypedList(products);
		dest.writeDouble(deliveryCosts);
		dest.writeDouble(deliveryCostsEx);
		dest.writeDouble(discountAmount);
		dest.writeDouble(discountAmountEx);
		dest.writeDouble(subtotalAmount);
		dest.writeDouble(subtotalAmountEx);
		dest.writeDouble(totalAmount);
		dest.writeDouble(totalAmountEx);
		dest.writeTypedList(taxAmounts);
		dest.writeString(paymentStatus);
		dest.writeString(paymentDetails);
		dest.writeString(shippingStatus);
		dest.writeString(userComments);
		dest.writeString(paymentUrl);
	}


}
