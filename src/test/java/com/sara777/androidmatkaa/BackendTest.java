package com.sara777.androidmatkaa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.ui.AppConfig;
import backend.Backend;

/** Runs each test against a fresh backend stand-in on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    /** A 4x4 PNG, all red. */
    protected static final String RED_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGP4z8AARwzEcQCukw/x0F8jngAAAABJRU5ErkJggg==";
    protected Backend backend;

    @Before
    public void startBackend() {
        // Port 0 lets the backend take any free port, so runs never collide on a fixed one.
        backend = Backend.start(0);
        // Set before any screen is built, so every request in the test reaches this test's
        // backend.
        AppConfig.baseUrl = backend.url();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Idles the main looper until the condition holds (the stand-in answers on other threads). */
    protected static void idleUntil(BooleanSupplier condition) {
        // Overall limit of 30 seconds, after which the wait fails with "timed out" rather than
        // hanging.
        long deadline = System.currentTimeMillis() + 30_000;
        while (true) {
            // Idling comes first, so answers posted from other threads have run before the
            // condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            try {
                // A short pause lets the backend's threads post their answers before the next
                // idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the toast that an error page in place of an answer shows. */
    protected static void awaitServerError() {
        idleUntil(() -> ShadowToast.showedToast("Server error, try again"));
    }

    /** Waits for the activity to start another screen and returns that intent. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // The array carries the intent out of the lambda. getNextStartedActivity hands each intent
        // out once, so it is kept from the call that found it.
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Launches the screen an intent names, as the app would. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the image view to be given its image and answers the colour drawn at its centre. */
    protected static int drawnColor(ImageView view) {
        // A width above 0 is needed too: until the view is laid out it is 0 wide, and createBitmap
        // refuses a zero size.
        idleUntil(() -> view.getDrawable() != null && view.getWidth() > 0);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The centre pixel, e.g. (50, 25) for a 100x50 view.
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** Writes what the activity's window shows to a PNG. */
    protected static void screenshot(Activity activity, String path) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
