/*
 * Raw ArrayList subclass adding the two usual constructors and isInvalid, which tests whether
 * size() is below zero.
 */
package app.checkout;

import java.util.ArrayList;

public final class CountingArrayList extends ArrayList {

    public boolean isInvalid() {
        return size() < 0;
    }

    public CountingArrayList() {}

    public CountingArrayList(int initialCapacity) {
        super(initialCapacity);
    }
}
