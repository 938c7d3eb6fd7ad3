// Stand-in for Shopify's GraphQL support Query (the selection writer) under the name the app uses: fields separated by commas.
package querybase;

public abstract class SelectionBuilder {
    /** Where the query text is written (a StringBuilder). */
    public Object builder;
    /** True until the first field of this selection is written. */
    public boolean l;

    public void appendField(String name) {
        StringBuilder text = (StringBuilder) builder;
        if (!l) {
            text.append(',');
        }
        l = false;
        text.append(name);
    }
}
