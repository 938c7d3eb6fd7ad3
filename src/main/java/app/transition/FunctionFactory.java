/*
 * One class stands in for many single-method callback interfaces, and kind picks what each method
 * does. Every method switches on kind on its own and falls back to a default for any value it does
 * not list. So one instance answers every interface, with a real branch only where its kind is
 * handled and the default elsewhere. Kinds 0 to 4 have shared static instances; other kinds are
 * made with the public constructor.
 */
package app.transition;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import app.content.TaskHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import components.QualifiedType;
import di.DependencyContainer;
import encoding.DataEncoder;
import events.EventRecord;
import proto.MessageRecord;
import registry.LibraryEntry;
import registry.LibraryPublisher;
import registry.LibraryRegistry;
import serialization.Encoders;
import tasks.TaskHandle;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.R;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Implements several callback interfaces at once; {@code kind} selects the behaviour.
 */
public final class FunctionFactory implements tasks.TaskCallback, transform.ValueFunction, transport.TransportCallback, components.ComponentCallback, activityresult.ResultCallback, tasks.TaskStep, tasks.TaskListener, tracking.ResultStep, provider.ValueProvider, com.google.gson.internal.n_2, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Shared instances for kinds 0 to 4, built once in the static block; under every switch here
     * these kinds take the default branch.
     */
    public static final FunctionFactory INSTANCE_FOUR;
    public static final FunctionFactory INSTANCE_ONE;
    public static final FunctionFactory INSTANCE_THREE;
    public static final FunctionFactory INSTANCE_TWO;
    public static final FunctionFactory INSTANCE_ZERO;
    /**
     * Selects the branch in each method; for example kind 16 labels login and register tabs, but
     * kind 16 passed to apply takes apply's default and treats the argument as a
     * CrashlyticsReport.
     */
    public final int kind;

    static {
        INSTANCE_ZERO = new FunctionFactory(0);
        INSTANCE_ONE = new FunctionFactory(1);
        INSTANCE_TWO = new FunctionFactory(2);
        INSTANCE_THREE = new FunctionFactory(3);
        INSTANCE_FOUR = new FunctionFactory(4);
    }

    public FunctionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 8:
                EventRecord eventRecord = (EventRecord) obj;
                DataEncoder encoder = Encoders.encoder;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // The stream is in memory; if the encoder throws IOException, it is dropped and
                // the bytes written so far are returned.
                try {
                    encoder.encode(eventRecord, stream);
                } catch (IOException unused) {
                }
                return stream.toByteArray();
            case 12:
                com.google.protobuf.p_2 message = (MessageRecord) obj;
                try {
                    // The returned size sets the exact array length. The bytes are returned only
                    // if size minus output.f is zero afterwards; otherwise it throws
                    // IllegalStateException.
                    int size = message.h(null);
                    byte[] bytes = new byte[size];
                    com.google.protobuf.f_2 output = new com.google.protobuf.f_2(bytes, size);
                    message.i(output);
                    if (size - output.f == 0) {
                        return bytes;
                    }
                    throw new IllegalStateException("Did not write as much data as expected.");
                } catch (IOException e) {
                    // Wraps the checked exception so apply can keep its signature without
                    // declaring IOException.
                    throw new RuntimeException("Serializing " + MessageRecord.class.getName() + " to a byte array threw an IOException (should never happen).", e);
                }
            default:
                // Every kind other than 8 and 12 goes through
                // DataTransportCrashlyticsReportSender.a.
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
        }
    }

    @Override
    public void onResult(Object obj) {
        // Ignores kind; obj must be a Map, or the cast throws ClassCastException.
        int state = MainActivity.stateCode;
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
            ((String) entry.getKey()).equals("android.permission.POST_NOTIFICATIONS");
        }
    }

    @Override
    public Object d() {
        // Supplies an empty container by kind: 27 a LinkedHashMap (insertion order), 28 an m_2
        // built with true, and any other a TreeSet, which sorts its elements and so needs them
        // comparable.
        switch (this.kind) {
            case 27:
                return new LinkedHashMap();
            case 28:
                return new com.google.gson.internal.m_2(true);
            default:
                return new TreeSet();
        }
    }

    @Override
    public Object get() {
        // Throws for every kind, so this provider must never be asked for a value.
        throw new IllegalStateException();
    }

    @Override
    public Object continueWith(TaskHandle task) {
        // Ignores the task. Kind 5 yields the boxed Integer 403 and every other kind yields -1.
        switch (this.kind) {
            case 5:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // Kind 11 only reads the state code and touches OptionalModuleUtils; every other kind
        // records the exception with Crashlytics.
        switch (this.kind) {
            case 11:
                int state = MainActivity.stateCode;
                OptionalModuleUtils.getInstance();
                return;
            default:
                FirebaseCrashlytics.getInstance().recordException(exc);
                return;
        }
    }

    @Override
    public Object create(DependencyContainer container) {
        // Builds a component from the container: 9 the performance component, 18 a
        // LibraryPublisher, 22 and any other kind one of the two sessions factories.
        switch (this.kind) {
            case 9:
                return FirebasePerfRegistrar.a(container);
            case 18:
                // Collects every LibraryEntry registered in the container; the set goes into the
                // publisher.
                Set libraries = container.setOf(QualifiedType.of(LibraryEntry.class));
                LibraryRegistry registrar = LibraryRegistry.instance;
                // Double-checked lazy creation: the unlocked read skips the lock once the registry
                // exists, and the re-read under the class lock stops two threads from each
                // creating one.
                if (registrar == null) {
                    synchronized (LibraryRegistry.class) {
                        try {
                            registrar = LibraryRegistry.instance;
                            if (registrar == null) {
                                registrar = new LibraryRegistry(0);
                                LibraryRegistry.instance = registrar;
                            }
                        } catch (Throwable th) {
                            // Rethrows unchanged, so a failing constructor leaves instance null
                            // and the next call tries again.
                            throw th;
                        }
                    }
                }
                return new LibraryPublisher(libraries, registrar);
            case 22:
                return FirebaseSessionsRegistrar.b(container);
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    @Override
    public TaskHandle then(Object obj) {
        // Ignores obj and kind; returns a task already completed with null.
        return TaskHelper.forResult(null);
    }

    /**
     * Names the pager tabs: 15 the profile's personal details and addresses, 16 the login and the
     * registration, 17 the wishlist and the previous purchases.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Only position 0 gets the first label; every other position gets the second, so a third
        // tab would repeat it. Kinds other than 15 and 16 get the wishlist labels.
        switch (this.kind) {
            case 15:
                tab.setText(ResourceStrings.getText(position == 0 ? R.string.personal : R.string.addresses));
                return;
            case 16:
                tab.setText(ResourceStrings.getText(position == 0 ? R.string.log_in : R.string.register));
                return;
            default:
                tab.setText(ResourceStrings.getText(position == 0 ? R.string.favorites_title : R.string.previous_purchases_title));
        }
    }
}
