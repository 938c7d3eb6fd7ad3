/*
 * Wraps one object chosen at construction and exposes it through many unrelated callback and
 * utility interfaces, each method casting target to the kind it expects. The constructors set type
 * and target once, and a method called on a holder whose target is of another kind fails with a
 * ClassCastException. Groups of methods share a target. The HTML visitors append to a
 * StringBuilder, the byte readers pull from an InputStream, and the menu callbacks go to a Toolbar
 * or ActionMenuController. The session methods drive a SessionTracker, where
 * checkForegroundSession or endSession may leave a new session pending that startSession then
 * clears.
 */
package app.holder

import callbacks.ResultCallback
import app.content.LogEventTask
import app.content.Results
import app.data.DataSource
import app.events.MeasurementEventListener
import app.flow.ForwardingSink
import app.flow.ValueSink
import app.flow.ValueSource
import app.html.HtmlElement
import app.html.HtmlNode
import app.html.HtmlText
import app.html.RawText
import app.html.traverse.TreeVisitor
import app.image.ByteReader
import app.image.DigestUpdater
import app.inject.InstanceFactory
import app.inject.Provider
import app.layout.RowStyleRules
import app.measurement.EventLogger
import app.measurement.MeasurementHost
import app.measurement.MeasurementService
import app.measurement.SessionTracker
import app.measurement.SettingState
import app.measurement.SettingStates
import app.menu.MenuItemCallback
import app.menu.MenuModel
import app.menu.PresenterCallback
import app.menu.SubMenuModel
import app.repo.DataRepository
import app.response.BaseResponse
import app.source.UpstreamSource
import app.strings.WhitespaceUtil
import app.tasks.CompletionHolder
import app.tasks.Settings
import app.tasks.SettingsCallback
import app.text.TextViewHelper
import app.ui.click.MenuAdapter
import app.widget.ActionMenuController
import app.widget.IndicatorListener

import android.app.ActivityManager
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as InsetsState

import app.image.ByteReader.EndOfFileException
import com.google.android.gms.internal.measurement.X_2
import com.google.android.gms.internal.measurement.g0_2
import com.google.android.gms.internal.measurement.j0_2
import com.google.android.material.appbar.CollapsingToolbarLayout

import org.json.JSONException
import org.json.JSONObject

import java.io.InputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

