/*
 * Handles the response to a newsletter change for AccountFragment; requested is the switch state
 * the user asked for. Canceled calls are ignored; otherwise the loading dialog is dismissed first.
 * On success the switch is synced to the server's value. On a failed response or an error, a toast
 * is shown and the switch is put back to the opposite of requested.
 */
package app.checkout;

import android.content.Context;
import android.text.TextUtils;

import app.content.ErrorParser;
import app.content.Toaster;
import app.customer.CustomerResult;

import app.logging.ErrorLogger;

import network.ApiCall;
import network.ApiResponse;
import network.ResultCallback;

import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class NewsletterCallback implements ResultCallback {

  public final Context context;

  public final boolean requested;

  public final AccountFragment fragment;

  public NewsletterCallback(AccountFragment fragment, Context context, boolean requested) {
    this.fragment = fragment;
    this.context = context;
    this.requested = requested;
  }

  @Override
  public final void onResult(ApiCall call, ApiResponse response) {
    if (call.isCanceled()) {
      return;
    }
    OptionalModuleUtils.warmUpFirst();
    fragment.dismissLoadingDialog();
    if (response.status.isSuccessful() && response.data != null) {
      final CustomerResult result = (CustomerResult) response.data;
      // The switch is changed only when it differs from the server's value.
      if (result.isNewsletter() != fragment.newsletterSwitch.isChecked()) {
        fragment.newsletterSwitch.setChecked(result.isNewsletter());
      }
      return;
    }
    final String join =
        TextUtils.join(
            ",\n",
            ErrorParser.parse(response, ResourceStrings.getText(2131886787))
                .getErrorMessage());
    Toaster.make(context, join).show();
    // For example, if the user turned the newsletter on (requested true) and the call fails, the
    // switch goes back to off.
    fragment.newsletterSwitch.setChecked(!requested);
  }

  @Override
  public final void onError(ApiCall call, Throwable error) {
    if (call.isCanceled()) {
      return;
    }
    ErrorLogger.log(error, error);
    fragment.dismissLoadingDialog();
    final String text = ResourceStrings.getText(2131886787);
    Toaster.make(context, text).show();
    fragment.newsletterSwitch.setChecked(!requested);
  }
}
