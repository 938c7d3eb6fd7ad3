// jsoup's Node under its minified name, wrapping a real Node: F/G write the node's opening and closing markup.
package W6;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

import java.io.IOException;

public class p_2 {
    public final Node node;

    public p_2(Node node) {
        this.node = node;
    }

    /** A jsoup node as p_2, k_2 or v_2. */
    public static p_2 of(Node node) {
        if (node instanceof org.jsoup.nodes.Document) {
            return new h((org.jsoup.nodes.Document) node);
        }
        if (node instanceof Element) {
            return new k_2((Element) node);
        }
        if (node instanceof org.jsoup.nodes.TextNode) {
            return new v_2((org.jsoup.nodes.TextNode) node);
        }
        return new p_2(node);
    }

    /** nodeName */
    public String C() {
        return node.nodeName();
    }

    /** outerHtmlHead: an element's start tag, or the whole of any other node. */
    public void F(StringBuilder accum, int depth, g_2 out) throws IOException {
        // depth and out are ignored, so nothing is indented, unlike jsoup, which indents when
        // pretty-printing.
        if (node instanceof Element) {
            Element element = (Element) node;
            accum.append('<').append(element.tagName()).append(element.attributes().html());
            accum.append(element.childNodeSize() == 0 && element.tag().isSelfClosing() ? " />" : ">");
        } else {
            accum.append(node.outerHtml());
        }
    }

    /** outerHtmlTail: an element's end tag. */
    public void G(StringBuilder accum, int depth, g_2 out) throws IOException {
        if (node instanceof Element) {
            Element element = (Element) node;
            if (!(element.childNodeSize() == 0 && element.tag().isSelfClosing())) {
                accum.append("</").append(element.tagName()).append('>');
            }
        }
    }

    /** remove */
    public void L() {
        node.remove();
    }

    /** unwrap */
    public void P() {
        node.unwrap();
    }
}
