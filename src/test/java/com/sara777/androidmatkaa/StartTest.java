package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/** Start: splash fetches and stores the settings, then hands on to login or the lock screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends BackendTest {
    @Test
    public void withoutSessionSplashStoresSettingsAndOpensLogin() throws Exception {
        splash activity = Robolectric.buildActivity(splash.class).setup().get();
        Intent next = nextStarted(activity);
        assertEquals(login.class.getName(), next.getComponent().getClassName());
        assertFalse(activity.preferences.getString("setting_hash", "").isEmpty());
        assertEquals("1", activity.preferences.getString("delhi", ""));
        screenshot(open(login.class, next), "target/start.png");
    }

    @Test
    public void withSessionSplashOpensLockScreen() {
        String session = Backend.addUser("9876543210", "Ravi", "secret", 500);
        RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0).edit()
                .putString("session", session).commit();
        splash activity = Robolectric.buildActivity(splash.class).setup().get();
        Intent next = nextStarted(activity);
        assertEquals(LockScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("starting"));
    }
}
