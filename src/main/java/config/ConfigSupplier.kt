/*
 * A single class implements several single-method interfaces, with kind choosing which measurement
 * flag a() reads. The other overrides are separate services: c gives elapsed realtime, and get
 * returns the Firebase SessionManager after passing it to B6_2.a. i logs module-install failures,
 * and j builds a cleaner served by a daemon thread. The companion holds a shared instance, plus
 * static helpers that turn strings or files into A_2 paths and fan arguments out to observers.
 */
package config

import H6.A_2

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.SystemClock
import android.util.Log

import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.C3
import com.google.android.gms.internal.measurement.E2_2
import com.google.android.gms.internal.measurement.F2_2
import com.google.android.gms.internal.measurement.G2_2
import com.google.android.gms.internal.measurement.G3_2
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.I3_2
import com.google.android.gms.internal.measurement.N2_2
import com.google.android.gms.internal.measurement.P2_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.X2_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.Y2_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.firebase.perf.session.SessionManager

import app.content.B6_2

import j2.B_2
import j2.k1_2
import j2.z_2

import java.io.File

import A6.f_2

open class ConfigSupplier(
    val kind: Int,
) : D1.a_2, f5.a_2, z_2, l3.e_2, n2.e_2 {

    /**
     * The second argument is ignored, so an instance built this way behaves exactly like one built
     * from kind alone.
     */
    constructor(kind: Int, value: Any?) : this(kind)

    /**
     * Reads the measurement flag selected by [kind]. The bare static reads make sure the
     * owning classes are initialized first.
     */
    override fun a(): Any? = when (kind) {
        // Cases 12 to 16 and case 24 return a Boolean. Case 16 skips the B_2.a read that every
        // other case makes.
        12 -> {
            B_2.a
            b4_2.m.l.l as c4_2
            d4_2.a.b() as Boolean
        }
        13 -> {
            B_2.a
            V3_2.m.get()
            X3_2.c.b() as Boolean
        }
        14 -> {
            B_2.a
            E2_2.m.l.l as F2_2
            G2_2.a.b() as Boolean
        }
        15 -> {
            B_2.a
            G3_2.m.l.l as H3_2
            I3_2.a.b() as Boolean
        }
        16 -> {
            i3_2.m.l.l as j3_2
            k3_2.a.b() as Boolean
        }
        // Long flags are narrowed to Int in cases 17, 19, 23 and the default branch, and returned
        // as Long in cases 18, 20, 21 and 22. toInt keeps only the low 32 bits, so larger values
        // wrap.
        17 -> {
            B_2.a
            N2_2.m.get()
            (P2_2.h0.b() as Long).toInt()
        }
        18 -> {
            B_2.a
            N2_2.m.get()
            P2_2.b.b() as Long
        }
        19 -> {
            B_2.a
            N2_2.m.get()
            (P2_2.L.b() as Long).toInt()
        }
        20 -> {
            B_2.a
            N2_2.m.get()
            P2_2.e0.b() as Long
        }
        21 -> {
            B_2.a
            N2_2.m.get()
            P2_2.e.b() as Long
        }
        22 -> {
            B_2.a
            N2_2.m.get()
            P2_2.E.b() as Long
        }
        23 -> {
            B_2.a
            A3_2.m.get()
            (C3.d.b() as Long).toInt()
        }
        24 -> {
            B_2.a
            W2_2.m.l.l as X2_2
            Y2_2.b.b() as Boolean
        }
        // The only case that returns a String, which may be null.
        25 -> {
            B_2.a
            N2_2.m.get()
            P2_2.B.b() as String?
        }
        else -> {
            B_2.a
            N2_2.m.get()
            (P2_2.U.b() as Long).toInt()
        }
    }

    override fun c(): Long = SystemClock.elapsedRealtime()

    /**
     * Throws NameNotFoundException when no package with that name is installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

    override fun get(): Any {
        val sessionManager = SessionManager.getInstance()
        B6_2.a(sessionManager)
        return sessionManager
    }

    override fun i(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    /**
     * Creates the cleaner and starts its daemon thread.
     */
    override fun j(container: f_2): Any {
        val cleaner = n4.a_2()
        val cleanup = h0.l_2(2)
        val queue = cleaner.a
        val references = cleaner.b
        // This first entry is added to the reference list before the thread starts, so the task
        // sees it from its first run.
        references.add(n4.j_2(cleaner, queue, references, cleanup))
        val cleanerTask = k1_2(queue, 11, references)
        val thread = Thread(cleanerTask, "MlKitCleaner")
        // Marked as a daemon so this thread never keeps the JVM from exiting.
        thread.isDaemon = true
        thread.start()
        return cleaner
    }

    companion object Factory {
        @JvmField
        @Volatile
        var instance: ConfigSupplier? = null

        @JvmStatic
        @JvmName("pathFromString")
        fun pathFromString(str: String, normalize: Boolean): A_2 {
            // The string is written into a fresh H6.i buffer, which I6.c_2.d converts to a path
            // together with the normalize flag.
            I6.c_2.a
            val buffer = H6.i()
            buffer.R(str)
            return I6.c_2.d(buffer, normalize)
        }

        @JvmStatic
        @JvmName("pathFromFile")
        fun pathFromFile(file: File): A_2 {
            A_2.m
            val path = file.toString()
            // Files always go through pathFromString with normalize set to false.
            return pathFromString(path, false)
        }

        @JvmStatic
        @JvmName("dispatchToObservers")
        fun dispatchToObservers(vararg args: Any?) {
            for (observer in c7.a_2.b) {
                // Each observer gets its own copy of the arguments, so one observer changing the
                // array cannot affect what later observers receive.
                val copy = args.copyOf(args.size)
                observer.dispatchToObservers(*copy)
            }
        }
    }

}
