/*
 * Wraps an EnterKeyCallback as a Kotlin Function0<Unit> so a Java binding can hand it to Kotlin
 * code. invoke returns Unit.INSTANCE, the value a Kotlin () -> Unit must return.
 */
package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Enter-key listener that a binding creates once for its search field; the key listener it is
 * handed to calls it when the enter key is pressed.
 */
public final class EnterKeyHandler implements Function0<Unit> {
    public final EnterKeyCallback callback;

    /** What the binding implements to receive the field's enter key. */
    public interface EnterKeyCallback {
    }

    public EnterKeyHandler(EnterKeyCallback callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
