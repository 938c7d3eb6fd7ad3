/*
 * Builds a view's outline from a ShapeableImageView: nothing is set while its w field is null, the
 * g_2 in its v field is created on first use from w, then sized to the rounded p bounds and asked
 * to fill the outline.
 */
package ui.shape;

import R2.g_2;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Provide a view outline based on its shape view.
 */
public final class ShapeOutlineProvider extends ViewOutlineProvider {
    /**
     * Reused on every call to hold the rounded integer bounds, so no Rect is allocated per
     * outline.
     */
    public final Rect bounds = new Rect();
    public final ShapeableImageView shapeView;

    public ShapeOutlineProvider(ShapeableImageView shapeView) {
        super();
        this.shapeView = shapeView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView v = this.shapeView;
        // With no w value the outline is left as it was passed in.
        if (v.w == null) return;
        if (v.v == null) {
            v.v = new g_2(this.shapeView.w);
        }
        RectF shapeBounds = v.p;
        shapeBounds.round(this.bounds);
        v.v.setBounds(this.bounds);
        v.v.getOutline(outline);
    }
}
