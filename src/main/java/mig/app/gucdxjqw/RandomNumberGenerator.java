package mig.app.gucdxjqw;

import java.util.Random;

/**
 * Random indexes into the rod range tables in Utility.
 */
public class RandomNumberGenerator {
	private static final Random random = new Random();

	/**
	 * Returns a random index from 0 to n - 1.
	 */
	public static int genarateRandomNumber(int n) {
		// n must be positive: Random.nextInt throws IllegalArgumentException for zero or a
		// negative bound.
		return random.nextInt(n);
	}
}
