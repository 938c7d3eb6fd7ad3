// Joda-Time's DateTimeFormat under its minified name: a(pattern) = forPattern.
package R6;

import org.joda.time.format.DateTimeFormat;

public final class a_2 {
    public static b_2 a(String pattern) {
        return new b_2(DateTimeFormat.forPattern(pattern));
    }
}
