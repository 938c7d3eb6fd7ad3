/*
 * Parcelable holder for the index that AppCache.getFilterValues builds: products by id, product
 * ids per filter value or category, and price ranges. writeToParcel writes each map as a presence
 * byte followed by its size and its entries, so absent maps and absent entry values survive a
 * round trip. Entries are written in HashMap iteration order.
 */
package app.filtercache;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.n_2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import app.model.catalog.CatalogData;

public final class FilterValues implements Parcelable, Serializable {

	public final static Parcelable.Creator<FilterValues> CREATOR = new n_2(4);

	// #1, <ProductId, Product> HashMap
	public HashMap<Long, CatalogData.ProductSummary> products;

	// #2, <FilterValueId or CategoryId, LinkedHashSet<ProductIds>> HashMap
	// This map contains index to find all products that match a filter value or belong to a category
	public HashMap<Long, LinkedHashSet<Long>> filterIndex;

	// #3, <CatId (-1 for all products), Double[] { low, high }> HashMap
	public HashMap<Long, Double[]> priceRanges;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Each map starts with 1 and its size, or a lone 0 when null; e.g. priceRanges {-1: [5.0,
		// 6.01]} writes byte 1, int 1, long -1, byte 1, int 2, double 5.0, double 6.01.
		if (products != null) {
			out.writeByte((byte)1);
			out.writeInt(products.size());
			for (Map.Entry<Long, CatalogData.ProductSummary> entry : products.entrySet()) {
				out.writeLong(entry.getKey());
				out.writeParcelable(entry.getValue(), flags);
			}
		} else {
			out.writeByte((byte)0);
		}
		if (filterIndex != null) {
			out.writeByte((byte)1);
			out.writeInt(filterIndex.size());
			for (Map.Entry<Long, LinkedHashSet<Long>> entry : filterIndex.entrySet()) {
				out.writeLong(entry.getKey());
				// A null set writes its key and a 0 byte with no size, so a reader must check the
				// byte before reading a count.
				if (entry.getValue() != null) {
					out.writeByte((byte)1);
					out.writeInt(entry.getValue().size());
					for (long value : entry.getValue()) {
						out.writeLong(value);
					}
				} else {
					out.writeByte((byte)0);
				}
			}
		} else {
			out.writeByte((byte)0);
		}
		if (priceRanges != null) {
			out.writeByte((byte)1);
			out.writeInt(priceRanges.size());
			for (Map.Entry<Long, Double[]> entry : priceRanges.entrySet()) {
				out.writeLong(entry.getKey());
				if (entry.getValue() != null) {
					out.writeByte((byte)1);
					out.writeInt(entry.getValue().length);
					for (double value : entry.getValue()) {
						out.writeDouble(value);
					}
				} else {
					out.writeByte((byte)0);
				}
			}
		} else {
			out.writeByte((byte)0);
		}
	}
}
