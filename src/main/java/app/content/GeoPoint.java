/*
 * Mutable latitude and longitude pair that writes itself to a Parcel as two double fields, ids 2
 * and 3, between a begin and a finish header call.
 */
package app.content;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;

public final class GeoPoint extends ParcelableBase
{
    public static final Parcelable.Creator<GeoPoint> CREATOR = new ParcelCreator(1);
    public double latitude;
    public double longitude;

    @Override
    public final void writeToParcel(Parcel destination, int descriptor)
    {
        int headerStart = ParcelWriter.beginObjectHeader(destination,20293);
        // The 8 matches the byte width of the double written right after it; field id 2 carries
        // the latitude and id 3 the longitude.
        ParcelWriter.writeFixedHeader(destination,2,8);
        destination.writeDouble(this.latitude);
        ParcelWriter.writeFixedHeader(destination,3,8);
        destination.writeDouble(this.longitude);
        ParcelWriter.finishObjectHeader(destination,headerStart);
    }
}
