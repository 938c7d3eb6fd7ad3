/*
 * Shows a loyalty card dialog: the loyalty id as text, a barcode drawable built from the same id,
 * the store logo when a URL is set, and a rounded transparent background on the rotating card. The
 * id comes from saved state or the arguments, and d0 writes it back along with the animation flag
 * and the stored brightness. The card is laid out invisible; slideCardIn raises it from below, and
 * animateCardIn sends it back down over the same distance. While the dialog is up, g0 forces the
 * window to full brightness, and Y restores the earlier value.
 */
package app.checkout;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.rongi.rotate_layout.layout.RotateLayout;
import com.google.android.material.card.MaterialCardView;

import app.ui.callback.DelayedAction;
import app.content.ColorUtils;
import app.content.DensityUtils;
import app.content.LevelIcons;
import app.filtercache.AppCache;
import app.home.ClickHandler;
import app.font.FontLoader;
import app.font.FontWeight;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class LoyaltyCardDialogFragment extends m0.m_2 {

    public ImageButton closeButton;
    public RotateLayout rotatingCard;
    public MaterialCardView cardView;
    public ImageView barcodeView;
    public ImageView logoView;

    public TextView loyaltyIdText;

    /**
     * Serves both as loyaltyIdText's text and as the input of the barcode drawable, so both show
     * the same id.
     */
    public String loyaltySystemId;

    /**
     * Recorded in g0 just before the window is forced to full brightness, and written back in Y.
     */
    public float previousScreenBrightness;

    /**
     * Saved and restored with the dialog state; while it is true, animateCardIn does nothing.
     */
    public boolean isAnimating = false;

    @Override
    public final void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);
        // Saved state wins over the arguments; the keys match those written in d0.
        if (savedInstanceState != null) {
            loyaltySystemId = savedInstanceState.getString("loyaltySystemId");
            isAnimating = savedInstanceState.getBoolean("isAnimating");
            previousScreenBrightness = savedInstanceState.getFloat("previousScreenBrightness");
        } else {
            final Bundle arguments = q;
            if (arguments == null) {
                // Without saved state, arguments are required; a missing bundle fails here.
                throw new IllegalArgumentException("getArguments() == null");
            } else {
                loyaltySystemId = arguments.getString("loyaltySystemId");
            }
        }
    }

    @NonNull
    @Override
    public final View W(@NonNull LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        final View root = inflater.inflate(R.layout.dialog_loyalty_card, container, false);

        final RelativeLayout rootLayout = root.findViewById(R.id.rootLayout);
        closeButton = root.findViewById(R.id.close);
        rotatingCard = root.findViewById(R.id.rotatingCard);
        cardView = root.findViewById(R.id.cardView);
        barcodeView = root.findViewById(R.id.barcode);
        logoView = root.findViewById(R.id.logoView);
        loyaltyIdText = root.findViewById(R.id.loyaltyId);

        Context context = inflater.getContext();

        closeButton.setImageResource(LevelIcons.getLevelFrame());

        // The card color comes from the startup settings layout and is resolved against this
        // context.
        cardView.setCardBackgroundColor(AppCache.getStartupSettings().getLayout().getLoyaltyCardColorInt(context));

        String logoUrl = StoreConfig.getLogoUrl();
        // Only a non-null URL with non-whitespace content starts an image request; otherwise
        // logoView keeps what the layout gives it.
        if (logoUrl != null && !logoUrl.trim().isEmpty()) {
            com.bumptech.glide.c_2.c(logoView.getContext())
                    .t(logoUrl)
                    .M_3(new f1.f_2()
                            .l()
                            .h()
                            .g(P0.l_2.b)
                    )
                    .P(logoView);
        }

        loyaltyIdText.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        loyaltyIdText.setText(loyaltySystemId);

        final o1.b_2 drawableBuilder = new o1.b_2(
                new n1.d_2(),
                new p1.o_2(),
                new p1.i(),
                new p1.l_2(),
                new p1.a_2(),
                new l1.f_2()
        );
        // The barcode drawable is built from loyaltySystemId, so a null id reaches this
        // constructor unchanged.
        final l1.d_2 imageKey = new l1.d_2(loyaltySystemId);

        final o1.a_2 drawable = new o1.a_2(imageKey, drawableBuilder);
        barcodeView.setImageDrawable(drawable);

        // Set listeners.
        closeButton.setOnClickListener(new ClickHandler(18, this));

        R2.i topLeftCorner = new R2.i();
        R2.i topRightCorner = new R2.i();
        R2.i bottomRightCorner = new R2.i();
        R2.i bottomLeftCorner = new R2.i();
        R2.e_2 topEdge = new R2.e_2(0);
        R2.e_2 rightEdge = new R2.e_2(0);
        R2.e_2 bottomEdge = new R2.e_2(0);
        R2.e_2 leftEdge = new R2.e_2(0);
        // All four corners share this one radius, read from loyalty_dialog_corner_radius.
        float cornerRadius = K().getDimension(R.dimen.loyalty_dialog_corner_radius);
        R2.a_2 topLeftCornerSize = new R2.a_2(cornerRadius);
        R2.a_2 topRightCornerSize = new R2.a_2(cornerRadius);
        R2.a_2 bottomRightCornerSize = new R2.a_2(cornerRadius);
        R2.a_2 bottomLeftCornerSize = new R2.a_2(cornerRadius);

        // The twelve fields are filled in a fixed pattern: corner objects in a to d, corner sizes
        // in e to h, and edge objects in i to l.
        R2.k_2 shapeModel = new R2.k_2(0);
        shapeModel.a = topLeftCorner;
        shapeModel.b = topRightCorner;
        shapeModel.c = bottomRightCorner;
        shapeModel.d = bottomLeftCorner;
        shapeModel.e = topLeftCornerSize;
        shapeModel.f = topRightCornerSize;
        shapeModel.g = bottomRightCornerSize;
        shapeModel.h = bottomLeftCornerSize;
        shapeModel.i = topEdge;
        shapeModel.j = rightEdge;
        shapeModel.k = bottomEdge;
        shapeModel.l = leftEdge;
        R2.g_2 cardShape = new R2.g_2(shapeModel);
        // The fill is transparent, so only the shape set on rotatingCard shapes its background.
        cardShape.l(ColorStateList.valueOf(Color.TRANSPARENT));
        cardShape.p();
        cardShape.l.o = 35;
        cardShape.o();
        rotatingCard.setBackground(cardShape);
        // The card starts invisible and slideCardIn makes it visible.
        rotatingCard.setVisibility(View.INVISIBLE);

        return root;
    }

    /**
     * The entrance: the card starts as far down as animateCardIn moves it and slides up into its
     * place, where it stays.
     */
    public final void slideCardIn() {
        // The cast requires rotatingCard to sit in a RelativeLayout; with other layout params this
        // line throws.
        rotatingCard.setTranslationY(DensityUtils.screenSize(rotatingCard.getContext()).y - ((RelativeLayout.LayoutParams) rotatingCard.getLayoutParams()).topMargin + 35);
        // The card becomes visible only after it has been moved down, so it never flashes in its
        // resting place first.
        rotatingCard.setVisibility(View.VISIBLE);
        rotatingCard.animate()
                .setDuration(K().getInteger(R.integer.loyalty_card_animation_duration_in))
                .setInterpolator(new DecelerateInterpolator())
                .translationY(0)
                .setListener(new DialogAnimationListener(this, 0))
                .start();
    }

    /**
     * The way out, on close and back: skipped while an animation is running. The card is reset to
     * its start position and then moved down by the display height minus its top margin, plus 35
     * pixels, and the dialog is dismissed. For example, a 2000 px tall screen with a 300 px top
     * margin moves the card by 1735 px.
     */
    public final void animateCardIn() {
        if (!(isAnimating)) {
            // Starting from 0 gives the exit the same distance whatever translation the card had
            // before.
            rotatingCard.setTranslationY(0);
            rotatingCard.setVisibility(View.VISIBLE);
            rotatingCard.animate()
                    .setDuration(K().getInteger(R.integer.loyalty_card_animation_duration_in))
                    .setInterpolator(new AccelerateInterpolator())
                    .translationY(DensityUtils.screenSize(rotatingCard.getContext()).y - ((RelativeLayout.LayoutParams) rotatingCard.getLayoutParams()).topMargin + 35)
                    .setListener(new DialogAnimationListener(this, 1))
                    .start();
        }
    }

    @Override
    public final void c0() {
        N = true;

        // new Handler() binds to the calling thread's Looper, so the DelayedAction runs on that
        // thread 150 ms later.
        new Handler().postDelayed(new DelayedAction(8, this), 150);
    }

    @Override
    public final void d0(@NonNull Bundle outState) {
        super.d0(outState);

        outState.putString("loyaltySystemId", loyaltySystemId);
        // The flag and the brightness go back through the same keys V reads.
        outState.putBoolean("isAnimating", isAnimating);
        outState.putFloat("previousScreenBrightness", previousScreenBrightness);
    }

    @Override
    public final int u0() {
        return R.style.CardDialog;
    }

    @NonNull
    @Override
    public final Dialog v0(Bundle savedInstanceState) {
        // The dialog's window background is made transparent next, so only the card's own shape is
        // visible.
        final Dialog dialog = new ExitConfirmDialog(this, E());

        //noinspection ConstantConditions
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final int sdkVersion = Build.VERSION.SDK_INT;

        ColorUtils.setLightStatusBar(dialog.getWindow());

        // O_MR1 is API 27; from there the navigation bar is set to white, and older versions get a
        // transparent status bar instead. The light status bar call runs on every version.
        if (sdkVersion >= Build.VERSION_CODES.O_MR1) {
            ColorUtils.setNavigationBarColor(dialog.getWindow(), Color.WHITE);
        } else {
            ColorUtils.setStatusBarTransparent(dialog.getWindow());
        }

        return dialog;
    }

    @Override
    public final void g0(@NonNull Bundle savedInstanceState) {

        final WindowManager.LayoutParams layout = E().getWindow().getAttributes();

        // The brightness is recorded before the change so Y can put it back.
        previousScreenBrightness = layout.screenBrightness;

        // 1 is the maximum for WindowManager.LayoutParams.screenBrightness; a negative stored
        // value means the system setting, so restoring it in Y hands control back to the system.
        layout.screenBrightness = 1;
        E().getWindow().setAttributes(layout);
    }

    @Override
    public final void Y() {
        super.Y();

        // Reads the current attributes and changes only screenBrightness, so the window's other
        // settings stay as they are.
        final WindowManager.LayoutParams layout = E().getWindow().getAttributes();
        layout.screenBrightness = previousScreenBrightness;
        E().getWindow().setAttributes(layout);

    }
}
