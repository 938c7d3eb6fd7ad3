/*
 * Handles the outcome of the account update sent by CustomerSaveListener, and closes the progress
 * dialog that listener opened. Both g and p return at once when call.r() is true. When resp.a.e()
 * is true and a non-null CustomerResult arrives, g resets the form and both default-address
 * checkboxes and goes back one screen; otherwise it toasts the parsed errors. p logs the Throwable
 * and toasts a fixed message.
 */
package app.checkout;

import android.content.Context;
import android.text.TextUtils;

import app.content.ErrorParser;
import app.content.Toaster;
import app.customer.CustomerProfile;
import app.customer.CustomerResult;
import app.logging.ErrorLogger;

import java.util.ArrayList;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class AddressRefreshCallback implements Z6.g_2 
{
    public final AddressEditFragment fragment;
    public final Context context;

    public AddressRefreshCallback(AddressEditFragment fragment, Context ctx) 
    {
        this.fragment = fragment;
        this.context = ctx;
    }

    @Override
    public void g(Z6.d_2 call, Z6.Q_2 resp) 
    {
        if (call.r()) return;

        OptionalModuleUtils.warmUpFirst();
        AddressEditFragment f = this.fragment;

        f.dismissProgressDialog();

        t6.F_2 success = resp.a;
        if (success.e()) {
            CustomerResult body = (CustomerResult) resp.b;
            if (body != null) {
                f.formBuilder.updateViews();
                f.billingCheckBox.setChecked(false);
                f.deliveryCheckBox.setChecked(false);

                MainActivity listener = f.listener;
                ArrayList<CustomerProfile.CustomerAddress> addresses = body.getAddresses();
                ((MainActivity) listener).onBackPressed();
                return;
            }
        }

        // Reached when resp.a.e() is false or the body is null. The same string resource is
        // ErrorParser's fallback here and the whole message in p.
        String[] errors = ErrorParser.parse(resp, ResourceStrings.getText(2131886254)).getErrorMessage();
        Toaster.make(this.context, TextUtils.join(",\n", errors)).show();
    }

    @Override
    public void p(Z6.d_2 call, Throwable throwable) 
    {
        if (call.r()) return;

        ErrorLogger.log(throwable, throwable);
        this.fragment.dismissProgressDialog();

        String msg = ResourceStrings.getText(2131886254);
        Toaster.make(this.context, msg).show();
    }
}
