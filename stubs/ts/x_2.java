// Stands for Kotlin's kotlin.jvm.internal.Ref.ObjectRef under its obfuscated name `ts.x_2` (field `a` is `element`).
package ts;

public final class x_2<T> {
    public T a;
}
