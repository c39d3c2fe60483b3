// Stand-in for Firebase Performance's configuration resolver under its obfuscated name qh.c_2 (Firebase Performance
// can't be had): a() hands out the one instance; it holds no settings, since nothing is uploaded.
package qh;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    private c_2() {
    }

    public static c_2 a() {
        return INSTANCE;
    }
}
