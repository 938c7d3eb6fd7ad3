// Stands in for a jsoup TextNode under the name the merged text-extraction visitor uses; wraps the jsoup text node.
package app.html;

import org.jsoup.nodes.TextNode;

public class HtmlText extends HtmlNode {
    public final TextNode text;

    public HtmlText(TextNode text) {
        super(text);
        this.text = text;
    }

    public String wholeText() {
        return text.getWholeText();
    }

    public static boolean endsWithWhitespace(StringBuilder builder) {
        return builder.length() != 0 && builder.charAt(builder.length() - 1) == ' ';
    }
}
