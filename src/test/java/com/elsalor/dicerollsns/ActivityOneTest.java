/*
 * Covers the one-die page. A tap or a shake rolls the die, and the value is saved under
 * last_num_dice11 and shown both as a face from FACES and as the result text. The caption, sound,
 * effect, theme and page controls each store their setting. Preferences are fetched fresh in
 * setUp, and each test advances Robolectric's main looper with idle before checking results.
 */
package com.elsalor.dicerollsns;

import static com.elsalor.dicerollsns.TestSupport.drawableRes;
import static com.elsalor.dicerollsns.TestSupport.idle;
import static com.elsalor.dicerollsns.TestSupport.openPage;
import static com.elsalor.dicerollsns.TestSupport.shake;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Page 1 (one die), opened as the app opens it: MainActivity forwards to the saved PAGE 1. */
@RunWith(RobolectricTestRunner.class)
public class ActivityOneTest {
    /**
     * Indexed by value minus one, so a saved 1 maps to dice_first and a 6 to dice_six.
     */
    private static final int[] FACES = {R.drawable.dice_first, R.drawable.dice_second, R.drawable.dice_third,
            R.drawable.dice_four, R.drawable.dice_five, R.drawable.dice_six};

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = TestSupport.prefs();
    }

    private ActivityController<ActivityOne> open() {
        return openPage(1, ActivityOne.class);
    }

    /** The shown face matches the saved value, and the sum shows it. */
    private int assertRolled(ActivityOne one) {
        // The checked value is returned so a caller can compare it after a recreate; a missing key
        // reads as 0 and fails the range check.
        int value = prefs.getInt("last_num_dice11", 0);
        assertTrue(value >= 1 && value <= 6);
        assertEquals(FACES[value - 1], drawableRes(one.binding.diceImage));
        assertEquals(String.valueOf(value), one.binding.resultText.getText().toString());
        return value;
    }

    @Test
    public void tapRollsTheDieSavesItAndShowsTheSum() {
        ActivityOne one = open().get();
        one.binding.rollButton.performClick();
        // empty_dice straight after the tap shows the roll is in progress; after 1100 ms it has
        // settled and the caption is visible.
        assertEquals(R.drawable.empty_dice, drawableRes(one.binding.diceImage));
        idle(1100);
        assertRolled(one);
        assertEquals(View.VISIBLE, one.binding.captionView.getVisibility());
    }

    @Test
    public void shakeRolls() {
        ActivityController<ActivityOne> controller = open();
        ActivityOne one = controller.get();
        // The shake uses the sensor manager obtained from the activity and must finish its roll
        // within the same 1100 ms as a tap.
        shake(controller, one.getSystemService(SensorManager.class), 1L, 30f, 30f, 30f);
        idle(1100);
        assertRolled(one);
    }

    @Test
    public void captionsSoundAndEffectToggle() {
        ActivityOne one = open().get();
        one.binding.appBar.captionButton.performClick();
        one.binding.appBar.soundButton.performClick();
        one.binding.appBar.blurButton.performClick();
        // With defaults of true, each check passes only if false was actually stored.
        assertFalse(prefs.getBoolean("pref_sum", true));
        assertFalse(prefs.getBoolean("sound", true));
        assertFalse(prefs.getBoolean("effect", true));
        assertEquals(View.GONE, one.binding.captionView.getVisibility());
        assertEquals(R.drawable.ic_outline_closed_caption_disabled_24, drawableRes(one.binding.appBar.captionButton));
        assertEquals(R.drawable.sound_off, drawableRes(one.binding.appBar.soundButton));
        assertEquals(R.drawable.ic_blur_off, drawableRes(one.binding.appBar.blurButton));
    }

    @Test
    public void themeFromMenuIsSavedAndApplied() {
        ActivityOne one = open().get();
        // clickMenuItem drives the menu as a user would. Green is expected to store 2 under
        // colorBgPr and to set bg_green on the root view.
        shadowOf(one).clickMenuItem(R.id.bg_green_id);
        assertEquals(2, prefs.getInt("colorBgPr", 0));
        assertEquals(R.drawable.bg_green, shadowOf(one.binding.root.getBackground()).getCreatedFromResId());
    }

    @Test
    public void pageButtonSavesTwoAndOpensMainActivity() {
        ActivityOne one = open().get();
        // The bottom bar starts invisible here. PAGE is written before any wait, while the start
        // of MainActivity, which serves page 2, is checked only after 200 ms.
        assertEquals(View.INVISIBLE, one.binding.bottomBar.getVisibility());
        one.binding.controlBar.performClick();
        assertEquals(2, prefs.getInt("PAGE", 0));
        idle(200);
        Intent next = shadowOf(one).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void rotationKeepsTheFace() {
        ActivityController<ActivityOne> controller = open();
        ActivityOne one = controller.get();
        one.binding.rollButton.performClick();
        idle(1100);
        int value = assertRolled(one);
        // recreate returns the controller, so get yields the new instance. 1500 ms lets it restore
        // before the face and text are compared with the value saved before rotation.
        one = controller.recreate().get();
        idle(1500);
        assertEquals(FACES[value - 1], drawableRes(one.binding.diceImage));
        assertEquals(String.valueOf(value), one.binding.resultText.getText().toString());
    }
}
