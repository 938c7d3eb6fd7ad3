/*
 * Prepares a row that hosts a horizontally scrolling RecyclerView. Its start padding follows the
 * homepage margin setting from AppCache, item animations are switched off, and a DividerDecoration
 * spaces the items.
 */
package app.home;

import A0.p0_2;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filtercache.AppCache;
import app.layout.DividerDecoration;
import app.layout.DividerStyle;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

public final class CarouselRowHolder extends p0_2 {
    public final HomeBlockAdapter adapter;
    public final RecyclerView recyclerView;

    public CarouselRowHolder(HomeBlockAdapter homeBlockAdapter, View view) {
        super(view);
        this.adapter = homeBlockAdapter;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(2131362672);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131362670);
        this.recyclerView = recyclerView;
        // MARGIN_2 sets the start padding to zero, and any other margin type uses a dimension
        // resource; top, end (taken from the right padding) and bottom are kept.
        if (AppCache.getStartupSettings().getHomePage().getMargins() == StartupConfig.HomepageSettings.MarginType.MARGIN_2) {
            recyclerView.setPaddingRelative(0, recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        } else {
            recyclerView.setPaddingRelative((int) recyclerView.getResources().getDimension(2131165265), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        }
        // A null animator stops change animations when the row's items rebind.
        recyclerView.setItemAnimator(null);
        recyclerView.getContext();
        // Orientation 0 is horizontal, and the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        Context context = recyclerView.getContext();
        // DIVIDER_2's color and size feed the decoration, with size passed twice to fill both
        // margin arguments.
        DividerStyle dividerStyle = DividerStyle.DIVIDER_2;
        int size = dividerStyle.color;
        float margin = dividerStyle.size;
        recyclerView.addItemDecoration(new DividerDecoration(context, size, margin, margin));
    }
}
