/*
 * Models a countdown section of the home screen and drives its ticking. startTimer posts a
 * self-rescheduling Runnable on a Handler, which calls the listener roughly once per
 * TIMER_DELAY_MS until stopTimer sets the stop flag and clears the pending callbacks. The Handler
 * is created lazily and is never put in a Parcel, so a rebuilt item has no handler until
 * startTimer is called again. The Parcel fields are written and read in the same fixed order after
 * the base type.
 */
package nl.ixlevik.ixlevik.app.model.homepage;

import app.model.Promotion.BannerPosition;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HomepageSettings.FeaturedProductStyle;

import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class FeaturedTimerItem extends HomeItem implements Parcelable, Serializable {
    /**
     * Gap in milliseconds between ticks: 1000 gives about one listener call per second.
     */
    private final static int TIMER_DELAY_MS = 1000;

    private BannerPosition position;
    private FeaturedProductStyle featuredProductStyle;
    private String title;
    private String datetimeTo;
    /**
     * Checked by the Runnable before every tick, so setting it ends the loop even if a callback
     * has already been taken off the queue.
     */
    private boolean isTimerStopped;
    /**
     * Created on the first startTimer with the no-argument Handler constructor, which binds it to
     * the calling thread's Looper. startTimer therefore needs a thread with a Looper.
     */
    private Handler timerHandler;

    public FeaturedTimerItem(HomeItemType type, BannerPosition position, FeaturedProductStyle featuredProductStyle,
                             String title, String datetimeTo) {
        super(type);
        this.position = position;
        this.featuredProductStyle = featuredProductStyle;
        this.title = title;
        this.datetimeTo = datetimeTo;
        this.isTimerStopped = false;
        this.timerHandler = null;
    }

    public String getDatetimeTo() {
        return datetimeTo;
    }

    public FeaturedProductStyle getFeaturedProductStyle() {
        return featuredProductStyle;
    }

    public BannerPosition getPosition() {
        return position;
    }

    public Handler getTimerHandler() {
        return timerHandler;
    }

    public String getTitle() {
        return title;
    }

    public boolean isTimerStopped() {
        return isTimerStopped;
    }

    public void startTimer(TimerListener timerListener) {
        // Stops and clears any earlier loop first, so repeated calls never leave two loops
        // running. The flag is then reset, so the new loop is allowed to run.
        stopTimer();
        isTimerStopped = false;

        if (this.timerHandler == null) {
            this.timerHandler = new Handler();
        }
        // The first tick runs as soon as the Looper handles the post, without waiting. After that,
        // each run reschedules itself TIMER_DELAY_MS later.
        this.timerHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isTimerStopped) {
                    if (timerListener != null) {
                        timerListener.onUpdate();
                    }
                    // Re-posts the same Runnable only while the timer is not stopped. This
                    // chaining is what keeps the countdown going.
                    timerHandler.postDelayed(this, TIMER_DELAY_MS);
                }
            }
        });
    }

    public void stopTimer() {
        // The flag is set before the callbacks are removed, so a Runnable already running will not
        // re-post itself.
        isTimerStopped = true;
        if (timerHandler != null) {
            // Passing null removes every pending callback and message on this handler, not just
            // the timer Runnable.
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.position == null ? -1 : this.position.ordinal());
        dest.writeInt(this.featuredProductStyle == null ? -1 : this.featuredProductStyle.ordinal());
        dest.writeString(this.title);
        dest.writeString(this.datetimeTo);
        // The stop flag is stored, but the handler is not. The Parcel constructor leaves
        // timerHandler null.
        dest.writeByte((byte) (this.isTimerStopped ? 1 : 0));
    }

    public FeaturedTimerItem(Parcel in) {
        super(in);
        int tmpPosition = in.readInt();
        this.position = tmpPosition == -1 ? null : BannerPosition.values()[tmpPosition];
        int tmpFeaturedProductStyle = in.readInt();
        this.featuredProductStyle = tmpFeaturedProductStyle == -1 ? null : FeaturedProductStyle.values()[tmpFeaturedProductStyle];
        this.title = in.readString();
        this.datetimeTo = in.readString();
        this.isTimerStopped = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FeaturedTimerItem> CREATOR = new Parcelable.Creator<FeaturedTimerItem>() {
        @Override
        public FeaturedTimerItem createFromParcel(Parcel source) {
            return new FeaturedTimerItem(source);
        }

        @Override
        public FeaturedTimerItem[] newArray(int size) {
            return new FeaturedTimerItem[size];
        }
    };
}
