// jsoup's Normalizer under its minified name: b = normalize.
package V6;

import org.jsoup.internal.Normalizer;

public final class b_2 {
    public static String b(String input) {
        return Normalizer.normalize(input);
    }
}
