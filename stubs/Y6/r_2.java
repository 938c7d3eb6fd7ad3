// jsoup's NodeVisitor under its minified name: q = head, m = tail.
package Y6;

import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

public interface r_2 extends NodeVisitor {
    void q(W6.p_2 node, int depth);

    void m(W6.p_2 node, int depth);

    @Override
    default void head(Node node, int depth) {
        q(W6.p_2.of(node), depth);
    }

    @Override
    default void tail(Node node, int depth) {
        m(W6.p_2.of(node), depth);
    }
}
