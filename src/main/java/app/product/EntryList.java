/*
 * An ArrayList subclass with no members of its own.
 */
package app.product;

import java.util.ArrayList;

public final class EntryList extends ArrayList {}
