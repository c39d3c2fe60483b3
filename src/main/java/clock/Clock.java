/*
 * Code that takes a Clock can be given any time source, including a fixed one.
 */
package clock;

/** A source of the current time in epoch milliseconds; SystemClock reads the wall clock. */
public interface Clock {
    long now();
}
