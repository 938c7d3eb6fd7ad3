// Glide's DefaultOnHeaderDecodedListener under its minified name, handing the call on to Glide's.
package V0;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;

public final class c_2 implements ImageDecoder.OnHeaderDecodedListener {
    public final DefaultOnHeaderDecodedListener listener;

    public c_2(int width, int height, N0.i options) {
        this.listener = new DefaultOnHeaderDecodedListener(width, height, options.options);
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        listener.onHeaderDecoded(decoder, info, source);
    }
}
