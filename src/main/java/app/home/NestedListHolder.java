/*
 * Holds a nested list for a HomeAdapter row. The adapter field is assigned after construction and
 * read by SpanLookup kind 0, so it must be set before any span query.
 */
package app.home;

import A0.p0_2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import nl.ixlevik.ixlevik.R;

public final class NestedListHolder extends p0_2 {

    public final RecyclerView list;
    public HomeBlockAdapter adapter;
    public final HomeAdapter owner;

    public NestedListHolder(HomeAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;

        var outerLayout = (LinearLayout) itemView.findViewById(R.id.outerLayout);

        this.list = (RecyclerView) itemView.findViewById(R.id.list);
    }
}
