/*
 * Starts MainActivity through TestSupport and checks the two-dice page: rolls by tap and by shake,
 * held dice, the dice sound, the caption, sound and blur toggles, the background theme, the page
 * buttons, state kept over recreation and the forward to a saved page. A die's face is read from
 * the drawable resource its image was created from, counted up from dice_first. Each roll is
 * checked both on screen and in the saved preferences. Tests idle 1100 ms after a roll before
 * reading the faces.
 */
package com.elsalor.dicerollsns;

import static com.elsalor.dicerollsns.TestSupport.drawableRes;
import static com.elsalor.dicerollsns.TestSupport.idle;
import static com.elsalor.dicerollsns.TestSupport.prefs;
import static com.elsalor.dicerollsns.TestSupport.shake;
import static com.elsalor.dicerollsns.TestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

import unnamed.AdsSdk;

/** MainActivity, the two-dice page, as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The face a die shows, 1 to 6 (0: none). */
    private static int face(ImageView die) {
        // Assumes the six face drawables have consecutive resource ids starting at dice_first, so
        // dice_first gives 1 and dice_first + 5 gives 6. A die with no drawable gives 0, which
        // assertRolled rejects.
        int res = drawableRes(die);
        return res == 0 ? 0 : res - R.drawable.dice_first + 1;
    }

    /**
     * Both faces must be between 1 and 6 and must equal the values saved under last_num_dice21 and
     * last_num_dice22; the default of 0 makes a missing save fail.
     */
    private static void assertRolled(MainActivity main) {
        int first = face(main.binding.diceImage1);
        int second = face(main.binding.diceImage2);
        assertTrue("face " + first, first >= 1 && first <= 6);
        assertTrue("face " + second, second >= 1 && second <= 6);
        assertEquals(first, prefs().getInt("last_num_dice21", 0));
        assertEquals(second, prefs().getInt("last_num_dice22", 0));
    }

    @Test
    public void rollByTapShowsTwoFacesAndTheSum() {
        MainActivity main = startMain().get();
        main.binding.rollButton.performClick();
        idle(1100);
        assertRolled(main);
        assertEquals(View.VISIBLE, main.binding.sumCaption.getVisibility());
        int sum = face(main.binding.diceImage1) + face(main.binding.diceImage2);
        assertEquals(String.valueOf(sum), main.binding.sumText.getText().toString());
    }

    @Test
    public void shakeRolls() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        // Feeds one accelerometer reading of 40, 30 and 20 at time 0 through TestSupport; the test
        // asserts that this reading counts as a shake and produces a roll.
        shake(controller, main.sensorManager, 0L, 40f, 30f, 20f);
        idle(1100);
        assertRolled(main);
    }

    @Test
    public void heldDieKeepsItsFaceOverARoll() {
        // The saved 4 is restored into die 1 at start. With hold mode on, tapping die 1 marks it
        // held, so after the roll it still shows 4, while assertRolled checks that both dice were
        // shown and saved.
        prefs().edit().putInt("last_num_dice21", 4).commit();
        MainActivity main = startMain().get();
        main.binding.holdButton.performClick();
        assertEquals(R.drawable.hold, drawableRes(main.binding.holdButton));
        main.binding.diceImage1.performClick();
        assertEquals(View.VISIBLE, main.binding.holdMark1.getVisibility());
        main.binding.rollButton.performClick();
        idle(1100);
        assertEquals(4, face(main.binding.diceImage1));
        assertRolled(main);
    }

    @Test
    public void aRollPlaysTheDiceSoundOnlyWhileSoundIsOn() {
        MainActivity main = startMain().get();
        main.binding.rollButton.performClick();
        ShadowSoundPool pool = shadowOf(AdsSdk.soundPool);
        // notifyResourceLoaded reports the dice sound as loaded, so the play is recorded.
        // clearPlayed then empties the record before sound is turned off, so the second check sees
        // only the second roll.
        pool.notifyResourceLoaded(R.raw.dice2, true);
        assertTrue(pool.wasResourcePlayed(R.raw.dice2));
        idle(1100);
        pool.clearPlayed();
        main.binding.toolbarLayout.soundButton.performClick();
        main.binding.rollButton.performClick();
        idle(1100);
        assertFalse(pool.wasResourcePlayed(R.raw.dice2));
    }

    @Test
    public void captionsSoundAndEffectTogglesAreSavedAndShown() {
        MainActivity main = startMain().get();
        main.binding.toolbarLayout.captionButton.performClick();
        main.binding.toolbarLayout.soundButton.performClick();
        main.binding.toolbarLayout.blurButton.performClick();
        // Each setting defaults to on here, so reading with a default of true makes an unsaved
        // toggle fail the check.
        assertEquals(false, prefs().getBoolean("pref_sum", true));
        assertEquals(false, prefs().getBoolean("sound", true));
        assertEquals(false, prefs().getBoolean("effect", true));
        assertEquals(View.GONE, main.binding.sumCaption.getVisibility());
        assertEquals(R.drawable.ic_outline_closed_caption_disabled_24, drawableRes(main.binding.toolbarLayout.captionButton));
        assertEquals(R.drawable.sound_off, drawableRes(main.binding.toolbarLayout.soundButton));
        assertEquals(R.drawable.ic_blur_off, drawableRes(main.binding.toolbarLayout.blurButton));
    }

    @Test
    public void backgroundThemeFromTheMenuIsSavedAndApplied() {
        MainActivity main = startMain().get();
        // The green menu item is saved as theme 2 and applied as the bg_green background of the
        // main layout.
        shadowOf(main).clickMenuItem(R.id.bg_green_id);
        assertEquals(2, prefs().getInt("colorBgPr", 0));
        assertEquals(R.drawable.bg_green, shadowOf(main.binding.mainLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void pageButtonsSavePageAndOpenTheNeighbours() {
        MainActivity main = startMain().get();
        // The left button saves page 1 and the right button saves page 3; each 200 ms idle lets
        // the delayed page start run before the started intent is read.
        main.binding.leftBarButton.performClick();
        assertEquals(1, prefs().getInt("PAGE", 0));
        idle(200);
        assertEquals(ActivityOne.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.binding.rightBarButton.performClick();
        assertEquals(3, prefs().getInt("PAGE", 0));
        idle(200);
        assertEquals(ActivityThree.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void facesAndHoldsAreKeptOverRotation() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        main.binding.rollButton.performClick();
        idle(1100);
        int first = face(main.binding.diceImage1);
        int second = face(main.binding.diceImage2);
        main.binding.holdButton.performClick();
        main.binding.diceImage2.performClick();
        // recreate builds a new instance. The faces, hold mode and the hold on die 2 must come
        // back, and die 1's mark must be INVISIBLE, not GONE.
        controller.recreate();
        idle(1500);
        MainActivity again = controller.get();
        assertNotEquals(main, again);
        assertEquals(first, face(again.binding.diceImage1));
        assertEquals(second, face(again.binding.diceImage2));
        assertEquals(R.drawable.hold, drawableRes(again.binding.holdButton));
        assertEquals(View.VISIBLE, again.binding.holdMark2.getVisibility());
        assertEquals(View.INVISIBLE, again.binding.holdMark1.getVisibility());
    }

    @Test
    public void savedPageForwardsAtStart() {
        // With page 5 saved, starting MainActivity directly must start ActivityFive and finish
        // MainActivity.
        prefs().edit().putInt("PAGE", 5).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityFive.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
