/*
 * Robolectric tests that drive ActivityFive through its binding views, menu, sensor and
 * preferences, and check what it shows and saves. Each test opens the page with open(), acts on
 * it, and calls idle before checking any result that arrives after a delay. A roll counts as done
 * when the keys last_num_dice51 to last_num_dice55 match the dice faces and the sum text. A second
 * open() or a controller recreate checks what a fresh instance reads back.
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

/** The five-dice page, opened as the app opens it: MainActivity forwards to it when PAGE is 5. */
@RunWith(RobolectricTestRunner.class)
public class ActivityFiveTest {

    /**
     * Each call opens a new page with page number 5, so a second call shows what a fresh page
     * restores from preferences.
     */
    private static ActivityController<ActivityFive> open() {
        return openPage(5, ActivityFive.class);
    }

    /** Each die shows the face saved for it, and the sum is theirs. */
    private static void assertRolled(ActivityFive page) {
        ImageView[] dice = {page.binding.dice1, page.binding.dice2, page.binding.dice3, page.binding.dice4, page.binding.dice5};
        int sum = 0;
        for (int i = 0; i < 5; i++) {
            // The key is the prefix plus the 1-based die number, so index 2 reads
            // "last_num_dice53". A missing key yields 0, which fails the range check.
            int value = prefs().getInt("last_num_dice5" + (i + 1), 0);
            assertTrue(value >= 1 && value <= 6);
            assertEquals(ActivityFive.diceFaceResource(value), drawableRes(dice[i]));
            sum += value;
        }
        // The sum text is the plain decimal total: faces 1, 2, 3, 4 and 5 must read "15".
        assertEquals(String.valueOf(sum), page.binding.sumText.getText().toString());
    }

    @Test
    public void tapRollsFiveDiceAndSavesThem() {
        ActivityFive page = open().get();
        page.binding.rollButton.performClick();
        // This is checked before idle: while the roll runs, the third die shows the empty_dice
        // placeholder.
        assertEquals(R.drawable.empty_dice, drawableRes(page.binding.dice3));
        idle(1100);
        // The fifth die's key exists only once the roll has finished saving.
        assertTrue(prefs().contains("last_num_dice55"));
        assertRolled(page);
    }

    @Test
    public void shakeRolls() {
        ActivityController<ActivityFive> controller = open();
        ActivityFive page = controller.get();
        // A shake through the page's sensorManager starts the same roll as a tap. This test checks
        // the first die's key instead.
        shake(controller, page.sensorManager, 1L, 30f, 30f, 30f);
        idle(1100);
        assertTrue(prefs().contains("last_num_dice51"));
        assertRolled(page);
    }

    @Test
    public void heldDiceKeepTheirFaceAndAllHeldRefusesTheRoll() {
        ActivityFive page = open().get();
        page.binding.rollButton.performClick();
        idle(1100);
        // The hold button switches to hold mode and shows the hold drawable. Only then does
        // tapping a die mark it held, with a visible mark and pref_hold_d1 saved as true.
        page.binding.holdButton.performClick();
        assertEquals(R.drawable.hold, drawableRes(page.binding.holdButton));
        page.binding.dice1.performClick();
        assertEquals(View.VISIBLE, page.binding.holdMark1.getVisibility());
        assertTrue(prefs().getBoolean("pref_hold_d1", false));
        // The held face must stay both while the roll runs and after it ends.
        int held = drawableRes(page.binding.dice1);
        page.binding.rollButton.performClick();
        assertEquals(held, drawableRes(page.binding.dice1));
        idle(1100);
        assertEquals(held, drawableRes(page.binding.dice1));
        // assertRolled still passes because the held die keeps its saved value.
        assertRolled(page);

        // Holding the other four dice leaves nothing to roll: the click must not start a roll, and
        // die 1 stays unchanged.
        page.binding.dice2.performClick();
        page.binding.dice3.performClick();
        page.binding.dice4.performClick();
        page.binding.dice5.performClick();
        page.binding.rollButton.performClick();
        assertFalse(page.rollInProgress);
        assertEquals(held, drawableRes(page.binding.dice1));
    }

