/*
 * Mutable holder for the arguments InflatedFieldView needs: the caller fills these fields and
 * passes a single object. mode only decides whether the clear button is shown, and listener
 * becomes the field's listener.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.FormField;

public final class FieldViewParams {
    public int mode;
    public CustomerTypeFieldListener listener;
    public ViewGroup parent;
    public LayoutInflater inflater;
    public Context context;
    public FormField fieldModel;
    public String value;
    public String error;
    public boolean expanded;
    public FragmentManager handler;
}
