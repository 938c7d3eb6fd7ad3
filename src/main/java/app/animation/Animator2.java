package app.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * The loading shimmer of one view: while running, the view pulses between faint and full
 * opacity; stop brings it back to full opacity.
 */
public class Animator2 {
    public final View view;
    public boolean running;
    private ObjectAnimator pulse;

    public Animator2(View view) {
        this.view = view;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        // The view fades from full to 30% opacity in 800 ms and back again, so one full pulse
        // takes 1.6 s.
        pulse = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.3f);
        pulse.setDuration(800);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.start();
    }

    public void stop() {
        running = false;
        if (pulse != null) {
            pulse.cancel();
            pulse = null;
        }
        // Cancelling leaves alpha wherever the pulse stopped, so it is set back to 1 here.
        view.setAlpha(1.0f);
    }
}
