/*
 * Raw-typed ArrayList subclass that adds no fields, methods or constructors of its own.
 */
package app.checkout;

import java.util.ArrayList;

public final class ItemList2 extends ArrayList {
}