    @Test
    public void captionsSoundAndEffectToggleAndAreSaved() {
        ActivityFive page = open().get();
        // With no saved preference, captions start visible.
        assertEquals(View.VISIBLE, page.binding.captionView.getVisibility());
        ((View) page.binding.toolbarLayout.captionButton).performClick();
        ((View) page.binding.toolbarLayout.soundButton).performClick();
        ((View) page.binding.toolbarLayout.blurButton).performClick();
        // Each toolbar button turns one setting off. The saved values are read with a default of
        // true, so a key that was never written fails the check.
        assertEquals(View.GONE, page.binding.captionView.getVisibility());
        assertEquals(R.drawable.ic_outline_closed_caption_disabled_24, drawableRes((ImageView) page.binding.toolbarLayout.captionButton));
        assertEquals(R.drawable.sound_off, drawableRes((ImageView) page.binding.toolbarLayout.soundButton));
        assertEquals(R.drawable.ic_blur_off, drawableRes((ImageView) page.binding.toolbarLayout.blurButton));
        assertFalse(prefs().getBoolean("pref_sum", true));
        assertFalse(prefs().getBoolean("sound", true));
        assertFalse(prefs().getBoolean("effect", true));

        // A newly opened page must restore the hidden captions and the muted sound.
        ActivityFive again = open().get();
        assertEquals(View.GONE, again.binding.captionView.getVisibility());
        assertEquals(R.drawable.sound_off, drawableRes((ImageView) again.binding.toolbarLayout.soundButton));
    }

    @Test
    public void themeFromMenuIsSavedAndApplied() {
        ActivityFive page = open().get();
        // The green theme saves colorBgPr as 2. getCreatedFromResId shows which drawable the
        // background was built from.
        page.onOptionsItemSelected(new RoboMenuItem(R.id.bg_green_id));
        assertEquals(2, prefs().getInt("colorBgPr", 0));
        assertEquals(R.drawable.bg_green, shadowOf(page.binding.mainLayout.getBackground()).getCreatedFromResId());

        ActivityFive again = open().get();
        assertEquals(R.drawable.bg_green, shadowOf(again.binding.mainLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void pageButtonsSavePageAndOpenNeighbours() {
        ActivityFive page = open().get();
        // The start button saves PAGE 4 and opens ActivityFour, and the end button saves 6 and
        // opens ActivitySix. getNextStartedActivity takes each intent off the queue, so the second
        // check sees the newer one.
        page.binding.bottomBarStart.performClick();
        idle(200);
        assertEquals(4, prefs().getInt("PAGE", 0));
        assertEquals(ActivityFour.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.binding.bottomBarEnd.performClick();
        idle(200);
        assertEquals(6, prefs().getInt("PAGE", 0));
        assertEquals(ActivitySix.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rotationKeepsFacesAndHolds() {
        ActivityController<ActivityFive> controller = open();
        ActivityFive page = controller.get();
        page.binding.rollButton.performClick();
        idle(1100);
        page.binding.holdButton.performClick();
        page.binding.dice2.performClick();
        // The faces are captured after die 2 is held, so the recreated page must restore both
        // faces and holds.
        int[] faces = {drawableRes(page.binding.dice1), drawableRes(page.binding.dice2), drawableRes(page.binding.dice3),
                drawableRes(page.binding.dice4), drawableRes(page.binding.dice5)};
        // recreate rebuilds the activity as a rotation would, so controller.get() then returns the
        // new instance.
        controller.recreate();
        idle(500);
        ActivityFive after = controller.get();
        assertEquals(faces[0], drawableRes(after.binding.dice1));
        assertEquals(faces[1], drawableRes(after.binding.dice2));
        assertEquals(faces[2], drawableRes(after.binding.dice3));
        assertEquals(faces[3], drawableRes(after.binding.dice4));
        assertEquals(faces[4], drawableRes(after.binding.dice5));
        assertEquals(View.VISIBLE, after.binding.holdMark2.getVisibility());
        // An unheld die's mark is INVISIBLE rather than GONE. Hold mode survives, shown by the
        // hold drawable.
        assertEquals(View.INVISIBLE, after.binding.holdMark1.getVisibility());
        assertEquals(R.drawable.hold, drawableRes(after.binding.holdButton));
    }
}
