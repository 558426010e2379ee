/*
 * Exercises the four-dice page through its binding views, the SharedPreferences it writes and
 * Robolectric's main looper. Each test opens the page with openPage and acts through clicks, a
 * simulated shake or a menu call. It then advances the looper with idle and compares the saved
 * keys with each die's drawable, via ActivityFour.diceFaceResource. The settings and theme tests
 * open a second page afterwards, to show that the saved values, not only the live views, decide
 * what a fresh page displays.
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

/** The four-dice page, opened as the app opens it: MainActivity forwards to it when PAGE is 4. */
@RunWith(RobolectricTestRunner.class)
public class ActivityFourTest {

    private static ActivityController<ActivityFour> open() {
        return openPage(4, ActivityFour.class);
    }

    /**
     * Index i is the die whose value assertRolled reads under the key suffix i + 1, so dice1 pairs
     * with last_num_dice41 and dice4 with last_num_dice44.
     */
    private static ImageView[] dice(ActivityFour page) {
        return new ImageView[] {page.binding.dice1, page.binding.dice2, page.binding.dice3, page.binding.dice4};
    }

    /** Each die shows the face saved for it, and the sum is theirs. */
    private static void assertRolled(ActivityFour page) {
        ImageView[] dice = dice(page);
        int sum = 0;
        for (int i = 0; i < 4; i++) {
            // A missing key reads as 0 and fails the range check, so this also proves all four
            // dice were saved. Example: saved values 2, 5, 1 and 6 must show those four faces and
            // a sum text of "14".
            int value = prefs().getInt("last_num_dice4" + (i + 1), 0);
            assertTrue(value >= 1 && value <= 6);
            assertEquals(ActivityFour.diceFaceResource(value), drawableRes(dice[i]));
            sum += value;
        }
        assertEquals(String.valueOf(sum), page.binding.sumText.getText().toString());
    }

    @Test
    public void tapRollsFourDiceAndSavesThem() {
        ActivityFour page = open().get();
        page.binding.clickMeButton.performClick();
        // Right after the click the fourth die already shows empty_dice, so the roll is under way
        // but not done; 1100 ms of looper time later the faces and saved values must have settled.
        assertEquals(R.drawable.empty_dice, drawableRes(page.binding.dice4));
        idle(1100);
        assertTrue(prefs().contains("last_num_dice44"));
        assertRolled(page);
    }

    @Test
    public void shakeRolls() {
        ActivityController<ActivityFour> controller = open();
        ActivityFour page = controller.get();
        // The shake goes through the controller and the page's own sensorManager field, and must
        // start the same roll a tap does, finishing within the same 1100 ms wait.
        shake(controller, page.sensorManager, 1L, 30f, 30f, 30f);
        idle(1100);
        assertTrue(prefs().contains("last_num_dice41"));
        assertRolled(page);
    }

    @Test
    public void heldDieKeepsItsFace() {
        ActivityFour page = open().get();
        page.binding.clickMeButton.performClick();
        idle(1100);
        // A die can only be held once the hold switch is on; clicking dice3 then shows its mark
        // and stores pref_hold_d3 as true.
        page.binding.holdSwitch.performClick();
        assertEquals(R.drawable.hold, drawableRes(page.binding.holdSwitch));
        page.binding.dice3.performClick();
        assertEquals(View.VISIBLE, page.binding.holdDice3.getVisibility());
        assertTrue(prefs().getBoolean("pref_hold_d3", false));
        int held = drawableRes(page.binding.dice3);
        page.binding.clickMeButton.performClick();
        // The held face is checked both before and after the roll finishes, so it is never blanked
        // like the free dice. The later assertRolled shows that its saved value still matches that
        // face.
        assertEquals(held, drawableRes(page.binding.dice3));
        idle(1100);
        assertEquals(held, drawableRes(page.binding.dice3));
        assertRolled(page);

        // Switching hold off releases the hold: the mark hides and the flag is stored as false.
        // The default of true makes that check fail if the key were merely absent.
        page.binding.holdSwitch.performClick();
        assertEquals(R.drawable.hold_off, drawableRes(page.binding.holdSwitch));
        assertEquals(View.INVISIBLE, page.binding.holdDice3.getVisibility());
        assertFalse(prefs().getBoolean("pref_hold_d3", true));
    }

