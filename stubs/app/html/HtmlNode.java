// Stands in for a jsoup Node under the name the merged text-extraction visitor uses; wraps the jsoup node.
package app.html;

import org.jsoup.nodes.CDataNode;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

public class HtmlNode {
    public final Node node;

    public HtmlNode(Node node) {
        this.node = node;
    }

    public static HtmlNode wrap(Node node) {
        if (node == null) {
            return null;
        }
        if (node instanceof Element) {
            return new HtmlElement((Element) node);
        }
        if (node instanceof CDataNode) {
            return new RawText((CDataNode) node);
        }
        if (node instanceof TextNode) {
            return new HtmlText((TextNode) node);
        }
        return new HtmlNode(node);
    }

    public HtmlNode getParent() {
        return wrap(node.parent());
    }

    public HtmlNode nextSibling() {
        return wrap(node.nextSibling());
    }
}
