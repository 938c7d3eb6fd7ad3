/*
 * Mutable label-and-count pair written to a Parcel as field 2, the int count, then field 3, the
 * label string, between a begin and a finish header call.
 */
package app.content;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;

public final class TaggedCount extends ParcelableBase
{
    public static final Parcelable.Creator<TaggedCount> CREATOR = new ParcelCreator(3);
    public String label;
    public int count;

    @Override
    public final void writeToParcel(Parcel destination, int descriptor)
    {
        int headerStart = ParcelWriter.beginObjectHeader(destination,20293);
        // The 4 matches the byte width of the int written next.
        ParcelWriter.writeFixedHeader(destination,2,4);
        destination.writeInt(this.count);
        ParcelWriter.writeString(destination,3, this.label);
        ParcelWriter.finishObjectHeader(destination,headerStart);
    }
}
