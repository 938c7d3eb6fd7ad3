// Glide's GifDrawableBytesTranscoder under its minified name: a = transcode.
package b1;

import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;

public class d_2 implements a_2 {
    public final GifDrawableBytesTranscoder transcoder = new GifDrawableBytesTranscoder();

    public P0.x_2 a(P0.x_2 resource, N0.i options) {
        return P0.x_2.of(transcoder.transcode(P0.x_2.resource(resource), options.options));
    }
}
