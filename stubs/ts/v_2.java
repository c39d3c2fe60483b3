// Stands for Kotlin's kotlin.jvm.internal.Ref.BooleanRef under its obfuscated name `ts.v_2` (field `a` is `element`).
package ts;

public final class v_2 {
    public boolean a;
}
