// jsoup's TextNode under its minified name.
package W6;

import org.jsoup.nodes.TextNode;

public class v_2 extends p_2 {
    public v_2(TextNode node) {
        super(node);
    }
}
