/*
 * Holds one shared Unit instance whose toString returns a fixed text.
 */
package app.result;

public final class Unit {

    public static final Unit INSTANCE = new Unit();

    @Override
    public final String toString() { return "kotlin.Unit"; }
}
