// Glide's AppGlideModule under its minified name: a(context, builder) = applyOptions.
package app.content;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

public abstract class n6_2 extends AppGlideModule {
    public void a(Context context, GlideBuilder builder) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        a(context, builder);
    }
}
