/*
 * Checks rules shared by every dice page, opening each page the way the app does: PAGE is saved,
 * MainActivity starts and forwards to that page's class. Before each test, reflection swaps the
 * generator inside DiceRandomHolder.random for a CountingRandom, so the draw count equals the
 * number of dice rolled. After each test the generator is put back and the billing store's marks
 * are cleared. Most tests loop over pages 1 to 6, and on each page the number of dice equals the
 * page number.
 */
package com.elsalor.dicerollsns;

import static com.elsalor.dicerollsns.TestSupport.accelerometer;
import static com.elsalor.dicerollsns.TestSupport.idle;
import static com.elsalor.dicerollsns.TestSupport.prefs;
import static com.elsalor.dicerollsns.TestSupport.reading;
import static com.elsalor.dicerollsns.TestSupport.startMain;
import static com.elsalor.dicerollsns.TestSupport.startPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.billingclient.api.BillingClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import unnamed.BaseActivity;
import unnamed.CompactHashMap;
import unnamed.DiceRandomHolder;
import unnamed.LifecycleState;
import unnamed.MapValuesView;
import unnamed.StateHolder;

/**
 * The rules every page shares: the die's random face, shake to roll (each page's SensorListener as
 * the page registers it), saved faces kept over a rotation, the "kotlincodes" preferences read back
 * through StateHolder, the App / BaseActivity state that gates the ads, and the values view of
 * CompactHashMap.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {
    /** PAGE value to its class and number of dice. */
    private static final Class<?>[] PAGES = {null, ActivityOne.class, MainActivity.class, ActivityThree.class,
            ActivityFour.class, ActivityFive.class, ActivitySix.class};

    /** Counts the faces drawn from DiceRandomHolder: one per rolled die. */
    private static final class CountingRandom extends Random {
        /**
         * Tests reset this after opening a page and compare it with the page's die count, so one
         * extra nextInt call in a roll would show up as a mismatch.
         */
        int draws;

        @Override
        public int nextInt(int bound) {
            draws++;
            return super.nextInt(bound);
        }
    }

    private final CountingRandom faces = new CountingRandom();
    /**
     * Holds the generator DiceRandomHolder.random had before the swap, so restore can put the
     * app's own generator back for later tests.
     */
    private Object originalGenerator;

    private static Field generator() throws Exception {
        // The field name must match DiceRandomHolder's private field, or every test fails in setup
        // with NoSuchFieldException.
        Field field = DiceRandomHolder.class.getDeclaredField("generator");
        field.setAccessible(true);
        return field;
    }

    @Before
    public void countFaces() throws Exception {
        // The old generator is read before it is replaced; the other order would save the counting
        // one and restore would never undo the swap.
        originalGenerator = generator().get(DiceRandomHolder.random);
        generator().set(DiceRandomHolder.random, faces);
    }

    @After
    public void restore() throws Exception {
        generator().set(DiceRandomHolder.random, originalGenerator);
        // Store marks are static and last as long as the class is loaded, so without this a
        // purchase marked in one test would still remove ads in the next.
        BillingClient.Store.clear();
    }

    /** Opens the page saved as PAGE the way the app does: MainActivity forwards to it. */
    private static ActivityController<? extends Activity> open(int page) {
        prefs().edit().putInt("PAGE", page).commit();
        ActivityController<MainActivity> main = startMain();
        // PAGE 2 is MainActivity itself (PAGES[2]), so nothing is forwarded and MainActivity's own
        // controller is returned.
        if (page == 2) {
            return main;
        }
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        // For example, open(4) fails here unless MainActivity forwarded to ActivityFour.
        assertEquals(PAGES[page].getName(), next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) PAGES[page];
        return startPage(type, next);
    }

    /** A page with an accelerometer, resumed so that it registers its listener. */
    private static final class Shaken {
        final ActivityController<? extends Activity> controller;
        final Activity page;
        final SensorManager manager;
        final Sensor sensor;
        /**
         * Increased before each reading, so the first reading has timestamp 1 and every later one
         * is larger.
         */
        long time;

        Shaken(int number) {
            controller = open(number);
            page = controller.get();
            manager = page.getSystemService(SensorManager.class);
            // This pause and resume makes the page register its listener on the sensor that was
            // just added.
            sensor = accelerometer(controller, manager);
        }

        void read(float x, float y, float z) {
            reading(manager, sensor, ++time, x, y, z);
        }

        /** Closes the page, so that it hears no later readings. */
        void close() {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void facesAreOneToSixAndEveryFaceComesUp() throws Exception {
        // This test checks the app's own generator, not the counting one that the setup put in.
        generator().set(DiceRandomHolder.random, originalGenerator);
        int[] seen = new int[7];
        // With 6000 draws, each face is expected about 1000 times; requiring more than 700 leaves
        // a wide margin while still catching a face that never or rarely comes up.
        for (int i = 0; i < 6000; i++) {
            int face = DiceRandomHolder.random.nextFace();
            assertTrue("face " + face, face >= 1 && face <= 6);
            seen[face]++;
        }
        for (int face = 1; face <= 6; face++) {
            assertTrue("face " + face + " came up " + seen[face] + " times", seen[face] > 700);
        }
    }

    @Test
    public void oneBigJoltRollsOnceOnEveryPage() {
        for (int number = 1; number <= 6; number++) {
            Shaken shaken = new Shaken(number);
            // Reset after opening the page, so draws made while the page started are not counted.
            faces.draws = 0;
            shaken.read(30f, 30f, 30f);
            // Still shaking 300 ms later, past the 250 ms tap guard, while the roll runs.
            ShadowSystemClock.advanceBy(Duration.ofMillis(300));
            shaken.read(30f, 30f, 30f);
            // Lets the roll finish; the reading at rest (gravity only, on z) then ends the shake.
            idle(1100);
            shaken.read(0f, 0f, 9.81f);
            idle(1100);
            // One roll draws one face per die, so on page 3 the count must be 3; a second roll
            // would make it 6.
            assertEquals("dice drawn on page " + number, number, faces.draws);
            shaken.close();
        }
    }

    @Test
    public void jitterTiltAndAJoltUnderTheThresholdDoNotRoll() {
        for (int number = 1; number <= 6; number++) {
            Shaken shaken = new Shaken(number);
            faces.draws = 0;
            // Jitter around gravity (9.3, 10.3), a tilt that moves the same 10.3 onto x, and a 19
            // jolt on z must all pass without rolling.
            shaken.read(0f, 0f, 9.3f);
            shaken.read(0f, 0f, 10.3f);
            shaken.read(10.3f, 0f, 0f);
            shaken.read(0f, 0f, 19f);
            shaken.read(0f, 0f, 9.8f);
            idle(1100);
            assertEquals("jitter rolled page " + number, 0, faces.draws);
            // 21 on z rolls although 19 did not; draws was still 0 here, so this one roll must add
            // exactly number faces.
            shaken.read(0f, 0f, 21f);
            idle(1100);
            assertEquals("a jolt just over the threshold on page " + number, number, faces.draws);
            shaken.close();
        }
    }

    /** The dice faces the page's views show, in view order. */
    private static List<Integer> shownFaces(View view, List<Integer> faces) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // Robolectric gives 0 here when the drawable was not created from a resource, and 0
            // matches no face.
            int res = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            for (int face = 1; face <= 6; face++) {
                // Relies on diceFaceResource returning a distinct resource for each face; a
                // drawable that matches none adds nothing.
                if (res == ActivityFour.diceFaceResource(face)) {
                    faces.add(face);
                }
            }
        }
        // Depth-first, children in index order, so the list follows the order of the views.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownFaces(((ViewGroup) view).getChildAt(i), faces);
            }
        }
        return faces;
    }

    @Test
    public void rotationBeforeARollKeepsTheSavedFacesOnEveryPage() {
        for (int number = 1; number <= 6; number++) {
            SharedPreferences.Editor editor = prefs().edit();
            for (int die = 1; die <= number; die++) {
                // Each saved face differs from the die's default.
                editor.putInt("last_num_dice" + number + die, die % 6 + 1);
            }
            editor.commit();
            ActivityController<? extends Activity> controller = open(number);
            View root = controller.get().getWindow().getDecorView();
            List<Integer> saved = shownFaces(root, new ArrayList<>());
            assertEquals("dice shown on page " + number, number, saved.size());
            // Recreate destroys and rebuilds the activity as a rotation does; the idle lets its
            // start-up steps run before the faces are read again.
            controller.recreate();
            idle(1500);
            // Comparing lists checks each die's face and their order.
            assertEquals("page " + number, saved, shownFaces(controller.get().getWindow().getDecorView(), new ArrayList<>()));
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void pageActionsAreReadBackThroughANewStateHolderAndARestart() {
        // Marked before the page opens, so the store's purchase query at start-up already lists
        // remove_ads; the isSubscribeKey assert below depends on it.
        BillingClient.Store.markPurchased("remove_ads");
        MainActivity main = (MainActivity) open(2).get();
        main.binding.toolbarLayout.captionButton.performClick();
        main.binding.toolbarLayout.soundButton.performClick();
        main.binding.toolbarLayout.blurButton.performClick();
        main.binding.holdButton.performClick();
        main.binding.diceImage2.performClick();
        shadowOf(main).clickMenuItem(R.id.bg_purple_id);
        // -1 is returned only when the key is missing, so the theme > 0 assert also shows the menu
        // click saved a value.
        int theme = prefs().getInt("colorBgPr", -1);

        // A new StateHolder reads only the saved preferences, so these asserts show what the
        // clicks stored, not what the page holds in memory.
        StateHolder read = new StateHolder(RuntimeEnvironment.getApplication());
        assertFalse(read.isPrefSum());
        assertFalse(read.isSound());
        assertFalse(read.isEffect());
        assertTrue(read.isPrefHold());
        assertFalse(read.isPrefHoldD1());
        assertTrue(read.isPrefHoldD2());
        assertTrue(theme > 0);
        assertEquals(theme, read.getColorBgPr());
        assertTrue(read.isSubscribeKey());

        // The idle lets the move to the next page save PAGE, and the restarted MainActivity must
        // then forward to ActivityThree.
        main.binding.rightBarButton.performClick();
        idle(200);
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(ActivityThree.class.getName(),
                shadowOf(restarted).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removingAValueThroughTheValuesViewRemovesItsEntry() {
        CompactHashMap map = new CompactHashMap();
        map.keys[0] = "b";
        map.values[0] = "a";
        map.keys[1] = "a";
        map.values[1] = "c";
        map.size = 2;
        // remove matches by value, so it drops the entry with key "b". The remaining entry "a" to
        // "c" moves to index 0, and "b" is no longer any entry's value.
        assertTrue(new MapValuesView(map).remove("a"));
        assertEquals(1, map.size);
        assertEquals("a", map.keys[0]);
        assertEquals("c", map.values[0]);
        assertFalse(new MapValuesView(map).remove("b"));
    }

    @Test
    public void appIsTheApplicationAndEnablesAdsOnceMobileAdsStarted() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        App app = (App) RuntimeEnvironment.getApplication();
        assertFalse(app.adsEnabled);
        // adsEnabled turns true only once the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.adsEnabled);
    }

    @Test
    public void lifecycleStateIsResumedOnlyWhileThePageIsResumed() {
        @SuppressWarnings("unchecked")
        ActivityController<BaseActivity> controller = (ActivityController<BaseActivity>) open(4);
        BaseActivity page = controller.get();
        assertEquals(LifecycleState.RESUMED, page.getLifecycleState());
        controller.pause();
        // Only the order of the enum is checked; the exact state after a pause is left open.
        assertTrue(page.getLifecycleState().compareTo(LifecycleState.RESUMED) < 0);
        controller.stop();
        assertEquals(LifecycleState.CREATED, page.getLifecycleState());
        controller.start().resume();
        assertEquals(LifecycleState.RESUMED, page.getLifecycleState());
    }
}
