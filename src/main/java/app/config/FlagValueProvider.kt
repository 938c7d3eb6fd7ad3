/*
 * Implements several callback interfaces in one class, and the integer kind picks how it behaves.
 * supply maps kind to a branch that returns an Int, Boolean, Long or nullable String. indexFor and
 * positionFor pass the value through only for kind 5, and select compares a local and a remote
 * version. binarySearch looks up a dot-joined label sequence in a sorted table of entries
 * separated by newlines. The bitmap and clear callbacks do nothing.
 */
package app.config

import android.content.Context
import android.graphics.Bitmap
import callbacks.ResultCallback
import com.google.android.gms.internal.measurement.K2_2
import com.google.android.gms.internal.measurement.L2_2
import com.google.android.gms.internal.measurement.M2_2
import com.google.android.gms.internal.measurement.N2_2
import com.google.android.gms.internal.measurement.P2_2
import com.google.android.gms.internal.measurement.T2_2
import com.google.android.gms.internal.measurement.U2_2
import com.google.android.gms.internal.measurement.V2_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.t3_2
import components.ComponentFactory
import containers.ComponentContainer
import decoding.FrameSource
import androidx.fragment.app.FragmentManager as FormDelegate
import hooks.ProviderHook
import imaging.BitmapConsumer
import loader.VersionPolicy
import loader.VersionSource
import modules.VersionSelection
import androidx.fragment.app.FragmentActivity as ActivityHolder
import services.ServiceComponent
import support.ValueSupplier
import values.ValueSource
import java.nio.charset.StandardCharsets

class FlagValueProvider(val kind: Int): ProviderHook, BitmapConsumer, VersionPolicy, ResultCallback, ValueSource, ValueSupplier, ComponentFactory {

    /**
     * Both arguments are ignored and the instance gets kind 9, which supply handles in its else
     * branch.
     */
    constructor(activity: ActivityHolder, delegate: FormDelegate): this(9)

    /**
     * Each branch's casts fix its result type. Kinds 12, 15, 24, 26 and any unlisted kind narrow a
     * Long to Int. Kinds 13, 14, 16, 17 and 23 return Boolean, 19 to 22 return Long, and 18 and 25
     * return a nullable String. A mismatched runtime type throws ClassCastException.
     */
    override fun supply(): Any? = when (kind) {
        12 -> {
            N2_2.m.get()
            (P2_2.o0.b() as Long).toInt()
        }
        13 -> {
            K2_2.m.l.l as L2_2
            M2_2.a.b() as Boolean
        }
        14 -> {
            V3_2.m.get()
            X3_2.d.b() as Boolean
        }
        15 -> {
            N2_2.m.get()
            (P2_2.j0.b() as Long).toInt()
        }
        16 -> {
            T2_2.m.l.l as U2_2
            V2_2.c.b() as Boolean
        }
        17 -> {
            r3_2.m.l.l as s3_2
            t3_2.a.b() as Boolean
        }
        18 -> {
            N2_2.m.get()
            P2_2.l.b() as String?
        }
        19 -> {
            N2_2.m.get()
            P2_2.I.b() as Long
        }
        20 -> {
            N2_2.m.get()
            P2_2.c0.b() as Long
        }
        21 -> {
            N2_2.m.get()
            P2_2.S.b() as Long
        }
        22 -> {
            N2_2.m.get()
            P2_2.k.b() as Long
        }
        23 -> {
            f3_2.m.l.l as g3_2
            h3_2.a.b() as Boolean
        }
        24 -> {
            N2_2.m.get()
            (P2_2.d.b() as Long).toInt()
        }
        25 -> {
            N2_2.m.get()
            P2_2.V.b() as String?
        }
        26 -> {
            N2_2.m.get()
            (P2_2.g0.b() as Long).toInt()
        }
        else -> {
            N2_2.m.get()
            (P2_2.z.b() as Long).toInt()
        }
    }

    override fun handleBitmap(measurementHead: FrameSource, inputBuffer: Bitmap) {
    }

    override fun clear() {
    }

