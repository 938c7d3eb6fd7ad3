package callbacks;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import app.checkout.SearchFragment;

/**
 * Posted work by kind: 10 focuses the search field of SearchFragment and shows the keyboard.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                SearchFragment fragment = (SearchFragment) target;
                fragment.searchInput.requestFocus();
                ((InputMethodManager) fragment.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(fragment.searchInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
