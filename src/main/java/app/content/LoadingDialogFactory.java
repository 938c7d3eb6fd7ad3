/*
 * Builds the dialog's content in code as a horizontal row, spinner first and text second, then
 * wraps it in an AlertDialog that the caller must show and later dismiss.
 */
package app.content;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds the dialog shown while a request runs: a spinner and a text, not cancelable.
 */
public abstract class LoadingDialogFactory {
    public static AlertDialog create(Context context, String text) {
        // 24dp is converted once with the system display density and used for both the outer
        // padding and the gap before the text.
        int padding = (int) DensityUtils.dpToPx(24.0f);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText(text);
        // Only the left side is padded, so the gap sits between the spinner and the text.
        textView.setPadding(padding, 0, 0, 0);
        layout.addView(textView);
        return new AlertDialog.Builder(context).setView(layout).setCancelable(false).create();
    }
}
