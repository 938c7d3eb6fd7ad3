package app.product;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;

import app.model.catalog.Product2;

/**
 * Cues the product's video once the page's player is ready; the product's extra data 2 holds the
 * YouTube video id.
 */
public final class VideoPlayerCallback implements YouTubePlayerCallback {
    public final Product2 product;

    public VideoPlayerCallback(Product2 product) {
        this.product = product;
    }

    /** onYouTubePlayer, as the page calls it when the player is ready already */
    public final void a(YouTubePlayer player) {
        onYouTubePlayer(player);
    }

    @Override
    public final void onYouTubePlayer(YouTubePlayer player) {
        // cueVideo loads the video at 0 seconds without starting playback.
        player.cueVideo(product.getExtraData().getData2(), 0f);
    }
}
