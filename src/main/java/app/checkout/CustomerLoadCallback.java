/*
 * Handles two account requests for AccountFragment, chosen by kind. Kind 0 loads the customer
 * profile and fills the account screen. Any other kind treats a successful response as the signal
 * to call fragment.logout(true). Both onResult and onError ignore canceled calls. Otherwise they
 * first restore the fragment's UI, either by leaving the empty state or by dismissing the loading
 * dialog, and then show data or a toast. The profile path writes the customer id and identifier to
 * PreferenceStore, sets fragment.userData and refills the address adapter in place.
 */
package app.checkout;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import app.content.ErrorParser;
import app.content.PriceFormatter;
import app.content.Toaster;
import app.customer.CustomerProfile;
import app.filtercache.AppCache;
import app.ui.click.CustomerAdapter;

import palette.ColorPalette;
import imaging.ImageCache;
import imaging.ImageDecoder2;
import imaging.ImageLoader;
import imaging.ImageScaler;
import imagesource.ImageKey;
import imagesource.ImageSource2;
import avatar.AvatarDrawable;
import avatar.AvatarDrawableBuilder;

import app.logging.ErrorLogger;

import network.ApiCall;
import network.ApiResponse;
import network.ResultCallback;

import java.util.ArrayList;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.FormField;
import nl.ixlevik.ixlevik.app.utils.CheckoutUtils;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class CustomerLoadCallback implements ResultCallback {

  /**
   * 0 selects the profile-load branch; every other value selects the branch that ends in logout on
   * success.
   */
  public final int kind;

  public final AccountFragment fragment;

  public final Context context;

  public CustomerLoadCallback(AccountFragment fragment, Context context, int kind) {
    this.kind = kind;
    this.fragment = fragment;
    this.context = context;
  }

  @Override
  public final void onResult(ApiCall call, ApiResponse response) {
    final Context context = this.context;
    final AccountFragment fragment = this.fragment;
    switch (kind) {
      case 0:
        {
          // A canceled call returns before any fragment view or preference is touched.
          if (call.isCanceled()) {
            return;
          }
          OptionalModuleUtils.warmUpFirst();
          // The empty state is swapped for the scroll view only while it is still showing; the
          // null check covers a fragment without that view.
          if (fragment.emptyStateView != null
              && fragment.emptyStateView.getVisibility() != View.GONE) {
            fragment.emptyStateView.setVisibility(View.GONE);
            fragment.scrollView.setVisibility(View.VISIBLE);
          }
          // The submit button is re-enabled whatever the outcome; onError does the same.
          fragment.submitButton.setClickable(true);
          if (response.status.isSuccessful() && response.data != null) {
            final CustomerProfile result = (CustomerProfile) response.data;
            PreferenceStore.putString2("customer_id", result.getCustomerId());
            PreferenceStore.putString2(
                "customer_identifier", result.getCustomerIdentifier());
            fragment.userData = result;
            if (result.getCustomer() != null) {
              fragment.nameText.setText(result.getCustomer().toFormattedString());
              final ArrayList formFields =
                  CheckoutUtils.getUnfilledRequiredFields(
                      result.getCustomer(),
                      StoreConfig.getRegisterFields(),
                      StoreConfig.getRegisterBusinessFields());
              // Only the first unfilled required field is inspected, and the warning dialog
              // appears only when that field is a phone number.
              if (!formFields.isEmpty()
                  && ((FormField) formFields.get(0)).getFieldType()
                      == FormField.FieldType.PHONENUMBER) {
                ((MainActivity) fragment.host).showWarningDialog(result);
              }
              fragment.cardTitleText.setText(result.getCustomerId());
              // A missing loyalty record counts as 0 points.
              final int loyalty =
                  (result.getLoyalty() == null) ? 0 : result.getLoyalty().getLoyaltyPoints();
              // For example, 250 points with a redeem value of 10.0 give 25.0, which is then
              // passed to PriceFormatter. A redeem value of 0 or less gives 0.0, so nothing is
              // divided by zero.
              final double resultPoints =
                  AppCache.getStartupSettings().getLoyalty().getRedeemValue() > 0.0
                      ? loyalty / AppCache.getStartupSettings().getLoyalty().getRedeemValue()
                      : 0.0;
              fragment.loyaltyPointsText.setText(
                  String.format(ResourceStrings.getText(2131886427), loyalty));
              fragment.loyaltyInfoText.setText(
                  Html.fromHtml(
                      String.format(
                              ResourceStrings.getText(2131886423),
                              PriceFormatter.format(resultPoints))
                          .trim(),
                      0));
              // The avatar is keyed by the customer id, so the same customer gets the same key on
              // every load.
              final AvatarDrawable aw =
                  new AvatarDrawable(
                      new ImageKey(result.getCustomerId()),
                      new AvatarDrawableBuilder(
                          new ColorPalette(),
                          new ImageScaler(),
                          new ImageDecoder2(),
                          new ImageCache(),
                          new ImageLoader(),
                          new ImageSource2()));
              fragment.loyaltyIcon.setImageDrawable(aw);
            }
            final ArrayList<CustomerProfile.CustomerAddress> addresses = result.getAddresses();
            // A null address list and an empty one are treated alike: the list is hidden and the
            // logout layout is shown instead.
            final boolean noAddresses = (addresses == null || addresses.isEmpty());
            if (noAddresses) {
              fragment.recentProductsList.setVisibility(View.GONE);
              fragment.logoutLayout.setVisibility(View.VISIBLE);
            } else {
              fragment.logoutLayout.setVisibility(View.GONE);
              fragment.recentProductsList.setVisibility(View.VISIBLE);
            }
            final CustomerAdapter recentProductsAdapter = fragment.recentProductsAdapter;
            final ArrayList items = recentProductsAdapter.items;
            // The adapter's existing list object is cleared and refilled rather than replaced, so
            // the adapter keeps the same reference; d() is called afterwards.
            items.clear();
            if (addresses != null) {
              // Addresses appear in the order CheckoutUtils.sortReversed returns them.
              items.addAll(CheckoutUtils.sortReversed(addresses));
            }
            recentProductsAdapter.d();
            fragment.newsletterSwitch.setChecked(result.isNewsletter());
            return;
          }
          // This runs on failure or when the data is null. The parsed error messages are joined
          // with a comma and a newline, and the string resource is the parser's fallback.
          Toaster.make(
                  context,
                  TextUtils.join(
                      ",\n",
                      ErrorParser.parse(response, ResourceStrings.getText(2131886788))
                          .getErrorMessage()))
              .show();
          return;
        }
      default:
        {
          if (call.isCanceled()) {
            return;
          }
          OptionalModuleUtils.warmUpFirst();
          // The loading dialog is dismissed before the status is checked, so it closes on failure
          // as well.
          fragment.dismissLoadingDialog();
          if (!response.status.isSuccessful()) {
            Toaster.make(
                    context,
                    TextUtils.join(
                        ",\n",
                        ErrorParser.parse(response, ResourceStrings.getText(2131886109))
                            .getErrorMessage()))
                .show();
            return;
          }
          // Logout happens only after a successful response.
          fragment.logout(true);
          return;
        }
    }
  }

  @Override
  public final void onError(ApiCall call, Throwable error) {
    final Context context = this.context;
    final AccountFragment fragment = this.fragment;
    switch (kind) {
      case 0:
        {
          if (call.isCanceled()) {
            return;
          }
          // The same views are restored as in onResult, so a network error does not leave the
          // screen stuck on the empty state.
          ErrorLogger.log(error, error);
          if (fragment.emptyStateView != null
              && fragment.emptyStateView.getVisibility() != View.GONE) {
            fragment.emptyStateView.setVisibility(View.GONE);
            fragment.scrollView.setVisibility(View.VISIBLE);
          }
          fragment.submitButton.setClickable(true);
          Toaster.make(context, ResourceStrings.getText(2131886788)).show();
          return;
        }
      default:
        {
          if (call.isCanceled()) {
            return;
          }
          ErrorLogger.log(error, error);
          fragment.dismissLoadingDialog();
          Toaster.make(context, ResourceStrings.getText(2131886109)).show();
          return;
        }
    }
  }
}
