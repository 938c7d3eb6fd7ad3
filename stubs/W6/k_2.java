// jsoup's Element under its minified name, wrapping a real Element: o = its tag, W = getElementsByTag, b0 = text, c0 = wrap, i = attributes.
package W6;

import org.jsoup.nodes.Element;

import java.util.Collections;
import java.util.List;

public class k_2 extends p_2 {
    /** The shared empty child list. */
    public static final List<p_2> s = Collections.emptyList();

    public final Element element;
    public final X6.G_2 o;

    public k_2(Element element) {
        super(element);
        this.element = element;
        this.o = new X6.G_2(element.tag());
    }

    public k_2(X6.G_2 tag, String baseUri, c_2 attributes) {
        this(new Element(tag.tag, baseUri, attributes == null ? null : attributes.attributes));
    }

    public Y6.e_2 W(String tagName) {
        return Y6.e_2.of(element.getElementsByTag(tagName));
    }

    public String b0() {
        return element.text();
    }

    public void c0(String html) {
        element.wrap(html);
    }

    public c_2 i() {
        return new c_2(element.attributes());
    }
}
