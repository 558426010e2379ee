package unnamed;

import java.util.Random;

/** The random source for the dice. */
public final class DiceRandomHolder {
    public static final DiceRandomHolder random = new DiceRandomHolder();

    private final Random generator = new Random();

    private DiceRandomHolder() {
    }

    /** A die's face, 1 to 6, each equally likely. */
    public int nextFace() {
        // nextInt(6) gives 0 to 5; adding 1 maps that to faces 1 to 6.
        return generator.nextInt(6) + 1;
    }
}
