package tasks;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import app.checkout.ItemSearchFragment;

/**
 * Posted work by kind: 7 focuses the search field of ItemSearchFragment and shows the keyboard.
 */
public final class KeyboardRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public KeyboardRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ItemSearchFragment fragment = (ItemSearchFragment) target;
                fragment.searchField.requestFocus();
                ((InputMethodManager) fragment.searchField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(fragment.searchField, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