    @Test
    public void captionsSoundAndEffectToggleAndAreSaved() {
        ActivityFour page = open().get();
        assertEquals(View.VISIBLE, page.binding.summContainer.getVisibility());
        page.binding.appBar.captionButton.performClick();
        page.binding.appBar.soundButton.performClick();
        page.binding.appBar.blurButton.performClick();
        assertEquals(View.GONE, page.binding.summContainer.getVisibility());
        assertEquals(R.drawable.ic_outline_closed_caption_disabled_24, drawableRes(page.binding.appBar.captionButton));
        assertEquals(R.drawable.sound_off, drawableRes(page.binding.appBar.soundButton));
        assertEquals(R.drawable.ic_blur_off, drawableRes(page.binding.appBar.blurButton));
        // Each read passes true as its default, so the checks only pass if false was actually
        // stored.
        assertFalse(prefs().getBoolean("pref_sum", true));
        assertFalse(prefs().getBoolean("sound", true));
        assertFalse(prefs().getBoolean("effect", true));

        // A freshly opened page must start with the summary hidden and the sound and effect icons
        // off, taken from the saved flags.
        ActivityFour again = open().get();
        assertEquals(View.GONE, again.binding.summContainer.getVisibility());
        assertEquals(R.drawable.sound_off, drawableRes(again.binding.appBar.soundButton));
        assertEquals(R.drawable.ic_blur_off, drawableRes(again.binding.appBar.blurButton));
    }

    @Test
    public void themeFromMenuIsSavedAndApplied() {
        ActivityFour page = open().get();
        // The menu handler is called directly with a fake item. Red is expected to store 5 under
        // colorBgPr and to set bg_red on the content root, which the reopened page must restore.
        page.onOptionsItemSelected(new RoboMenuItem(R.id.bg_red_id));
        assertEquals(5, prefs().getInt("colorBgPr", 0));
        assertEquals(R.drawable.bg_red, shadowOf(page.binding.contentRoot.getBackground()).getCreatedFromResId());

        ActivityFour again = open().get();
        assertEquals(R.drawable.bg_red, shadowOf(again.binding.contentRoot.getBackground()).getCreatedFromResId());
    }

    @Test
    public void pageButtonsSavePageAndOpenNeighbours() {
        ActivityFour page = open().get();
        page.binding.minusButton.performClick();
        // getNextStartedActivity removes one intent per call, so each check sees only the page
        // started by the button just clicked; the 200 ms wait lets a deferred start run.
        idle(200);
        assertEquals(3, prefs().getInt("PAGE", 0));
        assertEquals(ActivityThree.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.binding.plusButton.performClick();
        idle(200);
        assertEquals(5, prefs().getInt("PAGE", 0));
        assertEquals(ActivityFive.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rotationKeepsFacesAndHolds() {
        ActivityController<ActivityFour> controller = open();
        ActivityFour page = controller.get();
        page.binding.clickMeButton.performClick();
        idle(1100);
        page.binding.holdSwitch.performClick();
        page.binding.dice4.performClick();
        int[] faces = new int[4];
        for (int i = 0; i < 4; i++) faces[i] = drawableRes(dice(page)[i]);
        // recreate rebuilds the activity as a rotation would. The new instance must bring back all
        // four faces, the hold mark on dice4 only, and the switch's hold icon.
        controller.recreate();
        idle(500);
        ActivityFour after = controller.get();
        for (int i = 0; i < 4; i++) assertEquals(faces[i], drawableRes(dice(after)[i]));
        assertEquals(View.VISIBLE, after.binding.holdDice4.getVisibility());
        assertEquals(View.INVISIBLE, after.binding.holdDice1.getVisibility());
        assertEquals(R.drawable.hold, drawableRes(after.binding.holdSwitch));
    }
}
