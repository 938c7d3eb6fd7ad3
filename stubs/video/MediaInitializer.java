// Glide's VideoDecoder.MediaInitializer under a shortened package (Glide keeps its own package-private): sets a media retriever's or extractor's source.
package video;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaInitializer {
    void initializeRetriever(MediaMetadataRetriever retriever, Object data);

    void initializeExtractor(MediaExtractor extractor, Object data) throws IOException;
}
