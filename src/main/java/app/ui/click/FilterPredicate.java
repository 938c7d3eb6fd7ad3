/*
 * Tests an object in a way chosen by kind. Kind 0 accepts a non-null product, kind 1 accepts a
 * cart item marked as a gift, and any other kind tests the object's type. A wrong argument type
 * fails the cast.
 */
package app.ui.click;

import app.model.catalog.Product;
import java.util.Objects;
import java.util.function.Predicate;
import nl.ixlevik.ixlevik.app.model.CartItem;

public final class FilterPredicate implements Predicate {
    public final int kind;

    public FilterPredicate(int kind) {this.kind=kind;}

    @Override
    public final boolean test(Object o) {
        switch (this.kind) {
            case 0:
                return Objects.nonNull((Product) o);
            case 1:
                return ((CartItem) o).isGift();
            default:
                return ((W6.p_2) o) instanceof W6.v_2;
        }
    }
}
