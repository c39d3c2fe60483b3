/*
 * Does arithmetic modulo 929 through tables: expTable[i] holds 3 to the power i, and logTable maps
 * each nonzero value back to that exponent. Arguments outside 0..928 throw
 * ArrayIndexOutOfBoundsException.
 */
package math.galois;

import polynomial.RegulationChecker;

public final class GaloisField {
	private static final int PRIME = 929;

	public final int[] expTable = new int[PRIME];
	public final int[] logTable = new int[PRIME];

	public static final GaloisField INSTANCE = new GaloisField();

	public final RegulationChecker zero;
	public final RegulationChecker one;

	public GaloisField() {
		int x = 1;
		for (int i = 0; i < PRIME; i++) {
			expTable[i] = x;
			x = (x * 3) % PRIME;
		}

		// Stops at 927 so that expTable[928], which wraps back to 1, cannot overwrite logTable[1]
		// = 0.
		for (int i = 0; i < PRIME-1; i++) {
			logTable[expTable[i]] = i;
		}

		zero = new RegulationChecker(this, new int[]{0});
		one = new RegulationChecker(this, new int[]{1});
	}

	public final int inverse(int x) {
		if (x == 0) {
			throw new ArithmeticException();
		} else {
			// For x = 3, logTable[3] is 1, so index is 927 and expTable[927] is 310; 3 · 310 = 930
			// ≡ 1.
			int index = PRIME - logTable[x] - 1;
			int result = expTable[index];
			return result;
		}
	}

	public final int multiply(int x, int y) {
		if ((x == 0) || (y == 0)) {
			return 0;
		} else {
			int logX = logTable[x];
			int logY = logTable[y];
			int logResult = (logX + logY) % (PRIME - 1);
			int result = expTable[logResult];
			return result;
		}
	}
}
