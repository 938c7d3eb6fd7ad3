// Stands in for jsoup's StringUtil whitespace normaliser under the name the merged visitor uses.
package app.strings;

import org.jsoup.internal.StringUtil;

public final class WhitespaceUtil {
    public static void appendNormalized(StringBuilder builder, String text, boolean stripLeading) {
        StringUtil.appendNormalisedWhitespace(builder, text, stripLeading);
    }
}
