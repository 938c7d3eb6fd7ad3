/*
 * Shows the login form inside a parent tab fragment: it builds the input fields from the startup
 * settings' login field layout through FormBuilder and wires the submit button, register, guest
 * and help links. Navigation id, next step and guest-order flag come from the arguments on first
 * creation or from the saved bundle on recreation, and onCreateView depends on them and on the
 * restored form lists set in onCreate. The parent is held in listener from attach to detach, while
 * a pending API call and snackbar are kept so that edits and destruction can cancel or dismiss
 * them.
 */
package app.checkout;

import static app.font.FontWeight.REGULAR;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import network.ApiCall;
import app.filtercache.AppCache;
import app.font.FontLoader;
import app.ui.click.ActionClickListener;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings.OpeningPageLayout;
import nl.ixlevik.ixlevik.app.utils.FormBuilder;
import nl.ixlevik.ixlevik.app.utils.FormBuilderState;
import nl.ixlevik.ixlevik.app.utils.NavigationAction;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

// Fragment containing the login fields
public class LoginFragment extends m0.u_2 {

    public final static int NONE = 0;

    /**
     * Set only while attached and only when there is a parent fragment, so it stays null when this
     * fragment is hosted directly by an activity.
     */
    public AccountTabsFragment listener;

    public long selectedNavDrawerId;
    public NavigationAction nextStep;
    public boolean guestOrderPossible;

    /**
     * In-flight request, cancelled in onDestroy so it does not outlive the fragment.
     */
    public ApiCall pendingJob;
    /**
     * Snackbar currently shown for a failed request; any field change or destruction dismisses it.
     */
    public Snackbar pendingRequest;

    public FormBuilder formController;

    public CoordinatorLayout coordinatorLayout;
    public RelativeLayout container;
    public LinearLayout inputLayout;
    public Button submitButton;
    public ApptonizeCircularProgressIndicator loadingOverlay;
    public TextView registerLink, guestLink, helpLink;

