/*
 * Bundles many unrelated roles into one class: the three untyped slots first, second and third,
 * plus a kind tag, are filled by whichever constructor runs, and each method casts the slots to
 * the types its role expects. The companion object runs a two-level key-value cache on a shared
 * kind-0 instance, with an LruCache in front of cache_table rows that hold Parcel bytes. Other
 * roles are network callbacks that update screens, building and posting a push notification, emoji
 * sequence matching, widget measuring, image type sniffing and decoding, and building a settings
 * URL. Each method must be called on an instance whose constructor produced the slot layout it
 * reads, or its first cast fails.
 */
package app.filtercache

import app.ui.click.FilterPredicate
import app.ui.click.ObjectSupplier
import android.animation.ValueAnimator
import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.os.SystemClock
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.Log
import android.util.LruCache
import android.view.Choreographer
import android.view.KeyEvent
import android.view.View
import androidx.core.graphics.drawable.IconCompat
import com.bumptech.glide.load.ImageHeaderParser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import sorting.DateComparator
import app.checkout.OrderListFragment
import app.checkout.WishlistFragment2
import app.checkout.WishlistFragment
import app.checkout.NoticeFragment
import nl.ixlevik.ixlevik.app.model.gson.startup.AppStyleSettings
import app.checkout.PaymentFragment
import app.checkout.RemoveLastItemTask
import app.logging.ErrorLogger
import app.model.catalog.Product
import nl.ixlevik.ixlevik.ApptonizeApplication
import nl.ixlevik.ixlevik.app.activity.MainActivity
import nl.ixlevik.ixlevik.app.model.HeaderItem
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper
import nl.ixlevik.ixlevik.app.utils.ResourceStrings
import app.customer.OrderSummary
import app.content.AppNavigator
import app.content.ErrorParser
import app.content.Toaster
import app.tasks.RunnableTask
import java.io.FileInputStream
import java.io.IOException
import java.io.Serializable
import java.lang.ref.ReferenceQueue
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.stream.Collectors
import java.util.stream.Stream

/**
 * Methods that do not switch on kind trust the slot layout without checking, so a
 * ClassCastException in one of their casts points to an instance built for another role.
 */
class Preferences : Cloneable, n2.d_2, Z6.g_2, b1.a_2 {
    /**
     * Chooses the branch in clone, p, g, toString, decodeBitmap and getImageType; the other
     * methods never read it.
     */
    @JvmField
    var kind = 0

    /**
     * Generic slot whose type is fixed only by the constructor that ran; every method casts it
     * again on each access.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Sets only kind; flag is not stored and all three slots stay null. The companion's instance()
     * uses this with kind 0 and fills the slots lazily.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Settings-URL layout read by settingsUrl: first is the app info, second the dispatcher, and
     * third the host that becomes the URL authority.
     */
    constructor(appInfo: a4.b_2, blockingDispatcher: l5.i) {
        kind = 25
        first = appInfo
        second = blockingDispatcher
        third = "firebase-settings.crashlytics.com"
    }

    /**
     * Rotates the slots: value goes to third, source to first and extra to second. Kotlin picks
     * this overload over the next one whenever the third argument's static type is Serializable, a
     * String for example, so the same call shape can fill the slots in two different orders.
     */
    constructor(value: Any?, source: Any?, extra: Serializable?, kind: Int) {
        this.kind = kind
        third = value
        first = source
        second = extra
    }

    /**
     * Stores the three values in argument order under the given kind.
     */
    constructor(value1: Any?, value2: Any?, value3: Any?, kind: Int) {
        this.kind = kind
        first = value1
        second = value2
        third = value3
    }

    /**
     * Event-list layout for kind 24: first keeps the passed event, second holds a separate clone
     * of it, and third starts as an empty list that clone() fills with copies.
     */
    constructor(event: com.google.android.gms.internal.measurement.b_2) {
        kind = 24
        first = event
        second = event.clone()
        third = ArrayList<Any?>()
    }

    constructor(context: Context) {
        kind = 20
        first = context
        second = ArrayList<Any?>()
    }

    /**
     * Kind 9 assigns the map and queue before execute hands the task, built with this, to the new
     * single-thread executor, so both exist when the other thread starts. Kind 24 seeds two blank
     * events. Any other kind gets the list-plus-listener layout that addState reads.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                val executor = Executors.newSingleThreadExecutor(P.k_2(1))
                first = HashMap<Any?, Any?>()
                second = ReferenceQueue<Any?>()
                executor.execute(A0.l_2(10, this))
            }

            24 -> {
                first = com.google.android.gms.internal.measurement.b_2("", 0L, null)
                second = com.google.android.gms.internal.measurement.b_2("", 0L, null)
                third = ArrayList<Any?>()
            }

            else -> {
                first = ArrayList<Any?>()
                second = null
                third = E0.p_2(3, this)
            }
        }
    }

    /**
     * Kind 6: first depends on the platform level, K2.g_2 from SDK 34 up, K2.e_2 on SDK 33, and
     * null below 33.
     */
    constructor(callback: K2.b_2, view: View) {
        kind = 6
        val sdk = Build.VERSION.SDK_INT
        first = if (sdk >= 34) K2.g_2() else if (sdk >= 33) K2.e_2() else null
        second = callback
        third = view
    }

    /**
     * Notification layout read by showNotification: first is the executor that runs the image
     * download, second the service, which also serves as the Context, and third the message
     * parameters.
     */
    constructor(service: FirebaseMessagingService, params: U3.c_2, executor: ExecutorService) {
        kind = 2
        first = executor
        second = service
        third = params
    }

    /**
     * Kind 13: second starts as an empty CopyOnWriteArrayList, which can be iterated while other
     * threads add or remove entries without a ConcurrentModificationException.
     */
    constructor(runnable: Runnable) {
        kind = 13
        second = CopyOnWriteArrayList<Any?>()
        third = HashMap<Any?, Any?>()
        first = runnable
    }

    constructor(context: Context, locationManager: LocationManager) {
        kind = 27
        third = g.J_2()
        first = context
        second = locationManager
    }

    /**
     * Measuring layout: first collects widgets in collectMatchConstraintWidgets, second is the
     * single A.b_2 that measure refills on every call, and third is the root that layoutContainer
     * updates.
     */
    constructor(container: z.e_2) {
        kind = 1
        first = ArrayList<Any?>()
        second = A.b_2()
        third = container
    }

    constructor(
        metadataRepo: F3.y_2,
        utils: OptionalModuleUtils,
        glyphChecker: h0.d_2,
        sequences: Set<*>
    ) {
        // Emoji layout: second supplies the trie root that process reads through its o field, and
        // third is the checker that hasGlyph consults.
        kind = 29
        first = utils
        second = metadataRepo
        third = glyphChecker
        // Each code-point array is turned into text and run through process with a limit of one
        // match and replaceAll set, so hasGlyph is never consulted for these seeds. An empty set
        // skips the loop.
        if (!sequences.isEmpty()) {
            for (codePoints in sequences as Set<IntArray>) {
                val text = String(codePoints, 0, codePoints.size)
                val callback = H5.u_2(text, 1)
                process(text, 0, text.length, 1, true, callback)
            }
        }
    }

    /**
     * Kind 23 for toString: second and third start as the same holder. toString walks from the
     * holder's n, so the holder's own m is never printed.
     */
    constructor(name: String) {
        kind = 23
        val holder = Z6.n_2(7, false)
        second = holder
        third = holder
        first = name
    }

    /**
     * Stream layout, kind 18: the pool and parser list are checked with j1.f_2.c before they are
     * stored. first wraps the source together with the pool, and decodeBitmap and getImageType
     * read that wrapper's m stream.
     */
    constructor(source: j1.j_2, parsers: ArrayList<*>, arrayPool: Q0.f_2) {
        kind = 18
        j1.f_2.c(arrayPool, "Argument must not be null")
        second = arrayPool
        j1.f_2.c(parsers, "Argument must not be null")
        third = parsers
        first = com.bumptech.glide.load.data.h(source, arrayPool)
    }

