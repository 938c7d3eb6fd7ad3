/*
 * Fans fullscreen enter and exit calls out to a list of other dispatchers, each of which forwards
 * to its own list in turn. Both operations throw IllegalStateException when the list is empty,
 * including at any nested dispatcher reached this way.
 */
package app.youtube;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Forwards fullscreen enter and exit to every listener registered for the player view.
 */
public final class FullscreenDispatcher {
    /**
     * The player view this dispatcher was created for; no method here reads it.
     */
    public final YouTubePlayerView playerView;
    // The player view keeps its own fullscreen listeners private, so the registered ones are kept here.
    public final List<FullscreenDispatcher> listeners = new ArrayList<>();

    public FullscreenDispatcher(YouTubePlayerView playerView) {
        this.playerView = playerView;
    }

    public final void enterFullscreen(View fullscreenView, Function0<Unit> options) {
        // An empty list throws instead of quietly ignoring the request.
        if (this.listeners.isEmpty()) {
            throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");
        } else {

            FullscreenDispatcher listener;
            // The loop's update clause makes the call, so each listener is fetched in the body and
            // then invoked, in insertion order, before hasNext is checked again.
            for(Iterator iterator = this.listeners.iterator(); iterator.hasNext(); listener.enterFullscreen(fullscreenView, options)) {
                listener = (FullscreenDispatcher)iterator.next();
            }

        }
    }

    public final void exitFullscreen() {
        if (this.listeners.isEmpty()) {
            throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");
        } else {

            FullscreenDispatcher listener;
            for(Iterator iterator = this.listeners.iterator(); iterator.hasNext(); listener.exitFullscreen()) {
                listener = (FullscreenDispatcher)iterator.next();
            }

        }
    }
}
