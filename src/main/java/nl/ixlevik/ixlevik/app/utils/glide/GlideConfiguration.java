/*
 * Sets up a Glide builder with a memory cache of 26214400 bytes, which is 25 × 1024 × 1024, and
 * with default request options that request ARGB_8888 decoding. The overriding method a changes
 * only the builder it receives and reads nothing from the context.
 */
package nl.ixlevik.ixlevik.app.utils.glide;

import T0.r_2;

import W0.p_2;

import a1.g_2;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

import app.content.n6_2;

import f1.a_2;
import f1.f_2;

public class GlideConfiguration extends n6_2 {
    @Override
    public final void a(Context context, GlideBuilder builder) {
        // 25 MB memory cache
        builder.setMemoryCache(new R0.f_2(26214400L));

        // Decode bitmaps and GIFs as ARGB_8888
        a_2 baseOptions = new f_2();
        // A single options object is built by two chained A calls that both pass PREFER_ARGB_8888;
        // the result is then wrapped and installed as the builder's defaults.
        f_2 requestOptions = (f_2) baseOptions.A(p_2.f, N0.a_2.PREFER_ARGB_8888).A(g_2.a, N0.a_2.PREFER_ARGB_8888);

        builder.setDefaultRequestOptions(new r_2(10, requestOptions));
    }
}
