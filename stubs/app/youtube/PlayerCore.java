// Stands in for android-youtube-player's package-private YouTubePlayerImpl: each call runs the player page's function in the web view on the main thread.
package app.youtube;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PlayerCore implements YouTubePlayer {
    public final WebView webView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Set<YouTubePlayerListener> listeners = new LinkedHashSet<>();

    public PlayerCore(WebView webView) {
        this.webView = webView;
    }

    void invoke(String function, Object... args) {
        StringBuilder script = new StringBuilder("javascript:").append(function).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(',');
            }
            Object arg = args[i];
            script.append(arg instanceof String ? "'" + arg + "'" : String.valueOf(arg));
        }
        script.append(')');
        String url = script.toString();
        handler.post(() -> webView.loadUrl(url));
    }

    @Override
    public void loadVideo(String videoId, float startSeconds) {
        invoke("loadVideo", videoId, startSeconds);
    }

    @Override
    public void cueVideo(String videoId, float startSeconds) {
        invoke("cueVideo", videoId, startSeconds);
    }

    @Override
    public void play() {
        invoke("playVideo");
    }

    @Override
    public void pause() {
        invoke("pauseVideo");
    }

    @Override
    public void nextVideo() {
        invoke("nextVideo");
    }

    @Override
    public void previousVideo() {
        invoke("previousVideo");
    }

    @Override
    public void playVideoAt(int index) {
        invoke("playVideoAt", index);
    }

    @Override
    public void setLoop(boolean loop) {
        invoke("setLoop", loop);
    }

    @Override
    public void setShuffle(boolean shuffle) {
        invoke("setShuffle", shuffle);
    }

    @Override
    public void mute() {
        invoke("mute");
    }

    @Override
    public void unMute() {
        invoke("unMute");
    }

    @Override
    public void setVolume(int volumePercent) {
        invoke("setVolume", volumePercent);
    }

    @Override
    public void seekTo(float time) {
        invoke("seekTo", time);
    }

    @Override
    public void setPlaybackRate(PlayerConstants.PlaybackRate rate) {
        invoke("setPlaybackRate", rate.name());
    }

    @Override
    public void toggleFullscreen() {
        invoke("toggleFullscreen");
    }

    @Override
    public boolean addListener(YouTubePlayerListener listener) {
        return listeners.add(listener);
    }

    @Override
    public boolean removeListener(YouTubePlayerListener listener) {
        return listeners.remove(listener);
    }
}
