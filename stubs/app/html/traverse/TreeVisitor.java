// Stands in for jsoup's NodeVisitor (head, tail) under the names the merged text-extraction visitor uses.
package app.html.traverse;

import app.html.HtmlNode;

public interface TreeVisitor {
    void appendNodeText(HtmlNode node, int depth);

    void appendSpaceIfNeeded(HtmlNode node, int depth);
}
