// Stands for Kotlin's kotlin.jvm.internal.FunctionReference (a bound one-argument reference) under its obfuscated name `ts.h`; hands on to the real one. Field `b` is the bound receiver.
package ts;

import kotlin.jvm.internal.FunctionReference;

public abstract class h extends FunctionReference {
    public final Object b;

    public h(Object receiver, Class<?> owner, String name, String signature) {
        super(1, receiver, owner, name, signature, 0);
        this.b = receiver;
    }
}
