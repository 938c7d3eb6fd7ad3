/*
 * Holds the views of one rating row for CartListAdapter: a title, an ApptonizeRatingBar, a review
 * count and a date. It only finds those views and sets their typefaces, semi-bold for the title
 * and regular for the count and date. It registers no click listener, so tapping the row does
 * nothing here.
 */
package app.ui.click;

import android.view.View;
import android.widget.TextView;

import app.font.FontLoader;
import app.font.FontWeight;

import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeRatingBar;

public final class RatingViewHolder extends A0.p0_2 {
    public final CartListAdapter adapter;
    public final TextView dateView;
    public final ApptonizeRatingBar ratingBar;
    public final TextView reviewCountView;
    public final TextView titleView;

    public RatingViewHolder(CartListAdapter cartListAdapter, View view) {
        super(view);
        this.adapter = cartListAdapter;
        this.titleView = (TextView) view.findViewById(2131361916);
        this.ratingBar = (ApptonizeRatingBar) view.findViewById(2131362657);
        this.reviewCountView = (TextView) view.findViewById(2131362052);
        this.dateView = (TextView) view.findViewById(2131362684);
        this.titleView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.reviewCountView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
        this.dateView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
    }
}
