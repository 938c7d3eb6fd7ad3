/*
 * Callback that FeaturedTimerItem.startTimer calls once per tick while its timer is running.
 */
package nl.ixlevik.ixlevik.app.model.homepage;

public interface TimerListener {
    void onUpdate();
}
