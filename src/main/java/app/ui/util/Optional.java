/*
 * Holds one value or none. The no-argument constructor makes an empty holder, the other
 * constructor rejects null with NullPointerException, and get throws NoSuchElementException when
 * empty, so check isPresent first.
 */
package app.ui.util;

import java.util.NoSuchElementException;

public final class Optional {

    public final Object value;

    public Optional() {
        this.value = null;
    }

    public final Object get() {
        Object obj = this.value;
        if (obj == null) {
            throw new NoSuchElementException("No value present");
        }
        return obj;
    }

    public final boolean isPresent() {
        return value != null;
    }

    public Optional(Object obj) {
        if (obj == null) {
            throw new NullPointerException("value for optional is empty.");
        }
        this.value = obj;
    }
}
