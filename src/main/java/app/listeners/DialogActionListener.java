/*
 * Handles a dialog click in one of three ways, picked by action. Code 0 opens ProfileFragment for
 * the given customer profile with focusRequiredPhoneFields set to true. Code 1 opens a URI through
 * AppNavigator from the StartupFragment's host activity, then finishes the task's activities. Any
 * other code passes the DatePicker's selected date to a DateSelectedCallback.
 */
package app.listeners;

import app.checkout.ProfileFragment;
import app.checkout.StartupFragment;
import app.customer.CustomerProfile;
import app.content.AppNavigator;
import m0.u_2;
import app.ui.DateSelectedCallback;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.widget.DatePicker;

import nl.ixlevik.ixlevik.app.activity.MainActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;
    public final Object data;


    public DialogActionListener(Object target, int action, Object data) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object name = this.target;
        Object obj = this.data;
        switch (this.action) {
            case 0:
                int i = MainActivity.REQUEST_CODE;
                MainActivity activity = (MainActivity) name;
                activity.getClass();
                u_2 profileFragment = new ProfileFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("userData", (CustomerProfile) obj);
                bundle.putBoolean("focusRequiredPhoneFields", true);
                profileFragment.setArguments(bundle);
                activity.navigateTo(profileFragment, null);
                return;
            case 1:
                // The fragment's callback must be a MainActivity, or this cast throws
                // ClassCastException.
                Activity mainActivity = (MainActivity) ((StartupFragment) name).callback;
                mainActivity.getClass();
                AppNavigator.openUrl(mainActivity, ((Uri) obj).toString());
                // Runs after the URL is opened and finishes this activity together with those
                // below it in the task.
                mainActivity.finishAffinity();
                return;
            default:
                // DatePicker months are zero-based, so the callback gets 0 for January.
                DatePicker datePicker = (DatePicker) obj;
                ((DateSelectedCallback) name).onDateSelected(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                return;
        }
    }
}
