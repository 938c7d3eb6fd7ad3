/*
 * Holder for rows with a bold title and an action button; the button and the row both open the
 * item when tapped. The constructor colours, tints and styles both views. bindRow runs the base
 * image load, places the title for two layouts, and fills the title and button from the item's
 * texts.
 */
package app.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.filtercache.AppCache;
import C.n_2;
import app.font.FontLoader;
import app.font.FontWeight;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections.HomeItem;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HomepageSettings.HomeLayout;

public final class ButtonRowHolder extends BaseRowHolder {

    public final TextView titleView;
    public final Button actionButton;

    public ButtonRowHolder(@NonNull HomeBlockAdapter adapter, @NonNull View itemView) {
        super(adapter, itemView);

        this.titleView = itemView.findViewById(R.id.title);
        this.actionButton = itemView.findViewById(R.id.action_button);

        // The group colour is applied only when it is set; otherwise the layout's own text colours
        // stay.
        if (adapter.groupId != null) {
            titleView.setTextColor(adapter.groupId);
            actionButton.setTextColor(adapter.groupId);
        }

        Context context = actionButton.getContext();
        // The button tint comes from the startup settings' home button colour, resolved with this
        // context.
        int backgroundColor = AppCache.getStartupSettings().getLayout().getHome1ButtonBackgroundColorInt(context);
        actionButton.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));

        titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
        actionButton.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

        actionButton.setOnClickListener(new ButtonClickListener(this, 0));
        itemView.setOnClickListener(new ButtonClickListener(this, 1));
    }

    @Override
    public void bindRow(int position, int type) {
        super.bindRow(position, type);

        HomeItem item = (HomeItem) adapter.items.get(position);

        // A new constraint object is built on every bind. C_1_ROW_13 sets the title's d.x to 0.5
        // and C_1_ROW_15 sets it to 0.7. Other types change nothing before the object is applied.
        var constraints = new n_2();
        constraints.c(container);

        if (type == HomeLayout.C_1_ROW_13.viewType())
            constraints.g(R.id.title).d.x = 0.5f;
        else if (type == HomeLayout.C_1_ROW_15.viewType())
            constraints.g(R.id.title).d.x = 0.7f;

        constraints.a(container);

        titleView.setText(item.getText1());
        // The button is GONE when text2 is null, empty or only spaces, so "  " hides it. setText
        // still runs, so a hidden button holds the latest text.
        actionButton.setVisibility(item.getText2() != null && !item.getText2().trim().isEmpty() ? View.VISIBLE : View.GONE);
        actionButton.setText(item.getText2());
    }

}
