// jsoup's attribute Evaluator under its minified name: h(0, key, false) matches elements having the key.
package Y6;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

public class h extends Evaluator {
    public final int kind;
    public final Evaluator evaluator;

    public h(int kind, String key, boolean ignored) {
        this.kind = kind;
        this.evaluator = new Evaluator.Attribute(key);
    }

    @Override
    public boolean matches(Element root, Element element) {
        return evaluator.matches(root, element);
    }
}
