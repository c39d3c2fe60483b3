// Stands in for Play in-app update's AppUpdateManagerFactory holder (obfuscated me.d_2): it caches the one update
// component of the process in a static field; callers lock on this class while they create it.
package me;

public final class d_2 {
    public static j5.d_2 a_5;

    private d_2() {
    }
}
