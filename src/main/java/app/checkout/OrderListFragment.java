/*
 * Fragment that lists the customer's orders in a RecyclerView and fetches them from the API on
 * every resume, using the stored customer id and identifier. loadItems shows the spinner and
 * enqueues the request with a Preferences callback, or shows a retry snackbar when offline. The
 * static helpers updateEmptyState and showErrors take the fragment as a parameter and switch
 * between the list and the empty or error text. onStop cancels the request and dismisses both
 * snackbars. onSaveInstanceState saves nothing, since onResume fetches the list again anyway.
 */
package app.checkout;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import network.ApiCall;
import app.ui.click.OrderListAdapter;
import app.content.SnackbarFactory;
import app.filtercache.Preferences;
import app.font.FontLoader;
import app.font.FontWeight;
import m0.u_2;
import app.logging.ErrorLogger;
import app.home.ClickHandler;
import app.layout.DividerDecoration;
import app.layout.DividerStyle;
import app.network.api.ApiService2;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;
import messagebar.MessageBar;
import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public class OrderListFragment extends u_2 {

    public static final int defaultFlag = 0;

    public MainActivity listener;

    public CoordinatorLayout coordinatorLayout;
    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public TextView titleView;
    public TextView subtitleView;
    public TextView emptyView;
    public ApptonizeCircularProgressIndicator loadingView;
    public RecyclerView recyclerView;

    public OrderListAdapter adapter;
    public MessageBar loadSnackbar;
    public MessageBar errorSnackbar;
    public ApiCall request;

    /**
     * A true isEmpty hides the list and shows the empty-orders text; false hides the text and
     * shows the list. The loading indicator is left as it is.
     */
    public static void updateEmptyState(final OrderListFragment controller, boolean isEmpty) {

        if (!isEmpty) {
            controller.emptyView.setVisibility(View.GONE);
            controller.recyclerView.setVisibility(View.VISIBLE);

        } else {
            controller.recyclerView.setVisibility(View.GONE);
            controller.emptyView.setText(ResourceStrings.getText(R.string.empty_orders));
            controller.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Server messages are joined with a comma and a newline, so {"A","B"} becomes "A,\nB"; null
     * errors fall back to the generic load-failed text. A retry snackbar is then shown, whose
     * ActionClickListener5 in mode 1 calls loadItems with the same customer keys.
     */
    public static void showErrors(final OrderListFragment controller, final String customerId, final String customerIdentifier, final String[] errors) {
        controller.emptyView.setText(errors != null ? TextUtils.join(",\n", errors) : ResourceStrings.getText(R.string.orders_load_failed));
        controller.recyclerView.setVisibility(View.GONE);
        controller.emptyView.setVisibility(View.VISIBLE);

        controller.errorSnackbar = SnackbarFactory.make(controller.coordinatorLayout, ResourceStrings.getText(R.string.snackbar_request_cannot_be_processed), -2);
        controller.errorSnackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new ActionClickListener5(controller, customerId, customerIdentifier, 1));
        controller.errorSnackbar.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that is not a MainActivity is recorded to Crashlytics and rethrown with a clearer
        // message.
        try {
            listener = (MainActivity) getActivity();

        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(getActivity().toString() + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        ErrorLogger.setupActivity((MainActivity) listener, false, false, 1);
        ((MainActivity) listener).setSelectedNavItem(-1L, null);
        ((MainActivity) listener).setSelectedMenuItem(null);

        View v = inflater.inflate(R.layout.fragment_order_list, container, false);
        coordinatorLayout = getActivity().findViewById(R.id.coordinator);
        rootLayout = v.findViewById(R.id.relativelayout);
        backButton = v.findViewById(R.id.button_action);
        titleView = v.findViewById(R.id.textview_title);
        subtitleView = v.findViewById(R.id.textview_subtitle);
        emptyView = v.findViewById(R.id.textview_empty);
        loadingView = v.findViewById(R.id.lv_stub);
        recyclerView = v.findViewById(R.id.recyclerview);
        final Context context = inflater.getContext();

        rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context));
        backButton.setImageResource(R.drawable.button_circle_back);

        final Context context1 = inflater.getContext();
        titleView.setText(ResourceStrings.getText(R.string.orders));
        subtitleView.setText(ResourceStrings.getText(R.string.toolbar_close_button));
        subtitleView.setVisibility(View.GONE);
        titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        subtitleView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        emptyView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        // The adapter starts with an empty list and a reference back to this fragment.
        final ArrayList list = new ArrayList<>();
        final OrderListAdapter orderAdapter = new OrderListAdapter();
        orderAdapter.items = list;
        orderAdapter.listener = this;
        adapter = orderAdapter;
        // Stable ids must be switched on before setAdapter, because RecyclerView throws if this is
        // changed once the adapter has observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        // With no item animator, list updates are applied without animation.
        recyclerView.setItemAnimator(null);
        ErrorLogger.setupList(1, recyclerView);

        final DividerStyle style = DividerStyle.DEFAULT;
        recyclerView.addItemDecoration(new DividerDecoration(context1, style.color, style.size, style.size));

        // The back button is handled by a ClickHandler with code 19 that refers to this fragment.
        backButton.setOnClickListener(new ClickHandler(19, this));

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onStop() {
        super.onStop();

        if (request != null) {
            request.cancel();
        }

        if (loadSnackbar != null) {
            loadSnackbar.dismiss();
        }

        if (errorSnackbar != null) {
            errorSnackbar.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keys are read fresh on every resume, so a change of stored customer is picked up.
        loadItems(PreferenceStore.getCustomerId(), PreferenceStore.getCustomerIdentifier());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {}

    public void loadItems(final String customerId, final String customerIdentifier) {

        // When offline, the retry action of the snackbar, ActionClickListener5 in mode 0, repeats
        // this call with the same keys.
        if (!ApptonizeApplication.connectivity.isConnected()) {
            loadSnackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -2);
            loadSnackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new ActionClickListener5(this, customerId, customerIdentifier, 0));
            loadSnackbar.show();

        } else {

            // The spinner is shown only if it is not already visible, and then the list and empty
            // text are hidden; a retry during a load leaves the views as they are.
            if (loadingView != null && loadingView.getVisibility() != View.VISIBLE) {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
            }

            // The request is stored so onStop can cancel it; the Preferences callback with mode 14
            // receives the same customer keys.
            request = ApiService2.create(0, false).getOrders(customerId, customerIdentifier);
            request.enqueue(new Preferences(this, customerId, customerIdentifier, 14));
        }
    }
}
