/*
 * A named list type for customer addresses that adds no behaviour of its own to ArrayList.
 */
package nl.ixlevik.ixlevik.app.utils;

import java.util.ArrayList;

import app.customer.CustomerProfile.CustomerAddress;

public final class AddressList extends ArrayList<CustomerAddress> {
}
