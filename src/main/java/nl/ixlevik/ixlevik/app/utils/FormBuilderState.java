package nl.ixlevik.ixlevik.app.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.fragment.app.FragmentManager;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

/**
 * Holds the inputs a form builder is made from. Every field starts null except columnCount, which
 * defaults to one column.
 */
public final class FormBuilderState {

    public ViewGroup container = null;
    public LayoutInflater inflater = null;
    public Context context = null;

    public ArrayList<StartupConfig.FormField> fields = null;
    public HashMap<Integer, ArrayList<Integer>> fieldMap = null;
    /**
     * values and inputs (the saved errors) are string lists, expected to line up by position with
     * fields.
     */
    public ArrayList<String> values = null;
    public ArrayList<String> inputs = null;
    public int columnCount = 1;
    public PositionListener changeListener = null;
    public FragmentManager formDelegate = null;
}
