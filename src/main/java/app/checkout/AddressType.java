/*
 * Address role a picker works on; only BILLING and DELIVERY get their own id updates.
 */
package app.checkout;

public enum AddressType {
    DELIVERY,
    BILLING,
    BOTH
}
