// Glide's BitmapBytesTranscoder under its minified name: a = transcode.
package B4;

import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder;

public class d_2 implements b1.a_2 {
    public final BitmapBytesTranscoder transcoder = new BitmapBytesTranscoder();

    public P0.x_2 a(P0.x_2 resource, N0.i options) {
        return P0.x_2.of(transcoder.transcode(P0.x_2.resource(resource), options.options));
    }
}
