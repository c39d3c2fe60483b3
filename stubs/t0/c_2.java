// Stands for the string concatenation helpers that the Kotlin/R8 toolchain outlines under the obfuscated name t0.c_2.
package t0;

public final class c_2 {
    private c_2() {
    }

    /** The two texts as one. */
    public static String f(String first, String second) {
        return first + second;
    }

    /** Appends both texts to the builder and returns its whole text. */
    public static String i(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
