package app.home;

import A0.p0_2;

import app.product.variants.ProductAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import nl.ixlevik.ixlevik.R;

/**
 * Row with the products of one featured promotion; the adapter is built on each bind.
 */
public final class FeaturedProductsHolder extends p0_2 {
    public final HomeAdapter owner;
    public final RecyclerView recyclerView;
    /**
     * Not final because a new ProductAdapter replaces it on every bind.
     */
    public ProductAdapter adapter;

    public FeaturedProductsHolder(HomeAdapter owner, View view) {
        super(view);
        this.owner = owner;
        // The inner list is looked up once per holder and reused across binds.
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    }
}
