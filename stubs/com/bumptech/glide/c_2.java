// Glide under its minified name: c(context) = Glide.with, whose request manager hands on to Glide's.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;

public final class c_2 {
    /** Glide.with(context) */
    public static Requests c(Context context) {
        return new Requests(Glide.get(context), Glide.with(context), context);
    }

    /** The RequestManager of Glide.with: its builders are k_2, built as RequestManager.as(...) builds them. */
    public static final class Requests {
        public final Glide glide;
        public final RequestManager requestManager;
        public final Context context;

        Requests(Glide glide, RequestManager requestManager, Context context) {
            this.glide = glide;
            this.requestManager = requestManager;
            this.context = context;
        }

        /** asDrawable */
        public k_2 n() {
            return new k_2(glide, requestManager, Drawable.class, context);
        }

        /** asBitmap */
        public k_2 m() {
            // asBitmap here applies a fresh, unlocked decodeTypeOf(Bitmap.class), where Glide's
            // RequestManager applies a locked shared copy of the same options; the builder decodes
            // to Bitmap either way, and asGif at 168 differs the same way.
            return (k_2) new k_2(glide, requestManager, Bitmap.class, context).apply(RequestOptions.decodeTypeOf(Bitmap.class));
        }

        /** asGif */
        public k_2 o() {
            return (k_2) new k_2(glide, requestManager, GifDrawable.class, context).apply(RequestOptions.decodeTypeOf(GifDrawable.class));
        }

        /** load(String) */
        public k_2 t(String url) {
            return n().U(url);
        }

        /** load(Uri) */
        public k_2 s(Uri uri) {
            return n().s(uri);
        }

        /** clear(View) */
        public void p(View view) {
            requestManager.clear(view);
        }
    }
}
