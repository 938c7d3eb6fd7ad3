package app.home;

import A0.p0_2;

import app.font.FontLoader;
import app.font.FontWeight;

import android.view.View;
import android.widget.TextView;

import nl.ixlevik.ixlevik.R;

/**
 * Featured products header with the countdown to the promotion's end (styles 4 and 8). The
 * countdown text is written by TimerCallback on each tick.
 */
public final class TimerHolder extends p0_2 {
    public final HomeAdapter owner;
    public final TextView titleView;
    public final TextView timerView;

    public TimerHolder(HomeAdapter owner, View view) {
        super(view);
        this.owner = owner;
        this.titleView = (TextView) view.findViewById(R.id.title_view);
        this.timerView = (TextView) view.findViewById(R.id.timer_view);
        // The title gets the semi-bold weight and the countdown the regular one. Neither text is
        // set in this constructor.
        this.titleView.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
        this.timerView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
    }
}
