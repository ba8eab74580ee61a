/*
 * Checks that RandomGenerator.getRandom keeps its results inside the inclusive bounds and throws
 * NotValidException when min is greater than max.
 */
package math;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import exceptions.NotValidException;

public class RandomGeneratorTest {

    @Test
    public void staysWithinMinAndMax() throws NotValidException {
        // Two hundred draws from a range of three values; only the range is asserted, not that
        // every value appears.
        for (int i = 0; i < 200; i++) {
            int value = RandomGenerator.getRandom(3, 5);
            assertTrue("got " + value, value >= 3 && value <= 5);
        }
    }

    @Test(expected = NotValidException.class)
    public void minGreaterThanMaxThrows() throws NotValidException {
        RandomGenerator.getRandom(5, 3);
    }
}
