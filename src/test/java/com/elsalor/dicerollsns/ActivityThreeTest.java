/*
 * Exercises the three-dice page as MainActivity would open it, through its binding, its saved
 * preferences and Robolectric's main looper. Taps and shakes roll all free dice, saving each value
 * and showing matching faces and a sum; held dice keep their faces through a roll. The caption,
 * sound, effect and theme settings are stored and re-read by a newly opened page. The minus and
 * plus buttons move PAGE to the neighbouring pages, and a recreate must restore faces and holds.
 */
package com.elsalor.dicerollsns;

import static com.elsalor.dicerollsns.TestSupport.drawableRes;
import static com.elsalor.dicerollsns.TestSupport.idle;
import static com.elsalor.dicerollsns.TestSupport.openPage;
import static com.elsalor.dicerollsns.TestSupport.prefs;
import static com.elsalor.dicerollsns.TestSupport.shake;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/** The three-dice page, opened as the app opens it: MainActivity forwards to it when PAGE is 3. */
@RunWith(RobolectricTestRunner.class)
public class ActivityThreeTest {

    private static ActivityController<ActivityThree> open() {
        return openPage(3, ActivityThree.class);
    }

    /** Each die shows the face saved for it under last_num_dice31..33, and the sum is theirs. */
    private static void assertRolled(ActivityThree page) {
        // Index i pairs with key suffix i + 1. Example: saved 3, 3 and 6 must show those faces and
        // a sum of "12".
        ImageView[] dice = {page.binding.dice1, page.binding.dice2, page.binding.dice3};
        int sum = 0;
        for (int i = 0; i < 3; i++) {
            int value = prefs().getInt("last_num_dice3" + (i + 1), 0);
            // A missing key reads as 0 and fails here, so every die must have been saved.
            assertTrue(value >= 1 && value <= 6);
            assertEquals(ActivityThree.diceFaceResource(value), drawableRes(dice[i]));
            sum += value;
        }
        assertEquals(String.valueOf(sum), page.binding.sumText.getText().toString());
    }

    @Test
    public void tapRollsThreeDiceAndSavesThem() {
        ActivityThree page = open().get();
        page.binding.rollButton.performClick();
        // The middle die is blanked at once, showing that the roll has started.
        assertEquals(R.drawable.empty_dice, drawableRes(page.binding.dice2));
        idle(1100);
        assertTrue(prefs().contains("last_num_dice33"));
        // The page's tickInProgress flag must be cleared once the roll has finished within 1100
        // ms.
        assertFalse(page.tickInProgress);
        assertRolled(page);
    }

    @Test
    public void shakeRolls() {
        ActivityController<ActivityThree> controller = open();
        ActivityThree page = controller.get();
        // The shake goes through the page's sensorManager field and must finish its roll within
        // the same wait as a tap.
        shake(controller, page.sensorManager, 1L, 30f, 30f, 30f);
        idle(1100);
        assertTrue(prefs().contains("last_num_dice31"));
        assertRolled(page);
    }

    @Test
    public void heldDieKeepsItsFace() {
        ActivityThree page = open().get();
        page.binding.rollButton.performClick();
        idle(1100);
        page.binding.holdSwitchMain.performClick();
        assertEquals(R.drawable.hold, drawableRes(page.binding.holdSwitchMain));
        // With the hold switch on, clicking dice1 shows its mark and stores pref_hold_d1 as true.
        page.binding.dice1.performClick();
        assertEquals(View.VISIBLE, page.binding.holdDice1.getVisibility());
        assertTrue(prefs().getBoolean("pref_hold_d1", false));
        int held = drawableRes(page.binding.dice1);
        page.binding.rollButton.performClick();
        assertEquals(held, drawableRes(page.binding.dice1));
        // Right after the second tap, die 1 keeps its face while die 3 is already blanked, so only
        // the free dice enter the roll.
        assertEquals(R.drawable.empty_dice, drawableRes(page.binding.dice3));
        idle(1100);
        assertEquals(held, drawableRes(page.binding.dice1));
        assertRolled(page);
    }

