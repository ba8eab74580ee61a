/*
 * Returns a pseudo-random int between min and max, and throws NotValidException when min is
 * greater than max.
 */
package math;

import exceptions.NotValidException;

public class RandomGenerator {

    public static final int getRandom(int min, int max) throws NotValidException {
        if(min > max) {
            throw new NotValidException("Could not generate random value, because "
                    + "min value is greater than max value!");
        }
        // The cast truncates, so max itself is returned only when min equals max; for example, min
        // 3 and max 5 give 3 or 4.
        return (int) (Math.random() * (max - min)) + min;
    }
}
