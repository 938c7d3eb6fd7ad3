/*
 * Shows a login form for email and password over a host that must be a MainActivity. U captures
 * the host, and V restores userData from saved state or from the arguments. W prepares the host,
 * binds the views, applies StoreConfig colors, localized texts and fonts, and attaches the click
 * handlers. LoginResponseCallback reads the input fields and listener and calls hideProgress to
 * restore the submit button. pendingRequest and dismissListener are released in b0, and d0 saves
 * userData.
 */
package app.checkout;

import messagebar.MessageBar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ui.click.ActionClickListener;
import app.customer.CustomerProfile;
import app.font.FontLoader;
import app.font.FontWeight;
import app.home.ClickHandler;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import app.logging.ErrorLogger;

public class LoginFragment2 extends m0.u_2 {

    public static final int DEFAULT_STATE = 0;

    public MainActivity listener;

    /**
     * A Parcelable that V restores and d0 writes back under the key userData.
     */
    public CustomerProfile userData;

    public RelativeLayout contentLayout;
    public ImageButton backButton;
    public TextView titleView;
    public TextView submitButton;
    public M2.i progressIndicator;
    public TextView emailLabel;
    public EditText emailInput;
    public TextView passwordLabel;
    public EditText passwordInput;

    /**
     * Dismissed in b0 when it is non-null.
     */
    public MessageBar dismissListener;

    /**
     * Cancelled in b0 when it is non-null.
     */
    public Z6.d_2 pendingRequest;

    public CoordinatorLayout coordinatorLayout;

    @Override
    public final void U(Context context) {
        super.U(context);

        // The cast fails for any host that is not a MainActivity. The error is recorded and
        // rethrown with E().toString() in the message.
        try {
            listener = (MainActivity) E();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString()
                    + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    @Override
    public final void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);

        // Saved state wins over q, and with neither present V throws. A bundle without the key
        // leaves userData null.
        if (savedInstanceState != null) {
            userData = savedInstanceState.getParcelable("userData");
        } else if (q != null) {
            userData = q.getParcelable("userData");
        } else {
            throw new IllegalArgumentException("getArguments() == null");
        }
    }

    @Override
    public final View W(LayoutInflater inflater, ViewGroup container) {
        // Before inflating, the host's drawer selection and tab are cleared by passing -1 and
        // null.
        ErrorLogger.setupActivity((MainActivity) listener, false, false, 1);
        ((MainActivity) listener).setSelectedNavItem(-1, null);
        ((MainActivity) listener).setSelectedTab(null);

        // Inflate the layout for this fragment
        View view = inflater.inflate(2131558456, container, false);

        // Looked up on the object E() returns rather than in the inflated view, so the coordinator
        // id must exist there.
        coordinatorLayout = E().findViewById(R.id.coordinator);

        contentLayout = view.findViewById(R.id.headerLayout);
        backButton = view.findViewById(R.id.backButton);
        titleView = view.findViewById(R.id.titleView);
        submitButton = view.findViewById(R.id.submitButton);
        progressIndicator = view.findViewById(R.id.progressIndicator);
        emailLabel = view.findViewById(R.id.emailLabel);
        emailInput = view.findViewById(R.id.emailInput);
        passwordLabel = view.findViewById(R.id.passwordLabel);
        passwordInput = view.findViewById(R.id.passwordInput);

        Context context = inflater.getContext();
        contentLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context));

        backButton.setImageResource(2131232084);

        context = inflater.getContext();

        titleView.setText(nl.ixlevik.ixlevik.app.utils.ResourceStrings.getText(2131886181));
        submitButton.setText(nl.ixlevik.ixlevik.app.utils.ResourceStrings.getText(2131886774));
        emailLabel.setText(nl.ixlevik.ixlevik.app.utils.ResourceStrings.getText(2131886604));
        passwordLabel.setText(nl.ixlevik.ixlevik.app.utils.ResourceStrings.getText(2131886219));

        titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        submitButton.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        emailLabel.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        emailInput.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        passwordLabel.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        passwordInput.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        backButton.setOnClickListener(new ClickHandler(12, this));

        submitButton.setOnClickListener(new ActionClickListener(this, 7, context));

        return view;
    }

    /**
     * Acts only while the indicator exists and is not GONE, so a second call does nothing.
     * Otherwise it hides the indicator and shows a clickable submit button again.
     */
    public static void hideProgress(LoginFragment2 loginFragment) {
        if (loginFragment.progressIndicator != null && loginFragment.progressIndicator.getVisibility() != View.GONE) {
            loginFragment.progressIndicator.setVisibility(View.GONE);
            loginFragment.submitButton.setVisibility(View.VISIBLE);
            loginFragment.submitButton.setClickable(true);
        }
    }

    @Override
    public final void Z() {
        super.Z();

        listener = null;
    }

    /**
     * A pending request is cancelled and an open message bar is dismissed. Either one may be null,
     * and then it is skipped.
     */
    @Override
    public final void b0() {
        super.b0();

        if (pendingRequest != null) {
            pendingRequest.cancel();
        }

        if (dismissListener != null) {
            dismissListener.dismiss();
        }
    }

    /**
     * Only userData is saved. The typed email and password are not written here.
     */
    @Override
    public final void d0(Bundle outState) {
        outState.putParcelable("userData", userData);
    }

}
