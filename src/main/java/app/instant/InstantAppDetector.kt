/*
 * Reports whether the app runs as an instant app and caches the answer per application context; it
 * also tags views under a fixed key.
 */
package app.instant

import app.tag.ViewTag
import androidx.core.os.BuildCompat as ApiLevels
import nl.ixlevik.ixlevik.R

import android.content.Context
import android.view.View

/**
 * Checks whether the app is running as an instant app
 */

abstract class InstantAppDetector {
    companion object {
        @JvmField
        var cachedInstantApp : Boolean? = null
        @JvmField
        var appContext: Context? = null

        @JvmStatic
        @Synchronized
        fun isInstantApp2(context : Context) : Boolean {
            val _appContext : Context = context.applicationContext
            // The cache is used only for the same application context object; any other context
            // clears it and detects again.
            if(appContext!=null && cachedInstantApp!=null && (appContext === _appContext)) {
                return cachedInstantApp as Boolean
            }
            cachedInstantApp = null
            // From Android O the package manager answers; on earlier versions, the presence of the
            // instant apps runtime class decides.
            if(ApiLevels.isAtLeastO())
                cachedInstantApp = _appContext.packageManager.isInstantApp
            else {
                try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    cachedInstantApp = true
                }
                catch(e : ClassNotFoundException) {
                    cachedInstantApp = false
                }
            }
            appContext = _appContext
            return cachedInstantApp as Boolean
        }

        @JvmStatic
        fun setViewTag(v : View, tag : ViewTag?) {
            // The tag is stored under R.id.selectable, so reading it back needs that same key.
            v.setTag(R.id.selectable, tag)
        }
    }
}
