// jsoup's Attributes under its minified name: p = index of a key, u = remove at an index.
package W6;

import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Attributes;

import java.util.List;

public final class c_2 {
    public final Attributes attributes;

    public c_2(Attributes attributes) {
        this.attributes = attributes;
    }

    public int p(String key) {
        List<Attribute> list = attributes.asList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getKey().equals(key)) {
                return i;
            }
        }
        return -1;
    }

    public void u(int index) {
        attributes.remove(attributes.asList().get(index).getKey());
    }
}
