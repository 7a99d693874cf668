package unnamed;

import java.util.Random;

public class RandomUtil {

    private static final Random RANDOM = new Random();

    /**
     * A random int from 0 to bound - 1.
     */
    public static int getRandom(int bound) {
        return RANDOM.nextInt(bound);
    }
}
