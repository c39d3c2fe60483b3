// OkHttp's internal duration check (okhttp3.internal.Util.checkDuration) under the renamed name `httputil.ThreadUtils`:
// one unit of the given time unit, in milliseconds, as the int the client builder keeps.
package httputil;

import java.util.concurrent.TimeUnit;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static int toMillis(TimeUnit unit) {
        // Duration fixed at one unit; OkHttp's checkDuration takes it as an argument.
        long millis = unit.toMillis(1L);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        return (int) millis;
    }
}
