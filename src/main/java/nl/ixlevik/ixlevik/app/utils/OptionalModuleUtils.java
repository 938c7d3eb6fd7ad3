/*
 * Bundles several small interface implementations in one final class, with the kind field choosing
 * what get() returns. It supplies wall-clock time, media extractor and retriever setup from a
 * ParcelFileDescriptor, a Lifecycle that starts listeners at once, a Glide RequestManager builder,
 * a component factory, a failure logger and typed flag values. A shared instance of kind 0 is
 * created lazily through getInstance and the warm-up methods. The other two constructors fix kind
 * at 5 and 2.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;

import callbacks.ResultCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.measurement.A3_2;
import com.google.android.gms.internal.measurement.C3;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.gms.internal.measurement.P2_2;
import com.google.android.gms.internal.measurement.e4;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.gms.internal.measurement.w3_2;

import compat.CompatController;
import compat.CompatDependency;

import di.ComponentContainer;

import factory.ComponentFactory;

import glide.AppRequestManager;

import manager.Lifecycle;
import manager.LifecycleListener;
import manager.RequestManagerFactory;
import manager.RequestManagerTreeNode;

import measurement.FlagRegistry;
import measurement.FlagSupplier;

import tasks.OnFailureListener;

import time.Clock;

import video.MediaInitializer;

import viewcompat.ViewControllerApi30;

import java.io.IOException;
import java.util.List;

public final class OptionalModuleUtils implements MediaInitializer, Clock, Lifecycle, RequestManagerFactory, FlagSupplier, ComponentFactory, OnFailureListener, ResultCallback {
    /* Selects which of the shared implementations this instance provides. */
    public final int kind;
    public static Typeface typeface;
    /**
     * Null until the first getInstance call creates the kind-0 instance.
     */
    public static OptionalModuleUtils instance = null;

    public OptionalModuleUtils(int kind) {
        this.kind = kind;
    }

    /**
     * True when the calling thread's Looper is the main Looper; a thread with no Looper gets null
     * from myLooper and so false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * synchronized makes the null check and the creation one step, so concurrent first callers
     * share one instance.
     */
    public static synchronized OptionalModuleUtils getInstance() {
        if (instance == null) {
            instance = new OptionalModuleUtils(0);
        }
        return instance;
    }

    /**
     * Each warm-up method only forces creation of the shared instance, so any of them may run
     * first and repeated calls create nothing new.
     */
    public static void warmUpFirst() {
        getInstance();
    }

    public static void warmUpSecond() {
        getInstance();
    }

    public static void warmUpThird() {
        getInstance();
    }

    /* Reads the flag value that belongs to this instance's kind. */
    @Override
    public Object get() {
        // Each case reads a boxed value through b() on a static field and unboxes it: 12, 14, 15,
        // 16 and 17 give Boolean, 18 to 22 long, 23 double, and 24 and 25 String, while 13 and the
        // default give an int taken from a Long. Kind 0, the shared instance, takes the default
        // branch. The caller must cast the Object to the type that matches kind, and a null from
        // b() makes the unboxing throw NullPointerException.
        switch (this.kind) {
            case 12: {
                List registered = FlagRegistry.flags;
                f4_2 provider = (f4_2) e4.m.l.l;
                Boolean value = (Boolean) g4_2.a.b();
                return value.booleanValue();
            }
            case 13: {
                List registered = FlagRegistry.flags;
                N2_2.m.get();
                // The (int) cast keeps only the low 32 bits of the long value.
                return (int) ((Long) P2_2.f0.b()).longValue();
            }
            case 14: {
                v3_2 provider = (v3_2) u3_2.m.l.l;
                Boolean value = (Boolean) w3_2.a.b();
                return value.booleanValue();
            }
            case 15: {
                List registered = FlagRegistry.flags;
                D3_2.m.get();
                Boolean value = (Boolean) F3_2.c.b();
                return value.booleanValue();
            }
            case 16: {
                m3_2 provider = (m3_2) l3_2.m.l.l;
                Boolean value = (Boolean) n3_2.a.b();
                return value.booleanValue();
            }
            case 17: {
                List registered = FlagRegistry.flags;
                D3_2.m.get();
                Boolean value = (Boolean) F3_2.g.b();
                return value.booleanValue();
            }
            case 18: {
                List registered = FlagRegistry.flags;
                N2_2.m.get();
                Long value = (Long) P2_2.Q.b();
                return value.longValue();
            }
            case 19: {
                List registered = FlagRegistry.flags;
                N2_2.m.get();
                Long value = (Long) P2_2.P.b();
                return value.longValue();
            }
            case 20: {
                List registered = FlagRegistry.flags;
                N2_2.m.get();
                Long value = (Long) P2_2.C.b();
                return value.longValue();
            }
            case 21: {
                List registered = FlagRegistry.flags;
                N2_2.m.get();
                Long value = (Long) P2_2.q0.b();
                return value.longValue();
            }
            case 22: {
                List registered = FlagRegistry.flags;
                N2_2.m.get();
                Long value = (Long) P2_2.F.b();
                return value.longValue();
            }
            case 23: {
                List registered = FlagRegistry.flags;
                A3_2.m.get();
                Double value = (Double) C3.c.b();
                return value.doubleValue();
            }
            case 24: {
                List registered = FlagRegistry.flags;
                N2_2.m.get();
                return (String) P2_2.f.b();
            }
            case 25: {
                List registered = FlagRegistry.flags;
                N2_2.m.get();
                return (String) P2_2.t0.b();
            }
            default: {
                List registered = FlagRegistry.flags;
                N2_2.m.get();
                return (int) ((Long) P2_2.u.b()).longValue();
            }
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        CompatDependency dependency = (CompatDependency) container.get(CompatDependency.class);
        return new CompatController(0);
    }

    @Override
    public long now() {
        // Wall-clock milliseconds since the epoch, so the value can jump if the device clock is
        // changed.
        return System.currentTimeMillis();
    }

    @Override
    public void onResult(Object obj) {
    }

    @Override
    public void onFailure(Exception exc) {
        // Logs under the tag OptionalModuleUtils and does not rethrow, so the failure ends here.
        Log.e("OptionalModuleUtils", "Failed to check feature availability", exc);
    }

    @Override
    public void initializeExtractor(MediaExtractor mediaExtractor, Object obj) throws IOException {
        // obj must be a ParcelFileDescriptor or the cast throws ClassCastException, and an
        // IOException from setDataSource passes to the caller. The descriptor is not closed here,
        // so the caller keeps ownership and must keep it open while the extractor reads.
        mediaExtractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }

    @Override
    public void addListener(LifecycleListener listener) {
        // Acts as a lifecycle that is already started: a listener gets onStart as soon as it is
        // added.
        listener.onStart();
    }

    @Override
    public void removeListener(LifecycleListener listener) {
    }

    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // Returns the app's own RequestManager type, passing all four arguments through as given.
        return new AppRequestManager(glide, lifecycle, treeNode, context);
    }

    @Override
    public void initializeRetriever(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // Same cast rule as initializeExtractor, but no IOException is declared here.
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }

    /**
     * Fixes kind at 5 and picks ViewControllerApi30 on API level 30 and above, CompatController
     * below it.
     */
    public OptionalModuleUtils(View view) {
        this.kind = 5;
        if (Build.VERSION.SDK_INT >= 30) {
            new ViewControllerApi30(5, view);
        } else {
            new CompatController(5, view);
        }
    }

    public OptionalModuleUtils(int[] iArr, ValueAnimator valueAnimator) {
        // Sets kind to 2, which get() handles through its default branch.
        this.kind = 2;
    }
}
