// What Glide's annotation processor generates for an app that has an AppGlideModule: Glide looks this class up by name and applies the app's module (GlideConfiguration) through it.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.module.AppGlideModule;

import java.util.Collections;
import java.util.Set;

@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /** The app's module, named as the processor would find it by its annotation. */
    static final String APP_MODULE = "nl.ixlevik.ixlevik.app.utils.glide.GlideConfiguration";

    private final AppGlideModule appGlideModule;

    GeneratedAppGlideModuleImpl(Context context) {
        AppGlideModule module;
        try {
            module = (AppGlideModule) Class.forName(APP_MODULE).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            module = null;
        }
        this.appGlideModule = module;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        if (appGlideModule != null) {
            appGlideModule.applyOptions(context, builder);
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        if (appGlideModule != null) {
            appGlideModule.registerComponents(context, glide, registry);
        }
    }

    /**
     * Fixed false in this stub; Glide's generated code returns the app module's answer, true by
     * default.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
