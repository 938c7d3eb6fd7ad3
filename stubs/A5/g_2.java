// jsoup's Validate under its minified name: c = notEmpty.
package A5;

import org.jsoup.helper.Validate;

public final class g_2 {
    public static void c(String string) {
        Validate.notEmpty(string);
    }
}
