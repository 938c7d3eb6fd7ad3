// material BadgeDrawable under its minified name: its state (p), shape (m) and text helper (n) are handed to the real badge k.
package r2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.google.android.material.badge.BadgeDrawable;

public class a_2 extends Drawable {
    /** the real badge, once the badge is set on a tab */
    public BadgeDrawable k;
    /** state */
    public final c_2 p = new c_2();
    /** shapeDrawable */
    public final R2.g_2 m = new R2.g_2(new R2.k_2(0));
    /** textDrawableHelper */
    public final I2.k_2 n = new I2.k_2();

    /**
     * Context and saved state are ignored in this stub, whereas material's BadgeDrawable builds
     * its state from them; here the state starts from the field defaults.
     */
    public a_2(Context context, Object savedState) {
    }

    /** onNumberUpdated */
    public void h() {
        n.e = false;
        apply();
    }

    /** onBadgeTextColorUpdated */
    public void i() {
        apply();
    }

    /** onMaxCharacterCountUpdated */
    public void j() {
        apply();
    }

    /** updateCenterAndBounds */
    public void l() {
        apply();
    }

    @Override
    public void invalidateSelf() {
        apply();
        super.invalidateSelf();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        if (k != null) {
            k.setVisible(visible);
        }
        return super.setVisible(visible, restart);
    }

    /** hands the current state on to the real badge */
    private void apply() {
        c_2.State state = p.b;
        if (state.n != null) {
            n.a.setColor(state.n);
        }
        if (k == null) {
            return;
        }
        ColorStateList fill = m.l.c;
        if (fill != null) {
            k.setBackgroundColor(fill.getDefaultColor());
        } else if (state.m != null) {
            k.setBackgroundColor(state.m);
        }
        if (state.n != null) {
            k.setBadgeTextColor(state.n);
        }
        k.setMaxCharacterCount(state.w);
        if (state.v == -1) {
            k.clearNumber();
        } else {
            k.setNumber(state.v);
        }
        if (state.H != null) k.setHorizontalOffsetWithoutText(state.H);
        if (state.I != null) k.setVerticalOffsetWithoutText(state.I);
        if (state.J != null) k.setHorizontalOffsetWithText(state.J);
        if (state.K != null) k.setVerticalOffsetWithText(state.K);
        k.setVisible(state.E == null || state.E);
    }

    @Override
    public void draw(Canvas canvas) {
        if (k != null) {
            k.draw(canvas);
        }
    }

    /**
     * Alpha is dropped in this stub, whereas material's BadgeDrawable stores it in its state and
     * redraws.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
