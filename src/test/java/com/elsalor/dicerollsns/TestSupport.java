package com.elsalor.dicerollsns;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Helpers the tests share: the app's preferences, the main looper, opening pages, images, shaking. */
final class TestSupport {
    private TestSupport() {
    }

    /** The app's "kotlincodes" preferences. */
    static SharedPreferences prefs() {
        // The name must match the file the app writes, or the tests read and write other
        // preferences.
        return RuntimeEnvironment.getApplication().getSharedPreferences("kotlincodes", Context.MODE_PRIVATE);
    }

    /** Runs the main looper for the given time. */
    static void idle(long ms) {
        // Advances the clock as well, so delayed work that falls due in this span runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The resource the view's drawable was created from (0: none). */
    static int drawableRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Starts MainActivity and lets its start-up steps run (1.5 s). */
    static ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // 1.5 s covers the delayed steps a page posts at start-up. Without it, forwarding and
        // saved faces may not be in place yet.
        idle(1500);
        return controller;
    }

    /** Saves PAGE and starts MainActivity; returns the intent it forwards to the saved page with. */
    static Intent forwardedIntent(int page) {
        prefs().edit().putInt("PAGE", page).commit();
        // No idle here. The forward must already be started by the end of setup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Starts the page with the given intent and lets its start-up steps run (1.5 s). */
    static <T extends Activity> ActivityController<T> startPage(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle(1500);
        return controller;
    }

    /** Opens the page as the app does: PAGE saved, MainActivity forwards to {@code type}, which starts. */
    static <T extends Activity> ActivityController<T> openPage(int page, Class<T> type) {
        Intent next = forwardedIntent(page);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return startPage(type, next);
    }

    /** Gives the manager an accelerometer and pauses/resumes the page, so that it registers its listener. */
    static Sensor accelerometer(ActivityController<?> controller, SensorManager manager) {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(manager).addSensor(sensor);
        // The sensor is added after setup first resumed the page. Pausing and resuming makes the
        // page register again, now that the manager has an accelerometer.
        controller.pause().resume();
        return sensor;
    }

    /** Sends one accelerometer reading to the manager's listeners. */
    static void reading(SensorManager manager, Sensor sensor, long timestamp, float x, float y, float z) {
        // Goes to every listener the manager still holds, so a page left open would hear it too.
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setTimestamp(timestamp).setValues(new float[] {x, y, z}).build());
    }

    /** An accelerometer for the page (see {@link #accelerometer}) and one reading of it. */
    static void shake(ActivityController<?> controller, SensorManager manager, long timestamp,
            float x, float y, float z) {
        // Each call adds another accelerometer and pauses and resumes the page again.
        reading(manager, accelerometer(controller, manager), timestamp, x, y, z);
    }
}
