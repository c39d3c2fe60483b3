// Stands for an R8-outlined string helper under the obfuscated name `a.c_2` (joins a text and a number).
package a;

public final class c_2 {

    private c_2() {
    }

    public static String g(String text, int number) {
        return text + number;
    }
}
