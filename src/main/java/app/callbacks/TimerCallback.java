package app.callbacks;

import app.home.TimerHolder;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import nl.ixlevik.ixlevik.app.model.homepage.FeaturedTimerItem;
import nl.ixlevik.ixlevik.app.model.homepage.TimerListener;

/**
 * Timer tick of a featured promotion (kind 8): writes the time left until the promotion's end
 * into the holder's countdown, as "d HH:mm:ss", and stops the timer once it has run out.
 */
public final class TimerCallback implements TimerListener {
    public final TimerHolder holder;
    public final int kind;
    public final FeaturedTimerItem item;

    public TimerCallback(TimerHolder holder, int kind, FeaturedTimerItem item) {
        this.holder = holder;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onUpdate() {
        long left;
        try {
            left = R6.a_2.a("yyyy-MM-dd'T'HH:mm:ssZ").e().a(item.getDatetimeTo()).l - System.currentTimeMillis();
        } catch (IllegalArgumentException | UnsupportedOperationException | NullPointerException e) {
            left = 0L;
        }
        if (left <= 0L) {
            left = 0L;
            item.stopTimer();
        }
        // Example: 90,061,000 ms left shows as 1 01:01:01.
        long days = TimeUnit.MILLISECONDS.toDays(left);
        long hours = TimeUnit.MILLISECONDS.toHours(left) % 24L;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60L;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(left) % 60L;
        // Locale.ROOT keeps the digits ASCII whatever the device language is.
        holder.timerView.setText(String.format(Locale.ROOT, "%d %02d:%02d:%02d", days, hours, minutes, seconds));
    }
}
