/*
 * A memberless raw ArrayList subtype; it adds no behaviour of its own.
 */
package app.product;

import java.util.ArrayList;

public final class ProductOptionList extends ArrayList {
}
