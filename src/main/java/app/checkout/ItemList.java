/*
 * An untyped ArrayList subclass with no members of its own.
 */
package app.checkout;

import java.util.ArrayList;

public final class ItemList extends ArrayList {}
