// Joda-Time's DateTimeFormatter under its minified name: e = withOffsetParsed, a = parseDateTime, b = print.
package R6;

import org.joda.time.DateTime;
import org.joda.time.ReadableInstant;
import org.joda.time.format.DateTimeFormatter;

public final class b_2 {
    public final DateTimeFormatter formatter;

    public b_2(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    public b_2 e() {
        return new b_2(formatter.withOffsetParsed());
    }

    public N6.a_2 a(String text) {
        return new N6.a_2(formatter.parseDateTime(text));
    }

    public String b(ReadableInstant instant) {
        return formatter.print(instant);
    }
}
