package app.cart;

import a5.d_2;

import java.io.Serializable;

/**
 * <pre><code>
 * Key/value attribute with a fixed gift flag.
 * </code></pre> */
public final class CustomAttribute implements Serializable {

    /**
     * <pre><code>
     * Appends this attribute as an input object.
     * </code></pre> */
    public final void appendJson(StringBuilder appendable) {
        // The key and value are fixed, so every call writes the same object; values go through
        // d_2.a rather than being appended directly.
        appendable.append('{');
        String separator = "";
        appendable.append(separator).append("key:");
        d_2.a("apptonize_gift", appendable);
        separator = ",";
        appendable.append(separator).append("value:");
        d_2.a("yes", appendable);
        appendable.append('}');
    }

}
