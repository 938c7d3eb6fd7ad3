/*
 * Carries the error messages of a server reply, tied to the "errormessage" JSON key, and can pass
 * through a Parcel as a string array.
 */
package app.model;

import json.JsonKey;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ErrorResponse implements Parcelable, Serializable
{
    @JsonKey("errormessage")
    private String[] errorMessage;

    public String[] getErrorMessage()
    {
        return errorMessage != null && errorMessage.length != 0 ? errorMessage : new String[]{""};
    }

    public ErrorResponse(String[] errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeStringArray(this.errorMessage);
    }

    public static final Parcelable.Creator<ErrorResponse> CREATOR = new Creator<ErrorResponse>()
    {
        @Override
        public ErrorResponse createFromParcel(Parcel source)
        {
            return new ErrorResponse(source);
        }

        @Override
        public ErrorResponse[] newArray(int size)
        {
            return new ErrorResponse[size];
        }
    };

    public ErrorResponse(Parcel in)
    {
        this.errorMessage = in.createStringArray();
    }

    /**
     * Leaves errorMessage null, which getErrorMessage still reports as one empty message.
     */
    public ErrorResponse() {}
}
