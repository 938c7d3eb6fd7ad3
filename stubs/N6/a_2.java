// Joda-Time's DateTime under its minified name: l = the instant in milliseconds.
package N6;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

public final class a_2 extends BaseDateTime {
    public final long l;

    public a_2(DateTime dateTime) {
        super(dateTime.getMillis(), dateTime.getChronology());
        this.l = dateTime.getMillis();
    }
}
