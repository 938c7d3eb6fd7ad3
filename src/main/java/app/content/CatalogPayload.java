/*
 * Immutable parcelable holding a catalog page: a header, a title and subtitle, and arrays of
 * sections, items, tags and links. The constructor only stores the references it is given, so the
 * arrays are shared with the caller. writeToParcel writes the fields as numbered entries between a
 * begin and a finish header call, in the same order as the constructor's parameters.
 */
package app.content;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;

public final class CatalogPayload extends ParcelableBase
{
    public static final Parcelable.Creator<CatalogPayload> CREATOR = new ParcelCreator(18);
    public final Header header;
    public final String[] tags;
    public final String title;
    public final String subtitle;
    public final Item[] items;
    public final Section[] sections;
    public final Link[] links;

    public CatalogPayload(Header header, String title, String subtitle, Section[] sections, Item[] items, String[] tags, Link[] links)
    {
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
        this.sections = sections;
        this.items = items;
        this.tags = tags;
        this.links = links;
    }

    @Override
    public final void writeToParcel(Parcel destination, int descriptor)
    {
        // beginObjectHeader returns a start position that finishObjectHeader needs at the end, so
        // every field write must happen between these two calls.
        int headerStart = ParcelWriter.beginObjectHeader(destination,20293);
        // Field ids 1 to 7 tag each value in the stream; descriptor is passed on to the nested
        // parcelable and the typed arrays.
        ParcelWriter.writeParcelable(destination,1,this.header,descriptor);
        ParcelWriter.writeString(destination,2,this.title);
        ParcelWriter.writeString(destination,3, this.subtitle);
        ParcelWriter.writeTypedArray(destination,4, this.sections,descriptor);
        ParcelWriter.writeTypedArray(destination,5, this.items,descriptor);
        ParcelWriter.writeStringArray(destination,6, this.tags);
        ParcelWriter.writeTypedArray(destination,7, this.links,descriptor);
        ParcelWriter.finishObjectHeader(destination,headerStart);
    }
}
