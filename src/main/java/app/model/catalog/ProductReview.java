/*
 * Holds one customer review of a product, with an id, a star rating, an author, the text and a
 * timestamp string, filled by Gson and parcelled field by field. Its one piece of logic reformats
 * the server timestamp into a short display date and falls back to the raw string when that
 * timestamp cannot be parsed.
 */
package app.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.io.Serializable;

public class ProductReview implements Parcelable, Serializable {

    public long getId () { return id; }
    public float getStars () { return stars; }
    public String getAuthor () { return author; }
    public String getContent () { return content; }
    public String getDateTime () { return dateTime; }
    /**
     * Parses the stored text with the pattern yyyy-MM-dd HH:mm:ss and prints it as dd-MM-yy, which
     * drops the time and shortens the year to two digits. Any of the caught exceptions, such as
     * from text that does not match the pattern, is reported and then handled by the fallback
     * below.
     */
    public String getDateTimeFormatted () {
        try {
            DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            DateTime dateTime = dateTimeFormatter.parseDateTime(getDateTime());
            return DateTimeFormat.forPattern("dd-MM-yy").print(dateTime);
        } catch (UnsupportedOperationException | IllegalArgumentException | NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        // This reads the field, not the local of the same name, which is scoped to the try block;
        // a failed parse therefore returns the raw string, or null if none was set.
        return dateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private long id;
    private float stars;
    private String author;
    private String content;
    @com.google.gson.annotations.SerializedName("datetime")
    private String dateTime;

    public ProductReview(Parcel in) {
        this.id = in.readLong();
        this.stars = in.readFloat();
        this.author = in.readString();
        this.content = in.readString();
        this.dateTime = in.readString();
    }

    public static final Creator<ProductReview> CREATOR = new Creator<ProductReview>() {
        @Override
        public ProductReview createFromParcel(Parcel in) {
            return new ProductReview(in);
        }

        @Override
        public ProductReview[] newArray(int size) {
            return new ProductReview[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeFloat(this.stars);
        dest.writeString(this.author);
        dest.writeString(this.content);
        dest.writeString(this.dateTime);
    }
}