    /**
     * This is an identity mapping only for kind 5; every other kind gets -1.
     */
    fun indexFor(value: Int): Int = when (kind) {
        5 -> value
        else -> -1
    }

    fun positionFor(value: Int): Int = when (kind) {
        5 -> value
        else -> -1
    }

    /**
     * Ignores the container and builds a new ServiceComponent on each call.
     */
    override fun create(continuation: ComponentContainer): Any {
        return ServiceComponent()
    }

    override fun select(
        context: Context,
        segmentData: String,
        imageSource: VersionSource
    ): VersionSelection {
        val result = VersionSelection()
        result.localVersion = imageSource.localVersion(context, segmentData)
        result.remoteVersion = imageSource.remoteVersion(context, segmentData, true)
        // Selection is 0 when both versions are 0, -1 when local is at least remote, and 1
        // otherwise. For example, local 3 and remote 5 give 1, local 5 and remote 5 give -1, and
        // local 2 and remote 0 give -1.
        result.selection = if (result.localVersion == 0 && result.remoteVersion == 0) 0
        else if (result.localVersion >= result.remoteVersion) -1 else 1;
        return result;
    }

    companion object {
        /**
         * Binary search over the newline-separated entries in [bytes] for the entry
         * matching [labels] joined with dots, starting at [labelIndex].
         * Returns the matching entry or null.
         */
        @JvmStatic
        fun binarySearch(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // The range [low, high) holds byte offsets. For the scans below to stay inside the
            // array, entries must be sorted in unsigned byte order and each must end with a
            // newline.
            var low = 0
            var high = bytes.size
            while (low < high) {
                // Back up to the start of the entry containing the midpoint.
                var middle = (low + high) / 2
                while (middle > -1 && bytes[middle] != '\n'.code.toByte()) {
                    middle--
                }
                val start = middle + 1
                var offset = 1
                // offset starts at 1, so the entry's first byte is never taken as its terminator.
                while (bytes[start + offset] != '\n'.code.toByte()) {
                    offset++
                }
                val end = start + offset
                val entryLength = end - start

                var currentLabel = labelIndex
                var expectDot = false
                var labelByte = 0
                var entryByte = 0
                var compare: Int
                // Compares the labels from labelIndex on as if they were joined by dots, byte by
                // byte as unsigned values. It stops at the first difference, at the end of the
                // entry, or when the last label is used up.
                while (true) {
                    val labelValue = if (expectDot) {
                        expectDot = false
                        '.'.code
                    } else {
                        labels[currentLabel][labelByte].toInt() and 0xff
                    }
                    compare = labelValue - (bytes[start + entryByte].toInt() and 0xff)
                    if (compare != 0) {
                        break
                    }
                    entryByte++
                    labelByte++
                    if (entryByte == entryLength) {
                        break
                    }
                    if (labels[currentLabel].size != labelByte) {
                        continue
                    }
                    if (currentLabel == labels.size - 1) {
                        break
                    }
                    currentLabel++
                    expectDot = true
                    // Set to -1 so the increment after the dot comparison lands on the next
                    // label's first byte.
                    labelByte = -1
                }

                // A negative difference means the key sorts before this entry, so only bytes
                // before it are kept. A positive one resumes after the entry's newline.
                if (compare < 0) {
                    high = middle
                } else if (compare > 0) {
                    low = end + 1
                } else {
                    // On a shared prefix the shorter side sorts first. For labels [a, b] against
                    // entry a, entryRemaining is 0 and labelRemaining is 1, so the search moves
                    // past a.
                    val entryRemaining = entryLength - entryByte
                    var labelRemaining = labels[currentLabel].size - labelByte
                    for (i in currentLabel + 1 until labels.size) {
                        labelRemaining += labels[i].size
                    }
                    if (labelRemaining < entryRemaining) {
                        high = middle
                    } else if (labelRemaining > entryRemaining) {
                        low = end + 1
                    } else {
                        // Reached when both sides run out together; for example, labels [a, b]
                        // fully match entry a.b, which is returned.
                        return String(bytes, start, entryLength, StandardCharsets.UTF_8)
                    }
                }
            }
            return null
        }
    }
}
