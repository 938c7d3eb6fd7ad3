// jsoup's ParseSettings under its minified name: d = htmlDefault.
package X6;

import org.jsoup.parser.ParseSettings;

public final class C_2 {
    public static final ParseSettings d = ParseSettings.htmlDefault;
}