    /**
     * Kind 28: Choreographer.getInstance() returns the calling thread's instance, so this
     * constructor has to run on a thread that has a Looper.
     */
    constructor(callback: T0.r_2) {
        kind = 28
        first = callback
        second = Choreographer.getInstance()
        third = g0.a_2(this)
    }

    /**
     * File-descriptor layout, kind 19, with the slots ordered differently from kind 18: first is
     * the pool, second the parsers and third the descriptor wrapper. This is why the fallback
     * branches of decodeBitmap and getImageType read third.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>, arrayPool: Q0.f_2) {
        kind = 19
        j1.f_2.c(arrayPool, "Argument must not be null")
        first = arrayPool
        j1.f_2.c(parsers, "Argument must not be null")
        second = parsers
        third = com.bumptech.glide.load.data.h(descriptor)
    }

    /**
     * Kind 12 stores the arguments in reverse order: the key in first, the cache in second and the
     * engine in third.
     */
    constructor(engine: P0.m_2, cache: f1.g_2, key: P0.q_2) {
        kind = 12
        third = engine
        second = cache
        first = key
    }

    /**
     * Kind 3 keeps three notification fields: first the title, second the body and third the
     * sound, where a non-empty gcm.n.sound2 wins over gcm.n.sound. The results of the other reads
     * are not stored.
     */
    constructor(params: U3.c_2) {
        kind = 3
        first = params.I("gcm.n.title")
        params.F("gcm.n.title")
        val titleArgs = params.E("gcm.n.title")
        if (titleArgs != null) {
            val args = arrayOfNulls<String>(titleArgs.size)
            for (index in titleArgs.indices) {
                args[index] = titleArgs[index].toString()
            }
        }
        second = params.I("gcm.n.body")
        params.F("gcm.n.body")
        val bodyArgs = params.E("gcm.n.body")
        if (bodyArgs != null) {
            val args = arrayOfNulls<String>(bodyArgs.size)
            for (index in bodyArgs.indices) {
                args[index] = bodyArgs[index].toString()
            }
        }
        params.I("gcm.n.icon")
        val sound = params.I("gcm.n.sound2")
        third = if (TextUtils.isEmpty(sound)) params.I("gcm.n.sound") else sound
        params.I("gcm.n.tag")
        params.I("gcm.n.color")
        params.I("gcm.n.click_action")
        params.I("gcm.n.android_channel_id")
        var link = params.I("gcm.n.link_android")
        if (TextUtils.isEmpty(link)) {
            link = params.I("gcm.n.link")
        }
        if (!TextUtils.isEmpty(link)) {
            Uri.parse(link)
        }
        params.I("gcm.n.image")
        params.I("gcm.n.ticker")
        params.B("gcm.n.notification_priority")
        params.B("gcm.n.visibility")
        params.B("gcm.n.notification_count")
        params.A("gcm.n.sticky")
        params.A("gcm.n.local_only")
        params.A("gcm.n.default_sound")
        params.A("gcm.n.default_vibrate_timings")
        params.A("gcm.n.default_light_settings")
        params.G()
        params.D()
        params.J()
    }

