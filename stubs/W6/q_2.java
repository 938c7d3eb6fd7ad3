// jsoup's child-node list of an element under its minified name: a list owned by one element.
package W6;

import java.util.ArrayList;

public class q_2 extends ArrayList<p_2> {
    public final k_2 owner;
    public final Class<?> type;

    public q_2(k_2 owner, Class<?> type) {
        this.owner = owner;
        this.type = type;
    }
}
