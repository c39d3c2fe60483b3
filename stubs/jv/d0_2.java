// Stand-in for Firebase Performance's clock under its obfuscated name jv.d0_2 (Firebase Performance can't be had):
// the time in microseconds, as the trace reads it.
package jv;

public class d0_2 {
    public long a() {
        return System.currentTimeMillis() * 1000L;
    }
}
