/*
 * Handles the login reply for LoginFragment2. On success with both customer ids, it stores them,
 * clears the form and goes back through the host. Otherwise it toasts the parsed errors or a
 * fallback text. Both paths first check apiCall.r() and then restore the submit button.
 */
package app.checkout;

import android.content.Context;
import android.text.TextUtils;

import app.content.ErrorParser;
import app.content.Toaster;
import app.customer.CustomerResult;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import app.logging.ErrorLogger;

public final class LoginResponseCallback implements Z6.g_2 {

    public final LoginFragment2 loginFragment;
    public final Context context;

    public LoginResponseCallback(LoginFragment2 loginFragment, Context context) {
        this.loginFragment = loginFragment;
        this.context = context;
    }

    @Override
    public final void g(Z6.d_2 apiCall, Z6.Q_2 response) {
        // When apiCall.r() is true, nothing is touched, including the progress state.
        if (apiCall.r())
            return;

        nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils.warmUpFirst();
        LoginFragment2 loginFragment = this.loginFragment;

        LoginFragment2.hideProgress(loginFragment);

        // A successful reply still ends in the error toast unless both ids are non-null.
        if (response.a.e() && response.b != null) {
            CustomerResult result = (CustomerResult) response.b;
            if (result.getCustomerId() != null && result.getCustomerIdentifier() != null) {
                // The ids are stored under customer_id and customer_identifier before the screen
                // is left.
                PreferenceStore.putString2("customer_id", result.getCustomerId());
                PreferenceStore.putString2("customer_identifier", result.getCustomerIdentifier());

                loginFragment.emailInput.getText().clear();
                loginFragment.passwordInput.getText().clear();

                ((MainActivity) loginFragment.listener).onBackPressed();
                return;
            }
        }

        // Messages are joined with a comma and a newline, so two errors A and B show as A followed
        // by B on the next line.
        String message = TextUtils.join(",\n", ErrorParser.parse(response, nl.ixlevik.ixlevik.app.utils.ResourceStrings.getText(2131886182)).getErrorMessage());
        Toaster.make(context, message).show();
    }

    @Override
    public final void p(Z6.d_2 apiCall, Throwable t) {
        if (apiCall.r())
            return;

        // A thrown error is logged and shows only the fallback text.
        ErrorLogger.log(t, t);

        LoginFragment2.hideProgress(loginFragment);

        String message = nl.ixlevik.ixlevik.app.utils.ResourceStrings.getText(2131886182);
        Toaster.make(context, message).show();
    }

}
