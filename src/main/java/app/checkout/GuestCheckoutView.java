/*
 * Marker interface that adds no members to PageListener.
 */
package app.checkout;

public interface GuestCheckoutView extends PageListener {
}
