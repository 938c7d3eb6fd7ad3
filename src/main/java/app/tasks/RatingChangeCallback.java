package app.tasks;

import app.checkout.ProductRatingFragment;

/**
 * Rating bar listener; {@code kind} selects the target. 14: the review form keeps the chosen
 * rating, which it saves with its state and sends with the review.
 */
public final class RatingChangeCallback implements d5.b_2.OnRatingChangeListener {
    public final int kind;
    public final Object target;

    public RatingChangeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The rating is stored whether or not fromUser is set, so a rating set from code is kept as
     * well.
     */
    @Override
    public final void onRatingChange(d5.b_2 ratingBar, float rating, boolean fromUser) {
        ((ProductRatingFragment) target).ratingValue = rating;
    }
}
