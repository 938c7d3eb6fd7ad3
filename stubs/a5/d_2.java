// Stand-in for Shopify's GraphQL support Query under its minified name, with its quoted-string writer.
package a5;

import querybase.SelectionBuilder;

public abstract class d_2 extends SelectionBuilder {
    /** Appends the value as a GraphQL string literal. */
    public static void a(String value, StringBuilder out) {
        out.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        out.append('"');
    }
}
