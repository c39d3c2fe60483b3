// Kotlin's kotlin.text.StringsKt under the obfuscated name `text.o_2`: A2 is trimStart, B2 trimEnd (CharSequence forms);
// both hand on to the real ones.
package text;

import kotlin.text.StringsKt;

public final class o_2 {
    private o_2() {
    }

    public static CharSequence A2(CharSequence text) {
        return StringsKt.trimStart(text);
    }

    public static CharSequence B2(CharSequence text) {
        return StringsKt.trimEnd(text);
    }
}
