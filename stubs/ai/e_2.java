// Stand-in for Firebase Performance's transport manager under its obfuscated name ai.e_2 (Firebase Performance
// can't be had): E is its one instance; it sends nothing.
package ai;

public final class e_2 {
    public static final e_2 E = new e_2();

    private e_2() {
    }
}
