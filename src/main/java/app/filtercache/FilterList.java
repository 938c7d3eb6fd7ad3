/*
 * Parcelable holder for a filter screen's top list, price filter settings and bottom list, stored
 * by AppCache under its top-list key.
 */
package app.filtercache;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.n_2;

import java.io.Serializable;
import java.util.ArrayList;

import nl.ixlevik.ixlevik.app.model.PriceFilter;

public final class FilterList implements Parcelable, Serializable {

	public final static Parcelable.Creator<FilterList> CREATOR = new n_2(5);

	public ArrayList topList;
	public PriceFilter filterSettings;
	public ArrayList bottomList;

	public FilterList(ArrayList topList, PriceFilter filterSettings, ArrayList bottomList) {
		this.topList = topList;
		this.filterSettings = filterSettings;
		this.bottomList = bottomList;
	}

	public FilterList() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The write order (top list, settings, bottom list) sets the parcel layout that reading
		// must follow.
		out.writeTypedList(topList);
		out.writeParcelable(filterSettings, flags);
		out.writeTypedList(bottomList);
	}
}
