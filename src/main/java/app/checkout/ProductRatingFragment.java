/*
 * Screen for writing a product review. It takes a product id, shows a rating bar with review text
 * and name fields, and hands the back and submit buttons to external click handlers. The product
 * id and the chosen rating survive recreation through saved state, and the host activity is held
 * only while attached. Any running request and message bars are cancelled or dismissed in b0.
 * hideLoadingView makes submit usable again when the loading view is up.
 */
package app.checkout;

import messagebar.MessageBar;

import android.content.Context;
import android.os.Bundle;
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

import app.font.FontLoader;
import app.font.FontWeight;
import app.logging.ErrorLogger;
import network.ApiCall;
import app.tasks.RatingChangeCallback;
import app.ui.click.ActionClickListener;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeRatingBar;

public class ProductRatingFragment extends m0.u_2 {
    public static final int DEFAULT_STATE = 0;
    public CoordinatorLayout rootCoordinator;
    /**
     * Set in U from requireActivity and cleared in Z; W uses it and needs it set.
     */
    public MainActivity ratingCallback;
    public RelativeLayout ratingContainer;
    public ImageButton backButton;
    public TextView titleView;
    public TextView discountView;
    public TextView subtitleView;
    public ApptonizeRatingBar ratingBar;
    public TextView reviewTitle;
    public EditText reviewInput;
    public TextView nameLabel;
    public EditText nameInput;
    public Button submitButton;
    public ApptonizeCircularProgressIndicator loadingView;
    public long productId;
    /**
     * Starts at 5.0 on a fresh screen. V replaces it only from restored state, and W applies it to
     * the rating bar.
     */
    public float ratingValue = 5.0f;
    /**
     * Optional message bars and request; b0 dismisses or cancels whichever of them is non-null.
     */
    public MessageBar pendingRequest;
    public MessageBar pendingSubmit;
    public ApiCall activeTask;

    /**
     * The id travels in the arguments under "productId", the key V reads on first creation.
     */
    public static ProductRatingFragment newInstance(long productId) {
        ProductRatingFragment rating = new ProductRatingFragment();
        Bundle args = new Bundle();
        args.putLong("productId", productId);
        rating.o0(args);
        return rating;
    }

    @Override
    public final void U(Context context) {
        super.U(context);
        try {
            this.ratingCallback = (MainActivity) requireActivity();
        } catch (ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            // The original exception is recorded, then replaced with one naming E() and the
            // expected activity type, so attaching to any other activity fails here.
            throw new ClassCastException(this.E().toString() + " must implement " + MainActivity.class.getSimpleName());
        }
    }

    @Override
    public final void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored state overrides the arguments. If "ratingBarValue" is absent,
            // Bundle.getFloat returns 0.
            this.productId = savedInstanceState.getLong("productId");
            this.ratingValue = savedInstanceState.getFloat("ratingBarValue");
        } else {
            Bundle bundle = this.q;
            if (bundle == null) {
                throw new IllegalArgumentException("getArguments() == null");
            }

            // On first creation only the id is read, so the rating keeps its 5.0 default.
            this.productId = bundle.getLong("productId");
        }
    }

    @Override
    public final View W(LayoutInflater inflater, ViewGroup container) {
        MainActivity activity = (MainActivity)this.ratingCallback;
        ErrorLogger.setupActivity(activity, false, false, 1);
        // Clears the activity's selected navigation item, passing -1L, and its selected menu item.
        activity.setSelectedNavItem(-1L, null);
        activity.setSelectedMenuItem(null);
        View view = inflater.inflate(R.layout.fragment_product_rating, container, false);
        // The coordinator is looked up through E().findViewById, not in the inflated layout, so it
        // is found only if that view tree already has R.id.coordinator.
        rootCoordinator = E().findViewById(R.id.coordinator);
        ratingContainer = view.findViewById(R.id.ratingContainer);
        backButton = view.findViewById(R.id.button_back);
        titleView = view.findViewById(R.id.title);
        discountView = view.findViewById(R.id.discountInfo);
        subtitleView = view.findViewById(R.id.subTitle);
        ratingBar = view.findViewById(R.id.apptonizeRatingBar);
        reviewTitle = view.findViewById(R.id.textViewReview);
        reviewInput = view.findViewById(R.id.reviewInput);
        nameLabel = view.findViewById(R.id.textViewName);
        nameInput = view.findViewById(R.id.nameInput);
        submitButton = view.findViewById(R.id.buttonSubmit);
        loadingView = view.findViewById(R.id.loadingView);
        Context context = inflater.getContext();
        ratingContainer.setBackgroundColor(StoreConfig.getBackgroundColor(context));
        backButton.setImageResource(2131232084);
        context = inflater.getContext();
        titleView.setText(ResourceStrings.getText(R.string.add_review));
        discountView.setText(ResourceStrings.getText(R.string.label_rating_discount));
        reviewTitle.setText(ResourceStrings.getText(R.string.write_a_review));
        nameLabel.setText(ResourceStrings.getText(R.string.name));
        subtitleView.setText(ResourceStrings.getText(R.string.rating));
        submitButton.setText(ResourceStrings.getText(R.string.send_review));
        // The discount note is given its text but hidden.
        discountView.setVisibility(View.GONE);
        titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        subtitleView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        reviewTitle.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        reviewInput.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        nameLabel.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        nameInput.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        submitButton.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        // The bar gets its starting rating before the change callback is attached, so this initial
        // value never reaches RatingChangeCallback.
        ratingBar.setRating(ratingValue);
        ratingBar.setOnRatingChangeListener(new RatingChangeCallback(14, this));
        backButton.setOnClickListener(new NavClickListener(this, 0));
        // Submit gets the inflater's context captured above, together with code 5.
        submitButton.setOnClickListener(new ActionClickListener(this, 5, context));
        return view;
    }

    @Override
    public final void Z() {
        N = true;
        // Drops the activity reference, so the fragment no longer holds it after Z.
        ratingCallback = null;
    }

    @Override
    public final void b0() {
        N = true;
        // Each cleanup step is skipped when its field is null, so b0 also works if no request or
        // message bar was ever started.
        ApiCall activeTask = this.activeTask;
        if (activeTask != null) {
            activeTask.cancel();
        }

        MessageBar handle = this.pendingRequest;
        if (handle != null) {
            handle.dismiss();
        }

        MessageBar submitHandle = this.pendingSubmit;
        if (submitHandle != null) {
            submitHandle.dismiss();
        }
    }

    @Override
    public final void d0(Bundle outState) {
        // Writes the two keys V restores from, "productId" and "ratingBarValue".
        outState.putLong("productId", this.productId);
        outState.putFloat("ratingBarValue", this.ratingValue);
    }

    public static void hideLoadingView(ProductRatingFragment fragment) {
        // Does nothing unless the loading view exists and is not GONE. In that case submit gets
        // its label back and becomes clickable again.
        if (fragment.loadingView != null && fragment.loadingView.getVisibility() != View.GONE) {
            fragment.loadingView.setVisibility(View.GONE);
            fragment.submitButton.setText(ResourceStrings.getText(R.string.send_review));
            fragment.submitButton.setClickable(true);
        }

    }
}
