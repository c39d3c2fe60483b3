// Stands for Kotlin's kotlin.jvm.functions.Function0 under its obfuscated name `ss.a_2`, whose invoke() is called c(); hands on to the real interface.
package ss;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
    /** invoke */
    R c();

    @Override
    default R invoke() {
        return c();
    }
}
