/*
 * Provides a single shared instance, INSTANCE, of an empty, memberless marker class.
 */
package app.result;

public final class Empty {

    public static final Empty INSTANCE = new Empty();

}
