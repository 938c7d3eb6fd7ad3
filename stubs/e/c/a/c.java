// Glide under an older build's minified name: e(context) = Glide.with, c(context).b() = Glide.get(context).clearMemory().
package e.c.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ViewTarget;

public final class c {
    public final Glide glide;

    c(Glide glide) {
        this.glide = glide;
    }

    /** Glide.get(context) */
    public static c c(Context context) {
        return new c(Glide.get(context));
    }

    /** clearMemory */
    public void b() {
        glide.clearMemory();
    }

    /** Glide.with(context) */
    public static Requests e(Context context) {
        return new Requests(Glide.get(context), Glide.with(context), context);
    }

    /** The RequestManager of Glide.with, whose builders carry this build's member names. */
    public static final class Requests {
        final Glide glide;
        final RequestManager requestManager;
        final Context context;

        Requests(Glide glide, RequestManager requestManager, Context context) {
            this.glide = glide;
            this.requestManager = requestManager;
            this.context = context;
        }

        /** load(String) */
        public Builder r(String url) {
            return (Builder) new Builder(glide, requestManager, context).load(url);
        }
    }

    /** Glide's RequestBuilder with this build's member names. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final class Builder extends com.bumptech.glide.RequestBuilder<Drawable> {
        Builder(Glide glide, RequestManager requestManager, Context context) {
            super(glide, requestManager, Drawable.class, context);
        }

        /** thumbnail(sizeMultiplier) */
        public Builder W(float sizeMultiplier) {
            return (Builder) thumbnail(sizeMultiplier);
        }

        /** listener(listener) */
        public Builder Q(RequestListener listener) {
            return (Builder) listener((RequestListener<Drawable>) listener);
        }

        /** apply(options) */
        public Builder I_2(BaseRequestOptions<?> options) {
            return (Builder) apply(options);
        }

        /** into(ImageView) */
        public ViewTarget<ImageView, Drawable> P(ImageView view) {
            return into(view);
        }
    }
}
