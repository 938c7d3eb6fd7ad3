/*
 * Turns a JSON value into CustomerDetails: when it is a p_2, the map CheckoutUtils.toMap builds
 * from json.d() fills the details; any other input gives empty details.
 */
package nl.ixlevik.ixlevik.app.utils;

import com.google.gson.m_2;
import com.google.gson.n_2;
import com.google.gson.p_2;

import app.customer.CustomerProfile;

public class AddressesUtils$CustomerDeserializer implements m_2 {
    @Override
    public final Object a(n_2 json) {
        if (json instanceof p_2) {
            return new CustomerProfile.CustomerDetails(CheckoutUtils.toMap(json.d()));
        }
        return new CustomerProfile.CustomerDetails();
    }
}
