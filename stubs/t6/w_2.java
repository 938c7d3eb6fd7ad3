// OkHttp's MediaType under its minified name: d = the type/subtype pattern.
package t6;

import java.util.regex.Pattern;

public final class w_2 {
    public static final Pattern d = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
}
