/*
 * Shared editor-action listener whose kind, fixed at construction, selects which host fragment it
 * serves; onEditorAction casts the host to that fragment type. Kinds 0 and 1 only hide the soft
 * keyboard when the IME search action fires, while any other kind runs the host's search on the
 * trimmed query.
 */
package app.checkout;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import m0.u_2;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final u_2 host;

    public SearchEditorActionListener(int kind, u_2 host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        u_2 host = this.host;
        // A kind that does not match the host's real type fails with ClassCastException on the
        // first editor action.
        switch (kind) {
            case 0: {
                ItemSearchFragment frag = (ItemSearchFragment) host;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm =
                            (InputMethodManager) frag.getActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(frag.searchField.getWindowToken(), 0);
                    // Returning true consumes the search action; any other action returns false
                    // and is left to the default handling.
                    return true;
                }
                return false;
            }
            case 1: {
                ItemSearchDialogFragment frag = (ItemSearchDialogFragment) host;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) frag.getActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(frag.searchInput.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
            default: {
                SearchFragment frag = (SearchFragment) host;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank or whitespace-only query is skipped, yet the action is still
                    // reported as handled; for example "  shoes " searches "shoes", and "   "
                    // searches nothing but returns true.
                    if (!frag.searchInput.getText().toString().trim().isEmpty()) {
                        frag.performSearch(frag.searchInput.getText().toString().trim());
                    }
                    handled = true;
                }
                return handled;
            }
        }
    }
}