/** Holds a single target object whose meaning depends on [type]. */
open class MultiTypeHolder : ByteReader, DigestUpdater, TreeVisitor, ValueSource, Provider, RowStyleRules,
        PresenterCallback, IndicatorListener, MenuItemCallback, SettingsCallback, InsetsListener {
    /**
     * Code that selects how target is read; logEvent branches on it, and the type-only constructor
     * uses it to pick what to allocate.
     */
    @JvmField
    val type : Int
    /**
     * Fixed at construction and never reassigned, though the object it holds may be mutated, such
     * as the shared ByteBuffer, the JSON options or the StringBuilder.
     */
    @JvmField
    val target : Any?
    // The insets last stored for the collapsing layout (onApplyWindowInsets).
    private var lastInsets : InsetsState? = null

    constructor(callback : ResultCallback) {
        type = 6
        target = callback
    }

    /**
     * Holds a TextViewHelper built around the view rather than the view itself.
     */
    constructor(view : TextView) {
        type = 13
        target = TextViewHelper(view)
    }

    constructor(response : BaseResponse?, errors : ArrayList<*>) {
        type = 4
        target = response
        if(errors.isEmpty()) {
        }
    }

    /**
     * Every type other than 2, 9, 26 and 28 builds the JSON player options, so type 0, as
     * PlayerOptions.DEFAULT uses, gets them.
     */
    constructor(type : Int) {
        this.type = type
        when(type) {
            // Four bytes hold exactly one Int, the size updateDigest writes into this buffer.
            2 -> target = ByteBuffer.allocate(4)
            9 -> target = AtomicBoolean(false)
            26 -> target = CompletionHolder()
            // accessOrder true makes iteration run from least recently accessed to most recently
            // accessed, so a get moves its entry to the end.
            28 -> target = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            else -> {
                // YouTube IFrame player parameters
                val jsonObject = JSONObject()
                // target has to be set before the putJsonOption calls below, since each of them
                // casts target to JSONObject.
                target = jsonObject
                putJsonOption(0, "autoplay")
                putJsonOption(0, "mute")
                putJsonOption(0, "controls")
                putJsonOption(1, "enablejsapi")
                putJsonOption(0, "fs")
                try {
                    jsonObject.put("origin", "https://www.youtube.com")
                }
                catch(e : JSONException) {
                    throw RuntimeException("Illegal JSON value origin: https://www.youtube.com")
                }
                putJsonOption(0, "rel")
                putJsonOption(3, "iv_load_policy")
                putJsonOption(0, "cc_load_policy")
            }
        }
    }

    constructor(type : Int, target : Any?) {
        this.type = type
        this.target = target
    }

    companion object {
        @JvmStatic
        fun fromString(s: String?): MultiTypeHolder {
            // Only a single-character string is decoded: null, "" or "ab" all give UNINITIALIZED,
            // while "x" goes to SettingStates.fromCode('x').
            val state = if (TextUtils.isEmpty(s) || s!!.length > 1) SettingState.UNINITIALIZED else SettingStates.fromCode(s!![0])
            return MultiTypeHolder(14, state)
        }
    }

    /**
     * When the layout does not fit system windows, null is stored, so turning fitsSystemWindows
     * off still counts as a change and triggers one relayout.
     */
    override fun onApplyWindowInsets(view : View, insets : InsetsState) : InsetsState {
        val collapsingToolbarLayout = target as CollapsingToolbarLayout
        val newInsets = if (collapsingToolbarLayout.fitsSystemWindows) insets else null
        // Layout is requested only on an actual change, avoiding a relayout on every dispatch. The
        // layout keeps its last insets package-private, so they are kept here.
        if (!Objects.equals(lastInsets, newInsets)) {
            lastInsets = newInsets
            collapsingToolbarLayout.requestLayout()
        }
        // Returns a copy with the system window insets consumed rather than the insets as given.
        return insets.consumeSystemWindowInsets()
    }

    override fun onIndexChanged(i : Int) {
    }

    override fun onIndexReset(i : Int) {
    }

    // Separates a block element from following text or inline content.
    override fun appendSpaceIfNeeded(node : HtmlNode, index : Int) {
        // target must be a StringBuilder; checking its trailing whitespace stops a second space
        // from being added when the text already ends in one.
        if(node is HtmlElement) {
            val next = node.nextSibling()
            if(node.tag.isBlock && (next is HtmlText || next is HtmlElement && !next.tag.formatsAsBlock)) {
                val stringBuilder = target as StringBuilder
                if(!HtmlText.endsWithWhitespace(stringBuilder))
                    stringBuilder.append(' ')
            }
        }
    }

    override fun appendNodeText(node : HtmlNode, index : Int) {
        val stringBuilder = target as StringBuilder
        if(node is HtmlText) {
            val s   = node.wholeText()
            // Text under a whitespace-preserving parent, or raw text, is copied verbatim; all
            // other text goes through appendNormalized, which is told whether the buffer already
            // ends in whitespace.
            if(HtmlElement.preservesWhitespace(node.parent) || node is RawText)
                stringBuilder.append(s)
            else
                WhitespaceUtil.appendNormalized(stringBuilder, s, HtmlText.endsWithWhitespace(stringBuilder))
        }
        else if(node is HtmlElement) {
            // The isNotEmpty check keeps a block or br at the very start from producing a leading
            // space.
            if(stringBuilder.isNotEmpty() && (node.tag.isBlock || node.hasTagName("br")) &&
                    !HtmlText.endsWithWhitespace(stringBuilder))
                stringBuilder.append(' ')
        }
    }

    // Falls back to reading single bytes when skip makes no progress.
    override fun skipBytes(bytes : Long) : Long {
        // Returns the count actually skipped, which is less than bytes only when the stream ends.
        if(bytes < 0L)
            return 0L
        var bytesToRead : Long = bytes
        while(bytesToRead > 0) {
            val inputStream = target as InputStream
            var num = inputStream.skip(bytesToRead)
            // A skip of zero or less does not by itself mean end of stream; one read decides it,
            // and a byte read counts as one skipped. For bytes = 3, if skip returns 0, the read
            // consumes one byte and a later skip covers the other two, so 3 is returned.
            if(num <= 0L) {
                if(inputStream.read()==-1)
                    break
                num = 1L
            }
            bytesToRead -= num
        }
        return bytes - bytesToRead
    }

    override fun readByte() : Short {
        val byteRead = (target as InputStream).read()
        if(byteRead==-1)
            // End of stream is thrown rather than returned, so callers never mistake -1 for data.
            throw EndOfFileException()
        return byteRead.toShort()
    }

    override fun readUnsignedShort() : Int {
        // Big-endian: the first byte is the high half, so bytes 0x12 then 0x34 give 0x1234, i.e.
        // 4660.
        return (((readByte().toInt() shl 8) or readByte().toInt()) and 0xFFFF)
    }

    override fun readFully(buffer: ByteArray, byteCount: Int): Int {
        val inputStream = target as InputStream
        var readCount = 0
        var tempReadCount=0
        // The stream may return fewer bytes than asked, so reading continues at offset readCount
        // until byteCount bytes are read or the stream ends.
        while (readCount < byteCount) {
            tempReadCount = inputStream.read(buffer, readCount, byteCount - readCount)
            if (tempReadCount == -1) {
                break
            }
            readCount += tempReadCount
        }
        // A partial read returns its count (5 of 8 gives 5), and byteCount 0 returns 0; only a
        // stream already at its end, with nothing read, throws.
        if (readCount != 0 || tempReadCount != -1) {
            return readCount
        }
        throw EndOfFileException()
    }

    override suspend fun emitValue(collector: ValueSink) {
        // Every value from the upstream reaches collector through a ForwardingSink built with 1;
        // this call suspends until upstream.emitValue returns.
        val upstream = target as UpstreamSource
        upstream.emitValue(
            ForwardingSink(1, collector)
        )
    }

    override fun onToolbarItemClick(menu : MenuModel?, menuItem : MenuItem) : Boolean {
        target as Toolbar
        return false
    }

    override fun onPanelPrepared(menu : MenuModel) {
        val toolbar = target as Toolbar
        if (toolbar.isOverflowMenuShowing) return
        // The served appcompat (1.3.1) has no menu providers on a Toolbar to prepare (MenuHost
        // came with 1.4), so nothing more is done.
    }

    override fun onMenuItemSelected(menu : MenuModel?) : Boolean {
        val controller = target as ActionMenuController
        // The controller's own menu is not handled here and gives false; any other menu must be a
        // SubMenuModel, or the cast below throws.
        if((menu === controller.menu))
            return false
        // The submenu's item id is recorded before forwarding, and the result is true only when a
        // callback exists and returns true.
        controller.openSubMenuId = (menu as SubMenuModel).item.itemId
        val callback = controller.callback
        return callback?.onMenuItemSelected(menu) == true
    }

    override fun onMenuModeChange(menu : MenuModel?, closeAll : Boolean) {
        if (menu is SubMenuModel) {
            // For a submenu the whole tree is closed from its root, with false passed to close,
            // before the callback, if set, is told.
            menu.parentMenu.rootMenu().close(false)
        }
        val callback = (target as ActionMenuController).callback
        callback?.onMenuModeChange(menu, closeAll)
    }

    override fun wrapList(list : Settings?) : Any? {
        // The target list is copied into a new ArrayList first, so later changes to the target
        // list do not alter the wrapped result.
        return Results.fromList(
            ArrayList<Any?>().also {
                it.addAll(target as List<*>)
            }
        )
    }

    override fun get() : Any {
        // Each call builds a new DataRepository over the factory's current instance, which must be
        // a DataSource.
        return DataRepository((target as InstanceFactory).instance as DataSource)
    }

    override fun isRowVisible(state : Int) : Boolean {
        // True for every row whose view type is not 1.
        return (target as MenuAdapter).getItemViewType(state)!=1
    }

    override fun isRowCollapsed(state : Int) : Boolean {
        return (target as MenuAdapter).getItemViewType(state)!=1
    }

    override fun updateDigest(keyBytes : ByteArray, id : Any?, messageDigest : MessageDigest) {
        // A null id leaves the digest untouched, not even updated with keyBytes.
        val num             = id as Int?
        if(num==null)   return
        messageDigest.update(keyBytes)
        // The four-byte buffer is shared by every call on this holder, so it is locked and rewound
        // to position 0; without the rewind a second putInt would overflow it. With num 1 the
        // digest receives keyBytes followed by 00 00 00 01, since a ByteBuffer is big-endian by
        // default.
        synchronized(target as ByteBuffer) {
            (target as ByteBuffer).position(0)
            messageDigest.update((target as ByteBuffer).putInt(num).array())
        }
    }

    /**
     * Used by the type-only constructor and by PlayerOptions.DEFAULT to set an integer option; a
     * later call with the same key replaces the earlier value, as PlayerOptions does with
     * controls.
     */
    fun putJsonOption(value: Int, key: String) {
        try {
            (target as JSONObject).put(key, value)
        }
        catch(e : JSONException) {
            // The checked JSONException is rethrown unchecked, naming the key and value.
            throw RuntimeException("Illegal JSON value $key: $value")
        }
    }

    override fun onOffsetChanged(i : Int, f : Float) {
    }

    fun registerEventListener(onEventListener : MeasurementEventListener) {
        val measurementSdk = target as j0_2

        // The duplicate check and the add run under one lock on the list, so two threads
        // registering the same listener cannot both add it.
        val arrayList = measurementSdk.e
        val wrapper : g0_2
        synchronized(arrayList) {
            for(i in arrayList.indices) {
                // Listeners are compared with equals against the first element of each stored
                // pair; a duplicate only logs a warning and returns.
                if(onEventListener == (arrayList.get(i) as Pair<*, *>).first) {
                    Log.w(measurementSdk.a, "OnEventListener already registered.")
                    return
                }
            }
            wrapper = g0_2(onEventListener)
            arrayList.add(Pair(onEventListener, wrapper))
        }

        val service = measurementSdk.h
        // A direct registration is tried only when measurementSdk.h is set, and success returns at
        // once.
        if(service!=null) {
            try {
                service.registerOnMeasurementEventListener(wrapper)
                return
            }
            catch(e : RemoteException) {}
            catch(e : BadParcelableException) {}
            catch(e : IllegalArgumentException) {}
            catch(e : IllegalStateException) {}
            catch(e : NetworkOnMainThreadException) {}
            catch(e : NullPointerException) {}
            catch(e : SecurityException) {}
            catch(e : UnsupportedOperationException) {}
            Log.w(measurementSdk.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
        }
        // Reached when h is null or the direct call threw.
        measurementSdk.b(X_2(measurementSdk, wrapper, 3))
    }

    fun checkForegroundSession() {
        val tracker = target as SessionTracker
        // ensureWorkerThread is called first here, as in every session method in this class.
        tracker.ensureWorkerThread()
        val host = tracker.owner as MeasurementHost
        val store = host.store
        MeasurementHost.checkStore(store)
        // An expired session only marks a new one pending; it is started here only when the
        // importance read by getMyMemoryState is 100, otherwise the flag stays set for a later
        // endSession to act on.
        if (store.isSessionExpired(System.currentTimeMillis())) {
            MeasurementHost.checkStore(store)
            store.newSessionPending.set(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            if (runningAppProcessInfo.importance == 100) {
                val log = host.log
                MeasurementHost.checkLog(log)
                log.debug.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    fun endSession(time: Long) {
        val tracker = target as SessionTracker
        tracker.ensureWorkerThread()
        tracker.ensureInitialized()
        val host = tracker.owner as MeasurementHost
        val store = host.store
        MeasurementHost.checkStore(store)
        // Expiry is checked before lastActiveTime is overwritten with time; on expiry the session
        // data is also reset.
        if (store.isSessionExpired(time)) {
            MeasurementHost.checkStore(store)
            store.newSessionPending.set(true)
            host.sessionData().reset()
        }
        MeasurementHost.checkStore(store)
        store.lastActiveTime.set(time)
        // The pending flag may have been set here or by an earlier checkForegroundSession; either
        // way startSession runs with the same time.
        if (store.newSessionPending.get()) {
            startSession(time)
        }
    }

    fun startSession(time: Long) {
        val tracker = target as SessionTracker
        tracker.ensureWorkerThread()
        val host = tracker.owner as MeasurementHost
        // A disabled host returns before anything is stored, so a pending flag set by the callers
        // stays set.
        if (!host.isEnabled()) return
        val store = host.store
        MeasurementHost.checkStore(store)
        store.lastActiveTime.set(time)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val log = host.log
        MeasurementHost.checkLog(log)
        log.debug.logWith(elapsedRealtime, "Session started, time")
        // session id in seconds
        val sessionId = time / 1000
        val eventLogger = host.eventLogger
        MeasurementHost.checkEventLogger(eventLogger)
        // With time 123456 ms the id is 123; it is sent as the _sid user property first, and only
        // then stored with the pending flag cleared.
        eventLogger.setUserProperty(time, sessionId, "auto", "_sid")
        MeasurementHost.checkStore(store)
        store.sessionId.set(sessionId)
        store.newSessionPending.set(false)
        // The _s event carries the same id under _sid.
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        MeasurementHost.checkEventLogger(eventLogger)
        eventLogger.logEvent(time, bundle, "auto", "_s")
        val referrer = store.referrer.get()
        // The _ssr event, carrying the stored referrer as _ffr, is logged only when a referrer is
        // stored.
        if (TextUtils.isEmpty(referrer)) return
        val bundle2 = Bundle()
        bundle2.putString("_ffr", referrer)
        MeasurementHost.checkEventLogger(eventLogger)
        eventLogger.logEvent(time, bundle2, "auto", "_ssr")
    }

    fun logEvent(appId : String?, name : String?, bundle : Bundle?) {
        // Type 16 holds an EventLogger and records locally; every other type treats target as a
        // MeasurementService.
        when(type) {
            16  -> {
                val eventLogger = target as EventLogger
                // On this path a non-empty appId throws; only calls without one record an _err
                // event, stamped with the current time.
                if(!TextUtils.isEmpty(appId)) {
                    throw IllegalStateException("Unexpected call on client side")
                }
                eventLogger.recordEvent("auto", "_err", bundle, true, true, System.currentTimeMillis())
            }
            else -> {
                val service = target as MeasurementService
                // Without an appId the event is dropped, with a warning only when the service has
                // a host; with one, a LogEventTask holding this holder is posted to the service's
                // scheduler.
                if(TextUtils.isEmpty(appId)) {
                    val host = service.host
                    if (host != null) {
                        val log = host.log
                        MeasurementHost.checkLog(log)
                        log.warning.logWith(name, "AppId not known when logging event")
                    }
                }
                else {
                    service.scheduler().post(LogEventTask(this, appId, name, bundle))
                }
            }
        }
    }
}
