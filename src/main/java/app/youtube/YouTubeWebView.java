/*
 * WebView that owns a PlayerCore built around itself and exposes it as the YouTubePlayer, keeping
 * a fullscreen dispatcher and a background-playback flag. Destroying the view clears the player's
 * listeners and pending handler work before the WebView itself is torn down.
 */
package app.youtube;

import android.content.Context;
import android.webkit.WebView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import app.holder.PlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import java.util.ArrayList;
import java.util.Collection;

public final class YouTubeWebView extends WebView {
    public final PlayerCore player;
    public PlayerOptions options;
    public final FullscreenDispatcher fullscreenListener;
    public boolean backgroundPlaybackEnabled;

    public YouTubeWebView(Context context,
                          FullscreenDispatcher fullscreenListener

    ) {
        super(context, null, 0);
        this.fullscreenListener = fullscreenListener;
        this.player = new PlayerCore(this);

    }


    public YouTubePlayer getInstance() {

        return player;
    }

    public Collection<YouTubePlayerListener> getListeners() {
        // Returns a snapshot copy, so later listener changes don't alter it.
        return new ArrayList<>(this.player.listeners);
    }

    public final YouTubePlayer getYoutubePlayer$core_release() {
        return this.player;
    }

    public final void setBackgroundPlaybackEnabled$core_release(boolean enabled) {
        this.backgroundPlaybackEnabled = enabled;
    }


    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // While background playback is enabled, GONE (8) and INVISIBLE (4) are swallowed so the
        // WebView is not told it went hidden; other values pass through.
        if (this.backgroundPlaybackEnabled && (visibility == 8 || visibility == 4)) {
            return;
        }

        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void destroy() {
        this.player.listeners.clear();
        // A null token removes every pending callback and message on the handler.
        this.player.handler.removeCallbacksAndMessages(null);
        super.destroy();
    }

}
