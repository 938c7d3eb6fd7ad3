/*
 * An edit text that keeps its own list of the text watchers registered through it, so that
 * clearTextWatchers can remove all of them at once. Adding and removing update the list and also
 * forward to super. The list is created lazily and set back to null once it is cleared.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.util.ArrayList;

public class ApptonizeEdittextTextWatchers extends ApptonizeEdittext {
    /**
     * Null until the first watcher is added and after a clear. It may hold the same watcher more
     * than once if it was added more than once.
     */
    public ArrayList textWatchers;

    {
        textWatchers = null;
    }

    public ApptonizeEdittextTextWatchers(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void addTextChangedListener(TextWatcher textWatcher) {
        if (textWatchers == null) {
            textWatchers = new ArrayList();
        }

        // Recorded before super registers it, so the list and the view stay in the same order.
        textWatchers.add(textWatcher);

        super.addTextChangedListener(textWatcher);
    }

    public final void clearTextWatchers() {
        if (textWatchers != null) {
            // Calls super directly so that removal here does not change the list while it is being
            // iterated.
            for (Object t : textWatchers) {
                TextWatcher textWatcher = (TextWatcher)t;

                super.removeTextChangedListener(textWatcher);
            }

            textWatchers.clear();
            // Set to null so the next addTextChangedListener makes a fresh list.
            textWatchers = null;
        }
    }

    @Override
    public final void removeTextChangedListener(TextWatcher textWatcher) {
        if (textWatchers != null) {
            // indexOf removes only the first equal entry; a watcher added twice stays in the list
            // once.
            int index = textWatchers.indexOf(textWatcher);

            if (index >= 0) {
                textWatchers.remove(index);
            }
        }

        // Forwarded even when the watcher was never tracked here, such as one added by a base
        // class.
        super.removeTextChangedListener(textWatcher);
    }
}
