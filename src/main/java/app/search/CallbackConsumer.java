/*
 * Adapts a Kotlin one-argument function to the RxJava Consumer interface so it can be passed where
 * a Consumer is expected. Each received item is handed straight to the wrapped function, and the
 * function's return value is dropped.
 */
package app.search;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumer implements Consumer {
    /**
     * Tag chosen by the creator; every branch of accept does the same thing, so this only decides
     * which switch arm runs.
     */
    public final int kind;
    /**
     * Called once per accepted item; if it is null, accept throws NullPointerException for any
     * kind.
     */
    public final Function1 function;

    /**
     * Argument order is function first, kind second, the reverse of the field order.
     */
    public CallbackConsumer(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0 through 28 and every other value, negatives included, end in the same invoke
        // call, so kind 3 and kind 99 give identical results; any exception thrown by the function
        // propagates to the caller of accept.
        switch (this.kind) {
            case 0:
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            case 2:
                this.function.invoke(obj);
                return;
            case 3:
                this.function.invoke(obj);
                return;
            case 4:
                this.function.invoke(obj);
                return;
            case 5:
                this.function.invoke(obj);
                return;
            case 6:
                this.function.invoke(obj);
                return;
            case 7:
                this.function.invoke(obj);
                return;
            case 8:
                this.function.invoke(obj);
                return;
            case 9:
                this.function.invoke(obj);
                return;
            case 10:
                this.function.invoke(obj);
                return;
            case 11:
                this.function.invoke(obj);
                return;
            case 12:
                this.function.invoke(obj);
                return;
            case 13:
                this.function.invoke(obj);
                return;
            case 14:
                this.function.invoke(obj);
                return;
            case 15:
                this.function.invoke(obj);
                return;
            case 16:
                this.function.invoke(obj);
                return;
            case 17:
                this.function.invoke(obj);
                return;
            case 18:
                this.function.invoke(obj);
                return;
            case 19:
                this.function.invoke(obj);
                return;
            case 20:
                this.function.invoke(obj);
                return;
            case 21:
                this.function.invoke(obj);
                return;
            case 22:
                this.function.invoke(obj);
                return;
            case 23:
                this.function.invoke(obj);
                return;
            case 24:
                this.function.invoke(obj);
                return;
            case 25:
                this.function.invoke(obj);
                return;
            case 26:
                this.function.invoke(obj);
                return;
            case 27:
                this.function.invoke(obj);
                return;
            case 28:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
