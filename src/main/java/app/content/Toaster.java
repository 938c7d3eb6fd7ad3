package app.content;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/**
 * Short messages and two-button dialogs shown by the screens.
 */
public abstract class Toaster {
    /**
     * A long toast with the given text; the caller shows it.
     */
    public static Toast make(Context context, CharSequence text) {
        // makeText only builds the toast; nothing appears until show() is called.
        return Toast.makeText(context, text, Toast.LENGTH_LONG);
    }

    /**
     * An alert with a title, a message and two buttons; the caller shows it. An empty title
     * leaves the dialog without a title bar.
     */
    public static AlertDialog createDialog(Context context, String title, String message, String positiveText,
                                           DialogInterface.OnClickListener positiveListener, String negativeText,
                                           DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Null and empty are treated alike. A title made of spaces still gets a title bar.
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        // A null listener still gives a button, which just closes the dialog.
        return builder.setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .create();
    }
}
