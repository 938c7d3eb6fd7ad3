// Stands in for a jsoup CDataNode under the name the merged text-extraction visitor uses.
package app.html;

import org.jsoup.nodes.CDataNode;

public class RawText extends HtmlText {
    public RawText(CDataNode text) {
        super(text);
    }
}