    @Test
    public void captionsSoundAndEffectToggleAndAreSaved() {
        ActivityThree page = open().get();
        assertEquals(View.VISIBLE, page.binding.summaryContainer.getVisibility());
        ((View) page.binding.appBar.captionButton).performClick();
        ((View) page.binding.appBar.soundButton).performClick();
        ((View) page.binding.appBar.blurButton).performClick();
        // The three taps hide the summary and switch each app-bar icon to its off drawable.
        assertEquals(View.GONE, page.binding.summaryContainer.getVisibility());
        assertEquals(R.drawable.ic_outline_closed_caption_disabled_24, drawableRes((ImageView) page.binding.appBar.captionButton));
        assertEquals(R.drawable.sound_off, drawableRes((ImageView) page.binding.appBar.soundButton));
        assertEquals(R.drawable.ic_blur_off, drawableRes((ImageView) page.binding.appBar.blurButton));
        // With defaults of true, each check passes only if false was actually stored.
        assertFalse(prefs().getBoolean("pref_sum", true));
        assertFalse(prefs().getBoolean("sound", true));
        assertFalse(prefs().getBoolean("effect", true));

        // A newly opened page must read these stored flags and start with the summary hidden and
        // the icons off.
        ActivityThree again = open().get();
        assertEquals(View.GONE, again.binding.summaryContainer.getVisibility());
        assertEquals(R.drawable.sound_off, drawableRes((ImageView) again.binding.appBar.soundButton));
        assertEquals(R.drawable.ic_blur_off, drawableRes((ImageView) again.binding.appBar.blurButton));
    }

    @Test
    public void themeFromMenuIsSavedAndApplied() {
        ActivityThree page = open().get();
        // The handler is called directly with a fake item. Green is expected to store 2 under
        // colorBgPr and set bg_green on mainLayout, which the reopened page must restore.
        page.onOptionsItemSelected(new RoboMenuItem(R.id.bg_green_id));
        assertEquals(2, prefs().getInt("colorBgPr", 0));
        assertEquals(R.drawable.bg_green, shadowOf(page.binding.mainLayout.getBackground()).getCreatedFromResId());

        ActivityThree again = open().get();
        assertEquals(R.drawable.bg_green, shadowOf(again.binding.mainLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void pageButtonsSavePageAndOpenNeighbours() {
        ActivityThree page = open().get();
        // Minus goes to page 2, which MainActivity serves, and plus goes to page 4. Each
        // getNextStartedActivity call removes the intent it returns, so the second check sees only
        // the plus button's start.
        page.binding.minusButton.performClick();
        idle(200);
        assertEquals(2, prefs().getInt("PAGE", 0));
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.binding.plusButton.performClick();
        idle(200);
        assertEquals(4, prefs().getInt("PAGE", 0));
        assertEquals("com.elsalor.dicerollsns.ActivityFour",
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rotationKeepsFacesAndHolds() {
        ActivityController<ActivityThree> controller = open();
        ActivityThree page = controller.get();
        page.binding.rollButton.performClick();
        idle(1100);
        page.binding.holdSwitchMain.performClick();
        // dice2 is held after the roll. After recreate and 500 ms, the new instance must show the
        // same three faces, a mark only on dice2, and the hold icon.
        page.binding.dice2.performClick();
        int[] faces = {drawableRes(page.binding.dice1), drawableRes(page.binding.dice2), drawableRes(page.binding.dice3)};
        controller.recreate();
        idle(500);
        ActivityThree after = controller.get();
        assertEquals(faces[0], drawableRes(after.binding.dice1));
        assertEquals(faces[1], drawableRes(after.binding.dice2));
        assertEquals(faces[2], drawableRes(after.binding.dice3));
        assertEquals(View.VISIBLE, after.binding.holdDice2.getVisibility());
        assertEquals(View.INVISIBLE, after.binding.holdDice1.getVisibility());
        assertEquals(R.drawable.hold, drawableRes(after.binding.holdSwitchMain));
    }
}
