/*
 * Abstract base for form field views. It holds the parent view group, the field model, the current
 * value and error, the expanded flag, the listener and a fragment manager, and subclasses decide
 * how the field is drawn, shown, hidden, focused and reset. The inflater and context are accepted
 * here but not stored, so subclasses that need them must use them inside their own constructors.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.FormField;

public abstract class FieldView {
    public final ViewGroup parent;
    public final FormField fieldModel;
    public String value;
    public String error;
    public boolean expanded;
    public final FieldListener listener;
    public final FragmentManager handler;

    public FieldView(ViewGroup parent, LayoutInflater inflater, Context context, FormField fieldModel, String value, String error, boolean expanded, FieldListener listener, FragmentManager handler) {
        this.parent = parent;
        this.fieldModel = fieldModel;
        this.value = value;
        this.error = error;
        this.expanded = expanded;
        this.listener = listener;
        this.handler = handler;
    }

    public abstract boolean isShown();

    public abstract void setError(String error, boolean isError);

    public abstract void show();

    public abstract void hide();

    public abstract void removeFromParent();

    public abstract void requestFocus();

    public abstract void reset();
}
