package app.youtube.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as YouTubePlayerApi

/** Base listener with empty implementations of all player callbacks. */
abstract class AbstractYouTubePlayerListener {
    /** Called when the player is ready. */
    open fun onReady(youTubePlayer: YouTubePlayerApi) {
    }

    /** Called when the player state changes. */
    open fun onStateChange(youTubePlayer: YouTubePlayerApi, state: Int) {
    }

    /** Called when the player reports an error. */
    open fun onError(youTubePlayer: YouTubePlayerApi, error: Int) {
    }

    /** Called with the current playback position in seconds. */
    open fun onCurrentSecond(youTubePlayer: YouTubePlayerApi, second: Float) {
    }

    /** Called with the id of the video. */
    open fun onVideoId(youTubePlayer: YouTubePlayerApi, videoId: String) {
    }
}
