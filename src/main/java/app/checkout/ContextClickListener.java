/*
 * Click listener that asks a PageFragment to load the page for the stored itemId with the stored
 * Context. Both switch branches make the same call, so every action value gives the same result.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

public final class ContextClickListener implements View.OnClickListener {
    public final PageFragment host;
    public final int action;
    public final Context context;
    public final long itemId;

    public ContextClickListener(PageFragment host, Context context, long itemId, int action) {
        this.action = action;
        this.host = host;
        this.context = context;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> host.loadPageById(context, itemId);
            default -> host.loadPageById(context, itemId);
        }
    }
}
