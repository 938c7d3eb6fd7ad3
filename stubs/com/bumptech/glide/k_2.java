// Glide's RequestBuilder under its minified name: a real RequestBuilder whose members hand on to Glide's.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

@SuppressWarnings({"unchecked", "rawtypes"})
public class k_2 extends RequestBuilder<Object> {
    public k_2(Glide glide, RequestManager requestManager, Class<?> transcodeClass, Context context) {
        super(glide, requestManager, (Class<Object>) transcodeClass, context);
    }

    /** load(String) */
    public k_2 U(String url) {
        return (k_2) load(url);
    }

    /** load(String) */
    public k_2 t(String url) {
        return (k_2) load(url);
    }

    /** load(Uri) */
    public k_2 s(Uri uri) {
        return (k_2) load(uri);
    }

    /** apply(options) */
    public k_2 M_3(BaseRequestOptions<?> options) {
        return (k_2) apply(options);
    }

    /** listener(listener) */
    public k_2 R(RequestListener listener) {
        return (k_2) listener((RequestListener<Object>) listener);
    }

    /** thumbnail(sizeMultiplier) */
    public k_2 W(float sizeMultiplier) {
        return (k_2) thumbnail(sizeMultiplier);
    }

    /** thumbnail(request) */
    public k_2 W(RequestBuilder thumbnailRequest) {
        return (k_2) thumbnail((RequestBuilder<Object>) thumbnailRequest);
    }

    /** dontTransform */
    public k_2 j() {
        return (k_2) dontTransform();
    }

    /** transform(Transformation) */
    public k_2 E(Transformation<Bitmap> transformation) {
        return (k_2) transform(transformation);
    }

    /** into(ImageView) */
    public ViewTarget<ImageView, Object> P(ImageView view) {
        return into(view);
    }

    /** into(target) with this builder's own options, as the second argument always is */
    public Target Q(Target target, Object options) {
        return into(target);
    }
}
