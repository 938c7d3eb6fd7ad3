// jsoup's Elements under its minified name: a list of k_2, each wrapping a real Element.
package Y6;

import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

public class e_2 extends ArrayList<W6.k_2> {
    public static e_2 of(List<Element> elements) {
        e_2 list = new e_2();
        for (Element element : elements) {
            list.add(new W6.k_2(element));
        }
        return list;
    }
}
