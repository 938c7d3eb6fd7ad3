/*
 * Shows the customer reviews of one product, identified by productId from saved state or from q.
 * Each c0 calls loadProduct. When offline, loadProduct shows a lasting no-connection snackbar with
 * retry; otherwise it switches to the loading view and starts getProductReviews with a
 * CategoryLoadCallback. hideLoading reveals the list, and showError swaps it for a message and a
 * retry snackbar. The write-review bar and its divider appear only when startup settings allow
 * adding reviews. b0 cancels the pending request and dismisses both snackbars, and Z drops the
 * activity reference.
 */
package app.checkout;

import messagebar.MessageBar;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.content.SnackbarFactory;
import app.filtercache.AppCache;
import app.font.FontLoader;
import app.font.FontWeight;
import app.layout.DividerDecoration;
import app.layout.DividerStyle;
import app.logging.ErrorLogger;
import app.network.api.ApiService2;
import app.parcel.CategoryLoadCallback;
import app.ui.click.CartListAdapter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public class ProductDetailFragment extends m0.u_2 {
    public static final int STATE_IDLE = 0;
    public CoordinatorLayout coordinatorLayout;
    public RelativeLayout containerLayout;
    public ImageButton backButton;
    public TextView titleView;
    public TextView subtitleView;
    public TextView messageView;
    public M2.i loadingView;
    public RecyclerView reviewsList;
    public LinearLayout reviewsLayout;
    public View reviewsDivider;
    public CartListAdapter reviewsAdapter;
    public Button writeReviewButton;
    public MainActivity listener;
    public long productId;
    /**
     * Latest reviews request; kept so b0 can cancel it.
     */
    public Z6.d_2 pendingCall;
    /**
     * errorSnackbar is set by showError and pendingSnackbar by the offline branch of loadProduct;
     * b0 dismisses both.
     */
    public MessageBar errorSnackbar;
    public MessageBar pendingSnackbar;

    /**
     * Acts only when loadingView exists and is not already GONE, so repeat calls change nothing.
     * The write-review bar returns only if isAddReviews is set.
     */
    public static void hideLoading(final ProductDetailFragment fragment) {
        if ((fragment.loadingView != null) && (fragment.loadingView.getVisibility() != View.GONE)) {
            fragment.loadingView.setVisibility(View.GONE);
            fragment.reviewsList.setVisibility(View.VISIBLE);

            boolean isAddReviews = AppCache.getStartupSettings().getProductPage().isAddReviews();
            if (isAddReviews) {
                fragment.reviewsLayout.setVisibility(View.VISIBLE);
                fragment.reviewsDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A null array falls back to reviews_load_failed. Otherwise messages are joined with ",\n", so
     * {"A","B"} shows as "A,\nB". The list and the write-review bar are hidden in favour of the
     * message.
     */
    public static void showError(ProductDetailFragment fragment, long productId, String[] e) {
        String message;
        if (e == null) {
            message = ResourceStrings.getText(R.string.reviews_load_failed);
        } else {
            message = TextUtils.join(",\n", e);
        }
        fragment.messageView.setText(message);

        fragment.reviewsLayout.setVisibility(View.GONE);
        fragment.reviewsDivider.setVisibility(View.GONE);

        fragment.reviewsList.setVisibility(View.GONE);
        fragment.messageView.setVisibility(View.VISIBLE);

        // -2: stays visible until dismissed
        MessageBar snackbar = SnackbarFactory.make(fragment.coordinatorLayout, ResourceStrings.getText(R.string.snackbar_request_cannot_be_processed), -2);
        // The retry action is given this fragment and the same productId.
        snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry), new CategoryLoadCallback(fragment, productId, 1));
        fragment.errorSnackbar = snackbar;
        snackbar.show();
    }

    @Override
    public final void U(final Context context) {
        super.U(context);
        try {
            // A host that is not a MainActivity is recorded to Crashlytics and rethrown as a
            // ClassCastException with a descriptive message.
            this.listener = (MainActivity) requireActivity();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new ClassCastException(E().toString() + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    @Override
    public final void V(final Bundle savedInstanceState) {
        super.V(savedInstanceState);
        // Saved state wins over q. With neither, meaning no bundle and q null, creation fails with
        // IllegalArgumentException.
        if (savedInstanceState != null) {
            this.productId = savedInstanceState.getLong("productId");
        } else {
        BaseBundle q = this.q;
        if (q == null) {
            throw new IllegalArgumentException("getArguments() == null");
        }
        this.productId = q.getLong("productId");
        }
    }

    @Override
    public final View W(
      final LayoutInflater inflater,
      final ViewGroup container
    ) {
        // Relies on listener having been assigned in U.
        MainActivity activity = (MainActivity) this.listener;
        ErrorLogger.setupActivity(activity, false, false, 1);
        activity.setSelectedNavItem(-1, null);
        activity.setSelectedMenuItem(null);

        final View view = inflater.inflate(R.layout.fragment_catalog_product_detail, container, false);
        // Looked up in the activity's view, not the inflated layout, so snackbars attach to the
        // activity's coordinator.
        this.coordinatorLayout = (CoordinatorLayout) E().findViewById(R.id.coordinator);
        this.containerLayout = (RelativeLayout) view.findViewById(R.id.layout_container);
        this.backButton = (ImageButton) view.findViewById(R.id.back_button);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.subtitleView = (TextView) view.findViewById(R.id.subTitle);
        this.messageView = (TextView) view.findViewById(R.id.message);
        this.loadingView = (M2.i) view.findViewById(R.id.loadingView);
        this.reviewsList = (RecyclerView) view.findViewById(R.id.rv_list);
        this.reviewsLayout = (LinearLayout) view.findViewById(R.id.layout_write_review);
        this.reviewsDivider = view.findViewById(R.id.divider);
        this.writeReviewButton = (Button) view.findViewById(R.id.button_write_review);
        Context context = inflater.getContext();

        this.containerLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context));
        this.reviewsLayout.setBackgroundColor(StoreConfig.getBackgroundColor(context));
        this.backButton.setImageResource(R.drawable.icon_back);

        boolean isAddReviews = AppCache.getStartupSettings().getProductPage().isAddReviews();
        // With reviews enabled, the list sits above the write-review bar. Otherwise the ABOVE rule
        // is removed, so the list is no longer positioned against the hidden bar.
        if (isAddReviews) {
            this.reviewsLayout.setVisibility(View.VISIBLE);
            this.reviewsDivider.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.reviewsList.getLayoutParams();
            params.addRule(RelativeLayout.ABOVE, R.id.layout_write_review);
            this.reviewsList.setLayoutParams(params);
        } else {
            this.reviewsLayout.setVisibility(View.GONE);
            this.reviewsDivider.setVisibility(View.GONE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) reviewsList.getLayoutParams();
            params.removeRule(RelativeLayout.ABOVE);
            reviewsList.setLayoutParams(params);
        }

        Context context2 = inflater.getContext();
        this.titleView.setText(ResourceStrings.getText(R.string.reviews));
        this.subtitleView.setText(ResourceStrings.getText(R.string.customer_reviews));
        this.writeReviewButton.setText(ResourceStrings.getText(R.string.write_a_review));

        // The subtitle gets its text and font but stays hidden.
        this.subtitleView.setVisibility(View.GONE);
        this.titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        this.subtitleView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.messageView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.writeReviewButton.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        // The adapter starts empty.
        final ArrayList reviewsData = new ArrayList<>();
        CartListAdapter adapter = new CartListAdapter(1);
        adapter.items = reviewsData;
        this.reviewsAdapter = adapter;
        adapter.r(true);
        this.reviewsList.setAdapter(this.reviewsAdapter);
        // A null item animator turns off the RecyclerView's change animations.
        this.reviewsList.setItemAnimator(null);
        ErrorLogger.setupList(1, this.reviewsList);

        RecyclerView rv = this.reviewsList;
        DividerStyle dStyle = DividerStyle.DEFAULT;
        int i = dStyle.color;
        float f = dStyle.size;
        // The default style's size is passed for both size arguments.
        DividerDecoration dividerDecoration = new DividerDecoration(context2, i, f, f);
        rv.addItemDecoration(dividerDecoration);

        this.backButton.setOnClickListener(new BackOrReviewClickListener(this, 0));
        this.writeReviewButton.setOnClickListener(new BackOrReviewClickListener(this, 1));
        return view;
    }

    @Override
    public final void Z() {
        this.N = true;
        this.listener = null;
    }

    @Override
    public final void b0() {
        this.N = true;
        // Cancels any outstanding reviews request and dismisses both snackbars, so none stay on
        // the activity's shared coordinator.
        if (this.pendingCall != null) {
            this.pendingCall.cancel();
        }
        MessageBar snackbarCall = this.pendingSnackbar;
        if (snackbarCall != null) {
            snackbarCall.dismiss();
        }
        MessageBar errorSnackbar = this.errorSnackbar;
        if (errorSnackbar != null) {
            errorSnackbar.dismiss();
        }
    }

    @Override
    public final void c0() {
        this.N = true;
        // Reloads on every c0, using the current productId.
        this.loadProduct(this.productId);
    }

    @Override
    public final void d0(final Bundle bundle) {
        // Only productId is saved; V prefers it over q on recreation.
        bundle.putLong("productId", this.productId);
    }

    public final void loadProduct(long productId) {
        // When offline, no request is made and the loading view is untouched; the retry action
        // carries the same productId.
        if (!ApptonizeApplication.connectivity.isConnected()) {
            // -2: stays visible until dismissed
            MessageBar networkError = SnackbarFactory.make(this.coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -2);
            networkError.setAction(ResourceStrings.getText(R.string.snackbar_retry), new CategoryLoadCallback(this, productId, 0));
            this.pendingSnackbar = networkError;
            networkError.show();
        } else {
            // Switches to the loading state only if loadingView exists and is not already visible.
            // Everything else in the content area is hidden.
            if (this.loadingView != null && this.loadingView.getVisibility() != View.VISIBLE) {
                this.reviewsLayout.setVisibility(View.GONE);
                this.reviewsDivider.setVisibility(View.GONE);
                this.reviewsList.setVisibility(View.GONE);
                this.messageView.setVisibility(View.GONE);
                this.loadingView.setVisibility(View.VISIBLE);
            }

            Z6.d_2 productApiCall = ApiService2.create(0, false).getProductReviews(productId);
            // Stored before the callback is attached, so b0 can cancel it.
            this.pendingCall = productApiCall;
            productApiCall.q(new CategoryLoadCallback(this, productId, 2));
        }
    }
}
