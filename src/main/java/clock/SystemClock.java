/*
 * Clock backed by System.currentTimeMillis, giving wall-clock milliseconds since the Unix epoch.
 */
package clock;

public final class SystemClock implements Clock {
    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}
