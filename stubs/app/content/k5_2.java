// jsoup's Collector under its minified name: a(evaluator, root) = Collector.collect.
package app.content;

import org.jsoup.select.Collector;
import org.jsoup.select.Evaluator;

public final class k5_2 {
    public static Y6.e_2 a(Evaluator evaluator, W6.k_2 root) {
        return Y6.e_2.of(Collector.collect(evaluator, root.element));
    }
}
