// Stands in for a jsoup Element under the name the merged text-extraction visitor uses; wraps the jsoup element.
package app.html;

import org.jsoup.nodes.Element;

public class HtmlElement extends HtmlNode {
    public final Element element;

    public HtmlElement(Element element) {
        super(element);
        this.element = element;
    }

    public Tag getTag() {
        return new Tag(element.tag());
    }

    public boolean hasTagName(String name) {
        return element.normalName().equals(name);
    }

    /** True when the node or one of its ancestors keeps its whitespace (pre and the like). */
    public static boolean preservesWhitespace(HtmlNode node) {
        for (org.jsoup.nodes.Node n = node == null ? null : node.node; n != null; n = n.parent()) {
            if (n instanceof Element && ((Element) n).tag().preserveWhitespace()) {
                return true;
            }
        }
        return false;
    }

    public static final class Tag {
        public final org.jsoup.parser.Tag tag;

        public Tag(org.jsoup.parser.Tag tag) {
            this.tag = tag;
        }

        public boolean isBlock() {
            return tag.isBlock();
        }

        public boolean getFormatsAsBlock() {
            return tag.formatAsBlock();
        }
    }
}
