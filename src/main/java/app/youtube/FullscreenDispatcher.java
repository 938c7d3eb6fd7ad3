package app.youtube;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import fullscreen.FullscreenOptions;

import java.util.Iterator;

/**
 * Forwards fullscreen enter and exit to every listener registered on the player view.
 */
public final class FullscreenDispatcher {
    public final YouTubePlayerView playerView;

    public FullscreenDispatcher(YouTubePlayerView playerView) {
        this.playerView = playerView;
    }

    public final void enterFullscreen(View fullscreenView, FullscreenOptions options) {
        // With no listener nothing could show the fullscreen view, so an empty set fails loudly.
        if (this.playerView.l.isEmpty()) {
            throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");
        } else {

            FullscreenDispatcher listener;
            // The loop body sits in the update clause: each element is fetched, then called, in
            // iteration order.
            for(Iterator iterator = this.playerView.l.iterator(); iterator.hasNext(); listener.enterFullscreen(fullscreenView, options)) {
                listener = (FullscreenDispatcher)iterator.next();
            }

        }
    }

    public final void exitFullscreen() {
        if (this.playerView.l.isEmpty()) {
            // The message speaks of entering even though this path exits.
            throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");
        } else {

            FullscreenDispatcher listener;
            for(Iterator iterator = this.playerView.l.iterator(); iterator.hasNext(); listener.exitFullscreen()) {
                listener = (FullscreenDispatcher)iterator.next();
            }

        }
    }
}
