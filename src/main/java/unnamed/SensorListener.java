/*
 * All six cases repeat the same steps on the page's own fields: shift the current magnitude to the
 * previous field, store the new one, update the shake level, then test the page's threshold. Only
 * the field names and the extra condition before acting differ. The shake level lives in this
 * listener rather than in the page, so each listener keeps its own history.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.ActivityOne;
import com.elsalor.dicerollsns.ActivitySix;
import com.elsalor.dicerollsns.ActivityThree;
import com.elsalor.dicerollsns.MainActivity;

/**
 * Shake to roll. Each accelerometer reading moves the page's current gravity into its previous
 * field, stores the new magnitude, and adds the change to a decaying shake level
 * (shake = shake * 0.9 + delta). A level above the page's threshold rolls as the roll button does.
 * kind picks the page: 0 Five, 1 Four, 2 One, 3 Six, 4 Three, 5 Main.
 */
public final class SensorListener implements SensorEventListener {
    public final Object target;
    public final int kind;
    /**
     * This starts at 0. For example, readings of 9.8 then 14.8 give a change of 5 and a shake of
     * 5. A further steady 14.8 adds nothing and decays it to 4.5, so a single spike fades as 5 ×
     * 0.9ⁿ.
     */
    public float shake;

    public SensorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // An accelerometer event holds x, y and z in indexes 0 to 2.
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // The magnitude ignores direction; at rest it sits near standard gravity, about 9.8 m/s²,
        // so only changes in it add to the shake.
        float magnitude = (float) Math.sqrt(x * x + y * y + z * z);
        switch (this.kind) {
            case 0: {
                ActivityFive activity = (ActivityFive) this.target;
                activity.gravityLast = activity.gravityNow;
                activity.gravityNow = magnitude;
                // The change can be negative when the magnitude drops, so the shake level can fall
                // below zero and a drop followed by a rise partly cancels.
                this.shake = this.shake * 0.9f + (activity.gravityNow - activity.gravityLast);
                // The shake level is not reset after a roll, so each following reading may trigger
                // again while it stays above the threshold.
                if (this.shake > activity.shakeThreshold && activity.hasUnheldDice()) {
                    activity.rollDice();
                }
                return;
            }
            case 1: {
                ActivityFour activity = (ActivityFour) this.target;
                activity.gravityLast = activity.gravityNow;
                activity.gravityNow = magnitude;
                this.shake = this.shake * 0.9f + (activity.gravityNow - activity.gravityLast);
                if (this.shake > activity.shakeThreshold && activity.hasUnheldDice()) {
                    activity.rollDice();
                }
                return;
            }
            case 2: {
                ActivityOne activity = (ActivityOne) this.target;
                activity.gravityReference = activity.gravity;
                activity.gravity = magnitude;
                this.shake = this.shake * 0.9f + (activity.gravity - activity.gravityReference);
                // Because of short-circuiting, tryStartRoll is called only after the threshold is
                // passed, and feedback plays only if it returns true.
                if (this.shake > activity.shakeThreshold && activity.tryStartRoll()) {
                    activity.playRollFeedback();
                }
                return;
            }
            case 3: {
                ActivitySix activity = (ActivitySix) this.target;
                activity.gravityBase = activity.gravity;
                activity.gravity = magnitude;
                this.shake = this.shake * 0.9f + (activity.gravity - activity.gravityBase);
                if (this.shake > activity.shakeThreshold && activity.anyDiceUnheld()) {
                    activity.rollDice();
                }
                return;
            }
            case 4: {
                ActivityThree activity = (ActivityThree) this.target;
                // Despite its name, this field holds just the previous magnitude, as the matching
                // fields do in the other cases.
                activity.maxAcceleration = activity.gravity;
                activity.gravity = magnitude;
                this.shake = this.shake * 0.9f + (activity.gravity - activity.maxAcceleration);
                if (this.shake > activity.shakeThreshold) {
                    activity.onShakeDetected();
                }
                return;
            }
            default: {
                MainActivity activity = (MainActivity) this.target;
                activity.gravityCopy = activity.gravity;
                activity.gravity = magnitude;
                this.shake = this.shake * 0.9f + (activity.gravity - activity.gravityCopy);
                // Here nothing else is checked: every reading above the threshold calls rollDice.
                if (this.shake > activity.shakeThreshold) {
                    activity.rollDice();
                }
                return;
            }
        }
    }

    /**
     * Accuracy changes are ignored; only readings matter.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
