/*
 * Wraps the application's private shared preferences file behind static, synchronized accessors
 * built on one lazily created instance. The preferences handle is opened from the running
 * application and then reused by every read and write. Writes use apply, which updates memory at
 * once and persists to disk in the background. Login state is inferred from two stored strings,
 * and guest billing and delivery addresses are kept as JSON objects under separate keys and
 * rebuilt into address objects on demand.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Iterator;

import app.checkout.AddressType;
import app.customer.CustomerProfile.CustomerAddress;
import app.customer.CustomerProfile.CustomerDetails;
import nl.ixlevik.ixlevik.ApptonizeApplication;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreferenceStore {
  public ApptonizeApplication app;
  public SharedPreferences preferences;
  public static PreferenceStore instance;

  /**
   * Synchronized so that two threads cannot each create an instance; the app and preferences
   * fields live on this one object.
   */
  public static synchronized PreferenceStore getInstance() {
    if (instance == null) {
      instance = new PreferenceStore();
    }

    return instance;
  }

  // Lazily opens the shared preferences with the running application.
  public static SharedPreferences getPrefs() {

    // The first call opens the preferences file and caches it. It throws when the application has
    // not started yet.
    if (getInstance().preferences == null) {
      if (getInstance().app == null) {
        getInstance().app = ApptonizeApplication.instance;
      }
      if (getInstance().app == null) {
        throw new NullPointerException("Call init() first");
      }

      // Later calls return this cached handle without reopening the file.
      getInstance().preferences = getInstance().app.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
    }

    return getInstance().preferences;
  }

  public static synchronized void putLong2(final long value, final String key) {
    getPrefs().edit().putLong(key, value).apply();
  }

  /**
   * A missing key reads as 0, which cannot be told apart from a stored zero.
   */
  public static synchronized long getLong2(final String key) {
    return getPrefs().getLong(key, 0);
  }

  public static synchronized void putString2(final String key, final String value) {
    getPrefs().edit().putString(key, value).apply();
  }

  /**
   * The second argument is the default returned when the key is absent, not a value to store.
   */
  public static synchronized String getString2(final String key, final String value) {
    return getPrefs().getString(key, value);
  }

  public static synchronized void removeKey(final String key) {
    getPrefs().edit().remove(key).apply();
  }

  public static synchronized String getCustomerId() {
    return getString2("customer_id", null);
  }

  // The customer number is the part after the last '|' of the customer id.
  public static synchronized String getCustomerNumber() {
    // Requires a stored customer id, since contains is called on it directly; for example "a|b|42"
    // gives "42", and an id with no '|' is returned whole.
    final String customerId = getCustomerId();
    return customerId.contains("|") ? customerId.substring(customerId.lastIndexOf("|") + 1) : customerId;
  }

  public static synchronized String getCustomerIdentifier() {
    return getString2("customer_identifier", null);
  }

  /**
   * Logged in means both the customer id key and the identifier key hold values; if either is
   * missing, the user reads as logged out.
   */
  public static synchronized boolean isLoggedIn() {
    return getCustomerId() != null && getCustomerIdentifier() != null;
  }

  /**
   * Removes every key in the file, including the login keys and the guest addresses.
   */
  public static synchronized void clearAll() {
    getPrefs().edit().clear().apply();
  }

  public static synchronized void clearGuestData() {
    removeKey("guest_billing_data");
    removeKey("guest_delivery_data");
  }

  public static synchronized void markFlag(final String name) {
    getPrefs().edit().putBoolean(name, true).apply();
  }

  public static synchronized boolean getFlag(final String name) {
    return getPrefs().getBoolean(name, false);
  }

  /**
   * Reads the billing or delivery JSON for the guest, copies each top-level key into a string map,
   * and builds an address from it flagged as the default for that type. A missing entry falls back
   * to an empty JSON object, giving an address built from an empty map. A parse failure is
   * reported to Crashlytics, and the address is built from whatever entries were read before it.
   * Any type other than BILLING reads the delivery key, but only DELIVERY sets a default flag.
   */
  public static synchronized CustomerAddress getGuestAddress(final AddressType type) {
    final HashMap<String, String> addressMap = new HashMap<>();

    try {
      final String defaultData = new JSONObject().toString();
      final String guestData = getString2(type == AddressType.BILLING ? "guest_billing_data" : "guest_delivery_data", defaultData);
      final JSONObject jsonObject = new JSONObject(guestData);
      for (final Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
        final String key = it.next();
        addressMap.put(key, jsonObject.getString(key));
      }
    } catch (JSONException e) {
      FirebaseCrashlytics.getInstance().recordException(e);
      e.printStackTrace();
    }

    final CustomerAddress address = new CustomerAddress(addressMap);
    if (type == AddressType.BILLING){
      address.setDefaultBillingAddress(true);
    } else if (type == AddressType.DELIVERY){
      address.setDefaultDeliveryAddress(true);
    }
    return address;
  }

  /**
   * Billing is added first, then delivery, so index 0 is always the billing address.
   */
  public static synchronized AddressList getGuestAddresses() {
    final AddressList customerAddresses = new AddressList();

    customerAddresses.add(getGuestAddress(AddressType.BILLING));
    customerAddresses.add(getGuestAddress(AddressType.DELIVERY));

    return customerAddresses;
  }

  /**
   * Builds the customer details from the parameters of the guest billing address only.
   */
  public static synchronized CustomerDetails getGuestAddressParams() {
    final HashMap<String, String> addressMap = getGuestAddress(AddressType.BILLING).getParameters();

    return new CustomerDetails(addressMap);
  }
}
