/*
 * An editable text view that treats the IME Done action and the back key as signals that editing
 * has ended. Both paths notify an optional listener and clear focus. Done also hides the soft
 * keyboard, while back leaves the default back handling running.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import callbacks.ClickCallback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import widgets.DoneButtonListener;

import m.u_2;

public class ApptonizeEdittextFocus extends u_2 {
    /**
     * Optional. When it is set, it must also implement ClickCallback, because both handlers cast
     * it to that type.
     */
    public DoneButtonListener doneButtonListener;

    public ApptonizeEdittextFocus(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void setOnDoneButtonListener(DoneButtonListener listener) {
        this.doneButtonListener = listener;
    }

    @Override
    public final void onEditorAction(int actionCode) {
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            if (doneButtonListener != null) {
                ((ClickCallback) doneButtonListener).onDoneButton();
            }

            // Focus is cleared before the keyboard is hidden, using this view's window token.
            ApptonizeEdittextFocus.this.clearFocus();

            InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        } else {
            super.onEditorAction(actionCode);
        }
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (doneButtonListener != null) {
                ((ClickCallback) doneButtonListener).onDoneButton();
            }

            clearFocus();
        }

        // Always delegates, so the back key still closes the keyboard or moves back as usual after
        // this method's own work.
        return super.onKeyPreIme(keyCode, event);
    }
}
