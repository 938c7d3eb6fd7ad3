/*
 * Click listener for ButtonRowHolder that opens the holder's current item through the adapter's
 * click handler. kind 0 is set on the button and kind 1 on the whole row, and both lead to
 * openContentBlock.
 */
package app.home;

import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections.HomeItem;

import android.view.View;

import androidx.annotation.NonNull;

public final class ButtonClickListener implements View.OnClickListener {

    public final int kind;
    public final ButtonRowHolder holder;

    public ButtonClickListener(@NonNull ButtonRowHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // When b() returns -1 the click is ignored, so items.get is never called with -1.
                if (holder.b() == -1)
                    return;

                HomeBlockAdapter adapter = holder.adapter;
                adapter.clickHandler.openContentBlock((HomeItem) adapter.items.get(holder.b()));
                return;
            }
            default: {
                if (holder.b() == -1)
                    return;

                HomeBlockAdapter adapter = holder.adapter;
                adapter.clickHandler.openContentBlock((HomeItem) adapter.items.get(holder.b()));
                return;
            }
        }
    }

}
