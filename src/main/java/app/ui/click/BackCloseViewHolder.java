/*
 * Holds a back/close menu row. It finds both buttons, sets their icons and wires each one to
 * ToggleClickListener with its own action code. MenuAdapter's bind step later shows or hides each
 * button.
 */
package app.ui.click;

import nl.ixlevik.ixlevik.R;
import A0.p0_2;

import android.view.View;
import android.widget.ImageButton;

public final class BackCloseViewHolder extends p0_2 {

    public final MenuAdapter adapter;
    public final ImageButton backButton, closeButton;

    public BackCloseViewHolder(MenuAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        backButton = itemView.findViewById(R.id.backAction);
        closeButton = itemView.findViewById(R.id.closeAction);
        // mutate() gives each button its own drawable state, so changing one icon does not alter
        // other drawables loaded from the same resource.
        backButton.setImageDrawable(backButton.getContext().getDrawable(R.drawable.menu_back).mutate());
        closeButton.setImageDrawable(closeButton.getContext().getDrawable(R.drawable.menu_close).mutate());

        backButton.setOnClickListener(new ToggleClickListener(this, 0));
        closeButton.setOnClickListener(new ToggleClickListener(this, 1));
    }
}