    companion object {
        /**
         * Shared cache holder created by instance(). Its first holds the LruCache, second the
         * ProductDatabaseHelper and third the application.
         */
        @JvmField
        var instance: Preferences? = null

        @JvmField
        var fallbackInstance: Preferences? = null

        /**
         * Synchronized so that concurrent first calls create only one shared object; every later
         * call returns that same object.
         */
        @JvmStatic
        @Synchronized
        fun instance(): Preferences {
            if (instance == null) {
                instance = Preferences(0, false)
            }
            return instance!!
        }

        /**
         * third takes the running ApptonizeApplication on the first call; before the application
         * has started the call fails with "Call init() first". The helper is created once and then
         * reused from second.
         */
        @JvmStatic
        fun databaseHelper(): ProductDatabaseHelper {
            if (instance().second == null) {
                val shared = instance()
                if (shared.third == null) {
                    shared.third = ApptonizeApplication.instance
                }
                if (instance().third == null) {
                    throw NullPointerException("Call init() first")
                }
                // The helper is built from the application held in third, not from any
                // shorter-lived Context.
                shared.second = ProductDatabaseHelper(instance().third as ApptonizeApplication)
            }
            return instance().second as ProductDatabaseHelper
        }

        @JvmStatic
        fun memoryCache(): LruCache<String, Any> {
            // Created lazily with 100 as its max size. Values are not sized, so that means 100
            // entries, and adding a 101st key drops the least recently used one. A dropped entry
            // can still be read from the database unless it was written only to memory.
            if (instance().first == null) {
                instance().first = LruCache<String, Any>(100)
            }
            return instance().first as LruCache<String, Any>
        }

        @JvmStatic
        @Throws(MalformedURLException::class)
        fun settingsUrl(preferences: Preferences): URL {
            // The path gets the segments spi, v2, platforms, android, gmp, then appInfo.a and
            // settings, and build_version and display_version come from appInfo.b's c and b.
            // Uri.Builder percent-encodes each segment, so an app id such as "1:2" stays one
            // segment, written as 1%3A2.
            val builder = Uri.Builder().scheme("https").authority(preferences.third as String?)
                .appendPath("spi").appendPath("v2").appendPath("platforms").appendPath("android")
                .appendPath("gmp")
            val appInfo = preferences.first as a4.b_2
            val settingsBuilder = builder.appendPath(appInfo.a).appendPath("settings")
            val androidInfo = appInfo.b
            val queryBuilder = settingsBuilder.appendQueryParameter("build_version", androidInfo.c)
                .appendQueryParameter("display_version", androidInfo.b)
            return URL(queryBuilder.build().toString())
        }

        @JvmStatic
        fun handleDeleteKey(editable: Editable, event: KeyEvent, isTextBackwards: Boolean): Boolean {
            // Acts only on a delete key press without modifiers and with a collapsed cursor. A
            // missing selection (-1), a range selection or any modifier returns false without
            // touching the text.
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 &&
                    selectionEnd != -1 &&
                    selectionStart == selectionEnd
                ) {
                    // Delete the whole span when the cursor touches or sits inside it
                    val store =
                        editable.getSpans(selectionStart, selectionEnd, h0.v_2::class.java)
                    // Example: a span over 5..9 with the cursor at 9 and isTextBackwards false
                    // deletes 5..9. With isTextBackwards true, the same cursor passes none of the
                    // three tests, because 9 is neither the start nor strictly inside. Only the
                    // first matching span is deleted before returning true.
                    if (store != null && store.isNotEmpty()) {
                        for (link in store) {
                            val start: Int = editable.getSpanStart(link)
                            val end: Int = editable.getSpanEnd(link)
                            if (isTextBackwards && start == selectionStart || // Cursor before span
                                !isTextBackwards && end == selectionStart || // Cursor after span
                                selectionStart > start && selectionStart < end
                            ) { // Cursor within a span
                                editable.delete(start, end)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun remove(key: String?) {
            // A null key is ignored silently, unlike the getters, which report a null key through
            // reportError.
            if (key == null)
                return
            // Invalidate memory cache
            memoryCache().remove(key)
            // Invalidate persistent cache
            val helper = databaseHelper()
            // Locks on the helper so this delete and close cannot interleave with other code that
            // locks the same helper. The database is closed after each call, and the next
            // writableDatabase call opens it again.
            synchronized(helper) {
                val db = helper.writableDatabase
                db.delete("cache_table", "cache_key = ?", arrayOf(key))
                OptionalModuleUtils.warmUpFirst()
                db.close()
            }
        }

        @JvmStatic
        fun clear() {
            // Clear memory cache
            memoryCache().evictAll()
            // Clear persistent cache
            val helper = databaseHelper()
            synchronized(helper) {
                val db = helper.writableDatabase
                // A null where clause removes every row of cache_table.
                db.delete("cache_table", null, null)
                OptionalModuleUtils.warmUpFirst()
                db.close()
            }
        }

        @JvmStatic
        fun putParcelable(key: String?, data: Parcelable?) {
            // Either null argument makes this a no-op. writeToParcel writes only the object's
            // fields and no class name, so reading the value back needs the matching
            // Parcelable.Creator, which is why getObject asks for one.
            if (key == null || data == null) return
            // Add/update cache
            memoryCache().put(key, data)
            // Add/update persistent cache
            val helper = databaseHelper()
            val parcel = Parcel.obtain()
            data.writeToParcel(parcel, 0)
            val arr = parcel.marshall()
            // marshall copies the bytes out before recycle returns the Parcel to the pool; the
            // Parcel must not be used after recycle.
            parcel.recycle()
            helper.putCache(key, arr)
        }

        /**
         * A memory hit returns the very array held by the LruCache, so changing it changes the
         * cached value. All value types share one key space, so a key holding a list makes the
         * cast to LongArray fail.
         */
        @JvmStatic
        fun getLongArray(key: String): LongArray? {
            // Get from memory cache
            val l = memoryCache().get(key) as LongArray?
            if (l == null) {
                // Get from persistent cache
                val arr = databaseHelper().getCache(key) ?: run {
                    // A database miss is sent to Crashlytics as a non-fatal report before null is
                    // returned, so absent keys leave a trace.
                    reportError("CacheUtils:getLongArray key == $key, arr == null")
                    return null
                }
                var result: LongArray? = null
                try {
                    val parcel = Parcel.obtain()
                    // unmarshall leaves the read position at the end of the data, so
                    // setDataPosition(0) has to come before createLongArray can read anything.
                    parcel.unmarshall(arr, 0, arr.size)
                    parcel.setDataPosition(0)
                    result = parcel.createLongArray()
                    parcel.recycle()
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    ex.printStackTrace()
                    result = null
                }
                // A decode that throws is recorded and becomes null. A successful one is promoted
                // into memory, so the next read skips the database.
                if (result != null) {
                    // Add to memory cache
                    memoryCache().put(key, result)
                } else {
                    reportError("CacheUtils:getLongArray key == $key, result == null")
                }
                return result
            } else {
                return l
            }
        }

        @JvmStatic
        fun putLongArray(key: String?, data: LongArray?) {
            // A null data returns early, but a null key with data fails at the !! assertion with a
            // NullPointerException.
            if (data == null)
                return
            // Add/update cache
            memoryCache().put(key!!, data)
            // Add/update persistent cache
            val helper = databaseHelper()
            val parcel = Parcel.obtain()
            // writeLongArray stores the length before the values, and that length is what
            // createLongArray in getLongArray reads back first.
            parcel.writeLongArray(data)
            val arr = parcel.marshall()
            parcel.recycle()
            helper.putCache(key, arr)
        }

        @JvmStatic
        fun <T> getArrayList(
            key: String?,
            creator: Parcelable.Creator<T>,
            removeFromCache: Boolean,
            fallback: ArrayList<T>?
        ): ArrayList<T>? {
            // A null key, a database miss or a failed decode each return fallback. A memory hit
            // never looks at fallback.
            if (key == null) {
                reportError("CacheUtils:getArrayList key == null")
                return fallback
            }
            // Get from memory cache
            val result = memoryCache().get(key) as ArrayList<T>?
            if (result == null) {
                // Get from persistent cache
                val arr = databaseHelper().getCache(key) ?: run {
                    reportError("CacheUtils:getArrayList key == $key, arr == null")
                    return fallback
                }
                var result1: ArrayList<T>? = null
                try {
                    val parcel = Parcel.obtain()
                    parcel.unmarshall(arr, 0, arr.size)
                    parcel.setDataPosition(0)
                    // createTypedArrayList reads the count that writeTypedList stored in
                    // putArrayList, then builds each element with creator. The creator must match
                    // the type that was written, or the bytes are misread.
                    val list = parcel.createTypedArrayList(creator)
                    parcel.recycle()
                    result1 = list
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    ex.printStackTrace()
                }
                if (result1 != null) {
                    // Add to memory cache
                    memoryCache().put(key, result1)
                    return result1
                }
                reportError("CacheUtils:getArrayList key == $key, result == null")
                return fallback
            } else {
                // removeFromCache acts only on a memory hit. The list is still returned, but the
                // key is deleted from memory and from the database. A list first loaded from the
                // database is promoted to memory and kept, even with the flag set.
                if (removeFromCache) {
                    remove(key)
                }
                return result
            }
        }

        @JvmStatic
        fun putArrayList(key: String?, data: ArrayList<out Parcelable>?, addToDatabaseCache: Boolean) {
            if (key == null || data == null)
                return
            // Add/update memory cache
            memoryCache().put(key, data)
            // Add/update persistent cache
            if (addToDatabaseCache) {
                val helper = databaseHelper()
                val parcel = Parcel.obtain()
                parcel.writeTypedList(data)
                val arr = parcel.marshall()
                parcel.recycle()
                helper.putCache(key, arr)
            }
        }

        @JvmStatic
        fun getObject(key: String?, creator: Parcelable.Creator<*>, removeFromCache: Boolean): Any? {
            if (key == null) {
                reportError("CacheUtils:getObject key == null")
                return null
            }
            // Get from memory cache
            val result: Any?
            val memory = memoryCache().get(key)
            // A memory hit returns the stored object whatever its type; creator is used only on
            // the database path.
            if (memory == null) {
                // Get from persistent cache
                val arr = databaseHelper().getCache(key) ?: run {
                    reportError("CacheUtils:getObject key == $key, arr == null")
                    return null
                }
                var result1: Any? = null
                try {
                    val parcel = Parcel.obtain()
                    parcel.unmarshall(arr, 0, arr.size)
                    parcel.setDataPosition(0)
                    result1 = creator.createFromParcel(parcel)
                    parcel.recycle()
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    ex.printStackTrace()
                    result1 = null
                }
                if (result1 != null) {
                    // Add to memory cache
                    memoryCache().put(key, result1)
                } else {
                    reportError("CacheUtils:getObject key == $key, result == null")
                    return null
                }
                result = result1
            } else {
                if (removeFromCache) {
                    remove(key)
                }
                result = memory
            }
            return result
        }

        @JvmStatic
        fun reportError(message: String?) {
            try {
                // Throwing and catching a NullPointerException gives Crashlytics a stack trace of
                // the calling path, with the message attached. Nothing propagates to the caller.
                throw NullPointerException(message)
            } catch (ex: NullPointerException) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                ex.printStackTrace()
            }
        }
    }

    /**
     * Saves container.b0 and c0 and sets both to 0 while O receives width and L receives height.
     * It then puts the saved values back with negatives raised to 0, so saved values of -5 and 40
     * come back as 0 and 40. Finally the pass number goes into t0 on the root in third before U is
     * called on it.
     */
    fun layoutContainer(container: z.e_2, pass: Int, width: Int, height: Int) {
        val minWidth = container.b0
        val minHeight = container.c0
        container.b0 = 0
        container.c0 = 0
        container.O(width)
        container.L(height)
        if (minWidth < 0) {
            container.b0 = 0
        } else {
            container.b0 = minWidth
        }
        if (minHeight < 0) {
            container.c0 = 0
        } else {
            container.c0 = minHeight
        }
        val root = third as z.e_2
        root.t0 = pass
        root.U()
    }

    /**
     * Rebuilds first from scratch: every child in q0 whose p0 holds 3 in either of its two slots
     * is added. container.s0.b is set to true even when no widget qualified.
     */
    fun collectMatchConstraintWidgets(container: z.e_2) {
        val widgets = first as ArrayList<Any?>
        widgets.clear()
        val size = container.q0.size
        for (index in 0 until size) {
            val widget = container.q0.get(index) as z.d_2
            val behaviour = widget.p0
            if (behaviour[0] == 3 || behaviour[1] == 3) {
                widgets.add(widget)
            }
        }
        container.s0.b = true
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        when (kind) {
            24 -> {
                // The copy is built from a clone of first, and that constructor clones it once
                // more for second. The copy's second therefore derives from first, not from this
                // object's second. Each listed event is then cloned one by one into the copy's own
                // list.
                val preferences =
                    Preferences((first as com.google.android.gms.internal.measurement.b_2).clone())
                for (event in third as ArrayList<com.google.android.gms.internal.measurement.b_2>) {
                    (preferences.third as ArrayList<Any?>).add(event.clone())
                }
                return preferences
            }

            // Only the event-list variant can be copied
            else -> {
                throw CloneNotSupportedException()
            }
        }
    }

    /**
     * Failure callback. Every branch does nothing when call.r() returns true. Otherwise it logs t
     * and restores the screen held in third, which must be the type that its kind expects.
     */
    override fun p(call: Z6.d_2<*>, t: Throwable) {
        when (kind) {
            8 -> {
                if (!call.r()) {
                    ErrorLogger.log(t, t)
                    val room = third as MainActivity
                    room.hideProgress()
                }
            }

            // The loading view is hidden and the list shown again only when the view exists and is
            // not already GONE. Errors are then shown with first and second and no message text.
            14 -> {
                if (!call.r()) {
                    ErrorLogger.log(t, t)
                    val field = third as OrderListFragment
                    val loadingLayout: View? = field.loadingView
                    if (loadingLayout != null && loadingLayout.getVisibility() != View.GONE) {
                        field.loadingView.setVisibility(View.GONE)
                        field.recyclerView.setVisibility(View.VISIBLE)
                    }
                    OrderListFragment.showErrors(
                        field,
                        first as String?,
                        second as String?,
                        null
                    )
                }
            }

            15 -> {
                if (!call.r()) {
                    ErrorLogger.log(t, t)
                    val fragment = third as PaymentFragment
                    PaymentFragment.hideLoading(fragment)
                    // The method selection is cleared after the error toast, whatever the failure.
                    val errorMessage = ResourceStrings.getText(2131886719)
                    Toaster.make(
                        first as Context, errorMessage
                    ).show()
                    fragment.paymentMethodAdapter.clearSelection()
                }
            }

            else -> {
                // Every other kind is treated as the wishlist screen. Loading ends; if products
                // are already shown, a RemoveLastItemTask built with this and 0 is posted to the
                // list, otherwise updateState runs. The error view gets first as the requested
                // ids.
                if (!call.r()) {
                    ErrorLogger.log(t, t)
                    val fragment = third as WishlistFragment2
                    fragment.loadingProducts = false
                    if (!fragment.loadedProducts.isEmpty()) {
                        fragment.recyclerView.post(RemoveLastItemTask(this, 0))
                    } else {
                        WishlistFragment2.updateState(fragment)
                    }
                    WishlistFragment2.showLoadError(
                        fragment,
                        first as ArrayList<Long>?,
                        null
                    )
                }
            }
        }
    }

    /**
     * Response callback paired with p. Each branch tests result.a.e() and reads result.b; a false
     * test or a null body falls through to that branch's error path.
     */
    override fun g(call: Z6.d_2<*>, result: Z6.Q_2) {
        when (kind) {
            // A non-null body on a passing test opens the startup link and returns. Anything else,
            // including a failed response, falls back to the URL in first: in a NoticeFragment
            // with url and urlTitle arguments when the startup setting asks for the web view,
            // otherwise through AppNavigator.
            8 -> if (!call.r()) {
                OptionalModuleUtils.warmUpFirst()
                val room = third as MainActivity
                room.hideProgress()
                if (result.a.e()) {
                    val body = result.b
                    if (body != null) {
                        room.openStartupLink(body as AppStyleSettings.PageLink)
                        return
                    }
                }
                val showWebPagesViaWebview =
                    AppCache.getStartupSettings().general.isShowWebPagesViaWebview
                val url = first as String?
                if (showWebPagesViaWebview) {
                    val settings = NoticeFragment()
                    val args = Bundle()
                    args.putString("url", url)
                    args.putString("urlTitle", second as String?)
                    settings.o0(args)
                    room.showFragment(settings, null)
                } else {
                    AppNavigator.openUrl(
                        room,
                        url
                    )
                }
            }

            14 -> if (!call.r()) {
                OptionalModuleUtils.warmUpFirst()
                val fragment = third as OrderListFragment
                val loadingLayout: View? = fragment.loadingView
                if (loadingLayout != null && loadingLayout.getVisibility() != View.GONE) {
                    fragment.loadingView.setVisibility(View.GONE)
                    fragment.recyclerView.setVisibility(View.VISIBLE)
                }
                if (result.a.e()) {
                    val body = result.b
                    if (body != null) {
                        val items = body as ArrayList<*>
                        if (items.isNotEmpty()) {
                            val formatter = R6.a_2.a("yyyy-MM-dd'T'HH:mm:ssZ")
                            // Newest orders first
                            Collections.sort(
                                body as MutableList<Any?>,
                                Collections.reverseOrder(
                                    DateComparator(formatter, 2) as Comparator<Any?>
                                )
                            )
                            // After the sort, the loop adds a HeaderItem each time the formatted
                            // day text changes. Example: three orders on days A, A and B give
                            // HeaderItem(A), order1, order2, HeaderItem(B), order3.
                            val timelineItems = ArrayList<Any?>()
                            var previousOrder = ""
                            for (orderSummary in items as ArrayList<OrderSummary>) {
                                try {
                                    val orderDate =
                                        formatter.e().a(orderSummary.dateAdd)
                                    val timelineItemSdf = R6.a_2.a("d MMMM, yyyy")
                                    // Days are compared ignoring case. previousOrder starts with
                                    // no day, so the first order that parses gets a header.
                                    if (!previousOrder.equals(timelineItemSdf.b(orderDate), true)) {
                                        timelineItems.add(HeaderItem(timelineItemSdf.b(orderDate)))
                                        timelineItems.add(orderSummary)
                                    } else {
                                        timelineItems.add(orderSummary)
                                    }
                                    previousOrder = timelineItemSdf.b(orderDate)
                                } catch (ex: UnsupportedOperationException) {
                                    FirebaseCrashlytics.getInstance().recordException(ex)
                                    ex.printStackTrace()
                                } catch (ex: IllegalArgumentException) {
                                    FirebaseCrashlytics.getInstance().recordException(ex)
                                    ex.printStackTrace()
                                }
                            }
                            // A non-empty body replaces the adapter's items with the timeline and
                            // calls d on the adapter. An empty list instead shows the empty state
                            // and clears the items.
                            OrderListFragment.updateEmptyState(
                                fragment, false
                            )
                            val adapt = fragment.adapter
                            val data = adapt.items
                            data.clear()
                            data.addAll(timelineItems)
                            adapt.d()
                            return
                        }
                        OrderListFragment.updateEmptyState(fragment, true)
                        val adapt = fragment.adapter
                        adapt.items.clear()
                        adapt.d()
                        return
                    }
                }
                // Failed responses and null bodies both end here. ErrorParser.parse gets the
                // response and a default text from resources, and its errorMessage goes to
                // showErrors along with first and second.
                val error = ErrorParser.parse(result, ResourceStrings.getText(2131886634))
                OrderListFragment.showErrors(
                    fragment,
                    first as String?,
                    second as String?,
                    error.errorMessage
                )
            }

            15 -> if (!call.r()) {
                OptionalModuleUtils.warmUpFirst()
                val fragment = third as PaymentFragment
                PaymentFragment.hideLoading(fragment)
                // A failed response joins all error messages with ",\n" into one toast, so "a" and
                // "b" show as "a," with "b" on the next line, and the chosen method is cleared. A
                // successful one stores second as the fragment's paymentMethodId.
                if (!result.a.e()) {
                    val error =
                        ErrorParser.parse(result, ResourceStrings.getText(2131886719))
                    val errorString = TextUtils.join(",\n", error.errorMessage)
                    Toaster.make(
                        first as Context, errorString
                    ).show()
                    fragment.paymentMethodAdapter.clearSelection()
                } else {
                    fragment.paymentMethodId = second as String?
                }
            }

            else -> {
                if (!call.r()) {
                    OptionalModuleUtils.warmUpFirst()
                    val fragment = third as WishlistFragment2
                    fragment.loadingProducts = false
                    if (!fragment.loadedProducts.isEmpty()) {
                        fragment.recyclerView.post(RemoveLastItemTask(this, 1))
                    } else {
                        WishlistFragment2.updateState(fragment)
                    }
                    if (result.a.e()) {
                        val body = result.b
                        if (body != null) {
                            val products = body as ArrayList<Product>
                            // Unselect all selectedItems when they don't exist in the products
                            val selectedItems = second as ArrayList<Long>
                            // The labeled continue moves to the next selected id as soon as any
                            // product matches. removeFromWishlist therefore runs only for ids
                            // found in none of the returned products, and every product is scanned
                            // once for each id.
                            selected@ for (sId in selectedItems) {
                                for (product in products) {
                                    if (sId.toLong() == product.id) {
                                        continue@selected
                                    }
                                }
                                fragment.cart.removeFromWishlist(sId)
                            }

                            val adapter = fragment.listener
                            if (adapter != null) {
                                (adapter as WishlistFragment).updateBadges()
                            }
                            // The stream joins the loaded products kept by FilterPredicate with
                            // the new page into a fresh ArrayList. listFinished is true when
                            // filterOutIds, given that list and the wishlist ids, returns an empty
                            // result.
                            fragment.listFinished = WishlistFragment2.filterOutIds(
                                fragment, fragment.cart.getWishlistIds(),
                                Stream.concat(
                                    fragment.loadedProducts.stream()
                                        .filter(
                                            FilterPredicate(
                                                0
                                            )
                                        ), products.stream()
                                )
                                    .collect(
                                        Collectors.toCollection(
                                            ObjectSupplier(0) as java.util.function.Supplier<ArrayList<Any?>>
                                        )
                                    ) as ArrayList<Product>
                            ).size == 0
                            // The count is the new page plus the products loaded before this
                            // response, so 10 already shown plus 5 returned gives 15. Both sizes
                            // are read before the RunnableTask, which is only queued here, can
                            // run.
                            val size = fragment.loadedProducts.size
                            fragment.loadedProductsCount = products.size + size
                            fragment.recyclerView.post(
                                RunnableTask(
                                    this, selectedItems, result, 5
                                )
                            )
                            return
                        }
                    }
                    // Any failed or bodiless response shows the load error, with first as the
                    // requested ids and the parsed messages.
                    val error = ErrorParser.parse(result, ResourceStrings.getText(2131886288))
                    WishlistFragment2.showLoadError(
                        fragment,
                        first as ArrayList<Long>?,
                        error.errorMessage
                    )
                }
            }
        }
    }

    /**
     * Removes second's key from registry.a while holding that map's lock, then cancels the future
     * in third with false. Passing false lets a run already in progress finish instead of
     * interrupting it.
     */
    override fun s(task: n2.h) {
        val registry = first as I1.b_2
        val key = second as String?
        val future: Future<*> = third as ScheduledFuture<*>
        synchronized(registry.a) {
            registry.a.remove(key)
        }
        future.cancel(false)
    }

    /**
     * Pairs the states with the animator, registers third, which the default constructor built
     * with this, as the animator's listener, and appends the pair to first.
     */
    fun addState(states: IntArray, animator: ValueAnimator) {
        val tuple = OptionalModuleUtils(states, animator)
        animator.addListener(third as E0.p_2)
        (first as ArrayList<Any?>).add(tuple)
    }

    /**
     * The entry for reference.a is removed while holding the lock on this, the same lock that
     * activate takes. The method returns without a callback unless reference.b is true and
     * reference.c is non-null. Otherwise c is wrapped in a new P0.s_2 with the flags true and
     * false and handed to third's e, so third must already hold a P0.m_2.
     */
    fun releaseReference(reference: P0.b_2) {
        val removed: P0.x_2 = synchronized(this) {
            (first as HashMap<Any?, Any?>).remove(reference.a)
            if (!reference.b) {
                return
            }
            reference.c ?: return
        }
        // Hand the resource back to the listener outside the lock
        val resource = P0.s_2(removed, true, false, reference.a, third as P0.m_2)
        (third as P0.m_2).e(reference.a, resource)
    }

    /**
     * Stores a new P0.b_2 for r, tied to the queue in second, in place of any earlier entry. The
     * replaced entry gets c set to null and clear called, so a later releaseReference on it finds
     * no c and does not call back.
     */
    @Synchronized
    fun activate(r: P0.r_2, value: P0.s_2) {
        val takeMemRef =
            P0.b_2(r, value, (second as ReferenceQueue<*>))
        val valueMemRef: P0.b_2? = (first as HashMap<Any?, Any?>).put(
            r, takeMemRef
        ) as P0.b_2?
        if (valueMemRef != null) {
            valueMemRef.c = null
            valueMemRef.clear()
        }
    }

    /**
     * BitmapDrawable is checked first: its bitmap is wrapped by W0.d_2.d with the pool in first
     * and passed to second. An a1.b_2 drawable passes the original data to third. Any other
     * drawable yields null.
     */
    override fun a(data: P0.x_2, options: N0.i): P0.x_2? {
        val drawable = data.get() as Drawable
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val bitmapResource =
                W0.d_2.d((first as Q0.a_2), bitmap)
            return (second as B4.d_2).a(
                bitmapResource,
                options
            )
        }
        if (drawable is a1.b_2) {
            return (third as b1.d_2).a(
                data,
                options
            )
        }
        return null
    }

    fun showNotification(): Boolean {
        // With gcm.n.noui set, nothing is built or shown, yet true is still returned. false comes
        // back only from the process check below.
        if (!(third as U3.c_2).A("gcm.n.noui")) {
            val service: Context = second as FirebaseMessagingService
            // While the app is in the foreground and unlocked, the message is not shown here
            if (!(service.getSystemService("keyguard") as KeyguardManager).inKeyguardRestrictedInputMode()) {
                // The loop stops at the entry for this pid, and only importance 100 there returns
                // false. A null process list or no matching entry lets the notification go ahead.
                val myPid = android.os.Process.myPid()
                val runningAppProcesses =
                    (service.getSystemService("activity") as ActivityManager).runningAppProcesses
                if (runningAppProcesses != null) {
                    for (info in runningAppProcesses) {
                        if (info.pid == myPid) {
                            if (info.importance == 100) {
                                return false
                            }
                            break
                        }
                    }
                }
            }
            // The image download starts here, before the rest is built, so it runs on the executor
            // in first while the channel, icon and intents are resolved. A malformed URL only logs
            // and skips the image.
            val imageUrl = (third as U3.c_2).I("gcm.n.image")
            val imageDownload: F3.s_2?
            if (!TextUtils.isEmpty(imageUrl)) {
                imageDownload = try {
                    F3.s_2(URL(imageUrl))
                } catch (e: MalformedURLException) {
                    Log.w("FirebaseMessaging", "Not downloading image, bad URL: " + imageUrl)
                    null
                }
            } else {
                imageDownload = null
            }
            if (imageDownload != null) {
                val executor = first as ExecutorService
                val source = n2.i()
                imageDownload.m = executor.submit(A1.e_2(imageDownload, 3, source))
                imageDownload.n = source.a
            }
            val context: Context = second as FirebaseMessagingService
            val params = third as U3.c_2
            val packageManager = context.packageManager
            val packageName = context.packageName
            var manifestData: Bundle? = null
            try {
                val applicationInfo = packageManager.getApplicationInfo(packageName, 128)
                if (applicationInfo != null) {
                    manifestData = applicationInfo.metaData
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("FirebaseMessaging", "Couldn't get own application info: " + e)
            }
            // Falls back to Bundle.EMPTY when metadata cannot be read, so the manifest lookups
            // below return their defaults instead of failing on null.
            val metaData: Bundle = manifestData ?: Bundle.EMPTY
            val requestedChannel = params.I("gcm.n.android_channel_id")
            // From API 26, when the app also targets 26 or higher, the order is: the requested
            // channel if it exists, then the manifest default if it exists, then the fallback
            // channel id. The fallback channel is created, labelled from resources or "Misc", when
            // F3.e_2.b returns null. Older devices or targets get a null channel id.
            val channelId: String? = run channel@{
                if (Build.VERSION.SDK_INT >= 26) {
                    val targetsChannels = try {
                        context.packageManager.getApplicationInfo(context.packageName, 0).targetSdkVersion >= 26
                    } catch (e: PackageManager.NameNotFoundException) {
                        false
                    }
                    if (targetsChannels) {
                        val systemService = context.getSystemService(NotificationManager::class.java)!!
                        if (!TextUtils.isEmpty(requestedChannel)) {
                            if (systemService.getNotificationChannel(requestedChannel) != null) {
                                return@channel requestedChannel
                            }
                            Log.w(
                                "FirebaseMessaging",
                                "Notification Channel requested (" + requestedChannel
                                        + ") has not been created by the app. Manifest configuration, or default, value will be used."
                            )
                        }
                        val defaultChannel =
                            metaData.getString("com.google.firebase.messaging.default_notification_channel_id")
                        if (!TextUtils.isEmpty(defaultChannel)) {
                            if (systemService.getNotificationChannel(defaultChannel) != null) {
                                return@channel defaultChannel
                            }
                            Log.w(
                                "FirebaseMessaging",
                                "Notification Channel set in AndroidManifest.xml has not been created by the app. Default value will be used."
                            )
                        } else {
                            Log.w(
                                "FirebaseMessaging",
                                "Missing Default Notification Channel metadata in AndroidManifest. Default value will be used."
                            )
                        }
                        if (F3.e_2.b(systemService) == null) {
                            val identifier = context.resources
                                .getIdentifier(
                                    "fcm_fallback_notification_channel_label", "string",
                                    context.packageName
                                )
                            val label: String
                            if (identifier == 0) {
                                Log.e(
                                    "FirebaseMessaging",
                                    "String resource \"fcm_fallback_notification_channel_label\" is not found. Using default string channel name."
                                )
                                label = "Misc"
                            } else {
                                label = context.getString(identifier)
                            }
                            systemService.createNotificationChannel(F3.e_2.d(label))
                        }
                        return@channel "fcm_fallback_notification_channel"
                    }
                }
                null
            }
            val ownPackageName = context.packageName
            val resources = context.resources
            val ownPackageManager = context.packageManager
            val builder = G.n_2(context, channelId)
            val title = params.H(resources, ownPackageName, "gcm.n.title")
            if (!TextUtils.isEmpty(title)) {
                builder.e = G.n_2.b(title)
            }
            val body = params.H(resources, ownPackageName, "gcm.n.body")
            if (!TextUtils.isEmpty(body)) {
                builder.f = G.n_2.b(body)
                val textStyle = G.l_2()
                textStyle.m = G.n_2.b(body)
                builder.e(textStyle)
            }
            val iconName = params.I("gcm.n.icon")
            // Icon order: the named drawable, then the named mipmap, each kept only if F3.f_2.a
            // accepts it. After that come the manifest default icon, the application icon, and
            // last the system default app icon.
            val icon: Int = run findIcon@{
                var identifier: Int
                if (!TextUtils.isEmpty(iconName)) {
                    identifier = resources.getIdentifier(iconName, "drawable", ownPackageName)
                    if (identifier != 0 && F3.f_2.a(resources, identifier)) {
                        return@findIcon identifier
                    }
                    identifier = resources.getIdentifier(iconName, "mipmap", ownPackageName)
                    if (identifier != 0 && F3.f_2.a(resources, identifier)) {
                        return@findIcon identifier
                    }
                    Log.w(
                        "FirebaseMessaging",
                        "Icon resource " + iconName + " not found. Notification will use default icon."
                    )
                }
                // If the application info cannot be read, identifier keeps the manifest value, so
                // the next check falls through to the system icon.
                identifier = metaData.getInt("com.google.firebase.messaging.default_notification_icon", 0)
                if (identifier == 0 || !F3.f_2.a(resources, identifier)) {
                    try {
                        identifier = ownPackageManager.getApplicationInfo(ownPackageName, 0).icon
                    } catch (e: PackageManager.NameNotFoundException) {
                        Log.w("FirebaseMessaging", "Couldn't get own application info: " + e)
                    }
                }
                if (identifier == 0 || !F3.f_2.a(resources, identifier)) {
                    identifier = android.R.drawable.sym_def_app_icon
                }
                identifier
            }
            builder.s.icon = icon
            var sound = params.I("gcm.n.sound2")
            if (TextUtils.isEmpty(sound)) {
                sound = params.I("gcm.n.sound")
            }
            // Example: sound "chime" with a raw resource of that name gives a resource URI ending
            // in /raw/chime. "default", or a name with no raw resource, uses RingtoneManager's
            // default URI. An empty value sets no sound.
            val soundUri: Uri?
            if (TextUtils.isEmpty(sound)) {
                soundUri = null
            } else if ("default" != sound && resources.getIdentifier(sound, "raw", ownPackageName) != 0) {
                soundUri = Uri.parse("android.resource://" + ownPackageName + "/raw/" + sound)
            } else {
                soundUri = RingtoneManager.getDefaultUri(2)
            }
            if (soundUri != null) {
                val notification = builder.s
                notification.sound = soundUri
                notification.audioStreamType = -1
                notification.audioAttributes = G.m_2.a(G.m_2.d(G.m_2.c(G.m_2.b(), 4), 5))
            }
            // click_action takes priority over links, and links over the launch intent. A click
            // action becomes an intent limited to this package; a link, where link_android is
            // preferred over link, becomes a VIEW intent with that data.
            val clickAction = params.I("gcm.n.click_action")
            val intent: Intent?
            if (!TextUtils.isEmpty(clickAction)) {
                intent = Intent(clickAction)
                intent.setPackage(ownPackageName)
                intent.flags = 268435456
            } else {
                var link = params.I("gcm.n.link_android")
                if (TextUtils.isEmpty(link)) {
                    link = params.I("gcm.n.link")
                }
                val linkUri: Uri?
                if (!TextUtils.isEmpty(link)) {
                    linkUri = Uri.parse(link)
                } else {
                    linkUri = null
                }
                if (linkUri != null) {
                    intent = Intent("android.intent.action.VIEW")
                    intent.setPackage(ownPackageName)
                    intent.data = linkUri
                } else {
                    intent = ownPackageManager.getLaunchIntentForPackage(ownPackageName)
                    if (intent == null) {
                        Log.w("FirebaseMessaging", "No activity found to launch app")
                    }
                }
            }
            val requestCodes = F3.f_2.a
            val contentIntent: PendingIntent?
            if (intent == null) {
                contentIntent = null
            } else {
                intent.addFlags(67108864)
                // The extras start as a copy of the message bundle in params.m. Keys with the
                // google.c., gcm.n. or gcm.notification. prefixes are removed from the copy while
                // the original is iterated, so the removals never disturb the loop.
                val data = params.m as Bundle
                val extras = Bundle(data)
                // Strip the notification keys from the extras handed to the app
                for (key in data.keySet()) {
                    if (!key.startsWith("google.c.") && !key.startsWith("gcm.n.") && !key.startsWith("gcm.notification.")) {
                        continue
                    }
                    extras.remove(key)
                }
                intent.putExtras(extras)
                if (params.A("google.c.a.e")) {
                    intent.putExtra("gcm.n.analytics_data", params.N())
                }
                // Each PendingIntent takes the next value of F3.f_2.a as its request code, so
                // separate notifications do not resolve to one shared PendingIntent.
                contentIntent = PendingIntent.getActivity(context, requestCodes.incrementAndGet(), intent, 1140850688)
            }
            builder.g = contentIntent
            // A dismiss broadcast exists only when google.c.a.e is set. The dismiss intent,
            // carrying params.N() as extras, travels wrapped inside a RECEIVE intent addressed to
            // this package.
            val deleteIntent: PendingIntent?
            if (!params.A("google.c.a.e")) {
                deleteIntent = null
            } else {
                val dismissIntent = Intent("com.google.firebase.messaging.NOTIFICATION_DISMISS").putExtras(params.N())
                deleteIntent = PendingIntent.getBroadcast(
                    context, requestCodes.incrementAndGet(),
                    Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.packageName)
                        .putExtra("wrapped_intent", dismissIntent), 1140850688
                )
            }
            if (deleteIntent != null) {
                builder.s.deleteIntent = deleteIntent
            }
            val colorValue = params.I("gcm.n.color")
            // Color order: a parseable gcm.n.color, then the manifest color resource, else
            // nothing, and the builder keeps its own color. Example: "#FF0000" parses, while an
            // unparseable value logs and falls through to the manifest value.
            val color: Int? = run findColor@{
                if (!TextUtils.isEmpty(colorValue)) {
                    try {
                        return@findColor Color.parseColor(colorValue)
                    } catch (e: IllegalArgumentException) {
                        Log.w(
                            "FirebaseMessaging",
                            "Color is invalid: " + colorValue + ". Notification will use default color."
                        )
                    }
                }
                val colorRes = metaData.getInt("com.google.firebase.messaging.default_notification_color", 0)
                if (colorRes != 0) {
                    try {
                        context.getColor(colorRes)
                    } catch (e: Resources.NotFoundException) {
                        Log.w("FirebaseMessaging", "Cannot find the color resource referenced in AndroidManifest.")
                        null
                    }
                } else {
                    null
                }
            }
            if (color != null) {
                builder.o = color
            }
            // builder.c receives the opposite of gcm.n.sticky.
            builder.c(!params.A("gcm.n.sticky"))
            builder.m = params.A("gcm.n.local_only")
            val ticker = params.I("gcm.n.ticker")
            if (ticker != null) {
                builder.s.tickerText = G.n_2.b(ticker)
            }
            var priority = params.B("gcm.n.notification_priority")
            if (priority != null) {
                // Priority outside -2..2, visibility outside -1..1 and negative counts are logged
                // and dropped, leaving the builder's own value. Example: priority 3 is skipped and
                // 2 is kept.
                if (priority < -2 || priority > 2) {
                    Log.w(
                        "FirebaseMessaging",
                        "notificationPriority is invalid " + priority + ". Skipping setting notificationPriority."
                    )
                    priority = null
                }
            }
            if (priority != null) {
                builder.j = priority
            }
            var visibility = params.B("gcm.n.visibility")
            if (visibility != null) {
                if (visibility < -1 || visibility > 1) {
                    Log.w("NotificationParams", "visibility is invalid: " + visibility + ". Skipping setting visibility.")
                    visibility = null
                }
            }
            if (visibility != null) {
                builder.p = visibility
            }
            var count = params.B("gcm.n.notification_count")
            if (count != null) {
                if (count < 0) {
                    Log.w(
                        "FirebaseMessaging",
                        "notificationCount is invalid: " + count + ". Skipping setting notificationCount."
                    )
                    count = null
                }
            }
            if (count != null) {
                builder.i = count
            }
            // A timestamp sets builder.k to true along with the notification's when.
            val timestamp = params.D()
            if (timestamp != null) {
                builder.k = true
                builder.s.`when` = timestamp
            }
            val vibrate = params.J()
            if (vibrate != null) {
                builder.s.vibrate = vibrate
            }
            val light = params.G()
            if (light != null) {
                val argb = light[0]
                val onMs = light[1]
                val offMs = light[2]
                val notification = builder.s
                notification.ledARGB = argb
                notification.ledOnMS = onMs
                notification.ledOffMS = offMs
                // Bit 1 of flags is set only when both durations are non-zero and cleared
                // otherwise; other bits are left as they were. Example: onMs 300 with offMs 0
                // clears it.
                notification.flags = (if (onMs != 0 && offMs != 0) 1 else 0) or (1.inv() and notification.flags)
            }
            // gcm.n.default_sound gives bit 1, vibrate timings bit 2 and light settings bit 4, so
            // sound plus lights gives 5. With bit 4 set, flag bit 1 is forced on whatever the
            // light durations above were.
            var defaults = if (params.A("gcm.n.default_sound")) 1 else 0
            if (params.A("gcm.n.default_vibrate_timings")) {
                defaults = defaults or 2
            }
            if (params.A("gcm.n.default_light_settings")) {
                defaults = defaults or 4
            }
            val notification = builder.s
            notification.defaults = defaults
            if ((defaults and 4) != 0) {
                notification.flags = notification.flags or 1
            }
            val tag = params.I("gcm.n.tag")
            // An empty tag gets a unique one from uptimeMillis, so each untagged message is shown
            // separately. notify uses id 0 every time, so messages with the same tag replace each
            // other.
            val notificationTag = if (TextUtils.isEmpty(tag)) "FCM-Notification:" + SystemClock.uptimeMillis() else tag
            // The download started earlier is waited on for at most 5 seconds. Any failure or
            // timeout logs and the notification goes out without the picture. On interrupt, the
            // download is closed and the interrupt flag is set again on the thread.
            if (imageDownload != null) {
                try {
                    val task = imageDownload.n
                    N1.A_2.g(task)
                    val bitmap = d2.q7.b(task, 5L, TimeUnit.SECONDS) as Bitmap?
                    builder.d(bitmap)
                    val pictureStyle = G.k_2()
                    val compat: IconCompat?
                    if (bitmap == null) {
                        compat = null
                    } else {
                        compat = IconCompat.createWithBitmap(bitmap)
                    }
                    pictureStyle.m = compat
                    pictureStyle.n = null
                    pictureStyle.o = true
                    builder.e(pictureStyle)
                } catch (e: ExecutionException) {
                    Log.w("FirebaseMessaging", "Failed to download image: " + e.cause)
                } catch (e: InterruptedException) {
                    Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it")
                    imageDownload.close()
                    Thread.currentThread().interrupt()
                } catch (e: TimeoutException) {
                    Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it")
                    imageDownload.close()
                }
            }
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Showing notification")
            }
            ((second as FirebaseMessagingService).getSystemService("notification") as NotificationManager)
                .notify(notificationTag, 0, builder.a())
        }
        return true
    }

    override fun toString(): String {
        when (kind) {
            // Prints first, then the node values inside braces. Example: first "Point" with values
            // 3 and intArrayOf(1, 2) gives Point{3, [1, 2]}. Any other kind uses Object.toString.
            23 -> {
                val buffer = StringBuilder(32)
                buffer.append(first as String?)
                buffer.append('{')
                var n = (second as Z6.n_2).n as Z6.n_2?
                var separator = ""
                while (n != null) {
                    val object0 = n.m
                    buffer.append(separator)
                    if (object0 != null && object0.javaClass.isArray) {
                        // Hand the array off as a single element and strip the outer brackets
                        val result = Arrays.deepToString(arrayOf(object0))
                        buffer.append(result, 1, result.length - 1)
                    } else {
                        buffer.append(object0)
                    }
                    n = n.n as Z6.n_2?
                    separator = ", "
                }
                return buffer.append('}').toString()
            }

            else -> {
                return super.toString()
            }
        }
    }

    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        when (kind) {
            // Kind 17 decodes the ByteBuffer in first through j1.b_2.c as a stream. Kind 18 resets
            // the wrapped stream before decoding, as getImageType also does before sniffing, so
            // earlier reads do not shift where decoding starts. Other kinds decode directly from
            // the descriptor in third.
            17 -> {
                val buffer = j1.b_2.c(first as ByteBuffer)
                return BitmapFactory.decodeStream(j1.a_2(buffer), null, options)
            }

            18 -> {
                val x = (first as com.bumptech.glide.load.data.h).m as W0.x_2
                x.reset()
                return BitmapFactory.decodeStream(
                    x, null, options
                )
            }

            else -> {
                return BitmapFactory.decodeFileDescriptor(
                    (third as com.bumptech.glide.load.data.h).e().fileDescriptor, null, options
                )
            }
        }
    }

    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType {
        // Kind 17 passes the buffer and the parsers from second. Kind 18 resets the stream, then
        // passes the parsers from third and the pool from second. Other kinds try the parsers one
        // by one.
        when (kind) {
            17 -> {
                val buffer = j1.b_2.c(first as ByteBuffer)
                return d2.u0_2.c(
                    this.second as ArrayList<*>,
                    buffer
                )
            }

            18 -> {
                val x = (first as com.bumptech.glide.load.data.h).m as W0.x_2
                x.reset()
                return d2.u0_2.b(
                    this.third as ArrayList<*>,
                    x,
                    (second as Q0.f_2)
                )
            }

            else -> {
                val o = third as com.bumptech.glide.load.data.h
                val arrayBufferPool = first as Q0.f_2
                val parsers = this.second as ArrayList<*>
                val parsersSize = parsers.size
                var i = 0
                // Returns the first parser result that is not UNKNOWN; an empty list or
                // all-UNKNOWN results give UNKNOWN. Each attempt opens a fresh FileInputStream on
                // the descriptor. Afterwards it calls b on that stream and e on the wrapper, even
                // when the parser throws, before the throwable is rethrown.
                while (true) {
                    if (i >= parsersSize) {
                        return ImageHeaderParser.ImageType.UNKNOWN
                    }
                    val parser = parsers[i] as N0.d_2
                    var stream: W0.x_2? = null
                    val type = try {
                        stream = W0.x_2(FileInputStream(o.e().fileDescriptor), arrayBufferPool)
                        parser.c(stream)
                    } catch (e: Throwable) {
                        stream?.b()
                        o.e()
                        throw e
                    }
                    stream?.b()
                    o.e()
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type
                    }
                    i++
                }
            }
        }
    }

    fun process(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojiCount: Int,
        replaceAll: Boolean,
        callback: h0.n_2
    ): Any? {
        // Walks the text one code point at a time through the trie rooted at second's o, reusing
        // one state object across runs; runStart marks where the current candidate began. The walk
        // stops at end, after maxEmojiCount matches, or once callback.d returns false, and the
        // method returns callback.a().
        val state = h0.o_2((second as F3.y_2).o as h0.r_2)
        var offset = start
        var codePoint = Character.codePointAt(sequence, offset)
        var keepGoing = true
        var emojiCount = 0
        outer@ while (true) {
            val runStart = offset
            while (offset < end && emojiCount < maxEmojiCount && keepGoing) {
                val children = state.c.a
                val node: h0.r_2? = if (children == null) null else children.get(codePoint) as h0.r_2?
                // 1: reset, 2: keep walking, 3: sequence found
                val action: Int
                // Outside a walk, a missing child resets and a present child starts a walk with f
                // = 1. Inside a walk, a child extends it and adds 1 to f. Code point 65038 resets.
                // 65039 with no child is passed over without moving the node. Any other unmatched
                // code point ends the walk: it is a match if the current node has metadata b and
                // either f > 1 or state.b() agrees, otherwise a reset.
                if (state.a != 2) {
                    if (node == null) {
                        state.a()
                        action = 1
                    } else {
                        state.a = 2
                        state.c = node
                        state.f = 1
                        action = 2
                    }
                } else if (node != null) {
                    state.c = node
                    state.f++
                    action = 2
                } else if (codePoint == 65038) {
                    state.a()
                    action = 1
                } else if (codePoint != 65039) {
                    val current = state.c
                    if (current.b != null) {
                        if (state.f == 1) {
                            if (!state.b()) {
                                state.a()
                                action = 1
                            } else {
                                state.d = state.c
                                state.a()
                                action = 3
                            }
                        } else {
                            state.d = current
                            state.a()
                            action = 3
                        }
                    } else {
                        state.a()
                        action = 1
                    }
                } else {
                    action = 2
                }
                // Records the code point just examined, whichever action was chosen.
                state.e = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // A match that hasGlyph skips is neither counted nor reported. In both
                        // cases offset stays where it is, so the code point that ended the match
                        // is read again as the start of the next run.
                        if (!replaceAll && hasGlyph(sequence, runStart, offset, state.d.b)) {
                            continue@outer
                        }
                        keepGoing = callback.d(sequence, runStart, offset, state.d.b)
                        emojiCount++
                        continue@outer
                    }
                    offset = Character.charCount(codePoint) + offset
                    if (offset < end) {
                        codePoint = Character.codePointAt(sequence, offset)
                    }
                    continue
                }
                // A reset moves one code point past runStart, not past offset, so text inside a
                // failed candidate is scanned again. Example: with AB in the trie and text AAB,
                // the walk from the first A fails at the second A, restarts there, and matches AB.
                offset = Character.charCount(Character.codePointAt(sequence, runStart)) + runStart
                if (offset < end) {
                    codePoint = Character.codePointAt(sequence, offset)
                }
                continue@outer
            }
            // A walk still open at end is checked here under the same rules, so a sequence at the
            // very end of the text is still reported. This last call does not update keepGoing or
            // the count.
            if (state.a == 2 && state.c.b != null && (state.f > 1 || state.b()) && emojiCount < maxEmojiCount &&
                keepGoing && (replaceAll || !hasGlyph(sequence, runStart, offset, state.c.b))
            ) {
                callback.d(sequence, runStart, offset, state.c.b)
            }
            return callback.a()
        }
    }

    /**
     * The low two bits of metadata.c cache the answer. Only when both are clear is the text from
     * start to end checked with checker.a's hasGlyph; later calls read the cached bits. Example: c
     * = 4 with a glyph becomes 6, and (6 and 3) == 2 returns true.
     */
    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, metadata: h0.u_2): Boolean {
        if ((metadata.c and 3) == 0) {
            val checker = third as h0.d_2
            val table = metadata.b()
            val offset = table.a(8)
            if (offset != 0) {
                (table.d as ByteBuffer).getShort(offset + table.a)
            }
            val builders = h0.d_2.b as ThreadLocal<StringBuilder>
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            // The per-thread builder is reused across calls, so setLength(0) is what keeps earlier
            // text out of the check.
            builder.setLength(0)
            var index = start
            while (index < end) {
                builder.append(sequence[index])
                index++
            }
            val paint = checker.a
            val text = builder.toString()
            val hasGlyph = paint.hasGlyph(text)
            // Keep bit 4, store 2 for "has glyph" and 1 for "no glyph"
            val flags = metadata.c and 4
            metadata.c = if (hasGlyph) flags or 2 else flags or 1
        }
        return (metadata.c and 3) == 2
    }

    /**
     * Fills the shared input in second from the widget, runs measurer.b on it, and copies e, f, h
     * and g back to the widget. j is reset to 0 afterwards, and i, cleared before the call, is
     * returned. Since one input object is shared, calls on the same instance must not run at the
     * same time.
     */
    fun measure(strategy: Int, measurer: C.f_2, widget: z.d_2): Boolean {
        val behaviour = widget.p0
        val input = second as A.b_2
        input.a = behaviour[0]
        input.b = behaviour[1]
        input.c = widget.q()
        input.d = widget.k()
        input.i = false
        input.j = strategy
        val widthMatch = input.a == 3
        val heightMatch = input.b == 3
        // A dimension with behaviour 3 and W above 0 is switched to behaviour 1 when its t entry
        // is 4. Example: p0 = [3, 1], W = 1.5 and t = [4, 0] send a = 1 and b = 1; with W = 0, a
        // stays 3.
        val useWidthAspectRatio =
            widthMatch && widget.W > 0.0f
        val useHeightAspectRatio =
            heightMatch && widget.W > 0.0f
        val fitMode = widget.t
        if (useWidthAspectRatio && fitMode[0] == 4) {
            input.a = 1
        }
        if (useHeightAspectRatio && fitMode[1] == 4) {
            input.b = 1
        }
        measurer.b(widget, input)
        widget.O(input.e)
        widget.L(input.f)
        widget.E = input.h
        widget.I(input.g)
        input.j = 0
        return input.i
    }

    /**
     * The casts of first, second and third run before anything is built, so an instance with
     * another layout fails with ClassCastException here. The result receives the string forms of
     * first and source.
     */
    fun create(source: Y4.w_2): Z4.f_2 {
        val factory = second as t6.A_2
        val executor = third as ScheduledThreadPoolExecutor
        val settings = first as t6.u_2
        // The stand-in call takes the endpoint and the query text; factory and executor stay unused.
        return Z4.f_2(settings.toString(), "", source.toString())
    }
}
