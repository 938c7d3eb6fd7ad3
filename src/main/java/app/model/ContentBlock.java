/*
 * Holds a titled block of content that travels between Android components as a Parcelable and is
 * also Serializable; the text becomes an HTML page only when asked for.
 */
package app.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.content.HtmlUtils;

import java.io.Serializable;

public class ContentBlock implements Parcelable, Serializable
{
    private String title, content;

    public String getTitle()
    {
        return title;
    }

    public String getContent()
    {
        return content;
    }

    @SuppressLint("ResourceType")
    public String getContentFormatted(Context context)
    {
        return content == null ? "" : HtmlUtils.buildHtmlPage(context, content.trim(), false);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order, title then content, must match the read order in the Parcel
        // constructor.
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    public static final Parcelable.Creator<ContentBlock> CREATOR = new Creator<ContentBlock>()
    {
        @Override
        public ContentBlock createFromParcel(Parcel source)
        {
            return new ContentBlock(source);
        }

        @Override
        public ContentBlock[] newArray(int size)
        {
            return new ContentBlock[size];
        }
    };

    public ContentBlock(Parcel in)
    {
        this.title = in.readString();
        this.content = in.readString();
    }
}
