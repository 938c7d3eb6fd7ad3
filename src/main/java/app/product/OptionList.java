package app.product;

import java.util.ArrayList;

/**
 * Untyped list subclass with no added behavior.
 */
public final class OptionList extends ArrayList {
}
