/*
 * Dialog click handler that saves a customer's details and addresses from AddressEditFragment.
 * Without connectivity it only shows a snackbar. Otherwise it shows a progress dialog, builds a
 * JSON body from the captured ids, customer and addresses, and sends it through updateAccount. The
 * call is kept in the fragment's pendingValidation and handed an AddressRefreshCallback, which
 * dismisses the progress dialog shown here.
 */
package app.checkout;

import android.content.Context;
import android.content.DialogInterface;

import app.content.LoadingDialogFactory;
import app.content.SnackbarFactory;
import app.customer.CustomerProfile;
import app.logging.ErrorLogger;
import app.network.api.ApiService2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CustomerSaveListener implements DialogInterface.OnClickListener 
{
    public final AddressEditFragment fragment;
    public final Context context;
    public final String customerId;
    public final String customerIdentifier;
    public final CustomerProfile.CustomerDetails customer;
    public final ArrayList addresses;

    public CustomerSaveListener(AddressEditFragment fragment, Context context, 
                                String customerId, String customerIdentifier, 
                                CustomerProfile.CustomerDetails customer, ArrayList addresses) 
    {
        this.fragment = fragment;
        this.context = context;
        this.customerId = customerId;
        this.customerIdentifier = customerIdentifier;
        this.customer = customer;
        this.addresses = addresses;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) 
    {
        AddressEditFragment f = this.fragment;
        String cid = this.customerId;
        String cidf = this.customerIdentifier;
        CustomerProfile.CustomerDetails customer = this.customer;

        if (!ApptonizeApplication.connectivity.isConnected()) {
            f.mSnackbar = SnackbarFactory.make(f.coordinatorLayout,
                    ResourceStrings.getText(2131886742), -1);
            f.mSnackbar.show();
            return;
        }

        String message = ResourceStrings.getText(2131886786);
        // Any dialog still showing is dismissed before the field is overwritten, so the old one is
        // not left on screen with no reference left to close it.
        if (f.progressDialog != null && f.progressDialog.isShowing()) {
            f.progressDialog.dismiss();
        }
        f.progressDialog = LoadingDialogFactory.create(f.G(), message);
        f.progressDialog.show();

        JSONObject body = new JSONObject();
        try {
            JSONArray arr = new JSONArray();
            // A null or empty list yields an empty addresses array. Each address is serialised
            // with its own default-billing and default-delivery flags.
            if (this.addresses != null && !this.addresses.isEmpty()) {
                Iterator it = this.addresses.iterator();
                while (it.hasNext()) {
                    CustomerProfile.CustomerAddress addr =
                            (CustomerProfile.CustomerAddress) it.next();
                    arr.put(addr.toJson(addr.isDefaultBillingAddress(),
                            addr.isDefaultDeliveryAddress()));
                }
            }
            body.put("customerid", cid);
            body.put("customeridentifier", cidf);
            // customer must be non-null: calling toJson on null throws NullPointerException, which
            // the JSONException catch does not cover.
            body.put("customer", customer.toJson());
            body.put("addresses", arr);
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }

        Pattern jsonPattern = t6.w_2.d;
        String json = body.toString();
        t6.C_2 jsonBody = e2.h.a(json, d3.a_2.b("application/json; charset=utf-8"));

        f.pendingValidation = ApiService2.create(0, false).updateAccount(jsonBody);
        f.pendingValidation.q(new AddressRefreshCallback(f, this.context));
    }
}
