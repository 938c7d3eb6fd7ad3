package http;

import java.util.regex.Pattern;

/**
 * The media type pattern (t6.w_2.d) under the names the screens read.
 */
public final class PatternHolder {
    /**
     * All three names refer to one Pattern instance, so they always match alike.
     */
    public static final Pattern pattern = t6.w_2.d;
    public static final Pattern PATTERN = t6.w_2.d;
    public static final Pattern typePattern = t6.w_2.d;
}
