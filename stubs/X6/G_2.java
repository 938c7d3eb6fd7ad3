// jsoup's Tag under its minified name, wrapping a real Tag: l = its name, c = Tag.valueOf.
package X6;

import org.jsoup.parser.ParseSettings;
import org.jsoup.parser.Tag;

import java.util.HashMap;

public final class G_2 {
    /** Tags made through c, by name. */
    public static final HashMap<String, G_2> v = new HashMap<>();

    public final Tag tag;
    public final String l;

    public G_2(Tag tag) {
        this.tag = tag;
        this.l = tag.getName();
    }

    public static G_2 c(String tagName, String normalName, String namespace, ParseSettings settings) {
        G_2 tag = new G_2(Tag.valueOf(tagName, namespace, settings));
        v.put(normalName, tag);
        return tag;
    }
}
