/*
 * Builds a new object on each get call, chosen by kind. It can return an empty list, a soft
 * reference to a new deque, a 1024-capacity StringBuilder, char arrays of 2 or 2048, a 512-slot
 * String array, an identity map, or a wrapper around a new empty root built from an "html" tag.
 */
package app.ui.click;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.function.Supplier;

public final class ObjectSupplier implements Supplier {
    public final int kind;

    public ObjectSupplier(int kind) {this.kind=kind;}

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ArrayList();
            case 1:
                ArrayDeque arrayDeque = new ArrayDeque();
                // The garbage collector may clear a SoftReference under memory pressure, so
                // callers must handle its get() returning null.
                return new SoftReference(arrayDeque);
            case 2:
                return new StringBuilder(1024);
            case 3:
                return new char[2];
            case 4:
                return new String[512];
            case 5:
                return new char[2048];
            case 6:
                return new Y6.e_2();
            case 7:
                return new IdentityHashMap();
            default:
                // an empty root node for the xhtml namespace
                Object emptyNodes = W6.k_2.s;
                org.jsoup.parser.ParseSettings settings = X6.C_2.d;
                HashMap tags = X6.G_2.v;
                X6.G_2 tag = X6.G_2.c("html", V6.b_2.b("html"), "http://www.w3.org/1999/xhtml", settings);
                W6.k_2 root = new W6.k_2(tag, "", null);
                return new W6.q_2(root, W6.k_2.class);
        }
    }
}
