package compat;

import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * Turns off a TextView's automatic text sizing, so that the size set in code holds.
 */
public abstract class AutoSizeHelper {

    /**
     * TextView ignores a text size set in code while auto-sizing is on, so call this before
     * setting the size.
     */
    public static void disableAutoSize(TextView textView) {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
    }
}
