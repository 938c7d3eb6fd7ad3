// android-youtube-player's LegacyYouTubePlayerView under its minified name: o = isYouTubePlayerReady, l = its web view player, q.add = getYouTubePlayerWhenReady.
package X4;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class e_2 {
    public final LegacyYouTubePlayerView view;
    public final boolean o;
    public final WebViewYouTubePlayer l;
    /** The callbacks waiting for the player: add hands the callback to the player view, which keeps it until the player is ready. */
    public final AbstractSet<Object> q;

    public e_2(LegacyYouTubePlayerView view) {
        this.view = view;
        // Read once: o keeps its construction value, while the library's flag turns true once the
        // player is ready.
        this.o = view.isYouTubePlayerReady$core_release();
        this.l = view.getWebViewYouTubePlayer$core_release();
        this.q = new AbstractSet<Object>() {
            @Override
            public boolean add(Object callback) {
                e_2.this.view.getYouTubePlayerWhenReady((YouTubePlayerCallback) callback);
                return true;
            }

            @Override
            public Iterator<Object> iterator() {
                return Collections.emptyIterator();
            }

            @Override
            public int size() {
                return 0;
            }
        };
    }

    /** The legacy view that a YouTubePlayerView holds as its child. */
    public static e_2 of(YouTubePlayerView playerView) {
        for (int i = 0; i < playerView.getChildCount(); i++) {
            View child = playerView.getChildAt(i);
            if (child instanceof LegacyYouTubePlayerView) {
                return new e_2((LegacyYouTubePlayerView) child);
            }
        }
        throw new IllegalStateException("YouTubePlayerView holds no player view");
    }
}
