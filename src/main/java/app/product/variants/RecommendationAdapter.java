package app.product.variants;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.AnimationController;
import app.content.AnimationFactory;

import nl.ixlevik.ixlevik.R;

/**
 * The recommendations list of the product page while it loads.
 */
public final class RecommendationAdapter {
    /**
     * Three placeholder cards, each laid out as list_item_product.
     */
    public static final int PLACEHOLDER_COUNT = 3;

    /** Placeholder product cards in place of the list's own rows until stop is called. */
    public static AnimationController createShimmer(RecyclerView recyclerView) {
        return AnimationFactory.create(recyclerView, R.layout.list_item_product, PLACEHOLDER_COUNT);
    }
}