    /**
     * Filled only in onCreate from the saved bundle and handed to the form on the next
     * onCreateView; null on a fresh start.
     */
    public ArrayList savedInputs, savedErrors;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The callbacks are implemented by the parent fragment
        if(getParentFragment() != null) {
            try {
                listener = (AccountTabsFragment) getParentFragment();
            } catch (ClassCastException e) {
                FirebaseCrashlytics.getInstance().recordException(e);

                // The cast failure is logged and then rethrown with a readable message, so a wrong
                // parent type still crashes attachment.
                throw new ClassCastException(getParentFragment().toString()
                        + " must implement " + AccountTabsFragment.class.getSimpleName());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved bundle takes priority and the early return skips the arguments, which only
        // describe the very first creation.
        if(savedInstanceState != null){

            // Restore the entered values
            savedInputs = savedInstanceState.getStringArrayList("savedInputs");
            savedErrors = savedInstanceState.getStringArrayList("savedErrors");

            // Restore the last selected navigation element
            selectedNavDrawerId = savedInstanceState.getLong("selectedNavDrawerId");
            nextStep = (NavigationAction) savedInstanceState.getSerializable("nextStep");

            // Restore if guest orders are possible and use the appropriate layout accordingly
            guestOrderPossible = savedInstanceState.getBoolean("isOrderAsAGuestPossible");
            return;
        }

        if(getArguments() != null){
            selectedNavDrawerId = getArguments().getLong("selectedNavDrawerId");
            nextStep = (NavigationAction) getArguments().getSerializable("nextStep");
            guestOrderPossible = getArguments().getBoolean("isOrderAsAGuestPossible");
        } else{
            // Without arguments the flags and next step would silently default, so creation fails
            // fast instead.
            throw new IllegalArgumentException("getArguments() == null");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_login,
                container,
                false
        );

        // The coordinator is looked up in the activity, not in this fragment's layout, so the
        // hosting activity must supply R.id.coordinator.
        coordinatorLayout = getActivity().findViewById(R.id.coordinator);
        this.container = rootView.findViewById(R.id.fragment_login);
        inputLayout = rootView.findViewById(R.id.inputs);
        submitButton = rootView.findViewById(R.id.button_submit);
        loadingOverlay = rootView.findViewById(R.id.loading_overlay);
        registerLink = rootView.findViewById(R.id.link_register);
        guestLink = rootView.findViewById(R.id.link_guest);
        helpLink = rootView.findViewById(R.id.link_help);

        Context context = inflater.getContext();

        this.container.setBackgroundColor(StoreConfig.getBackgroundColor(context));

        // Clean up the previous instance if present
        if(formController != null){
            formController.clearViews();
        }

        FormBuilderState formBuilderState = new FormBuilderState();

        formBuilderState.container = inputLayout;
        formBuilderState.inflater = getLayoutInflater();
        formBuilderState.context = inflater.getContext();

        formBuilderState.fields = StoreConfig.resolveCustomerFields(AppCache.getStartupSettings().getCustomerFieldLayouts().getLogin());
        formBuilderState.fieldMap = FormBuilder.buildDependencies(StoreConfig.resolveCustomerFields(AppCache.getStartupSettings().getCustomerFieldLayouts().getLogin()));
        // The restored value list goes to values and the restored error list to the state's inputs
        // field; both are null on a fresh start.
        formBuilderState.values = savedInputs;
        formBuilderState.inputs = savedErrors;
        formBuilderState.columnCount = 2;

        // The changed position is ignored; any edit just removes the stale error message.
        formBuilderState.changeListener = position -> {
            // Dismisses the pending error message if it exists
            if(pendingRequest != null){
                pendingRequest.dismiss();
            }
        };

        formBuilderState.formDelegate = getChildFragmentManager();

        formController = new FormBuilder(formBuilderState);

        submitButton.setText(ResourceStrings.getText(R.string.log_in));

        // Set text to register link
        registerLink.setText(ResourceStrings.getText(R.string.new_customer_q));

        guestLink.setText(ResourceStrings.getText(R.string.order_as_a_guest));
        helpLink.setText(ResourceStrings.getText(R.string.only_registered_users));

        submitButton.setTypeface(FontLoader.getTypeface(REGULAR));
        registerLink.setTypeface(FontLoader.getTypeface(REGULAR));
        guestLink.setTypeface(FontLoader.getTypeface(REGULAR));
        helpLink.setTypeface(FontLoader.getTypeface(REGULAR));

        if (guestOrderPossible){
            guestLink.setVisibility(View.VISIBLE);
            guestLink.setOnClickListener(new CheckoutButtonListener(this, 0));
        }else{
            guestLink.setVisibility(View.GONE);
        }

        // The help text shows only for a custom opening page or opening page layout 7.
        helpLink.setVisibility(StoreConfig.isCustomOpeningPage() || StoreConfig.getOpeningPageLayout2() == OpeningPageLayout.OPENINGPAGE_7 ? View.VISIBLE : View.GONE);

        // The submit validates the form and sends the login; the register link switches to the
        // register tab.
        submitButton.setOnClickListener(new ActionClickListener(this, 10, context));

        registerLink.setOnClickListener(new CheckoutButtonListener(this, 1));

        return rootView;
    }

    /**
     * Acts only while the overlay exists and is not already GONE, so repeated calls are no-ops;
     * besides hiding it, it restores the log-in label and re-enables the submit button.
     */
    public static void hideLoading(LoginFragment self){
        if(self.loadingOverlay != null && self.loadingOverlay.getVisibility() != View.GONE) {
            self.loadingOverlay.setVisibility(View.GONE);
            self.submitButton.setText(ResourceStrings.getText(R.string.log_in));
            self.submitButton.setClickable(true);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Drops the parent reference so no detached parent is kept.
        listener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(pendingJob != null)
            pendingJob.cancel();

        if(pendingRequest != null){
            pendingRequest.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Save the current values in case it is needed to restore later
        outState.putStringArrayList("savedInputs", formController == null ? null : formController.values);
        outState.putStringArrayList("savedErrors", formController == null ? null : formController.errors);

        // Save the last used navigation element
        outState.putLong("selectedNavDrawerId", selectedNavDrawerId);
        outState.putSerializable("nextStep", nextStep);

        // Save if guest orders are possible
        outState.putBoolean("isOrderAsAGuestPossible", guestOrderPossible);
    }
}
