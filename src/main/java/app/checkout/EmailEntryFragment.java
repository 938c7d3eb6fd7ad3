/*
 * Password-reset screen that asks for an email address and posts it to the reset-password
 * endpoint. U caches the host activity, and W uses it to reset navigation selection, bind and
 * style the views, and attach listeners that receive this fragment and the context. submitEmail
 * validates the input, checks connectivity, switches the button into a loading state and starts
 * the request, handing the outcome to ResultHandler; hideLoading undoes that loading state. b0
 * cancels a pending request and dismisses the snackbar, and Z drops the activity reference.
 */
package app.checkout;

import messagebar.MessageBar;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.content.SnackbarFactory;
import app.font.FontLoader;
import app.font.FontWeight;
import app.home.ClickHandler;
import app.logging.ErrorLogger;
import app.network.api.ApiService2;
import app.ui.click.ActionClickListener;

import java.util.regex.Pattern;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailEntryFragment extends m0.u_2 {

    /**
     * Always 0; passed as the first argument to ApiService2.create when the reset request is
     * built.
     */
    public static final int DEFAULT_FLAGS = 0;

    public RelativeLayout rootLayout;
    public ImageButton closeButton;
    public TextView titleView;
    public TextView errorView;
    public TextView descriptionView;
    public TextView emailLabel;
    public EditText emailInput;
    public Button submitButton;
    /**
     * Progress view shown in place of the submit label while a request runs; submitEmail and
     * hideLoading toggle it together with the button's text and clickability.
     */
    public M2.i loadingView;

    public CoordinatorLayout coordinatorLayout;

    public MessageBar snackbar;

    /**
     * Set in U and cleared in Z; W casts it again, so W depends on U having run first.
     */
    public MainActivity listener;

    /**
     * Kept so b0 can cancel the request if it is still pending.
     */
    public Z6.d_2 apiCall;

    /**
     * Returns the button to its idle text and makes it clickable again. Nothing changes when the
     * loading view is absent or already GONE, so repeated calls are harmless.
     */
    public static void hideLoading(EmailEntryFragment fragment) {
        if (fragment.loadingView != null && fragment.loadingView.getVisibility() != View.GONE) {
            fragment.loadingView.setVisibility(View.GONE);
            fragment.submitButton.setText(ResourceStrings.getText(R.string.request_password));
            fragment.submitButton.setClickable(true);
        }
    }

    @Override
    public final void U(Context context) {
        super.U(context);
        try {
            listener = (MainActivity) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString() + " must implement " + MainActivity.class.getSimpleName());
        }

    }

    @Override
    public final View W(final LayoutInflater inflater, ViewGroup container) {
        MainActivity activity = (MainActivity) listener;
        ErrorLogger.setupActivity(activity, false, false, 1);
        activity.setSelectedNavItem(-1, null);
        activity.setSelectedMenuItem(null);
        View view = inflater.inflate(R.layout.fragment_email_entry, container, false);
        // Taken from the activity rather than the inflated view, so the no-connection snackbar
        // attaches to the activity's coordinator.
        coordinatorLayout = E().findViewById(R.id.coordinator);

        rootLayout = view.findViewById(R.id.rootLayout);

        closeButton = view.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new ClickHandler(16, this));

        titleView = view.findViewById(R.id.titleText);

        errorView = view.findViewById(R.id.errorMessage);

        descriptionView = view.findViewById(R.id.description);
        emailLabel = view.findViewById(R.id.emailLabel);
        emailInput = view.findViewById(R.id.emailInput);
        submitButton = view.findViewById(R.id.submitButton);
        loadingView = view.findViewById(R.id.loadingView);
        final Context context = inflater.getContext();

        rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context));
        closeButton.setImageResource(R.drawable.ic_close);

        final Context context2 = inflater.getContext();
        this.titleView.setText(ResourceStrings.getText(R.string.reset_password));
        this.errorView.setText(ResourceStrings.getText(R.string.send_reset_failed));
        this.emailInput.setHint(ResourceStrings.getText(R.string.example_gmail_com));
        this.emailLabel.setText(ResourceStrings.getText(R.string.email_address));
        this.descriptionView.setText(ResourceStrings.getText(R.string.send_reset_description));
        this.submitButton.setText(ResourceStrings.getText(R.string.request_password));
        this.errorView.setVisibility(View.GONE);

        this.titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        errorView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        descriptionView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        emailLabel.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        emailInput.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        submitButton.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));


        this.emailInput.setOnEditorActionListener(new EditorActionListener(this, context2, 0));
        this.submitButton.setOnClickListener(new ActionClickListener(this, 9, context2));
        return view;
    }

    @Override
    public final void Z() {
        super.Z();
        listener = null;
    }

    @Override
    public final void b0() {
        super.b0();
        if (apiCall != null) {
            apiCall.cancel();
        }
        if (snackbar != null) {
            snackbar.dismiss();
        }

    }

    /**
     * Returns early without a request on invalid input or when offline; otherwise sends {"email":
     * <trimmed input>}.
     */
    public final void submitEmail(Context context) {
        emailInput.setError(null);
        boolean invalid = true;
        String input = emailInput.getText().toString().trim();
        View view = null;
        // The emptiness check below runs after this one and overwrites the error. So "" ends with
        // the required-field message, while "abc" keeps the invalid-email message.
        if (!Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
            this.emailInput.setError(ResourceStrings.getText(R.string.error_email_invalid));
            view = this.emailInput;
        } else {
            invalid = false;
        }
        if (TextUtils.isEmpty(this.emailInput.getText().toString().trim())) {
            this.emailInput.setError(ResourceStrings.getText(R.string.error_field_required));
            view = this.emailInput;
            invalid = true;
        }
        // view cannot be null here, because every path that leaves invalid true also assigns view.
        if (invalid) {
            view.requestFocus();
            return;
        }


        // When offline the loading state is never entered, so the button stays clickable and only
        // a snackbar appears.
        if (!ApptonizeApplication.connectivity.isConnected()) {
            snackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -1);
            snackbar.show();
            return;
        }

        String email = this.emailInput.getText().toString().trim();
        // Enters the loading state only if it is not already visible, mirroring the guard in
        // hideLoading.
        if (loadingView != null && loadingView.getVisibility() != View.VISIBLE) {
            submitButton.setText("");
            submitButton.setClickable(false);
            loadingView.setVisibility(View.VISIBLE);
        }

        JSONObject body = new JSONObject();
        try {
            // If put fails, the error is logged and the request still goes out with the body as it
            // stands.
            body.put("email", email);
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }


        Pattern mediaTypePattern = t6.w_2.d;
        t6.C_2 requestBody = e2.h.a(body.toString(), d3.a_2.b("application/json; charset=utf-8"));

        // Stored in apiCall so b0 can cancel it; ResultHandler receives this fragment, the context
        // and kind 4.
        apiCall = ApiService2.create(DEFAULT_FLAGS, false).resetPassword(requestBody);
        apiCall.q(new ResultHandler(this, context, 4));
    }
}
