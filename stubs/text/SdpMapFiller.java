// Stands for a string-concatenation helper that the R8 toolchain outlined (StringBuilder append/append/toString) under the renamed name text.SdpMapFiller.
package text;

public final class SdpMapFiller {
    private SdpMapFiller() {
    }

    /** The label followed by the value, as one text. */
    public static String fill(String label, String value) {
        return label + value;
    }

    /** The three texts in order, as one text. */
    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }
}
