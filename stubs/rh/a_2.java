// Stand-in for Firebase Performance's app state monitor under its obfuscated name rh.a_2 (Firebase Performance
// can't be had): a() hands out the one instance; it watches nothing.
package rh;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }
}
