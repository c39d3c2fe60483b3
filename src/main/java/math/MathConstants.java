package math;

import java.math.BigInteger;

/**
 * Holds only ZERO; the static block runs once, on first class load, and keeps nothing.
 */
public final class MathConstants {
  public static final int ZERO = 0;

  static {
    // The results of these calls are not kept.
    new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);
    Math.log(10.0);
    Math.log(2.0);
  }
}
