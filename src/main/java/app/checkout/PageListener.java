/*
 * An empty marker type. Code that uses it casts it to a concrete class before calling anything, as
 * ActionClickListener4 does.
 */
package app.checkout;

public interface PageListener {
}
