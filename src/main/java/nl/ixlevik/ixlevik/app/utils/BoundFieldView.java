/*
 * Form field view backed by an editable text box, with a container that can be shown or hidden and
 * a root view that can be removed from its parent. Value and error changes are stored in the
 * FieldView fields, are pushed into the text box only when the caller asks, and are always
 * reported to the listener when one is set.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.FragmentManager;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.FormField;
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeEdittextTextWatchers;

public final class BoundFieldView extends FieldView {

    /**
     * These view fields are public and the constructor does not set them; they must be assigned
     * before any method here that uses them is called.
     */
    public ConstraintLayout container;
    public ConstraintLayout root;
    public ApptonizeEdittextTextWatchers editText;
    public TextView titleView;
    public TextView valueLabel;

    @Override
    public void reset() {
        // Customer-type fields keep their value on reset, while every field has its error cleared.
        if (fieldModel.getFieldType() != FormField.FieldType.CUSTOMERTYPE) {
            setValue("", true);
        }
        setError(null, true);
    }

    @Override
    public void requestFocus() {
        this.editText.requestFocus();
    }

    @Override
    public void hide() {
        this.expanded = false;
        this.container.setVisibility(View.GONE);
    }

    public boolean isShown() {
        // The flag and the real visibility must both agree, so a container made visible directly,
        // without show(), still counts as not shown.
        return this.expanded && this.container.getVisibility() == View.VISIBLE;
    }

    @Override
    public synchronized void removeFromParent() {
        ConstraintLayout constraintLayout = this.root;
        if (constraintLayout != null) {
            this.parent.removeView(constraintLayout);
        }
    }

    public void setError(String errorText, boolean exclusive) {
        this.error = errorText;
        // When exclusive is false, only the stored error and the listener change; the text box
        // keeps its old error.
        if (exclusive) {
            this.editText.setError(this.error);
        }
        FieldListener fieldListener = this.listener;
        if (fieldListener != null) {
            fieldListener.onErrorChanged(this.error);
        }
    }

    public void show() {
        this.expanded = true;
        this.container.setVisibility(View.VISIBLE);
    }

    public void setValue(String value, boolean changeEditText) {
        this.value = value;
        // Passing false updates the stored value and tells the listener without touching the text
        // box's text.
        if (changeEditText) {
            this.editText.setText(this.value);
        }
        FieldListener fieldListener = this.listener;
        if (fieldListener != null) {
            fieldListener.onTextChanged(value);
        }
    }

    public BoundFieldView(ViewGroup parent, LayoutInflater inflater, Context context, FormField fieldModel, String value, String error, boolean expanded, FieldListener listener, FragmentManager handler) {
        super(parent, inflater, context, fieldModel, value, error, expanded, listener, handler);
    }
}
