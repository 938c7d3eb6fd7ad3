package app.cart;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class IsoDateUtils 
{
    
    /**
     * SimpleDateFormat is not thread-safe; this shared instance is used by every caller, so
     * parseIso locks it.
     */
    public static final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    
    public static Date parseIso(String isoDate) 
    {
        try 
        {
            synchronized (isoFormat)
            {
                return isoFormat.parse(isoDate);
            }
        } 
        catch (final ParseException ex) 
        {
            // An unparsable string yields the current time rather than an error, so bad input
            // cannot be told apart from now.
            return new Date();
        }
    }
}
