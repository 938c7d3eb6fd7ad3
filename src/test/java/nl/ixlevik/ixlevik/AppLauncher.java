/*
 * Starts a local ShopBackend on the given data file, puts its base URL in the shop.backend.url
 * system property, and then, under Robolectric, builds and sets up the launcher activity that the
 * manifest names. Tests then drive the screen. waitFor idles the main looper and polls a
 * condition, visibleTexts reads what is shown, and screenshot draws the window to a PNG. stop
 * shuts the backend. The constructor must run before launch, so that the property is already set
 * when the activity starts.
 */
package nl.ixlevik.ixlevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.ShopBackend;

/**
 * Starts the app as Android does, against the backend stand-in: the backend on this machine, the
 * app pointed at it by the shop.backend.url setting, and the manifest's launcher activity.
 */
final class AppLauncher {
    final ShopBackend backend;
    /**
     * Both stay null until launch. Tests that rebuild the activity, such as a recreate after
     * rotation, assign the new one here so that waitFor tests the screen actually in use.
     */
    Activity activity;
    ActivityController<? extends Activity> controller;

    AppLauncher() throws IOException {
        this(ShopBackend.DEFAULT_DATA);
    }

    /** The same start on another data file (a copy of the stand-in's data with a setting changed). */
    AppLauncher(Path data) throws IOException {
        backend = ShopBackend.start(0, data);
        // The value comes from the started backend's baseUrl, so this line has to follow start.
        System.setProperty("shop.backend.url", backend.baseUrl());
    }

    /** Launches the launcher activity named in the manifest. */
    Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // and the getComponent call then throws a NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The cast is unchecked at run time. A class that is not an Activity fails only later,
        // when Robolectric tries to build it.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start, resume and visible, so its first screen
        // is built before the method returns.
        controller = Robolectric.buildActivity(launcher, intent).setup();
        activity = controller.get();
        return activity;
    }

    /** Runs the main looper until the screen shows what the condition asks for, or the time is up. */
    boolean waitFor(Predicate<Activity> condition, long millis) throws InterruptedException {
        // The condition is tested only after each idle, so a millis of zero or less returns false
        // without testing. With 200 the loop runs about four rounds of idle plus a 50 ms sleep.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // idle runs every main-looper task that is due now. The sleep between rounds leaves
            // time for work on other threads, such as backend calls, to post its results.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.test(activity)) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The texts on screen, in layout order. */
    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole. Texts are trimmed, blank ones are dropped, and children are visited depth
        // first in index order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the window into a PNG file. */
    void screenshot(File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A window that has not been laid out yet reports 0, and then a 1080 by 1920 frame is
        // used.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        // Measuring and laying out with exact specs gives the view tree a size before draw, even
        // if it was never laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file needs a parent path, because getParentFile gives null for a bare name.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    void stop() {
        backend.stop();
    }
}
