/*
 * Exercises the six-dice page through its binding, its saved preferences and Robolectric's main
 * looper. Rolls come from the roll button or a shake and are checked by reading
 * last_num_dice61..66 and matching each die's drawable against FACES. Holds are toggled by
 * clicking dice once the hold button is on; with every die held the page refuses to roll. The
 * remaining tests cover the caption, sound and effect toggles, the theme menu, the page button
 * back to page 5 and restoring after a recreate.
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
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Page 6 (six dice), opened as the app opens it: MainActivity forwards to the saved PAGE 6. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySixTest {
    /**
     * Indexed by value minus one: 1 maps to dice_first and 6 to dice_six.
     */
    private static final int[] FACES = {R.drawable.dice_first, R.drawable.dice_second, R.drawable.dice_third,
            R.drawable.dice_four, R.drawable.dice_five, R.drawable.dice_six};

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = TestSupport.prefs();
    }

    private ActivityController<ActivitySix> open() {
        return openPage(6, ActivitySix.class);
    }

    private static ImageView[] dice(ActivitySix six) {
        // Order matters. Position k is the die whose value is saved under last_num_dice6 + (k +
        // 1), so dice6Image pairs with key 61 and dice6Image5 with key 66.
        return new ImageView[]{six.binding.dice6Image, six.binding.dice6Image1, six.binding.dice6Image2,
                six.binding.dice6Image3, six.binding.dice6Image4, six.binding.dice6Image5};
    }

    private static ImageView[] marks(ActivitySix six) {
        // Same order as dice, so the mark at index k belongs to the die at index k.
        return new ImageView[]{six.binding.dice1HoldSession, six.binding.dice2HoldSession, six.binding.dice3HoldSession,
                six.binding.dice4HoldSession, six.binding.dice5HoldSession, six.binding.dice6HoldSession};
    }

    /** The six shown faces match the saved values, and the sum is their total. */
    private void assertRolled(ActivitySix six) {
        int sum = 0;
        for (int k = 0; k < 6; k++) {
            // A missing key reads as 0 and fails the range check. Example: values 1 to 6 under
            // keys 61 to 66 must show dice_first to dice_six and a sum text of "21".
            int value = prefs.getInt("last_num_dice6" + (k + 1), 0);
            assertTrue(value >= 1 && value <= 6);
            assertEquals(FACES[value - 1], drawableRes(dice(six)[k]));
            sum += value;
        }
        assertEquals(String.valueOf(sum), six.binding.sumText.getText().toString());
    }

    @Test
    public void tapRollsSixDiceAndSavesThem() {
        ActivitySix six = open().get();
        six.binding.btnRoll.performClick();
        assertEquals(R.drawable.empty_dice, drawableRes(six.binding.dice6Image));
        idle(1100);
        assertRolled(six);
    }

    @Test
    public void shakeRolls() {
        ActivityController<ActivitySix> controller = open();
        ActivitySix six = controller.get();
        shake(controller, six.getSystemService(SensorManager.class), 1L, 30f, 30f, 30f);
        idle(1100);
        assertRolled(six);
    }

    @Test
    public void heldDiceKeepTheirFacesAndAllHeldRefusesTheRoll() {
        ActivitySix six = open().get();
        // Holds can be set before any roll has happened.
        six.binding.holdButton.performClick();
        assertEquals(R.drawable.hold, drawableRes(six.binding.holdButton));
        for (int k = 0; k < 6; k++) {
            dice(six)[k].performClick();
            assertEquals(View.VISIBLE, marks(six)[k].getVisibility());
        }
        six.binding.btnRoll.performClick();
        idle(1100);
        // With all six held the roll is refused: even after the full wait nothing has been saved,
        // not even die 1's key.
        assertFalse(prefs.contains("last_num_dice61"));
        // Releasing die 1 hides its mark, which lets the next roll go ahead.
        dice(six)[0].performClick();
        assertEquals(View.INVISIBLE, marks(six)[0].getVisibility());
        six.binding.btnRoll.performClick();
        idle(1100);
        assertRolled(six);
        // The five held dice were never rolled, yet each is saved with a value equal to its
        // position, 2 through 6. The sum shown is therefore 20 plus die 1's roll; a 4 gives "24".
        for (int k = 1; k < 6; k++) {
            assertEquals(k + 1, prefs.getInt("last_num_dice6" + (k + 1), 0));
        }
    }

    @Test
    public void captionsSoundAndEffectToggle() {
        ActivitySix six = open().get();
        six.binding.appBar.captionButton.performClick();
        six.binding.appBar.soundButton.performClick();
        six.binding.appBar.blurButton.performClick();
        // With defaults of true, each check passes only if false was actually stored.
        assertFalse(prefs.getBoolean("pref_sum", true));
        assertFalse(prefs.getBoolean("sound", true));
        assertFalse(prefs.getBoolean("effect", true));
        assertEquals(View.GONE, six.binding.sumLabel.getVisibility());
        assertEquals(R.drawable.ic_outline_closed_caption_disabled_24, drawableRes(six.binding.appBar.captionButton));
        assertEquals(R.drawable.sound_off, drawableRes(six.binding.appBar.soundButton));
        assertEquals(R.drawable.ic_blur_off, drawableRes(six.binding.appBar.blurButton));
    }

    @Test
    public void themeFromMenuIsSavedAndApplied() {
        ActivitySix six = open().get();
        // Green is expected to store 2 under colorBgPr and to set bg_green on mainLayout.
        shadowOf(six).clickMenuItem(R.id.bg_green_id);
        assertEquals(2, prefs.getInt("colorBgPr", 0));
        assertEquals(R.drawable.bg_green, shadowOf(six.binding.mainLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void pageButtonSavesFiveAndOpensActivityFive() {
        ActivitySix six = open().get();
        six.binding.controlBar.performClick();
        // PAGE is written at once, while ActivityFive's start is checked only after 200 ms.
        assertEquals(5, prefs.getInt("PAGE", 0));
        idle(200);
        Intent next = shadowOf(six).getNextStartedActivity();
        assertEquals(ActivityFive.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void rotationKeepsFacesAndHolds() {
        ActivityController<ActivitySix> controller = open();
        ActivitySix six = controller.get();
        six.binding.holdButton.performClick();
        // The second die is held before the roll, so its face survives the roll. After recreate,
        // the faces, a mark on index 1 only, and the hold icon must all return.
        dice(six)[1].performClick();
        six.binding.btnRoll.performClick();
        idle(1100);
        int[] shown = new int[6];
        for (int k = 0; k < 6; k++) {
            shown[k] = drawableRes(dice(six)[k]);
        }
        six = controller.recreate().get();
        idle(1500);
        for (int k = 0; k < 6; k++) {
            assertEquals(shown[k], drawableRes(dice(six)[k]));
        }
        assertEquals(View.VISIBLE, marks(six)[1].getVisibility());
        assertEquals(View.INVISIBLE, marks(six)[0].getVisibility());
        assertEquals(R.drawable.hold, drawableRes(six.binding.holdButton));
    }
}
