// jsoup's Jsoup under its minified name: a(html) = Jsoup.parse.
package app.content;

import org.jsoup.Jsoup;

public final class U4_2 {
    public static W6.h a(String html) {
        return new W6.h(Jsoup.parse(html));
    }
}
