/*
 * Form field view that inflates its own layout into the parent when constructed, with a title, a
 * value text and a clear button. The setup order matters: the layout is inflated and added first,
 * then child views are looked up, styled and filled from the params, and only then does show or
 * hide run, because both use the container found during that lookup. Value and error changes are
 * written straight to the value view and then reported to the listener.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.font.FontLoader;
import app.font.FontWeight;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.FormField;
import app.ui.click.MultiTouchListener;

public final class InflatedFieldView extends FieldView {
    /**
     * Read only in the constructor: mode 2 hides the clear button.
     */
    public final int mode;
    public final ConstraintLayout root;
    public ConstraintLayout container;
    public ImageButton clearButton;
    public LinearLayout touchArea;
    public TextView titleView;
    public TextView valueView;

    public InflatedFieldView(FieldViewParams fieldViewParams) {
        super(fieldViewParams.parent, fieldViewParams.inflater, fieldViewParams.context, fieldViewParams.fieldModel, fieldViewParams.value, fieldViewParams.error, fieldViewParams.expanded, fieldViewParams.listener, fieldViewParams.handler);
        this.mode = fieldViewParams.mode;
        // Inflated against the parent to get its layout params, but not attached, so the margins
        // can be changed before addView.
        ConstraintLayout constraintLayout = (ConstraintLayout) fieldViewParams.inflater.inflate((int) R.layout.view_inflated_field, this.parent, false);
        this.root = constraintLayout;
        if (constraintLayout != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) constraintLayout.getLayoutParams();
            // Replaces only the top margin, using the spacing_small dimension cast to int; the
            // left, right and bottom margins keep their inflated values.
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, (int) fieldViewParams.context.getResources().getDimension(R.dimen.spacing_small), marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
            constraintLayout.setLayoutParams(marginLayoutParams);
            fieldViewParams.parent.addView(constraintLayout);
        }
        View view = this.root;
        if (view != null) {
            this.container = (ConstraintLayout) view.findViewById(R.id.container);
            this.titleView = (TextView) view.findViewById(R.id.title_view);
            this.touchArea = (LinearLayout) view.findViewById(R.id.touch_area);
            this.valueView = (TextView) view.findViewById(R.id.value_view);
            ImageButton imageButton = (ImageButton) view.findViewById(R.id.x_button);
            this.clearButton = imageButton;
            imageButton.setImageResource(R.drawable.ic_cross);
            ImageButton imageButton2 = this.clearButton;
            // 8 is View.GONE and 0 is View.VISIBLE, so mode 2 takes the clear button out of the
            // layout and any other mode shows it.
            imageButton2.setVisibility(this.mode == 2 ? 8 : 0);
            TextView textView = this.titleView;
            textView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
            TextView textView2 = this.valueView;
            textView2.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
            this.titleView.setText(fieldViewParams.fieldModel.getName());
            // With state saving turned off, Android's saved instance state cannot overwrite the
            // text that is set from the params just below.
            this.valueView.setSaveEnabled(false);
            this.valueView.setHint(fieldViewParams.fieldModel.getHint());
            this.valueView.setText(fieldViewParams.value);
            this.valueView.setError(fieldViewParams.error);
            LinearLayout linearLayout = this.touchArea;
            // Touches in the touch area are passed to MultiTouchListener along with this field.
            linearLayout.setOnTouchListener(new MultiTouchListener(2, this));
            // Runs last because show and hide use container, which is only assigned above.
            if (fieldViewParams.expanded) {
                show();
            } else {
                hide();
            }
        }
    }

    @Override // nl.ixlevik.ixlevik.app.utils.FieldView
    public void reset() {
        // The value is cleared except for customer-type fields; the error is cleared for every
        // field.
        if (this.fieldModel.getFieldType() != FormField.FieldType.CUSTOMERTYPE) {
            setValue("", true);
        }
        setError(null, true);
    }

    @Override // nl.ixlevik.ixlevik.app.utils.FieldView
    public void requestFocus() {
        this.valueView.requestFocus();
    }

    @Override // nl.ixlevik.ixlevik.app.utils.FieldView
    public void hide() {
        this.expanded = false;
        this.container.setVisibility(8);
    }

    @Override // nl.ixlevik.ixlevik.app.utils.FieldView
    public boolean isShown() {
        // True only when the expanded flag is set and the container is visible (0 is
        // View.VISIBLE).
        return this.expanded && this.container.getVisibility() == 0;
    }

    @Override // nl.ixlevik.ixlevik.app.utils.FieldView
    public synchronized void removeFromParent() {
        ConstraintLayout constraintLayout = this.root;
        if (constraintLayout != null) {
            this.parent.removeView(constraintLayout);
        }
    }

    @Override // nl.ixlevik.ixlevik.app.utils.FieldView
    public void setError(String str, boolean z) {
        this.error = str;
        this.valueView.setError(str);
        FieldListener fieldListener = this.listener;
        if (fieldListener != null) {
            String str2 = this.error;
            fieldListener.onErrorChanged(str2);
        }
    }

    @Override // nl.ixlevik.ixlevik.app.utils.FieldView
    public void show() {
        this.expanded = true;
        this.container.setVisibility(0);
    }

    /**
     * Unlike in BoundFieldView, the text is written to the value view on every call, whatever the
     * flag; the listener then receives the stored value.
     */
    public void setValue(String str, boolean z) {
        this.value = str;
        this.valueView.setText(str);
        FieldListener fieldListener = this.listener;
        if (fieldListener != null) {
            String str2 = this.value;
            fieldListener.onTextChanged(str2);
        }
    }
}
